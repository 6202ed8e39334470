/*
 * Keeps a single ImageView, image, from the item_timekeeping_bg layout and provides static inflate
 * and bind factories for that layout. Factories without a component argument fill in
 * DataBindingUtil's default component. They forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_timekeeping_bg.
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

@SuppressWarnings("unchecked")
public abstract class ItemTimekeepingBgBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The local field count is forwarded to ViewDataBinding, then the single ImageView is stored.
   */
  protected ItemTimekeepingBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * When attachToRoot is false, a non-null root supplies only layout parameters; when true, the
   * view is also added to root.
   */
  @NonNull
  public static ItemTimekeepingBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimekeepingBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimekeepingBgBinding>inflateInternal(inflater, R.layout.item_timekeeping_bg, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so placing the root view is left to the
   * caller.
   */
  @NonNull
  public static ItemTimekeepingBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimekeepingBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimekeepingBgBinding>inflateInternal(inflater, R.layout.item_timekeeping_bg, null, false, component);
  }

  public static ItemTimekeepingBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimekeepingBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout to resolve; the result is cast to this type.
    return (ItemTimekeepingBgBinding)bind(component, view, R.layout.item_timekeeping_bg);
  }
}
