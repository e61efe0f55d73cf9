/*
 * Displays one submitted TPS record. It first loads every row of the kasusdb table into a list,
 * then reads the record, the paslon list and the photo list from intent extras. The case code in
 * the record is matched against the loaded list to show the case name, and the optional other-case
 * text is shown only when it is non-empty. The paslon list feeds a RecyclerView, and the photos
 * feed a paged slider with a circle indicator or, when there are none, a no-media label.
 */
package com.gallador.progresiopandeglang.menurealcount;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.adapter.AdapterDetailTps;
import com.gallador.progresiopandeglang.menurealcount.adapter.ImagePageAdapterTps;
import com.gallador.progresiopandeglang.menurealcount.model.Kasus;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class DetailTpsActivity extends AppCompatActivity {

    private RecyclerView rvDetailTps;
    private TextView tvTps, tvSuaraTidakSah, tvKabKota, tvKasus, tvKasusLain;
    private LinearLayout lLkasusLain;
    /**
     * Taken from the "dataDetail" extra. Every text field below dereferences it, so the extra must
     * be present.
     */
    private Terkirim dataTerkirim;
    private ArrayList<PaslonReal> dataListPaslon;
    private ArrayList<Kasus> dataListKasus;
    private ArrayList<String> listDataPhoto;
    /**
     * Held as a field so the finally block in getDataKasusFromDb can close it whatever path the
     * query takes.
     */
    private Cursor cursor;
    private AdapterDetailTps adapterDetailTps;
    private Toolbar mToolBar;
    private CirclePageIndicator indicator;
    private ImagePageAdapterTps imagePageAdapterTps;
    private ViewPager mViewPager;
    private TextView tvNoMedia;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_tps_activity_layout);
        // Must run before the case-name lookup below, which reads dataListKasus.
        getDataKasusFromDb();
        rvDetailTps = (RecyclerView) findViewById(R.id.rvDetailTps);
        lLkasusLain = (LinearLayout) findViewById(R.id.ll_kasus_lain);
        tvTps = (TextView) findViewById(R.id.tvTps);
        tvSuaraTidakSah = (TextView) findViewById(R.id.tvSuaraTidakSah);
        tvKabKota = (TextView) findViewById(R.id.tvKabKota);
        tvKasus = (TextView) findViewById(R.id.tvKasus);
        tvKasusLain = (TextView) findViewById(R.id.tvKasusLain);
        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
        mViewPager = (ViewPager) findViewById(R.id.slider_image_url);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        tvNoMedia = (TextView) findViewById(R.id.textview_no_photo_or_video);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataTerkirim = (Terkirim) getIntent().getSerializableExtra("dataDetail");

        dataListPaslon = new ArrayList<>();
        // Replaces the empty list just created, so this is null if the "listPaslon" extra is
        // absent.
        dataListPaslon = (ArrayList<PaslonReal>) getIntent().getSerializableExtra("listPaslon");

        listDataPhoto = new ArrayList<>();
        // Same replacement, and size() is called on the result below, so the "listPhoto" extra is
        // required.
        listDataPhoto = getIntent().getStringArrayListExtra("listPhoto");

        for (int i = 0; i < listDataPhoto.size(); i++) {
            Log.d("cekkkk", "onCreate Photo " + listDataPhoto.get(i));
        }

        // For example, a TPS value of "7" shows as "TPS 7".
        tvTps.setText("TPS " + dataTerkirim.getTps());
        // Joins region, district and village with ", ", for example "A, B, C".
        tvKabKota.setText(dataTerkirim.getKabKota()+", "+dataTerkirim.getKecamatan()+", "+dataTerkirim.getKelurahan());

        // A linear scan in which every match overwrites the text, so the last matching code wins.
        // With no match, tvKasus keeps whatever text the layout gives it.
        for (int i = 0; i < dataListKasus.size(); i++) {
            if (dataListKasus.get(i).getCode().equals(dataTerkirim.getKasus())) {
                tvKasus.setText(dataListKasus.get(i).getNamekasus());
            }
        }

        // An empty string hides the other-case row; the value must not be null, since equals is
        // called on it.
        if (!dataTerkirim.getKasusLain().equals("")) {
            lLkasusLain.setVisibility(View.VISIBLE);
            tvKasusLain.setText(dataTerkirim.getKasusLain());
        } else {
            lLkasusLain.setVisibility(View.GONE);
        }

        tvSuaraTidakSah.setText(dataTerkirim.getSuaraTidakSah());

        // The adapter receives both the paslon list and the whole record, so rows can draw on the
        // record's data.
        adapterDetailTps = new AdapterDetailTps(this, dataListPaslon, dataTerkirim);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        rvDetailTps.setLayoutManager(llm);
        rvDetailTps.setAdapter(adapterDetailTps);

        // The slider and indicator are wired only when there is at least one photo. Otherwise only
        // the no-media label is shown.
        if (listDataPhoto.size() > 0) {
            tvNoMedia.setVisibility(View.GONE);
            imagePageAdapterTps = new ImagePageAdapterTps(this, listDataPhoto);

            mViewPager.setAdapter(imagePageAdapterTps);
            indicator.setViewPager(mViewPager);
            indicator.setSnap(true);
        } else {
            tvNoMedia.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads kasus_id, nama_kasus, code and ordering for every row in kasusdb into Kasus objects.
     * There is no ORDER BY, so rows come in database order. Any exception is logged, and the list
     * keeps whatever rows were already added, possibly none.
     */
    private void getDataKasusFromDb() {
        dataListKasus = new ArrayList<>();
        try {
            RegisterTable register = RegisterTable.getInstance();
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                    register.getContracts()).getReadableDatabase();

            String query = "SELECT kasus_id, nama_kasus, code, ordering FROM kasusdb";

            cursor = db.rawQuery(query, null);

            // moveToFirst returns false on an empty table, which leaves the list empty.
            if (cursor !=null && cursor.moveToFirst()) {
                do {
                    String kasusId = cursor.getString(cursor.getColumnIndex("kasus_id"));
                    String namaKasus = cursor.getString(cursor.getColumnIndex("nama_kasus"));
                    String kode = cursor.getString(cursor.getColumnIndex("code"));
                    String order = cursor.getString(cursor.getColumnIndex("ordering"));

                    dataListKasus.add(new Kasus(kasusId, namaKasus, kode, order));
                } while (cursor.moveToNext());
            }

            Log.d("cekkk", "kepanggil : " + dataListKasus.size());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("cekk", "masukkk siniiii " + ex.getMessage().toString());
        } finally {
            // Closes the cursor on both success and exception paths.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
