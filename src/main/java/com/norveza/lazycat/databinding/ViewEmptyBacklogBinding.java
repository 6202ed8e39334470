/*
 * Wraps view_empty_backlog, a layout exposing a single ImageView field, and gives the usual ways
 * to inflate it or to bind an existing instance. The overloads without a component fill in the
 * default component.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class ViewEmptyBacklogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Stores the one image view the runtime located in the inflated tree.
   */
  protected ViewEmptyBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewEmptyBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Useful when a parent is known, so the XML's layout params take effect on the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type; inflateInternal does the inflation and
    // builds the binding.
    return ViewDataBinding.<ViewEmptyBacklogBinding>inflateInternal(inflater, R.layout.view_empty_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, which the caller must attach before it shows.
    return ViewDataBinding.<ViewEmptyBacklogBinding>inflateInternal(inflater, R.layout.view_empty_backlog, null, false, component);
  }

  public static ViewEmptyBacklogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // Rejects views that were not inflated from view_empty_backlog, because the layout id selects
    // the binding.
    return (ViewEmptyBacklogBinding)bind(component, view, R.layout.view_empty_backlog);
  }
}
