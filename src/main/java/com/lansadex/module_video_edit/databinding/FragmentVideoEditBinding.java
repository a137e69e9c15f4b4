/*
 * Gives typed access to the views of the fragment_video_edit layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and forward the root to bind, which
 * finds eighteen child views by ID and passes them, in field order, to the private constructor.
 * bind also works on a root inflated elsewhere. Once an instance exists, every public field refers
 * to a view that was found, so callers need no null checks. A layout that lacks any listed ID
 * throws during bind instead.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_video_edit.R;

public final class FragmentVideoEditBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout, and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ConstraintLayout layoutFeature1;

  @NonNull
  public final ConstraintLayout layoutFeature2;

  @NonNull
  public final ConstraintLayout layoutFeature3;

  @NonNull
  public final ConstraintLayout layoutFeature4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv44;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only path to an instance, and it checks every
   * argument for null first.
   */
  private FragmentVideoEditBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ConstraintLayout layoutFeature1,
      @NonNull ConstraintLayout layoutFeature2, @NonNull ConstraintLayout layoutFeature3,
      @NonNull ConstraintLayout layoutFeature4, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv33,
      @NonNull TextView tv4, @NonNull TextView tv44, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.layoutFeature1 = layoutFeature1;
    this.layoutFeature2 = layoutFeature2;
    this.layoutFeature3 = layoutFeature3;
    this.layoutFeature4 = layoutFeature4;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tv4 = tv4;
    this.tv44 = tv44;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false; the
   * returned root is left detached.
   */
  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater derive the root's layout parameters from it. With
   * attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, which bind and
    // the CoordinatorLayout cast depend on.
    View root = inflater.inflate(R.layout.fragment_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen IDs in a fixed order and stops at the first that is absent, so rootView
   * must hold every one of them under a CoordinatorLayout root.
   */
  @NonNull
  public static FragmentVideoEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Only the first failure is reported. For example, if both tv2 and tv_title are missing, the
    // break happens at tv2 and the message names tv2 alone.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.layout_feature1;
      ConstraintLayout layoutFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature1 == null) {
        break missingId;
      }

      id = R.id.layout_feature2;
      ConstraintLayout layoutFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature2 == null) {
        break missingId;
      }

      id = R.id.layout_feature3;
      ConstraintLayout layoutFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature3 == null) {
        break missingId;
      }

      id = R.id.layout_feature4;
      ConstraintLayout layoutFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature4 == null) {
        break missingId;
      }

      // The text views are checked in the order tv1, tv11, tv2, tv22, and so on. If tv11 and tv2
      // were both absent, tv11 would be the one named.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv44;
      TextView tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when all eighteen
      // lookups succeeded.
      return new FragmentVideoEditBinding((CoordinatorLayout) rootView, ad, iv1, iv2, iv3, iv4,
          layoutFeature1, layoutFeature2, layoutFeature3, layoutFeature4, tv1, tv11, tv2, tv22, tv3,
          tv33, tv4, tv44, tvTitle);
    }
    // id holds the ID whose lookup broke out of the block, so getResourceName names exactly that
    // view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
