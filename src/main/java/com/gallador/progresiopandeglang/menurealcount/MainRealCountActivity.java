/*
 * Shows the real-count menu: three image buttons open the new-report, draft and sent screens, and
 * each has a count badge read from the local SQLite database. On creation and on every restart it
 * counts sent rows of hasil_tps first, collecting their colour columns into colorList. It then
 * counts the TPS rows of data_lapor_Tps, then the draft rows; drafts come after sent rows because
 * they borrow the colours collected in that first pass. When a network is active it then asks the
 * API for the case list and the user's TPS list, and replaces the matching local tables with the
 * responses. The three database readers share one cursor field and close it in their finally
 * blocks.
 */
package com.gallador.progresiopandeglang.menurealcount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelKasus.Kasus;
import com.gallador.api.retrofit.model.modelLogin.modelMyTps.MyTps;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DataLaporTpsContract;
import com.gallador.db.contract.KasusContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.model.PilihTps;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainRealCountActivity extends AppCompatActivity {
    private Toolbar mToolBar;
    private ImageView btBaru, btTersimpan, btTerkirim;
    private TextView tvNotif1, tvNotif2, tvNotif3;
    /**
     * Rebuilt from data_lapor_Tps on each load; only its size is used here, for the first badge.
     */
    private ArrayList<PilihTps> dataListTps;
    /**
     * Shared by the three database readers, which run one after another and each close it before
     * returning, so no result stays open between calls.
     */
    private Cursor cursor;
    private KasusContract helperKasus;
    /**
     * Sent rows (kirim_hasil_tps '1') and, below, drafts (kirim_hasil_tps '0'), both rebuilt on
     * each load; their sizes feed the third and second badges.
     */
    private ArrayList<Terkirim> listDataTerkirim;
    private ArrayList<Terkirim> listDataTersimpan;
    private PilkadaJatimApi pilkadaJatimApi;
    private DataLaporTpsContract helperDataLapor;
    /**
     * Grows by five entries per sent row on every load and is never cleared; drafts read only its
     * first five entries.
     */
    private ArrayList<String> colorList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_real_count_activity);

        // Built once and reused by both network calls made in onCreate and onRestart.
        pilkadaJatimApi = ApiUtils.getAPIService(MainRealCountActivity.this);

        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
        btBaru = (ImageView) findViewById(R.id.btBaru);
        btTersimpan = (ImageView) findViewById(R.id.btTersimpan);
        btTerkirim = (ImageView) findViewById(R.id.btTerkirim);
        tvNotif1 = (TextView) findViewById(R.id.badge_notification_1);
        tvNotif2 = (TextView) findViewById(R.id.badge_notification_2);
        tvNotif3 = (TextView) findViewById(R.id.badge_notification_3);

        // Kept in a field because the case callback uses it after the response arrives, long after
        // onCreate has returned.
        helperKasus = new KasusContract();

        // Must run before getDataDraftFromDb, which reads the colours this call adds to colorList.
        getListTerkirimTps();

        getPilihTpsFromDb();

        getDataDraftFromDb();

        //cara cek handphone ada internet apa engga
        if (isNetworkConnected()) {
            getDataKasus();

            // The saved user name decides which TPS list the server returns; if none was ever
            // saved, the fixed fallback text is sent as the user name.
            SharedPreferences save = getSharedPreferences("SAVE_USER_NAME", MODE_PRIVATE);
            String userName = save.getString("usernameee", "No name defined");

            getDataMyTpsFromServer(userName);
        }


        // Making the toolbar the action bar lets its up arrow reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btBaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBaruTps = new Intent(MainRealCountActivity.this, PilihTpsActivity.class);
                startActivity(intentBaruTps);
            }
        });
        btTerkirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTerkirimTps = new Intent(MainRealCountActivity.this, DataTerkirimActivity.class);
                // The sent and draft buttons open the same screen; this extra tells it which list
                // to show.
                intentTerkirimTps.putExtra("statusMenu", DataTerkirimActivity.MENU_KIRIM_ACTIVITY);
                startActivity(intentTerkirimTps);
            }
        });

        btTersimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDraftTps = new Intent(MainRealCountActivity.this, DataTerkirimActivity.class);
                intentDraftTps.putExtra("statusMenu", DataTerkirimActivity.MENU_DRAFT_ACTIVITY);
                startActivity(intentDraftTps);
            }
        });
    }

    /**
     * True whenever any network is active, even one with no working internet access; only then are
     * the two server calls made.
     */
    private Boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onRestart() {


        // Runs when the user comes back after this screen was stopped, for example on return from
        // a screen opened by the buttons, so the badges pick up rows added or sent meanwhile.
        // Steps and their order match onCreate.
        super.onRestart();

        getListTerkirimTps();

        getPilihTpsFromDb();

        getDataDraftFromDb();

        if (isNetworkConnected()) {
            getDataKasus();

            SharedPreferences save = getSharedPreferences("SAVE_USER_NAME", MODE_PRIVATE);
            String userName = save.getString("usernameee", "No name defined");

            getDataMyTpsFromServer(userName);
        }

    }

    private void getDataMyTpsFromServer(String userName) {

        // Opened before the request so the callback can clear and refill data_lapor_Tps through
        // this handle.
        SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        helperDataLapor = new DataLaporTpsContract();


        Log.d("Mana", "masuk ih ");

        // Retrofit runs this callback on the Android main thread, so the deletes and inserts below
        // happen there, after onCreate or onRestart has finished.
        pilkadaJatimApi.getDataMyTps(userName).enqueue(new Callback<MyTps>() {
            @Override
            public void onResponse(Call<MyTps> call, Response<MyTps> response) {


                Log.d("Mana", "masuk on response");

                Log.d("Mana", "masuk bosssssssssqqqqqqq on response");


                Log.d("cekkk", "masukk api my tps" + response);

                // A missing body, as with an error status, leaves the stored TPS list untouched.
                if (response.body() == null) return;
                // Local rows are wiped only once a response arrives, so a failed call keeps the
                // previous list. In onCreate and onRestart the tvNotif1 badge was already set from
                // the old contents, before this delete.
                helperDataLapor.deleteAll(dbSQ);

                // Each server entry becomes one row; an empty result leaves the table empty, so
                // the first badge reads 0 on the next load.
                for (int i = 0; i < response.body().getResult().size(); i++) {
                    String admArea1 = response.body().getResult().get(i).getAdmArea1().toString();
                    String admArea2 = response.body().getResult().get(i).getAdmArea2().toString();
                    String admArea3 = response.body().getResult().get(i).getAdmArea3().toString();
                    String admArea4 = response.body().getResult().get(i).getAdmArea4().toString();
                    String pollingStation = response.body().getResult().get(i).getPollingStation().toString();
                    String isQuickCountSample = response.body().getResult().get(i).getIsQuickCountSample().toString();
                    // A new random id is made for each row, so TPS ids change with every refresh.
                    String id = UUID.randomUUID().toString();

                    helperDataLapor.insert(dbSQ, id, admArea2, admArea4, admArea3, pollingStation, isQuickCountSample);

                }
            }

            // Failure is only logged; the stored TPS list stays as it was.
            @Override
            public void onFailure(Call<MyTps> call, Throwable t) {

                Log.d("Mana", "error sini");

                Log.d("Mana", "masuk bosssssssssqqqqqqq");

                Log.d("Mana", "get myTps " + t.getMessage());
                t.printStackTrace();
            }
        });

    }

    private void getDataKasus() {
        pilkadaJatimApi.getDataKasus().enqueue(new Callback<Kasus>() {
            @Override
            public void onResponse(Call<Kasus> call, Response<Kasus> response) {

                // Without a body nothing is deleted, so the stored cases survive an error
                // response.
                if (response.body() == null) return;
                SQLiteDatabase dbKasus = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
                // As with the TPS table, cases are cleared only once a response arrives, so a
                // failed call keeps the previous list.
                helperKasus.deleteAll(dbKasus);

                // Cases keep the server's own id, name, code and ordering, unlike TPS rows, which
                // get new random ids.
                for (int i = 0; i < response.body().getResult().size(); i++) {
                    String id = response.body().getResult().get(i).getId().toString();
                    String name = response.body().getResult().get(i).getName().toString();
                    String code = response.body().getResult().get(i).getCode().toString();
                    String ordering = response.body().getResult().get(i).getOrdering().toString();

                    helperKasus.insert(dbKasus, id, name, code, ordering);

                }

            }

            @Override
            public void onFailure(Call<Kasus> call, Throwable t) {
                Log.d("manaaaaa", "cek error " + t.getMessage());
            }
        });
    }

    private void statusTps(View v) {
        Toast toast = Toast.makeText(getApplicationContext(), "status laporan", Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes this screen and returns to whichever activity started it.
        if (id == android.R.id.home) {
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void getListTerkirimTps() {
        // Loads every sent result, keeps its colours in colorList and sets the third badge to the
        // number of rows.
        SQLiteDatabase dbTerkirim = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        listDataTerkirim = new ArrayList<>();


        Log.d("masuk kemari ", "mana data draft " + listDataTerkirim.size());

        // Only sent rows carry colour columns, so only this query selects them.
        String getDataTpsTerkirim = "SELECT id_hasil_tps, kab_kota, kecamatan, kelurahan, kasus, kasus_lain, suara_tidak_sah, " +
                "jumlah_suara, kirim_hasil_tps, draft_hasil_tps, color_adm_1, color_adm_2, color_adm_3, color_adm_4, color_adm_5, created_time, tps " +
                "FROM hasil_tps WHERE kirim_hasil_tps ='1'";


        Log.d("Cekkk", "isiSql " + getDataTpsTerkirim);

        try {
            cursor = dbTerkirim.rawQuery(getDataTpsTerkirim, null);
            // On an empty result moveToFirst fails, yet the do loop still runs once, so the first
            // getString throws; the catch recognises that exception's text and shows 0.
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    String idHasilTps = cursor.getString(cursor.getColumnIndex("id_hasil_tps"));
                    String kabKota = cursor.getString(cursor.getColumnIndex("kab_kota"));
                    String kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String tps = cursor.getString(cursor.getColumnIndex("tps"));
                    String kasusUtama = cursor.getString(cursor.getColumnIndex("kasus"));
                    String kasusLain = cursor.getString(cursor.getColumnIndex("kasus_lain"));
                    String suaraTidakSah = cursor.getString(cursor.getColumnIndex("suara_tidak_sah"));
                    String jumlahSuara = cursor.getString(cursor.getColumnIndex("jumlah_suara"));
                    String createdTime = cursor.getString(cursor.getColumnIndex("created_time"));
                    String kirimHasilTps = cursor.getString(cursor.getColumnIndex("kirim_hasil_tps"));
                    String draftHasilTps = cursor.getString(cursor.getColumnIndex("draft_hasil_tps"));
                    String color1 = cursor.getString(cursor.getColumnIndex("color_adm_1"));
                    String color2 = cursor.getString(cursor.getColumnIndex("color_adm_2"));
                    String color3 = cursor.getString(cursor.getColumnIndex("color_adm_3"));
                    String color4 = cursor.getString(cursor.getColumnIndex("color_adm_4"));
                    String color5 = cursor.getString(cursor.getColumnIndex("color_adm_5"));


                    // Five entries per sent row, in column order; for example two sent rows add
                    // ten entries, of which drafts use entries 0 to 4.
                    colorList.add(color1);
                    colorList.add(color2);
                    colorList.add(color3);
                    colorList.add(color4);
                    colorList.add(color5);


                    // jumlah_suara holds a JSON object whose array under KEY_JUMLAH_SUARA lists
                    // the vote counts, each stored in suaraList as a string. Text that is not
                    // valid JSON, or an object without that array, throws, ends the loop and skips
                    // the badge update.
                    JSONObject jsonObject = new JSONObject(jumlahSuara);

                    ArrayList<String> suaraList = new ArrayList<>();


                    Log.d("", "cik mana suara tidak sah " + suaraTidakSah);

                    for (int i = 0; i < jsonObject.optJSONArray(DataTerkirimActivity.KEY_JUMLAH_SUARA).length(); i++) {
                        suaraList.add(jsonObject.optJSONArray(DataTerkirimActivity.KEY_JUMLAH_SUARA).get(i).toString());

                    }


                    listDataTerkirim.add(new Terkirim(idHasilTps, kabKota, kecamatan, kelurahan, tps, suaraTidakSah,
                            suaraList, kasusUtama, kasusLain, createdTime, kirimHasilTps, draftHasilTps, color1, color2, color3, color4, color5));

                    Log.d("mana euyyy", "isiListDraftData " + listDataTerkirim.size());


                } while (cursor.moveToNext());
            }
            // Reached only when every row parsed; the badge shows the number of sent rows.
            tvNotif3.setText(String.valueOf(listDataTerkirim.size()));
            Log.d("data Tekirim", "List terkirim list data " + listDataTerkirim.size());


        } catch (Exception e) {
            e.printStackTrace();

            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
            // Only the empty-result message resets the badge; any other error leaves its previous
            // text.
            if (e.getMessage().toString().equals("Index 0 requested, with a size of 0")){tvNotif3.setText("0");
            }
        }finally {
            // Closes the shared cursor on every path, the empty-result exception included.
            if (cursor!=null){
                cursor.close();
            }
        }

    }

    //ini nunjukin isi database
    public void getPilihTpsFromDb() {

        // Reads the TPS rows last stored by getDataMyTpsFromServer; in onCreate and onRestart this
        // runs before that request, so the count reflects the previous download.
        dataListTps = new ArrayList<>();

        String getDataTps = "SELECT id_lapor_tps, kota_kab, is_quick_count, kecamatan, kelurahan, tps FROM data_lapor_Tps";
        try {
            SQLiteDatabase dbHelper = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();


            cursor = dbHelper.rawQuery(getDataTps, null);
            // Same empty-result pattern as for sent rows: the loop runs once, throws, and the
            // catch sets the badge to 0.
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("id_lapor_tps"));
                    String kabKota = cursor.getString(cursor.getColumnIndex("kota_kab"));
                    String kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String tps = cursor.getString(cursor.getColumnIndex("tps"));
                    String isQuickCount = cursor.getString(cursor.getColumnIndex("is_quick_count"));

                    dataListTps.add(new PilihTps(id, kabKota, kecamatan, kelurahan, tps, isQuickCount));
                    Log.d("cekk", "mana eyttt " + dataListTps.size());

                } while (cursor.moveToNext());
            }
            // First badge: the number of stored TPS rows, set only when every row was read.
            tvNotif1.setText(String.valueOf(dataListTps.size()));


        } catch (Exception e) {
            e.printStackTrace();

            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
            // Any exception text other than the empty-result one leaves the first badge as it was.
            if (e.getMessage().toString().equals("Index 0 requested, with a size of 0")) {
                tvNotif1.setText("0");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //untuk menampilkan hasil insert data submit ke database
    private void getDataDraftFromDb() {
        // Uses the same shared database instance and the same cursor field as the other two
        // readers.
        SQLiteDatabase dbDraft = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        listDataTersimpan = new ArrayList<>();
        // Before any sent row there are no colours to borrow; blanks keep the drafts counted.
        while (colorList.size() < 5) colorList.add("");

        // Draft rows only; this query selects no colour columns.
        String getDataTpsDraft = "SELECT id_hasil_tps, kab_kota, kecamatan, kelurahan, kasus, kasus_lain, suara_tidak_sah, " +
                "jumlah_suara, kirim_hasil_tps, draft_hasil_tps, created_time, tps FROM hasil_tps " +
                "WHERE kirim_hasil_tps ='0'";


        Log.d("Cekkk", "isiSqlbosqu " + getDataTpsDraft);
        try {


            cursor = dbDraft.rawQuery(getDataTpsDraft, null);
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    String idHasilTps = cursor.getString(cursor.getColumnIndex("id_hasil_tps"));
                    String kabKota = cursor.getString(cursor.getColumnIndex("kab_kota"));
                    String kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String tps = cursor.getString(cursor.getColumnIndex("tps"));
                    String kasusUtama = cursor.getString(cursor.getColumnIndex("kasus"));
                    String kasusLain = cursor.getString(cursor.getColumnIndex("kasus_lain"));
                    String suaraTidakSah = cursor.getString(cursor.getColumnIndex("suara_tidak_sah"));
                    String jumlahSuara = cursor.getString(cursor.getColumnIndex("jumlah_suara"));
                    String createdTime = cursor.getString(cursor.getColumnIndex("created_time"));
                    String kirimHasilTps = cursor.getString(cursor.getColumnIndex("kirim_hasil_tps"));
                    String draftHasilTps = cursor.getString(cursor.getColumnIndex("draft_hasil_tps"));


                    Log.d("masukk", "sini masuk draftbos ");


                    // Votes are parsed as for sent rows, so a bad jumlah_suara value stops the
                    // draft count the same way.
                    JSONObject jsonObject = new JSONObject(jumlahSuara);

                    ArrayList<String> suaraList = new ArrayList<>();


                    Log.d("", "cik mana suara tidak sah " + suaraTidakSah);

                    for (int i = 0; i < jsonObject.optJSONArray(DataTerkirimActivity.KEY_JUMLAH_SUARA).length(); i++) {
                        suaraList.add(jsonObject.optJSONArray(DataTerkirimActivity.KEY_JUMLAH_SUARA).get(i).toString());
                    }


                    // Draft rows have no colour columns of their own. They take the first five
                    // colours gathered by getListTerkirimTps, so that method must run first.
                    // colorList is never cleared, so after onRestart the first five entries are
                    // still those of the first load: the first sent row's colours, or the blanks
                    // added above when there was none.
                    listDataTersimpan.add(new Terkirim(idHasilTps, kabKota, kecamatan, kelurahan, tps, suaraTidakSah,
                            suaraList, kasusUtama, kasusLain, createdTime, kirimHasilTps, draftHasilTps, colorList.get(0), colorList.get(1), colorList.get(2), colorList.get(3), colorList.get(4)));

                    Log.d("mana euyyy", "isiListDraftData " + listDataTersimpan.size());

                } while (cursor.moveToNext());
            }
            // Second badge: the number of drafts, set only when every draft parsed.
            tvNotif2.setText(String.valueOf(listDataTersimpan.size()));
            Log.d("data Tekirim", "List draft list dataaaaaaaaa " + listDataTersimpan.size());


        } catch (Exception e) {
            e.printStackTrace();

            // Same empty-table check as in getListTerkirimTps.
            if (e.getMessage().toString().equals("Index 0 requested, with a size of 0")) {
                tvNotif2.setText("0");
            }
            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
        } finally {
            // Closed here on every path so the cursor field is free for the next load.
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
