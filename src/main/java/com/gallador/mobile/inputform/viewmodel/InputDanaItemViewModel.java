/*
 * Backs one row of the InputDanaViewModel list. It reads and writes the amount and the description
 * of the DanaValue at index pos, and passes each change back through setDana without an error
 * check. Both hints come from the parent's hint text, and the focus listener records focus and
 * sets the Done action on the last row.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.DanaValue;

public class InputDanaItemViewModel extends BaseObservable {

    private Fragment fragment;
    private InputDanaViewModel viewModel;
    private int pos;
    private DanaValue danaValue;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");
    private boolean last;

    public InputDanaItemViewModel(Fragment fragment, int pos, DanaValue danaValue, InputDanaViewModel viewModel, boolean last) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.last = last;
        this.danaValue = danaValue;
        this.pos = pos;
    }

    /**
     * A null amount shows as an empty field.
     */
    public String getJumlah() { return danaValue.getJumlah() != null ? String.valueOf(danaValue.getJumlah()) : ""; }

    public void setJumlah(String jumlah) {
        // Strip thousand separators before parsing
        String digits = jumlah.replace(".", "").replace(",", "");
        danaValue.setJumlah(digits.isEmpty() ? null : Long.parseLong(digits));
        // false skips the parent's required check.
        viewModel.setDana(pos, danaValue, false);
    }

    public String getDeskripsi() { return danaValue.getDeskripsi(); }

    public void setDeskripsi(String deskripsi) {
        danaValue.setDeskripsi(deskripsi);
        viewModel.setDana(pos, danaValue, false);
    }

    // The hint text holds "descriptionHint,amountHint"
    public String getDeskripsiHint() {
        // "Item,Amount" gives "Item" here and "Amount" from getJumlahHint; a hint without exactly
        // one comma gives empty text for both.
        String[] split = viewModel.getInputHint() != null ? viewModel.getInputHint().split(",") : new String[0];

        return viewModel.getInputHint() != null && split.length == 2 ? split[0] : "";
    }

    public String getJumlahHint() {
        String[] split = viewModel.getInputHint() != null ? viewModel.getInputHint().split(",") : new String[0];

        return viewModel.getInputHint() != null && split.length == 2 ? split[1] : "";
    }

    public boolean isLast() { return last; }

    @BindingAdapter("textCurrencyChange")
    public static void setTextCurrencyChange(EditText editText, TextWatcher textWatcher) {
    }

    @BindingAdapter("focusCurrencyChange")
    public static void setFocusCurrencyChange(EditText editText, View.OnFocusChangeListener textWatcher) {
        editText.setOnFocusChangeListener(textWatcher);
    }

    public View.OnFocusChangeListener focusChangeCurrency = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Matches the currency field's focus handling, but leaves the stored value unchanged.
            isFocused.set(b);
            if (last) {
                ((EditText) view).setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    };
}
