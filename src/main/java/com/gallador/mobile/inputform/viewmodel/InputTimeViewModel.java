/*
 * Keeps two times as "HH:mm" strings in jamBuka and jamTutup, plus a kosongkanJam flag, and writes
 * them into the element as a TimeValue through setJam. The constructor either seeds an element
 * with no TimeValue using 08:00 and 17:00, or loads the fields from the element's existing
 * TimeValue. The checkbox listener switches both strings to "-" or back to the defaults.
 * jamBukaPilih and jamTutupPilih open a 24-hour TimePickerDialog preset from the current string
 * and store the picked time. Each picker or checkbox change ends with setJam, so the element
 * follows the fields.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.TimePickerDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class InputTimeViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    private InputElement element;

    public ObservableField<String> jamBuka = new ObservableField<>("08:00");
    public ObservableField<String> jamTutup = new ObservableField<>("17:00");
    public ObservableBoolean kosongkanJam = new ObservableBoolean(false);

    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public InputTimeViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);
        // An element with no TimeValue gets the defaults written into it at once, so it starts
        // with 08:00 and 17:00.
        if (this.element.getTimeValue() == null) {
            setJam();
        } else {
            jamBuka.set(this.element.getTimeValue().getJamBuka());
            jamTutup.set(this.element.getTimeValue().getJamTutup());
            // True only when both strings are "-", the marker the checkbox writes.
            kosongkanJam.set(this.element.getTimeValue().getJamBuka().equals("-") && this.element.getTimeValue().getJamTutup().equals("-"));
        }
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public void setJam() {
        // Builds a new TimeValue from the current strings on every call, without checking their
        // format.
        element.setValue(new com.gallador.mobile.inputform.model.TimeValue(jamBuka.get(), jamTutup.get()));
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

    @BindingAdapter("checkedChange")
    public static void setCheckedChange(CheckBox checkBox, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    public CompoundButton.OnCheckedChangeListener kosongkanJamListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Unchecking restores the fixed defaults, not the times that were shown before the box
            // was checked.
            if (!b) {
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

    public void jamBukaPilih() {
        int iBukaJ = 0;
        int iBukaM = 0;

        // For "09:30" the parse gives hour 9 and minute 30. When jamBuka is "-", parse throws
        // ParseException, which is caught, so the dialog opens at 00:00.
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
        try {
            iBukaJ = formatDate.parse(jamBuka.get()).getHours();
            iBukaM = formatDate.parse(jamBuka.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // %02d pads each part, so hour 7 and minute 5 become "07:05", which the "HH:mm"
                // parse reads back on the next open.
                jamBuka.set(String.format("%02d:%02d", i, i1));
                setJam();
            }
        }, iBukaJ, iBukaM, true);
        timePickerDialog.setTitle("Jam Buka");
        timePickerDialog.show();
    }

    public void jamTutupPilih() {
        int iBukaJ = 0;
        int iBukaM = 0;

        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
        try {
            // Same parse as jamBukaPilih, but reading jamTutup; "-" again falls back to 00:00.
            iBukaJ = formatDate.parse(jamTutup.get()).getHours();
            iBukaM = formatDate.parse(jamTutup.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                jamTutup.set(String.format("%02d:%02d", i, i1));
                setJam();
            }
        }, iBukaJ, iBukaM, true);
        timePickerDialog.setTitle("Jam Tutup");
        timePickerDialog.show();
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // The value is cleared without calling setJam, so the element holds no TimeValue until the
        // next picker or checkbox change, even though the fields show the defaults.
        element.setValue(null);
        kosongkanJam.set(false);
        jamBuka.set("08:00");
        jamTutup.set("17:00");
        notifyChange();
    }
}
