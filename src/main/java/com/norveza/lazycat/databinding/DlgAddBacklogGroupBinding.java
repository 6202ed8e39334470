/*
 * Gives typed access to the dlg_add_backlog_group layout, which has cancel and confirm texts, a
 * clear image, an editable name, a word-count text and a trailing Space. Instances come from
 * static inflate or bind methods, and any method without a component argument passes
 * DataBindingUtil's default component to the one that calls ViewDataBinding. The view references
 * are final and assigned once in the protected constructor.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgAddBacklogGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView wordCount;

  /**
   * Three parameters share the TextView type (cancel, confirm, wordCount), so a subclass must pass
   * views in this exact order or the wrong view lands in a field without any compile error.
   */
  protected DlgAddBacklogGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, TextView confirm, Space endSpace, EditText name,
      TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.confirm = confirm;
    this.endSpace = endSpace;
    this.name = name;
    this.wordCount = wordCount;
  }

  @NonNull
  public static DlgAddBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component read at the moment of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root, but the binding still refers to
    // the inflated layout itself.
    return ViewDataBinding.<DlgAddBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_add_backlog_group, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddBacklogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAddBacklogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, leaving placement to the caller.
    return ViewDataBinding.<DlgAddBacklogGroupBinding>inflateInternal(inflater, R.layout.dlg_add_backlog_group, null, false, component);
  }

  public static DlgAddBacklogGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAddBacklogGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fixed layout id to obtain the matching binding for an existing view, then casts it
    // to this class.
    return (DlgAddBacklogGroupBinding)bind(component, view, R.layout.dlg_add_backlog_group);
  }
}
