/*
 * Exposes the append, checkbox and delete views of the item_notify_settings layout as typed final
 * fields. It also provides static helpers to inflate that layout or bind an existing view. The
 * helper forms without a component look up DataBindingUtil's default component and delegate to the
 * deprecated forms. Those forms call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_notify_settings. The constructor receives views that a concrete subclass has
 * already found.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

@SuppressWarnings("unchecked")
public abstract class ItemNotifySettingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView append;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView delete;

  /**
   * Forwards the local field count to ViewDataBinding, then stores the TextView, CheckBox and
   * ImageView in that order.
   */
  protected ItemNotifySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView append, CheckBox checkbox, ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.append = append;
    this.checkbox = checkbox;
    this.delete = delete;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; attachToRoot true
   * also adds the view to root.
   */
  @NonNull
  public static ItemNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotifySettingsBinding>inflateInternal(inflater, R.layout.item_notify_settings, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the returned root view has to be placed in a
   * container by the caller.
   */
  @NonNull
  public static ItemNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotifySettingsBinding>inflateInternal(inflater, R.layout.item_notify_settings, null, false, component);
  }

  public static ItemNotifySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotifySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to; the result is cast to
    // this binding type.
    return (ItemNotifySettingsBinding)bind(component, view, R.layout.item_notify_settings);
  }
}
