/*
 * Gives typed access to five views of the frag_home layout: a back2Today TextView, a menu
 * ImageView, a Space used as menuAnchor, an XTabLayout, and a NoScrollViewPager. The inflate and
 * bind overloads choose a parent and a binding component and delegate to ViewDataBinding with
 * R.layout.frag_home. The returned concrete binding hands the located views to the protected
 * constructor, and after that they are read-only fields.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.NoScrollViewPager;

public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back2Today;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final Space menuAnchor;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The views arrive in parameter order from the subclass. Each has a distinct type here, so a
   * mismatch would surface as a failed cast rather than a silent swap.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back2Today, ImageView menu, Space menuAnchor, XTabLayout tabLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Today = back2Today;
    this.menu = menu;
    this.menuAnchor = menuAnchor;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds to the frag_home layout id. The type argument gives the result its FragHomeBinding
    // type.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the returned view has no layout parameters until it gets a parent.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  public static FragHomeBinding bind(@NonNull View view) {
    // Takes an existing root view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a frag_home hierarchy, or the cast to FragHomeBinding fails.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }
}
