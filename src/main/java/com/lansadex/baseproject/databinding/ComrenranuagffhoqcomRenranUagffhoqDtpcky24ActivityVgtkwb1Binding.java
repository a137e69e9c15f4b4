/*
 * Wraps a layout whose root is a LinearLayout and exposes one TextView inside it as a public final
 * field. inflate creates the view tree, optionally adds it to a parent, then delegates to bind.
 * bind either returns a binding holding both views or throws a NullPointerException built from the
 * absent view's resource name.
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

public final class ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHybrlz;

  private ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextHybrlz) {
    this.rootView = rootView;
    this.tvTextHybrlz = tvTextHybrlz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below; parent, if given, still provides layout
    // params for the root. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_dtpcky24_activity_vgtkwb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding bind(
      @NonNull View rootView) {
    int id;
    // Breaking this labelled block on a null lookup sends control to the error lines with id still
    // set.
    missingId: {
      id = R.id.tv_text_hybrlz;
      TextView tvTextHybrlz = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHybrlz == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityVgtkwb1Binding((LinearLayout) rootView,
          tvTextHybrlz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
