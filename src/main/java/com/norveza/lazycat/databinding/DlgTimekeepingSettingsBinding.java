/*
 * Typed handle for the dlg_timekeeping_settings layout: six SwitchCompat toggles, eight TextViews
 * and two of them for cancel and confirm. The static inflate and bind overloads all reach
 * ViewDataBinding with this layout id. The library builds the registered subclass, which maps the
 * view tree and passes each view to the protected constructor here. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and those that accept one are deprecated.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgTimekeepingSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Six fields are SwitchCompat, so callers read and set their checked state directly. The
   * TextView fields hold text only.
   */
  @NonNull
  public final SwitchCompat changeTimekeepingVibrate;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final SwitchCompat continuousTimekeeping;

  /**
   * continuousTimekeepingTitle and timekeepingEnd2RestTitle are TextViews kept apart from the
   * switches of the same names. They are separate handles, and the constructor assigns each from
   * its own argument.
   */
  @NonNull
  public final TextView continuousTimekeepingTitle;

  @NonNull
  public final TextView restDuration;

  @NonNull
  public final TextView restDurationTitle;

  @NonNull
  public final SwitchCompat restVibrationEnabled;

  @NonNull
  public final SwitchCompat restVoiceEnabled;

  @NonNull
  public final SwitchCompat screenOnDuringTimekeeping;

  @NonNull
  public final SwitchCompat timekeepingEnd2Rest;

  @NonNull
  public final TextView timekeepingEnd2RestTitle;

  @NonNull
  public final TextView workCount;

  @NonNull
  public final TextView workDuration;

  /**
   * The fourteen view parameters follow field-name order. A subclass must pass its slots in
   * exactly this sequence, since a misplaced SwitchCompat and TextView would fail the cast or bind
   * the wrong view.
   */
  protected DlgTimekeepingSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, SwitchCompat changeTimekeepingVibrate,
      TextView confirm, SwitchCompat continuousTimekeeping, TextView continuousTimekeepingTitle,
      TextView restDuration, TextView restDurationTitle, SwitchCompat restVibrationEnabled,
      SwitchCompat restVoiceEnabled, SwitchCompat screenOnDuringTimekeeping,
      SwitchCompat timekeepingEnd2Rest, TextView timekeepingEnd2RestTitle, TextView workCount,
      TextView workDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.changeTimekeepingVibrate = changeTimekeepingVibrate;
    this.confirm = confirm;
    this.continuousTimekeeping = continuousTimekeeping;
    this.continuousTimekeepingTitle = continuousTimekeepingTitle;
    this.restDuration = restDuration;
    this.restDurationTitle = restDurationTitle;
    this.restVibrationEnabled = restVibrationEnabled;
    this.restVoiceEnabled = restVoiceEnabled;
    this.screenOnDuringTimekeeping = screenOnDuringTimekeeping;
    this.timekeepingEnd2Rest = timekeepingEnd2Rest;
    this.timekeepingEnd2RestTitle = timekeepingEnd2RestTitle;
    this.workCount = workCount;
    this.workDuration = workDuration;
  }

  /**
   * attachToRoot true adds the layout under root. false uses root only to build LayoutParams for
   * the top view.
   */
  @NonNull
  public static DlgTimekeepingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingSettingsBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_settings, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned view is detached and its own layout_ attributes are not applied.
   */
  @NonNull
  public static DlgTimekeepingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingSettingsBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated copy of this layout.
   */
  public static DlgTimekeepingSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to ViewDataBinding.bind, and the returned binding is
   * cast to this type.
   */
  @Deprecated
  public static DlgTimekeepingSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DlgTimekeepingSettingsBinding)bind(component, view, R.layout.dlg_timekeeping_settings);
  }
}
