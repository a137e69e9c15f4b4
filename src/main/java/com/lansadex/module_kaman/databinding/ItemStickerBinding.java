/*
 * Wraps the item_sticker layout, which consists of a single ShapeableImageView. bind does no child
 * search and stores that one view twice, as rootView and as itemImg, so both getRoot and itemImg
 * give back the same object.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_kaman.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView itemImg;

  private ItemStickerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no parent provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true leads to parent.addView, which fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // An explicit null check, because no child lookup runs that would reject a null root first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as itemImg, so anything set on itemImg also applies to the root; a
    // different root type makes this cast throw.
    ShapeableImageView itemImg = (ShapeableImageView) rootView;

    return new ItemStickerBinding((ShapeableImageView) rootView, itemImg);
  }
}
