/*
 * Declares the close ImageView and four TextViews of R.layout.dlg_contact_us2, plus factories that
 * inflate or look up a binding for that layout. Calls without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads do the work by layout id. A
 * subclass supplies the views once through the constructor.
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

/**
 * View holder for R.layout.dlg_contact_us2. The four account views are TextViews, since a
 * tap copies the text they show.
 */
public abstract class DlgContactUs2Binding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; it is non-null as long as the subclass passes the
   * view found for this id.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView redBook;

  @NonNull
  public final TextView redBook2;

  @NonNull
  public final TextView wechat;

  /**
   * Parameters follow alphabetical field order (close, qq, redBook, redBook2, wechat); the two
   * redBook entries are separate views and must not be swapped.
   */
  protected DlgContactUs2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView qq, TextView redBook, TextView redBook2, TextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.qq = qq;
    this.redBook = redBook;
    this.redBook2 = redBook2;
    this.wechat = wechat;
  }

  @NonNull
  public static DlgContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for this layout id and adds the root to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DlgContactUs2Binding>inflateInternal(inflater, R.layout.dlg_contact_us2, root, attachToRoot, component);
  }

  @NonNull
  public static DlgContactUs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving placement of the root to the caller.
    return ViewDataBinding.<DlgContactUs2Binding>inflateInternal(inflater, R.layout.dlg_contact_us2, null, false, component);
  }

  public static DlgContactUs2Binding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgContactUs2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works for a view inflated from R.layout.dlg_contact_us2.
    return (DlgContactUs2Binding)bind(component, view, R.layout.dlg_contact_us2);
  }
}
