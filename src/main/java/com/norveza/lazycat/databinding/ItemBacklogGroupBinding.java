package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Binding for item_backlog_group, holding the more and selected buttons and a title. Fields are
 * set once in the constructor and never change.
 */
public abstract class ItemBacklogGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button more;

  @NonNull
  public final Button selected;

  @NonNull
  public final TextView title;

  protected ItemBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button more, Button selected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.selected = selected;
    this.title = title;
  }

  @NonNull
  public static ItemBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is an untyped Object, and passing null is allowed.
    return ViewDataBinding.<ItemBacklogGroupBinding>inflateInternal(inflater, R.layout.item_backlog_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemBacklogGroupBinding>inflateInternal(inflater, R.layout.item_backlog_group, null, false, component);
  }

  public static ItemBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because item_backlog_group resolves to this binding type.
    return (ItemBacklogGroupBinding)bind(component, view, R.layout.item_backlog_group);
  }
}
