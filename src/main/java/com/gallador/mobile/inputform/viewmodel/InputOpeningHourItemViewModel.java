/*
 * Drives one opening-hours row: selected day indices into the haris array, an opening and a
 * closing time as "HH:mm" strings, and a closed flag that replaces both times with "-". Every
 * edit, whether from the day dialog, the time pickers or the closed checkbox, rebuilds the row's
 * OpeningHourValue.Item. That item goes to the parent InputOpeningHourViewModel through setJam,
 * together with pos, the row's index in the parent's list. The parent stores it, or removes the
 * row when an equal item already exists elsewhere. Only a day change asks the parent to re-check
 * the required error.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.OpeningHourValue;
import com.gallador.mobile.inputform.model.TimeValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputOpeningHourItemViewModel extends BaseObservable {

    /**
     * Day names indexed 0 to 6; selected days are stored as these indices.
     */
    private String[] haris = {"Senin", "Selasa", "Rabu", "Kamis", "Jum'at", "Sabtu", "Minggu"};
    public ObservableField<String> hari = new ObservableField<>("");
    public ObservableField<String> jamBuka = new ObservableField<>("08:00");
    public ObservableField<String> jamTutup = new ObservableField<>("17:00");
    /**
     * True when the row is marked closed; the constructor infers it from both stored times being
     * "-".
     */
    public ObservableBoolean disableJam = new ObservableBoolean(false);

    private int pos;
    private OpeningHourValue.Item item;
    private InputOpeningHourViewModel viewModel;
    /**
     * Working list of selected day indices; setJam hands this same list to the item, and getDay
     * sorts it in place.
     */
    private List<Integer> hariSelected = new ArrayList<>();
    private Fragment fragment;

    /**
     * Copies days and hours only when the item has both; otherwise the row keeps the 08:00 and
     * 17:00 defaults. The final setJam(false) registers the row's current state with the parent at
     * once, creating an item if there was none.
     */
    public InputOpeningHourItemViewModel(Fragment fragment, int pos, OpeningHourValue.Item item, InputOpeningHourViewModel viewModel){
        this.fragment = fragment;
        this.pos = pos;
        this.item = item;
        this.viewModel = viewModel;
        if (item != null){
            if (item.getDays() != null && item.getHours() != null){
                hariSelected.addAll(item.getDays());
                hari.set(getDay());
                jamBuka.set(item.getHours().getJamBuka());
                jamTutup.set(item.getHours().getJamTutup());
                disableJam.set(item.getHours().getJamBuka().equals("-") && item.getHours().getJamTutup().equals("-"));
            }
        }
        setJam(false);
    }

    public int getPos(){
        return pos;
    }

    /**
     * Bound to the closed checkbox: checking sets both times to "-", unchecking restores 08:00 and
     * 17:00, and either way the row is pushed to the parent.
     */
    public CompoundButton.OnCheckedChangeListener itemCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            disableJam.set(isChecked);
            if (isChecked){
                jamBuka.set("-");
                jamTutup.set("-");
            } else {
                jamBuka.set("08:00");
                jamTutup.set("17:00");
            }
            setJam(false);

        }
    };


    // Builds the day label, joining runs of consecutive days with " - " and other days with ", "
    public String getDay(){
        // Sorting first makes runs detectable. For [0,1,2,4] the loop writes "Senin" at index 0,
        // writes nothing at 1 because 2 follows, and writes " - Rabu" at 2 because 4 does not
        // follow. It then adds ", Jum'at", giving "Senin - Rabu, Jum'at". An empty list gives "".
        Collections.sort(hariSelected);
        String t = "";
        int b = 0;
        boolean first = true;
        for (int i = 0; i < hariSelected.size(); i++){
            // On the first pass b becomes the first day, so its difference is 0 and it is written
            // with no separator.
            if (b < hariSelected.get(i) && first){
                b = hariSelected.get(i);
            }
            // A difference of 1 means this day continues a run from the previous one.
            int selisih = hariSelected.get(i) - b;
            if (selisih == 1){
                // Within this branch only the " - " separator can be reached, so the day that ends
                // a run is written as " - day".
                if(i != hariSelected.size()-1){
                    if (hariSelected.get(i+1)-hariSelected.get(i) == 1){
                        // inside a run of consecutive days, nothing is written
                    } else {
                        if (i > 0 && selisih != 1){
                            t += ", ";
                        } else if (selisih == 1){
                            t += " - ";
                        }
                        t += haris[hariSelected.get(i)];
                    }
                } else {
                    // The last day of the list closes its run directly; for example, [5,6] gives
                    // "Sabtu - Minggu".
                    t += " - ";
                    t += haris[hariSelected.get(i)];
                }
            } else {
                // A gap of more than one day starts a new group after ", "; the first day of the
                // list gets no separator.
                if (i > 0 && selisih != 1){
                    t += ", ";
                } else if (selisih == 1){
                    t += " - ";
                }
                t += haris[hariSelected.get(i)];
            }
            b = hariSelected.get(i);
            first = false;
        }
        return t;
    }

    /**
     * Keeps reusing the same item object once it exists; double_check tells the parent to re-run
     * its required-field check.
     */
    private void setJam(boolean double_check){
        if (item == null){
            item = new OpeningHourValue.Item();
        }
        item.setDays(hariSelected);
        item.setHours(new TimeValue(jamBuka.get(), jamTutup.get()));
        viewModel.setJam(pos, item, double_check);
    }

    public void deleteJam(){
        viewModel.kurangiJam(pos);
    }

    /**
     * Edits a copy of the selection so that Cancel discards every toggle; only OK replaces
     * hariSelected, relabels the row and pushes it with double_check true.
     */
    public void hariPilih(){
        final boolean[] checked = new boolean[haris.length];
        for (int i = 0; i < checked.length; i++){
            checked[i] = hariSelected.contains(i);
        }

        final List<Integer> selectedTemp = new ArrayList<>();
        selectedTemp.addAll(hariSelected);

        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setTitle("Pilih hari")
                .setMultiChoiceItems(haris, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked){
                            selectedTemp.add(which);
                        } else if (selectedTemp.contains(which)){
                            // Integer.valueOf makes this remove the day value rather than the
                            // entry at that index.
                            selectedTemp.remove(Integer.valueOf(which));
                        }
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hariSelected.clear();
                        hariSelected.addAll(selectedTemp);
                        hari.set(getDay());
                        setJam(true);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        dialog.show();
    }

    public void jamBukaPilih(){
        // A value that does not parse, such as "-" on a closed row, leaves the picker starting at
        // 00:00.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        int initHours = 0;
        int initMin = 0;
        try {
            initHours = df.parse(jamBuka.get()).getHours();
            initMin = df.parse(jamBuka.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-padded 24-hour form, for example 9 and 5 become "09:05", matching the HH:mm
                // pattern parsed above.
                jamBuka.set(String.format("%02d:%02d",hourOfDay, minute));
                setJam(false);
            }
        }, initHours, initMin, true);
        timePickerDialog.setTitle("Jam Buka");
        timePickerDialog.show();
    }

    public void jamTutupPilih(){

        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        int initHours = 0;
        int initMin = 0;
        try {
            initHours = df.parse(jamTutup.get()).getHours();
            initMin = df.parse(jamTutup.get()).getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                jamTutup.set(String.format("%02d:%02d",hourOfDay, minute));
                setJam(false);
            }
        }, initHours, initMin, true);
        timePickerDialog.setTitle("Jam Tutup");
        timePickerDialog.show();
    }

    /**
     * Lets layouts bind itemCheckedChange to a CheckBox through the checkedChange attribute.
     */
    @BindingAdapter("checkedChange")
    public static void setCheckedChange(CheckBox cb, CompoundButton.OnCheckedChangeListener checkedListener)
    {
        cb.setOnCheckedChangeListener(checkedListener);
    }
}
