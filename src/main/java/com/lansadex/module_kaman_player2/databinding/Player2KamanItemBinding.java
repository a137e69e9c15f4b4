/*
 * Binds one player2_kaman_item view, whose LinearLayout root must hold the item_desc, item_icon,
 * item_title and item_title_pinyin views. inflate builds the tree from the layout and hands it to
 * bind. bind also takes a tree inflated elsewhere, finds the four views in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.lansadex.module_kaman_player2.databinding;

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

import com.lansadex.module_kaman_player2.R;

public final class Player2KamanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitlePinyin;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded, so the
   * fields never hold null.
   */
  private Player2KamanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc, @NonNull ImageView itemIcon, @NonNull TextView itemTitle, @NonNull TextView itemTitlePinyin) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemTitlePinyin = itemTitlePinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Player2KamanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Player2KamanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player2_kaman_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree whether or not it was attached, so a layout missing an ID fails
    // here at inflation time rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static Player2KamanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_pinyin;
      // The pinyin view is looked up last, so it is reported only when the other three are
      // present.
      TextView itemTitlePinyin = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlePinyin == null) {
        break missingId;
      }

      return new Player2KamanItemBinding((LinearLayout) rootView, itemDesc, itemIcon, itemTitle, itemTitlePinyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
