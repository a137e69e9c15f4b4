/*
 * Holds the LinearLayout root of an inflated layout together with the single TextView found under
 * it. inflate builds the view tree and hands it to bind. bind is the only place an instance is
 * created, so every instance carries both views, and bind fails instead of returning a partial
 * result.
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

public final class ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRxndqg;

  private ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextRxndqg) {
    this.rootView = rootView;
    this.tvTextRxndqg = tvTextRxndqg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container, and attachToParent must stay
    // false, as it does here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, after inflation and only if attachToParent is true. A
    // null parent with true throws at addView.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_cxuzqk10_activity_mzhhec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_rxndqg;
      TextView tvTextRxndqg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRxndqg == null) {
        break missingId;
      }

      return new ComrenranuagffhoqcomRenranUagffhoqCxuzqk10ActivityMzhhec2Binding((LinearLayout) rootView,
          tvTextRxndqg);
    }
    // getResourceName turns the integer id into its resource name so the exception message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
