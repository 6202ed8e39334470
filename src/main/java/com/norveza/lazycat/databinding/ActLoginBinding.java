/*
 * Declares the act_login views as public final fields and provides the static entry points that
 * inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_login, which return the generated
 * subclass that has filled in these fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Views of R.layout.act_login. protocolCheck is a CheckBox, because its checked state is read
 * and it also shows the protocol links as text.
 */
public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView loginByEmail;

  @NonNull
  public final TextView loginByQQ;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final CheckBox protocolCheck;

  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView loginByEmail, TextView loginByQQ, TextView loginByWechat,
      CheckBox protocolCheck) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loginByEmail = loginByEmail;
    this.loginByQQ = loginByQQ;
    this.loginByWechat = loginByWechat;
    this.protocolCheck = protocolCheck;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  public static ActLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_login; the result is cast to this type.
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }
}
