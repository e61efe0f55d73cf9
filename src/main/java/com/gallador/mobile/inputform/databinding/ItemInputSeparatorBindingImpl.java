/*
 * Binds the separator row's four views to an InputSeparatorViewModel in one direction only, with
 * no inverse listeners. setViewModel, invalidateAll and whole-object notifications from the model
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads title, hint,
 * click listener and showDivider, and writes every view in one block. Bit 0x1 means the model
 * changed or notified, and 0x2 means a full invalidate. Either bit alone redoes everything because
 * both fall under the 0x3 mask.
 */
package com.gallador.mobile.inputform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

public class ItemInputSeparatorBindingImpl extends ItemInputSeparatorBinding  {

    /**
     * With no include or id-only tables, mapBindings fills its four slots from the layout's
     * binding markers.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Index 0 is the root LinearLayout, 1 the divider view, 2 the title TextView and 3 the hint
     * TextView.
     */
    public ItemInputSeparatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInputSeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable is watched: slot 0, the view model itself.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs before any view model exists, so the first pass hides title, hint and divider and
        // colours the hint black.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone already passes the 0x3 test that guards
                // all work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change from setViewModel, invalidateAll or onChangeViewModel has not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false. A wrong-typed object under BR.viewModel
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel viewModel) {
        // Moves the slot 0 listener to the new model, or drops it for null, so that model's
        // notifyChange reaches onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel ViewModel, int fieldId) {
        // Only notifyChange-style BR._all notifications mark the binding dirty. A single-property
        // notification causes no rebind.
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
            // Snapshotting and zeroing under the lock lets a change during this pass set a new bit
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelClickListenerJavaLangObjectNull = false;
        int viewModelShowDividerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputTitleTrim = null;
        com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel viewModel = mViewModel;
        java.lang.String viewModelInputHint = null;
        java.lang.String viewModelInputTitle = null;
        java.lang.String viewModelInputHintTrim = null;
        int idColorPrimaryDarkComponentColorBlack = 0;
        boolean viewModelShowDivider = false;
        int viewModelInputHintTrimLength = 0;
        int viewModelInputTitleTrimLength = 0;
        boolean viewModelInputHintTrimLength0 = false;
        boolean viewModelInputTitleTrimLength0 = false;
        int viewModelInputTitleTrimLengthViewVISIBLEViewGONE = 0;
        int viewModelInputHintLengthViewVISIBLEViewGONE = 0;

        // Either bit triggers a full re-read, since this binding tracks no separate observable
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputTitle
                    viewModelInputTitle = viewModel.getInputTitle();
                    // read viewModel.inputHint
                    viewModelInputHint = viewModel.getInputHint();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.showDivider
                    viewModelShowDivider = viewModel.getShowDivider();
                }


                // These bits only mark, in the local copy, which side of each condition was taken.
                // They never reach mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowDivider) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


            // Title and hint are trimmed only when non-null. A null value keeps its trimmed length
            // at 0 and its view GONE.
            if(viewModelInputTitle!=null) {
                // read viewModel.inputTitle.trim()
                viewModelInputTitleTrim = viewModelInputTitle.trim();
            }
            if(viewModelInputHint!=null) {
                // read viewModel.inputHint.trim()
                viewModelInputHintTrim = viewModelInputHint.trim();
            }
            // read viewModel.clickListener != null
            viewModelClickListenerJavaLangObjectNull = (viewModelClickListener) != (null);

                // showDivider alone decides the divider's visibility. A null view model gives
                // false and GONE.
                if (viewModelShowDivider) {
                    viewModelShowDividerViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelShowDividerViewVISIBLEViewGONE = View.GONE;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelClickListenerJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            if(viewModelInputTitleTrim != null) {
                // read viewModel.inputTitle.trim().length()
                viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
            }
            if(viewModelInputHintTrim != null) {
                // read viewModel.inputHint.trim().length()
                viewModelInputHintTrimLength = viewModelInputHintTrim.length();
            }
                // The hint is drawn in colorPrimaryDark when a click listener is present, else in
                // the platform black. The colour is resolved through mboundView3.
                if (viewModelClickListenerJavaLangObjectNull) {
                    idColorPrimaryDarkComponentColorBlack = getColorFromResource(mboundView3, R.color.colorPrimaryDark);
                }
                else {
                    idColorPrimaryDarkComponentColorBlack = getColorFromResource(mboundView3, android.R.color.black);
                }


            // read viewModel.inputTitle.trim().length() > 0
            viewModelInputTitleTrimLength0 = (viewModelInputTitleTrimLength) > (0);
            // read viewModel.inputHint.trim().length() > 0
            viewModelInputHintTrimLength0 = (viewModelInputHintTrimLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInputTitleTrimLength0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInputHintTrimLength0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: title "  Total " trims to length 5 and is VISIBLE, showing the
                // untrimmed text. A title of spaces trims to length 0 and is GONE.
                if (viewModelInputTitleTrimLength0) {
                    viewModelInputTitleTrimLengthViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelInputTitleTrimLengthViewVISIBLEViewGONE = View.GONE;
                }
                // The hint follows the same rule, so a blank hint hides mboundView3 whatever its
                // colour or listener.
                if (viewModelInputHintTrimLength0) {
                    viewModelInputHintLengthViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelInputHintLengthViewVISIBLEViewGONE = View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four outputs are written together from one read of the model, so colour, text
            // and visibility of the hint always agree.
            this.mboundView1.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputTitle);
            this.mboundView2.setVisibility(viewModelInputTitleTrimLengthViewVISIBLEViewGONE);
            this.mboundView3.setTextColor(idColorPrimaryDarkComponentColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInputHint);
            this.mboundView3.setVisibility(viewModelInputHintLengthViewVISIBLEViewGONE);
            // The listener is handed over even when null. The same null check decided the hint
            // colour above.
            com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel.setSeparatorClick(this.mboundView3, viewModelClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
