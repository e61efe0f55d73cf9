/*
 * Binds the item_input_image_desc_item layout to an InputImageDescItemViewModel in both
 * directions. executeBindings copies deskripsi, deskripsiHint and isLast into tInput when bit 0x1
 * (view model) or 0x2 (full refresh) is set. On a full refresh it also installs
 * tInputandroidTextAttrChanged as a text watcher. Each later edit in tInput runs that listener,
 * which reads the current text and passes it to the current view model's setDeskripsi. There is
 * only one observable slot, slot 0 for the view model itself, so its properties are re-read only
 * on setViewModel or a whole-object change.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;

public class ItemInputImageDescItemBindingImpl extends ItemInputImageDescItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deskripsi
            //         is viewModel.setDeskripsi((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tInput);
            // The view model is read at change time, so each edit goes to whichever one is
            // current. With none set, the edit stays only in the field.
            com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDeskripsi(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemInputImageDescItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views by binding tag: 0 the root layout and 1 tInput.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInputImageDescItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used by updateRegistration in setViewModel and matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this bit alone re-reads every value. It is also
                // the only bit that installs the text watcher.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel ViewModel) {
        // Slot 0 moves to the new view model first. Bit 0x1 then re-reads its values without
        // installing the watcher a second time.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts; a change reported for one property id is
        // ignored. So a deskripsi set from code shows in tInput only if the view model signals
        // BR._all or is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLast = false;
        java.lang.String viewModelDeskripsiHint = null;
        java.lang.String viewModelDeskripsi = null;
        com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {





                // A null view model leaves the text and hint null and isLast false.
                if (viewModel != null) {
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast();
                    // read viewModel.deskripsiHint
                    viewModelDeskripsiHint = viewModel.getDeskripsiHint();
                    // read viewModel.deskripsi
                    viewModelDeskripsi = viewModel.getDeskripsi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // Writing back a value that just came from the field therefore does not reset it or
            // restart the edit cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tInput, viewModelDeskripsi);
            this.tInput.setHint(viewModelDeskripsiHint);
            // tInput and isLast are handed to the static InputTextViewModel.setImeOptions.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setImeOptions(this.tInput, viewModelIsLast);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full refresh. The three null callbacks mean only
            // tInputandroidTextAttrChanged reacts, once per text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
