/*
 * Binds a phone text field and a WhatsApp flag to a form element whose value is a PhoneValue, or
 * null when the number is blank. The text setter and the flag setter each build a new PhoneValue
 * that carries over the other's current value. A TextWatcher keeps the required-field error in
 * step with the typed text, and the focus listener gives the last field a Done keyboard action.
 * Change and reset notifications from the element refresh every binding.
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
import com.gallador.mobile.inputform.model.PhoneValue;

public class InputPhoneViewModel extends BaseObservable
        implements
        InputElementChangedListener,
        InputElementResetListener {

    /**
     * Set for the form's last input, so focusing it switches the keyboard action to Done.
     */
    private boolean last;
    private Fragment fragment;
    private InputElement element;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public InputPhoneViewModel(Fragment fragment, InputElement element, boolean last) {
        this.fragment = fragment;
        this.last = last;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);
    }

    public String getInputTitle(){
        return element.getTitleText();
    }

    public String getInputHint(){
        return element.getHintText();
    }

    public InputElementType getInputType(){
        return element.getInputType();
    }

    /**
     * Returns an empty string rather than null when there is no value, so the bound text view
     * shows nothing.
     */
    public String getInputValue(){
        return element.getPhoneValue() != null ? element.getPhoneValue().getPhone() : "";
    }

    /**
     * Blank or whitespace-only text clears the value, and with it the WhatsApp flag; otherwise the
     * current flag is carried into the new PhoneValue.
     */
    public void setInputValue(String value){
        if (value.trim().length() > 0){
            element.setValue(new PhoneValue(value, getIsWhatsapp()));
        } else {
            element.setValue(null);
        }
    }

    public boolean getIsWhatsapp(){
        return element.getPhoneValue() != null ? element.getPhoneValue().getIsWhatsapp() : false;
    }


    /**
     * The flag is stored only alongside a non-blank number; ticking it with no number leaves the
     * value null, so the tick is not kept.
     */
    public void setIsWhatsapp(boolean isWhatsapp){
        if (element.getPhoneValue() != null && element.getPhoneValue().getPhone() != null && element.getPhoneValue().getPhone().trim().length() > 0){
            element.setValue(new PhoneValue(getInputValue(), isWhatsapp));
        } else {
            element.setValue(null);
        }

    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only required fields get an error for blank text, and setError is called only when
            // the error state actually changes.
            if (element.getRequired() && (s == null || s.toString().trim().equals(""))) {
                if (!element.isError()){
                    element.setError(true);
                }
            } else {
                if(element.isError()){
                    element.setError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // isFocused follows both gaining and losing focus.
            isFocused.set(b);
            if (last){
                ((EditText) view).setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    };

    public boolean getRequired(){
        return element.getRequired();
    }

    public boolean getShowRequired(){
        return element.getShowRequired();
    }

    public boolean getIsError(){
        return element.isError();
    }

    public boolean getEnabled(){
        return element.isEnabled();
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clears the value and refreshes the bindings so the field empties.
        element.setValue(null);
        notifyChange();
    }

    public boolean isLast() {
        return last;
    }
}
