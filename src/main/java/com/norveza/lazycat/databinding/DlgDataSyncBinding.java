/*
 * Binds the dlg_data_sync layout, which is made of four TextViews named for a title, content text,
 * and backup and restore actions. Because the class is abstract and its constructor protected,
 * callers obtain instances through the static inflate and bind factories. Each factory resolves
 * the same layout id, and the returned binding holds the four views in final fields.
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

public abstract class DlgDataSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView backup;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to the base class, which tracks that many observable variables for this
   * layout.
   */
  protected DlgDataSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backup, TextView content, TextView restore, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backup = backup;
    this.content = content;
    this.restore = restore;
    this.title = title;
  }

  @NonNull
  public static DlgDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library default component; a non-null root provides layout params, and
    // attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgDataSyncBinding>inflateInternal(inflater, R.layout.dlg_data_sync, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the layout unattached and without parent layout params.
    return ViewDataBinding.<DlgDataSyncBinding>inflateInternal(inflater, R.layout.dlg_data_sync, null, false, component);
  }

  public static DlgDataSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDataSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dlg_data_sync layout for the cast to hold.
    return (DlgDataSyncBinding)bind(component, view, R.layout.dlg_data_sync);
  }
}
