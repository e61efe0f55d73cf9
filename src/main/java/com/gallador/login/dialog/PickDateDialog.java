/*
 * Full-screen dialog with a date picker. When the dismiss control is tapped, it hands the chosen
 * day, month and year to a listener as strings and then closes itself.
 */
package com.gallador.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.gallador.login.R;

public class PickDateDialog extends Dialog{

    public PickDateDialog(Context context, OnPickDateListener onPickDateListener) {
        super(context, R.style.full_screen_dialog);

        // The window already exists after the Dialog constructor, so it is stretched to full
        // screen before the dialog is shown.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.onPickDateListener = onPickDateListener;
    }

    private OnPickDateListener onPickDateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        final DatePicker dpStartDate = (DatePicker) findViewById(R.id.dpStartDate);

        findViewById(R.id.tvDissmissDatePicker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months run from 0 to 11, so one is added: picking March sends "3".
                // Values are not zero-padded, so day 5 arrives as "5".
                onPickDateListener.onDateSelected(dpStartDate.getDayOfMonth()+"", (dpStartDate.getMonth() + 1)+"", dpStartDate.getYear()+"");
                Log.d("cekkk","isiData hari : "+dpStartDate.getDayOfMonth()+" bulan : "+(dpStartDate.getMonth() + 1)+" tahun : "+ dpStartDate.getYear());
                // Dismissed only after the listener has been called, so the picker values are read
                // while the dialog is still open.
                PickDateDialog.this.dismiss();
            }
        });
    }

    public interface OnPickDateListener {
        void onDateSelected(String date, String month, String year);
    }
}
