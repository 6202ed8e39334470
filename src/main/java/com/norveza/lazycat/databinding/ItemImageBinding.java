/*
 * Holds typed references to four views of the item_image layout and provides static ways to create
 * or attach such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_image, and every bind overload ends in the base bind with the same id. Overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass
 * supplies the views to the constructor.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

@SuppressWarnings("unchecked")
public abstract class ItemImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView replaceText;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The four views are stored once,
   * and the final fields are never reassigned.
   */
  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, ImageView delete, ImageView image, TextView replaceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.delete = delete;
    this.image = image;
    this.replaceText = replaceText;
  }

  /**
   * If root is non-null and attachToRoot is false, root only supplies layout parameters, as with
   * LayoutInflater; if attachToRoot is true, the view is also added to it.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the new view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.item_image tells the base class which layout the view came from; the result is then
    // cast to this type.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
