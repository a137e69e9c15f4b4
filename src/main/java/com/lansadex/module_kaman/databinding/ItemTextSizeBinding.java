/*
 * Inflates or binds the item_text_size layout: a FrameLayout root holding two ImageViews,
 * item_select and item_size_img. bind looks them up in that order and builds the binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_kaman.R;

public final class ItemTextSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final ImageView itemSizeImg;

  private ItemTextSizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemSelect,
      @NonNull ImageView itemSizeImg) {
    this.rootView = rootView;
    this.itemSelect = itemSelect;
    this.itemSizeImg = itemSizeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so its layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled only by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSizeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if item_select is found but item_size_img is not, id equals R.id.item_size_img
    // when the break happens, and that name appears in the exception.
    missingId: {
      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_size_img;
      ImageView itemSizeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeImg == null) {
        break missingId;
      }

      // Both lookups have succeeded here; a root other than a FrameLayout makes the cast throw.
      return new ItemTextSizeBinding((FrameLayout) rootView, itemSelect, itemSizeImg);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
