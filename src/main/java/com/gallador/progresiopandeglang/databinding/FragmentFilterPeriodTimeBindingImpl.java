/*
 * Concrete binding for the view pager layout, with no variables and no observed fields. It finds
 * the pager by id, keeps the root RelativeLayout, and its rebind pass only clears the dirty flags,
 * so neither setVariable nor a rebind ever changes a view here.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.progresiopandeglang.R;

public class FragmentFilterPeriodTimeBindingImpl extends FragmentFilterPeriodTimeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager takes slot 1; the root takes slot 0, giving the 2-entry array passed to
        // mapBindings.
        sViewsWithIds.put(R.id.vpCustomFilterTime, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // State tracking: dirty flags
    private long mDirtyFlags = -1L;

    public FragmentFilterPeriodTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFilterPeriodTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.gallador.progresiopandeglang.common.customperiod.NonSwipeableViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; no view reads it, it just marks a pass as pending.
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
            // Returns true for any id and value without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is the whole pass; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
