/*
 * Reformats a number field as the user types, using German grouping (".") and decimal (",")
 * separators, and keeps an optional input element's error flag in step with the text. On each edit
 * onTextChanged runs first: it updates the error flag and records whether the text holds a decimal
 * separator. afterTextChanged then strips the grouping dots, parses the number and writes it back
 * formatted, shifting the cursor by the change in length.
 */
package com.gallador.mobile.inputform.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gallador.mobile.inputform.model.InputElement;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberTextWatcher implements TextWatcher {
    private static final String TAG = "NumberTextWatcher";
    /**
     * df shows a trailing decimal separator even with no fraction digits, so "12," stays "12,"
     * while typing; dfnd formats whole numbers without one.
     */
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;
    private EditText et;
    private InputElement ie;

    public NumberTextWatcher(EditText et, InputElement ie) {
        df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
        this.et = et;
        this.ie = ie;
        hasFractionalPart = false;
    }

    @SuppressWarnings("unused")
    @Override
    public void afterTextChanged(Editable s) {
        // Detached while setText runs so the reformatting does not call this watcher again; it is
        // re-attached after the try.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();

            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = df.parse(v);
            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                // Counts the digits typed after the comma, e.g. "1234,5" gives 6 - 4 - 1 = 1, so
                // the output "1.234,5" keeps them, capped at the format's maximum fraction digits.
                int fd = v.length() - v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) - 1;
                df.setMinimumFractionDigits(Math.min(fd, df.getMaximumFractionDigits()));
                et.setText(df.format(n));
            } else {
                et.setText(dfnd.format(n));
            }
            endlen = et.getText().length();
            // Example: typing the fifth digit of "12345" with the cursor at 5 makes the text
            // "12.345", so the cursor moves to 5 + (6 - 5) = 6.
            int sel = cp + (endlen - inilen);
            if (sel > 0 && sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                et.setSelection(et.getText().length() - 1);
            }
        } catch (NumberFormatException nfe) {
            // not a number; leave the text as typed
        } catch (ParseException e) {
            // not a number; leave the text as typed
        }

        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(ie != null)  {
            if(ie.getRequired() && (s == null || s.toString().trim().equals(""))) {
                if(!ie.isError()) ie.setError(true);
            } else {
                if(ie.isError()) ie.setError(false);
            }
        }

        if (s.toString().contains(String.valueOf(
                df.getDecimalFormatSymbols().getDecimalSeparator()))) {
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }
    }
}
