/*
 * Exposes the act_main layout's views, including a NoScrollViewPager and the bottom LinearLayouts
 * and ImageViews, as typed fields on a ViewDataBinding. The inflate factories create a new tree
 * via ViewDataBinding.inflateInternal, and the bind factories wrap an existing tree via
 * ViewDataBinding's protected bind. In each pair, the overload without a component supplies
 * DataBindingUtil.getDefaultComponent and calls the other.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.NoScrollViewPager;

/**
 * Abstract type whose instances come only from the factories; the eight view fields are final and
 * set once.
 */
public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBacklog;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView me;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final ImageView stat;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ImageView work;

  /**
   * super must run first, passing the component, root view and observer-slot count to
   * ViewDataBinding; the eight views are stored after it.
   */
  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBacklog, LinearLayout bottomLayout, ImageView home, ImageView me,
      LinearLayout radioGroup, ImageView stat, NoScrollViewPager viewPager, ImageView work) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBacklog = addBacklog;
    this.bottomLayout = bottomLayout;
    this.home = home;
    this.me = me;
    this.radioGroup = radioGroup;
    this.stat = stat;
    this.viewPager = viewPager;
    this.work = work;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component now and hands it to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide placement: true adds the new view to root, false uses root only
    // for layout params, and null skips both.
    return (ActMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_main, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the tree detached, so the caller must add it to a parent or set it
    // as content.
    return (ActMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_main, null, false,
        component);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View view) {
    // Same as the component overload, using whichever default component is registered at call
    // time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // act_main's id selects which binding the library creates for the view; any other binding type
    // makes the cast throw.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
