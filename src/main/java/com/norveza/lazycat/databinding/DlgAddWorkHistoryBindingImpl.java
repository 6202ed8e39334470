/*
 * Creates the binding for this dialog layout. The public constructor walks the inflated tree once
 * with mapBindings, which uses sViewsWithIds to fill a 17-slot array. The private constructor
 * hands those views to the superclass, tags the root and requests the first pass. With no
 * variables or observable fields, the only mutable state is mDirtyFlags: invalidateAll sets it to
 * 1 and schedules a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether
 * that clear has happened yet.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.lazycat.R;

/**
 * Binding for R.layout.dlg_add_work_history. The layout declares no variables, so a binding pass
 * only clears the dirty flag.
 */
public class DlgAddWorkHistoryBindingImpl extends DlgAddWorkHistoryBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 16; for example R.id.workDurationSeekBar lands in bindings[16],
        // which the constructor casts to SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.taskLayout, 3);
        sViewsWithIds.put(R.id.task, 4);
        sViewsWithIds.put(R.id.taskIndicator, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.dateIndicator, 8);
        sViewsWithIds.put(R.id.startTimeLayout, 9);
        sViewsWithIds.put(R.id.startTime, 10);
        sViewsWithIds.put(R.id.startTimeIndicator, 11);
        sViewsWithIds.put(R.id.endTimeLayout, 12);
        sViewsWithIds.put(R.id.endTime, 13);
        sViewsWithIds.put(R.id.endTimeIndicator, 14);
        sViewsWithIds.put(R.id.workDuration, 15);
        sViewsWithIds.put(R.id.workDurationSeekBar, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgAddWorkHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 id'd views, so the highest index used, 16,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DlgAddWorkHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views go in the superclass's parameter
        // order, not index order: the second argument is bindings[2] (confirm) and the third is
        // bindings[7] (date).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.SeekBar) bindings[16]
            );
        // bindings[0] is the root LinearLayout, found through its layout tag rather than an id;
        // clearing the tag removes that marker once it is bound.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last, after every view field is set, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses; while it is set, hasPendingBindings reports
                // true.
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a clear done on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, since there are no variables to hold them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to evaluate, so the
            // views keep whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
