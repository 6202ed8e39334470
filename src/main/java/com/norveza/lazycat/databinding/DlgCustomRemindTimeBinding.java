/*
 * Exposes the cancel and confirm TextViews of the dlg_custom_remind_time layout, plus three
 * WheelView2 pickers named for days, hours and minutes. The binding only hands out view references
 * and sets no wheel values or ranges, so the dialog that uses it must configure the wheels and
 * read their selections. Instances come either from the inflate overloads, which all target the
 * same layout id, or from bind on an already inflated root.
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

public abstract class DlgCustomRemindTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView2 dayWheel;

  @NonNull
  public final WheelView2 hourWheel;

  @NonNull
  public final WheelView2 minuteWheel;

  /**
   * The base class receives the component, root and observable-field count first; the five view
   * arguments are then stored in final fields in declaration order.
   */
  protected DlgCustomRemindTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, WheelView2 dayWheel, WheelView2 hourWheel,
      WheelView2 minuteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @NonNull
  public static DlgCustomRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated layout takes its layout params from root. If attachToRoot
    // is also true, the layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCustomRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgCustomRemindTimeBinding>inflateInternal(inflater, R.layout.dlg_custom_remind_time, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCustomRemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCustomRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<DlgCustomRemindTimeBinding>inflateInternal(inflater, R.layout.dlg_custom_remind_time, null, false, component);
  }

  public static DlgCustomRemindTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCustomRemindTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_custom_remind_time inflation for the cast to this type to
    // hold.
    return (DlgCustomRemindTimeBinding)bind(component, view, R.layout.dlg_custom_remind_time);
  }
}
