/*
 * Android screen that collects report search filters (a free-text keyword, a verification status,
 * a district, village and RT chain, and a date range) and hands them back to the caller as result
 * extras. onCreate takes earlier filter values from the launching intent's extras, fills the
 * spinners from a readable SQLite database, and preselects the entries whose ids match those
 * values. The location spinners cascade: choosing a district queries its children into the village
 * spinner, and choosing a village queries its children into the RT spinner. Listeners store the
 * chosen ids in string fields, and the search button copies those fields into the result intent
 * before finishing.
 */
package com.gallador.progresiopandeglang;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.VerifikasiContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.common.customperiod.FragmentFilterPeriodTime;
import com.gallador.progresiopandeglang.common.customperiod.models.Periode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchLaporanActivity extends AppCompatActivity {

    private String TAG = SearchLaporanActivity.class.getSimpleName();

    private Toolbar mToolBar;

    private EditText editTextKeyword;
    private Button buttonCari;
    private Button buttonReset;
    private TextView tvFirstDate;
    private TextView tvEnddate;
    private TextView tvPilihTanggallaporan;
    /**
     * Extras of the launching intent, or null when it had none; holds the previous filters under
     * the same keys the search button writes, so reopening the screen restores the last search.
     */
    private Bundle searchData;

    private Spinner spinnerKecamatan, spinnerKelurahan, spinnerVerifikasi, spinnerRT;
    private DistrictsContract mDistrictContract;
    private VerifikasiContract verifikasiContract;
    /**
     * Readable database opened once in onCreate and shared by every spinner query and by the
     * verification name-to-id lookup in the listener.
     */
    private SQLiteDatabase db;

    private ArrayList<List<String>> districtsList;
    /**
     * Each list backs one location spinner, and spinner position equals list index. Index 0 is
     * always a placeholder District that has only an area name, and the listeners rely on this to
     * index the lists directly.
     */
    private List<DistrictsContract.District> listSpinnerKecamatan;
    private List<DistrictsContract.District> listSpinnerKelurahan;
    private List<DistrictsContract.District> listSpinnerRT;
    private List<String> listSpinnerVerifikasi;
    private ArrayList<List<String>> villageList;
    private ArrayList<List<String>> RtList;
    /**
     * The keyword fields become the result extras. Until a listener assigns them they stay null,
     * so the result intent can carry null values for filters the user never touched.
     */
    private String parentIdKec, parentIdKel, parentIdRt, keywordFilterText, keywordKecamatanText, keywordKelurahanText, keywordRTText, keywordVerifikasi, mDateStart, mDateEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_laporan_activity_layout);

        if (getIntent() != null && getIntent().getExtras() != null){
            searchData = getIntent().getExtras();
        }

        mToolBar = findViewById(R.id.mainToolbar);

        editTextKeyword = findViewById(R.id.editTextKeyword);
        buttonCari = findViewById(R.id.buttonCari);
        buttonReset = findViewById(R.id.buttonReset);
        tvFirstDate = findViewById(R.id.firstDate);
        tvEnddate = findViewById(R.id.enddate);
        spinnerVerifikasi = findViewById(R.id.SpinnerVerifikasi);
        tvPilihTanggallaporan = findViewById(R.id.tvPilihTanggallaporan);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinnerKecamatan = findViewById(R.id.SpinnerSignInDistricts);
        spinnerKelurahan = findViewById(R.id.SpinnerSignInVillages);
        spinnerRT = findViewById(R.id.SpinnerSignInRT);

        mDistrictContract = new DistrictsContract();
        verifikasiContract = new VerifikasiContract();
        // One shared helper instance built from the registered table contracts; only read access
        // is needed because this screen never writes.
        db = DatabaseHelper.getInstance(this.getApplicationContext(), RegisterTable.getInstance().getContracts())
                .getReadableDatabase();
        districtsList = new ArrayList<>();
        listSpinnerKecamatan = new ArrayList<>();
        listSpinnerKelurahan = new ArrayList<>();
        listSpinnerRT = new ArrayList<>();
        listSpinnerVerifikasi = new ArrayList<>();
        // Placeholders go in before any database rows, so the Nth cursor row lands at list index
        // N; the selection counters below depend on this offset.
        listSpinnerKecamatan.add(getChooseDefKecamatan());
        listSpinnerKelurahan.add(getChooseDefKelurahan());
        listSpinnerRT.add(getChooseDefRT());
        listSpinnerVerifikasi.add(getString(R.string.pilih_verifikasi));

        String dataKeywordVerifikasi = "";
        if (searchData != null) {
            dataKeywordVerifikasi = searchData.getString("keywordVerifikasi", "");
        }
        // Position to preselect in the verification spinner; it stays 0, the placeholder, when no
        // earlier value was passed or none of the rows matches.
        int verifikasiSelection = 0;
        Cursor verifikasiCursor = verifikasiContract.getNameVerifikasi(db);
        if (verifikasiCursor != null && verifikasiCursor.moveToFirst()) {
            int countSpinner = 0;
            do {
                // The counter is raised before the comparison, so the first row maps to position
                // 1, just after the placeholder. For example, if the stored id matches the third
                // row, verifikasiSelection becomes 3.
                countSpinner++;
                // The match is made on verifikasi_id, but the list holds verifikasi_name, so the
                // listener later maps the displayed name back to an id with getVerifikasiIdByName.
                if (!"".equals(dataKeywordVerifikasi) && dataKeywordVerifikasi.equals(verifikasiCursor.getString(verifikasiCursor.getColumnIndex("verifikasi_id")))) {
                    verifikasiSelection = countSpinner;
                }
                listSpinnerVerifikasi.add(verifikasiCursor.getString(verifikasiCursor.getColumnIndex("verifikasi_name")));
            } while (verifikasiCursor.moveToNext());
        }
        // The cursor is closed on every path, including when it returned no rows.
        if (verifikasiCursor != null) verifikasiCursor.close();
        Log.d(TAG, "onCreate isi spinner verifikasi size  " + listSpinnerVerifikasi.size());

        ArrayAdapter<String> dataAdapterVerifikasi = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,listSpinnerVerifikasi);
        dataAdapterVerifikasi.setDropDownViewResource(R.layout.spin_item);
        dataAdapterVerifikasi.notifyDataSetChanged();
        spinnerVerifikasi.setAdapter(dataAdapterVerifikasi);
        // Applying the restored position makes the listener run, which turns the restored name
        // back into keywordVerifikasi.
        spinnerVerifikasi.setSelection(verifikasiSelection);

        spinnerVerifikasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder clears the filter to an empty string rather than null,
                // so the caller receives an explicit "no filter" value.
                if (!listSpinnerVerifikasi.get(position).equals(getString(R.string.pilih_verifikasi))){
                    keywordVerifikasi = verifikasiContract.getVerifikasiIdByName(db,listSpinnerVerifikasi.get(position));
                }else{
                    spinnerVerifikasi.setSelection(0);
                    keywordVerifikasi = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String dataKecamatan = "";
        if (searchData != null) {
            dataKecamatan = searchData.getString("keywordKecamatanText","");
        }
        // Same counting scheme as for verification: row N of the cursor corresponds to spinner
        // position N because of the placeholder at index 0.
        int indexKecamatanSelected = 0;
        Cursor districtCursor = mDistrictContract.getListArea(db, "3");
        if (districtCursor != null && districtCursor.moveToFirst()) {
            int countSpinner = 0;
            do {
                countSpinner++;
                if (!"".equals(dataKecamatan) && dataKecamatan.equals(districtCursor.getString(districtCursor.getColumnIndex("location_id")))) {
                    indexKecamatanSelected = countSpinner;
                }
                // Each District is built straight from the current cursor row, so it must be
                // created before moveToNext advances the cursor.
                DistrictsContract.District district = new DistrictsContract.District(districtCursor);
                listSpinnerKecamatan.add(district);
                districtsList.add(Arrays.asList(district.getId(),district.getAreaName()));

            } while (districtCursor.moveToNext());
        }
        if (districtCursor != null) districtCursor.close();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,getSpinnerFromListDistrict(listSpinnerKecamatan));
        dataAdapter.setDropDownViewResource(R.layout.spin_item);
        dataAdapter.notifyDataSetChanged();
        spinnerKecamatan.setAdapter(dataAdapter);
        // Selecting the restored district triggers the district listener, which loads that
        // district's villages and in turn restores the village and RT choices, so the whole chain
        // comes back from this one call.
        spinnerKecamatan.setSelection(indexKecamatanSelected);
        spinnerKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is detected through String.valueOf, which uses the District's
                // toString. The village and RT listeners compare getAreaName instead.
                if (!String.valueOf(listSpinnerKecamatan.get(position)).equals(getString(R.string.pilih_kecamatan))) {
                    parentIdKec = listSpinnerKecamatan.get(position).getId();
                    keywordKecamatanText = parentIdKec;
                    // The list is cleared and refilled in place so the village listener, which
                    // reads this same list object, sees the new children at matching positions.
                    listSpinnerKelurahan.clear();
                    listSpinnerKelurahan.add(getChooseDefKelurahan());

                    String dataKelurahan = "";
                    // The restored village id is read again on every district selection. After the
                    // user picks a different district it simply finds no match among the new
                    // children, and the village spinner falls back to the placeholder.
                    if (searchData != null) {
                        dataKelurahan = searchData.getString("keywordKelurahanText","");
                    }

                    int indexKelurahanSelected = 0;
                    int countSpinner = 0;
                    // Villages are the rows whose parent is the chosen district's id. The same
                    // query one level down yields the RTs.
                    Cursor villageCursor = mDistrictContract.getListAreaByParentId(db, parentIdKec);
                    if (villageCursor != null && villageCursor.moveToFirst()) {

                        do {
                            countSpinner++;
                            if (!"".equals(dataKelurahan) && dataKelurahan.equals(villageCursor.getString(villageCursor.getColumnIndex("location_id")))) {
                                indexKelurahanSelected = countSpinner;
                            }

                            DistrictsContract.District village = new DistrictsContract.District(villageCursor);
                            listSpinnerKelurahan.add(village);

                        }
                        while (villageCursor.moveToNext());
                    }
                    if (villageCursor != null) villageCursor.close();
                    ArrayAdapter<String> dataAdapterVillage = new ArrayAdapter<String>(SearchLaporanActivity.this, android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerKelurahan));
                    dataAdapterVillage.setDropDownViewResource(R.layout.spin_item);
                    dataAdapterVillage.notifyDataSetChanged();
                    spinnerKelurahan.setAdapter(dataAdapterVillage);
                    // Setting the selection fires the village listener, which rebuilds the RT
                    // spinner for this village.
                    spinnerKelurahan.setSelection(indexKelurahanSelected);

                } else {
                    Log.d(TAG, "onItemSelected masuk sini ngga euy");
                    // Choosing the district placeholder resets the whole chain. Both child lists
                    // become placeholder-only, all three location keywords become empty strings,
                    // and both child spinners get fresh adapters. The lists are replaced with new
                    // objects, and the listeners read the fields, so they pick up the new lists.
                    listSpinnerKelurahan = new ArrayList<>();
                    listSpinnerRT = new ArrayList<>();
                    listSpinnerKelurahan.add(getChooseDefKelurahan());
                    listSpinnerRT.add(getChooseDefRT());
                    keywordKecamatanText = "";
                    keywordKelurahanText = "";
                    keywordRTText = "";
                    ArrayAdapter<String> dataAdapterVillageAdapter = new ArrayAdapter<String>(SearchLaporanActivity.this, android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerKelurahan));
                    dataAdapterVillageAdapter.setDropDownViewResource(R.layout.spin_item);
                    dataAdapterVillageAdapter.notifyDataSetChanged();
                    spinnerKelurahan.setAdapter(dataAdapterVillageAdapter);

                    ArrayAdapter<String> dataAdapterRTAdapter = new ArrayAdapter<String>(SearchLaporanActivity.this, android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerRT));
                    dataAdapterRTAdapter.setDropDownViewResource(R.layout.spin_item);
                    dataAdapterRTAdapter.notifyDataSetChanged();
                    spinnerRT.setAdapter(dataAdapterRTAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reading getAreaName works on the placeholder too, because its area name is the
                // only value it holds.
                String getSelectedVillage = listSpinnerKelurahan.get(position).getAreaName();
                // The RT list is emptied back to its placeholder before the branch, so choosing
                // the village placeholder leaves the RT spinner with nothing but the placeholder.
                listSpinnerRT.clear();
                listSpinnerRT.add(getChooseDefRT());

                if (!getSelectedVillage.equals(getString(R.string.pilih_kelurahan))) {
                    parentIdKel = listSpinnerKelurahan.get(position).getId();
                    keywordKelurahanText = parentIdKel;
                    String dataRT = "";
                    if (searchData != null) {
                        dataRT = searchData.getString("keywordRTText","");
                    }
                    // Counts RT rows from 1 so a match on the stored RT id maps to its spinner
                    // position after the placeholder.
                    int countRT = 0;
                    int indexRTSelected  = 0;
                    Cursor rtCursor = mDistrictContract.getListAreaByParentId(db, parentIdKel);
                    if (rtCursor != null && rtCursor.moveToFirst()) {
                        do {
                            countRT++;
                            if (!"".equals(dataRT) && dataRT.equals(rtCursor.getString(rtCursor.getColumnIndex("location_id")))) {
                                indexRTSelected =  countRT;
                            }
                            DistrictsContract.District rt = new DistrictsContract.District(rtCursor);
                            listSpinnerRT.add(rt);

                        }
                        while (rtCursor.moveToNext());
                    }
                    if (rtCursor != null) rtCursor.close();
                    ArrayAdapter<String> dataAdapterRTAdapter = new ArrayAdapter<String>(SearchLaporanActivity.this, android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerRT));
                    dataAdapterRTAdapter.setDropDownViewResource(R.layout.spin_item);
                    dataAdapterRTAdapter.notifyDataSetChanged();
                    spinnerRT.setAdapter(dataAdapterRTAdapter);
                    // Restores the stored RT when it belongs to this village; otherwise the index
                    // stays 0 and the placeholder shows.
                    spinnerRT.setSelection(indexRTSelected);

                } else {
                    // Only the village keyword is cleared here. The RT spinner is rebuilt from the
                    // placeholder-only list filled above.
                    keywordKelurahanText = "";
                    ArrayAdapter<String> dataAdapterRTAdapter = new ArrayAdapter<String>(SearchLaporanActivity.this, android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerRT));
                    dataAdapterRTAdapter.setDropDownViewResource(R.layout.spin_item);
                    dataAdapterRTAdapter.notifyDataSetChanged();
                    spinnerRT.setAdapter(dataAdapterRTAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerRT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String getSelectedRT = listSpinnerRT.get(position).getAreaName();

                // Choosing the RT placeholder clears the RT filter to an empty string; otherwise
                // the RT row's id becomes the filter.
                if (!getSelectedRT.equals(getString(R.string.pilih_rt))) {
                    parentIdRt = listSpinnerRT.get(position).getId();
                    keywordRTText = parentIdRt;
                }else{
                    keywordRTText = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        buttonCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The free-text keyword is read only at submit time, not tracked while typing, so
                // whatever the field holds at this moment is sent.
                keywordFilterText = editTextKeyword.getText().toString();
                Intent intent = new Intent();
                // These extra keys match the ones onCreate reads from searchData, so a caller can
                // pass the returned extras straight back to reopen the screen with the same
                // filters.
                intent.putExtra("keywordFilterText",keywordFilterText);
                intent.putExtra("keywordKecamatanText",keywordKecamatanText);
                intent.putExtra("keywordKelurahanText",keywordKelurahanText);
                intent.putExtra("keywordRTText",keywordRTText);
                intent.putExtra("keywordDateStart",mDateStart);
                intent.putExtra("keywordDateEnd",mDateEnd);
                intent.putExtra("keywordVerifikasi",keywordVerifikasi);
                // The result is set before finish so the calling activity receives RESULT_OK
                // together with the filter extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset puts back the date labels and clears the stored dates. Moving the district
                // spinner to position 0 makes its listener clear the location keywords and child
                // spinners, but only when the selection actually changes.
                editTextKeyword.setText("");
                tvFirstDate.setText("Tanggal dari");
                tvEnddate.setText("Tanggal sampai");
                mDateStart = "";
                mDateEnd = "";
                spinnerVerifikasi.setSelection(0);
                spinnerKecamatan.setSelection(0);
            }
        });
        tvPilihTanggallaporan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustom();
            }
        });


        if (searchData != null) {
            // Bundle available.
            editTextKeyword.setText(searchData.getString("keywordFilterText"));
            // When a date key is absent, the label text itself becomes the stored date value as
            // well as what the view shows.
            mDateStart = searchData.getString("keywordDateStart", "Tanggal dari");
            mDateEnd = searchData.getString("keywordDateEnd", "Tanggal sampai");
            tvFirstDate.setText(mDateStart);
            tvEnddate.setText(mDateEnd);
        }

    }
    /**
     * Maps Districts to their area names in the same order, keeping adapter positions aligned with
     * list indices so listeners can map a position back to a District and its id.
     */
    private List<String> getSpinnerFromListDistrict (List<DistrictsContract.District> listDistrict){
        List<String> listSpinner = new ArrayList<>();
        for (DistrictsContract.District d : listDistrict) {
            listSpinner.add(d.getAreaName());
        }
        return listSpinner;
    }

    /**
     * The placeholder has no id set. Listeners never read an id from it, because each one checks
     * for the placeholder name before calling getId.
     */
    private DistrictsContract.District getChooseDefKecamatan (){
        DistrictsContract.District district = new DistrictsContract.District();
        district.setAreaName(getString(R.string.pilih_kecamatan));
        return  district;
    }
    private DistrictsContract.District getChooseDefKelurahan (){
        DistrictsContract.District district = new DistrictsContract.District();
        district.setAreaName(getString(R.string.pilih_kelurahan));
        return  district;
    }
    private DistrictsContract.District getChooseDefRT (){
        DistrictsContract.District district = new DistrictsContract.District();
        district.setAreaName(getString(R.string.pilih_rt));
        return  district;
    }

    /**
     * The toolbar up arrow finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED and no filter extras.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the period dialog. Its callback formats the chosen times as yyyy-MM-dd in the device's
     * default locale and stores them in mDateStart and mDateEnd, the same fields the search button
     * sends. A missing start clears the stored start and shows the label again.
     */
    private void showCustom() {
        FragmentFilterPeriodTime dialog = FragmentFilterPeriodTime.newInstance(new FragmentFilterPeriodTime.CustomPeriodListener() {
            @Override
            public void onGetData(Periode data) {
                // A new formatter is made on each callback, so no SimpleDateFormat instance is
                // shared between calls.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                if (data.getStartTime() != null) {
                    mDateStart = simpleDateFormat.format(data.getStartTime());
                    tvFirstDate.setText(mDateStart);
                } else {
                    mDateStart = "";
                    tvFirstDate.setText("Tanggal dari");
                }

                // When no end time is given but a start exists, the end takes the start date.
                if (data.getEndTime() != null) {
                    mDateEnd = simpleDateFormat.format(data.getEndTime());
                    tvEnddate.setText(mDateEnd);
                } else {
                    // The start is checked after it has been assigned just above, so this fallback
                    // sees the start from this same dialog result, not an older one.
                    if (mDateStart != null && !mDateStart.isEmpty()) {
                        mDateEnd = mDateStart;
                        tvEnddate.setText(mDateStart);
                    } else {
                        mDateEnd = "";
                        tvEnddate.setText("Tanggal sampai");
                    }
                }
            }
        }, false);

        // The dialog is shown through the support fragment manager under the tag "periode";
        // results arrive only through the listener above.
        dialog.show(getSupportFragmentManager(), "periode");
    }

    private void openDateRangePicker() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
                Toast.makeText(SearchLaporanActivity.this, "User cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date start = selectedDate.getStartDate().getTime();
                Date end = selectedDate.getEndDate().getTime();
                mDateStart = simpleDateFormat.format(start);
                mDateEnd = simpleDateFormat.format(end);
                Log.d(TAG, "onDateTimeRecurrenceSet coba cik "+ selectedDate.getStartDate().getTime());
                tvFirstDate.setText(mDateStart);
                tvEnddate.setText(mDateEnd);
            }
        });

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
