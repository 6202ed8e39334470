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

/**
 * Binding for item_backlog_type, holding a foldFlag image next to a title.
 */
public abstract class ItemBacklogTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foldFlag;

  @NonNull
  public final TextView title;

  protected ItemBacklogTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foldFlag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldFlag = foldFlag;
    this.title = title;
  }

  @NonNull
  public static ItemBacklogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root gives the view its layout params even
    // when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBacklogTypeBinding>inflateInternal(inflater, R.layout.item_backlog_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBacklogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is detached and has no parent layout params.
    return ViewDataBinding.<ItemBacklogTypeBinding>inflateInternal(inflater, R.layout.item_backlog_type, null, false, component);
  }

  public static ItemBacklogTypeBinding bind(@NonNull View view) {
    // view must be the root of an item_backlog_type layout. A view from any other layout is not
    // accepted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBacklogTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBacklogTypeBinding)bind(component, view, R.layout.item_backlog_type);
  }
}
