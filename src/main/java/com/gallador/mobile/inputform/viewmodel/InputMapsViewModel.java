/*
 * Backs a data-bound location field. It turns the element's stored "lat,lng;address" text into a
 * MapValue and into the display strings posisi, alamat and fixAlamat. It launches
 * MapsPickerActivity for a new pick and writes the returned coordinates back into the element. The
 * element calls back through the four listener interfaces registered in the constructor: value
 * changes re-run setupMaps, picker results arrive in onMediaRetrieved, permission results arrive
 * in onPermissionRetrieved, and resets restore the hint. The picker needs INTERNET and both
 * location permissions; if any is missing they are requested first, and the picker opens only
 * after all are granted.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementMediaListener;
import com.gallador.mobile.inputform.model.InputElementPermissionListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.MapValue;
import com.gallador.mobile.mapspicker.view.MapsPickerActivity;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class InputMapsViewModel extends BaseObservable
        implements
        InputElementChangedListener,
        InputElementMediaListener,
        InputElementPermissionListener,
        InputElementResetListener {

    // Request code used when starting the map picker
    private static final int MAP_PICK_REQUEST = 6968;

    private Fragment fragment;
    private InputElement element;
    /**
     * Formatted "lat,lng" with five decimals, or "-" until a location is known.
     */
    public ObservableField<String> posisi = new ObservableField<>("-");
    public ObservableField<String> alamat = new ObservableField<>("");
    /**
     * Text actually shown: position and address on two lines, or the hint text when there is no
     * value.
     */
    public ObservableField<String> fixAlamat = new ObservableField<>("");
    public ObservableBoolean isHint = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    /**
     * Registers this object as the element's change, media, permission and reset listener, so the
     * element routes those events here, then fills the display fields from any existing value.
     */
    public InputMapsViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setMediaListener(this);
        this.element.setPermissionListener(this);
        this.element.setResetListener(this);

        setupMaps();


    }

    /**
     * Swaps in another fragment and element and refreshes every binding; listener registration on
     * an element happens only in the constructor.
     */
    public void setViewModel(Fragment fragment, InputElement element){
        this.fragment = fragment;
        this.element = element;
        setupMaps();
        notifyChange();
    }

    /**
     * Expects a string value of the form "lat,lng;address"; for "-6.2,106.816666;Main St" it
     * stores MapValue(-6.2, 106.816666, "Main St") and shows "-6.20000,106.81667" above the
     * address. Any parse failure, such as a missing ";" part, is caught and printed, leaving the
     * display fields as they were.
     */
    void setupMaps(){
        Log.d("pilkada_test", ""+element.getValue());
        if (element.getValue() != null){
            try {
                // Locale.US symbols keep the decimal separator a dot, so the comma between
                // latitude and longitude stays unambiguous on devices whose locale uses a decimal
                // comma.
                NumberFormat df = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US) );
                String [] value = element.getStringValue().split(";");
                String [] locString = value[0].split(",");
                element.setValue(new MapValue(Double.parseDouble(locString[0]), Double.parseDouble(locString[1]), value[1]));
                posisi.set(df.format(element.getMapValue().getLatitude()) + "," + df.format(element.getMapValue().getLongitude()));
                alamat.set(element.getMapValue().getAlamat());
                fixAlamat.set(posisi.get() + "\n" + alamat.get());
            } catch (Exception e){e.printStackTrace();}
        } else {
            fixAlamat.set(getInputHint());
        }
        // isHint drives the mapTextColor adapter and is true exactly when the displayed text
        // equals the hint text.
        isHint.set(fixAlamat.get().equals(getInputHint()));
    }

    /**
     * Returns HTML for the mapTitle adapter: the title, then a red asterisk when required, then a
     * small red "Harus diisi" note when the element is in error.
     */
    public String getInputTitle(){
        return element.getTitleText() + (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "") + (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
    }

    public String getInputHint(){
        return element.getHintText();
    }

    public InputElementType getInputType(){
        return element.getInputType();
    }

    public boolean getRequired(){
        return element.getRequired();
    }

    public boolean getShowRequired(){
        return element.getShowRequired();
    }

    public boolean getIsError(){
        return element.isError();
    }

    public boolean getEnabled(){
        return element.isEnabled();
    }

    /**
     * Does nothing while the element is disabled. When all three permissions are held, the current
     * value, if any, is passed as extras so the picker can start at it. Otherwise the permissions
     * are requested with code 1001, and onPermissionRetrieved resumes the launch.
     */
    public void getLocAddress(){
        if (element.isEnabled()){
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                Intent i = new Intent(fragment.getContext(), MapsPickerActivity.class);
                try {
                    if (element.getMapValue() != null){
                        i.putExtra("mapLatitude", element.getMapValue().getLatitude());
                        i.putExtra("mapLongitude", element.getMapValue().getLongitude());
                        i.putExtra("mapAddress", element.getMapValue().getAlamat());
                    }

                } catch (Exception e){e.printStackTrace();}
                // Started from the fragment, so the result is delivered to the fragment's
                // onActivityResult rather than the activity's.
                fragment.startActivityForResult(i, MAP_PICK_REQUEST);
            } else {

                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        1001);
            }
        }
    }

    @BindingAdapter("mapTitle")
    public static void setMapTitle(TextView tv, String title){
        // FROM_HTML_MODE_COMPACT is used only above API 24; API 24 and below take the
        // single-argument fromHtml.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv.setText(Html.fromHtml(title));
        }
    }

    @BindingAdapter("mapTextColor")
    public static void setTextColor(TextView tv, boolean isHint){
        // Grey text marks the hint state; black marks a chosen location.
        if (isHint){
            tv.setTextColor(Color.parseColor("#808080"));
        } else {
            tv.setTextColor(Color.BLACK);
        }
    }

    /**
     * Re-parses the element's value on every change, then refreshes all bindings.
     */
    @Override
    public void onElementChanged() {
        setupMaps();
        notifyChange();
    }

    @Override
    public void onMediaRetrieved(int requestCode, Intent data) {
        if (requestCode == MAP_PICK_REQUEST){
            NumberFormat df = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));

            // Missing coordinate extras fall back to 0.0.
            LatLng latLng = new LatLng(data.getDoubleExtra("mapLatitude", 0.0), data.getDoubleExtra("mapLongitude", 0.0));
            posisi.set(df.format(latLng.latitude) + "," + df.format(latLng.longitude));
            alamat.set(data.getStringExtra("mapAddress"));
            fixAlamat.set(posisi.get() + "\n" + alamat.get());
            // Storing the pick clears any required-field error, since the field now has a value.
            element.setValue(new MapValue(latLng.latitude, latLng.longitude, alamat.get()));
            element.setError(false);

            // Unlike setupMaps, this compares the address alone against the hint, not the combined
            // position-and-address text.
            isHint.set(alamat.get().equals(getInputHint()));
        }
    }

    @Override
    public void onPermissionRetrieved(int requestCode, String[] permission, int[] grantResult) {
        // Launches the picker only when the result array is non-empty and every entry is granted;
        // any denial just returns.
        if (requestCode == 1001){
            if (grantResult == null || grantResult.length == 0) return;
            for (int result : grantResult) {
                if (result != PackageManager.PERMISSION_GRANTED) return;
            }
            Intent i = new Intent(fragment.getContext(), MapsPickerActivity.class);
            if (element.getMapValue() != null){
                i.putExtra("mapLatitude", element.getMapValue().getLatitude());
                i.putExtra("mapLongitude", element.getMapValue().getLongitude());
                i.putExtra("mapAddress", element.getMapValue().getAlamat());
            }
            fragment.startActivityForResult(i, MAP_PICK_REQUEST);
        }
    }

    @Override
    public void onElementReset() {
        // Clears the value and sets the hint state directly instead of going through setupMaps.
        element.setValue(null);
        posisi.set("-");
        alamat.set("-");
        fixAlamat.set(getInputHint());
        isHint.set(true);
        notifyChange();
    }
}
