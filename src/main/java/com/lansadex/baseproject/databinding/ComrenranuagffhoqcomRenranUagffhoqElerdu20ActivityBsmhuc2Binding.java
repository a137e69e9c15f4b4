/*
 * Keeps a LinearLayout root and one TextView from the same inflated layout as final fields, which
 * are set only through bind. Both inflate paths build the view tree and then call bind. A lookup
 * failure there becomes a NullPointerException whose message carries the resource name of the id
 * that was absent.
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

public final class ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSwhnly;

  private ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextSwhnly) {
    this.rootView = rootView;
    this.tvTextSwhnly = tvTextSwhnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when requested, happens in the next step
    // through addView. That step throws if parent is null.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_elerdu20_activity_bsmhuc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding bind(
      @NonNull View rootView) {
    int id;
    // On a null TextView the code breaks out here, skipping construction, and id still holds the
    // looked-up value.
    missingId: {
      id = R.id.tv_text_swhnly;
      TextView tvTextSwhnly = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSwhnly == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new ComrenranuagffhoqcomRenranUagffhoqElerdu20ActivityBsmhuc2Binding((LinearLayout) rootView,
          tvTextSwhnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
