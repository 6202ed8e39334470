/*
 * Maps the act_login_email layout onto fields for its back button, email and password inputs,
 * login text and protocol checkbox, through ViewDataBinding. Callers get a binding either by
 * inflating the layout anew or by binding an already inflated root view. Overloads lacking a
 * component take DataBindingUtil's default and delegate to those taking one.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * No public constructor; the static inflate and bind methods are the only way to obtain an
 * instance.
 */
public abstract class ActLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox protocolCheck;

  /**
   * ViewDataBinding receives the component, the root view and the local-field count it uses to
   * size observer slots; the five views follow as final fields.
   */
  protected ActLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText email, TextView login, EditText password,
      CheckBox protocolCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.email = email;
    this.login = login;
    this.password = password;
    this.protocolCheck = protocolCheck;
  }

  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root; when false, root only shapes layout
    // params.
    return (ActLoginEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_login_email,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view has no parent and no layout params taken from one.
    return (ActLoginEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_login_email,
        null, false, component);
  }

  @NonNull
  public static ActLoginEmailBinding bind(@NonNull View view) {
    // Binds using the current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the act_login_email id so the library creates the matching binding; the cast throws
    // if a different binding type comes back.
    return (ActLoginEmailBinding)bind(component, view, R.layout.act_login_email);
  }
}
