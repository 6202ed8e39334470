/*
 * Holds typed references to the views of the dlg_contact_us layout, a close ImageView and three
 * TextViews, so dialog code can reach them without looking each one up by id. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that one layout id. Both bind overloads
 * resolve a view already inflated from the same layout, so a returned instance matches that
 * layout's view set.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copyWechatCode;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView saveImage;

  /**
   * The base constructor takes the component, the layout root and the number of observable local
   * fields. The view references follow, and because they are final each is assigned once and never
   * replaced.
   */
  protected DlgContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView copyWechatCode, TextView description, TextView saveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.copyWechatCode = copyWechatCode;
    this.description = description;
    this.saveImage = saveImage;
  }

  @NonNull
  public static DlgContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgContactUsBinding>inflateInternal(inflater, R.layout.dlg_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static DlgContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied and nothing is
    // attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<DlgContactUsBinding>inflateInternal(inflater, R.layout.dlg_contact_us, null, false, component);
  }

  public static DlgContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dlg_contact_us layout.
    return (DlgContactUsBinding)bind(component, view, R.layout.dlg_contact_us);
  }
}
