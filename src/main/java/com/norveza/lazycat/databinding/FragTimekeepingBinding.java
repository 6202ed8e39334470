/*
 * Holds final, typed references to the 20 views with ids in the frag_timekeeping layout. These
 * include nine ImageViews, five TextViews, two FrameLayouts, a GraduationSeekBar, a RoundRectView,
 * an XTabLayout and a LinearLayout. A subclass passes each view into the protected constructor.
 * The static inflate and bind factories resolve R.layout.frag_timekeeping through ViewDataBinding,
 * using the default component from DataBindingUtil when none is given.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.GraduationSeekBar;

public abstract class FragTimekeepingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animCat;

  @NonNull
  public final ImageView animCatTeaser;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final ImageView catTeaser;

  @NonNull
  public final FrameLayout floating;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView resumeOrPause;

  @NonNull
  public final FrameLayout runningLayout;

  @NonNull
  public final GraduationSeekBar seekBar;

  @NonNull
  public final TextView skipRest;

  @NonNull
  public final ImageView soundEnable;

  /**
   * start is typed as a RoundRectView rather than a button widget, so only View-level APIs are
   * available on it.
   */
  @NonNull
  public final RoundRectView start;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView time;

  @NonNull
  public final XTabLayout timekeepingOrder;

  @NonNull
  public final TextView todayWork;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final ImageView workHistory;

  /**
   * Parameters are in alphabetical field order. Nine share the ImageView type and five the
   * TextView type, so a swapped argument compiles but wires the wrong view to a field.
   */
  protected FragTimekeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animCat, ImageView animCatTeaser, ImageView catImage, ImageView catTeaser,
      FrameLayout floating, TextView hint, ImageView menu, ImageView resumeOrPause,
      FrameLayout runningLayout, GraduationSeekBar seekBar, TextView skipRest,
      ImageView soundEnable, RoundRectView start, ImageView stop, TextView task, TextView time,
      XTabLayout timekeepingOrder, TextView todayWork, LinearLayout topRightLayout,
      ImageView workHistory) {
    // The local field count goes straight to ViewDataBinding; FragTimekeepingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored exactly as given, with no null check.
    this.animCat = animCat;
    this.animCatTeaser = animCatTeaser;
    this.catImage = catImage;
    this.catTeaser = catTeaser;
    this.floating = floating;
    this.hint = hint;
    this.menu = menu;
    this.resumeOrPause = resumeOrPause;
    this.runningLayout = runningLayout;
    this.seekBar = seekBar;
    this.skipRest = skipRest;
    this.soundEnable = soundEnable;
    this.start = start;
    this.stop = stop;
    this.task = task;
    this.time = time;
    this.timekeepingOrder = timekeepingOrder;
    this.todayWork = todayWork;
    this.topRightLayout = topRightLayout;
    this.workHistory = workHistory;
  }

  @NonNull
  public static FragTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters; with true, the inflated
    // tree is added to it.
    return ViewDataBinding.<FragTimekeepingBinding>inflateInternal(inflater, R.layout.frag_timekeeping, root, attachToRoot, component);
  }

  @NonNull
  public static FragTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragTimekeepingBinding>inflateInternal(inflater, R.layout.frag_timekeeping, null, false, component);
  }

  public static FragTimekeepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTimekeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding registered for frag_timekeeping; the cast assumes the view was inflated
    // from that layout.
    return (FragTimekeepingBinding)bind(component, view, R.layout.frag_timekeeping);
  }
}
