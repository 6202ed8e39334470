package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Binding for item_calendar_day_of_month. All nine views are present in every configuration, so
 * each field is non-null.
 */
public abstract class ItemCalendarDayOfMonthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backlogColor;

  /**
   * A second colour marker separate from backlogColor, so the two can be set independently.
   */
  @NonNull
  public final ImageView backlogColor2;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView holiday;

  @NonNull
  public final TextView holidayTag;

  /**
   * leftSelectedBg and rightSelectedBg are plain Views, so only view-level properties such as
   * visibility and background apply to them.
   */
  @NonNull
  public final View leftSelectedBg;

  @NonNull
  public final View rightSelectedBg;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView todoPoint;

  /**
   * The views are passed in alphabetical order. Any change to the layout's ids changes this
   * signature.
   */
  protected ItemCalendarDayOfMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backlogColor, ImageView backlogColor2, Space centerSpace,
      TextView holiday, TextView holidayTag, View leftSelectedBg, View rightSelectedBg,
      TextView text, ImageView todoPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlogColor = backlogColor;
    this.backlogColor2 = backlogColor2;
    this.centerSpace = centerSpace;
    this.holiday = holiday;
    this.holidayTag = holidayTag;
    this.leftSelectedBg = leftSelectedBg;
    this.rightSelectedBg = rightSelectedBg;
    this.text = text;
    this.todoPoint = todoPoint;
  }

  @NonNull
  public static ItemCalendarDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params, and attachToRoot controls whether
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarDayOfMonthBinding>inflateInternal(inflater, R.layout.item_calendar_day_of_month, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarDayOfMonthBinding>inflateInternal(inflater, R.layout.item_calendar_day_of_month, null, false, component);
  }

  public static ItemCalendarDayOfMonthBinding bind(@NonNull View view) {
    // view must be the root of an item_calendar_day_of_month layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarDayOfMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalendarDayOfMonthBinding)bind(component, view, R.layout.item_calendar_day_of_month);
  }
}
