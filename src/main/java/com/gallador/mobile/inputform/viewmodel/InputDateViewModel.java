/*
 * Shows a date-only element as text in a data-bound layout. tanggal holds the stored yyyy-MM-dd
 * string or, when there is none, the element's hint, and isHint tells the mapTextColor adapter to
 * grey the hint. getDate opens a picker seeded from the stored date or today and writes the picked
 * date straight into both the element and tanggal. Change events from the element re-run
 * setupDate, and reset clears the value back to the hint.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputElementResetListener;
import com.gallador.mobile.inputform.model.InputElementType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputDateViewModel extends BaseObservable implements InputElementChangedListener, InputElementResetListener {

    private Fragment fragment;
    public ObservableField<String> tanggal = new ObservableField<>("-");
    private InputElement element;
    public ObservableBoolean isHint = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public  InputDateViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.element.setResetListener(this);

        setupDate();
    }

    /**
     * Rebinds this instance to another fragment and element and refreshes the display. It does not
     * register itself as the new element's listener.
     */
    public void setViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        setupDate();
        notifyChange();
    }

    /**
     * A null value shows the hint. isHint is true whenever the shown text equals the hint,
     * including a stored value that happens to match it.
     */
    void setupDate() {
        if(element.getValue() != null) {
            tanggal.set(element.getStringValue());
        } else {
            tanggal.set(getInputHint());
        }
        isHint.set(tanggal.get().equals(getInputHint()));
    }

    public String getInputTitle() {
        // The HTML title appends a red asterisk for required elements and a small red note for
        // elements in error; mapTitle renders it.
        return  (element.getTitleText())+ (element.getRequired() ? " &nbsp;<font color='#FF6D74'>*</font>" : "")+ (element.isError() ? " <font color='#FF6D74'><small>Harus diisi</small></font>" : "");
    }

    public String getInputHint() {
        return element.getHintText();
    }

    public InputElementType getInputType() {
        return element.getInputType();
    }

    public boolean getRequired() {
        return element.getRequired();
    }

    public boolean getShowRequired() {
        return element.getShowRequired();
    }

    public boolean getIsError() {
        return element.isError();
    }

    public boolean getEnabled() {
        return element.isEnabled();
    }

    public boolean isVisible(){
        return element.isVisible();
    }

    /**
     * Acts only for an enabled element. The picker opens on the stored date parsed as yyyy-MM-dd,
     * or on today when the value is null or unparsable; cancelling leaves the value unchanged.
     */
    public void getDate() {

        if (element.isEnabled()) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            if (element.getValue() != null) {
                try {
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(element.getStringValue()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);

            DatePickerDialog picker = new DatePickerDialog(fragment.getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            Calendar date = Calendar.getInstance();
                            // Only the date fields are set, and the yyyy-MM-dd format drops the
                            // time of day that Calendar.getInstance carried over.
                            date.set(year, monthOfYear, dayOfMonth);
                            element.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                            // tanggal is set here from the element rather than through setupDate,
                            // so isHint keeps its earlier value until setupDate runs.
                            tanggal.set(element.getStringValue());
                        }
                    }, year, month, day);
            picker.show();
        }
    }

    @BindingAdapter("mapTitle")
    public static void setMapTitle(TextView textView, String text){
        if(Build.VERSION.SDK_INT>24){
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        }else {
            textView.setText(Html.fromHtml(text));
        }

    }
    @BindingAdapter("mapTextColor")
    public static void setTextColor(TextView view, boolean isHint) {
        if (isHint) {
            view.setTextColor(Color.parseColor("#808080"));
        } else {
            view.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onElementChanged() {
        setupDate();
        notifyChange();
    }

    @Override
    public void onElementReset() {
        // Clears the value and puts the hint back in tanggal before refreshing all bindings.
        element.setValue(null);
        tanggal.set(getInputHint());
        notifyChange();
    }
}
