/*
 * A list of string maps that reports each size change to an OnSizeChange callback and signals when
 * a size limit is reached or left. It can be parcelled together with its limit. Adds signal
 * setOnLimit(true) only when the size equals the limit exactly, while removals signal
 * setOnLimit(false) whenever the size is below it. A copy read from a parcel has no callback until
 * setOnSizeChange is called.
 */
package com.gallador.progresiopandeglang;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class CustomArrayList extends ArrayList<HashMap<String, String>> implements Parcelable {
    private static final long serialVersionUID = -3058840844728199504L;
    /**
     * The size is compared against this limit after every add and remove.
     */
    private int mLimitTotal;
    private OnSizeChange mOnSizeChange;

    public static final Parcelable.Creator<CustomArrayList> CREATOR
            = new Parcelable.Creator<CustomArrayList>() {
        public CustomArrayList createFromParcel(Parcel in) {
            return new CustomArrayList(in);
        }

        public CustomArrayList[] newArray(int size) {
            return new CustomArrayList[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: the limit first, then the list.
     */
    private CustomArrayList(Parcel in) {
        mLimitTotal = in.readInt();

        ArrayList<HashMap<String, String>> temp = in.readArrayList(null);
        for (HashMap<String, String> map : temp) {
            // Each map goes through the overridden add; with no callback set yet, the notification
            // throws inside its try block and is ignored.
            add(map);
        }
    }

    public void setOnSizeChange(OnSizeChange onSizeChange) {
        mOnSizeChange = onSizeChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mLimitTotal);
        // The limit is written before the list, and the order must match the parcel constructor.
        parcel.writeList(this);
    }

    public interface OnSizeChange {
        void onChangeSize(int size);

        void setOnLimit(boolean isOnLimit);
    }

    public int getLimitTotal() {
        return mLimitTotal;
    }

    public CustomArrayList(int limitTotal, OnSizeChange onSizeChange) {
        mLimitTotal = limitTotal;
        mOnSizeChange = onSizeChange;
    }

    @Override
    public boolean add(HashMap<String, String> obj) {
        boolean isAdded = super.add(obj);

        int size = size();
        try {
            mOnSizeChange.onChangeSize(size);
            // Only an exact match fires: with a limit of 3, adding the third item sends true, and
            // since the size after an add is at least 1, a limit of 0 never fires.
            if (size == mLimitTotal) mOnSizeChange.setOnLimit(true);
        } catch (Exception e) {}

        return isAdded;
    }

    @Override
    public void add(int index, HashMap<String, String> element) {
        super.add(index, element);

        int size = size();
        try {
            mOnSizeChange.onChangeSize(size);
            if (size == mLimitTotal) mOnSizeChange.setOnLimit(true);
        } catch (Exception e) {}
    }

    @Override
    public HashMap<String, String> remove(int index) {
        HashMap<String, String> result = super.remove(index);

        int size = size();
        mOnSizeChange.onChangeSize(size);
        // With a limit of 3, going from 3 to 2 sends false, and each later removal below the
        // limit, such as 2 to 1, sends false again.
        if (size < mLimitTotal) mOnSizeChange.setOnLimit(false);

        return result;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        // Listeners are notified even when nothing matched and the size did not change.
        boolean result = super.removeAll(c);

        int size = size();
        mOnSizeChange.onChangeSize(size);
        if (size < mLimitTotal) mOnSizeChange.setOnLimit(false);

        return result;
    }

    @Override
    public boolean remove(Object o) {
        boolean result = super.remove(o);

        int size = size();
        mOnSizeChange.onChangeSize(size);
        if (size < mLimitTotal) mOnSizeChange.setOnLimit(false);

        return result;
    }

    /**
     * No callback fires here; the new limit only affects the next add or remove.
     */
    public void setLimit(int limit) {
        mLimitTotal = limit;
    }

}
