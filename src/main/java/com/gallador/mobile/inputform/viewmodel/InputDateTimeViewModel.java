/*
 * Shows a single date-and-time element as text in a data-bound layout. tanggal holds either the
 * element's string value or its hint, and isHint marks the hint case so the mapTextColor adapter
 * can grey it. Tapping runs getDate, which opens a date picker that back and outside touches
 * cannot cancel. The picked date is passed to getTime, which opens a time picker and stores
 * "yyyy-MM-dd HH:mm" in the element. Element change events re-derive tanggal and isHint through
 * setupDate, and setViewModel points the same instance at another fragment and element.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputDateTimeViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    public ObservableField<String> tanggal = new ObservableField<>("-");
    private InputElement element;
    public ObservableBoolean isHint = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    /**
     * Renders the title as HTML because getInputTitle embeds font and small tags. Above API 24 it
     * uses FROM_HTML_MODE_COMPACT; otherwise it uses the one-argument fromHtml.
     */
    @BindingAdapter("mapTitle")
    public static void setMapTitle(TextView textView, String text){
        if(Build.VERSION.SDK_INT>24){
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        }else {
            textView.setText(Html.fromHtml(text));
        }

    }

    /**
     * Hint text is drawn in #808080 grey and a real value in black.
     */
    @BindingAdapter("mapTextColor")
    public static void setTextColor(TextView view, boolean isHint) {
        if (isHint) {
            view.setTextColor(Color.parseColor("#808080"));
        } else {
            view.setTextColor(Color.BLACK);
        }
    }

    public  InputDateTimeViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);

        setupDate();
    }

    /**
     * Unlike the constructor, this does not register this instance as the new element's change or
     * reset listener.
     */
    public void setViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        setupDate();
        notifyChange();
    }

    /**
     * isHint compares the shown text with the hint, so a stored value equal to the hint text also
     * counts as a hint.
     */
    void setupDate() {
        if(element.getValue() != null) {
            tanggal.set(element.getStringValue());
        } else {
            tanggal.set(getInputHint());
        }
        isHint.set(tanggal.get().equals(getInputHint()));
    }

    public String getInputTitle() {
        // Builds the title, then a red asterisk when the element is required, then a small red
        // note when it is in error; the mapTitle adapter renders the markup.
        return  (element.getTitleText())+ (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "")+ (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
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

    public boolean getEnabled() {
        return element.isEnabled();
    }

    /**
     * Nothing is stored when a date is picked. The yyyy-MM-dd string only travels to getTime, so
     * the element changes only after a time is also chosen.
     */
    public void getDate() {

        if (element.isEnabled()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            if (element.getValue() != null) {
                try {
                    // Uses the same pattern getTime writes, so a value saved here reopens the
                    // picker on its own date; a parse failure is printed and today is kept.
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(element.getStringValue()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            DatePickerDialog picker = new DatePickerDialog(fragment.getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            Calendar date = Calendar.getInstance();
                            date.set(year, monthOfYear, dayOfMonth);


                            String tgl = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                            getTime(tgl);
                        }
                    }, year, month, day);
            picker.setCancelable(false);
            picker.show();
        }
    }

    /**
     * The picker starts from the stored value's hour and minute, or from the current time when
     * there is no value or parsing fails.
     */
    public void getTime(String tgl) {

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        if (element.getValue() != null) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(element.getStringValue()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Stores tgl, a space and the padded time, so date "D" with 7:30 picked becomes "D
                // 07:30", which is the yyyy-MM-dd HH:mm form parsed above; isHint is only
                // recomputed in setupDate.
                element.setValue(tgl + " " + String.format("%02d:%02d", selectedHour, selectedMinute));
                tanggal.set(element.getStringValue());
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Jam Buka");
        mTimePicker.show();
    }

    @Override
    public void onElementChanged() {
        setupDate();
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clears the stored value and shows the hint again; notifyChange makes the layout re-read
        // the title and error state.
        element.setValue(null);
        tanggal.set(getInputHint());
        notifyChange();

    }
}
