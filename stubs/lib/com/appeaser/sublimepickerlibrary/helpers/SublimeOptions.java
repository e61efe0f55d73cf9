/* Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary): what the picker shows, passed to
 * the picker fragment in its arguments as a Parcelable. */
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {
    public enum Picker {DATE_PICKER}

    private boolean mCanPickDateRange;
    private Picker mPickerToShow = Picker.DATE_PICKER;

    public SublimeOptions() {
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        mCanPickDateRange = canPickDateRange;
        return this;
    }

    public boolean canPickDateRange() {
        return mCanPickDateRange;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        mPickerToShow = picker;
        return this;
    }

    public Picker getPickerToShow() {
        return mPickerToShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCanPickDateRange ? 1 : 0);
        dest.writeString(mPickerToShow.name());
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions().setCanPickDateRange(in.readInt() != 0).setPickerToShow(Picker.valueOf(in.readString()));
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
