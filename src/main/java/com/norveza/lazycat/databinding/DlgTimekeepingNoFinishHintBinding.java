/*
 * Typed handle for the dlg_timekeeping_no_finish_hint layout, exposing two TextViews, consume and
 * stop. Each inflate and bind overload forwards to ViewDataBinding with that layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the library
 * supplies the concrete subclass that fills the fields.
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

public abstract class DlgTimekeepingNoFinishHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView stop;

  /**
   * Both views are stored once in final fields. _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected DlgTimekeepingNoFinishHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView consume, TextView stop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consume = consume;
    this.stop = stop;
  }

  /**
   * With attachToRoot false, root only provides LayoutParams for the top view. With true, the
   * layout is also added to it.
   */
  @NonNull
  public static DlgTimekeepingNoFinishHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingNoFinishHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingNoFinishHintBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_no_finish_hint, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the view returns detached and top-level layout_ attributes have no
   * effect.
   */
  @NonNull
  public static DlgTimekeepingNoFinishHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingNoFinishHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingNoFinishHintBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_no_finish_hint, null, false, component);
  }

  /**
   * view must already be inflated from this layout. The binding found for it is cast to this type.
   */
  public static DlgTimekeepingNoFinishHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgTimekeepingNoFinishHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DlgTimekeepingNoFinishHintBinding)bind(component, view, R.layout.dlg_timekeeping_no_finish_hint);
  }
}
