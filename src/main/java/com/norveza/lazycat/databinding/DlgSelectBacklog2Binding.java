/*
 * Holds the tabLayout and viewPager of the dlg_select_backlog2 layout, typed as XTabLayout and
 * NoScrollViewPager so their own methods are usable without casts. inflate creates a new tree from
 * that layout and bind wraps one already inflated; each component-free overload passes
 * DataBindingUtil's default component to its @Deprecated counterpart, which calls ViewDataBinding
 * with the fixed layout id.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.NoScrollViewPager;

public abstract class DlgSelectBacklog2Binding extends ViewDataBinding {
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The concrete subclass locates both views and hands them in; because the fields are final,
   * pointing at a different view means creating a new binding.
   */
  protected DlgSelectBacklog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      XTabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DlgSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters when attachToRoot is false; when it is true, the new
    // tree is added to root as a child.
    return ViewDataBinding.<DlgSelectBacklog2Binding>inflateInternal(inflater, R.layout.dlg_select_backlog2, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectBacklog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgSelectBacklog2Binding>inflateInternal(inflater, R.layout.dlg_select_backlog2, null, false, component);
  }

  @NonNull
  public static DlgSelectBacklog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelectBacklog2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSelectBacklog2Binding)bind(component, view, R.layout.dlg_select_backlog2);
  }
}
