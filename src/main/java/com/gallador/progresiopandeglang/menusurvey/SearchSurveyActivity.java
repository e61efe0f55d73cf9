/*
 * Collects search criteria in an InputFormFragment built from a raw form resource and opens
 * SurveyActivity with them. The activity needs a "uname" extra and finishes at once without one.
 * Each submitted element with a non-blank value becomes an intent extra keyed by its parameter
 * name, plus "username". If no element has a value, a toast is shown instead. The end-date field
 * is enabled only while the start date has a value. Cancel clears every element.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementValueChangedListener;
import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.progresiopandeglang.R;

public class SearchSurveyActivity extends AppCompatActivity implements FormSubmitListener {
    InputFormFragment inputFormFragment;
    Toolbar toolbar;
    String uname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_survey);
        toolbar = findViewById(R.id.surveyToolbar);

        Bundle extra = getIntent().getExtras();
        // finish() does not end onCreate, so the set-up sits in the else branch to skip it when
        // uname is missing.
        if (extra == null || !extra.containsKey("uname")) {
            finish();
        } else {
            uname = extra.getString("uname");
            setupSearchForm();
            setSupportActionBar(toolbar);
            // getSupportActionBar() returns the toolbar only after setSupportActionBar, so that
            // call must come first.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.menu_survey_search);
        }
    }

    private void setupSearchForm() {
        inputFormFragment = InputFormFragment.newInstance(this, R.raw.input_form_search_survey);
        inputFormFragment.setOnFormSubmitListener(this);

        final InputElement qTanggal = inputFormFragment.findElementByParameter("q_tanggal");
        final InputElement qTanggalAkhir = inputFormFragment.findElementByParameter("q_tanggal_akhir");

        qTanggal.setValueChangedListener(new InputElementValueChangedListener() {
            @Override
            public void onValueChanged() {
                // Example: clearing q_tanggal disables q_tanggal_akhir and nulls its value, so an
                // end date is never left without a start date.
                qTanggalAkhir.setEnabled(qTanggal.getValue()!=null);
                if (qTanggal.getValue()==null){
                    qTanggalAkhir.setValue(null);
                }
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.searchForm, inputFormFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFormSubmit(FormData formData) {
        Intent intent = new Intent(this, SurveyActivity.class);
        boolean startActivity = false;
        for (InputElement element : formData.getAllElements()) {
            // A value made only of spaces trims to length 0 and is neither added nor counted.
            // Example: q_tanggal="2" alone adds one extra "q_tanggal" and allows the start.
            if (element.getValue() != null && element.getStringValue() != null && element.getStringValue().trim().length() > 0) {
                startActivity = true;
                intent.putExtra(element.getParameterName(), element.getStringValue());
            }
            Log.d("search_test", element.getParameterName() + " " + element.getStringValue());
        }
        // username is always added but does not count toward startActivity, so it alone cannot
        // trigger a search.
        intent.putExtra("username", uname);

        if (startActivity) {
            startActivity(intent);

        } else {
            Toast.makeText(this, "Mohon isi salah satu kriteria pencarian", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFormCancel(FormData formData) {
        // Values are reset first; refreshAllElement then redraws the fields to show the cleared
        // state.
        for (InputElement element : inputFormFragment.getAllElements()) {
            element.setValue(null);
        }
        inputFormFragment.refreshAllElement();
    }

    @Override
    public void onFormError() {

    }
}
