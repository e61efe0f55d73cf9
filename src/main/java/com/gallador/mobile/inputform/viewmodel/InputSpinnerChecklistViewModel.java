/*
 * Drives a form field whose value is a list of checklist entries chosen in a dialog. It registers
 * itself on the InputElement as both change and reset listener, so updates and resets made
 * elsewhere refresh the bindings. getInputValue turns the stored list into sorted, comma-joined
 * text or falls back to the hint. onSpinnerClick shows a dialog backed by
 * DialogSpinnerChecklistViewModel and writes the result back to the element only when the positive
 * button is pressed.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.databinding.DialogInputSpinnerChecklistBinding;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.SpinnerChecklistItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InputSpinnerChecklistViewModel extends BaseObservable implements InputElementChangedListener,
        InputElementResetListener {


    /**
     * Fixed message exposed to the layout; nothing in this class changes it.
     */
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private Fragment fragment;
    private InputElement element;

    public InputSpinnerChecklistViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;

        // From here on, changes and resets of the element call back into onElementChanged and
        // onElementReset.
        this.element.setListener(this);
        this.element.setResetListener(this);

    }

    public String getInputValue() {
        String value = getInputHint();

        if (element.getValue() != null) {

            // Values that are not lists, and empty lists, fall through to the hint.
            if ((element.getValue() instanceof List)
                    &&
                    ((List) element.getValue()).size() > 0) {

                // Sorts the element's own list in place by text, so the stored order changes too.
                // Every entry needs non-null text, or compareTo throws.
                Collections.sort(((List) element.getValue()), new Comparator<SpinnerChecklistItem>() {
                    @Override
                    public int compare(SpinnerChecklistItem o1, SpinnerChecklistItem o2) {
                        return o1.getText().compareTo(o2.getText());
                    }
                });

                String temp = "";
                for (SpinnerChecklistItem item : ((List<SpinnerChecklistItem>) element.getValue())) {
                    temp += item.getText() + ", ";
                }
                // Drops the last separator. For entries A and B, temp is "A, B, " (length 6); trim
                // gives "A, B," and substring(0, 4) yields "A, B".
                value = temp.trim().substring(0, temp.length() - 2);
            }
        }

        return value;
    }

    public String getInputTitle() {
        return element.getTitleText() ;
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


        final DialogInputSpinnerChecklistBinding dialogSpinnerChecklistBinding = DialogInputSpinnerChecklistBinding
                .inflate(fragment.getActivity().getLayoutInflater());
        // The dialog view model receives the element's option lists and its current value cast to
        // List.
        dialogSpinnerChecklistBinding.setViewModel(
                new DialogSpinnerChecklistViewModel(fragment, getInputTitle(),
                        element.getLists(), (List) element.getValue()));

        builder.setView(dialogSpinnerChecklistBinding.getRoot());
        builder.setPositiveButton("Pilih", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Stores whatever the dialog reports and flags an error when that is null. The
                // negative button only closes the dialog and leaves the element as it was.
                element.setValue(dialogSpinnerChecklistBinding.getViewModel().getSelectedValue());
                element.setError(element.getValue() == null);
                dialog.cancel();
                notifyChange();
            }
        });
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onElementChanged() {

        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clearing the value makes getInputValue show the hint again.
        element.setValue(null);
        notifyChange();
    }
}
