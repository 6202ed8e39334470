/*
 * Typed holder for the VIP-success dialog, which exposes only a title text view and a commit text
 * view. Static factories either inflate dlg_open_vip_success or attach to a view that already
 * holds it. The short overloads supply DataBindingUtil's default component and defer to the
 * deprecated overloads, which do the inflating or binding through ViewDataBinding.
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

public abstract class DlgOpenVipSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView commit;
    @NonNull
    public final TextView title;

    /**
     * commit comes before title, and a subclass must pass the two views in that order because both
     * have the same type.
     */
    protected DlgOpenVipSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commit,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.title = title;
    }

    @NonNull
    public static DlgOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null only when attachToRoot is false, because attaching needs a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgOpenVipSuccessBinding>inflateInternal(inflater, R.layout.dlg_open_vip_success, root, attachToRoot, component);
    }

    @NonNull
    public static DlgOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgOpenVipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // With no parent, the inflated root's layout_ attributes are not applied until the caller
        // adds it somewhere.
        return ViewDataBinding.<DlgOpenVipSuccessBinding>inflateInternal(inflater, R.layout.dlg_open_vip_success, null, false, component);
    }

    public static DlgOpenVipSuccessBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgOpenVipSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first, matching the base helper's signature, and the returned binding
        // is cast to this type.
        return (DlgOpenVipSuccessBinding)bind(component, view, R.layout.dlg_open_vip_success);
    }
}
