/*
 * Binds the dlg_selected_number_wheel layout and exposes a title, left and right labels, cancel
 * and confirm labels and one WheelView2 as final fields. Every inflate or bind overload without a
 * component reads DataBindingUtil.getDefaultComponent() and passes it to the deprecated overload.
 * All creation therefore funnels into one ViewDataBinding call for
 * R.layout.dlg_selected_number_wheel.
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

public abstract class DlgSelectedNumberWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView2 wheel;

  /**
   * Five TextViews precede the wheel in the order cancel, confirm, leftLabel, rightLabel, title;
   * swapping two of them still compiles but wires the wrong views.
   */
  protected DlgSelectedNumberWheelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, TextView leftLabel,
      TextView rightLabel, TextView title, WheelView2 wheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.title = title;
    this.wheel = wheel;
  }

  @NonNull
  public static DlgSelectedNumberWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectedNumberWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the
    // inflated view is also added to root.
    return ViewDataBinding.<DlgSelectedNumberWheelBinding>inflateInternal(inflater, R.layout.dlg_selected_number_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectedNumberWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectedNumberWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and its layout parameters are not
    // resolved against one.
    return ViewDataBinding.<DlgSelectedNumberWheelBinding>inflateInternal(inflater, R.layout.dlg_selected_number_wheel, null, false, component);
  }

  public static DlgSelectedNumberWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectedNumberWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of a dlg_selected_number_wheel layout.
    return (DlgSelectedNumberWheelBinding)bind(component, view, R.layout.dlg_selected_number_wheel);
  }
}
