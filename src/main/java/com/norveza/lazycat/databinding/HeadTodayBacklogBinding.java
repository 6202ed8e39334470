package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * Binding for head_today_backlog, holding a title and the todayBacklog list. Both views exist in
 * every configuration of the layout, so neither is null.
 */
public abstract class HeadTodayBacklogBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView todayBacklog;

  protected HeadTodayBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView todayBacklog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.todayBacklog = todayBacklog;
  }

  @NonNull
  public static HeadTodayBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. root supplies layout params, and with attachToRoot true
    // the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadTodayBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadTodayBacklogBinding>inflateInternal(inflater, R.layout.head_today_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static HeadTodayBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadTodayBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadTodayBacklogBinding>inflateInternal(inflater, R.layout.head_today_backlog, null, false, component);
  }

  public static HeadTodayBacklogBinding bind(@NonNull View view) {
    // view must be the root of a head_today_backlog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadTodayBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadTodayBacklogBinding)bind(component, view, R.layout.head_today_backlog);
  }
}
