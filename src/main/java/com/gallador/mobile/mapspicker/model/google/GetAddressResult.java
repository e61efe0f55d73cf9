/*
 * Holds a geocode response, made of a status string and a list of Address results. Gson fills it,
 * and it is Parcelable so it can be passed between Android components. writeToParcel writes the
 * status and then the results, and CREATOR reads them back in that same order.
 */
package com.gallador.mobile.mapspicker.model.google;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAddressResult implements Parcelable {

    @SerializedName("results")
    @Expose
    private List<Address> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Address> getResults() {
        return results;
    }

    public void setResults(List<Address> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public static final Parcelable.Creator<GetAddressResult> CREATOR = new Parcelable.Creator<GetAddressResult>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GetAddressResult createFromParcel(Parcel in) {
            GetAddressResult instance = new GetAddressResult();
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds into the list it is given, so an empty list is created first. As a
            // result, results is never null after unparceling.
            instance.results = new ArrayList<Address>();
            in.readList(instance.results, (Address.class.getClassLoader()));
            return instance;
        }

        public GetAddressResult[] newArray(int size) {
            return (new GetAddressResult[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
