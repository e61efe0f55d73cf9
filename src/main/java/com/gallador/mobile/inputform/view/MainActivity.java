/*
 * Starts the app on one input form loaded from a raw JSON resource; each time the activity is
 * created, it replaces whatever fragment is in the isiForm container.
 */
package com.gallador.mobile.inputform.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallador.mobile.inputform.R;

public class MainActivity extends AppCompatActivity {

    InputFormFragment inputForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        inputForm = InputFormFragment.newInstance(this, R.raw.input_form_kuliner_restaurant);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.isiForm, inputForm)
                .commit();
    }
}
