/*
 * Keeps typed references to the checkbox, time and title views of the item_select_backlog2 layout;
 * here checkbox is an ImageView. Static inflate and bind helpers create or attach such a binding.
 * The helpers without a component argument supply DataBindingUtil's default component. The
 * deprecated helpers then call the ViewDataBinding routines with R.layout.item_select_backlog2. A
 * concrete subclass calls the constructor with the located views.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

@SuppressWarnings("unchecked")
public abstract class ItemSelectBacklog2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The local field count is handed to ViewDataBinding unchanged. The three views are then
   * assigned once to final fields.
   */
  protected ItemSelectBacklog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.time = time;
    this.title = title;
  }

  /**
   * When attachToRoot is false, a non-null root contributes only layout parameters; when true, the
   * view is also attached to root.
   */
  @NonNull
  public static ItemSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBacklog2Binding>inflateInternal(inflater, R.layout.item_select_backlog2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, leaving the caller to add the root view to a
   * container.
   */
  @NonNull
  public static ItemSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBacklog2Binding>inflateInternal(inflater, R.layout.item_select_backlog2, null, false, component);
  }

  public static ItemSelectBacklog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBacklog2Binding bind(@NonNull View view, @Nullable Object component) {
    // Supplies R.layout.item_select_backlog2 so the base class knows the view's layout, then casts
    // the returned binding.
    return (ItemSelectBacklog2Binding)bind(component, view, R.layout.item_select_backlog2);
  }
}
