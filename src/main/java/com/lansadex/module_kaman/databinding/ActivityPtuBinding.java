/*
 * Gives typed access to the views of the activity_ptu layout. Both inflate methods build the tree
 * from that layout and pass it to bind, which looks up seven required descendants by ID and stores
 * them, with the LinearLayout root, in an immutable holder. A tree lacking any of those IDs throws
 * a NullPointerException naming the first absent one, so once an instance exists every public
 * field is non-null.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.module_kaman.R;

public final class ActivityPtuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView btnRePicker;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPtuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad, @NonNull TextView btnRePicker, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout imageLayout, @NonNull ImageView ivImg, @NonNull StickerView sticker, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.btnRePicker = btnRePicker;
    this.fragmentContainer = fragmentContainer;
    this.imageLayout = imageLayout;
    this.ivImg = ivImg;
    this.sticker = sticker;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets the parent only so it can build the root's layout params, and the
    // attaching is done by hand below. So attachToParent set to true with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ptu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on a break id still names the view that
    // was not found. Lookups run in field order, so if both ad and sticker are absent the message
    // names ad.
    missingId: {
      id = R.id.ad;
      // findChildViewById searches only the descendants of rootView, never rootView itself. It
      // yields null when none carries the ID or rootView is not a ViewGroup, and a found view of
      // another type fails here with ClassCastException.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.btn_re_picker;
      TextView btnRePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnRePicker == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sticker;
      StickerView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPtuBinding((LinearLayout) rootView, ad, btnRePicker, fragmentContainer, imageLayout, ivImg, sticker, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
