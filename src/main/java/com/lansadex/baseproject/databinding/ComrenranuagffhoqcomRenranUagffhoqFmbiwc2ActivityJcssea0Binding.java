/*
 * Wraps the LinearLayout root of one layout resource and the one TextView it holds. Views come
 * either from inflate, which builds them and may add them to a parent, or from an existing root
 * passed to bind. bind validates that the TextView exists before any instance is created and
 * throws NullPointerException if it does not.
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

public final class ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSsyjzl;

  private ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextSsyjzl) {
    this.rootView = rootView;
    this.tvTextSsyjzl = tvTextSsyjzl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the root is added by addView afterwards only when attachToParent
    // is true. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_fmbiwc2_activity_jcssea0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding bind(
      @NonNull View rootView) {
    int id;
    // Breaking this labelled block on a null lookup skips construction and keeps id for the
    // message.
    missingId: {
      id = R.id.tv_text_ssyjzl;
      TextView tvTextSsyjzl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSsyjzl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityJcssea0Binding((LinearLayout) rootView,
          tvTextSsyjzl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
