/*
 * Pairs an inflated LinearLayout root with one TextView found inside it, so activity code can use
 * the text view directly. Each inflate overload ends in a call to bind. bind performs the single
 * lookup, and it either returns a complete instance or throws NullPointerException carrying the
 * resource name of the id it could not find.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRjuzua;

  private ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRjuzua) {
    this.rootView = rootView;
    this.tvTextRjuzua = tvTextRjuzua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly. When attachToParent is true the root is added
    // here, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_dtpcky24_activity_qhepaa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding bind(
      @NonNull View rootView) {
    int id;
    // If the lookup yields null, control breaks out of this label to the throw below, with id
    // unchanged.
    missingId: {
      id = R.id.tv_text_rjuzua;
      TextView tvTextRjuzua = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRjuzua == null) {
        break missingId;
      }

      return new ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityQhepaa0Binding((LinearLayout) rootView,
          tvTextRjuzua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
