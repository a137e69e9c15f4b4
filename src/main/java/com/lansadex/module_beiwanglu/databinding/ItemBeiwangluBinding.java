/*
 * Binds one row of the item_beiwanglu layout, two text views and an image view under a
 * ConstraintLayout root, to typed final fields. Both inflate overloads delegate to bind, which
 * needs all three children to be present. If one is missing, it throws a NullPointerException
 * naming the first one it could not find.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_beiwanglu.R;

public final class ItemBeiwangluBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final TextView itemTypeDate;

  private ItemBeiwangluBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemEdit, @NonNull TextView itemTypeDate) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemEdit = itemEdit;
    this.itemTypeDate = itemTypeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeiwangluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeiwangluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated row. A true flag adds the row to parent
    // immediately, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_beiwanglu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeiwangluBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks item_content, item_edit and item_type_date in that order. id is set before each
    // lookup so the error path can name the failing one.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_type_date;
      TextView itemTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeDate == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout.
      return new ItemBeiwangluBinding((ConstraintLayout) rootView, itemContent, itemEdit,
          itemTypeDate);
    }
    // Turns the failing id into its resource name, for example package:id/item_edit, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
