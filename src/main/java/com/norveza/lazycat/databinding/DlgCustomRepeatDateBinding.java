/*
 * Gives typed access to the dlg_custom_repeat_date layout: cancel and confirm TextViews, a
 * SwitchCompat, two WheelView2 pickers named for a value and a unit, and an ImageView flag.
 * Instances are created through the inflate and bind factories, which share one layout id. The
 * binding stores references only and attaches no listeners or data, so the calling dialog drives
 * every view.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.WheelView2;

public abstract class DlgCustomRepeatDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The SwitchCompat keeps its own checked state, so code reading the user's choice queries
   * skipOfficialHoliday.isChecked(), since this binding stores no copy of it.
   */
  @NonNull
  public final SwitchCompat skipOfficialHoliday;

  @NonNull
  public final WheelView2 unitWheel;

  @NonNull
  public final WheelView2 valueWheel;

  /**
   * vipFlag is a plain ImageView; whether it is shown is left to the code that uses this binding.
   */
  @NonNull
  public final ImageView vipFlag;

  protected DlgCustomRepeatDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, SwitchCompat skipOfficialHoliday,
      WheelView2 unitWheel, WheelView2 valueWheel, ImageView vipFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.skipOfficialHoliday = skipOfficialHoliday;
    this.unitWheel = unitWheel;
    this.valueWheel = valueWheel;
    this.vipFlag = vipFlag;
  }

  @NonNull
  public static DlgCustomRepeatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCustomRepeatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component. The non-deprecated ones forward here
    // with DataBindingUtil.getDefaultComponent(), so inflation with a parent always passes through
    // this single call.
    return ViewDataBinding.<DlgCustomRepeatDateBinding>inflateInternal(inflater, R.layout.dlg_custom_repeat_date, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCustomRepeatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCustomRepeatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgCustomRepeatDateBinding>inflateInternal(inflater, R.layout.dlg_custom_repeat_date, null, false, component);
  }

  public static DlgCustomRepeatDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCustomRepeatDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from dlg_custom_repeat_date; any other view
    // breaks the cast below.
    return (DlgCustomRepeatDateBinding)bind(component, view, R.layout.dlg_custom_repeat_date);
  }
}
