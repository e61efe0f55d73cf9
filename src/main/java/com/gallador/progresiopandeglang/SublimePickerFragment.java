package com.gallador.progresiopandeglang;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * Dialog for picking a date, or a date range when the SublimeOptions in the "SUBLIME_OPTIONS"
 * argument allow it. OK reports the dates (start never after end) to the Callback, with no time
 * (-1) and no recurrence; Cancel, back or a touch outside reports onCancelled.
 */
public class SublimePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        SublimeOptions options = getArguments() == null ? null : getArguments().getParcelable("SUBLIME_OPTIONS");
        boolean range = options != null && options.canPickDateRange();
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        final DatePicker start = new DatePicker(context);
        final DatePicker end = range ? new DatePicker(context) : start;
        if (range) pickers.addView(label(context, "Tanggal dari"));
        pickers.addView(start);
        if (range) {
            pickers.addView(label(context, "Tanggal sampai"));
            pickers.addView(end);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pickers);
        Button cancel = new Button(context), ok = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) mCallback.onCancelled();
        });
        ok.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onDateTimeRecurrenceSet(new SelectedDate(day(start), day(end)), -1, -1,
                        SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1f));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(24, 16, 24, 0);
        return label;
    }

    private static Calendar day(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null) mCallback.onCancelled();
    }
}
