/*
 * Shows a list of vote-count results that are either already sent or saved as drafts, chosen by
 * the "statusMenu" intent extra. getDataList picks the source. When online in sent mode, the
 * server list is fetched and the local hasil_tps and photo tables are rebuilt from it. Offline
 * sent mode reads local rows with kirim_hasil_tps '1', and drafts are always read from rows with
 * '0'. Every path finishes in getDataPaslonFromDB, which hands the result, photo and paslon lists
 * to AdapterTerkirim together. The query methods share one cursor field, so each closes the
 * previous cursor before reusing it.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount.ListTerkirimQuickCount;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.HasilTpsContract;
import com.gallador.db.contract.PhotoRealCountContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.adapter.AdapterTerkirim;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;
import com.gallador.progresiopandeglang.menurealcount.model.PhotoTerkirim;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataTerkirimActivity extends AppCompatActivity {
    private Toolbar mToolBar;
    private RecyclerView rvTerkirim;
    private AdapterTerkirim adapterTerkirim;

    /**
     * These three lists are always handed to the adapter together; each load replaces them with
     * new lists instead of clearing them.
     */
    private ArrayList<Terkirim> listDataTerkirim;
    private ArrayList<PhotoTerkirim> dataListPhotoTerkirim;
    private ArrayList<PaslonReal> dataListPaslon;
    /**
     * Shared by every query method. The nested calls reassign it, so when a caller's finally block
     * runs it closes whichever cursor the innermost call opened last.
     */
    private Cursor cursor;
    private SwipeRefreshLayout refreshListTerkirim;
    private View mLoginStatusView;
    /**
     * Filled from the system short animation duration on each showProgress call.
     */
    int shortAnimTime;
    private PilkadaJatimApi pilkadaJatimApi;
    /**
     * Key of the JSON object kept in the jumlah_suara column, for example votes 120 and 85 are
     * stored as {"arrayJumlahSuara":["120","85"]}; writing and reading both use this key.
     */
    public static String KEY_JUMLAH_SUARA = "arrayJumlahSuara";


    /**
     * Only compared against MENU_KIRIM_ACTIVITY, so any value other than "terkirim" is handled as
     * the draft screen.
     */
    private String statusMenu = "";
    public static String MENU_KIRIM_ACTIVITY = "terkirim";
    public static String MENU_DRAFT_ACTIVITY = "tersimpan";
    /**
     * Each result row loaded from the server or from the sent table appends its five candidate
     * colours here.
     */
    private ArrayList<String> colorList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_terkirim_activity_layout);

        // Built once per activity; getListTerkirimTps enqueues its request on this service.
        pilkadaJatimApi = ApiUtils.getAPIService(DataTerkirimActivity.this);

        // Decides the toolbar title, the adapter's mode and which loader getDataList uses.
        statusMenu = getIntent().getStringExtra("statusMenu");

        mToolBar = findViewById(R.id.mainToolbar);
        rvTerkirim = findViewById(R.id.rvTerkirim);
        refreshListTerkirim = findViewById(R.id.swpRefresh);
        mLoginStatusView = findViewById(R.id.login_status);

        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();

        if(statusMenu.equals(MENU_KIRIM_ACTIVITY)){
            actionBar.setTitle("Data Terkirim");
        }else{
            actionBar.setTitle("Data Tersimpan");
        }

        actionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvTerkirim.setLayoutManager(layoutManager);

        // The adapter starts empty; its lists arrive later through getDataTerkirim, called from
        // getDataPaslonFromDB.
        adapterTerkirim = new AdapterTerkirim(DataTerkirimActivity.this, statusMenu);
        rvTerkirim.setAdapter(adapterTerkirim);

        Log.d("cekkAda konseksiiii", "ada koneksi atau engga " + isNetworkConnected());

        // Shown before the first load; each load path hides it again on success or on error.
        showProgress(true);

        getDataList();

        // Swipe-to-refresh reruns the same dispatch without showing the spinner; the loaders clear
        // the refresh indicator when they finish.
        refreshListTerkirim.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataList();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("cekkk", "manaDaraaa masuk sini");
        getDataList();
    }

    /**
     * Sent mode uses the server when a network is available and the local sent rows when it is
     * not; the draft screen reads local rows whether online or not.
     */
    private void getDataList(){
        Log.d("masuk bos", "coba againnnnn");
        if(isNetworkConnected()){
            if (statusMenu.equals(MENU_KIRIM_ACTIVITY)){
                getListTerkirimTps();
            }else{
                getDataDraftFromDb();
            }
        }else{
            if (statusMenu.equals(MENU_KIRIM_ACTIVITY)){
                getDataTerkirimFromDb();
            }else{
                getDataDraftFromDb();
            }
        }
    }

    /**
     * Counts any active network as connected; it does not check that the server can be reached, so
     * an unreachable server ends in onFailure instead of the offline path.
     */
    private Boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; it closes the screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the local copy of sent results from the server. Local rows and non-draft photos are
     * cleared once the server answers, and each result in the response is written back with kirim "1"
     * and draft "0". That way the offline query in getDataTerkirimFromDb finds them.
     */
    private void getListTerkirimTps(){
        // Both handles are opened before the request so the callback can write through them later.
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        SQLiteDatabase dbPhoto = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        HasilTpsContract hasilTpsContract = new HasilTpsContract();
        PhotoRealCountContract photoRealCountContract = new PhotoRealCountContract();

        // The username saved at login; if none was stored, the default text is sent as the
        // username.
        SharedPreferences sharedpreferences = getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE);
        String username = sharedpreferences.getString("usernameee", "No name defined");

        // Asynchronous: the method returns at once, and Retrofit runs the callbacks on the main
        // thread, so views can be touched inside them.
        pilkadaJatimApi.getListTerkirimQuickCount(username).enqueue(new Callback<ListTerkirimQuickCount>() {
            @Override
            public void onResponse(Call<ListTerkirimQuickCount> call, Response<ListTerkirimQuickCount> response) {
                // Replaced before the response is checked, so even a failed response leaves these
                // two lists empty.
                dataListPhotoTerkirim = new ArrayList<>();
                listDataTerkirim = new ArrayList<>();
                Log.d("cekkk", "masukk api my list terkirim " + response);
                // A non-2xx status or a missing body stops the spinners and leaves both local
                // tables untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    showProgress(false);
                    refreshListTerkirim.setRefreshing(false);
                    return;
                }
                // The deletes happen only after a usable body has arrived. Draft photos survive
                // deleteNonDraft, so unsent work is kept while sent rows are replaced.
                hasilTpsContract.deleteAll(db);
                photoRealCountContract.deleteNonDraft(dbPhoto);
                for (int a = 0; a < response.body().getResult().size(); a++){
                    String idTps = response.body().getResult().get(a).getId().toString();
                    String idKota = response.body().getResult().get(a).getAdmArea1().toString();
                    String kota = response.body().getResult().get(a).getAdmArea2().toString();
                    String kecamatan = response.body().getResult().get(a).getAdmArea3().toString();
                    String kelurahan = response.body().getResult().get(a).getAdmArea4().toString();
                    String tps = response.body().getResult().get(a).getPollingStation().toString();
                    // String.valueOf turns a missing value into the text "null" instead of a null
                    // reference.
                    String dataSuaraTidakSah = String.valueOf(response.body().getResult().get(a).getInvalidVote());
                    String jumlahSuara1 = String.valueOf(response.body().getResult().get(a).getCandidate1Vote());
                    String jumlahSuara2 = String.valueOf(response.body().getResult().get(a).getCandidate2Vote());
                    String jumlahSuara3 = String.valueOf(response.body().getResult().get(a).getCandidate3Vote());
                    String jumlahSuara4 = String.valueOf(response.body().getResult().get(a).getCandidate4Vote());
                    String jumlahSuara5 = String.valueOf(response.body().getResult().get(a).getCandidate5Vote());
                    String kasus = String.valueOf(response.body().getResult().get(a).getCase());
                    String kasusLain = response.body().getResult().get(a).getCaseOther().toString();
                    String status = String.valueOf(response.body().getResult().get(a).getStatus());
                    String crateBy = response.body().getResult().get(a).getCreatedBy().toString();
                    String createTime = response.body().getResult().get(a).getCreatedTime().toString();
                    String changeBy = response.body().getResult().get(a).getUpdateTime().toString();
                    String changeTime = response.body().getResult().get(a).getUploadTime().toString();

                    // Candidate vote counts in order 1 to 5; this list fills the in-memory
                    // Terkirim and is also serialised into the JSON column below.
                    ArrayList<String> jumlahSuaraPaslon = new ArrayList<>();

                    if(jumlahSuara1 != null){
                        jumlahSuaraPaslon.add(jumlahSuara1);
                    }

                    if(jumlahSuara2 != null){
                        jumlahSuaraPaslon.add(jumlahSuara2);
                    }

                    if(jumlahSuara3 != null){
                        jumlahSuaraPaslon.add(jumlahSuara3);
                    }

                    if(jumlahSuara4 != null){
                        jumlahSuaraPaslon.add(jumlahSuara4);
                    }

                    if(jumlahSuara5 != null){
                        jumlahSuaraPaslon.add(jumlahSuara5);
                    }

                    String color1 = String.valueOf(response.body().getResult().get(a).getCandidate1Color());
                    String color2 = String.valueOf(response.body().getResult().get(a).getCandidate2Color());
                    String color3 = String.valueOf(response.body().getResult().get(a).getCandidate3Color());
                    String color4 = String.valueOf(response.body().getResult().get(a).getCandidate4Color());
                    String color5 = String.valueOf(response.body().getResult().get(a).getCandidate5Color());

                    // Five entries are appended per result, in candidate order.
                    colorList.add(color1);
                    colorList.add(color2);
                    colorList.add(color3);
                    colorList.add(color4);
                    colorList.add(color5);

                    // With counts "120","85","40","0","0" this produces
                    // {"arrayJumlahSuara":["120","85","40","0","0"]}. A JSONException is only
                    // printed, which leaves the object empty.
                    JSONObject jsonObjectSuara = new JSONObject();
                    try {
                        jsonObjectSuara.put(KEY_JUMLAH_SUARA, new JSONArray(jumlahSuaraPaslon));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This text goes into jumlah_suara; getDataTerkirimFromDb parses it back with
                    // the same key when offline.
                    String jumlahSuaraStringJson = jsonObjectSuara.toString();

                    Log.d("cekkk", "manaDataSuaraTidak Sahaaaaaaa " + dataSuaraTidakSah);

                    // The in-memory item carries the same values as the row inserted next, so the
                    // online and offline screens show the same data.
                    listDataTerkirim.add(new Terkirim(idTps, kota, kecamatan, kelurahan, tps, dataSuaraTidakSah,
                            jumlahSuaraPaslon, kasus, kasusLain, createTime, "1", "0", color1, color2, color3, color4, color5));
                    hasilTpsContract.insert(db, idTps, jumlahSuaraStringJson, "", dataSuaraTidakSah, kasus, kasusLain, "", "1", "0", kota, kecamatan, kelurahan, tps, createTime, color1, color2, color3, color4, color5);

                    // Photos are stored per result; a result with no photos still triggers one
                    // paslon reload in the else branch.
                    if(response.body().getResult().get(a).getPhotos().size() > 0){
                        for (int b = 0; b < response.body().getResult().get(a).getPhotos().size(); b++){

                            String idPhoto = response.body().getResult().get(a).getPhotos().get(b).getId().toString();
                            String idTpsPhoto  = response.body().getResult().get(a).getPhotos().get(b).getIdVoteCount().toString();
                            String caption = (String) response.body().getResult().get(a).getPhotos().get(b).getCaption();
                            String description = (String) response.body().getResult().get(a).getPhotos().get(b).getDesc();
                            String path = response.body().getResult().get(a).getPhotos().get(b).getPath().toString();
                            String fileName = response.body().getResult().get(a).getPhotos().get(b).getFileName().toString();
                            String type = response.body().getResult().get(a).getPhotos().get(b).getType().toString();
                            String thumbPath = response.body().getResult().get(a).getPhotos().get(b).getThumbPath().toString();

                            Log.d("cekkk", "manaIsiPhoto " + response.body().getResult().get(a).getPhotos().get(b).getFileName().toString());

                            // Identifiers and path that came through as the text "null" are stored
                            // as empty strings; caption and description are null-checked only.
                            if(idPhoto == null || idPhoto.equals("null")){
                                idPhoto = "";
                            }

                            if(idTpsPhoto == null || idTpsPhoto.equals("null")){
                                idTpsPhoto = "";
                            }

                            if(caption == null){
                                caption = "";
                            }

                            if(description == null){
                                description = "";
                            }

                            if(path == null || path.equals("null")){
                                path = "";
                            }

                            Log.d("cekkkIsiSave", "manamanakssss idPhoto : " + idPhoto + " idVote : " + idTpsPhoto
                                        + " caption : " + caption + " desc : " + description + " path " + path);

                            dataListPhotoTerkirim.add(new PhotoTerkirim(idPhoto, idTpsPhoto, caption, description, path));
                            // Each photo row takes its parent result's creation time and the flag
                            // "1".
                            photoRealCountContract.insert(dbPhoto, idPhoto, idTpsPhoto, caption, description, path, createTime, "1");

                            // Reloads paslon and pushes the current lists to the adapter once per
                            // photo, so the list grows on screen during the loop. For example, two
                            // results with 3 and 0 photos give four adapter refreshes.
                            getDataPaslonFromDB();
                        }
                    }else{
                        getDataPaslonFromDB();
                    }

                    Log.d("mana Euy", "hapus list data terkirim draft " + listDataTerkirim.size() + " data photo " + dataListPhotoTerkirim.size());
                }
                // On success the spinner and refresh indicator are cleared here, after every result
                // has been stored.
                showProgress(false);
                refreshListTerkirim.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ListTerkirimQuickCount> call, Throwable t) {
                Log.d("tesss", "onFailure data terkirim " + t.getMessage());
                showProgress(false);
                refreshListTerkirim.setRefreshing(false);
            }
        });
    }

    /**
     * Loads every stored photo for the offline sent path and for drafts, then chains into
     * getDataPaslonFromDB, which updates the adapter.
     */
    private void getDataPhotoTerkirim(){
        dataListPhotoTerkirim = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
            // There is no WHERE clause, so draft and sent photos alike go to the adapter.
            String isiSQLPhoto = "SELECT id_photo, id_tps, description_photo, path_photo, caption_photo FROM photosRealcountDb";

            // Closes the result cursor the caller opened before this query reuses the field.
            if(cursor != null){
                cursor.close();
            }
            cursor = db.rawQuery(isiSQLPhoto, null);
            // an empty photo table still goes on to load the paslon data
            if(cursor != null && cursor.moveToFirst()){
                do{
                    String iidPhoto = cursor.getString(cursor.getColumnIndex("id_photo"));
                    String iidTps = cursor.getString(cursor.getColumnIndex("id_tps"));
                    String ideskripsi = cursor.getString(cursor.getColumnIndex("description_photo"));
                    String ipahth = cursor.getString(cursor.getColumnIndex("path_photo"));
                    String icaption = cursor.getString(cursor.getColumnIndex("caption_photo"));

                    dataListPhotoTerkirim.add(new PhotoTerkirim(iidPhoto, iidTps, icaption, ideskripsi, ipahth));
                }while (cursor.moveToNext());
            }
            // Paslon loading and the adapter refresh run only if the photo query finished without
            // throwing.
            getDataPaslonFromDB();
        }catch (Exception e){
            e.printStackTrace();
            Log.d("cekk", "masukkk siniiii da error " + e.getMessage().toString());
        }finally {
            // After the chained call this closes the paslon cursor; closing an already closed
            // cursor is allowed.
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * The last step of every load path. It reads all paslon rows, then gives the adapter the
     * current result, photo and paslon lists and stops the refresh indicator; the spinner is left
     * to the callers.
     */
    private void getDataPaslonFromDB(){
        dataListPaslon = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
            String isiSQL = "SELECT paslon_id, nomor_urut, nama_paslon, category_image FROM paslondb";

            if(cursor != null){
                cursor.close();
            }
            cursor = db.rawQuery(isiSQL, null);
            cursor.moveToFirst();
            if(cursor != null){
                do{
                    String idPaslon = cursor.getString(cursor.getColumnIndex("paslon_id"));
                    String namaPaslon = cursor.getString(cursor.getColumnIndex("nama_paslon"));
                    String categoryImage = cursor.getString(cursor.getColumnIndex("category_image"));
                    String nomorUrut = cursor.getString(cursor.getColumnIndex("nomor_urut"));

                    // The constructor takes id, name, order number and image, which is not the
                    // column order of the SELECT.
                    PaslonReal paslonReal = new PaslonReal(idPaslon, namaPaslon, nomorUrut, categoryImage);
                    dataListPaslon.add(paslonReal);
                }while (cursor.moveToNext());
            }

            Log.d("cekkk", "isiDataDraftdiPaslon");
            // The adapter gets the lists as they are now, so whatever the caller has built so far
            // is what appears.
            adapterTerkirim.getDataTerkirim(listDataTerkirim, dataListPhotoTerkirim, dataListPaslon);
            adapterTerkirim.notifyDataSetChanged();
            refreshListTerkirim.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Offline sent path: rebuilds listDataTerkirim from local rows flagged as sent, including the
     * colours stored with each row, then loads photos and paslon.
     */
    private void getDataTerkirimFromDb(){
        try {
            listDataTerkirim = new ArrayList<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
            // No ORDER BY, so rows come back in the order SQLite returns them, unlike the draft
            // query.
            String isiSQLData = "SELECT id_hasil_tps, kab_kota, kecamatan, kelurahan, kasus, kasus_lain, suara_tidak_sah, jumlah_suara, kirim_hasil_tps, draft_hasil_tps, color_adm_1, color_adm_2, color_adm_3, color_adm_4, color_adm_5, created_time, tps FROM hasil_tps WHERE kirim_hasil_tps ='1'";

            Log.d("Cekkk", "isiSql " + isiSQLData);

            cursor = db.rawQuery(isiSQLData, null);
            cursor.moveToFirst();
            if(cursor != null){
                do{
                    String idHasilTps = cursor.getString(cursor.getColumnIndex("id_hasil_tps"));
                    String kota = cursor.getString(cursor.getColumnIndex("kab_kota"));
                    String kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String tps = cursor.getString(cursor.getColumnIndex("tps"));
                    String kasus = cursor.getString(cursor.getColumnIndex("kasus"));
                    String kasusLain = cursor.getString(cursor.getColumnIndex("kasus_lain"));
                    String suaraTidakSah = cursor.getString(cursor.getColumnIndex("suara_tidak_sah"));
                    String jumlahSuara = cursor.getString(cursor.getColumnIndex("jumlah_suara"));
                    String createTime = cursor.getString(cursor.getColumnIndex("created_time"));
                    String kirimHasil = cursor.getString(cursor.getColumnIndex("kirim_hasil_tps"));
                    String draftHasil = cursor.getString(cursor.getColumnIndex("draft_hasil_tps"));

                    String color1Adm = cursor.getString(cursor.getColumnIndex("color_adm_1"));
                    String color2Adm = cursor.getString(cursor.getColumnIndex("color_adm_2"));
                    String color3Adm = cursor.getString(cursor.getColumnIndex("color_adm_3"));
                    String color4Adm = cursor.getString(cursor.getColumnIndex("color_adm_4"));
                    String color5Adm = cursor.getString(cursor.getColumnIndex("color_adm_5"));

                    colorList.add(color1Adm);
                    colorList.add(color2Adm);
                    colorList.add(color3Adm);
                    colorList.add(color4Adm);
                    colorList.add(color5Adm);

                    // Parses the JSON written by getListTerkirimTps; malformed text throws and
                    // lands in the catch below.
                    JSONObject jsonObjectSuara = new JSONObject(jumlahSuara);

                    ArrayList<String> jumlahSuaraPaslon = new ArrayList<>();
                    Log.d("", "cik mana suara tidak sah " + suaraTidakSah);

                    // Copies the array into strings, e.g. ["120","85"] gives two entries. If the
                    // key is missing, optJSONArray returns null and the length call throws into
                    // the catch.
                    for (int a = 0; a < jsonObjectSuara.optJSONArray(KEY_JUMLAH_SUARA).length(); a++){
                        jumlahSuaraPaslon.add(jsonObjectSuara.optJSONArray(KEY_JUMLAH_SUARA).get(a).toString());
                    }

                    listDataTerkirim.add(new Terkirim(idHasilTps, kota, kecamatan, kelurahan, tps, suaraTidakSah,
                            jumlahSuaraPaslon, kasus, kasusLain, createTime, kirimHasil, draftHasil, color1Adm, color2Adm, color3Adm, color4Adm, color5Adm));
                }while (cursor.moveToNext());
            }
            // Photos, then paslon, then the adapter update all happen inside this call before the
            // spinners are cleared.
            getDataPhotoTerkirim();
            refreshListTerkirim.setRefreshing(false);
            showProgress(false);
        }catch (Exception e){
            refreshListTerkirim.setRefreshing(false);
            showProgress(false);
            e.printStackTrace();
            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Draft path: reads unsent rows newest first. Colours are not stored per row; they come from
     * the comma-separated preference saved under SAVE_COLOR.
     */
    private void getDataDraftFromDb(){
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        listDataTerkirim = new ArrayList<>();
        // created_time is sorted as text, so the newest-first order holds only while the stored
        // times sort correctly as strings.
        String isiSQLData = "SELECT id_hasil_tps, kab_kota, kecamatan, kelurahan, kasus, kasus_lain, suara_tidak_sah, jumlah_suara, kirim_hasil_tps, draft_hasil_tps, created_time, tps FROM hasil_tps WHERE kirim_hasil_tps ='0' ORDER BY created_time DESC ";

        Log.d("Cekkk", "isiSqlbossss " + isiSQLData);

        try {
            cursor = db.rawQuery(isiSQLData, null);
            cursor.moveToFirst();
            if(cursor != null){
                do{
                    String idHasilTps = cursor.getString(cursor.getColumnIndex("id_hasil_tps"));
                    String kota = cursor.getString(cursor.getColumnIndex("kab_kota"));
                    String kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    String kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    String tps = cursor.getString(cursor.getColumnIndex("tps"));
                    String kasus = cursor.getString(cursor.getColumnIndex("kasus"));
                    String kasusLain = cursor.getString(cursor.getColumnIndex("kasus_lain"));
                    String suaraTidakSah = cursor.getString(cursor.getColumnIndex("suara_tidak_sah"));
                    String jumlahSuara = cursor.getString(cursor.getColumnIndex("jumlah_suara"));
                    String createTime = cursor.getString(cursor.getColumnIndex("created_time"));
                    String kirimHasil = cursor.getString(cursor.getColumnIndex("kirim_hasil_tps"));
                    String draftHasil = cursor.getString(cursor.getColumnIndex("draft_hasil_tps"));

                    JSONObject jsonObjectSuara = new JSONObject(jumlahSuara);

                    ArrayList<String> jumlahSuaraPaslon = new ArrayList<>();
                    Log.d("", "cik mana suara tidak sah teh euy " + suaraTidakSah);

                    for (int a = 0; a < jsonObjectSuara.optJSONArray(KEY_JUMLAH_SUARA).length(); a++){
                        jumlahSuaraPaslon.add(jsonObjectSuara.optJSONArray(KEY_JUMLAH_SUARA).get(a).toString());
                    }

                    // Read again for every row; when nothing was saved, the single-word default
                    // yields one element and falls into the empty-colour branch.
                    SharedPreferences sharedpreferencesColor = getSharedPreferences("SAVE_COLOR", Context.MODE_PRIVATE);
                    String color = sharedpreferencesColor.getString("color", "warnaaa");
                    // For example "red,green,blue,black,white" gives five parts and all five are
                    // used; "red,green,blue" gives three, so every colour becomes empty. Parts
                    // beyond the fifth are ignored.
                    String[] colorArrayList = color.split(",");

                    Log.d("you", "getDataDraftFromDbs " + colorArrayList.length);

                    // five colours are needed, otherwise fall back to empty ones
                    if(colorArrayList == null || colorArrayList.length < 5){
                        listDataTerkirim.add(new Terkirim(idHasilTps, kota, kecamatan, kelurahan, tps, suaraTidakSah,
                                jumlahSuaraPaslon, kasus, kasusLain, createTime, kirimHasil, draftHasil, "", "", "", "", ""));
                    }else{
                        listDataTerkirim.add(new Terkirim(idHasilTps, kota, kecamatan, kelurahan, tps, suaraTidakSah,
                                jumlahSuaraPaslon, kasus, kasusLain, createTime, kirimHasil, draftHasil, colorArrayList[0], colorArrayList[1], colorArrayList[2], colorArrayList[3], colorArrayList[4]));
                    }

                    Log.d("mana euyyy", "isiListDraftData " + listDataTerkirim.size());

                }while (cursor.moveToNext());
            }
            Log.d("data Tekirim", "List terkirim list data draft " + listDataTerkirim.size());
            // Hands over to the photo and paslon loaders, which refresh the adapter.
            getDataPhotoTerkirim();
            refreshListTerkirim.setRefreshing(false);
            showProgress(false);
        }catch (Exception e){
            refreshListTerkirim.setRefreshing(false);
            showProgress(false);
            e.printStackTrace();
            Log.d("cekk", "masukkk siniiiibosss " + e.getMessage().toString());
            listDataTerkirim = new ArrayList<>();
            dataListPaslon = new ArrayList<>();
            dataListPhotoTerkirim = new ArrayList<>();
            adapterTerkirim.getDataTerkirim(listDataTerkirim, dataListPhotoTerkirim, dataListPaslon);
            adapterTerkirim.notifyDataSetChanged();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * Fades the status view in or out over the system short animation time; while hiding, it ends
     * with the view GONE so it no longer takes up layout space.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            shortAnimTime = getResources().getInteger(
                    android.R.integer.config_shortAnimTime);

            // Made visible first so a fade-in is seen even if an earlier hide left the view GONE.
            mLoginStatusView.setVisibility(View.VISIBLE);
            mLoginStatusView.animate().setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Uses the captured show flag, so the final visibility matches this call's
                    // request when its animation ends.
                    mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
