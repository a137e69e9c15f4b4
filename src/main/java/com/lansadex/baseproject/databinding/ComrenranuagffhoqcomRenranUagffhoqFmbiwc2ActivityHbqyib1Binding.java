/*
 * Links a LinearLayout root to one TextView inside it so callers can use the text view without
 * searching. Both inflate overloads finish in bind. bind is the single factory: it returns an
 * instance holding both views, or it throws NullPointerException that includes the absent view's
 * resource name.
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

public final class ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOzvlbp;

  private ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextOzvlbp) {
    this.rootView = rootView;
    this.tvTextOzvlbp = tvTextOzvlbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent below only on request. A
    // true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.comrenranuagffhoqcom_renran_uagffhoq_fmbiwc2_activity_hbqyib1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding bind(
      @NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, leaving id set so the throw below can name the absent
    // view.
    missingId: {
      id = R.id.tv_text_ozvlbp;
      TextView tvTextOzvlbp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOzvlbp == null) {
        break missingId;
      }

      // The cast means a root of any type other than LinearLayout throws ClassCastException.
      return new ComrenranuagffhoqcomRenranUagffhoqFmbiwc2ActivityHbqyib1Binding((LinearLayout) rootView,
          tvTextOzvlbp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
