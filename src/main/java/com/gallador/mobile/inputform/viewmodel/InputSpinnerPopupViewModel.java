/*
 * Drives a form field whose value is picked from a plain list in a dialog. It registers on its
 * InputElement for change and reset callbacks and shows either the element's string form or the
 * hint. It also builds a title string with HTML markup. onSpinnerClick opens a dialog backed by
 * DialogSpinnerPopupViewModel. Picking an entry stores it, clears any error flag, refreshes the
 * bindings and closes the dialog.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.AlertDialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.databinding.DialogInputSpinnerPopupBinding;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;

public class InputSpinnerPopupViewModel extends BaseObservable implements InputElementChangedListener,
        InputElementResetListener {


    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private Fragment fragment;
    private InputElement element;

    public InputSpinnerPopupViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;

        this.element.setListener(this);
        this.element.setResetListener(this);

    }

    public String getInputValue() {
        // An empty string value counts as unset, so the hint is shown instead.
        return (!element.getStringValue().equals("")) ?
                element.getStringValue() :
                getInputHint();
    }

    public String getInputTitle() {
        // Appends HTML markup: a red asterisk when the field is required and a small red note when
        // it is in error.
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

        final DialogInputSpinnerPopupBinding dialogSpinnerPopupBinding = DialogInputSpinnerPopupBinding
                .inflate(fragment.getActivity().getLayoutInflater());
        // The dialog title is getInputTitle, so it carries the same asterisk and error markup as
        // the field title.
        dialogSpinnerPopupBinding.setViewModel(
                new DialogSpinnerPopupViewModel(fragment, getInputTitle(),
                        element.getLists(), element.getValue()));

        builder.setView(dialogSpinnerPopupBinding.getRoot());

        final AlertDialog dialog = builder.create();
        dialogSpinnerPopupBinding.getViewModel().setSpinnerPopupListener(new SpinnerPopupListener() {
            @Override
            public void onItemSelected(Object isi) {
                element.setValue(isi);

                // A pick fills the field, so an earlier error is cleared before the refresh.
                if (element.isError())
                    element.setError(false);

                notifyChange();

                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onElementChanged() {

        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clearing the value makes getInputValue fall back to the hint, provided the element's
        // string form is then empty.
        element.setValue(null);
        notifyChange();
    }
}
