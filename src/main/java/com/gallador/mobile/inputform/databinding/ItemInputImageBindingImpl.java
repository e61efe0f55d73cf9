/*
 * Keeps the item_input_image views in step with an InputImageViewModel through a 64-bit dirty
 * mask. setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears the mask under the object lock, reads only the values
 * whose bits are set, and pushes them into the views. Five observable slots, 0 to 4 (imageBitmap,
 * isMultipleInput, imagePath, isMultipleInputDesc and the view model itself), feed bits 0x1 to
 * 0x10, and bit 0x20 marks a full refresh. Clicks on ivRest come back through mCallback4 into
 * _internalCallbackOnClick, which asks the current view model for media.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;

public class ItemInputImageBindingImpl extends ItemInputImageBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings collects only the views that carry binding tags, with no
     * included layouts.
     */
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
    /**
     * bindings[1], the title text. Its visibility follows whether the trimmed inputTitle is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * bindings[2]. It is shown only when isMultipleInput reads false, and is drawn at half alpha
     * when the view model is not enabled.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and returns 6 views indexed by binding tag: 0 root layout, 1 title, 2
     * constraint layout, 3 ivRest, 4 listImages, 5 listImageDescs.
     */
    public ItemInputImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves observable slots 0 to 4, the same ids passed to
        // updateRegistration and matched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Binding tags are cleared once the views are found. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.ivRest.setTag(null);
        this.listImageDescs.setTag(null);
        this.listImages.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with 0x20, so the first pass refreshes every view and attaches the click listener
        // built just above with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every branch of executeBindings, because each mask tested
                // there (0x3f, 0x30, 0x35, 0x32, 0x38) contains it. Only the 0x20 test attaches
                // the click listener.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules the pass instead of running it at once, so several changes in a
        // row collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell the variable does
     * not belong to this layout. A value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputImageViewModel ViewModel) {
        // Slot 4 is re-pointed first, so the old view model stops notifying and the new one, or
        // none for null, starts. Bit 0x10 then makes the next pass re-read everything except the
        // click listener: 0x10 lies in masks 0x30, 0x35, 0x32 and 0x38 but not in 0x20.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a slot id to its handler. A true result makes the base class request a rebind,
        // while an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMultipleInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMultipleInputDesc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelImageBitmap, int fieldId) {
        // Only BR._all counts, which is the id ObservableField.set sends. For example,
        // imageBitmap.set(bmp) arrives here and sets 0x1; the next pass reruns the 0x35 branch, so
        // setImageBitmap gets the new bitmap.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultipleInput(androidx.databinding.ObservableBoolean ViewModelIsMultipleInput, int fieldId) {
        // Bit 0x2 selects the 0x32 branch, which swaps the visibility of listImages and
        // mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(androidx.databinding.ObservableField<java.lang.String> ViewModelImagePath, int fieldId) {
        // Bit 0x4 shares the 0x35 branch with the bitmap, so a new path also re-sends the current
        // bitmap.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultipleInputDesc(androidx.databinding.ObservableBoolean ViewModelIsMultipleInputDesc, int fieldId) {
        // Bit 0x8 reruns only the 0x38 branch, which sets listImageDescs visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputImageViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts. A change reported for a single property id
        // returns false and leaves the views unchanged, so title, adapters and isEnabled refresh
        // only through bit 0x10 or 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTitle = null;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelDescAdapter = null;
        android.graphics.Bitmap viewModelImageBitmap = null;
        int viewModelListImagesAndroidVisibility0Visibilit = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManagerDesc = null;
        // A local copy of mViewModel, so the whole pass reads from one instance.
        com.gallador.mobile.inputform.viewmodel.InputImageViewModel viewModel = mViewModel;
        boolean viewModelIsMultipleInput = false;
        int viewModelImageAdapterAndroidVisibleViewVISIBL = 0;
        boolean viewModelIsEnabled = false;
        java.lang.String viewModelInputTitleTrim = null;
        float viewModelIsEnabledIsEnabledJavaLangInteger0 = 0f;
        int viewModelInputTitleTrimLength = 0;
        boolean viewModelInputTitleTrimLengthJavaLangInteger0 = false;
        int viewModelInputTitleTrimLengthJavaLangInteger0Java = 0;
        int viewModelIsMultipleInputDescListImageDescsAndroidVisibilit = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelManager = null;
        boolean viewModelIsMultipleInputDesc = false;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelImageAdapter = null;
        java.lang.String viewModelImagePath = null;
        androidx.databinding.ObservableBoolean viewModelIsMultipleInputDescGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelImageBitmap1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImagePath1 = null;
        androidx.databinding.ObservableBoolean viewModelIsMultipleInput1 = null;

        // 0x3f covers bits 0x1 to 0x20, every tracked source. With none of them set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // These properties are read through plain getters, not observables, so they are read
            // only when the view model itself changed (0x10) or on a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model each local keeps its default: title null, adapters
                    // and layout managers null, and isEnabled false.
                    if (viewModel != null) {
                        // read viewModel.inputTitle
                        viewModelInputTitle = viewModel.getInputTitle();
                        // read viewModel.descAdapter
                        viewModelDescAdapter = viewModel.getDescAdapter();
                        // read viewModel.imageAdapter
                        viewModelImageAdapter = viewModel.getImageAdapter();
                        // read viewModel.layoutManager
                        viewModelManager = viewModel.getLayoutManager();
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.getIsEnabled();
                        // read viewModel.layoutManagerDesc
                        viewModelLayoutManagerDesc = viewModel.getLayoutManagerDesc();
                    }


                    // read viewModel.inputTitle.trim()
                    if(viewModelInputTitle != null) {
                        // Example: a title of two spaces trims to length 0, so the title view is
                        // GONE. The word Photo with spaces around it trims to length 5 and is
                        // VISIBLE. A null title also ends as GONE, because the length stays 0.
                        viewModelInputTitleTrim = viewModelInputTitle.trim();
                    }
                    if((dirtyFlags & 0x30L) != 0) {
                        if(viewModelIsEnabled) {
                                // read viewModel.isEnabled == true
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                // read viewModel.isEnabled == true
                                dirtyFlags |= 0x4000L;
                        }
                        // An enabled view model gives mboundView2 alpha 1.0f. A disabled one, or a
                        // null view model, gives 0.5f.
                        if(viewModelIsEnabled) {
                                // read viewModel.isEnabled == true ? 1.0f : 0.5f
                                viewModelIsEnabledIsEnabledJavaLangInteger0 = 1.0f;
                        }
                        else {
                                // read viewModel.isEnabled == true ? 1.0f : 0.5f
                                viewModelIsEnabledIsEnabledJavaLangInteger0 = 0.5f;
                        }
                    }


                    if (viewModelInputTitleTrim != null) {
                        // read viewModel.inputTitle.trim().length()
                        viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
                    }

                    // read (viewModel.inputTitle.trim().length()) > (0)
                    viewModelInputTitleTrimLengthJavaLangInteger0 = ((viewModelInputTitleTrimLength)>(0));
                    if((dirtyFlags & 0x30L) != 0) {
                        if(viewModelInputTitleTrimLengthJavaLangInteger0) {
                                // read (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                // read (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
                    viewModelInputTitleTrimLengthJavaLangInteger0Java = ((viewModelInputTitleTrimLengthJavaLangInteger0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x35 joins imageBitmap (0x1), imagePath (0x4), the view model (0x10) and full
            // refresh (0x20), because setImageBitmap takes the bitmap and the path together.
            if ((dirtyFlags & 0x35L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.imageBitmap
                        viewModelImageBitmap1 = viewModel.imageBitmap;
                        // read viewModel.imagePath
                        viewModelImagePath1 = viewModel.imagePath;
                    }
                    // Slots 0 and 2 are pointed at the current view model's fields, which drops
                    // the listeners on any previous fields. A null field clears its slot.
                    updateRegistration(0, viewModelImageBitmap1);
                    updateRegistration(2, viewModelImagePath1);


                    // A null field and a field holding null both reach setImageBitmap as null.
                    if (viewModelImageBitmap1 != null) {
                        // read viewModel.imageBitmap.get()
                        viewModelImageBitmap = viewModelImageBitmap1.get();
                    }
                    if (viewModelImagePath1 != null) {
                        // read viewModel.imagePath.get()
                        viewModelImagePath = viewModelImagePath1.get();
                    }
            }
            // 0x32 covers isMultipleInput (0x2) plus the view model and full refresh.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isMultipleInput
                        viewModelIsMultipleInput1 = viewModel.isMultipleInput;
                    }
                    updateRegistration(1, viewModelIsMultipleInput1);


                    if (viewModelIsMultipleInput1 != null) {
                        // read viewModel.isMultipleInput.get()
                        viewModelIsMultipleInput = viewModelIsMultipleInput1.get();
                    }


                    if((dirtyFlags & 0x32L) != 0) {
                        // True gives listImages VISIBLE and mboundView2 GONE, and false gives the
                        // reverse, so exactly one of the two is shown. A missing field reads as
                        // false.
                        if(viewModelIsMultipleInput) {
                                // read viewModel.isMultipleInput.get() ? View.GONE : View.VISIBLE
                                dirtyFlags |= 0x200L;
                                // read viewModel.isMultipleInput.get() ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                // read viewModel.isMultipleInput.get() ? View.GONE : View.VISIBLE
                                dirtyFlags |= 0x100L;
                                // read viewModel.isMultipleInput.get() ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read viewModel.isMultipleInput.get() ? View.GONE : View.VISIBLE
                    viewModelImageAdapterAndroidVisibleViewVISIBL = ((viewModelIsMultipleInput) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isMultipleInput.get() ? View.VISIBLE : View.GONE
                    viewModelListImagesAndroidVisibility0Visibilit = ((viewModelIsMultipleInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 covers isMultipleInputDesc (0x8) plus the view model and full refresh.
            // listImageDescs is VISIBLE only when the flag reads true, so a missing field hides
            // it.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isMultipleInputDesc
                        viewModelIsMultipleInputDescGet = viewModel.isMultipleInputDesc;
                    }
                    updateRegistration(3, viewModelIsMultipleInputDescGet);


                    if (viewModelIsMultipleInputDescGet != null) {
                        // read viewModel.isMultipleInputDesc.get()
                        viewModelIsMultipleInputDesc = viewModelIsMultipleInputDescGet.get();
                    }


                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsMultipleInputDesc) {
                                // read viewModel.isMultipleInputDesc.get() ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                // read viewModel.isMultipleInputDesc.get() ? View.VISIBLE : View.GONE
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.isMultipleInputDesc.get() ? View.VISIBLE : View.GONE
                    viewModelIsMultipleInputDescListImageDescsAndroidVisibilit = ((viewModelIsMultipleInputDesc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full refresh attaches the listener. setViewModel has no need to reattach it,
        // because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivRest.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Drawing is handed to the static InputImageViewModel.setImageBitmap. It gets ivRest
            // with both the bitmap and the path, and either may be null.
            com.gallador.mobile.inputform.viewmodel.InputImageViewModel.setImageBitmap(this.ivRest, viewModelImageBitmap, viewModelImagePath);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.listImageDescs.setVisibility(viewModelIsMultipleInputDescListImageDescsAndroidVisibilit);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.listImages.setVisibility(viewModelListImagesAndroidVisibility0Visibilit);
            // Both visibilities come from the single isMultipleInput value read above, so they
            // always stay opposite.
            this.mboundView2.setVisibility(viewModelImageAdapterAndroidVisibleViewVISIBL);
        }
        // Adapters, layout managers, title and alpha change only on 0x10 or 0x20, matching where
        // their values are read.
        if ((dirtyFlags & 0x30L) != 0) {

            this.listImageDescs.setAdapter(viewModelDescAdapter);
            this.listImageDescs.setLayoutManager(viewModelLayoutManagerDesc);
            this.listImages.setAdapter(viewModelImageAdapter);
            this.listImages.setLayoutManager(viewModelManager);
            // Title text goes through the static InputTextViewModel.setTextTitle. Its visibility
            // is then set from the trimmed-length check.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextTitle(this.mboundView1, viewModelInputTitle);
            this.mboundView1.setVisibility(viewModelInputTitleTrimLengthJavaLangInteger0Java);
            // View.setAlpha exists from API 11. Below that level mboundView2 keeps whatever alpha
            // it already had.
            if (getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(viewModelIsEnabledIsEnabledJavaLangInteger0);
            }
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached when ivRest is clicked, via mCallback4 with source id 1, which is not checked
        // here. mViewModel is read at click time, so the click goes to whichever view model is
        // current; with none set, nothing happens.
        com.gallador.mobile.inputform.viewmodel.InputImageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.getMedia();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageBitmap
        flag 1 (0x2L): viewModel.isMultipleInput
        flag 2 (0x4L): viewModel.imagePath
        flag 3 (0x8L): viewModel.isMultipleInputDesc
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isMultipleInput.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isMultipleInput.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.isMultipleInput.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isMultipleInput.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isMultipleInputDesc.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isMultipleInputDesc.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isEnabled
        flag 15 (0x8000L): viewModel.isEnabled
    flag mapping end*/
}
