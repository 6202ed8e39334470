/*
 * Exposes the eleven views of the dlg_time_picker2 layout as final fields: four WheelView2
 * pickers, timePoint and timeRange labels, cancel and confirm labels, two Space widgets and a
 * plain View named rangeTimeSplit. Overloads without a component take DataBindingUtil's default
 * component and forward to the deprecated overloads. Only those call ViewDataBinding for
 * R.layout.dlg_time_picker2.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.WheelView2;

public abstract class DlgTimePicker2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View rangeTimeSplit;

  /**
   * timeLeftSpace and timeRightSpace are android.widget.Space instances, which take up room but
   * draw nothing.
   */
  @NonNull
  public final Space timeLeftSpace;

  @NonNull
  public final WheelView2 timePicker;

  @NonNull
  public final WheelView2 timePicker2;

  @NonNull
  public final WheelView2 timePicker3;

  @NonNull
  public final WheelView2 timePicker4;

  @NonNull
  public final TextView timePoint;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final Space timeRightSpace;

  /**
   * The four wheels share one type, so they must arrive in the order timePicker, timePicker2,
   * timePicker3, timePicker4 or the fields point at the wrong wheels; the same holds for the four
   * TextViews and the two Spaces.
   */
  protected DlgTimePicker2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, View rangeTimeSplit, Space timeLeftSpace,
      WheelView2 timePicker, WheelView2 timePicker2, WheelView2 timePicker3, WheelView2 timePicker4,
      TextView timePoint, TextView timeRange, Space timeRightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.rangeTimeSplit = rangeTimeSplit;
    this.timeLeftSpace = timeLeftSpace;
    this.timePicker = timePicker;
    this.timePicker2 = timePicker2;
    this.timePicker3 = timePicker3;
    this.timePicker4 = timePicker4;
    this.timePoint = timePoint;
    this.timeRange = timeRange;
    this.timeRightSpace = timeRightSpace;
  }

  @NonNull
  public static DlgTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies layout parameters only; with true, the
    // view is also added to root.
    return ViewDataBinding.<DlgTimePicker2Binding>inflateInternal(inflater, R.layout.dlg_time_picker2, root, attachToRoot, component);
  }

  @NonNull
  public static DlgTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and its layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<DlgTimePicker2Binding>inflateInternal(inflater, R.layout.dlg_time_picker2, null, false, component);
  }

  public static DlgTimePicker2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgTimePicker2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dlg_time_picker2 layout.
    return (DlgTimePicker2Binding)bind(component, view, R.layout.dlg_time_picker2);
  }
}
