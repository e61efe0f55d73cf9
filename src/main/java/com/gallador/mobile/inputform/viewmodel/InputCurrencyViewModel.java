/*
 * Binds a currency InputElement to a text field. Getters expose its title, hint, type, text value,
 * required, error and enabled state, and setInputValue writes text back unchanged. textWatcher
 * keeps the required error in step with the text. focusChange records focus in isFocused, sets the
 * Done action on the last field, and swaps a stored "0" for an empty string during editing.
 * Element change and reset callbacks call notifyChange so bound views refresh.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;

public class InputCurrencyViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {


    private Fragment fragment;
    private InputElement element;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");
    /**
     * True when constructed as the last field; its keyboard action then becomes Done.
     */
    private boolean last;

    public InputCurrencyViewModel(Fragment fragment, InputElement element, boolean last) {
        this.fragment = fragment;
        this.element = element;
        this.last = last;

        this.element.setListener(this);
        this.element.setResetListener(this);
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public String getInputValue() {
        return element.getStringValue();
    }

    public void setInputValue(String val) {
        element.setValue(val);
    }

    public boolean getRequired() { return element.getRequired(); }

    public boolean getShowRequired() { return element.getShowRequired(); }

    public boolean getIsError() { return element.isError(); }

    public boolean isLast() { return last; }

    public boolean getEnabled() { return element.isEnabled(); }

    @BindingAdapter("textCurrencyChange")
    public static void setTextCurrencyChange(EditText editText, TextWatcher textWatcher) {
    }

    @BindingAdapter("focusCurrencyChange")
    public static void setFocusCurrencyChange(EditText editText, View.OnFocusChangeListener textWatcher) {
        editText.setOnFocusChangeListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Whitespace-only text counts as empty, so "  " marks a required field as in error.
            // Checking isError first skips setError when the state would not change.
            if (element.getRequired() && (charSequence == null || charSequence.toString().trim().equals(""))) {
                if (!element.isError()) {
                    element.setError(true);
                }
            } else {
                if (element.isError()) {
                    element.setError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            isFocused.set(b);
            // Applied on every focus change, since the view is only available here.
            if (last) {
                ((EditText) view).setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            // Show an empty field while editing and fall back to "0" when left empty
            if (b && element.getValue() != null && element.getValue().toString().equals("0")) {
                // A stored "0" becomes "" on focus, and an empty value becomes "0" again on blur.
                // Any other value, such as "1500", is left as typed.
                element.setValue("");
            } else if (!b && element.getValue() != null && element.getValue().toString().equals("")) {
                element.setValue("0");
            }
        }
    };

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // The focus listener does not turn a null value into "0"; it only replaces an empty
        // string.
        element.setValue(null);

        notifyChange();
    }
}
