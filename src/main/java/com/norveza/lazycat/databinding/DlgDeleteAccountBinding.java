/*
 * Binds the dlg_delete_account layout, exposing a close ImageView, a LinearLayout container, and
 * TextViews named for the delete action and a warning description. All inflate overloads funnel
 * into ViewDataBinding.inflateInternal with this one layout id, and bind wraps a root already
 * inflated from it. As a result, the four final fields reference views of that layout.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * Typed as LinearLayout, so its orientation, gravity and child methods are reachable through
   * this field without a cast.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView warnDescription;

  /**
   * Base-class arguments come first, then the four views in field declaration order; a caller
   * passing them in a different order would swap same-typed fields silently.
   */
  protected DlgDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout contentLayout, TextView deleteAccount,
      TextView warnDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.deleteAccount = deleteAccount;
    this.warnDescription = warnDescription;
  }

  @NonNull
  public static DlgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; a null root means no parent
    // layout params are applied.
    return ViewDataBinding.<DlgDeleteAccountBinding>inflateInternal(inflater, R.layout.dlg_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgDeleteAccountBinding>inflateInternal(inflater, R.layout.dlg_delete_account, null, false, component);
  }

  public static DlgDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_delete_account inflation for the cast to this type to
    // hold.
    return (DlgDeleteAccountBinding)bind(component, view, R.layout.dlg_delete_account);
  }
}
