/*
 * Binds one layout resource to typed references: its LinearLayout root, returned by getRoot, and
 * one TextView. Callers either inflate new views through the two inflate overloads or pass an
 * existing root to bind. Either way, bind checks that the TextView exists under that root before
 * any instance is made.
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

public final class ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvfdhj;

  private ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextWvfdhj) {
    this.rootView = rootView;
    this.tvTextWvfdhj = tvTextWvfdhj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching the root itself, while parent still shapes
    // its layout params. Attaching happens on the next line when requested, and a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_dtpcky24_activity_dfupic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding bind(
      @NonNull View rootView) {
    int id;
    // The break skips the constructor call, leaving id set for the error message built after the
    // block.
    missingId: {
      id = R.id.tv_text_wvfdhj;
      TextView tvTextWvfdhj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvfdhj == null) {
        break missingId;
      }

      // rootView is cast without a check; a root of any other type throws ClassCastException.
      return new ComrenranuagffhoqcomRenranUagffhoqDtpcky24ActivityDfupic2Binding((LinearLayout) rootView,
          tvTextWvfdhj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
