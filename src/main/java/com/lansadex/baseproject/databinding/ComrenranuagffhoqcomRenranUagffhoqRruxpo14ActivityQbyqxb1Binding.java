/*
 * Wraps a layout whose root is a LinearLayout in a typed holder that exposes its one text view.
 * Both inflate overloads end in bind, which finds the child by ID and builds the holder through
 * the private constructor.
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

public final class ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMessage;

  private ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, and the caller must place it in
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_rruxpo14_activity_qbyqxb1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding bind(
      @NonNull View rootView) {
    // Throws with the resource name when the required text view is absent.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.tv_text_ujowfk;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ComrenranuagffhoqcomRenranUagffhoqRruxpo14ActivityQbyqxb1Binding((LinearLayout) rootView,
          tvTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
