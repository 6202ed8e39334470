/*
 * Wraps the act_weekly_report_settings layout: a back image, a commit button, two buttons that
 * insert a date range or a week-of-month value, and an editable page header. Static inflate and
 * bind methods produce the binding, and every variant without an explicit component delegates with
 * DataBindingUtil's default one. The view fields are final, so once the constructor has run they
 * keep pointing at the same view objects for the life of the binding.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class ActWeeklyReportSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button commit;

  @NonNull
  public final Button insertDateRange;

  @NonNull
  public final Button insertWeekOfMonth;

  @NonNull
  public final EditText pageHeader;

  /**
   * Views arrive in the same order as the fields are declared; a subclass must pass them in
   * exactly this order, because two adjacent parameters share the Button type and a swap would
   * still compile.
   */
  protected ActWeeklyReportSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button commit, Button insertDateRange,
      Button insertWeekOfMonth, EditText pageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.insertDateRange = insertDateRange;
    this.insertWeekOfMonth = insertWeekOfMonth;
    this.pageHeader = pageHeader;
  }

  @NonNull
  public static ActWeeklyReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWeeklyReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this class ends in this call or in the parentless variant below, both of
    // which fix the layout id to act_weekly_report_settings.
    return ViewDataBinding.<ActWeeklyReportSettingsBinding>inflateInternal(inflater, R.layout.act_weekly_report_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActWeeklyReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWeeklyReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy: a null root and false attachToRoot mean the caller is
    // responsible for placing the view.
    return ViewDataBinding.<ActWeeklyReportSettingsBinding>inflateInternal(inflater, R.layout.act_weekly_report_settings, null, false, component);
  }

  public static ActWeeklyReportSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWeeklyReportSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view skips inflation; the layout id lets the library pick the binding
    // type, and the result is cast to this class.
    return (ActWeeklyReportSettingsBinding)bind(component, view, R.layout.act_weekly_report_settings);
  }
}
