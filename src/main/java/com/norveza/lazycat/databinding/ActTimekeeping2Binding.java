/*
 * Gives typed access to the eleven id'd views of the act_timekeeping2 layout and offers static
 * factories that create or attach that layout. A concrete subclass finds each view and passes it
 * to the protected constructor, which stores it in a final public field. Every factory goes
 * through ViewDataBinding.inflateInternal or bind with the layout id fixed, so callers choose only
 * the parent, the attach mode and the component.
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
import com.norveza.lazycat.widget.CircleProgress;

/**
 * Views of R.layout.act_timekeeping2, a timer screen that no activity uses.
 */
public abstract class ActTimekeeping2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pauseLayout;

  @NonNull
  public final LinearLayout restLayout;

  @NonNull
  public final TextView resume;

  @NonNull
  public final LinearLayout startOrPause;

  @NonNull
  public final ImageView startOrPauseIcon;

  @NonNull
  public final TextView startOrPauseTitle;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView stopRest;

  @NonNull
  public final TextView time;

  /**
   * Typed as CircleProgress from the widget package, so the view at this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final CircleProgress timeProgress;

  @NonNull
  public final TextView todayFocusDuration;

  /**
   * Parameters follow field-name order, not layout order, and a subclass pairs views to names
   * purely by position. Since most of them take TextView or LinearLayout, swapping two of the same
   * type still compiles and wires the wrong view.
   */
  protected ActTimekeeping2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pauseLayout, LinearLayout restLayout, TextView resume, LinearLayout startOrPause,
      ImageView startOrPauseIcon, TextView startOrPauseTitle, TextView stop, TextView stopRest,
      TextView time, CircleProgress timeProgress, TextView todayFocusDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseLayout = pauseLayout;
    this.restLayout = restLayout;
    this.resume = resume;
    this.startOrPause = startOrPause;
    this.startOrPauseIcon = startOrPauseIcon;
    this.startOrPauseTitle = startOrPauseTitle;
    this.stop = stop;
    this.stopRest = stopRest;
    this.time = time;
    this.timeProgress = timeProgress;
    this.todayFocusDuration = todayFocusDuration;
  }

  @NonNull
  public static ActTimekeeping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTimekeeping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root lend layout parameters only; the caller then adds the returned
    // root view.
    return ViewDataBinding.<ActTimekeeping2Binding>inflateInternal(inflater, R.layout.act_timekeeping2, root, attachToRoot, component);
  }

  @NonNull
  public static ActTimekeeping2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTimekeeping2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so the new tree has default layout parameters until the
    // caller places it.
    return ViewDataBinding.<ActTimekeeping2Binding>inflateInternal(inflater, R.layout.act_timekeeping2, null, false, component);
  }

  public static ActTimekeeping2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActTimekeeping2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an act_timekeeping2 tree for the cast to succeed.
    return (ActTimekeeping2Binding)bind(component, view, R.layout.act_timekeeping2);
  }
}
