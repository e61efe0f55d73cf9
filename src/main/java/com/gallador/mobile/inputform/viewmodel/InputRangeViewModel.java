/*
 * Lets the user enter a numeric range as separate minimum and maximum texts and keeps the
 * element's value in step with them. Each setter stores its raw text, reparses both sides through
 * parseBound, and sets a RangeValue only when both bounds parse, otherwise null. setupRange seeds
 * the texts from the element's existing range at construction and on reset. The shared text
 * watcher raises or clears the required error, and the focus listener tracks focus for the layout.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.RangeValue;

public class InputRangeViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;

    /**
     * Raw texts of both fields as typed; they may hold dots or other characters that parseBound
     * handles.
     */
    private String minValStr, maxValStr;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    /**
     * When true, the max field switches the keyboard action to done on gaining focus.
     */
    private boolean last;

    public InputRangeViewModel(Fragment fragment, InputElement element, boolean last) {
        this.fragment = fragment;
        this.element = element;
        this.last = last;
        this.element.setListener(this);
        this.element.setResetListener(this);
        // Runs after the listeners are registered so the first binding already sees any preset
        // range.
        setupRange();
    }

    public void setupRange() {
        minValStr = null;
        maxValStr = null;

        if (element.getRangeValue() != null) {

            if (element.getRangeValue().getMinValue() != null) {
                minValStr = String.valueOf(element.getRangeValue().getMinValue());
            }

            if (element.getRangeValue().getMaxValue() != null) {
                maxValStr = String.valueOf(element.getRangeValue().getMaxValue());
            }
        }
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    /**
     * The hint is split at commas and used only when there are exactly two parts, so "From,To"
     * gives "From" here and "To" in getMaxHint; anything else falls back to the default text.
     */
    public String getMinHint() {
        return (element.getHintText() != null && element.getHintText().split(",").length == 2) ? element.getHintText().split(",")[0] : "Minimum";
    }

    public String getMaxHint() {
        return (element.getHintText() != null && element.getHintText().split(",").length == 2) ? element.getHintText().split(",")[1] : "Maksimum";
    }

    public String getMinValue() {
        return minValStr;
    }

    public void setMinValue(String value) {

        this.minValStr = value;

        Long finalMinVal = null;
        Long finalMaxVal = null;

        // Dots are removed as thousands separators, so "1.500.000" parses as 1500000. Any other
        // non-digit leaves that bound empty.
        if (value != null && value.trim().length() > 0)
            finalMinVal = parseBound(value);

        if (getMaxValue() != null && getMaxValue().trim().length() > 0)
            finalMaxVal = parseBound(getMaxValue());

        if (finalMinVal != null && finalMaxVal != null) {
            element.setValue(new RangeValue(finalMinVal, finalMaxVal));
        } else {
            element.setValue(null);
        }
    }

    public String getMaxValue() {
        return maxValStr;
    }

    /**
     * Mirrors setMinValue with the sides swapped; clearing either field sets the element's value
     * to null.
     */
    public void setMaxValue(String value) {

        this.maxValStr = value;

        Long finalMinVal = null;
        Long finalMaxVal = null;

        if (getMinValue() != null && getMinValue().trim().length() > 0)
            finalMinVal = parseBound(getMinValue());

        if (value != null && value.trim().length() > 0)
            finalMaxVal = parseBound(value);

        if (finalMinVal != null && finalMaxVal != null) {
            element.setValue(new RangeValue(finalMinVal, finalMaxVal));
        } else {
            element.setValue(null);
        }
    }

    /**
     * Returns null for anything Long.parseLong rejects once dots are removed, including commas,
     * spaces and numbers beyond the long range; a leading minus sign is accepted.
     */
    private Long parseBound(String text) {
        try {
            return Long.parseLong(text.replace(".", ""));
        } catch (NumberFormatException e) {
            return null;
        }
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

    public boolean isLast() {
        return last;
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        element.setValue(null);
        // The texts are reread from getRangeValue, so they come back empty only if the element no
        // longer holds a range.
        setupRange();
        notifyChange();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // One watcher serves both fields, so the error reflects whichever field changed last;
        // errorText is set back to the required message in case it was changed elsewhere.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (element.getRequired() && (s == null || s.toString().trim().equals(""))) {
                if (!element.isError()) {
                    element.setError(true);
                }

                if (!errorText.get().equals("Harus diisi")) {
                    errorText.set("Harus diisi");
                }

            } else {
                if (element.isError()) {
                    element.setError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // isFocused is shared by both fields, so it follows whichever one last gained or lost
            // focus.
            isFocused.set(hasFocus);

            // The max field of the last element closes the keyboard
            if (last && v.getTag() != null && v.getTag().equals("max")) {
                ((EditText) v).setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    };
}
