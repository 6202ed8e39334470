/*
 * Gives typed access to the single toRegister view in the dlg_register_for_free_vip layout and
 * builds the binding by inflating that layout or by binding to an existing view from it. Every
 * factory without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component, so both routes end in the same ViewDataBinding call with
 * the fixed layout id.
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

public abstract class DlgRegisterForFreeVipBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field and must cast
   * if they need one.
   */
  @NonNull
  public final View toRegister;

  protected DlgRegisterForFreeVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View toRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toRegister = toRegister;
  }

  @NonNull
  public static DlgRegisterForFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterForFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgRegisterForFreeVipBinding>inflateInternal(inflater, R.layout.dlg_register_for_free_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DlgRegisterForFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterForFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is not attached anywhere; the caller must
    // add the binding's root to a container or dialog itself.
    return ViewDataBinding.<DlgRegisterForFreeVipBinding>inflateInternal(inflater, R.layout.dlg_register_for_free_vip, null, false, component);
  }

  @NonNull
  public static DlgRegisterForFreeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterForFreeVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgRegisterForFreeVipBinding)bind(component, view, R.layout.dlg_register_for_free_vip);
  }
}
