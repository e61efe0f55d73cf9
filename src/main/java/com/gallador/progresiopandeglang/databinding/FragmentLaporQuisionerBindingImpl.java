/*
 * Concrete binding for the four-image layout. mapBindings puts the images found by id in slots 1
 * to 4 and the root RelativeLayout in slot 0, and the superclass stores the images. There are no
 * variables and no observed fields, so executeBindings only clears the pending flags and a rebind
 * never changes these views.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.progresiopandeglang.R;

public class FragmentLaporQuisionerBindingImpl extends FragmentLaporQuisionerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bLapor, 1);
        sViewsWithIds.put(R.id.bQuisioner, 2);
        sViewsWithIds.put(R.id.bRealCount, 3);
        // Slots 1 to 4 must line up with the casts passed to super in the private constructor; the
        // map is static and shared by all instances.
        sViewsWithIds.put(R.id.ivStatusAkun, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // State tracking: dirty flags
    private long mDirtyFlags = -1L;

    public FragmentLaporQuisionerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root in slot 0 plus the four images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLaporQuisionerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as onFieldChange observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root's tag, then attaches this binding to the root view so it can be looked
        // up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it marks a pass as pending even though that pass
                // changes no view.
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
            // Every id is accepted and the value is dropped.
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
            // Taking and zeroing the flags under the lock is all the pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
