/*
 * Typed holder for the notification-permission dialog. It exposes the title and content text views
 * and the cancel and open actions, and its static factories build the holder by inflating
 * dlg_need_notify_permission or by wrapping an existing view. The component-free overloads forward
 * DataBindingUtil's default component to the deprecated overloads, where ViewDataBinding does the
 * inflating or binding.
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

public abstract class DlgNeedNotifyPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView open;
    @NonNull
    public final TextView title;

    /**
     * The four views are stored as given and cannot be reassigned later, so a subclass must pass
     * them in this exact parameter order.
     */
    protected DlgNeedNotifyPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView content, TextView open, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.open = open;
        this.title = title;
    }

    @NonNull
    public static DlgNeedNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNeedNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout resource id fixed here ties every factory of this class to the same XML file.
        return ViewDataBinding.<DlgNeedNotifyPermissionBinding>inflateInternal(inflater, R.layout.dlg_need_notify_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DlgNeedNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNeedNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // This variant inflates detached from any parent, so attaching the returned root is left
        // to the caller.
        return ViewDataBinding.<DlgNeedNotifyPermissionBinding>inflateInternal(inflater, R.layout.dlg_need_notify_permission, null, false, component);
    }

    public static DlgNeedNotifyPermissionBinding bind(@NonNull View view) {
        // Wraps a view that was inflated from dlg_need_notify_permission elsewhere, instead of
        // inflating the layout again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgNeedNotifyPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlgNeedNotifyPermissionBinding)bind(component, view, R.layout.dlg_need_notify_permission);
    }
}
