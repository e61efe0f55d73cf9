/*
 * Draws an InputDateViewModel onto item_input_date: title, hint, enabled state, error background
 * and visibility, plus the date text held in the view model's tanggal ObservableField. Two
 * observable slots feed mDirtyFlags: slot 0 watches tanggal and slot 1 watches the view model.
 * executeBindings takes the flags, works out visibility, background and alpha, and writes only the
 * view groups whose bits are set. Taps on mboundView3 or tDate reach _internalCallbackOnClick,
 * which calls the view model's getDate. No text flows back from the views into the view model
 * here.
 */
package com.gallador.mobile.inputform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

public class ItemInputDateBindingImpl extends ItemInputDateBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemInputDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: 0 is the root RelativeLayout, 1 and 3 are LinearLayouts, 2 is the
        // title TextView, 4 is the ImageView and 5 is tDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the tanggal field, 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the two listeners apart. In
        // executeBindings, mCallback21 (id 1) goes on mboundView3 and mCallback22 (id 2) goes on
        // tDate.
        mCallback22 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7, 0x6 and 0x4 masks alike, so one invalidateAll redoes every
                // view update and also attaches the click listeners.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputDateViewModel ViewModel) {
        // Moves the slot-1 observer to the new view model; slot 0 is pointed at the new tanggal
        // field during the next executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 and 0x6 masks but not 0x4, so the click listeners are not
            // attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Unchecked cast; slot 0 only ever holds the tanggal field that executeBindings
                // registers.
                return onChangeViewModelTanggal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputDateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTanggal(androidx.databinding.ObservableField<java.lang.String> ViewModelTanggal, int fieldId) {
        // ObservableField.set reports its change as BR._all, so setting tanggal sets 0x1. That bit
        // passes 0x7 but not 0x6, so the next pass rewrites only the date text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputDateViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets 0x2; a single-property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a change made during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputHint = null;
        float viewModelEnabledAlpha = 0f;
        android.graphics.drawable.Drawable viewModelIsErrorBackground = null;
        int viewModelVisibleVisibility = 0;
        int viewModelInputTitleVisibility = 0;
        java.lang.String viewModelInputTitle = null;
        boolean viewModelEnabled = false;
        com.gallador.mobile.inputform.viewmodel.InputDateViewModel viewModel = mViewModel;
        java.lang.String viewModelTanggal = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The view-model properties are read only when the view model changed or on the
                // first pass (bit 0x2 or 0x4).
                if ((dirtyFlags & 0x6L) != 0) {
                    boolean viewModelVisible = false;
                    boolean viewModelIsError = false;
                    if (viewModel != null) {
                        // read viewModel.inputTitle
                        viewModelInputTitle = viewModel.getInputTitle();
                        // read viewModel.visible
                        viewModelVisible = viewModel.isVisible();
                        // read viewModel.inputHint
                        viewModelInputHint = viewModel.getInputHint();
                        // read viewModel.isError
                        viewModelIsError = viewModel.getIsError();
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (viewModelVisible) ? 0x100L : 0x80L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (viewModelIsError) ? 0x400L : 0x200L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= (viewModelEnabled) ? 0x40L : 0x20L;
                    }

                    // read viewModel.inputTitle.trim()
                    java.lang.String viewModelInputTitleTrim = null;
                    // Trimming means a title of only spaces, such as "  ", has length 0 and hides
                    // the title view, just like a null title.
                    if (viewModelInputTitle != null) {
                        viewModelInputTitleTrim = viewModelInputTitle.trim();
                    }

                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleVisibility = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isError ? bg_input_error : bg_input_normal
                    viewModelIsErrorBackground = ((viewModelIsError) ? (getDrawableFromResource(mboundView3, R.drawable.bg_input_error)) : (getDrawableFromResource(mboundView3, R.drawable.bg_input_normal)));
                    // read viewModel.enabled ? 1.0f : 0.5f
                    viewModelEnabledAlpha = ((viewModelEnabled) ? (1.0f) : (0.5f));

                    // read (viewModelInputTitle.trim().length()) > (0), an absent title counting as empty
                    boolean viewModelInputTitleTrimLengthGT0 = ((viewModelInputTitleTrim != null) ? viewModelInputTitleTrim.length() : 0) > (0);
                    if((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= (viewModelInputTitleTrimLengthGT0) ? 0x10L : 0x8L;
                    }

                    // read (viewModelInputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
                    viewModelInputTitleVisibility = ((viewModelInputTitleTrimLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }



                // This sits outside the 0x6 block, so a change to tanggal alone still re-reads the
                // field.
                androidx.databinding.ObservableField<java.lang.String> viewModelTanggal1 = null;


                if (viewModel != null) {
                    // read viewModel.tanggal
                    viewModelTanggal1 = viewModel.tanggal;
                }
                // Registers slot 0 on the current tanggal field on each pass, or clears it when
                // there is no view model or no field. After a new view model is set, slot 0
                // therefore watches that model's field instead of the old one.
                updateRegistration(0, viewModelTanggal1);


                if (viewModelTanggal1 != null) {
                    // read viewModel.tanggal.get()
                    viewModelTanggal = viewModelTanggal1.get();
                }
        }
        // With no view model, visible false gives GONE, isError false gives bg_input_normal, and
        // enabled false gives alpha 0.5 and a disabled tDate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(viewModelVisibleVisibility);
            com.gallador.mobile.inputform.viewmodel.InputMapsViewModel.setMapTitle(this.mboundView2, viewModelInputTitle);
            this.mboundView2.setVisibility(viewModelInputTitleVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelIsErrorBackground);
            this.tDate.setHint(viewModelInputHint);
            this.tDate.setEnabled(viewModelEnabled);
            // View.setAlpha exists from API 11, so older devices keep the ImageView at its default
            // opacity.
            if(getBuildSdkInt() >= 11) {
                this.mboundView4.setAlpha(viewModelEnabledAlpha);
            }
        }
        // Click listeners go on only with the 0x4 bit, which invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback21);
            this.tDate.setOnClickListener(mCallback22);
        }
        // With a null view model or a null tanggal value, null is passed and the date field is
        // left empty.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tDate, viewModelTanggal);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids end in the same getDate call, so a tap on the container and a tap on
        // tDate behave alike; with no view model, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.gallador.mobile.inputform.viewmodel.InputDateViewModel viewModel_1 = mViewModel;
                if (viewModel_1 != null) {

                    // viewModel.getDate()
                    viewModel_1.getDate();
                }
                break;
            }
            case 2: {
                // viewModel
                com.gallador.mobile.inputform.viewmodel.InputDateViewModel viewModel = mViewModel;
                if (viewModel != null) {

                    // viewModel.getDate()
                    viewModel.getDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tanggal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.inputTitle.trim().length() > 0 ? true : false
        flag 4 (0x10L): viewModel.inputTitle.trim().length() > 0 ? true : false
        flag 5 (0x20L): viewModel.enabled ? true : false
        flag 6 (0x40L): viewModel.enabled ? true : false
        flag 7 (0x80L): viewModel.visible ? true : false
        flag 8 (0x100L): viewModel.visible ? true : false
        flag 9 (0x200L): viewModel.isError ? true : false
        flag 10 (0x400L): viewModel.isError ? true : false
    flag mapping end*/
    //end
}
