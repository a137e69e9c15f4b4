/*
 * Gives typed access to the single image view of the item_video_sticker layout under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which fails unless
 * item_img is present, so the itemImg field is never null.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemImg;

  private ItemVideoStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the check is done inline: a missing item_img throws a
   * NullPointerException naming it through getResourceName.
   */
  @NonNull
  public static ItemVideoStickerBinding bind(@NonNull View rootView) {
    int id = R.id.item_img;
    ShapeableImageView itemImg = ViewBindings.findChildViewById(rootView, id);
    if (itemImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout, even though item_img was
    // found.
    return new ItemVideoStickerBinding((ConstraintLayout) rootView, itemImg);
  }
}
