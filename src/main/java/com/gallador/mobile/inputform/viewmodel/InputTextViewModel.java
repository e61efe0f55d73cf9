/*
 * Connects a text InputElement to an EditText through data binding and validates the text as it is
 * typed. On each change, textWatcher checks, in order, required-but-blank, invalid email and
 * invalid website; it sets the element's error flag and picks the errorText message for the first
 * rule that fails, and clears the flag otherwise. getInputTitle builds an HTML title that the
 * textTitle adapter renders. focusChangeListener drives isFocused, which colours the title through
 * titleTextColor. Element change and reset callbacks call notifyChange so bound views refresh.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.util.FormUtil;

public class InputTextViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    /**
     * Mirrors the EditText's focus through focusChangeListener and feeds the titleTextColor
     * binding.
     */
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    /**
     * textWatcher replaces this with one of three messages, depending on which rule failed.
     */
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    private Fragment fragment;
    private InputElement element;
    /**
     * True for the form's final field; it makes the keyboard action Done.
     */
    private boolean last;

    public InputTextViewModel(Fragment fragment, InputElement element, boolean isLastElement) {
        this.fragment = fragment;
        this.element = element;
        this.last = isLastElement;
        this.element.setListener(this);
        this.element.setResetListener(this);
    }

    public String getInputTitle() {
        String required = " &nbsp;<font color='#FF6D74'>*</font>";
        String error = " <font color='#FF6D74'><small>Harus diisi</small></font>";
        // For a required field in error titled "Nama", this gives "Nama &nbsp;<font…>*</font>
        // <font…><small>Harus diisi</small></font>".
        return element.getTitleText() + ( element.getRequired() ? required : "" ) + (element.isError() ? error : "");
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

    public void setInputValue(String value) {
        // The string is stored as given; validation happens only in textWatcher.
        element.setValue(value);
    }

    public boolean getRequired() {
        return element.getRequired();
    };

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean isLast(){
        return last;
    }

    public boolean getEnabled() {
        return element.isEnabled();
    }

    @BindingAdapter("inputTypeForm")
    public static void setInputType(EditText editText, InputElementType type) {
        if (type == InputElementType.TEXT) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (type == InputElementType.PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTypeface(Typeface.DEFAULT);
        } else if (type == InputElementType.NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == InputElementType.PHONE) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (type == InputElementType.EMAIL) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (type == InputElementType.WEBSITE) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        }
    }

    @BindingAdapter("textChange")
    public static void setTextChange(EditText editText, TextWatcher textChange) {
        // Removing first stops the same watcher instance from being attached twice when the
        // binding runs again.
        editText.removeTextChangedListener(textChange);
        editText.addTextChangedListener(textChange);
    }

    @BindingAdapter("textFocused")
    public static void setTextFocused(EditText editText, View.OnFocusChangeListener focusChanger) {
        editText.setOnFocusChangeListener(focusChanger);
    }

    @BindingAdapter("titleTextColor")
    public static void setTitleTextColor(TextView textView, boolean isFocused) {
        // Focused titles use colorPrimaryDark; all others use the platform tertiary text colour.
        if (isFocused) textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimaryDark));
        else textView.setTextColor(ContextCompat.getColor(textView.getContext(), android.R.color.tertiary_text_dark));
    }

    @BindingAdapter("imeOptionsForm")
    public static void setImeOptions(EditText editText, boolean isLast){
        // Done is set only for the last field; other fields keep the IME options from their
        // layout.
        if (isLast) editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @BindingAdapter("textTitle")
    public static void setTextTitle(TextView textTitle, String value){
        // The two-argument Html.fromHtml exists from API 24 (N); because the check is strictly
        // greater than N, API 24 itself takes the single-argument form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            textTitle.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textTitle.setText(Html.fromHtml(value));
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The required check comes first, and the email and website checks apply only to
            // non-blank text. A required EMAIL field holding "  " gets the required message, while
            // the same text in an optional field reaches the else branch and clears the error.
            if (element.getRequired() && (s == null || s.toString().trim().equals(""))) {
                // setError is called only when the flag actually flips.
                if (!element.isError()) {
                    element.setError(true);
                }
                // errorText must be non-null here; it is set only when the message differs, so an
                // unchanged message triggers no property change.
                if (!errorText.get().equals("Harus diisi")) errorText.set("Harus diisi");
            } else if (element.getInputType() == InputElementType.EMAIL
                && s != null && !s.toString().trim().equals("")
                && !FormUtil.isValidEmail(s.toString())
                ) {
                    if (!element.isError()) {
                        element.setError(true);
                    }
                    if (!errorText.get().equals("Email tidak valid")) errorText.set("Email tidak valid");
            } else if (element.getInputType() == InputElementType.WEBSITE
                && s != null && !s.toString().trim().equals("")
                && !FormUtil.isValidWebsite(s.toString())
                ) {
                    if (!element.isError()) {
                        element.setError(true);
                    }
                    if (!errorText.get().equals("Website tidak valid")) errorText.set("Website tidak valid");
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
        public void onFocusChange(View view, boolean b) {
            isFocused.set(b);
            // For the last field, Done is applied again on every focus change, whether focus is
            // gained or lost.
            if (last) {
                EditText editText = (EditText) view;
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    };

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Only the value is cleared; the error flag and errorText keep their current state.
        element.setValue(null);
        notifyChange();
    }
}
