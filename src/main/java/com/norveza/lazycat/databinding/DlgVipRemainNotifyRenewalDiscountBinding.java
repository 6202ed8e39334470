/*
 * Gives typed access to two views of the layout dlg_vip_remain_notify_renewal_discount: a title
 * TextView and a plain View named toRenewal. Static factories either inflate that layout or wrap a
 * view already inflated from it. Each shorter overload fills in DataBindingUtil's default binding
 * component and forwards to the overload that takes an Object. That overload hands the layout id
 * to ViewDataBinding, and the concrete subclass it produces sets both final fields once through
 * the protected constructor.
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

public abstract class DlgVipRemainNotifyRenewalDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final View toRenewal;

  /**
   * Subclasses locate the views and pass them in. _localFieldCount is the number of observable
   * fields the subclass watches, and it is passed straight to ViewDataBinding.
   */
  protected DlgVipRemainNotifyRenewalDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, View toRenewal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toRenewal = toRenewal;
  }

  @NonNull
  public static DlgVipRemainNotifyRenewalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning. For example, a non-null root with
    // attachToRoot false only supplies layout parameters, and the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgVipRemainNotifyRenewalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the inflated binding be returned without a cast. Whatever
    // binding the id resolves to must be this class or a subclass of it.
    return ViewDataBinding.<DlgVipRemainNotifyRenewalDiscountBinding>inflateInternal(inflater, R.layout.dlg_vip_remain_notify_renewal_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DlgVipRemainNotifyRenewalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgVipRemainNotifyRenewalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view comes back detached and without parent layout
    // parameters. The caller has to add it to a parent.
    return ViewDataBinding.<DlgVipRemainNotifyRenewalDiscountBinding>inflateInternal(inflater, R.layout.dlg_vip_remain_notify_renewal_discount, null, false, component);
  }

  public static DlgVipRemainNotifyRenewalDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DlgVipRemainNotifyRenewalDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a hierarchy inflated from this same layout id.
    return (DlgVipRemainNotifyRenewalDiscountBinding)bind(component, view, R.layout.dlg_vip_remain_notify_renewal_discount);
  }
}
