/*
 * Holds typed references to the four text views of the dlg_private_protocol layout and offers
 * static factories that create the binding either by inflating that layout or by wrapping a view
 * already inflated from it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one, and those do the actual work
 * through ViewDataBinding.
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

public abstract class DlgPrivateProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses construct the binding; the concrete one locates the four views in the inflated
   * tree and hands them in here, so each field is set once and keeps that view for the binding's
   * lifetime.
   */
  protected DlgPrivateProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, TextView cancel, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.cancel = cancel;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static DlgPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root as a child; with false it stays
    // detached and root only supplies layout parameters.
    return ViewDataBinding.<DlgPrivateProtocolBinding>inflateInternal(inflater, R.layout.dlg_private_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DlgPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgPrivateProtocolBinding>inflateInternal(inflater, R.layout.dlg_private_protocol, null, false, component);
  }

  @NonNull
  public static DlgPrivateProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgPrivateProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgPrivateProtocolBinding)bind(component, view, R.layout.dlg_private_protocol);
  }
}
