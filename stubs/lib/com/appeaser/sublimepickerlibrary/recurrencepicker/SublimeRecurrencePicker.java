/* Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary): only the recurrence choice that
 * the picker reports; no recurrence can be picked here, so it is always DOES_NOT_REPEAT. */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {DOES_NOT_REPEAT}
}
