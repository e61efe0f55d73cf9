/*
 * Drives a form field whose value is chosen from a grid of icon cells shown in a full-width
 * dialog. It listens to its InputElement for changes and resets and shows either the chosen item's
 * text or the hint. The title string carries HTML markup for the required mark and the error note.
 * Tapping a cell in the dialog stores the item on the element, refreshes the bindings and closes
 * the dialog in one step.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.databinding.DialogInputSpinnerGridBinding;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;

public class InputSpinnerGridViewModel  extends BaseObservable implements InputElementChangedListener,
        InputElementResetListener {


    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private Fragment fragment;
    private InputElement element;

    public InputSpinnerGridViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;

        this.element.setListener(this);
        this.element.setResetListener(this);

    }

    public String getInputValue() {
        // The null check is made on getValue, but the text shown comes from getSpinnerGridValue.
        return (element.getValue() != null) ?
                element.getSpinnerGridValue().getText() :
                getInputHint();
    }

    public String getInputTitle() {
        // Appends HTML markup: a red asterisk when the field is required and a small red note when
        // it is in error. Both parts are empty strings otherwise.
        return element.getTitleText() +
                ((element.getRequired()) ? " &nbsp;<font color='#FF6D74'>*</font>" : "") +
                ((element.isError()) ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public boolean getRequired() {
        return element.getRequired();
    }

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public void onSpinnerClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

        final DialogInputSpinnerGridBinding dialogSpinnerGridBinding = DialogInputSpinnerGridBinding
                .inflate(fragment.getActivity().getLayoutInflater());
        dialogSpinnerGridBinding.setViewModel(
                new DialogSpinnerGridViewModel(fragment, element.getTitleText(), element.getLists(),
                        element.getValue()));

        builder.setView(dialogSpinnerGridBinding.getRoot());

        final AlertDialog dialog = builder.create();
        // The listener is set before the dialog is shown, so the first tap on a cell is the
        // choice; there is no confirm button.
        dialogSpinnerGridBinding.getViewModel().setSpinnerPopupListener(new SpinnerPopupListener() {
            @Override
            public void onItemSelected(Object isi) {
                element.setValue(isi);
                notifyChange();

                dialog.cancel();
            }
        });
        dialog.show();
        // Resizing happens after show. The window's current attributes are copied so that only
        // width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clearing the value makes getInputValue fall back to the hint.
        element.setValue(null);
        notifyChange();
    }
}
