/*
 * Gives typed access to the cancel and confirm labels and the year, month and day WheelView2
 * widgets of the dlg_select_year_month_day layout. Each overload lacking a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload. That overload
 * calls ViewDataBinding for R.layout.dlg_select_year_month_day.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.WheelView2;

public abstract class DlgSelectYearMonthDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView2 day;

  @NonNull
  public final WheelView2 month;

  @NonNull
  public final WheelView2 year;

  /**
   * The wheels are passed after the two labels in the order day, month, year, and each is kept in
   * the final field of the same name.
   */
  protected DlgSelectYearMonthDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, WheelView2 day, WheelView2 month,
      WheelView2 year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.day = day;
    this.month = month;
    this.year = year;
  }

  @NonNull
  public static DlgSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters; with true, the
    // view is also attached to root.
    return ViewDataBinding.<DlgSelectYearMonthDayBinding>inflateInternal(inflater, R.layout.dlg_select_year_month_day, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the view stays detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<DlgSelectYearMonthDayBinding>inflateInternal(inflater, R.layout.dlg_select_year_month_day, null, false, component);
  }

  public static DlgSelectYearMonthDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectYearMonthDayBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a dlg_select_year_month_day layout for this cast to hold.
    return (DlgSelectYearMonthDayBinding)bind(component, view, R.layout.dlg_select_year_month_day);
  }
}
