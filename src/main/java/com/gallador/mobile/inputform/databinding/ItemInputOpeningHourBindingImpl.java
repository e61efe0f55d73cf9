/*
 * Binds an InputOpeningHourViewModel to a layout holding a title TextView, a required-marker
 * TextView, an error TextView, the listDay RecyclerView and the addJamButton. Setting the view
 * model, or a change reported by its errorText field, sets bits in mDirtyFlags and calls
 * requestRebind, which has the data binding runtime run executeBindings later. That pass snapshots
 * and clears the flags, reads only the view model values the set bits call for, and pushes them
 * into the views. A click on addJamButton goes through a callback with source id 1 into
 * _internalCallbackOnClick, which calls tambahJam on the current view model if there is one.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;

public class ItemInputOpeningHourBindingImpl extends ItemInputOpeningHourBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone, so mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView requiredView;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView addJamButton;
    @Nullable
    private final android.view.View.OnClickListener addJamClickListener;

    /**
     * Bit 0x1 marks a view model change, 0x2 an errorText change, and 0x4 the first full pass that
     * also attaches the click listener. Bits from 0x8 up are only ever set on the local copy
     * inside executeBindings. The starting value -1 is replaced by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemInputOpeningHourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which are the indices the private constructor casts into
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputOpeningHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed slots: slot 0 holds the view model and slot 1
        // holds its errorText field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each mapped view's tag is cleared once its binding has been read from it.
        this.listDay.setTag(null);
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView =  (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.requiredView =  (android.widget.TextView) bindings[2];
        this.requiredView.setTag(null);
        this.mboundView3 =  (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.addJamButton =  (android.widget.TextView) bindings[5];
        this.addJamButton.setTag(null);
        // Stores this binding on the root view, so that looking up the binding from that view
        // later returns this instance.
        setRootTag(root);
        // There is only one click callback, so _internalCallbackOnClick ignores the source id 1
        // given here.
        this.addJamClickListener = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        // This runs last so that every view and the listener exist before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Invalidates any pending data-driven bindings from previous calls to {@link #setVariable(int, Object)}.
     * <p>
     * This is used by the runtime's mechanism to clean up internal states of the binding instance. DO NOT use
     * this to try to force the UI to update itself during unit testing. To write unit tests against
     * data-bound components, use {@link #executePendingBindings()} after changing variable values
     * (e.g. {@code binding.setVariable(index, "newValue"); binding.executePendingBindings();}).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 4 rather than OR-ing is still a full refresh, because every
                // mask tested in executeBindings (0x7, 0x5, 0x4) includes 0x4.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    /**
     * Checks whether there are pending data-driven bindings.
     *
     * @return true if pending data-driven bindings exist and false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Set the value of a data binding identified by the BR id. This may have no effect for
     * BR IDs for data bindings that are never null or values that are only read. If the id
     * is not recognized, nothing will occur.
     * @param variableId BR id of the variable to set.
     * @param variable The variable's new value. May be null.
     * @return {@code true} if the variable was recognized or {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only BR.viewModel is recognised; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            variableSet = true;
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model, so its later change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed. super.requestRebind
        // then schedules the update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. A notification
        // for one specific property returns false and does not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set of errorText reaches this branch
        // and sets bit 0x2.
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
        // The flags are copied and cleared under the lock, so any change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel viewModel = mViewModel;
        boolean viewModelIsError = false;
        java.lang.String viewModelInputTitleTrim = null;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        int viewModelInputTitleTrimLengthI = 0;
        java.lang.String viewModelInputTitle = null;
        int viewModelInputTitleTrimViewVISIBLEViewGONE = 0;
        boolean viewModelRequired = false;
        boolean viewModelShowRequired = false;
        java.lang.String viewModelErrorTextGet = null;
        com.gallador.mobile.inputform.adapter.InputOpeningHourAdapter viewModelAdapter = null;
        int viewModelShowRequiredViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        boolean viewModelInputTitleTrimBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // The view model getters are re-read only for a view model change (0x1) or a full
                // pass (0x4). A change to errorText alone (0x2) skips this block and also the view
                // updates that are gated on 0x5.
                if ((dirtyFlags & 0x5L) != 0) {
                        // With a null view model every local keeps its default: the adapter and
                        // title are null and both flags are false, so the title, the required
                        // marker and the error view all end up GONE.
                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // read viewModel.inputTitle
                            viewModelInputTitle = viewModel.getInputTitle();
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                            // read viewModel.isError
                            viewModelIsError = viewModel.getIsError();
                            // read viewModel.required
                            viewModelRequired = viewModel.getRequired();
                        }
                        // These extra bits only record which branch was taken. Of them, only 0x100
                        // (required is true) is read later, where it gates the read of
                        // showRequired.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelIsError) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelRequired) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // read viewModel.inputTitle.trim()
                        viewModelInputTitleTrim = ((viewModelInputTitle) != null) ? (viewModelInputTitle.trim()) : (null);
                        // read viewModel.isError ? View.VISIBLE : View.GONE
                        viewModelIsErrorViewVISIBLEViewGONE = ((viewModelIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.inputTitle.trim().length()
                        viewModelInputTitleTrimLengthI = ((viewModelInputTitleTrim) != null) ? (viewModelInputTitleTrim.length()) : (0);
                        // read viewModel.inputTitle.trim().length() > 0
                        viewModelInputTitleTrimBoolean = (viewModelInputTitleTrimLengthI) > (0);
                        if((dirtyFlags & 0x5L) != 0) {
                            if(viewModelInputTitleTrimBoolean) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        // read viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
                        viewModelInputTitleTrimViewVISIBLEViewGONE = ((viewModelInputTitleTrimBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // read viewModel.errorText
                viewModelErrorText = ((viewModel) != null) ? (viewModel.errorText) : (null);

                // Points slot 1 at whichever errorText instance the view model holds now, so that
                // later sets on it mark bit 0x2.
                updateRegistration(1, viewModelErrorText);


                if (viewModelErrorText != null) {
                    // read viewModel.errorText.get()
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
        }
        // showRequired is fetched only when required was true in this pass.
        if (((dirtyFlags & 0x100L) != 0)) {
                // read viewModel.showRequired
                viewModelShowRequired = ((viewModel) != null) ? (viewModel.getShowRequired()) : (false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The required marker is shown only when required and showRequired are both true.
                // For example, required true with showRequired true gives VISIBLE, while required
                // false gives GONE whatever getShowRequired would return.
                if(!viewModelRequired) {
                    viewModelShowRequired = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelShowRequired) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (viewModel.required && viewModel.showRequired) ? View.VISIBLE : View.GONE
            viewModelShowRequiredViewVISIBLEViewGONE = ((viewModelShowRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The adapter and layout manager are set together with the title and visibilities, and
        // only on bits 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.listDay.setAdapter(viewModelAdapter);
            this.listDay.setLayoutManager(viewModelLayoutManager);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelInputTitle);
            this.titleView.setVisibility(viewModelInputTitleTrimViewVISIBLEViewGONE);
            this.requiredView.setVisibility(viewModelShowRequiredViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
        }
        // When the view model is null this sets the error text to null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
        }
        // The listener is attached only on a full pass, which comes from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addJamButton.setOnClickListener(this.addJamClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A click is ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.tambahJam();
        }
    }
}
