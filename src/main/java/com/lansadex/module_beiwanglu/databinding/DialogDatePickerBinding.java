/*
 * Binds the views of the dialog_date_picker layout, including year, month and day wheel pickers,
 * to typed final fields. inflate creates the layout and hands it to bind, and bind also accepts a
 * root inflated elsewhere. All six children are required. The instance is constructed only after
 * every lookup succeeds; otherwise a NullPointerException names the first missing ID.
 */
package com.lansadex.module_beiwanglu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_beiwanglu.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout lSelectorBg;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeFrameLayout tvOk;

  @NonNull
  public final WheelDayPicker wheelDay;

  @NonNull
  public final WheelMonthPicker wheelMonth;

  @NonNull
  public final WheelYearPicker wheelYear;

  /**
   * Only bind calls this constructor, so every field is non-null by the time a caller sees the
   * instance.
   */
  private DialogDatePickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout lSelectorBg, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeFrameLayout tvOk, @NonNull WheelDayPicker wheelDay,
      @NonNull WheelMonthPicker wheelMonth, @NonNull WheelYearPicker wheelYear) {
    this.rootView = rootView;
    this.lSelectorBg = lSelectorBg;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to inflate itself, and parent only supplies layout params. The
    // addView below attaches the root only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order l_selector_bg, tv_cancel, tv_ok, wheel_day, wheel_month,
    // wheel_year. id is assigned before each one, so the code after the block knows which lookup
    // failed. With wheel_day and wheel_year both absent, only wheel_day is reported.
    missingId: {
      id = R.id.l_selector_bg;
      LinearLayout lSelectorBg = ViewBindings.findChildViewById(rootView, id);
      if (lSelectorBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // The variable's type must match the element in the layout; here that is a ShapeFrameLayout,
      // even though the name has a tv prefix.
      ShapeFrameLayout tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelDayPicker wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelMonthPicker wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelYearPicker wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeConstraintLayout, and throws
      // ClassCastException if it is not.
      return new DialogDatePickerBinding((ShapeConstraintLayout) rootView, lSelectorBg, tvCancel,
          tvOk, wheelDay, wheelMonth, wheelYear);
    }
    // Reached only through a break. Resolves the id of the missing view to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
