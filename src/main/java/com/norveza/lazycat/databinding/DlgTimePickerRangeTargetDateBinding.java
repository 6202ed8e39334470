/*
 * Declares typed handles for the views of the dlg_time_picker_range_target_date layout, plus
 * static factories that produce a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The library then builds the
 * subclass registered for the layout, whose constructor hands the found views to the protected
 * constructor here. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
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

public abstract class DlgTimePickerRangeTargetDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * startDate and endDate are separate TextViews. In the shown subclass they come from slots 3 and
   * 4, though the field order puts endDate first.
   */
  @NonNull
  public final TextView endDate;

  @NonNull
  public final View rangeTimeSplit;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Space timeLeftSpace;

  /**
   * Four WheelView2 fields sit between two Space views, with rangeTimeSplit as a plain View. Every
   * field is final and assigned once in the constructor.
   */
  @NonNull
  public final WheelView2 timePicker;

  @NonNull
  public final WheelView2 timePicker2;

  @NonNull
  public final WheelView2 timePicker3;

  @NonNull
  public final WheelView2 timePicker4;

  @NonNull
  public final Space timeRightSpace;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the shown
   * subclass passes 0. The parameters are in field-name order, which a subclass must match when
   * casting its slots.
   */
  protected DlgTimePickerRangeTargetDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, TextView endDate, View rangeTimeSplit,
      TextView startDate, Space timeLeftSpace, WheelView2 timePicker, WheelView2 timePicker2,
      WheelView2 timePicker3, WheelView2 timePicker4, Space timeRightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.endDate = endDate;
    this.rangeTimeSplit = rangeTimeSplit;
    this.startDate = startDate;
    this.timeLeftSpace = timeLeftSpace;
    this.timePicker = timePicker;
    this.timePicker2 = timePicker2;
    this.timePicker3 = timePicker3;
    this.timePicker4 = timePicker4;
    this.timeRightSpace = timeRightSpace;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * LayoutParams for the top view.
   */
  @NonNull
  public static DlgTimePickerRangeTargetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimePickerRangeTargetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgTimePickerRangeTargetDateBinding>inflateInternal(inflater, R.layout.dlg_time_picker_range_target_date, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes produce no LayoutParams and the view
   * comes back detached.
   */
  @NonNull
  public static DlgTimePickerRangeTargetDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimePickerRangeTargetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgTimePickerRangeTargetDateBinding>inflateInternal(inflater, R.layout.dlg_time_picker_range_target_date, null, false, component);
  }

  /**
   * view must be the root of an already inflated copy of this layout, and the result is cast to
   * this type.
   */
  public static DlgTimePickerRangeTargetDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgTimePickerRangeTargetDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DlgTimePickerRangeTargetDateBinding)bind(component, view, R.layout.dlg_time_picker_range_target_date);
  }
}
