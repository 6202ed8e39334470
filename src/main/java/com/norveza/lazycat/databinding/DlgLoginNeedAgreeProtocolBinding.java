/*
 * Typed holder for the login agree-protocol dialog. It keeps the dialog's agree, cancel and
 * protocolCheck text views and offers static factories that inflate the
 * dlg_login_need_agree_protocol layout or attach to a view already inflated from it. The short
 * overloads supply DataBindingUtil's default component and defer to the deprecated ones, which
 * call ViewDataBinding's inflateInternal or bind with this layout id.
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

public abstract class DlgLoginNeedAgreeProtocolBinding extends ViewDataBinding {
    @NonNull
    public final TextView agree;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView protocolCheck;

    /**
     * The fields are final, so the three views stay fixed for the life of the binding; the caller
     * must find them in the inflated tree before calling this.
     */
    protected DlgLoginNeedAgreeProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView agree, TextView cancel, TextView protocolCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.cancel = cancel;
        this.protocolCheck = protocolCheck;
    }

    @NonNull
    public static DlgLoginNeedAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same result as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgLoginNeedAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgLoginNeedAgreeProtocolBinding>inflateInternal(inflater, R.layout.dlg_login_need_agree_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static DlgLoginNeedAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgLoginNeedAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // No parent is given, so the caller adds the returned root to a window or container
        // itself.
        return ViewDataBinding.<DlgLoginNeedAgreeProtocolBinding>inflateInternal(inflater, R.layout.dlg_login_need_agree_protocol, null, false, component);
    }

    public static DlgLoginNeedAgreeProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgLoginNeedAgreeProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first here, matching the base helper's argument order, and the
        // returned binding is narrowed to this type.
        return (DlgLoginNeedAgreeProtocolBinding)bind(component, view, R.layout.dlg_login_need_agree_protocol);
    }
}
