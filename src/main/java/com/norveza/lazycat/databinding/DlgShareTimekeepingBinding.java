/*
 * Holds the eight views of the dlg_share_timekeeping layout: a close ImageView, a FrameLayout
 * named postLayout, and TextViews for titles, counts, the date and the save and share actions.
 * DlgShareTimekeepingBindingImpl is a concrete subclass that finds these views and calls the
 * protected constructor. The inflate and bind overloads add DataBindingUtil's default component
 * where it is missing. They end in ViewDataBinding calls for R.layout.dlg_share_timekeeping.
 */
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

public abstract class DlgShareTimekeepingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView doneTomato;

  @NonNull
  public final FrameLayout postLayout;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView workCount;

  /**
   * Six of the eight parameters are TextViews, so their order (date, doneTomato, saveImage, share,
   * title1, workCount) decides which view each field receives.
   */
  protected DlgShareTimekeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView date, TextView doneTomato, FrameLayout postLayout,
      TextView saveImage, TextView share, TextView title1, TextView workCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.date = date;
    this.doneTomato = doneTomato;
    this.postLayout = postLayout;
    this.saveImage = saveImage;
    this.share = share;
    this.title1 = title1;
    this.workCount = workCount;
  }

  @NonNull
  public static DlgShareTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgShareTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root uses root just for layout parameters; true also
    // attaches the view.
    return ViewDataBinding.<DlgShareTimekeepingBinding>inflateInternal(inflater, R.layout.dlg_share_timekeeping, root, attachToRoot, component);
  }

  @NonNull
  public static DlgShareTimekeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgShareTimekeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the view detached with unresolved layout parameters.
    return ViewDataBinding.<DlgShareTimekeepingBinding>inflateInternal(inflater, R.layout.dlg_share_timekeeping, null, false, component);
  }

  public static DlgShareTimekeepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgShareTimekeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a dlg_share_timekeeping layout.
    return (DlgShareTimekeepingBinding)bind(component, view, R.layout.dlg_share_timekeeping);
  }
}
