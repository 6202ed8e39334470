/*
 * Wraps suspend_timekeeping and exposes its three image views and two text views as typed fields.
 * Callers read and write them directly, because this binding declares no variables and pushes no
 * values into the views. Inflate builds the tree from the layout, bind wraps an existing one, and
 * the overloads without a component use the default component.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class SuspendTimekeepingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back2Main;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView time;

  /**
   * The views arrive already cast by the runtime, in this parameter order; a reordered call would
   * put the wrong view in a field of the same type, such as back2Main and close.
   */
  protected SuspendTimekeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back2Main, ImageView catImage, ImageView close, TextView taskName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Main = back2Main;
    this.catImage = catImage;
    this.close = close;
    this.taskName = taskName;
    this.time = time;
  }

  @NonNull
  public static SuspendTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuspendTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root and still returns the binding for it.
    return ViewDataBinding.<SuspendTimekeepingBinding>inflateInternal(inflater, R.layout.suspend_timekeeping, root, attachToRoot, component);
  }

  @NonNull
  public static SuspendTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuspendTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached variant, for callers that add the root view to a container themselves.
    return ViewDataBinding.<SuspendTimekeepingBinding>inflateInternal(inflater, R.layout.suspend_timekeeping, null, false, component);
  }

  public static SuspendTimekeepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuspendTimekeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from suspend_timekeeping can be bound, since the runtime picks the
    // binding by this layout id.
    return (SuspendTimekeepingBinding)bind(component, view, R.layout.suspend_timekeeping);
  }
}
