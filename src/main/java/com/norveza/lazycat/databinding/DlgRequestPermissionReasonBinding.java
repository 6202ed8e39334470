/*
 * Binds the title, content, cancel and permit text views of the dlg_request_permission_reason
 * layout so callers can reach them directly instead of looking them up by id. Instances come from
 * inflate, which creates the views from the layout, or from bind, which attaches to views already
 * present; each overload lacking a component forwards DataBindingUtil's default component to the
 * one that takes it.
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

public abstract class DlgRequestPermissionReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView permit;

  @NonNull
  public final TextView title;

  /**
   * Only a concrete subclass calls this, after it has located the four views; passing them in
   * fixes them for the binding's lifetime.
   */
  protected DlgRequestPermissionReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView content, TextView permit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.permit = permit;
    this.title = title;
  }

  @NonNull
  public static DlgRequestPermissionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRequestPermissionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgRequestPermissionReasonBinding>inflateInternal(inflater, R.layout.dlg_request_permission_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DlgRequestPermissionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRequestPermissionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgRequestPermissionReasonBinding>inflateInternal(inflater, R.layout.dlg_request_permission_reason, null, false, component);
  }

  @NonNull
  public static DlgRequestPermissionReasonBinding bind(@NonNull View view) {
    // Expects the root view of a tree inflated from dlg_request_permission_reason, since the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRequestPermissionReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DlgRequestPermissionReasonBinding)bind(component, view, R.layout.dlg_request_permission_reason);
  }
}
