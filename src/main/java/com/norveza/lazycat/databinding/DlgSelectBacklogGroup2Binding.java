/*
 * Gives typed, final references to the cancel label and the RecyclerView of the
 * dlg_select_backlog_group2 layout, and creates them through the data binding library. Each
 * inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Only that twin calls
 * into ViewDataBinding, so every entry point ends at the same layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

public abstract class DlgSelectBacklogGroup2Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  /**
   * Protected, so only a subclass that has already located both views can build the binding;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected DlgSelectBacklogGroup2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.list = list;
  }

  @NonNull
  public static DlgSelectBacklogGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only lends its layout parameters to the inflated
   * view; when true, the view is also added to root.
   */
  @NonNull
  @Deprecated
  public static DlgSelectBacklogGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSelectBacklogGroup2Binding>inflateInternal(inflater, R.layout.dlg_select_backlog_group2, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectBacklogGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectBacklogGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false yields a detached view whose layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<DlgSelectBacklogGroup2Binding>inflateInternal(inflater, R.layout.dlg_select_backlog_group2, null, false, component);
  }

  public static DlgSelectBacklogGroup2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectBacklogGroup2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated dlg_select_backlog_group2 layout.
    return (DlgSelectBacklogGroup2Binding)bind(component, view, R.layout.dlg_select_backlog_group2);
  }
}
