/*
 * Inflates or binds the item_color_filter layout: a ConstraintLayout root containing a
 * ShapeableImageView item_img, a ShapeTextView item_index and an ImageView item_select. bind finds
 * these three in that order and returns a binding holding all of them. The first one it cannot
 * find ends the lookup with a NullPointerException naming its id.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_kaman.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemColorFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemImg;

  @NonNull
  public final ShapeTextView itemIndex;

  @NonNull
  public final ImageView itemSelect;

  private ItemColorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemImg, @NonNull ShapeTextView itemIndex,
      @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemIndex = itemIndex;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when attachToParent is false; attaching is
    // done only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the search, so breaking out leaves id pointing at the first
    // missing view.
    missingId: {
      id = R.id.item_img;
      // The search is limited to views under rootView, so item_img and item_select can also be ids
      // in other item layouts without those views being picked up here.
      ShapeableImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_index;
      ShapeTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // Runs only after all three children are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemColorFilterBinding((ConstraintLayout) rootView, itemImg, itemIndex,
          itemSelect);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
