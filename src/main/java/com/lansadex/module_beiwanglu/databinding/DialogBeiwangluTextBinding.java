/*
 * Binds the dialog_beiwanglu_text layout: a ShapeConstraintLayout root with etContent and tvDate
 * as TextViews and tvDelete as a ShapeTextView. Both inflate overloads end in bind, which looks
 * the three children up by id and builds the binding only when all are present.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_beiwanglu.R;

public final class DialogBeiwangluTextBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvDelete;

  /**
   * Only bind calls this, after checking each view, so the public fields are never null.
   */
  private DialogBeiwangluTextBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView etContent, @NonNull TextView tvDate, @NonNull ShapeTextView tvDelete) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeiwangluTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeiwangluTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; if attachToParent is true it is added to parent next, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_beiwanglu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeiwangluTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the code after the block can report which one
    // failed.
    missingId: {
      id = R.id.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ShapeConstraintLayout.
      return new DialogBeiwangluTextBinding((ShapeConstraintLayout) rootView, etContent, tvDate,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name; e.g. a missing tv_delete is named
    // after et_content and tv_date were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
