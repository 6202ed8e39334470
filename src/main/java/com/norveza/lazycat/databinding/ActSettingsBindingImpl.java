/*
 * Turns an inflated act_settings tree into an ActSettingsBinding. mapBindings fills a 17-slot
 * array using sViewsWithIds, and the private constructor casts the sixteen views with ids into the
 * base constructor and keeps the root in mboundView0. invalidateAll then leaves the binding dirty
 * so a first pass is scheduled. mDirtyFlags, read and written only inside synchronized blocks, is
 * the state the other methods share.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Binding for act_settings. The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class ActSettingsBindingImpl extends ActSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 16 in the order the ids are listed, with slot 0 being the root. The 17
        // below is that count plus one.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nicknameLayout, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.userId, 6);
        sViewsWithIds.put(R.id.copyUserId, 7);
        sViewsWithIds.put(R.id.wechatLayout, 8);
        sViewsWithIds.put(R.id.wechatBindStatus, 9);
        sViewsWithIds.put(R.id.qqLayout, 10);
        sViewsWithIds.put(R.id.qqBindStatus, 11);
        sViewsWithIds.put(R.id.notifyPermissionSwitch, 12);
        sViewsWithIds.put(R.id.deleteAccount, 13);
        sViewsWithIds.put(R.id.deleteAccountRemain, 14);
        sViewsWithIds.put(R.id.cancelDeleteAccount, 15);
        sViewsWithIds.put(R.id.logout, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActSettingsBinding's alphabetical parameters, so slots come out of
        // order: avatar gets slot 3, avatarLayout 2, back 1, and wechatLayout, the last argument,
        // slot 8. Every index here must match the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pass requested here replaces any other pending bits with just 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost. Java does
            // not guarantee that writes to a non-volatile long are atomic.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
