/*
 * Wraps the foot_complete_backlog layout, whose only exposed view is a RecyclerView named list.
 * inflate and bind factories build the binding. The shorter overloads fill in DataBindingUtil's
 * default component, and every path resolves to R.layout.foot_complete_backlog. A concrete
 * subclass supplies the found RecyclerView through the protected constructor.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

public abstract class FootCompleteBacklogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * list is final and set only here. An adapter or layout manager has to be attached by the caller
   * after the binding exists.
   */
  protected FootCompleteBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FootCompleteBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot. With attachToRoot true the inflated view is added
    // to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FootCompleteBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the footer layout id and lets ViewDataBinding pick the concrete binding for it. The
    // result is typed without a cast.
    return ViewDataBinding.<FootCompleteBacklogBinding>inflateInternal(inflater, R.layout.foot_complete_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static FootCompleteBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the footer comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FootCompleteBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root here means the footer has no layout parameters from a parent until it is added
    // somewhere.
    return ViewDataBinding.<FootCompleteBacklogBinding>inflateInternal(inflater, R.layout.foot_complete_backlog, null, false, component);
  }

  public static FootCompleteBacklogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FootCompleteBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a foot_complete_backlog hierarchy. A view from another layout
    // cannot be cast to this type.
    return (FootCompleteBacklogBinding)bind(component, view, R.layout.foot_complete_backlog);
  }
}
