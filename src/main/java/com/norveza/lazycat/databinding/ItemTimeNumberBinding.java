/*
 * Holds one TextView, text, from the item_time_number layout and offers static inflate and bind
 * factories for that layout. The factories without a component use DataBindingUtil's default
 * component. They then delegate to the deprecated forms, which call ViewDataBinding with
 * R.layout.item_time_number.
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

@SuppressWarnings("unchecked")
public abstract class ItemTimeNumberBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Sends the local field count to ViewDataBinding and keeps the single TextView in a final field.
   */
  protected ItemTimeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * A non-null root with attachToRoot false gives only layout parameters; with attachToRoot true
   * the view is added to root too.
   */
  @NonNull
  public static ItemTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeNumberBinding>inflateInternal(inflater, R.layout.item_time_number, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the returned root view must be added to a container by the
   * caller.
   */
  @NonNull
  public static ItemTimeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeNumberBinding>inflateInternal(inflater, R.layout.item_time_number, null, false, component);
  }

  public static ItemTimeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can resolve this layout's binding, then casts it.
    return (ItemTimeNumberBinding)bind(component, view, R.layout.item_time_number);
  }
}
