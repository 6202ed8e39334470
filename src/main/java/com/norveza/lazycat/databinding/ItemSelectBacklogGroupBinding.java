/*
 * Wraps the name and selectFlag views of the item_select_backlog_group layout in typed final
 * fields. It offers static inflate and bind factories for that layout. The forms without a
 * component fetch DataBindingUtil's default component and forward to the deprecated forms. Those
 * forms pass R.layout.item_select_backlog_group to ViewDataBinding.inflateInternal or to the base
 * bind. A concrete subclass passes the views already located to the constructor.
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
public abstract class ItemSelectBacklogGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectFlag;

  /**
   * Hands the local field count to ViewDataBinding before storing the TextView and the ImageView.
   */
  protected ItemSelectBacklogGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, ImageView selectFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.selectFlag = selectFlag;
  }

  /**
   * With attachToRoot false, a non-null root is used only for layout parameters; with true, the
   * inflated view is added to root as well.
   */
  @NonNull
  public static ItemSelectBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBacklogGroupBinding>inflateInternal(inflater, R.layout.item_select_backlog_group, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the returned root view still has to be added to a
   * container.
   */
  @NonNull
  public static ItemSelectBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBacklogGroupBinding>inflateInternal(inflater, R.layout.item_select_backlog_group, null, false, component);
  }

  public static ItemSelectBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind resolve the binding for this layout; the result is cast to
    // this type.
    return (ItemSelectBacklogGroupBinding)bind(component, view, R.layout.item_select_backlog_group);
  }
}
