/*
 * Wraps view_empty_work_history, exposing its single ImageView as a typed field, with the usual
 * inflate overloads for new trees and bind for an existing one. Every overload without a component
 * argument delegates with the default component.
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

public abstract class ViewEmptyWorkHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The runtime finds the image view and passes it here; the binding keeps it for the view tree's
   * lifetime.
   */
  protected ViewEmptyWorkHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewEmptyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets layout params from the XML root apply even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller supply a specific binding component instead of the
    // default.
    return ViewDataBinding.<ViewEmptyWorkHistoryBinding>inflateInternal(inflater, R.layout.view_empty_work_history, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the root detached and without parent layout params.
    return ViewDataBinding.<ViewEmptyWorkHistoryBinding>inflateInternal(inflater, R.layout.view_empty_work_history, null, false, component);
  }

  public static ViewEmptyWorkHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyWorkHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from view_empty_work_history can be bound, since this layout id picks
    // the binding type.
    return (ViewEmptyWorkHistoryBinding)bind(component, view, R.layout.view_empty_work_history);
  }
}
