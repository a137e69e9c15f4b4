/*
 * Binds the item_beiwanglu_group layout, a LinearLayout root holding a text view and a
 * RecyclerView, to typed final fields. inflate creates the layout and passes it to bind, and bind
 * also works on a root created elsewhere. Both children are required. If either lookup fails, no
 * binding is built and a NullPointerException reports the missing ID.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_beiwanglu.R;

public final class ItemBeiwangluGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final RecyclerView itemRvData;

  private ItemBeiwangluGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
      @NonNull RecyclerView itemRvData) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemRvData = itemRvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeiwangluGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeiwangluGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and uses parent only for layout params. Adding the root happens
    // afterward and only when attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_beiwanglu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeiwangluGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_date is checked before item_rv_data. If both are absent, the message names item_date,
    // because id still holds it when the block breaks.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_rv_data;
      RecyclerView itemRvData = ViewBindings.findChildViewById(rootView, id);
      if (itemRvData == null) {
        break missingId;
      }

      // The cast requires the group layout's root to be a LinearLayout.
      return new ItemBeiwangluGroupBinding((LinearLayout) rootView, itemDate, itemRvData);
    }
    // Reached only after a failed lookup. It resolves id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
