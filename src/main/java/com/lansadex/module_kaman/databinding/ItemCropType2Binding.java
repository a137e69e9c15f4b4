/*
 * Inflates or binds the item_crop_type2 layout: a LinearLayout root with an ImageView item_img
 * above or beside a TextView item_text. inflate builds the tree and passes it to bind, which finds
 * the two children in order and either returns a binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_kaman.R;

public final class ItemCropType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  private ItemCropType2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropType2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView call; the inflater itself is never asked to
    // attach, so asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.item_crop_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropType2Binding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id being searched when the lookup failed: R.id.item_img if the
    // image is missing, otherwise R.id.item_text.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Both children were found at this point; a root other than a LinearLayout makes the cast
      // throw ClassCastException.
      return new ItemCropType2Binding((LinearLayout) rootView, itemImg, itemText);
    }
    // The failed id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
