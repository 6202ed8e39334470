/*
 * Binds the dlg_del_backlog_group layout, exposing TextViews for cancel, confirm and a
 * move-to-other-group entry, plus an ImageView named retainBacklog. Callers create it through
 * inflate, which inflates the layout fresh, or through bind, which wraps an existing root. Either
 * way the four views are fixed in final fields for the lifetime of the binding.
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

public abstract class DlgDelBacklogGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView backlogMoveOtherGroup;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * retainBacklog is an ImageView rather than a checkable widget. Any on or off state it displays
   * must therefore be tracked and redrawn by the caller.
   */
  @NonNull
  public final ImageView retainBacklog;

  protected DlgDelBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backlogMoveOtherGroup, TextView cancel, TextView confirm, ImageView retainBacklog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlogMoveOtherGroup = backlogMoveOtherGroup;
    this.cancel = cancel;
    this.confirm = confirm;
    this.retainBacklog = retainBacklog;
  }

  @NonNull
  public static DlgDelBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library default component. Passing a parent with attachToRoot false still applies
    // that parent's layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDelBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgDelBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_del_backlog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDelBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDelBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root view is detached and must be placed by the caller.
    return ViewDataBinding.<DlgDelBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_del_backlog_group, null, false, component);
  }

  public static DlgDelBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDelBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type depends on view being the root of a dlg_del_backlog_group inflation.
    return (DlgDelBacklogGroupBinding)bind(component, view, R.layout.dlg_del_backlog_group);
  }
}
