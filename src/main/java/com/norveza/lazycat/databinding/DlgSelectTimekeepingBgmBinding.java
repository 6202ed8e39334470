/*
 * Wraps the dlg_select_timekeeping_bgm layout and exposes its close ImageView and grid
 * RecyclerView as final fields. Convenience inflate and bind calls add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those inflate or bind
 * R.layout.dlg_select_timekeeping_bgm through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

public abstract class DlgSelectTimekeepingBgmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView grid;

  /**
   * close is an ImageView and grid a RecyclerView; both are stored once, and _localFieldCount
   * sizes the base class's observed-field table.
   */
  protected DlgSelectTimekeepingBgmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.grid = grid;
  }

  @NonNull
  public static DlgSelectTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root uses root only
    // for layout parameters.
    return ViewDataBinding.<DlgSelectTimekeepingBgmBinding>inflateInternal(inflater, R.layout.dlg_select_timekeeping_bgm, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and its layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<DlgSelectTimekeepingBgmBinding>inflateInternal(inflater, R.layout.dlg_select_timekeeping_bgm, null, false, component);
  }

  public static DlgSelectTimekeepingBgmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectTimekeepingBgmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dlg_select_timekeeping_bgm layout.
    return (DlgSelectTimekeepingBgmBinding)bind(component, view, R.layout.dlg_select_timekeeping_bgm);
  }
}
