package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norveza.lazycat.R;

/**
 * Binding for item_backlog_work_time, holding name and time texts around a LinearProgressIndicator
 * named progress.
 */
public abstract class ItemBacklogWorkTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView time;

  protected ItemBacklogWorkTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, LinearProgressIndicator progress, TextView time) {
    // The superclass is built first, then each view is stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
    this.time = time;
  }

  @NonNull
  public static ItemBacklogWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root as its
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBacklogWorkTimeBinding>inflateInternal(inflater, R.layout.item_backlog_work_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBacklogWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is detached and has no parent layout params, so the caller adds it to a parent.
    return ViewDataBinding.<ItemBacklogWorkTimeBinding>inflateInternal(inflater, R.layout.item_backlog_work_time, null, false, component);
  }

  public static ItemBacklogWorkTimeBinding bind(@NonNull View view) {
    // view must be the root of an item_backlog_work_time layout, since the cast relies on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBacklogWorkTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBacklogWorkTimeBinding)bind(component, view, R.layout.item_backlog_work_time);
  }
}
