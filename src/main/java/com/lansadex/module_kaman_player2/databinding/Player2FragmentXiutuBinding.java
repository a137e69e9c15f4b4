/*
 * Binds the player2_fragment_xiutu layout, whose LinearLayout root must hold an ad FrameLayout and
 * an rv RecyclerView. inflate builds the tree and defers to bind, which fails fast with a
 * NullPointerException naming whichever ID is missing, checking ad first.
 */
package com.lansadex.module_kaman_player2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_kaman_player2.R;

public final class Player2FragmentXiutuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final RecyclerView rv;

  private Player2FragmentXiutuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ad = ad;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Player2FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Player2FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The root is added with addView afterwards, which appends it
    // as the last child of parent.
    View root = inflater.inflate(R.layout.player2_fragment_xiutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Player2FragmentXiutuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new Player2FragmentXiutuBinding((LinearLayout) rootView, ad, rv);
    }
    // getResourceName gives the full package:id/entry name for the message, for example one ending
    // in id/rv when only the list is absent. An ID unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
