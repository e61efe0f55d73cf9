/*
 * View model for a map location picker: it keeps the chosen coordinate and its address as bindable
 * state, asks the geocoding API for an address on request, and hands the pick back to the calling
 * activity. Call setLatLng before getLocAddress or submitClick, since both do nothing while the
 * coordinate is null. Both also check that the point lies inside the CityCode polygon and only
 * show a toast when it does not. The address lookup is asynchronous and wraps isLoading around it;
 * submitClick sends whatever address is current at that moment, which may still be "-".
 */
package com.gallador.mobile.mapspicker.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.gallador.mobile.mapspicker.R;
import com.gallador.mobile.mapspicker.model.MapsPickerApi;
import com.gallador.mobile.mapspicker.model.google.GetAddressResult;
import com.gallador.mobile.mapspicker.util.CityCode;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsPickerViewModel extends BaseObservable {

    public ObservableBoolean isLoadingSearch = new ObservableBoolean(false);
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    /**
     * Decides whether submitClick adds the radius extra; the value sent comes from radius, not
     * radiusKm.
     */
    public ObservableBoolean isRadiusEnabled = new ObservableBoolean(false);
    public ObservableField<String> radiusKm = new ObservableField<>("0");
    public ObservableField<String> inSearch = new ObservableField<>("");
    public ObservableInt radius = new ObservableInt(0);
    public MapsPickerApi mapsPickerApi;

    /**
     * Passed as the first argument of every address request.
     */
    private String apikeyUsed;

    private Activity activity;
    private LatLng latLng;
    /**
     * "-" stands for no known address; it is restored before each response is read and on failure.
     */
    private String address = "-";

    public MapsPickerViewModel(Activity activity, String apikeyUsed) {
        this.activity = activity;
        mapsPickerApi = MapsPickerApi.Factory.create(activity);
        this.apikeyUsed = apikeyUsed;
    }

    /**
     *
     * look up the address of the current location
     */
    public void getLocAddress(){
        if(latLng!=null){

            // The region check comes first, so no request is made for points outside the area.
            boolean iniDaerah = CityCode.isInPolygon(activity, latLng);
            if(iniDaerah) {
                isLoading.set(true);

                // The API receives "lat,lng", so latitude -6.3 and longitude 106.1 become
                // "-6.3,106.1".
                String latlng = latLng.latitude + "," + latLng.longitude;
                mapsPickerApi.
                        getAddress(apikeyUsed, latlng, true).
                        enqueue(new Callback<GetAddressResult>() {
                            @Override
                            public void onResponse(Call<GetAddressResult> call, Response<GetAddressResult> response) {
                                Log.d("pilkada_test", "mana eurrtttttttt "+String.valueOf(response.body()));
                                // Reset first so that an unsuccessful response or a null body
                                // leaves "-" instead of the previous address.
                                setAddress("-");
                                if (response.isSuccessful() && response.body() != null) {

                                    // Only the first result's formatted address is kept; an empty
                                    // or null list falls back to "-".
                                    if (response.body().getResults() != null && response.body().getResults().size() > 0) {
                                        setAddress(response.body().getResults().get(0).getFormattedAddress());
                                    } else {
                                        setAddress("-");
                                    }

                                }

                                // Cleared on every response, successful or not, so the loading
                                // indicator never sticks after a reply.
                                isLoading.set(false);
                            }

                            @Override
                            public void onFailure(Call<GetAddressResult> call, Throwable t) {
                                // On a network failure the address is reset, loading ends and a
                                // no-connection toast is shown.
                                t.printStackTrace();
                                setAddress("-");
                                isLoading.set(false);
                                Toast.makeText(activity, activity.getString(R.string.message_no_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(activity, "Lokasi tidak berada di daerah " + CityCode.getName(activity),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * get latlog as string
     * @return string latlong
     */
    public String getLatLng(){

        if(latLng!=null) {

            // Each part is formatted with eight decimals in the default locale, so (-6.3, 106.1)
            // gives "-6.30000000, 106.10000000".
            return "" + String.format("%.8f", latLng.latitude)+", "+String.format("%.8f", latLng.longitude);
        }

        return "";
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        // notifyChange refreshes every bound property, so both the coordinate text and the address
        // text update.
        notifyChange();
    }

    /**
     * get address
     * @return String of address.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public void submitClick(){
        Log.d("sobs", "submitClick boss latlong "+latLng+" alamat euyyyyy "+address);
        // The region is checked here again, independently of getLocAddress, so a point moved
        // outside the area is not returned.
        if(latLng != null && address != null){

            if(CityCode.isInPolygon(activity, latLng)) {
                Intent intent = new Intent();
                // These extra keys are what the caller reads from the result intent.
                intent.putExtra("mapLatitude", latLng.latitude);
                intent.putExtra("mapLongitude", latLng.longitude);
                intent.putExtra("mapAddress", address);

                // mapRadius is present only when the radius is enabled, so the caller must treat a
                // missing extra as no radius.
                if (isRadiusEnabled.get()) {
                    intent.putExtra("mapRadius", radius.get());
                }

                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "Lokasi tidak berada di daerah " + CityCode.getName(activity),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void cancelClick(){
        Intent intent = new Intent();

        // Cancelling returns RESULT_CANCELED with an empty intent and closes the picker.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
