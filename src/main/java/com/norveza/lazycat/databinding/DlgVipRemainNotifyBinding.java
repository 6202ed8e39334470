/*
 * Typed handle for the dlg_vip_remain_notify layout, exposing two TextViews, title and toRenewal.
 * The inflate and bind overloads forward to ViewDataBinding with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The library builds the
 * concrete subclass that supplies the views.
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

public abstract class DlgVipRemainNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toRenewal;

  /**
   * Both views are assigned once to final fields. _localFieldCount sets how many observable fields
   * the base class tracks.
   */
  protected DlgVipRemainNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView toRenewal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toRenewal = toRenewal;
  }

  /**
   * root supplies LayoutParams for the top view. When attachToRoot is true, the layout is also
   * added to root.
   */
  @NonNull
  public static DlgVipRemainNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgVipRemainNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgVipRemainNotifyBinding>inflateInternal(inflater, R.layout.dlg_vip_remain_notify, root, attachToRoot, component);
  }

  /**
   * Without a parent the returned view is detached, and its top-level layout_ attributes are
   * ignored.
   */
  @NonNull
  public static DlgVipRemainNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgVipRemainNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgVipRemainNotifyBinding>inflateInternal(inflater, R.layout.dlg_vip_remain_notify, null, false, component);
  }

  /**
   * This expects a view inflated from this layout and casts the binding found for it to this type.
   */
  public static DlgVipRemainNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgVipRemainNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgVipRemainNotifyBinding)bind(component, view, R.layout.dlg_vip_remain_notify);
  }
}
