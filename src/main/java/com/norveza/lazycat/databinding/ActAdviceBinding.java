/*
 * Wraps the act_advice layout in a ViewDataBinding that exposes its back button, commit text,
 * description input, limit text and image RecyclerView. Callers either inflate a new tree or bind
 * an existing one. Both routes pass a layout id and a component down to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * Instances are never built directly; the static factories return the binding the library creates
 * for act_advice.
 */
public abstract class ActAdviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView descriptionLimit;

  @NonNull
  public final RecyclerView imageList;

  /**
   * The superclass keeps the root view and uses _localFieldCount to size its observer storage. The
   * five views are then kept for the lifetime of the binding.
   */
  protected ActAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView commit, EditText description, TextView descriptionLimit,
      RecyclerView imageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.description = description;
    this.descriptionLimit = descriptionLimit;
    this.imageList = imageList;
  }

  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the current default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result depends on root and attachToRoot: true adds the new view to root, while false
    // only uses root for layout params.
    return (ActAdviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_advice, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above but with no root, so the view stays detached and has no
    // parent-derived params.
    return (ActAdviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_advice, null,
        false, component);
  }

  @NonNull
  public static ActAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the generic result ties this method to act_advice; a mismatched binding type throws
    // ClassCastException.
    return (ActAdviceBinding)bind(component, view, R.layout.act_advice);
  }
}
