/*
 * Binds the views of the fragment_beiwanglu layout to typed final fields: a CalendarView from the
 * haibin calendar library, image views, text views, shape widgets and a plain View. The static
 * inflate overloads inflate the layout and pass the root to bind, which resolves eleven required
 * children one by one. The binding is built only if none of them is missing. A missing child stops
 * the lookups and throws a NullPointerException with that child's resource name, and a root that
 * is not a ConstraintLayout fails the cast.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_beiwanglu.R;
import com.haibin.calendarview.CalendarView;

public final class FragmentBeiwangluBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextWeek;

  @NonNull
  public final ImageView ivPrevWeek;

  /**
   * Typed as plain View, so any widget class in the layout meets this field's type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeFrameLayout tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvToday;

  /**
   * Takes the twelve views in the same order as the fields. Only bind calls it, and only after
   * every lookup has succeeded.
   */
  private FragmentBeiwangluBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextWeek,
      @NonNull ImageView ivPrevWeek, @NonNull View line, @NonNull RecyclerView rv,
      @NonNull ShapeFrameLayout tvAdd, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull ShapeTextView tvToday) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarView = calendarView;
    this.ivNextWeek = ivNextWeek;
    this.ivPrevWeek = ivPrevWeek;
    this.line = line;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeiwangluBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeiwangluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own top view. Passing
    // attachToParent true then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beiwanglu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeiwangluBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in the field order. Each assigns id first, so when one returns null
    // the break leaves id naming exactly that child, and later children are never searched.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_next_week;
      ImageView ivNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWeek == null) {
        break missingId;
      }

      id = R.id.iv_prev_week;
      ImageView ivPrevWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevWeek == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the expected type is View, this lookup can fail only when no child carries the
      // line ID.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeFrameLayout tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of reaching the error path.
      return new FragmentBeiwangluBinding((ConstraintLayout) rootView, ad, calendarView,
          ivNextWeek, ivPrevWeek, line, rv, tvAdd, tvDate, tvDesc, tvTitle, tvToday);
    }
    // Only a break reaches this line. If tv_desc were missing, the message would end in the full
    // resource name, such as package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
