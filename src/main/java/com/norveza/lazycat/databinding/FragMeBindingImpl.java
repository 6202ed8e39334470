/*
 * Concrete binding for frag_me. mapBindings fills a twelve-slot array, with slot 0 for the root
 * LinearLayout and slots 1 to 11 for the ids in sViewsWithIds. The private constructor casts the
 * slots and passes them to FragMeBinding in its parameter order, which differs from the slot
 * order. Nothing is bound through expressions, so the dirty-flag methods only track whether a pass
 * is pending, and a pass just clears that state.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class FragMeBindingImpl extends FragMeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers follow this map, not the field order. For example, R.id.aboutUs is slot
        // 11 yet is passed first, and R.id.userLayout is slot 1 yet is passed eighth.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userLayout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.vip, 4);
        sViewsWithIds.put(R.id.vipExpire, 5);
        sViewsWithIds.put(R.id.openVip, 6);
        sViewsWithIds.put(R.id.appWidget, 7);
        sViewsWithIds.put(R.id.dataSync, 8);
        sViewsWithIds.put(R.id.contactUs, 9);
        sViewsWithIds.put(R.id.advice, 10);
        sViewsWithIds.put(R.id.aboutUs, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus eleven ids. A new id needs a larger count and a
        // matching cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used on the root. setRootTag then records this binding on
        // root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a pass, so hasPendingBindings is true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables with separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that the writers also hold.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
