/*
 * Inflates or binds the item_crop_type layout: a ConstraintLayout root holding two ImageViews,
 * item_img and item_select. bind resolves them in that order and returns the binding only when
 * both are present; otherwise it throws a NullPointerException naming the first absent id.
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

import com.lansadex.module_kaman.R;

public final class ItemCropTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemSelect;

  private ItemCropTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemImg,
      @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here through addView rather than by the inflater, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_crop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropTypeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.item_img;
      // Only views under rootView are searched, so the same item_img and item_select ids used in
      // other item layouts do not interfere.
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemCropTypeBinding((ConstraintLayout) rootView, itemImg, itemSelect);
    }
    // Resolves the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
