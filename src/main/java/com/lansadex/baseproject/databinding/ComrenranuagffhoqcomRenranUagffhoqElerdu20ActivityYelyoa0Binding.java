/*
 * Gives typed access to one inflated layout: its LinearLayout root through getRoot, and one
 * TextView through a public field. inflate makes the views and passes the root to bind. bind looks
 * up the TextView by id and returns the binding only if it is found; otherwise it throws
 * NullPointerException naming that id.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPrczgd;

  private ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextPrczgd) {
    this.rootView = rootView;
    this.tvTextPrczgd = tvTextPrczgd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false means only layout params come from parent at this point. The root is added to parent
    // afterwards, and only if attachToParent is set; a null parent with true throws in addView.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_elerdu20_activity_yelyoa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding bind(
      @NonNull View rootView) {
    int id;
    // The labelled block lets a null result jump straight to the error path, with id already
    // assigned.
    missingId: {
      id = R.id.tv_text_prczgd;
      TextView tvTextPrczgd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrczgd == null) {
        break missingId;
      }

      return new ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityYelyoa0Binding((LinearLayout) rootView,
          tvTextPrczgd);
    }
    // The resource name is resolved from the id so the failure message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
