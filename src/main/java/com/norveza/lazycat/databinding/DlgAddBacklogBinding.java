/*
 * Binds the dlg_add_backlog layout, which holds a confirm image, a date text with a select-date
 * image, editable title and description fields, and a group row made of a layout and a name text.
 * Static factories inflate the layout or bind an existing view, and each one that omits a
 * component fills in DataBindingUtil's default component before reaching ViewDataBinding. The
 * fields are final and set once by the protected constructor, so a subclass has to supply every
 * view.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgAddBacklogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirm;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView selectDate;

  @NonNull
  public final EditText title;

  /**
   * Two EditText parameters (description and title) and two ImageView parameters can be swapped
   * without a compile error, so subclasses must keep this alphabetical order.
   */
  protected DlgAddBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confirm, TextView date, EditText description, LinearLayout groupLayout,
      TextView groupName, ImageView selectDate, EditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.date = date;
    this.description = description;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.selectDate = selectDate;
    this.title = title;
  }

  @NonNull
  public static DlgAddBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the current default component; that lookup is the only difference from the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflation returns the dlg_add_backlog hierarchy.
    return ViewDataBinding.<DlgAddBacklogBinding>inflateInternal(inflater, R.layout.dlg_add_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent; for a dialog this detached root is what gets set as
    // its content.
    return ViewDataBinding.<DlgAddBacklogBinding>inflateInternal(inflater, R.layout.dlg_add_backlog, null, false, component);
  }

  public static DlgAddBacklogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAddBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (DlgAddBacklogBinding)bind(component, view, R.layout.dlg_add_backlog);
  }
}
