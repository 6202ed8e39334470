/*
 * Provides the cancel and confirm labels and the year and month WheelView2 widgets of the
 * dlg_select_month layout, and inflates or binds that layout via the data binding library. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those make the single call into ViewDataBinding for R.layout.dlg_select_month.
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

public abstract class DlgSelectMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView2 month;

  @NonNull
  public final WheelView2 year;

  /**
   * The two WheelView2 arguments arrive month first, then year, and land in the fields of the same
   * name.
   */
  protected DlgSelectMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, WheelView2 month, WheelView2 year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.month = month;
    this.year = year;
  }

  @NonNull
  public static DlgSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root contributes layout parameters only; with true, the
    // view is also added to it.
    return ViewDataBinding.<DlgSelectMonthBinding>inflateInternal(inflater, R.layout.dlg_select_month, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated view detached and without parent-resolved layout
    // parameters.
    return ViewDataBinding.<DlgSelectMonthBinding>inflateInternal(inflater, R.layout.dlg_select_month, null, false, component);
  }

  public static DlgSelectMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dlg_select_month layout for the cast to hold.
    return (DlgSelectMonthBinding)bind(component, view, R.layout.dlg_select_month);
  }
}
