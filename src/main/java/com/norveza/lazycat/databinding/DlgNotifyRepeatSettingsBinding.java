/*
 * Typed holder for the repeat-settings dialog. It exposes cancel and confirm text views, a
 * repeatType RadioGroup, eight repeat-choice RadioButtons and a customRepeatValue text view.
 * Static factories inflate dlg_notify_repeat_settings or bind to a view already built from it. The
 * overloads without a component argument fall back to DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding's inflateInternal or bind with
 * this layout id.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgNotifyRepeatSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    /**
     * Each RadioButton field is one repeat choice, and repeatType is the RadioGroup that the
     * layout declares alongside them.
     */
    @NonNull
    public final RadioButton customRepeat;
    @NonNull
    public final TextView customRepeatValue;
    @NonNull
    public final RadioButton everyDay;
    @NonNull
    public final RadioButton everyMonth;
    @NonNull
    public final RadioButton everyWeek;
    @NonNull
    public final RadioButton everyWorkDay;
    @NonNull
    public final RadioButton everyYear;
    @NonNull
    public final RadioButton legalWorkDay;
    @NonNull
    public final RadioButton noRepeat;
    @NonNull
    public final RadioGroup repeatType;

    /**
     * Twelve views come in, in a fixed order. Eight of them share the RadioButton type, so two
     * swapped RadioButton arguments would still compile but would wire each field to the wrong
     * button.
     */
    protected DlgNotifyRepeatSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView confirm, RadioButton customRepeat, TextView customRepeatValue,
        RadioButton everyDay, RadioButton everyMonth, RadioButton everyWeek, RadioButton everyWorkDay,
        RadioButton everyYear, RadioButton legalWorkDay, RadioButton noRepeat, RadioGroup repeatType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.customRepeat = customRepeat;
        this.customRepeatValue = customRepeatValue;
        this.everyDay = everyDay;
        this.everyMonth = everyMonth;
        this.everyWeek = everyWeek;
        this.everyWorkDay = everyWorkDay;
        this.everyYear = everyYear;
        this.legalWorkDay = legalWorkDay;
        this.noRepeat = noRepeat;
        this.repeatType = repeatType;
    }

    @NonNull
    public static DlgNotifyRepeatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is filled in, and the call goes to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNotifyRepeatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgNotifyRepeatSettingsBinding>inflateInternal(inflater, R.layout.dlg_notify_repeat_settings, root, attachToRoot, component);
    }

    @NonNull
    public static DlgNotifyRepeatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgNotifyRepeatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // The view is inflated without a parent and left unattached for the caller to place.
        return ViewDataBinding.<DlgNotifyRepeatSettingsBinding>inflateInternal(inflater, R.layout.dlg_notify_repeat_settings, null, false, component);
    }

    public static DlgNotifyRepeatSettingsBinding bind(@NonNull View view) {
        // Builds the holder around a view already inflated from dlg_notify_repeat_settings instead
        // of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgNotifyRepeatSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base helper which binding to construct, and the result is cast
        // to this type.
        return (DlgNotifyRepeatSettingsBinding)bind(component, view, R.layout.dlg_notify_repeat_settings);
    }
}
