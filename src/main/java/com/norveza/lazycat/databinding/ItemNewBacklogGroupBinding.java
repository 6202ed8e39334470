/*
 * Gives typed access to the more, name and selectFlag views of the item_new_backlog_group layout.
 * It also exposes static factories that either inflate that layout or wrap an already inflated
 * view. The two-argument inflate and one-argument bind forms fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call the ViewDataBinding
 * helpers with R.layout.item_new_backlog_group. A concrete subclass reaches the constructor with
 * the views already located.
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
public abstract class ItemNewBacklogGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectFlag;

  /**
   * The local field count goes straight to ViewDataBinding. The three views are then kept in final
   * public fields.
   */
  protected ItemNewBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView more, TextView name, ImageView selectFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.name = name;
    this.selectFlag = selectFlag;
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters; with true, the inflated
   * view is also added to root.
   */
  @NonNull
  public static ItemNewBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewBacklogGroupBinding>inflateInternal(inflater, R.layout.item_new_backlog_group, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemNewBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewBacklogGroupBinding>inflateInternal(inflater, R.layout.item_new_backlog_group, null, false, component);
  }

  public static ItemNewBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can produce the binding for that layout before the
    // cast.
    return (ItemNewBacklogGroupBinding)bind(component, view, R.layout.item_new_backlog_group);
  }
}
