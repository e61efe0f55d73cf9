/*
 * Binds a form element that holds a pair of time strings to observable fields that a data-bound
 * layout reads and writes. The constructor registers this object as the element's change and reset
 * listener. It then either stores the default "-"/"-" pair or copies the element's existing
 * TimeValue into the fields. Checkbox toggles, date pickers and time pickers each update jamBuka
 * or jamTutup first and then call setJam, which writes a new TimeValue built from both fields back
 * into the element. A date pick chains straight into the matching time picker, and a reset clears
 * the element and puts both fields back to "-".
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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
import com.gallador.mobile.inputform.model.TimeValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputDateTimeRangeViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    /**
     * Supplies the Context that every date and time dialog here is built with.
     */
    private Fragment fragment;
    private InputElement element;
    /**
     * Both time fields start at "-", which the constructor and the checkbox listener treat as the
     * empty marker.
     */
    public ObservableField<String> jamBuka = new ObservableField<>("-");
    public ObservableField<String> jamTutup = new ObservableField<>("-");
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");
    /**
     * True only while both time fields are "-"; the checkbox listener and the constructor keep it
     * in step with them.
     */
    public ObservableBoolean kosongkanJam = new ObservableBoolean(false);

    public  InputDateTimeRangeViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);

        // A null TimeValue means the element has no stored pair yet, so setJam stores the "-"/"-"
        // defaults and the element holds a value right after construction.
        if (this.element.getTimeValue() == null) {
            setJam();
        } else {
            jamBuka.set(this.element.getTimeValue().getJamBuka());
            jamTutup.set(this.element.getTimeValue().getJamTutup());
            // The checkbox state comes from the stored pair: "-"/"-" gives true, while "08:00"/"-"
            // gives false because both sides must be "-".
            kosongkanJam.set(this.element.getTimeValue().getJamBuka().equals("-") && this.element.getTimeValue().getJamTutup().equals("-"));
        }
    }


    /**
     * Lets a layout pass kosongkanJamListener to a CheckBox through the checkedChange attribute;
     * setOnCheckedChangeListener keeps one listener, so it replaces any earlier one.
     */
    @BindingAdapter("checkedChange")
    public static void setCheckedChange(CheckBox checkBox, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Unchecking restores the 08:00 and 17:00 defaults and checking blanks both to "-"; in both
     * cases the final setJam pushes the new pair into the element.
     */
    public CompoundButton.OnCheckedChangeListener kosongkanJamListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                kosongkanJam.set(false);
                jamBuka.set("08:00");
                jamTutup.set("17:00");
            } else {
                kosongkanJam.set(true);
                jamBuka.set("-");
                jamTutup.set("-");
            }

            setJam();
        }
    };

    public String getInputTitle() {
        return element.getTitleText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    /**
     * Reads both fields at call time, so callers must set a field before calling this or the
     * element receives the previous value.
     */
    public void setJam() {
        element.setValue(new TimeValue(jamBuka.get(), jamTutup.get()));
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

    /**
     * Does nothing for a disabled element. The picker starts on today, or on the stored string
     * parsed as yyyy-MM-dd when a value exists; a parse failure is printed and today is kept.
     */
    public void getDate() {

        if (element.isEnabled()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            if (element.getValue() != null) {
                try {
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(element.getStringValue()));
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
                            // Calendar.getInstance keeps the current time of day, but only the
                            // date fields are replaced and the yyyy-MM-dd format drops the time.
                            Calendar date = Calendar.getInstance();
                            date.set(year, monthOfYear, dayOfMonth);
                            element.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                            // The picked date is stored, then jamBuka becomes that date plus "
                            // 00:00", and setJam replaces the element value with the TimeValue
                            // pair before the time picker opens.
                            jamBuka.set(element.getStringValue()+" 00:00");
                            setJam();
                            jamBukaPilih();
                        }
                    }, year, month, day);
            picker.show();
        }
    }

    /**
     * Same flow as getDate, but it fills jamTutup and then opens the jamTutup time picker.
     */
    public void getDateAkhir() {

        if (element.isEnabled()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            if (element.getValue() != null) {
                try {
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(element.getStringValue()));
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
                            element.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                            jamTutup.set(element.getStringValue()+" 00:00");
                            setJam();
                            jamTutupPilih();
                        }
                    }, year, month, day);
            picker.show();
        }
    }

    /**
     * The time picker starts at the hour and minute parsed from jamBuka as HH:mm; a value that
     * does not parse, such as "-", is printed and leaves the picker at 00:00.
     */
    public void jamBukaPilih() {
        int hour = 0;
        int minute = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            hour = format.parse(jamBuka.get()).getHours();
            minute = format.parse(jamBuka.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Keeps any date prefix. If the field contains a space, the text before it plus a
                // space is kept and the picked time is appended, so "D 00:00" with 9:05 picked
                // becomes "D 09:05", while "08:00" becomes "09:05"; %02d pads single digits.
                jamBuka.set((jamBuka.get().contains(" ") ? jamBuka.get().split(" ")[0] + " " : "") + String.format("%02d:%02d", selectedHour, selectedMinute));
                setJam();
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Jam Buka");
        mTimePicker.show();
    }

    /**
     * Mirrors jamBukaPilih for jamTutup: it seeds the picker from jamTutup and writes the picked
     * time back through setJam.
     */
    public void jamTutupPilih() {
        int hour = 0;
        int minute = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            hour = format.parse(jamTutup.get()).getHours();
            minute = format.parse(jamTutup.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                jamTutup.set((jamTutup.get().contains(" ") ? jamTutup.get().split(" ")[0] + " " : "") + String.format("%02d:%02d", selectedHour, selectedMinute));
                setJam();
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Jam Tutup");
        mTimePicker.show();
    }

    @Override
    public void onElementChanged() {
        // notifyChange refreshes every binding on this BaseObservable, so the title, required and
        // error getters are read again.
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // The element is set to null and setJam is not called, so it stays null until the next
        // edit; the checkbox is unticked even though both fields show "-".
        element.setValue(null);
        kosongkanJam.set(false);
        jamBuka.set("-");
        jamTutup.set("-");
        notifyChange();
    }
}
