package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Binding for item_home_today, with eleven views. checkLayout is a FrameLayout, and isDone and
 * startWork are images, while the rest are text views.
 */
public abstract class ItemHomeTodayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView estimatedTime;

  /**
   * isDone is an ImageView, not a checkbox, so any checked state is shown through its image.
   */
  @NonNull
  public final ImageView isDone;

  @NonNull
  public final TextView move2Today;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final ImageView startWork;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workCount;

  /**
   * The views are passed in alphabetical order. Adding or renaming an id in the layout changes
   * this constructor.
   */
  protected ItemHomeTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout checkLayout, TextView datetime, TextView description, TextView estimatedTime,
      ImageView isDone, TextView move2Today, TextView repeat, TextView setDate,
      ImageView startWork, TextView title, TextView workCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLayout = checkLayout;
    this.datetime = datetime;
    this.description = description;
    this.estimatedTime = estimatedTime;
    this.isDone = isDone;
    this.move2Today = move2Today;
    this.repeat = repeat;
    this.setDate = setDate;
    this.startWork = startWork;
    this.title = title;
    this.workCount = workCount;
  }

  @NonNull
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root the view has no parent layout params, and
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTodayBinding>inflateInternal(inflater, R.layout.item_home_today, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is detached and takes no layout params from a parent.
    return ViewDataBinding.<ItemHomeTodayBinding>inflateInternal(inflater, R.layout.item_home_today, null, false, component);
  }

  public static ItemHomeTodayBinding bind(@NonNull View view) {
    // view must be the root of an item_home_today layout, since the cast relies on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTodayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTodayBinding)bind(component, view, R.layout.item_home_today);
  }
}
