/*
 * Describes the dlg_add_work_history layout as a set of final view fields: rows for date, start
 * time, end time and task, each made of a LinearLayout, a value TextView and an indicator image,
 * plus a work-duration text with its SeekBar and cancel and confirm texts. Static factories
 * inflate the layout or bind a view that already exists. Each overload without a component
 * argument uses DataBindingUtil's default component and forwards to the overload that hands the
 * layout id to ViewDataBinding. The protected constructor is the only place the sixteen fields are
 * set.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgAddWorkHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIndicator;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeIndicator;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeIndicator;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView task;

  @NonNull
  public final ImageView taskIndicator;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView workDuration;

  @NonNull
  public final SeekBar workDurationSeekBar;

  /**
   * Sixteen views arrive in alphabetical order of their names rather than by row; the four rows
   * each contribute a LinearLayout, a TextView and an ImageView, so passing one row's views in
   * another row's position still compiles.
   */
  protected DlgAddWorkHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView date, ImageView dateIndicator,
      LinearLayout dateLayout, TextView endTime, ImageView endTimeIndicator,
      LinearLayout endTimeLayout, TextView startTime, ImageView startTimeIndicator,
      LinearLayout startTimeLayout, TextView task, ImageView taskIndicator, LinearLayout taskLayout,
      TextView workDuration, SeekBar workDurationSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.date = date;
    this.dateIndicator = dateIndicator;
    this.dateLayout = dateLayout;
    this.endTime = endTime;
    this.endTimeIndicator = endTimeIndicator;
    this.endTimeLayout = endTimeLayout;
    this.startTime = startTime;
    this.startTimeIndicator = startTimeIndicator;
    this.startTimeLayout = startTimeLayout;
    this.task = task;
    this.taskIndicator = taskIndicator;
    this.taskLayout = taskLayout;
    this.workDuration = workDuration;
    this.workDurationSeekBar = workDurationSeekBar;
  }

  @NonNull
  public static DlgAddWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component looked up now and forwards to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the parentless one below, so the layout id is always
    // dlg_add_work_history.
    return ViewDataBinding.<DlgAddWorkHistoryBinding>inflateInternal(inflater, R.layout.dlg_add_work_history, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot yield a detached root that the caller places, for
    // example as dialog content.
    return ViewDataBinding.<DlgAddWorkHistoryBinding>inflateInternal(inflater, R.layout.dlg_add_work_history, null, false, component);
  }

  public static DlgAddWorkHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAddWorkHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id lets the library build the matching binding for the given view; the
    // generic result is cast to this type.
    return (DlgAddWorkHistoryBinding)bind(component, view, R.layout.dlg_add_work_history);
  }
}
