/*
 * Exposes the icon and vip ImageViews and the rootLayout of the item_timekeeping_bgm layout;
 * rootLayout is a SameSideLengthLayout from the app's widget package. Static inflate and bind
 * factories create or attach such a binding. The forms without a component pass DataBindingUtil's
 * default component. The deprecated forms then call ViewDataBinding with
 * R.layout.item_timekeeping_bgm. A concrete subclass supplies the three views to the constructor.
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
import com.norveza.lazycat.widget.SameSideLengthLayout;

@SuppressWarnings("unchecked")
public abstract class ItemTimekeepingBgmBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SameSideLengthLayout rootLayout;

  @NonNull
  public final ImageView vip;

  /**
   * Forwards the local field count to ViewDataBinding, then stores the two ImageViews and the root
   * layout in final fields.
   */
  protected ItemTimekeepingBgmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SameSideLengthLayout rootLayout, ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.vip = vip;
  }

  /**
   * A non-null root with attachToRoot false lends only layout parameters; attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static ItemTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimekeepingBgmBinding>inflateInternal(inflater, R.layout.item_timekeeping_bgm, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller has to put the returned root view into a container.
   */
  @NonNull
  public static ItemTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimekeepingBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimekeepingBgmBinding>inflateInternal(inflater, R.layout.item_timekeeping_bgm, null, false, component);
  }

  public static ItemTimekeepingBgmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimekeepingBgmBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_timekeeping_bgm lets the base bind resolve the binding for the view before the
    // cast.
    return (ItemTimekeepingBgmBinding)bind(component, view, R.layout.item_timekeeping_bgm);
  }
}
