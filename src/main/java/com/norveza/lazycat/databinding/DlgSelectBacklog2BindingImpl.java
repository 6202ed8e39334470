/*
 * Concrete binding for dlg_select_backlog2 that finds tabLayout and viewPager in the inflated tree
 * and passes them up to the parent. It has no variables or observed fields, so its rebind cycle
 * only sets and clears a dirty flag.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class DlgSelectBacklog2BindingImpl extends DlgSelectBacklog2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root FrameLayout takes slot 0 and the two ids take slots 1 and 2, hence the array
        // size 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DlgSelectBacklog2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgSelectBacklog2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.androidkun.xtablayout.XTabLayout) bindings[1]
            , (com.norveza.lazycat.widget.NoScrollViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and setRootTag then attaches this binding to root, so it can
        // be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0,
     * after which hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
