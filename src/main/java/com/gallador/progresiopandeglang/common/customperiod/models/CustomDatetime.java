package com.gallador.progresiopandeglang.common.customperiod.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One picked moment: the date ("yyyy-MM-dd") and time ("HH:mm") the picker shows, and the full
 * date they make. A new one starts at the current moment.
 */
public class CustomDatetime {

    private String date;
    private String time;
    private Date fullDate;

    public CustomDatetime() {
        fullDate = new Date();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fullDate);
        time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(fullDate);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Date getFullDate() {
        return fullDate;
    }

    /** Also takes the date and time strings from the given date. */
    public void setFullDate(Date fullDate) {
        this.fullDate = fullDate;
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fullDate);
        time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(fullDate);
    }
}
