/*
 * Exposes the back image, the copy button and the editable report text of the act_weekly_report
 * layout as final fields, and creates instances either by inflating that layout or by binding a
 * view that already exists. The overloads chain: calls that omit the component use
 * DataBindingUtil's default component, and the component-taking versions are the only ones that
 * call ViewDataBinding directly.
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

public abstract class ActWeeklyReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button copy;

  @NonNull
  public final EditText report;

  protected ActWeeklyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button copy, EditText report) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.copy = copy;
    this.report = report;
  }

  @NonNull
  public static ActWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component set later through
    // DataBindingUtil applies to bindings inflated after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; the binding still refers to
    // the inflated layout, not to root.
    return ViewDataBinding.<ActWeeklyReportBinding>inflateInternal(inflater, R.layout.act_weekly_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays unattached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActWeeklyReportBinding>inflateInternal(inflater, R.layout.act_weekly_report, null, false, component);
  }

  public static ActWeeklyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWeeklyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from act_weekly_report, since the layout id passed here
    // selects the binding the library creates.
    return (ActWeeklyReportBinding)bind(component, view, R.layout.act_weekly_report);
  }
}
