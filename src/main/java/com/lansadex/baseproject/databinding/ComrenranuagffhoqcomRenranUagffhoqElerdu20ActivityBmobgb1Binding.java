/*
 * Turns one layout resource into an object with typed access to its LinearLayout root and one
 * TextView. The inflate overloads create the views and end in bind. bind can also be called on a
 * root inflated elsewhere, and it fails with a NullPointerException naming the id when the
 * TextView is not under that root.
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

public final class ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTadalk;

  private ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextTadalk) {
    this.rootView = rootView;
    this.tvTextTadalk = tvTextTadalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true. A
    // null parent with a true flag throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_elerdu20_activity_bmobgb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding bind(
      @NonNull View rootView) {
    int id;
    // The label gives the null check a single exit to the throw after the block, where id is used
    // for the message.
    missingId: {
      id = R.id.tv_text_tadalk;
      TextView tvTextTadalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTadalk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException.
      return new ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBmobgb1Binding((LinearLayout) rootView,
          tvTextTadalk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
