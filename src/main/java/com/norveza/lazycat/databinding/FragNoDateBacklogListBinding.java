/*
 * Exposes four views of the frag_no_date_backlog_list layout: a backlogCount TextView, a
 * backlogGroup TextView inside a FrameLayout named backlogGroupLayout, and a RecyclerView list.
 * Static inflate and bind overloads provide the layout id and a binding component and defer to
 * ViewDataBinding. The concrete binding it returns passes the located views into the protected
 * constructor, and they remain fixed in final fields.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

public abstract class FragNoDateBacklogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView backlogCount;

  @NonNull
  public final TextView backlogGroup;

  @NonNull
  public final FrameLayout backlogGroupLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * backlogCount and backlogGroup are both TextViews, so a subclass passing them in reverse order
   * would compile and bind each field to the other view.
   */
  protected FragNoDateBacklogListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backlogCount, TextView backlogGroup,
      FrameLayout backlogGroupLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlogCount = backlogCount;
    this.backlogGroup = backlogGroup;
    this.backlogGroupLayout = backlogGroupLayout;
    this.list = list;
  }

  @NonNull
  public static FragNoDateBacklogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent choice. With attachToRoot true, root must be non-null because
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragNoDateBacklogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves frag_no_date_backlog_list. Changing the id here alone would break the casts of any
    // binding built for the old layout.
    return ViewDataBinding.<FragNoDateBacklogListBinding>inflateInternal(inflater, R.layout.frag_no_date_backlog_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragNoDateBacklogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragNoDateBacklogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean that no layout parameters are set until the caller attaches the
    // view.
    return ViewDataBinding.<FragNoDateBacklogListBinding>inflateInternal(inflater, R.layout.frag_no_date_backlog_list, null, false, component);
  }

  public static FragNoDateBacklogListBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragNoDateBacklogListBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a frag_no_date_backlog_list hierarchy. Any other view fails the
    // cast.
    return (FragNoDateBacklogListBinding)bind(component, view, R.layout.frag_no_date_backlog_list);
  }
}
