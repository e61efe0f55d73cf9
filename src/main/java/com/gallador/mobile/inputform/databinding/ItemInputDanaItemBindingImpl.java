/*
 * Keeps the two EditTexts of item_input_dana_item and an InputDanaItemViewModel in step in both
 * directions. Setting the view model, or a whole-object change on it, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags, reads the text, hints,
 * focus listener and isLast from the view model, and writes them to the views. In the other
 * direction, text watchers attached on the first pass push each user edit back through the view
 * model's setters. Every access to mDirtyFlags is synchronized on this binding.
 */
package com.gallador.mobile.inputform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;

public class ItemInputDanaItemBindingImpl extends ItemInputDanaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views kept by id alone, so mapBindings finds the views only
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tDanaDeskripsiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in tDanaDeskripsi. If no view model is set, the text is read
        // and then dropped, so edits made before setViewModel are not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.deskripsi
            //         is viewModel.setDeskripsi((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tDanaDeskripsi);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDeskripsi(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tDanaJumlahandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the description watcher but calls setJumlah. The value stays a String, so no
        // number is parsed here.
        @Override
        public void onChange() {
            // Inverse of viewModel.jumlah
            //         is viewModel.setJumlah((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tDanaJumlah);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setJumlah(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ItemInputDanaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the root LinearLayout, and 1 and 2 are
        // the two EditTexts, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInputDanaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0, which only ever holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the views are found, their tags are no longer needed; setRootTag then stores this
        // binding on root so a later bind on the same view can find it.
        this.tDanaDeskripsi.setTag(null);
        this.tDanaJumlah.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 on its own still passes the 0x3 mask in
                // executeBindings, so one invalidateAll both re-reads every view-model value and
                // attaches the watchers.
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
        // Only the viewModel id is handled; any other id returns false so the caller knows nothing
        // was applied, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, or drops it for null,
        // so later changes on the old object no longer dirty this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 re-reads the values but does not pass the 0x2 test, so the watchers from the
            // first pass are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; a notification for a single
        // property id returns false and leaves the views unchanged.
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String jumlahPrivJumlahHint = null;
        java.lang.String viewModelJumlah = null;
        String viewModelDeskripsi = null;
        java.lang.String viewModelDeskripsiPrivDeskripsiHint = null;
        android.view.View.OnFocusChangeListener viewModelFocusChangeCurrency = null;
        boolean viewModelIsLast = false;
        com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel viewModel = mViewModel;

        // 0x3 means either the view model changed or this is the first pass. With a null view
        // model the locals keep their defaults, so both fields get null text and hints, and isLast
        // is passed as false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.jumlahHint
                    jumlahPrivJumlahHint = viewModel.getJumlahHint();
                    // read viewModel.focusChangeCurrency
                    viewModelFocusChangeCurrency = viewModel.focusChangeCurrency;
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast();
                    // read viewModel.jumlah
                    viewModelJumlah = viewModel.getJumlah();
                    // read viewModel.deskripsi
                    viewModelDeskripsi = viewModel.getDeskripsi();
                    // read viewModel.deskripsiHint
                    viewModelDeskripsiPrivDeskripsiHint = viewModel.getDeskripsiHint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tDanaDeskripsi, viewModelDeskripsi);
            this.tDanaDeskripsi.setHint(viewModelDeskripsiPrivDeskripsiHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tDanaJumlah, viewModelJumlah);
            this.tDanaJumlah.setHint(jumlahPrivJumlahHint);
            // The focus listener and the isLast value go to static methods on the view-model
            // classes, which apply them to tDanaJumlah.
            com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel.setFocusCurrencyChange(this.tDanaJumlah, viewModelFocusChangeCurrency);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setImeOptions(this.tDanaJumlah, viewModelIsLast);
        }
        // Only the 0x2 bit from invalidateAll attaches the watchers. The null before, on and after
        // callbacks leave the inverse listener as the only hook.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tDanaDeskripsi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tDanaDeskripsiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tDanaJumlah, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tDanaJumlahandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
    //end
}
