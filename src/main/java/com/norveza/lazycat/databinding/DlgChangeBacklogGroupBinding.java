/*
 * Types the views of R.layout.dlg_change_backlog_group: three TextView actions and a RecyclerView.
 * The static inflate and bind methods produce or find a binding for that layout. Each overload
 * without a component uses DataBindingUtil's default component and forwards to its deprecated
 * form. Views are handed in by a subclass constructor and kept in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * View holder for R.layout.dlg_change_backlog_group: the group list and its actions.
 */
public abstract class DlgChangeBacklogGroupBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; it is non-null as long as the subclass passes the view
   * found for this id.
   */
  @NonNull
  public final TextView addGroup;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Only the view is bound; nothing here sets an adapter or layout manager, so the calling code
   * must supply them before items can appear.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Positional parameters in alphabetical order (addGroup, cancel, confirm, list); a subclass must
   * match it.
   */
  protected DlgChangeBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addGroup, TextView cancel, TextView confirm, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.cancel = cancel;
    this.confirm = confirm;
    this.list = list;
  }

  @NonNull
  public static DlgChangeBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgChangeBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for this layout id; the root joins root only when attachToRoot is true.
    return ViewDataBinding.<DlgChangeBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_change_backlog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DlgChangeBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgChangeBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<DlgChangeBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_change_backlog_group, null, false, component);
  }

  public static DlgChangeBacklogGroupBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgChangeBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.dlg_change_backlog_group.
    return (DlgChangeBacklogGroupBinding)bind(component, view, R.layout.dlg_change_backlog_group);
  }
}
