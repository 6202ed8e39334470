/*
 * Typed holder for the new-version dialog. It holds a close ImageView and the version,
 * description, updateNow and noNewVersionHintMore text views. The static factories either inflate
 * dlg_new_version_hint or bind to a view already built from it. Each overload without a component
 * argument forwards DataBindingUtil's default component to a deprecated overload, which does the
 * work through ViewDataBinding's inflateInternal or bind.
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

public abstract class DlgNewVersionHintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView noNewVersionHintMore;
    @NonNull
    public final TextView updateNow;
    @NonNull
    public final TextView version;

    /**
     * close is the only ImageView; the other four arguments are TextViews. The order is fixed, so
     * a subclass passing its views positionally must match it exactly.
     */
    protected DlgNewVersionHintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
        TextView description, TextView noNewVersionHintMore, TextView updateNow, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.description = description;
        this.noNewVersionHintMore = noNewVersionHintMore;
        this.updateNow = updateNow;
        this.version = version;
    }

    @NonNull
    public static DlgNewVersionHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only uses root for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNewVersionHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgNewVersionHintBinding>inflateInternal(inflater, R.layout.dlg_new_version_hint, root, attachToRoot, component);
    }

    @NonNull
    public static DlgNewVersionHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNewVersionHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // This variant has no parent view at all, so the caller places the returned root itself.
        return ViewDataBinding.<DlgNewVersionHintBinding>inflateInternal(inflater, R.layout.dlg_new_version_hint, null, false, component);
    }

    public static DlgNewVersionHintBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating, and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgNewVersionHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed with view lets the base helper choose the matching binding; the
        // result is cast back to this type.
        return (DlgNewVersionHintBinding)bind(component, view, R.layout.dlg_new_version_hint);
    }
}
