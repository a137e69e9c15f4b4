/*
 * Wraps the item_faxing_head layout, whose only view is its ShapeImageView root. There is no child
 * lookup: itemImg and getRoot refer to the same view object, so changing one changes what the
 * other returns.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.forward.androids.views.ShapeImageView;

import com.lansadex.module_kaman.R;

public final class ItemFaxingHeadBinding implements ViewBinding {
  @NonNull
  private final ShapeImageView rootView;

  @NonNull
  public final ShapeImageView itemImg;

  private ItemFaxingHeadBinding(@NonNull ShapeImageView rootView,
      @NonNull ShapeImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaxingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaxingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_faxing_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaxingHeadBinding bind(@NonNull View rootView) {
    // With no child search to fail first, a null root is rejected explicitly here, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemImg is the root itself; a root that is not a ShapeImageView fails here with
    // ClassCastException.
    ShapeImageView itemImg = (ShapeImageView) rootView;

    return new ItemFaxingHeadBinding((ShapeImageView) rootView, itemImg);
  }
}
