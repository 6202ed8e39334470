package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Abstract base for act_app_widget_course. It exposes only one view, the non-null back image.
 */
public abstract class ActAppWidgetCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Super receives the root and the local field count before the single final field is assigned.
   */
  protected ActAppWidgetCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  @NonNull
  public static ActAppWidgetCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAppWidgetCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the returned binding belongs to another class.
    return (ActAppWidgetCourseBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.act_app_widget_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActAppWidgetCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAppWidgetCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches.
    return (ActAppWidgetCourseBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.act_app_widget_course, null, false, component);
  }

  @NonNull
  public static ActAppWidgetCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAppWidgetCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here names the layout the view must match.
    return (ActAppWidgetCourseBinding)bind(component, view, R.layout.act_app_widget_course);
  }
}
