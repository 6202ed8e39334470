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

/**
 * Binding for item_backlog_work_history, holding a duration and a title text view.
 */
public abstract class ItemBacklogWorkHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  protected ItemBacklogWorkHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.title = title;
  }

  @NonNull
  public static ItemBacklogWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Pass the parent that will hold the view as root so that its
    // layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBacklogWorkHistoryBinding>inflateInternal(inflater, R.layout.item_backlog_work_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBacklogWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no root and no attachment. The view keeps the layout's
    // own sizes only once the caller adds it to a parent.
    return ViewDataBinding.<ItemBacklogWorkHistoryBinding>inflateInternal(inflater, R.layout.item_backlog_work_history, null, false, component);
  }

  public static ItemBacklogWorkHistoryBinding bind(@NonNull View view) {
    // view must be the root of an item_backlog_work_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBacklogWorkHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBacklogWorkHistoryBinding)bind(component, view, R.layout.item_backlog_work_history);
  }
}
