/*
 * Wraps a CustomDatetime model and mirrors its date and time strings into observable fields for
 * data binding. The string setters write both the bound field and the model, and they ignore null
 * or empty input. refreshDateTime copies the model back into the fields after the model was
 * changed elsewhere. setFullDateValueFromTimeDate joins the stored date and time and parses them
 * into a Date kept on the model, so both strings must be set before it is called.
 */
package com.gallador.progresiopandeglang.common.customperiod.viewmodels;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.gallador.progresiopandeglang.common.customperiod.models.CustomDatetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomTimeVM {

    private static final String TAG = "CustomTimeVM";

    /**
     * Data binding field
     */
    public ObservableField<String> title = new ObservableField<>("Datetime");
    public ObservableField<String> timeValue = new ObservableField<>();
    public ObservableField<String> dateValue = new ObservableField<>();

    /**
     * Model
     */
    private CustomDatetime customDatetime;

    /**
     * Constructor
     * @param customDatetime
     */
    public CustomTimeVM(CustomDatetime customDatetime) {
        // The model must be non-null, because it is read at once to seed the bound fields.
        this.customDatetime = customDatetime;
        dateValue.set(customDatetime.getDate());
        timeValue.set(customDatetime.getTime());
    }

    public CustomDatetime getCustomDatetime() {
        return customDatetime;
    }

    /**
     * For change view title
     * @param title
     */
    public void changeTitle(String title){
        // Null or empty input keeps the current title, which starts as "Datetime".
        if (title == null || "".equals(title)){
            return;
        }
        this.title.set(title);
    }

    /**
     * For set full date to date model from time and date param from model
     */
    public void setFullDateValueFromTimeDate(){
        if (customDatetime.getDate() == null || "".equals(customDatetime.getDate())){
            return;
        }
        if (customDatetime.getTime() == null || "".equals(customDatetime.getTime())){
            return;
        }

        // The pattern needs the date as yyyy-MM-dd and the time as HH:mm, joined by one space.
        // Text that fails to parse is logged and leaves the model's full date unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String dateTxt = customDatetime.getDate() + " " + customDatetime.getTime();
        Date date = null;
        try {
            date = formatter.parse(dateTxt);
            customDatetime.setFullDate(date);
        } catch (ParseException e) {
            Log.e(TAG, "setFullDateValueFromTimeDate: ", e);
        }
    }

    /**
     * Set value full date (type Date)
     * to model
     * @param fullDate
     */
    public void setFullDateValue(Date fullDate){
        // Null is ignored, so this method cannot clear the model's full date.
        if (fullDate != null){
            customDatetime.setFullDate(fullDate);
        }
    }

    /**
     * Set value time ( type String )
     * to model
     * @param timeString
     */
    public void setTimeValue(String timeString){
        if (timeString == null || "".equals(timeString)){
            return;
        }
        this.timeValue.set(timeString);
        customDatetime.setTime(timeString);
    }

    /**
     * Set value date ( type String )
     * to model
     * @param date
     */
    public void setDateValue(String date){
        if (date == null || "".equals(date)){
            return;
        }
        this.dateValue.set(date);
        customDatetime.setDate(date);
    }

    /**
     * Refresh
     */
    public void refreshDateTime(){
        // The fields do not observe the model, so call this after changing the model through
        // getCustomDatetime.
        this.timeValue.set(customDatetime.getTime());
        this.dateValue.set(customDatetime.getDate());
    }
}
