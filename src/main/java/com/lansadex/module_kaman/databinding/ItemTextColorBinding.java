/*
 * Inflates or binds the item_text_color layout: a FrameLayout root layering a ShapeableImageView
 * item_color under an ImageView item_select. bind looks up item_color first and then item_select,
 * and returns a binding only when both exist. If either is missing it throws a
 * NullPointerException carrying that id's resource name, and a missing item_color is reported
 * before item_select is checked.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView itemColor;

  @NonNull
  public final ImageView itemSelect;

  private ItemTextColorBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView itemColor, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemColor = itemColor;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root with no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params, and attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextColorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all failed lookups, and id records which lookup
    // was running.
    missingId: {
      id = R.id.item_color;
      // The search is limited to rootView's subtree, so the item_select id also used by other item
      // layouts does not match views outside this item.
      ShapeableImageView itemColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new ItemTextColorBinding((FrameLayout) rootView, itemColor, itemSelect);
    }
    // The failed id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
