/*
 * Gives typed access to the day, rootLayout and workTime views of the item_thermodynamic layout,
 * with rootLayout held as a LinearLayout. Static inflate and bind factories either inflate the
 * layout or wrap a view that already exists. The forms without a component fill in
 * DataBindingUtil's default component. The deprecated forms call ViewDataBinding with
 * R.layout.item_thermodynamic. A concrete subclass supplies the views to the constructor.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

@SuppressWarnings("unchecked")
public abstract class ItemThermodynamicBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView workTime;

  /**
   * Passes the local field count up to ViewDataBinding, then stores the two TextViews and the
   * LinearLayout in final fields.
   */
  protected ItemThermodynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day, LinearLayout rootLayout, TextView workTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.rootLayout = rootLayout;
    this.workTime = workTime;
  }

  /**
   * A non-null root with attachToRoot false lends only layout parameters; attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static ItemThermodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThermodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThermodynamicBinding>inflateInternal(inflater, R.layout.item_thermodynamic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the caller must place the returned root view in a
   * container.
   */
  @NonNull
  public static ItemThermodynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThermodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThermodynamicBinding>inflateInternal(inflater, R.layout.item_thermodynamic, null, false, component);
  }

  public static ItemThermodynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThermodynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_thermodynamic identifies the view's layout to the base bind before the result
    // is cast.
    return (ItemThermodynamicBinding)bind(component, view, R.layout.item_thermodynamic);
  }
}
