/*
 * Typed holder for the loading dialog layout. It keeps the layout's image and message views and
 * offers static factories that either inflate the dlg_loading resource or wrap a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which do the work through ViewDataBinding's inflateInternal and bind
 * helpers.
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

public abstract class DlgLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final TextView message;

    /**
     * The views arrive already located by the caller, and _localFieldCount tells the base class
     * how many observable fields it must track.
     */
    protected DlgLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loadingImage, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
        this.message = message;
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root, so root must then be
        // non-null; when it is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgLoadingBinding>inflateInternal(inflater, R.layout.dlg_loading, root, attachToRoot, component);
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root stands alone, and its layout_
        // attributes are not resolved against any parent.
        return ViewDataBinding.<DlgLoadingBinding>inflateInternal(inflater, R.layout.dlg_loading, null, false, component);
    }

    public static DlgLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base helper which binding to build for view, and the result is
        // cast to this type.
        return (DlgLoadingBinding)bind(component, view, R.layout.dlg_loading);
    }
}
