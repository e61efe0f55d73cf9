/* Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary): the picked date, or range of
 * dates (start not after end). */
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar mStartDate, mEndDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        boolean swap = endDate.before(startDate);
        mStartDate = swap ? endDate : startDate;
        mEndDate = swap ? startDate : endDate;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    public Calendar getEndDate() {
        return mEndDate;
    }
}
