/*
 * Binds the dlg_done_tomato_time layout, which holds six TextViews, one ImageView and two
 * LinearLayout containers. The TextView names suggest rest, share, back-to-home and count
 * displays, but the binding only stores references and sets no text or listeners. Instances come
 * from the inflate factories, which all use one layout id, or from bind on a root already inflated
 * from that layout. Every field is final and assigned once in the constructor.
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

public abstract class DlgDoneTomatoTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back2Home;

  @NonNull
  public final ImageView catTomato;

  /**
   * Because completeLayout and middleLayout are containers, changing the visibility of either one
   * affects all of its child views at once.
   */
  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView skipRest;

  @NonNull
  public final TextView startRest;

  @NonNull
  public final TextView toShare;

  @NonNull
  public final TextView tomatoDone;

  @NonNull
  public final TextView workCount;

  /**
   * After the three base-class arguments, nine view arguments arrive in field declaration order.
   * Several of them share the TextView type, so a misordered argument would compile and bind the
   * wrong view.
   */
  protected DlgDoneTomatoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back2Home, ImageView catTomato, LinearLayout completeLayout,
      LinearLayout middleLayout, TextView skipRest, TextView startRest, TextView toShare,
      TextView tomatoDone, TextView workCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Home = back2Home;
    this.catTomato = catTomato;
    this.completeLayout = completeLayout;
    this.middleLayout = middleLayout;
    this.skipRest = skipRest;
    this.startRest = startRest;
    this.toShare = toShare;
    this.tomatoDone = tomatoDone;
    this.workCount = workCount;
  }

  @NonNull
  public static DlgDoneTomatoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The library default component is forwarded. A non-null root supplies layout params, and
    // attachToRoot decides whether the layout is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDoneTomatoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgDoneTomatoTimeBinding>inflateInternal(inflater, R.layout.dlg_done_tomato_time, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDoneTomatoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDoneTomatoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached for the caller to place.
    return ViewDataBinding.<DlgDoneTomatoTimeBinding>inflateInternal(inflater, R.layout.dlg_done_tomato_time, null, false, component);
  }

  public static DlgDoneTomatoTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDoneTomatoTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_done_tomato_time inflation for the cast to this type to
    // hold.
    return (DlgDoneTomatoTimeBinding)bind(component, view, R.layout.dlg_done_tomato_time);
  }
}
