/*
 * Wraps the item_vip_package layout so its four text views are reachable as typed fields instead
 * of by id lookups. Each inflate overload builds the view tree through the data binding runtime
 * and returns the binding over it. Each bind overload wraps a view that was already inflated from
 * the same layout. The overloads without a component argument pass DataBindingUtil's default
 * component and delegate to the ones that take it.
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

public abstract class ItemVipPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * The runtime locates the views before this runs; _localFieldCount is the number of observable
   * fields the base class will track.
   */
  protected ItemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView flag, TextView price, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.flag = flag;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root view has
    // no parent yet.
    return ViewDataBinding.<ItemVipPackageBinding>inflateInternal(inflater, R.layout.item_vip_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the new view detached and without parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemVipPackageBinding>inflateInternal(inflater, R.layout.item_vip_package, null, false, component);
  }

  public static ItemVipPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks which binding the runtime builds, so the view must come
    // from item_vip_package.
    return (ItemVipPackageBinding)bind(component, view, R.layout.item_vip_package);
  }
}
