/*
 * Exposes the commit, description and title text views of the dlg_register_free_vip_success layout
 * and creates the binding either by inflating that layout or by wrapping a view already built from
 * it. The short inflate and bind overloads supply DataBindingUtil's default component and delegate
 * to the longer ones marked @Deprecated, which call into ViewDataBinding with the fixed layout id.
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

public abstract class DlgRegisterFreeVipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already found in the layout's tree, so the fields are final and assigned
   * once, here.
   */
  protected DlgRegisterFreeVipSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commit, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static DlgRegisterFreeVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterFreeVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgRegisterFreeVipSuccessBinding>inflateInternal(inflater, R.layout.dlg_register_free_vip_success, root, attachToRoot, component);
  }

  @NonNull
  public static DlgRegisterFreeVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterFreeVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgRegisterFreeVipSuccessBinding>inflateInternal(inflater, R.layout.dlg_register_free_vip_success, null, false, component);
  }

  @NonNull
  public static DlgRegisterFreeVipSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRegisterFreeVipSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the cast
    // narrows that general result to this type.
    return (DlgRegisterFreeVipSuccessBinding)bind(component, view, R.layout.dlg_register_free_vip_success);
  }
}
