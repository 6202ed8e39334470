/*
 * Binds the dlg_delete_confirm layout, a simple confirmation dialog with TextViews for the cancel
 * action, the confirm action and a message. The binding holds no data and sets no text, so the
 * caller fills message and wires the two actions. Instances come from the inflate factories or
 * from bind on an already inflated root, and all of these use the same layout id.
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

public abstract class DlgDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  /**
   * The three TextView arguments share one type, so their order must match the field order cancel,
   * confirm, message, or the fields would be swapped without any compile error.
   */
  protected DlgDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
  }

  @NonNull
  public static DlgDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, when non-null, supplies layout params even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgDeleteConfirmBinding>inflateInternal(inflater, R.layout.dlg_delete_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller attaches the root view, for example by passing it to a
    // dialog.
    return ViewDataBinding.<DlgDeleteConfirmBinding>inflateInternal(inflater, R.layout.dlg_delete_confirm, null, false, component);
  }

  public static DlgDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an inflated dlg_delete_confirm layout.
    return (DlgDeleteConfirmBinding)bind(component, view, R.layout.dlg_delete_confirm);
  }
}
