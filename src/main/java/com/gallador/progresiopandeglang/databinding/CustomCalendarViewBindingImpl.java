/*
 * Binds a layout to three variables: a Boolean isDate flag, an event listener and a CustomTimeVM
 * view model. The layout holds a calendar, a time picker, and editable date and time rows. Setters
 * and observable-field callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and updates only
 * the views whose bits are set. The view model's timeValue, dateValue and title observables are
 * registered as local fields 0 to 2, and clicks on the two edit rows return through
 * _internalCallbackOnClick to the listener.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.progresiopandeglang.R;

public class CustomCalendarViewBindingImpl extends CustomCalendarViewBinding implements com.gallador.progresiopandeglang.generated.callback.OnClickListener.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for views that get no bindings of their own; their slots 8 to 12 follow the
     * bound views held in slots 0 to 7 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.btn_getTime, 10);
        sViewsWithIds.put(R.id.calendar_view, 11);
        sViewsWithIds.put(R.id.time_picker_filter, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTimeValue;
    @NonNull
    private final android.widget.TextView tvDateValue;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mDateClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTimeClickListener;
    // State tracking: dirty flags
    private long mDirtyFlags = -1L;

    public CustomCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is one past the highest slot, 12, used in the id table and in the casts of
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, ids 0 to 2, that onFieldChange handles
        // and executeBindings registers.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.CalendarView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TimePicker) bindings[12]
            );
        // Each bound view's tag is cleared once its slot has been taken from the array, so the
        // views carry no leftover tag.
        this.clCalendar.setTag(null);
        this.clTimepicker.setTag(null);
        this.llEditDate.setTag(null);
        this.llEditTime.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTimeValue = (android.widget.TextView) bindings[4];
        this.tvTimeValue.setTag(null);
        this.tvDateValue = (android.widget.TextView) bindings[7];
        this.tvDateValue.setTag(null);
        this.textTitleTime.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mDateClickListener = new com.gallador.progresiopandeglang.generated.callback.OnClickListener(this, 2);
        mTimeClickListener = new com.gallador.progresiopandeglang.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit so the first pass fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is part of every mask tested in executeBindings,
                // so the next pass redoes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 3 and 1 map to isDate, listener and viewModel; any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setIsDate((Boolean) variable);
        }
        else if (3 == variableId) {
            setListener((com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView.EventListener) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.gallador.progresiopandeglang.common.customperiod.viewmodels.CustomTimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDate(@Nullable Boolean IsDate) {
        this.mIsDate = IsDate;
        synchronized(this) {
            // Bit 0x8 falls only in the 0x48 mask, so a flag change redoes the two visibilities
            // and skips the text reads.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers with id 4, the same id setVariable uses for this variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings; the listener is read at click
            // time in _internalCallbackOnClick, so storing it is all that is needed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gallador.progresiopandeglang.common.customperiod.viewmodels.CustomTimeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61, 0x62 and 0x64 masks, so a new view model re-registers all
            // three observables and refreshes all three texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 timeValue, 1 dateValue, 2
        // title; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeValue, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; only then is the
        // time text marked dirty, and returning true has a rebind requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 limits the next pass to the date text, through the 0x62 mask.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 limits the next pass to the title text, through the 0x64 mask.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        java.lang.Boolean isDate = mIsDate;
        com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView.EventListener listener = mListener;
        com.gallador.progresiopandeglang.common.customperiod.viewmodels.CustomTimeVM viewModel = mViewModel;
        // The default 0 equals View.VISIBLE, but both visibility values are only used inside the
        // 0x48 blocks where they are assigned.
        int viewModelViewShowFalseViewGONEViewVISIBLE = 0;
        int isDateViewShowFalseViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDateValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateValue = null;
        boolean isDateViewShowFalse = false;

        // Mask 0x48 is the isDate bit or the full-rebind bit.
        if ((dirtyFlags & 0x48L) != 0) {
            // read isDate

            if ((dirtyFlags & 0x48L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isDate)) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // safeUnbox turns a null isDate into false, so with no flag set the calendar is hidden
            // and the time picker shown.
            isDateViewShowFalse = androidx.databinding.ViewDataBinding.safeUnbox(isDate);
            // read isDate ? View.GONE : View.VISIBLE
            viewModelViewShowFalseViewGONEViewVISIBLE = ((isDateViewShowFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isDate ? View.VISIBLE : View.GONE
            isDateViewShowFalseViewVISIBLEViewGONE = ((isDateViewShowFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x67 covers any view model or observable change; each inner mask adds 0x20 and 0x40
        // to one field's own bit, so a title change alone (0x4) passes only 0x64.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeValue
                        viewModelTimeValue = viewModel.timeValue;
                    }
                    // Registering slot 0 with the current observable routes its later sets to
                    // onFieldChange(0); with a null view model, viewModelTimeValueGet stays null
                    // and null is passed to setText.
                    updateRegistration(0, viewModelTimeValue);


                    if (viewModelTimeValue != null) {
                        // read viewModel.timeValue.get()
                        viewModelTimeValueGet = viewModelTimeValue.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateValue
                        viewModelDateValue = viewModel.dateValue;
                    }
                    // Slot 1 tracks the date observable the same way, so a date set arrives as
                    // onFieldChange(1).
                    updateRegistration(1, viewModelDateValue);


                    if (viewModelDateValue != null) {
                        // read viewModel.dateValue.get()
                        viewModelDateValueGet = viewModelDateValue.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 2 tracks the title observable, matching case 2 in onFieldChange.
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The two containers always get opposite visibilities: isDate true shows the calendar
            // and hides the time picker, false does the reverse.
            this.clCalendar.setVisibility(isDateViewShowFalseViewVISIBLEViewGONE);
            this.clTimepicker.setVisibility(viewModelViewShowFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind because they are fixed objects built
            // once in the constructor.
            this.llEditDate.setOnClickListener(mDateClickListener);
            this.llEditTime.setOnClickListener(mTimeClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, viewModelTimeValueGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateValue, viewModelDateValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleTime, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the date and the time row switch the view
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // isDate
        java.lang.Boolean isDate = mIsDate;
        // listener
        com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView.EventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set the click does nothing; otherwise isDate is passed as it stands,
        // which can be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onDatetimeViewSwitch(isDate);
        }
    }
}
