/*
 * Exposes the delete and edit TextViews of R.layout.dlg_backlog_group_menu and the factories that
 * produce a binding for that layout. The component-free overloads take DataBindingUtil's default
 * component and defer to the deprecated ones. Those create a binding by inflating the layout or
 * look one up for an existing view. Both fields are fixed in the constructor, so a subclass
 * decides which view each one holds.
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

/**
 * View holder for R.layout.dlg_backlog_group_menu: the delete and edit entries.
 */
public abstract class DlgBacklogGroupMenuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; it is non-null as long as the subclass passes the view found
   * for this id.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  /**
   * Parameters are in alphabetical order, delete then edit, which can differ from the order the
   * views appear in the layout.
   */
  protected DlgBacklogGroupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.edit = edit;
  }

  @NonNull
  public static DlgBacklogGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding inflateInternal builds; attachToRoot decides
    // whether the root joins the given parent.
    return ViewDataBinding.<DlgBacklogGroupMenuBinding>inflateInternal(inflater, R.layout.dlg_backlog_group_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DlgBacklogGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root unattached for the caller to place.
    return ViewDataBinding.<DlgBacklogGroupMenuBinding>inflateInternal(inflater, R.layout.dlg_backlog_group_menu, null, false, component);
  }

  public static DlgBacklogGroupMenuBinding bind(@NonNull View view) {
    // Finds the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgBacklogGroupMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.dlg_backlog_group_menu.
    return (DlgBacklogGroupMenuBinding)bind(component, view, R.layout.dlg_backlog_group_menu);
  }
}
