/*
 * Holds typed references to the views of act_app_widget_home, a mix of ImageViews and
 * LinearLayouts, on top of ViewDataBinding. Two paths create a binding. inflate turns the layout
 * into a new view tree through ViewDataBinding.inflateInternal, and bind attaches to a tree that
 * is already inflated. Component-less overloads fill in DataBindingUtil.getDefaultComponent before
 * delegating.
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

/**
 * Being abstract, this type is reached only through the static factories below; its six fields
 * never change after construction.
 */
public abstract class ActAppWidgetHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView showCourse;

  @NonNull
  public final LinearLayout timekeeping;

  @NonNull
  public final LinearLayout todayTimekeeping;

  @NonNull
  public final LinearLayout todayTodo;

  @NonNull
  public final ImageView todayTodoWide;

  /**
   * Ordering matters only in that super runs first, as Java requires, handing the component, root
   * and local-field count to ViewDataBinding before the views are stored.
   */
  protected ActAppWidgetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView showCourse, LinearLayout timekeeping, LinearLayout todayTimekeeping,
      LinearLayout todayTodo, ImageView todayTodoWide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.showCourse = showCourse;
    this.timekeeping = timekeeping;
    this.todayTimekeeping = todayTimekeeping;
    this.todayTodo = todayTodo;
    this.todayTodoWide = todayTodoWide;
  }

  @NonNull
  public static ActAppWidgetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that all inflation for this layout goes through one place, the overload taking
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAppWidgetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout params; with a null root both are skipped.
    return (ActAppWidgetHomeBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.act_app_widget_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActAppWidgetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, routed through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAppWidgetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned tree has no parent until the caller adds it.
    return (ActAppWidgetHomeBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.act_app_widget_home, null, false, component);
  }

  @NonNull
  public static ActAppWidgetHomeBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at this moment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAppWidgetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given root view; the cast
    // requires that binding to be this type.
    return (ActAppWidgetHomeBinding)bind(component, view, R.layout.act_app_widget_home);
  }
}
