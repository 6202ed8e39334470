/*
 * Gives typed access to the two views of the frag_select_backlog layout, a RecyclerView and an
 * EditText, and creates that access through static factories. Every overload without a component
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload inflates R.layout.frag_select_backlog through ViewDataBinding.inflateInternal, while
 * bind wraps a view tree that is already inflated.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

public abstract class FragSelectBacklogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchContent;

  /**
   * A subclass supplies both views here; the fields are final, so they keep pointing at the same
   * views for the binding's whole life.
   */
  protected FragSelectBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, EditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchContent = searchContent;
  }

  @NonNull
  public static FragSelectBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSelectBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, or none when it is null.
    return ViewDataBinding.<FragSelectBacklogBinding>inflateInternal(inflater, R.layout.frag_select_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static FragSelectBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSelectBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root carries no layout
    // parameters from a container.
    return ViewDataBinding.<FragSelectBacklogBinding>inflateInternal(inflater, R.layout.frag_select_backlog, null, false, component);
  }

  public static FragSelectBacklogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSelectBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the frag_select_backlog layout id, and the cast relies on the view
    // coming from that layout.
    return (FragSelectBacklogBinding)bind(component, view, R.layout.frag_select_backlog);
  }
}
