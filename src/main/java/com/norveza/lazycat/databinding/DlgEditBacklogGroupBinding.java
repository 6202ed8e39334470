/*
 * Binds the dlg_edit_backlog_group layout: an EditText named name inside a LinearLayout, a clear
 * ImageView, and TextViews for cancel, confirm, group removal and a word count. The binding holds
 * references only, so input handling, clearing the field and updating the count all happen in the
 * code that uses it. Instances are created through the inflate factories or bind, and all of these
 * resolve the same layout id.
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

public abstract class DlgEditBacklogGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView confirm;

  /**
   * The binding adds no text listener and sets no length limit, so wordCount changes only when
   * calling code updates it from name's text.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView removeGroup;

  @NonNull
  public final TextView wordCount;

  /**
   * Base-class arguments come first, then seven views in field declaration order. Four of those
   * views are TextViews, so argument order alone keeps cancel, confirm, removeGroup and wordCount
   * from being swapped.
   */
  protected DlgEditBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, TextView confirm, EditText name, LinearLayout nameLayout,
      TextView removeGroup, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.confirm = confirm;
    this.name = name;
    this.nameLayout = nameLayout;
    this.removeGroup = removeGroup;
    this.wordCount = wordCount;
  }

  @NonNull
  public static DlgEditBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgEditBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the deprecated overloads receive an explicit component. The non-deprecated overloads
    // forward to them with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<DlgEditBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_edit_backlog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DlgEditBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgEditBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params and no attachment; the caller places the
    // returned root view.
    return ViewDataBinding.<DlgEditBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_edit_backlog_group, null, false, component);
  }

  public static DlgEditBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgEditBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dlg_edit_backlog_group layout for the cast to hold.
    return (DlgEditBacklogGroupBinding)bind(component, view, R.layout.dlg_edit_backlog_group);
  }
}
