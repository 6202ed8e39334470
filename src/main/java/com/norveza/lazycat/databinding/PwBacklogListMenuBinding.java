/*
 * Wraps pw_backlog_list_menu and exposes its two text views as typed fields, so callers reach them
 * without id lookups. Inflate builds the view tree from that layout, and bind wraps a tree already
 * built from it. The overloads without a component argument pass the default component and
 * delegate.
 */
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

public abstract class PwBacklogListMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView hideComplete;

  @NonNull
  public final TextView showDescription;

  /**
   * The runtime finds both views from their ids before calling this; the constructor only stores
   * them.
   */
  protected PwBacklogListMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hideComplete, TextView showDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideComplete = hideComplete;
    this.showDescription = showDescription;
  }

  @NonNull
  public static PwBacklogListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PwBacklogListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the view to hand to whatever hosts the menu.
    return ViewDataBinding.<PwBacklogListMenuBinding>inflateInternal(inflater, R.layout.pw_backlog_list_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PwBacklogListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PwBacklogListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the XML root are not applied until the view is attached.
    return ViewDataBinding.<PwBacklogListMenuBinding>inflateInternal(inflater, R.layout.pw_backlog_list_menu, null, false, component);
  }

  public static PwBacklogListMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwBacklogListMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type, so a view from another layout is rejected here.
    return (PwBacklogListMenuBinding)bind(component, view, R.layout.pw_backlog_list_menu);
  }
}
