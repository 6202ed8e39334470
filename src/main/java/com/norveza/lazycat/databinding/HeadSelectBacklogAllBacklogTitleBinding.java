/*
 * Binds the head_select_backlog_all_backlog_title layout, which exposes no named views. As a
 * result, the class only carries that layout id into its static factories. The inflate overloads
 * either inflate a new tree through ViewDataBinding.inflateInternal or, without a component,
 * forward with DataBindingUtil's default one; bind wraps a tree that already exists.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class HeadSelectBacklogAllBacklogTitleBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because the layout has no views with ids; only the component, root
   * and local field count reach the base class.
   */
  protected HeadSelectBacklogAllBacklogTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeadSelectBacklogAllBacklogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSelectBacklogAllBacklogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters, or none when it is null.
    return ViewDataBinding.<HeadSelectBacklogAllBacklogTitleBinding>inflateInternal(inflater, R.layout.head_select_backlog_all_backlog_title, root, attachToRoot, component);
  }

  @NonNull
  public static HeadSelectBacklogAllBacklogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSelectBacklogAllBacklogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached and without container
    // layout parameters.
    return ViewDataBinding.<HeadSelectBacklogAllBacklogTitleBinding>inflateInternal(inflater, R.layout.head_select_backlog_all_backlog_title, null, false, component);
  }

  public static HeadSelectBacklogAllBacklogTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSelectBacklogAllBacklogTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's id, and the cast relies on the view having been inflated from
    // it.
    return (HeadSelectBacklogAllBacklogTitleBinding)bind(component, view, R.layout.head_select_backlog_all_backlog_title);
  }
}
