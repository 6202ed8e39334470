/*
 * Holds the views of the finished-tomato dialog and passes them all to the superclass as typed
 * fields. They are TextViews for counts and actions, an ImageView and two nested LinearLayouts.
 * The public constructor has mapBindings collect ten slots, root first, and the private one casts
 * them, removes the root tag, registers itself on the root and raises the dirty flag. A binding
 * pass writes no view; executeBindings only clears that flag.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.lazycat.R;

/**
 * Binding for R.layout.dlg_done_tomato_time. The layout declares no variables, so a binding pass
 * only clears the dirty flag.
 */
public class DlgDoneTomatoTimeBindingImpl extends DlgDoneTomatoTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tomatoDone, 1);
        sViewsWithIds.put(R.id.workCount, 2);
        sViewsWithIds.put(R.id.catTomato, 3);
        sViewsWithIds.put(R.id.middleLayout, 4);
        sViewsWithIds.put(R.id.startRest, 5);
        sViewsWithIds.put(R.id.skipRest, 6);
        sViewsWithIds.put(R.id.completeLayout, 7);
        sViewsWithIds.put(R.id.toShare, 8);
        // back2Home takes slot 9, the highest, so mapBindings is given 10.
        sViewsWithIds.put(R.id.back2Home, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgDoneTomatoTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DlgDoneTomatoTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order 9, 3, 7, 4, 6, 5, 8, 1, 2. Slots 4 and 7 must be
        // LinearLayouts and slot 3 an ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones initial value with 0x1; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Clearing under the lock makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
