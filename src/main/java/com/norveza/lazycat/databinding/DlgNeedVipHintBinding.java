/*
 * Typed holder for the VIP-hint dialog, with title, content, cancel and openVip text views. The
 * static inflate overloads build it from dlg_need_vip_hint, and bind wraps a view that already
 * holds that layout. The overloads without a component pass DataBindingUtil's default component
 * down to the deprecated ones, and those call ViewDataBinding's inflateInternal or bind.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgNeedVipHintBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView openVip;
    @NonNull
    public final TextView title;

    /**
     * The base constructor runs first, with the binding component, root and observable-field
     * count; the four final view fields are then filled once from the arguments.
     */
    protected DlgNeedVipHintBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel,
        TextView content, TextView openVip, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.openVip = openVip;
        this.title = title;
    }

    @NonNull
    public static DlgNeedVipHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is used when the caller has none of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNeedVipHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgNeedVipHintBinding>inflateInternal(inflater, R.layout.dlg_need_vip_hint, root, attachToRoot, component);
    }

    @NonNull
    public static DlgNeedVipHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNeedVipHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Passing null and false means the view is inflated but not added to any parent.
        return ViewDataBinding.<DlgNeedVipHintBinding>inflateInternal(inflater, R.layout.dlg_need_vip_hint, null, false, component);
    }

    public static DlgNeedVipHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgNeedVipHintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from dlg_need_vip_hint, since that layout id is what
        // the base helper binds against.
        return (DlgNeedVipHintBinding)bind(component, view, R.layout.dlg_need_vip_hint);
    }
}
