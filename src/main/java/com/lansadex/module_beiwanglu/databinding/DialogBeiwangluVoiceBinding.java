/*
 * Binds the views of the dialog_beiwanglu_voice layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either use one of the inflate methods, which always
 * finish in bind, or pass an already inflated root straight to bind. bind looks up seven required
 * child views in a fixed order and builds the instance only when all of them are found. Otherwise
 * it throws, naming the first ID it could not find.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_beiwanglu.R;

public final class DialogBeiwangluVoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeFrameLayout layoutInput;

  @NonNull
  public final ShapeLinearLayout layoutVoice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogBeiwangluVoiceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView etContent, @NonNull ImageView ivPlay,
      @NonNull ShapeFrameLayout layoutInput, @NonNull ShapeLinearLayout layoutVoice,
      @NonNull TextView tvDate, @NonNull ShapeTextView tvDelete, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivPlay = ivPlay;
    this.layoutInput = layoutInput;
    this.layoutVoice = layoutVoice;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeiwangluVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeiwangluVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag says, so the inflated root comes back
    // rather than the parent; parent only supplies layout params here. When attachToParent is true
    // the root is added just after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_beiwanglu_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeiwangluVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the view that
    // was not found. The steps run top to bottom and stop at the first miss: if both iv_play and
    // tv_date were absent, only iv_play would be reported.
    missingId: {
      id = R.id.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ShapeFrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ShapeLinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShapeConstraintLayout; any other root type
      // throws ClassCastException here instead of the NullPointerException below.
      return new DialogBeiwangluVoiceBinding((ShapeConstraintLayout) rootView, etContent, ivPlay,
          layoutInput, layoutVoice, tvDate, tvDelete, tvDuration);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name such as
    // package:id/tv_date, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
