/*
 * Runs the startup screen: it refreshes local SQLite lookup tables from the server, then decides
 * whether the user goes straight to MainActivity or must log in. onCreate starts several Retrofit
 * and Volley fetches without waiting for them. It then counts rows in the session table: exactly
 * one row re-checks the stored credentials through postCheckLogin, and any other count clears the
 * session and opens the login activity. A successful login result comes back through
 * onActivityResult, which saves a new session row, registers the push token and moves on through
 * onFinish. The network failure handlers share the checkConnectionApi flag, so that with a saved
 * session the first IO failure sends the user on with cached data.
 */
package com.gallador.progresiopandeglang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.ApiRequest;
import com.gallador.api.ErrorHandler;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelCheckLogin.CheckLogin;
import com.gallador.api.retrofit.model.modelLogin.modelGcmRegister.GcmRegister;
import com.gallador.api.retrofit.model.modelLogin.modelKasus.Kasus;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Category;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Kategori;
import com.gallador.api.retrofit.model.modelLogin.modelOrgan.Organ;
import com.gallador.api.retrofit.model.modelLogin.modelPaslon.Paslon;
import com.gallador.api.retrofit.model.modelLogin.modelVerifikasi.Verifikasi;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.api.volley.host.CategoryRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.CommentStatusContract;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.DivisionContract;
import com.gallador.db.contract.KasusContract;
import com.gallador.db.contract.KecamatanTpsContract;
import com.gallador.db.contract.KelurahanTpsContract;
import com.gallador.db.contract.KotaTpsContract;
import com.gallador.db.contract.PaslonContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.contract.StatusContract;
import com.gallador.db.contract.VerifikasiContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.progresiopandeglang.dialog.RefreshDialog;
import com.gallador.progresiopandeglang.menuaddactivity.KategoriAdapter;
import com.gallador.progresiopandeglang.services.LocationRecorderService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Registered as the Volley response and error listener and as the RefreshDialog listener. Its
 * Volley onResponse does nothing, and onErrorResponse only reports a lost connection.
 */
public class SplashActivity extends Activity implements Response.ErrorListener, Response.Listener<JSONObject>, RefreshDialog.RefreshListenerProg {
    private static final String TAG = "SplashActivity";

    /**
     * DatabaseHelper singleton assigned in onCreate before any fetch starts; the count helpers and
     * several callbacks read it through getReadableDatabase or getWritableDatabase.
     */
    DatabaseHelper db;
    /**
     * Table helpers, each created in onCreate; the fetch callbacks use them to clear a table and
     * refill it from a server response.
     */
    VerifikasiContract verifikasiContract;
    CategoryContract helperCategory;
    DivisionContract helperDivision;
    StatusContract helperStatus;
    CommentStatusContract helperCommentStatus;
    DistrictsContract districtsContract;
    PaslonContract helperPaslon;
    KasusContract helperKasus;

    /**
     * Helpers for the three-level TPS place tables, filled by the chained Volley requests that
     * start in getDataKotaTps.
     */
    KotaTpsContract helperKotaTps;
    KecamatanTpsContract helperKecamatanTps;
    KelurahanTpsContract helperKelurahanTps;

    /**
     * Reads and writes the session table, whose row count decides the startup route in onCreate.
     */
    SessionContract helperUserSession;
    /**
     * Cursor shared by checkRecordSize, checkRecord and the three count helpers; each reassigns it
     * and closes it in finally, so these methods must not run nested inside one another.
     */
    Cursor cursor;
    /**
     * Written by isConnected: the active network's type name when it is connected, null when there
     * is no active network, and unchanged when a network exists but is not connected.
     */
    private static String sConnection;
    /**
     * Suffix that getGcmFailAction appends to the package name to build the broadcast action sent
     * when push registration gives up.
     */
    public static final String GCM_FAIL = ".SplashActivity.GCM_FAIL";

    /**
     * Volley queue created in onCreate. onStop cancels two tags on it and onDestroy stops it; the
     * TPS requests go through VolleyUtil's queue instead.
     */
    private RequestQueue mRequestQueue;
    private ArrayList<Category> dataListKategori;

    private KategoriAdapter kategoriAdapter;

    private CategoryContract mCategoryContract;

    private Context mContext;
    private CategoryRequest mCategoryRequest;
    private Context context;
    /**
     * Starts false and is set true once an IO failure with a saved session has triggered the
     * offline fallback; most failure handlers test it first, so the toast and onFinish do not
     * repeat.
     */
    private boolean checkConnectionApi = false;
    private Toast sToast;
    private int POOR_BANDWIDTH = 150;
    private int AVERAGE_BANDWIDTH = 550;
    private int GOOD_BANDWIDTH = 2000;
    /**
     * Reset to "" each time a login result arrives in onActivityResult.
     */
    String isActive = "";
    boolean login_required = true;

    /**
     * Filled by the TPS request chain and recreated by getDataKotaTps, which must run before any
     * kecamatan or kelurahan response appends to them.
     */
    private ArrayList<String> listNamaKota;
    private ArrayList<String> listNamaKecamatan;
    private ArrayList<String> lisNamaKelurahan;

    /**
     * Push token. It is read in onCreate and later replaced by Registor, by the retry path of
     * sendRegistrationIdToBackend and by registerToGCM from the session table. It may be null when
     * Firebase has no token yet.
     */
    private String regid;
    private String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Stored as the push id column when onActivityResult inserts the new session row.
     */
    private String mGcmId = "";
    /**
     * Credentials from the last login result; sendRegistrationIdToBackend retries with them and
     * saves the push id under mUsername.
     */
    private String mUsername;
    private String mPassword;
    /**
     * Compared against attemptSend after each rejected send: attemptSend values 0, 1, 2 and 3 each
     * trigger a resend, so a chain makes four retries (five sends) before it gives up at
     * attemptSend 4.
     */
    private final int MAX_RETRY_ATTEMPT = 4;
    private int attemptSend = 0;
    /**
     * Counts Registor retries against MAX_RETRY_ATTEMPT.
     */
    private int attemptGCM = 0;

    /**
     * Retrofit service from ApiUtils, set in onCreate before any fetch; every Retrofit call in
     * this activity goes through it.
     */
    private PilkadaJatimApi pilkadaJatimApi;

    /**
     * Fetches categories and activity statuses in one call and replaces both local tables. It is
     * called from checkRecord and after a successful login result.
     */
    public void getKategori(){
        Call<Kategori> call = null;
        call = pilkadaJatimApi.getDataCategory();
        call.enqueue(new Callback<Kategori>() {
            @Override
            public void onResponse(Call<Kategori> call, retrofit2.Response<Kategori> response) {
                // A null body, which Retrofit gives for a non-2xx response, leaves both tables as
                // they were.
                if (response.body()!=null){
                    // The table is cleared only when the server sent at least one row, so an empty
                    // list keeps the cached categories.
                    if (response.body().getCategory().size() > 0){
                        helperCategory.deleteAll(db.getWritableDatabase());
                    }

                    for (int a=0; a< response.body().getCategory().size();a++) {
                        // Each field is turned into text with toString. A null field throws
                        // NullPointerException, and with no catch here the exception leaves the
                        // callback after the rows inserted so far.
                        String id = response.body().getCategory().get(a).getId().toString();
                        String name = response.body().getCategory().get(a).getName().toString();
                        String description = response.body().getCategory().get(a).getDesc().toString();
                        String pathphoto = response.body().getCategory().get(a).getPathPhoto().toString();
                        String is_aktiv = response.body().getCategory().get(a).getActive().toString();
                        String update_by = response.body().getCategory().get(a).getUpdateBy().toString();
                        String update_time = response.body().getCategory().get(a).getUpdateTime().toString();
                        String parent_id = response.body().getCategory().get(a).getParentId().toString();

                        helperCategory.insert(db.getWritableDatabase(), id, name, description, pathphoto, is_aktiv, update_by, update_time, parent_id);
                    }
                    if (response.body().getActivityStatus().size() > 0) {
                        helperStatus.deleteAll(db.getWritableDatabase());
                    }

                    for (int b=0; b< response.body().getActivityStatus().size();b++) {
                        String id = response.body().getActivityStatus().get(b).getId().toString();
                        String status_name = response.body().getActivityStatus().get(b).getStatusName().toString();
                        String color = response.body().getActivityStatus().get(b).getColor().toString();
                        // Status rows get fixed values: active "1", and the text "null" (a string,
                        // not SQL NULL) for the updated-by and updated-time columns.
                        String is_active = "1";
                        String updated_by = "null";
                        String updated_time = "null";
                        helperStatus.insert(db.getWritableDatabase(), id, status_name, color, is_active, updated_by, updated_time);
                    }
                }
            }

            @Override
            public void onFailure(Call<Kategori> call, Throwable t) {
                Log.d(TAG, "request category error "+t.getMessage());
                // Offline fallback: on a network IO failure, if exactly one session row exists
                // ("1" as text), the user goes to MainActivity with cached data. The flag then
                // stops later failures from repeating this.
                if (t instanceof IOException && !checkConnectionApi) {
                    if (checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }

                }
            }
        });
    }
    /**
     * Fetches paslon entries and rebuilds the paslon table, keeping only entries whose type is
     * "1".
     */
    public void getPaslon(){
        Call<Paslon> calls = pilkadaJatimApi.getDataPaslon();
        calls.enqueue(new Callback<Paslon>() {
            @Override
            public void onResponse(Call<Paslon> call, retrofit2.Response<Paslon> response) {
                // This local db shadows the field and comes from the same DatabaseHelper
                // singleton.
                SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                        RegisterTable.getInstance().getContracts()).getReadableDatabase();
                if (response.body() == null) {
                    return;
                }
                // The table is wiped before the loop, so an exception partway through leaves only
                // the rows inserted so far. A null body returns before anything is deleted.
                helperPaslon.deleteAll(db);
                Log.d(TAG, "cek get masuk ini :  "+response);
                try {
                    // Holds the type of the last accepted entry, so the log in the else branch
                    // shows that earlier type (or "" when none was accepted yet), not the rejected
                    // one.
                    String xTyper="";
                    for (int c=0; c< response.body().getData().size();c++) {
                        if (response.body().getData().get(c).getType().toString().equals("1")) {
                            String id = response.body().getData().get(c).getId().toString();
                            String no_urut = response.body().getData().get(c).getNoUrut().toString();
                            String namaPaslon = response.body().getData().get(c).getNamaPaslon().toString();
                            String foto_paslon = response.body().getData().get(c).getFotoPaslon().toString();
                            xTyper = response.body().getData().get(c).getType().toString();

                            helperPaslon.insert(db, id, no_urut, namaPaslon, foto_paslon);
                        }else {
                            Log.d(TAG, "salah get paslon type : "+xTyper);

                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Log.d(TAG, "onResponse paslon yah "+e.getMessage());
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Paslon> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                // Same offline fallback as getKategori: IO failures only, once, and only with
                // exactly one saved session.
                if (t instanceof IOException && !checkConnectionApi) {
                    if (checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }

                }
            }
        });
    }
    /**
     * Replaces the verification table when the response has a body with at least one entry; a
     * failure is only logged and does not trigger the offline fallback.
     */
    public void getDataVerifikasi() {
        Call<Verifikasi> calls = pilkadaJatimApi.getVerifikasi();
        calls.enqueue(new Callback<Verifikasi>() {
            @Override
            public void onResponse(Call<Verifikasi> call, retrofit2.Response<Verifikasi> response) {
                if (response.body()!=null&& response.body().getVerifiedStats().size()>0){
                    verifikasiContract.deleteAll(db.getWritableDatabase());
                    Log.d(TAG, "onResponse sukses masuk sini "+response.body().getVerifiedStats().size());
                    for (int d=0; d< response.body().getVerifiedStats().size();d++) {
                        // String.valueOf turns a null field into the text "null" instead of
                        // throwing, so a missing value is stored as that text.
                        String id = String.valueOf(response.body().getVerifiedStats().get(d).getId());
                        String verified_name = String.valueOf(response.body().getVerifiedStats().get(d).getVerifiedName());
                        String color = String.valueOf(response.body().getVerifiedStats().get(d).getColor());

                        verifikasiContract.insert(db.getWritableDatabase(), id, verified_name, color);
                    }
                }

            }

            @Override
            public void onFailure(Call<Verifikasi> call, Throwable t) {
                Log.d(TAG, "onResponse cek isinya kategori masuk semua ngga  "+t.getMessage());
                t.printStackTrace();
            }
        });
    }
    /**
     * Re-checks stored credentials with the server and routes the user. "granted" with activation
     * "1" refreshes the session profile and calls onFinish. "granted" with any other activation,
     * "banned", or any other status goes to attemptLogin. An exception (for example a null body)
     * goes to onFinish when exactly one session row exists, otherwise to attemptLogin.
     */
    public void postCheckLogin(final String username, String password, final String timeZoneValue) {
        Call<CheckLogin> calls = null;
        System.currentTimeMillis();
        Log.d("masukk", "masukk CheckLogin");
        Log.d(TAG, "check dulu bosqueee "+username+" password "+(password != null)+" utc "+timeZoneValue);
        // The argument order (username, time zone, password) differs from this method's parameters
        // and must match the PilkadaJatimApi declaration.
        calls = pilkadaJatimApi.postCheckLogin(username, timeZoneValue, password);

        calls.enqueue(new Callback<CheckLogin>() {

            @Override
            public void onResponse(Call<CheckLogin> call, retrofit2.Response<CheckLogin> response) {
                try {
                    System.out.println("CHECK LOGIN MASUK Dongs"+response.body().getStatus());
                    if (response.body().getStatus().toString().equals("granted")) {
                        Log.d("masuk", "masuk sini cekkk "+response.body().getIsActivate());
                        if (response.body().getIsActivate().toString().equals("1")){
                            try {
                                // Preference file "save_data_pref_login" key "statusActive" stores
                                // the server's activation value; both activation branches write it
                                // before acting.
                                SharedPreferences.Editor editor = getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE).edit();
                                editor.putString("statusActive", response.body().getIsActivate().toString());
                                editor.apply();

                                // Each optional profile field defaults to "" when the server omits
                                // it, so the session update receives an empty string rather than
                                // null for these.
                                String struktur_tniad= "";
                                String role= "";
                                String hirarki= "";
                                String canReport= "";
                                String cannotReport= "";
                                String canView= "";
                                String userMode= "";
                                Log.d(TAG, "isi response check login role "+response.body().getRole());

                                if (response.body().getStrukturTniad()!=null) {
                                    struktur_tniad = response.body().getStrukturTniad().toString();
                                }
                                if (response.body().getRole()!=null){
                                    role = response.body().getRole();
                                }
                                if (response.body().getHirarkiName()!=null){
                                    hirarki = response.body().getHirarkiName().toString();
                                }
                                if (response.body().getCanReport()!=null) {
                                    canReport = response.body().getCanReport().toString();
                                }
                                if(response.body().getCannotReportReason()!=null){
                                    cannotReport = response.body().getCannotReportReason().toString();
                                }
                                if (response.body().getCanView()!=null){
                                    canView= response.body().getCanView().toString();
                                }
                                if (response.body().getUserMode()!=null){
                                    userMode= response.body().getUserMode().toString();
                                }
                                Log.d(TAG, "onResponse isi canview "+canView+", isi can report "+canReport+", isi cannot reason "+cannotReport);

                                // Updates the row for this username; the null arguments are
                                // columns this login check does not supply.
                                helperUserSession.update(db.getWritableDatabase(),username, null, null, null, null, null, struktur_tniad, role, hirarki, null, null, canReport, cannotReport, canView, userMode);
                            } catch (Exception c){
                                // A failure while saving the profile is only logged; onFinish
                                // below still runs, so the user proceeds with the previous session
                                // values.
                                Log.w(TAG, "onResponse: ",c);
                            }
                            onFinish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE).edit();
                            editor.putString("statusActive", response.body().getIsActivate().toString());
                            editor.apply();
                            attemptLogin();
                        }
                    } else
                        if (response.body().getStatus().equals("banned")){
                            // A banned account gets a message and then the same path as a failed
                            // login, which also deletes the saved session.
                            Toast.makeText(getApplicationContext(), R.string.banned_account, Toast.LENGTH_LONG).show();
                            attemptLogin();
                        }else {
                            attemptLogin();
                        }
                } catch (Exception e) {
                    // Reached when the body is null or a field is missing. Unlike the onFailure
                    // branches, this path does not test checkConnectionApi before taking the
                    // offline route.
                    Toast.makeText(getApplicationContext(), "Gagal membuka activity", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onResponse: ", e);
                    if(checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }else {
                        attemptLogin();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckLogin> call, Throwable t) {
                Log.e(TAG, "onErrorResponse cek login", t);
                t.printStackTrace();
                // Only IO failures are handled, and only before the flag is set; any other
                // Throwable is just logged and leaves the splash screen showing.
                if (t instanceof IOException && !checkConnectionApi) {
                    if (checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }else {
                        // Without exactly one saved session there are no cached credentials to
                        // fall back on, so the user is sent to log in.
                        attemptLogin();
                    }

                }

            }
        });
    }
    /**
     * Sets up services and table helpers, starts six background fetches without waiting for them,
     * then chooses the route from the session count. The fetch callbacks may arrive after the
     * route has already called onFinish or finish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(this);
        // The token is read before any registration runs and may be null on first start;
        // setRegisterIDToServer below sends whatever value is here.
        regid = FirebaseInstanceId.getInstance().getToken();
        System.out.println("TOKEN FIREBASE RegID OnCreate "+regid);
        Log.d(TAG, "TOKEN: " + regid);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // The API service and every helper must exist before the fetch calls below, because their
        // callbacks use them.
        pilkadaJatimApi = ApiUtils.getAPIService(this);
        helperUserSession = new SessionContract();
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts());
        verifikasiContract = new VerifikasiContract();
        helperCategory = new CategoryContract();
        helperDivision = new DivisionContract();
        helperStatus = new StatusContract();
        helperCommentStatus = new CommentStatusContract();
        districtsContract = new DistrictsContract();
        helperPaslon = new PaslonContract();
        helperKasus= new KasusContract();
        helperKotaTps = new KotaTpsContract();
        helperKecamatanTps = new KecamatanTpsContract();
        mCategoryContract = new CategoryContract();
        helperKelurahanTps = new KelurahanTpsContract();

        // Each call only enqueues a request, so these run in parallel and finish in any order;
        // getDataKotaTps goes on to request kecamatan and kelurahan lists from its callbacks.
        getDistricts();
        getDataVerifikasi();
        setRegisterIDToServer();
        getPaslon();
        getDataKasus();
        getDataKotaTps();


        // checkRecordSize returns the count as text. Exactly "1" re-validates the stored session;
        // 0, a count above one, or "" after a query error all go to attemptLogin, which clears the
        // table first.
        if(checkRecordSize().equals("1")) {
            checkRecord();
        } else {
            attemptLogin();
        }
    }

    /**
     * After the normal back handling, System.exit(0) ends the whole process, so pending network
     * callbacks never run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.exit(0);

    }
    /**
     * Rebuilds the category table with id, name and parent only. The table is cleared before the
     * request is sent, so a failed request leaves it empty.
     */
    public void getBidang(){
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        // Deletion happens here, before the response, unlike getKategori, which deletes only after
        // rows arrive.
        mCategoryContract.deleteAll(db);
        Call<Kategori> call = null;
            call = pilkadaJatimApi.getDataCategory();

        call.enqueue(new Callback<Kategori>() {
            @Override
            public void onResponse(Call<Kategori> call, retrofit2.Response<Kategori> response) {

                try {
                for(int s = 0; s< response.body().getCategory().size(); s++) {
                    String id = String.valueOf(response.body().getCategory().get(s).getId());
                    String parentid = String.valueOf(response.body().getCategory().get(s).getParentId());
                    String level = response.body().getCategory().get(s).getLevel();
                    String name = response.body().getCategory().get(s).getName().toString();
                    Log.d(TAG, "Splashcreen BIDANG id : " + id);
                    Log.d(TAG, "Splashcreen BIDANG parent : " + parentid);
                    Log.d(TAG, "Splashcreen BIDANG  level : " + level);
                    Log.d(TAG, "Splashcreen BIDANG name : " + name);

                    mCategoryContract.insert(db, id, name, parentid);

                }
                Log.d(TAG, "Splashcreen BIDANG : "+response.body().toString());
                } catch (Exception e){
                    Log.d(TAG, "onResponse cek isinya kategori masuk semua ngga  "+e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Kategori> call, Throwable t) {
                Log.d(TAG, "request category error "+t.getMessage());
                // ConnectException is an IOException subtype, and both branches show the same
                // toast; no offline fallback runs here.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();

                }

            }
        });
    }
    /**
     * Fetches kasus rows and replaces the kasus table when a body arrives.
     */
    private void getDataKasus(){

        Call<Kasus> calls = pilkadaJatimApi.getDataKasus();
        calls.enqueue(new Callback<Kasus>() {
            @Override
            public void onResponse(Call<Kasus> call, retrofit2.Response<Kasus> response) {
                SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                        RegisterTable.getInstance().getContracts()).getReadableDatabase();
                // A null body returns before the delete, so the cached rows survive a failed
                // response.
                if (response.body() == null) {
                    return;
                }
                // After this wipe, a null field in any entry throws from toString with no catch,
                // leaving a partly filled table.
                helperKasus.deleteAll(db);
                for (int e=0; e< response.body().getResult().size();e++) {
                    String id = response.body().getResult().get(e).getId().toString();
                    String name = response.body().getResult().get(e).getName().toString();
                    String code = response.body().getResult().get(e).getCode().toString();
                    String ordering = response.body().getResult().get(e).getOrdering().toString();

                    helperKasus.insert(db, id, name, code, ordering);
                }

            }

            @Override
            public void onFailure(Call<Kasus> call, Throwable t) {
                Log.d(TAG, "cek error "+t.getMessage());
                // Same offline fallback as the other fetches: IO failures only, once, with exactly
                // one saved session.
                if (t instanceof IOException && !checkConnectionApi) {
                    if (checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }

                }
            }
        });


    }

    /**
     * Third level of the TPS chain: requests the kelurahan list for one city and kecamatan, stores
     * each name with both parent names and adds it to lisNamaKelurahan.
     */
    private void getDataKelurahanTps(final String nameKota, final String kecamatan){
        final SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase();

        HashMap<String, String> params = new HashMap<>();
        // The same endpoint serves all three levels; only the parameters differ: none for cities,
        // p2 for the kecamatan of a city, and p2 plus p3 for the kelurahan of a kecamatan.
        params.put("p2", nameKota);
        params.put("p3", kecamatan);
        // Expects a JSON object with a "result" array of objects holding "name". A JSONException
        // stops the loop, and the rows already inserted stay.
        Response.Listener<String> rspList = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d(TAG, "onResponse: "+response );
                    // Unlike the city table, this table is not cleared before inserting.
                    JSONObject obj = new JSONObject(response);
                    JSONArray arr = obj.getJSONArray("result");
                    for (int i =0;i < arr.length();i++){
                        JSONObject kel = arr.getJSONObject(i);

                        String nameTps = kel.getString("name");

                        helperKelurahanTps.insert(dbSQ, nameKota, kecamatan, nameTps);
                        lisNamaKelurahan.add(nameTps);
                    }
                } catch (JSONException radmen) {
                    radmen.printStackTrace();
                    Log.d(TAG, "onResponseKelurahan: "+radmen.getMessage());
                }

            }
        };


        // Errors at this level are only logged; the other levels and the startup route are
        // unaffected.
        Response.ErrorListener rspError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.e("asdasd", "errorCheckUserKelurahan : " + response);
            }
        };

        // Goes through the VolleyUtil queue, so the tag cancels in onStop do not apply to it.
        ApiRequest req = ApiRequest.instance(getApplicationContext(), rspList, rspError, ApiRequest.APILIST.GET_LIST_DAERAH_TPS, params);
        VolleyUtil.getInstance(getApplicationContext()).addToRequestQueue(req);
    }

    /**
     * Second level of the TPS chain: stores each kecamatan of one city and immediately requests
     * its kelurahan. For example, 3 cities with 10 kecamatan each produce 1 + 3 + 30 = 34 requests
     * in total.
     */
    private void getDataKecamatanTps(final String nameKota){

        final SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase();

        HashMap<String, String> params = new HashMap<>();
        params.put("p2", nameKota);
        Response.Listener<String> rspList = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    Log.d(TAG, "onResponsekecc: "+response );
                    JSONObject obj = new JSONObject(response);
                    JSONArray arr = obj.getJSONArray("result");
                    for (int i =0;i < arr.length();i++){
                        JSONObject kec = arr.getJSONObject(i);

                        String nameTps = kec.getString("name");

                        // The kecamatan table is not cleared here; rows are added on top of
                        // whatever it holds.
                        helperKecamatanTps.insert(dbSQ, nameKota, nameTps);
                        listNamaKecamatan.add(nameTps);
                        // One request per kecamatan, started as soon as its row is inserted rather
                        // than after the loop.
                        getDataKelurahanTps(nameKota, nameTps);
                    }
                } catch (JSONException radmen) {
                    radmen.printStackTrace();
                    Log.d(TAG, "onResponseKecamatan: "+radmen.getMessage());
                }

            }
        };


        Response.ErrorListener rspError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.e("asdasd", "errorCheckUserKecamatan : " + response);
            }
        };

        ApiRequest req = ApiRequest.instance(getApplicationContext(), rspList, rspError, ApiRequest.APILIST.GET_LIST_DAERAH_TPS, params);
        VolleyUtil.getInstance(getApplicationContext()).addToRequestQueue(req);
    }

    /**
     * Root of the TPS chain: it resets the three name lists, requests the city list, rebuilds the
     * city table and then fans out one kecamatan request per city.
     */
    private void getDataKotaTps(){

        final SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();

         // The lists are recreated before the request, so the appends from the later callbacks
         // always have a list to write into.
         listNamaKota = new ArrayList<>();
         listNamaKecamatan = new ArrayList<>();
         lisNamaKelurahan = new ArrayList<>();

        HashMap<String, String> params = new HashMap<>();
        Response.Listener<String> rspList = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d(TAG, "onResponse: "+response);
                    JSONObject obj = new JSONObject(response);
                    JSONArray arr = obj.getJSONArray("result");
                    // The city table is cleared only after the "result" array parsed, so a
                    // malformed response keeps the old cities.
                    helperKotaTps.deleteAll(dbSQ);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject kota = arr.getJSONObject(i);

                        String nameTps = kota.getString("name");

                        helperKotaTps.insert(dbSQ, nameTps);
                        listNamaKota.add(nameTps);
                    }

                    // Kecamatan requests start only after all cities are inserted and listed; the
                    // callbacks then arrive in any order.
                    for (int b = 0; b < listNamaKota.size(); b++) {
                        Log.d("cekkk", "manaIsikota " + listNamaKota.get(b));

                        getDataKecamatanTps(listNamaKota.get(b));
                    }
                } catch (JSONException radmen) {
                    radmen.printStackTrace();
                    Log.d(TAG, "onResponse: "+radmen.getMessage());
                }

            }
        };


        Response.ErrorListener rspError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.e("asdasd", "errorCheckUser : " + response);
            }
        };

        ApiRequest req = ApiRequest.instance(getApplicationContext(), rspList, rspError, ApiRequest.APILIST.GET_LIST_DAERAH_TPS, params);
        VolleyUtil.getInstance(getApplicationContext()).addToRequestQueue(req);
    }

    /**
     * Fetches the organ list and replaces the districts table when the response status is
     * "granted"; any other status leaves the table untouched.
     */
    private void getDistricts() {

        final SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase();

        Call<Organ> callskec = pilkadaJatimApi.getOrgan();
        callskec.enqueue(new Callback<Organ>() {
            @Override
            public void onResponse(Call<Organ> call, retrofit2.Response<Organ> response) {
                try {

                    // A null body throws NullPointerException here; the catch below only prints
                    // it, and the table keeps its old rows.
                    if (response.body().getStatus().equals("granted")) {
                        Log.d(TAG, "onResponse masukkk " + response.body().getStatus());
                        districtsContract.deleteAll(db);

                        for (int c = 0; c < response.body().getPiiorgan().size(); c++) {
                            String id = String.valueOf(response.body().getPiiorgan().get(c).getId());
                            String nama_organ = response.body().getPiiorgan().get(c).getNamaOrgan();
                            // String.valueOf stores a missing id, parent or level as the text
                            // "null".
                            String id_parent = String.valueOf(response.body().getPiiorgan().get(c).getIdParent());
                            String level = String.valueOf(response.body().getPiiorgan().get(c).getLevel());

                            districtsContract.insert(db, id, nama_organ, id_parent, level);
                        }
                    }

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }
            }

            // A failure is only logged; the district data is not part of the startup route
            // decision.
            @Override
            public void onFailure(Call<Organ> call, Throwable t) {
                t.printStackTrace();
                Log.d(TAG, "onFailure district "+t.getMessage());
            }
        });
        Response.ErrorListener rspError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {
                Log.e(TAG, "error : " + response.toString());
                try {
                    ErrorHandler.checkError(response, getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

    }

    /**
     * Returns the session row count as text. count(*) yields a single row, so the loop reads one
     * value. It returns "" only when the query throws, after showing the exception in a toast.
     */
    private String checkRecordSize() {
        String btnStatus = "";
        try {
            // The table name "session" has to match the table SessionContract creates.
            String selectQuery = "select count(*) from session";
            SQLiteDatabase database = db.getReadableDatabase();
            cursor = database.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    btnStatus = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            // Closing the shared cursor field here is what lets the next helper reuse it.
            if (cursor != null) {
                cursor.close();
            }
        }


        return btnStatus;
    }

    /**
     * For each session row it starts a category refresh, computes the device's UTC offset and
     * re-checks the credentials. onCreate calls it only when the count is "1", so normally a
     * single pass runs.
     */
    private void checkRecord() {
        try {
            String selectQuery = "select * from session";
            SQLiteDatabase database = db.getReadableDatabase();
            cursor = database.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    // Column 1 is read as the username and column 2 as the password, so these
                    // positions must match the session table's column order.
                    String isiUsername = cursor.getString(1);
                    String isiPassword = cursor.getString(2);
                    Log.d("cekkk", "isiUsernameBoss "+isiUsername);
                    System.out.println("ISI KURSOR"+cursor.getString(1));

                    // The category refresh runs alongside the login check; neither waits for the
                    // other.
                    getKategori();

                    // The GMT calendar zone does not carry into the Date. SimpleDateFormat formats
                    // with the device's default zone, so pattern "Z" yields the device offset in
                    // RFC 822 form, for example "+0700" for a device set seven hours ahead of UTC.
                    Date d = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
                    SimpleDateFormat sd = new SimpleDateFormat("Z", Locale.getDefault());
                    String timeZoneValue = sd.format(d);
                    postCheckLogin(isiUsername, isiPassword, timeZoneValue);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the category row count as an Integer. If the query throws, the count stays "" and
     * Integer.parseInt throws NumberFormatException to the caller.
     */
    private Integer checkCategorySize() {
        String btnStatus = "";
        try {
            String selectQuery = "select count(*) from category";
            SQLiteDatabase database = db.getReadableDatabase();
            cursor = database.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    btnStatus = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // Parsing happens outside the try, so a query failure surfaces here as
        // NumberFormatException.
        return Integer.parseInt(btnStatus);
    }

    /**
     * Same as checkCategorySize but for the status table, including NumberFormatException when the
     * query fails.
     */
    private Integer checkStatusSize() {
        String btnStatus = "";
        try {
            String selectQuery = "select count(*) from status";
            SQLiteDatabase database = db.getReadableDatabase();
            cursor = database.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    btnStatus = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return Integer.parseInt(btnStatus);
    }

    /**
     * Same pattern for the comment_status table: the count as an Integer, or NumberFormatException
     * after a failed query.
     */
    private Integer checkCommentStatusSize() {
        String btnStatus = "";
        try {
            String selectQuery = "select count(*) from comment_status";
            SQLiteDatabase database = db.getReadableDatabase();
            cursor = database.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            if (cursor != null) {
                do {
                    btnStatus = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return Integer.parseInt(btnStatus);
    }

    /**
     * Volley error callback for this activity: it shows a message only when isConnected reports no
     * connection, and always logs the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {


        try {
            // isConnected also updates the static sConnection as a side effect; any exception from
            // it is printed and the log still runs.
            if (!isConnected(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), R.string.login_failed_check_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onErrorResponse volley :", error);


    }
    /**
     * Required by Response.Listener; successful Volley responses aimed at this activity are
     * ignored.
     */
    @Override
    public void onResponse(JSONObject response) {

    }

    /**
     * Cancels only the two tagged requests on this activity's queue; Retrofit calls and the TPS
     * requests on VolleyUtil's queue keep running.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mRequestQueue != null) {
            // The tag strings must equal the tags set on the requests for the cancel to reach
            // them.
            mRequestQueue.cancelAll("com.gallador.api.TAG_CHECK_LOGIN_REQUEST");
            mRequestQueue.cancelAll("com.gallador.api.TAG_REGISTER_GCM_REQUEST");
        }
    }

    /**
     * Stops this activity's Volley queue; nothing is added to it after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

    /**
     * Builds the failure broadcast action from the package name; for the package
     * com.gallador.progresiopandeglang it gives
     * "com.gallador.progresiopandeglang.SplashActivity.GCM_FAIL".
     */
    public static String getGcmFailAction(Context c) {
        return c.getPackageName() + GCM_FAIL;
    }

    /**
     * Clears the saved session and opens the login screen with request code 1, whose result is
     * handled in onActivityResult.
     */
    private void attemptLogin() {
        // Deleting first means a rejected or unreadable stored login cannot be re-used on the next
        // start, because the count will no longer be "1".
        helperUserSession.deleteAll(db.getWritableDatabase()); //mengapus Data di table session
        Intent intent = new Intent(this, LoginWithHostActivity.class);
        intent.setAction("com.gallador.login.action.LOGIN");
        this.startActivityForResult(intent, 1);
    }

    /**
     * Handles the login screen result for request code 1. RESULT_OK sends the push token, then, if
     * the "isLogin" extra is true, saves the session and continues to MainActivity.
     * RESULT_CANCELED closes the splash; other result codes do nothing.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent i) {
        System.out.println("ADA RESULT DI SPLASH");
        // Only request code 1 is handled, the code attemptLogin starts the login screen with.
        if(requestCode == 1) { // Login
            if (resultCode == RESULT_OK) {
                boolean ok = i.getBooleanExtra("isLogin", false);
                String username = i.getStringExtra("username");
                String password = i.getStringExtra("password");
                String role = i.getStringExtra("role");
                String hirarki = i.getStringExtra("hirarki");
                String canReport = i.getStringExtra("canReport");
                String cannotReportReason = i.getStringExtra("cannotReportReason");
                String canView = i.getStringExtra("canView");
                String struktur_tniad_id= i.getStringExtra("struktur_tniad_id");
                String type_login = i.getStringExtra("type_login");
                String type_user = i.getStringExtra("type_user");
                mUsername = username;
                mPassword = password;
                isActive = "";

                Log.d("cekkk", "always login mang "+mUsername);


                Log.d(TAG, "TOKEN ACTIVITY RESULT: "+regid);

                    Log.d(TAG, "ada nggak reg? "+regid);
                    Log.d(TAG, "ada nggak username? "+mUsername);
                    Log.d(TAG, "ada nggak password? "+(mPassword != null));
                    //help to save the fUCKING FCM ID to server
                    try{
                        // The push token is sent before the "isLogin" flag is checked, so it is
                        // sent even when the flag is false.
                        sendRegistrationIdToBackend(regid, mUsername, mPassword);
                        Log.d(TAG, " oAR sendRegistrationIdToBackend : Sukses");
                    }catch (Exception e){

                        Log.d(TAG, " oAR sendRegistrationIdToBackend : Gagal Karena "+e);
                    }

                Log.d(TAG, struktur_tniad_id);
                // When "isLogin" is false, nothing below runs and the splash stays open with no
                // further navigation.
                if (ok) {
                        registerToGCM(username, password);

                        // Argument order must match SessionContract.insert; fixed text is stored
                        // for expiry and session id, and empty strings for three unused columns.
                        helperUserSession.insert(db.getWritableDatabase(),
                                username,
                                password,
                                "expired_time_null",
                                "sessionid_null",
                                struktur_tniad_id,
                                role,
                                mGcmId,
                                hirarki,
                                "",
                                "",
                                type_login,
                                type_user,
                                "",
                                canReport,
                                cannotReportReason,
                                canView);

                        // Refreshes categories and statuses for the new session; the call is
                        // asynchronous, and onFinish below does not wait for it.
                        getKategori();

                    onFinish();
                    }
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling the login screen closes the splash, so the app does not stay on this
                // screen without a session.
                finish();
            }
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, which setRegisterIDToServer uses as the device key; the
     * annotation silences the lint warning about hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    private String getDeviceID(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Posts username, push token and password hash as a JSON body. On success it stores the token
     * in the session. When the server reports failure, it refetches the token and resends up to
     * MAX_RETRY_ATTEMPT times, then clears the stored token and sends the failure broadcast.
     */
    private void  sendRegistrationIdToBackend(final String regID, final String username, final String hash){
        //TODO : kirim regID buat registrasi ke server
        JsonObject params = new JsonObject();
        params.addProperty("username", username);
        params.addProperty("gcm_id", regID);
        params.addProperty("hash", hash);

        Log.d(TAG, "isi username : "+username);
        Log.d(TAG, "isi gcm_id : "+regID);
        Log.d(TAG, "isi hash : "+(hash != null));


        // Every send, retries included, also re-registers the device id with the current field
        // regid, not the regID parameter.
        setRegisterIDToServer();

        Call<GcmRegister> call = null;
            call = pilkadaJatimApi.gcmRegister(params);

        call.enqueue(new Callback<GcmRegister>() {
            @Override
            public void onResponse(Call<GcmRegister> call, retrofit2.Response<GcmRegister> response) {
                // A missing body is logged and ends here: no retry and no failure broadcast.
                if (response.body() == null) {
                    Log.d(TAG, "onResponse: Gagal not successful register id to server");
                    return;
                }
                Log.d(TAG, "onResponse sukses "+response.body().getSuccess().toString());
                Log.d(TAG, "onResponse message "+response.body().getMessage());

                // Success saves the token passed in as regID against mUsername, not the refreshed
                // field value.
                if (response.body().getSuccess()){
                    Toast.makeText(getApplicationContext(), "Login Berhasil", Toast.LENGTH_LONG).show();
                    SessionContract sc = new SessionContract();
                    sc.saveGcmId(db.getWritableDatabase(), mUsername, regID);
                }else{
                    // attemptSend is only incremented after the resend is enqueued; because the
                    // callback comes later, each retry sees the updated count.
                    if (MAX_RETRY_ATTEMPT > attemptSend){
                        regid = FirebaseInstanceId.getInstance().getToken();

                        Log.d(TAG, "SendRegistration REGID : "+regid);
                        //help to save the fUCKING FCM ID to server
                        try{
                            sendRegistrationIdToBackend(regid, mUsername, mPassword);
                            Log.d(TAG, "sendRegistrationIdToBackend : Sukses");
                        }catch (Exception e){
                            Log.d(TAG, "sendRegistrationIdToBackend : Gagal Karena "+e);
                        }
                        attemptSend++;
                    } else{

                        // After the retries run out, an empty push id is written and the failure
                        // broadcast is sent.
                        helperUserSession.saveGcmId(db.getWritableDatabase(), mUsername, ""); // clear GCMID

                        Intent a = new Intent();
                        a.setAction(getGcmFailAction(getApplicationContext()));
                        sendBroadcast(a);

                    }
                }
            }

            @Override
            public void onFailure(Call<GcmRegister> call, Throwable t) {
                t.printStackTrace();
                Log.d(TAG, "onFailure register Fcm "+t.getMessage());
                // Same offline fallback as the other fetches: IO failures only, once, with exactly
                // one saved session.
                if (t instanceof IOException && !checkConnectionApi) {
                    if (checkRecordSize().equals("1")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                        onFinish();
                        checkConnectionApi = true;
                    }

                }

            }
        });
    }
    /**
     * Registers the device id with the current push token, which may still be null; the outcome is
     * only logged.
     */
    public void setRegisterIDToServer(){

        final String deviceID = getDeviceID(getApplicationContext());
        // Uses the field regid at call time, so the result depends on whether a token has been
        // read or refreshed by then.
        Call<GcmRegister> calls = pilkadaJatimApi.fcmRegister(deviceID,regid);

        calls.enqueue(new Callback<GcmRegister>() {
            @Override
            public void onResponse(Call<GcmRegister> call, retrofit2.Response<GcmRegister> response) {

                // Success needs an HTTP success, a body and a true success flag; a null success
                // flag is treated as failure.
                if (response.isSuccessful()){
                    if(response.body()!=null && response.body().getSuccess()!=null
                            && response.body().getSuccess()){
                        Log.d(TAG, "onResponse: Sukses register id to server");
                    }else{
                        Log.d(TAG, "onResponse: Gagal status response register id to server");
                    }
                }else{
                    Log.d(TAG, "onResponse: Gagal not successful register id to server");
                }

            }

            @Override
            public void onFailure(Call<GcmRegister> call, Throwable t) {
                Log.w(TAG, "onFailure: ",t );
            }
        });
    }


    /**
     * A refresh choice restarts this activity with its original intent, which runs the whole
     * onCreate flow again.
     */
    @Override
    public void onRefreshMenu(Boolean isRefresh) {
        if (isRefresh){
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Shows the refresh dialog with this activity as its listener, so the user's choice reaches
     * onRefreshMenu.
     */
    private void showRefresh() {
        RefreshDialog msgDialog = new RefreshDialog(SplashActivity.this, this);
        msgDialog.show();
    }

    /**
     * Returns true only when Play services report SUCCESS; for errors the user can resolve it also
     * shows the library's resolution dialog, and it returns false either way.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Any non-success code, resolvable or not, stops push registration in registerToGCM.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode,
                        9000).show();
            }
            return false;
        }
        return true;
    }
    /**
     * When Play services are available, it loads the stored push id from the session table into
     * regid. Background registration starts only if that read throws.
     */
    private void registerToGCM(String username, String password) {
        context = getApplicationContext();

        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        if (checkPlayServices()) {
            FirebaseInstanceId.getInstance().getToken();
            try{
                // A normal return, even an empty or null id, skips registerInBackground, so
                // Registor only runs after a failed read.
                regid = helperUserSession.getGcmId(db.getReadableDatabase());
            } catch (Exception e){

                registerInBackground(username, password);
            }

        }
    }

    private void registerInBackground(String username, String password) {
        new Registor(username, password).execute();
    }

    /**
     * Inner AsyncTask that reads the push token off the main thread, then sends it with the stored
     * credentials from onPostExecute; it writes the outer regid field directly.
     */
    class Registor extends AsyncTask<Void, Void, Boolean> {
        String username;
        String hash;
        public Registor(String username, String password){
            this.username = username;
            this.hash = password;
        }
        /**
         * Returns true once the token has been read, whatever its value, so onPostExecute takes
         * the send branch.
         */
        @Override
        protected java.lang.Boolean doInBackground(Void... params) {
            // getToken is called off the main thread here; the value may still be null if Firebase
            // has not issued a token yet.
            regid = FirebaseInstanceId.getInstance().getToken();
            Log.d("doinbackground", "regid: " + regid);
            Log.d(TAG, "doinbackground REGID : " + regid);
            Log.d("FCMRegistration", "");
            return true;
        }

        /**
         * Runs on the main thread. True sends the token to the backend; false retries through a
         * new Registor until attemptGCM reaches MAX_RETRY_ATTEMPT, then sends the failure
         * broadcast.
         */
        @Override
        protected void onPostExecute(java.lang.Boolean result){
            if(result){
                Log.d(TAG, " oPE cek reg : "+regid);
                Log.d(TAG, " oPE cek user : "+username);
                Log.d(TAG, " oPE cek hash : "+(hash != null));
                //help to save the fUCKING FCM ID to server
                try{
                    sendRegistrationIdToBackend(regid, username, hash);
                    Log.d(TAG, " oAR sendRegistrationIdToBackend : Sukses");
                }catch (Exception e){

                    Log.d(TAG, " oAR sendRegistrationIdToBackend : Gagal Karena "+e);
                }

            } else {
                // Retry branch: with a limit of 4, attemptGCM values 0 to 3 each start a new task
                // before the broadcast path is taken.
                if (MAX_RETRY_ATTEMPT > attemptGCM){
                    Log.d("FCMRegistration", "retry registerInBackground");

                    registerInBackground(username, hash);

                    attemptGCM++;
                } else {
                    // requye attempt max
                    Intent a = new Intent();
                    a.setAction(getGcmFailAction(getApplicationContext()));
                    sendBroadcast(a);

                }
            }
        }
    }

    /*
    Check current network condition
     */
    @Deprecated
    public static boolean isConnected(Context context) {

        // Uses the deprecated NetworkInfo API: true only when an active network exists and reports
        // connected. It also records the network's type name in sConnection.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network clears sConnection; a network that exists but is not connected returns
        // false and leaves sConnection as it was.
        if (networkInfo == null){
            sConnection = null;
            return false;
        }else {
            if (networkInfo.isConnected()){
                sConnection = networkInfo.getTypeName();
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Posts onFinish to run 6000 ms later on the calling thread's Handler, keeping the splash
     * visible for that long.
     */
    private void delaySplash() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onFinish();
            }
        }, 6000);
    }

    /**
     * Starts LocationRecorderService with the LOGIN status, opens MainActivity and closes the
     * splash. Several callbacks can call it, and each call starts the service and the activity
     * again.
     */
    private void onFinish() {
        try {
            // The service is started before MainActivity so that recording begins with the LOGIN
            // status as the user enters.
            Intent intent = new Intent(this, LocationRecorderService.class);
            intent.putExtra(LocationRecorderService.ActionRecordExtra.STATUS.NAME, LocationRecorderService.ActionRecordStatus.LOGIN.STATUS);
            startService(intent);
            Intent main = new Intent(SplashActivity.this, com.gallador.progresiopandeglang.MainActivity.class);

            startActivity(main);
            finish();
        } catch (Exception a){
            // A failure here is only logged, which leaves the splash screen showing.
            a.printStackTrace();
            Log.d(TAG, "cek koneksi "+a.getMessage());
        }
    }
}
