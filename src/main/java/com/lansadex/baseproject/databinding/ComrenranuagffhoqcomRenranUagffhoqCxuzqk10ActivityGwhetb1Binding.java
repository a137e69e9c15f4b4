/*
 * Inflates a layout and wraps its LinearLayout root and one TextView, so callers can reach the
 * text view without their own lookup. Both inflate overloads end in bind. bind finds the TextView
 * by id and either builds the instance or throws a NullPointerException that names the absent id.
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

public final class ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCobkhs;

  private ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextCobkhs) {
    this.rootView = rootView;
    this.tvTextCobkhs = tvTextCobkhs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here. The view is
    // attached by addView afterwards, and only when asked; a true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_cxuzqk10_activity_gwhetb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to one shared error path, and id still
    // holds the id that was searched for.
    missingId: {
      id = R.id.tv_text_cobkhs;
      TextView tvTextCobkhs = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCobkhs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityGwhetb1Binding((LinearLayout) rootView,
          tvTextCobkhs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
