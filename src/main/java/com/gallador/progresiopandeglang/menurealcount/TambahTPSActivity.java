/*
 * Lets the user pick a polling station (TPS) through four cascading spinners (city/regency,
 * kecamatan, kelurahan, TPS), register it with the server, and then store it in the local SQLite
 * database. onCreate loads the city list through getDataKotaTps. Each spinner's selection listener
 * then calls the next level's fetch method, and that method's callback rebuilds the next spinner
 * through the matching setSpin method. Each level's list lives in a field that the fetch and set
 * methods share, and children are filtered by the parent name stored with them. The add button
 * checks that no level still shows the "Pilih" placeholder, then postRegisterTPS posts the choice.
 * On success it inserts a row keyed by a random UUID and closes the screen.
 */
package com.gallador.progresiopandeglang.menurealcount;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelAddTps.AddTps;
import com.gallador.api.retrofit.model.modelLogin.modelDataListTps.DataListTps;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DataLaporTpsContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.model.DummyKecKel;
import com.gallador.progresiopandeglang.menurealcount.model.PilihTps;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahTPSActivity extends AppCompatActivity {

    private TextView tvTambahTps;
    private Spinner spinKotaKab, spinKotaKecamatan, spinKotaKelurahan, spinKotaTps;
    private Toolbar mToolBar;

    private PilkadaJatimApi pilkadaJatimApi;

    /**
     * Names currently chosen at each level, overwritten by the spinner listeners, the click
     * handler and the post callback; "Pilih" means nothing is chosen yet.
     */
    private String pilihKotaKab ="", pilihKecamatan="", pilihKelurahan="", pilihTps="";

    /**
     * Labels shown in the TPS spinner, rebuilt by setSpinKotaTps with "Pilih" first; quick-count
     * sample stations carry the " - Quick Count Tps" suffix, which later code strips again.
     */
    private ArrayList<String> dataTps;

    /**
     * Filled only by getPilihTpsFromDb, one PilihTps per locally stored row.
     */
    private ArrayList<PilihTps> dataListTps;

    /**
     * City names for the first spinner; getDataKotaTps puts "Pilih" at index 0 so the spinner
     * starts on the placeholder.
     */
    private ArrayList<String> dummyDataListKotaKab;
    /**
     * Each DummyKecKel pairs a parent name (getNameKabKota) with a child name (getNameKeclKel);
     * the setSpin methods keep only entries whose parent equals the parent spinner's selection.
     * TPS entries also carry the quick-count flag.
     */
    private ArrayList<DummyKecKel> dummyDataListKecamatan;
    private ArrayList<DummyKecKel> dummyDataListKelurahan;
    private ArrayList<DummyKecKel> dummyDataListTps;

    /**
     * Used only to insert the registered station into the local table after the server accepts it.
     */
    private DataLaporTpsContract helperDataLapor;
    /**
     * Cursor shared by the database-reading methods; each one reassigns it and closes it in its
     * own finally block.
     */
    Cursor cursor;

    /**
     * Quick-count flag of the selected TPS, set as a side effect of getSelectTedTps and written to
     * the local row.
     */
    private String isQuickCount = "";

    private TextView mLoginStatusMessageView;
    private View mLoginStatusView;

    /**
     * Get the Main Component Ready.
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API service is created first so that the fetch started further down can use it.
        pilkadaJatimApi = ApiUtils.getAPIService(this);
        setContentView(R.layout.tambah_tps_activity_layout);

        tvTambahTps = findViewById(R.id.btTambah);
        mToolBar = findViewById(R.id.mainToolbar);

        spinKotaKab = findViewById(R.id.spinKotaKab);
        spinKotaKecamatan = findViewById(R.id.spinKotaKecamatan);
        spinKotaKelurahan = findViewById(R.id.spinKotaKelurahan);
        spinKotaTps = findViewById(R.id.spinKotaTps);
        mLoginStatusView = findViewById(R.id.login_status);
        mLoginStatusMessageView = findViewById(R.id.login_status_message);
        helperDataLapor = new DataLaporTpsContract();

        // The city list is requested only when an active network exists. Otherwise no spinner gets
        // an adapter, so getSelectedItem returns null and the click handler stops at its null
        // check.
        if (isNetworkConnected()) {
            getDataKotaTps();
            Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan tambahkan data TPS yang akan dilaporkan", Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "Koneksi tidak terhubung, silahkan cek koneksi anda terlebih dahulu", Toast.LENGTH_LONG).show();
        }

        // The toolbar must be installed as the action bar before getSupportActionBar is called, or
        // that call returns null.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTambahTps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A spinner has no selection until its adapter is set, which happens only after a
                // fetch returns, so this guards the toString calls below.
                if (spinKotaKab.getSelectedItem() == null || spinKotaKecamatan.getSelectedItem() == null
                        || spinKotaKelurahan.getSelectedItem() == null || spinKotaTps.getSelectedItem() == null) {
                    Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan Tambahkan lokasi Tps yang akan dilaporkan terlebih dahulu", Snackbar.LENGTH_LONG).show();
                    return;
                }
                pilihKotaKab = spinKotaKab.getSelectedItem().toString();
                pilihKecamatan = spinKotaKecamatan.getSelectedItem().toString();
                pilihKelurahan = spinKotaKelurahan.getSelectedItem().toString();
                pilihTps = spinKotaTps.getSelectedItem().toString();
                Log.d("mana", "kotasss " + pilihKotaKab + " kecamatan " + pilihKecamatan + " kelurahan " + pilihKelurahan + " pilih tps " + pilihTps);

                // Each level is checked in order for the placeholder and all show the same prompt;
                // the post is sent only when all four hold real names.
                if (pilihKotaKab.equals("Pilih")) {
                    Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan Tambahkan lokasi Tps yang akan dilaporkan terlebih dahulu", Snackbar.LENGTH_LONG).show();
                } else if (pilihKecamatan.equals("Pilih")) {
                    Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan Tambahkan lokasi Tps yang akan dilaporkan terlebih dahulu", Snackbar.LENGTH_LONG).show();
                } else if (pilihKelurahan.equals("Pilih")) {
                    Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan Tambahkan lokasi Tps yang akan dilaporkan terlebih dahulu", Snackbar.LENGTH_LONG).show();
                } else if (pilihTps.equals("Pilih")) {
                    Snackbar.make(findViewById(R.id.ll_tambah_tps), "Silahkan Tambahkan lokasi Tps yang akan dilaporkan terlebih dahulu", Snackbar.LENGTH_LONG).show();
                } else {
                        postRegisterTPS();
                }
            }
        });
    }

    /**
     * True whenever the system reports an active network, whether or not the server can actually
     * be reached.
     */
    private Boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Replaces the TPS list before the request so entries from the previously chosen kelurahan are
     * dropped. The TPS spinner and the add button stay disabled until a non-null response
     * re-enables them, which blocks submitting during the fetch.
     */
    private void getDataTps(final String namaKota, final String namaKecamatan, final String namaKelurahan) {
        dummyDataListTps = new ArrayList<DummyKecKel>();
        spinKotaTps.setEnabled(false);
        tvTambahTps.setEnabled(false);
        pilkadaJatimApi.getTps(namaKota, namaKecamatan, namaKelurahan).enqueue(new Callback<DataListTps>() {
            @Override
            public void onResponse(Call<DataListTps> call, Response<DataListTps> response) {
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getResult().size() ; i++) {
                    Log.d("", "onResponse data Tps " + response.body().getResult().get(i).getName());
                    String namaTps = response.body().getResult().get(i).getName().toString();
                    String isQuickCountSample = response.body().getResult().get(i).getIsQuickCountSample().toString();
                    // Every entry is keyed by the requested kelurahan so setSpinKotaTps can match
                    // it against the kelurahan spinner; the flag string is kept as sent, and "1"
                    // later marks a quick-count station.
                    dummyDataListTps.add(new DummyKecKel(namaKelurahan, namaTps,isQuickCountSample));
                }
                spinKotaTps.setEnabled(true);
                tvTambahTps.setEnabled(true);
                // Rebuilds the TPS spinner only now that the list holds this kelurahan's stations.
                setSpinKotaTps();
            }

            @Override
            public void onFailure(Call<DataListTps> call, Throwable t) {
                Log.d("mana", "onFailure dataTps " + t.getMessage());
            }
        });
    }

    /**
     * Same pattern one level up: the kelurahan list is replaced, and the lower spinners and the
     * button are disabled until a usable response arrives.
     */
    private void getDataKelurahanTps(final String namaKota, final String namaKecamatan) {
        dummyDataListKelurahan = new ArrayList<DummyKecKel>();
        spinKotaKelurahan.setEnabled(false);
        spinKotaTps.setEnabled(false);
        tvTambahTps.setEnabled(false);
        pilkadaJatimApi.getKelurahanTps(namaKota, namaKecamatan).enqueue(new Callback<DataListTps>() {
            @Override
            public void onResponse(Call<DataListTps> call, Response<DataListTps> response) {
                Log.d("", "manadata kota cuks: " + response );
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getResult().size() ; i++) {
                    String namaKelurahan = response.body().getResult().get(i).getName().toString();
                    // Keyed by the requested kecamatan, which setSpinKotaKelurahan compares with
                    // the kecamatan spinner's selection.
                    dummyDataListKelurahan.add(new DummyKecKel(namaKecamatan, namaKelurahan));
                }
                spinKotaKelurahan.setEnabled(true);
                spinKotaTps.setEnabled(true);
                tvTambahTps.setEnabled(true);
                setSpinKotaKelurahan();
            }

            @Override
            public void onFailure(Call<DataListTps> call, Throwable t) {
                Log.d("manaa", "onFailure kelurahan " + t.getMessage());
            }
        });
    }

    /**
     * First fetch after a city is chosen; it locks every lower spinner and the button so no stale
     * choice can be submitted while the request runs.
     */
    private void getDataKecamatanTps(final String namaKota) {
        dummyDataListKecamatan = new ArrayList<DummyKecKel>();
        spinKotaKecamatan.setEnabled(false);
        spinKotaKelurahan.setEnabled(false);
        spinKotaTps.setEnabled(false);
        tvTambahTps.setEnabled(false);
        pilkadaJatimApi.getKecamatanTps(namaKota).enqueue(new Callback<DataListTps>() {
            @Override
            public void onResponse(Call<DataListTps> call, Response<DataListTps> response) {
                Log.d("", "onResponse: " + response );
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getResult().size() ; i++) {
                    String namaKecamatan = response.body().getResult().get(i).getName().toString();
                    // Keyed by the requested city, matching what setSpinKotaKecamatan reads from
                    // the city spinner.
                    dummyDataListKecamatan.add(new DummyKecKel(namaKota, namaKecamatan));
                }
                spinKotaKecamatan.setEnabled(true);
                spinKotaKelurahan.setEnabled(true);
                spinKotaTps.setEnabled(true);
                tvTambahTps.setEnabled(true);
                setSpinKotaKecamatan();
            }

            @Override
            public void onFailure(Call<DataListTps> call, Throwable t) {
                Log.d("mana", "onFailure kecamatan " + t.getMessage());
            }
        });
    }

    /**
     * Starting point of the cascade. It shows the progress overlay and locks the lower spinners
     * until the city names arrive.
     */
    private void getDataKotaTps() {
        showProgress(true);
        dummyDataListKotaKab = new ArrayList<String>();
        dummyDataListKotaKab.add("Pilih");
        spinKotaKecamatan.setEnabled(false);
        spinKotaKelurahan.setEnabled(false);
        spinKotaTps.setEnabled(false);
        pilkadaJatimApi.getKotaTps().enqueue(new Callback<DataListTps>() {
            @Override
            public void onResponse(Call<DataListTps> call, Response<DataListTps> response) {
                // The overlay is hidden before the body check, so it also goes away when the body
                // is null.
                showProgress(false);
                Log.d("mana", "response kota " + response );
                if (response.body() == null) {
                    return;
                }
                for (int i = 0; i < response.body().getResult().size() ; i++) {
                    String namaKota = response.body().getResult().get(i).getName().toString();
                    dummyDataListKotaKab.add(namaKota);
                }
                spinKotaKecamatan.setEnabled(true);
                spinKotaKelurahan.setEnabled(true);
                spinKotaTps.setEnabled(true);
                // Lower levels are built first; their lists are still null here, so each gets only
                // "Pilih". Every spinner therefore has an adapter before the city spinner and its
                // listener are installed last.
                setSpinKotaTps();
                setSpinKotaKelurahan();
                setSpinKotaKecamatan();
                setSpinKotaKab();
            }

            @Override
            public void onFailure(Call<DataListTps> call, Throwable t) {
                // On failure only the overlay is hidden; the city spinner keeps no adapter and the
                // lower spinners stay disabled.
                showProgress(false);
            }
        });
    }

    /**
     * Reads every row of data_lapor_Tps into dataListTps. Any exception is printed and swallowed,
     * leaving whatever rows were read before it.
     */
    private void getPilihTpsFromDb() {
        dataListTps = new ArrayList<PilihTps>();
        try{

            cursor = DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getReadableDatabase()
                    .rawQuery("SELECT id_lapor_tps, kota_kab, kecamatan, kelurahan, tps FROM data_lapor_Tps", null);

            // The do-while reads the current row before advancing. On an empty table the first
            // read throws, which is caught, so the list stays empty.
            cursor.moveToFirst();

            if(cursor != null) {

                do {
                    String idLaporTps = cursor.getString(cursor.getColumnIndex("id_lapor_tps"));
                    String namaKotaKab = cursor.getString(cursor.getColumnIndex("kota_kab"));
                    String namaKecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String namaKelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String namaTps = cursor.getString(cursor.getColumnIndex("tps"));
                    String isQuickCount = cursor.getString(cursor.getColumnIndex("is_quick_count"));


                    dataListTps.add(new PilihTps(idLaporTps, namaKotaKab, namaKecamatan, namaKelurahan, namaTps, isQuickCount));

                }while (cursor.moveToNext());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(cursor != null)
                cursor.close();
        }
    }

    /**
     * Loads city names from the local kota_tps_db table, replacing the list; unlike getDataKotaTps
     * it adds no "Pilih" entry.
     */
    public void getDataSpinnKota() {
        dummyDataListKotaKab = new ArrayList<String>();

        try {
            cursor = DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getReadableDatabase()
                    .rawQuery("SELECT name_kota FROM kota_tps_db", null);

            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    String namaKota = cursor.getString(cursor.getColumnIndex("name_kota"));
                    dummyDataListKotaKab.add(namaKota);
                } while (cursor.moveToNext());
            }
            // This log reads dataListTps, so an exception here is caught by the handler below.
            Log.d("cekkk", "kepanggil : " + dataListTps.size());

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Loads kecamatan rows from the local kecamatan_tps_db table as parent/child pairs, replacing
     * the current list; errors are logged and swallowed.
     */
    public void getDataSpinnKecamatan() {
        dummyDataListKecamatan = new ArrayList<DummyKecKel>();

        try {
            cursor = DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getReadableDatabase()
                    .rawQuery("SELECT name_kota, name_kota FROM kecamatan_tps_db", null);

            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    String namaKota = cursor.getString(cursor.getColumnIndex("name_kota"));
                    String namaKecamatan = cursor.getString(cursor.getColumnIndex("kecamatan_tps"));
                    dummyDataListKecamatan.add(new DummyKecKel(namaKota, namaKecamatan));
                } while (cursor.moveToNext());
            }
            Log.d("cekkk", "kepanggil kec : " + dummyDataListKecamatan.size());

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Add dummy kelurahan and tps data to the existing lists.
     */

    private void setDataDummy() {

        // Appends to the existing lists, so getDataTps and getDataKelurahanTps must have created
        // them first. Kelurahan entries are keyed by kecamatan name and TPS entries by kelurahan
        // name, the same keys the setSpin filters use.
        dummyDataListTps.add(new DummyKecKel("Pilih", "Pilih"));


        dummyDataListKelurahan.add(new DummyKecKel("Bangorejo", "Kebondalem"));
        dummyDataListKelurahan.add(new DummyKecKel("Bangorejo", "Sambimulyo"));
        dummyDataListKelurahan.add(new DummyKecKel("Cluring", "Benculuk"));
        dummyDataListKelurahan.add(new DummyKecKel("Cluring", "Kaliploso"));

        dummyDataListTps.add(new DummyKecKel("Kebondalem", "1"));
        dummyDataListTps.add(new DummyKecKel("Kebondalem", "2"));
        dummyDataListTps.add(new DummyKecKel("Sambimulyo", "1"));
        dummyDataListTps.add(new DummyKecKel("Sambimulyo", "2"));
        dummyDataListTps.add(new DummyKecKel("Benculuk", "1"));
        dummyDataListTps.add(new DummyKecKel("Benculuk", "2"));
        dummyDataListTps.add(new DummyKecKel("Kaliploso", "1"));
        dummyDataListTps.add(new DummyKecKel("Kaliploso", "2"));

        dummyDataListKelurahan.add(new DummyKecKel("Arosbaya", "Balung"));
        dummyDataListKelurahan.add(new DummyKecKel("Arosbaya", "Batonaong"));
        dummyDataListKelurahan.add(new DummyKecKel("Blega", "Alasraja"));
        dummyDataListKelurahan.add(new DummyKecKel("Blega", "Bates"));

        dummyDataListTps.add(new DummyKecKel("Balung", "1"));
        dummyDataListTps.add(new DummyKecKel("Balung", "2"));
        dummyDataListTps.add(new DummyKecKel("Batonaong", "1"));
        dummyDataListTps.add(new DummyKecKel("Batonaong", "2"));
        dummyDataListTps.add(new DummyKecKel("Alasraja", "1"));
        dummyDataListTps.add(new DummyKecKel("Alasraja", "2"));
        dummyDataListTps.add(new DummyKecKel("Bates", "1"));
        dummyDataListTps.add(new DummyKecKel("Bates", "2"));
    }

    /**
     * set spinner kota kab using the loaded kota list.
     */

    private void setSpinKotaKab() {
        // The adapter wraps the field itself, so the spinner shows the list exactly as
        // getDataKotaTps built it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, dummyDataListKotaKab);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKotaKab.setAdapter(adapter);

        spinKotaKab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                pilihKotaKab = spinKotaKab.getSelectedItem().toString();
                if (pilihKotaKab.equals("Pilih")){
                    setSpinKotaKecamatan();
                } else {
                    Log.d("asdasd", "mana euyyy" + pilihKotaKab);
                    getDataKecamatanTps(pilihKotaKab);
                }
                Log.d("isiKota", "namaKota yang dipilih " + pilihKotaKab);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * set spinner kecamatan using the kecamatan list of the selected kota.
     */

    private void setSpinKotaKecamatan() {
        // Builds the kecamatan labels for the selected city. For example, entries (A,X), (A,Y) and
        // (B,Z) with city A selected give "Pilih", "X", "Y"; a null list gives just "Pilih".
        ArrayList<String> arrayListKec = new ArrayList<String>();
        if (dummyDataListKecamatan != null) {
            String keyKecamatan = spinKotaKab.getSelectedItem().toString();
            Log.d("cekkk", "key kecamatan" + keyKecamatan);
            Log.d("dataKecamatab", "listData kecamatan " + dummyDataListKecamatan.size());
            arrayListKec.add("Pilih");
            for (int i = 0; i < dummyDataListKecamatan.size(); i++) {

                if (keyKecamatan.equals(dummyDataListKecamatan.get(i).getNameKabKota())) {
                    arrayListKec.add(dummyDataListKecamatan.get(i).getNameKeclKel());
                }
            }
        } else {
            arrayListKec.add("Pilih");
        }
        // The listener is attached before the adapter, so the selection made when the new adapter
        // is set also goes through it. Choosing "Pilih" resets the kelurahan spinner, and any
        // other item fetches its kelurahan.
        spinKotaKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                pilihKotaKab = spinKotaKab.getSelectedItem().toString();
                pilihKecamatan = spinKotaKecamatan.getSelectedItem().toString();
                if (pilihKecamatan.equals("Pilih")){
                    setSpinKotaKelurahan();
                } else {
                    getDataKelurahanTps(pilihKotaKab, pilihKecamatan);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayListKec);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKotaKecamatan.setAdapter(adapter);
    }

    /**
     * set spinner kelurahan using the kelurahan list of the selected kecamatan.
     */

    private void setSpinKotaKelurahan() {
        // Same filtering as the kecamatan spinner, keyed by the kecamatan spinner's current
        // selection.
        ArrayList<String> arrayListKel = new ArrayList<String>();
        if (dummyDataListKelurahan != null) {
            String keyKelurahan = spinKotaKecamatan.getSelectedItem().toString();
            arrayListKel.add("Pilih");
            for (int i = 0; i < dummyDataListKelurahan.size(); i++) {
                if (keyKelurahan.equals(dummyDataListKelurahan.get(i).getNameKabKota())) {
                    arrayListKel.add(dummyDataListKelurahan.get(i).getNameKeclKel());
                }
            }
        } else {
            arrayListKel.add("Pilih");
        }
        spinKotaKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All three selections are re-read here, because the city or kecamatan may have
                // changed since this listener was attached.
                pilihKotaKab = spinKotaKab.getSelectedItem().toString();
                pilihKecamatan = spinKotaKecamatan.getSelectedItem().toString();
                pilihKelurahan = spinKotaKelurahan.getSelectedItem().toString();
                if (pilihKelurahan.equals("Pilih")){
                    setSpinKotaTps();
                } else {
                    getDataTps(pilihKotaKab, pilihKecamatan, pilihKelurahan);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayListKel);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKotaKelurahan.setAdapter(adapter);
        // After setAdapter the spinner selects item 0, so this resets the stored kelurahan to
        // "Pilih".
        pilihKelurahan = spinKotaKelurahan.getSelectedItem().toString();
    }

    /**
     * set spinner tps using the tps list of the selected kelurahan.
     */

    private void setSpinKotaTps() {

        // The whole rebuild sits in a try, so any error, for example the kelurahan spinner having
        // no selection yet, is logged and the TPS spinner keeps its previous adapter.
        try{
            dataTps = new ArrayList<String>();
            if (dummyDataListTps != null) {
                String keyTps = spinKotaKelurahan.getSelectedItem().toString();

                dataTps.add("Pilih");

                for (int i = 0; i < dummyDataListTps.size(); i++) {

                    if (keyTps.equals(dummyDataListTps.get(i).getNameKabKota())) {

                        // Only the exact flag "1" adds the suffix: a station "3" with flag "1"
                        // shows "3 - Quick Count Tps", and with any other flag it shows "3".
                        if (dummyDataListTps.get(i).getIsQuickCountSample().equals("1")) {
                            dataTps.add(dummyDataListTps.get(i).getNameKeclKel() + " - Quick Count Tps");
                        } else {
                            dataTps.add(dummyDataListTps.get(i).getNameKeclKel());
                        }
                    }
                }
            } else {
                dataTps.add("Pilih");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, dataTps);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinKotaTps.setAdapter(adapter);
            // Resets the stored TPS choice to the new first item, which is "Pilih".
            pilihTps = spinKotaTps.getSelectedItem().toString();
        } catch (Exception e){
            e.printStackTrace();
            Log.d("mana Bos", "isi datanya ah " + e.getMessage());
        }
    }

    /**
     * Strips the suffix from the TPS spinner label and scans every TPS entry for a matching name.
     * It returns the label with its suffix still on and stores that entry's quick-count flag in
     * isQuickCount. The loop does not stop at a match, so the last match wins. With no match it
     * returns "" and leaves isQuickCount unchanged.
     */
    private String getSelectTedTps(){
        String pilihanTps = "";
        Log.d("isiData", "getSelectTedTps: " + dataTps.size());
        if (dummyDataListTps != null) {
            for(int i = 0; i < dummyDataListTps.size(); i++) {
                Log.d("mana", "isi spinss  "+ spinKotaTps.getSelectedItem().toString() + " data tpsssssss " + dummyDataListTps.get(i).getNameKeclKel());
                String isiSelectTps = spinKotaTps.getSelectedItem().toString().replace(" - Quick Count Tps", "");
                Log.d("mana datanya", "getSelectTedTpsnya " + isiSelectTps);
                if (isiSelectTps.equals(dummyDataListTps.get(i).getNameKeclKel())) {
                    Log.d("mana", "masuk tps bosssss  "+ spinKotaTps.getSelectedItem().toString() + " list " + dummyDataListTps.get(i).getNameKeclKel());

                    pilihanTps = spinKotaTps.getSelectedItem().toString();
                    isQuickCount = dummyDataListTps.get(i).getIsQuickCountSample();
                }
            }
        }

        return pilihanTps;
    }

    /**
     * Post data after doing registration to server
     */

    private void postRegisterTPS() {

        // Shows the overlay first; both response paths hide it again.
        showProgress(true);

        Map<String, String> mapTps = new HashMap<String, String>();
        SharedPreferences sharedPreferences = getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE);
        // The user name comes from shared preferences, and the default text is sent when no name
        // was saved.
        String username = sharedPreferences.getString("usernameee", "No name defined");
        // This log call also runs getSelectTedTps, which sets isQuickCount before the request is
        // built.
        Log.d("name", "spin cekkk " + getSelectTedTps());
        String namaKota = spinKotaKab.getSelectedItem().toString();

        String namaKecamatan = spinKotaKecamatan.getSelectedItem().toString();
        String namaKelurahan = spinKotaKelurahan.getSelectedItem().toString();
        // The suffix is removed so the server gets the bare station name: "3 - Quick Count Tps"
        // becomes "3".
        String namaTps = getSelectTedTps().replace(" - Quick Count Tps", "");
        String tabletType = "";
        Log.d("cekkkk", "postRegisterTPS isi tps " + namaTps);

        pilkadaJatimApi.postAddTps(username, tabletType, namaKota, namaKecamatan, namaKelurahan, namaTps).enqueue(new Callback<AddTps>() {
            @Override
            public void onResponse(Call<AddTps> call, Response<AddTps> response) {
                showProgress(false);
                // Retrofit leaves the body null for unsuccessful HTTP responses, and that case is
                // reported as a timeout.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d("mana", "onResponse add tps " + response.body().getInfo().toString() );
                // The server's info text is compared exactly. A duplicate registration only shows
                // a toast and keeps the screen open with its selections.
                if (response.body().getInfo().toString().equals("User Polling Station Already Registered Before")) {
                    Toast.makeText(getApplicationContext(), "TPS sudah diregister sebelumnya", Toast.LENGTH_LONG).show();
                } else {


                    // The selections are read again at response time and become the values stored
                    // locally; getSelectTedTps also refreshes isQuickCount.
                    pilihKotaKab = spinKotaKab.getSelectedItem().toString();
                    pilihKecamatan = spinKotaKecamatan.getSelectedItem().toString();
                    pilihKelurahan = spinKotaKelurahan.getSelectedItem().toString();
                    pilihTps = getSelectTedTps().replace(" - Quick Count Tps", "");
                    Log.d("cekkk", "pilih kota kab : " + pilihKotaKab + " pilih kecamatan : " + pilihKecamatan + " pilih kelurahan : " + pilihKelurahan + " pilih tps : " + pilihTps);

                    // A fresh random UUID becomes the local row's id, so each successful
                    // registration adds a separate row.
                    final String uuid = UUID.randomUUID().toString();

                    SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getReadableDatabase();
                            helperDataLapor.insert(sqLiteDatabase, uuid, pilihKotaKab, pilihKelurahan, pilihKecamatan, pilihTps, isQuickCount);
                    Toast.makeText(getApplicationContext(), "Data TPS telah ditambahkan", Toast.LENGTH_SHORT).show();

                    // Closes the screen only after the local insert, so the previous screen can
                    // read the new row.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddTps> call, Throwable t) {
                // A transport failure only hides the overlay and logs; the selections stay so the
                // user can tap add again.
                showProgress(false);
                Log.d("error", "onFailure add tps " + t.getMessage());
            }
        });
    }

    int shortAnimTime;

    /**
     * Fades the full-screen status view in or out. It is made visible before the fade so fading in
     * is seen. When hiding, the end listener sets it GONE so it no longer covers the form once
     * transparent.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Stored in the field so the shared animation duration is read once per call.
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mLoginStatusView.setVisibility(View.VISIBLE);
            mLoginStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The toolbar's up arrow closes the screen without registering anything.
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
}
