/*
 * Binds the dialog_beiwanglu_add layout: a ShapeLinearLayout root holding two ShapeTextViews and
 * one TextView. inflate hands the new root to bind, which resolves the three ids in order and
 * throws on the first one absent.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_beiwanglu.R;

public final class DialogBeiwangluAddBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView stText;

  @NonNull
  public final ShapeTextView stVoice;

  @NonNull
  public final TextView tvClose;

  /**
   * Reached only through bind, so every field is non-null.
   */
  private DialogBeiwangluAddBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView stText, @NonNull ShapeTextView stVoice, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.stText = stText;
    this.stVoice = stVoice;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeiwangluAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeiwangluAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout
    // parameters; the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_beiwanglu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeiwangluAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labelled block by break skips the return and falls to the throw, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.st_text;
      ShapeTextView stText = ViewBindings.findChildViewById(rootView, id);
      if (stText == null) {
        break missingId;
      }

      id = R.id.st_voice;
      ShapeTextView stVoice = ViewBindings.findChildViewById(rootView, id);
      if (stVoice == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The layout's root must be a ShapeLinearLayout for this cast to succeed.
      return new DialogBeiwangluAddBinding((ShapeLinearLayout) rootView, stText, stVoice,
          tvClose);
    }
    // For example, with st_voice absent the exception names R.id.st_voice, and tv_close is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
