/*
 * Gives typed access to the views of the act_about_us layout through ViewDataBinding. Every
 * factory ends in one of two library calls: inflateInternal builds a fresh view tree from the
 * layout, while the protected bind wraps a tree that already exists. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

/**
 * Abstract, so instances come only from the static inflate and bind methods, and each view field
 * is set once in the constructor.
 */
public abstract class ActAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView newVersionCheck;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final TextView thirdPermissionList;

  @NonNull
  public final TextView toComment;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionUpdate;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, which sizes its table
   * of local-field observers by that count; the nine views are then stored as final references.
   */
  protected ActAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView newVersionCheck, TextView privateProtocol,
      TextView thirdPermissionList, TextView toComment, LinearLayout updateLayout,
      TextView userProtocol, TextView version, TextView versionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.newVersionCheck = newVersionCheck;
    this.privateProtocol = privateProtocol;
    this.thirdPermissionList = thirdPermissionList;
    this.toComment = toComment;
    this.updateLayout = updateLayout;
    this.userProtocol = userProtocol;
    this.version = version;
    this.versionUpdate = versionUpdate;
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time, so a later DataBindingUtil.setDefaultComponent
    // affects only bindings made after it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends its layout params to the new view
    // without adding it as a child; the cast throws if the layout yields another binding type.
    return (ActAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_about_us, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree has no parent, and attachToRoot is ignored.
    return (ActAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_about_us, null,
        false, component);
  }

  @NonNull
  public static ActAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an act_about_us tree that is already inflated; the
    // layout id picks which binding the library creates.
    return (ActAboutUsBinding)bind(component, view, R.layout.act_about_us);
  }
}
