/*
 * Shows the logged-in user's TPS list from a local SQLite table and lets the user refresh it from
 * the server or delete entries. onResume always rebuilds the list from the table through
 * getPilihTpsFromDb, which feeds AdapterPilihTps and then toggles between the list and an
 * empty-state view. A swipe-to-refresh fetches the user's TPS from the API and rewrites the table,
 * then reloads from it. A delete starts in the adapter, which calls onDeleteTps; the entry is
 * removed on the server first and only then from the table. The username for both calls comes from
 * the "SAVE_USER_NAME" preferences.
 */
package com.gallador.progresiopandeglang.menurealcount;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelDeleteTps.DeleteTps;
import com.gallador.api.retrofit.model.modelLogin.modelMyTps.MyTps;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DataLaporTpsContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.adapter.AdapterPilihTps;
import com.gallador.progresiopandeglang.menurealcount.listener.ListenerTps;
import com.gallador.progresiopandeglang.menurealcount.model.PilihTps;

import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PilihTpsActivity extends AppCompatActivity implements ListenerTps {

    private Toolbar mToolBar;
    private RecyclerView rvPilihTps;
    private AdapterPilihTps adapterPilihTps;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvAddTps, tvTidakAdaData;

    /**
     * Table helper for the TPS report rows; the refresh replaces it with a new instance, and the
     * delete path uses whichever instance is current.
     */
    private DataLaporTpsContract helperDataLapor;
    /**
     * Replaced with a new list on every reload, so the adapter and cekDataTps always see the
     * latest query result and never old rows.
     */
    private ArrayList<PilihTps> dataListTps;
    private PilkadaJatimApi pilkadaJatimApi;

    private View mLoginStatusView;

    /**
     * Shared cursor for the most recent query; getPilihTpsFromDb closes it in its finally block on
     * every path.
     */
    Cursor cursor;
    int shortAnimTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pilkadaJatimApi = ApiUtils.getAPIService(this);

        setContentView(R.layout.pilih_activity_layout);

        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swpRefresh);

        tvAddTps = (TextView) findViewById(R.id.btAddTps);
        rvPilihTps = (RecyclerView) findViewById(R.id.rvPilihTps);
        tvTidakAdaData = (TextView) findViewById(R.id.tvTidakAdaData);

        mLoginStatusView = findViewById(R.id.login_status);

        // The adapter gets this activity, which implements ListenerTps, so delete requests from
        // list rows come back to onDeleteTps.
        adapterPilihTps = new AdapterPilihTps(this, this);

        helperDataLapor = new DataLaporTpsContract();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvPilihTps.setLayoutManager(layoutManager);
        rvPilihTps.setAdapter(adapterPilihTps);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvAddTps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAddTps = new Intent(PilihTpsActivity.this, TambahTPSActivity.class);
                startActivity(intentAddTps);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If no username was ever saved, the fallback text "No name defined" is sent to
                // the server as the name.
                SharedPreferences getSharedUserName = getSharedPreferences("SAVE_USER_NAME", MODE_PRIVATE);
                String nameFromSharedUser = getSharedUserName.getString("usernameee", "No name defined");

                getDataMyTpsFromServer(nameFromSharedUser);

            }
        });

    } //  End On Create

    /**
     * Needs dataListTps to be non-null; it is only called from getPilihTpsFromDb, which creates
     * the list first. An empty list shows the hint dialog every time, e.g. on each onResume while
     * the table is empty.
     */
    private void cekDataTps() {

        if (dataListTps.size() > 0) {
            rvPilihTps.setVisibility(View.VISIBLE);
            tvTidakAdaData.setVisibility(View.GONE);
        } else {
            dialogDataKosong();
            rvPilihTps.setVisibility(View.GONE);
            tvTidakAdaData.setVisibility(View.VISIBLE);
        }
    }

    private void getDataMyTpsFromServer(final String nameFromSharedUser) {
        swipeRefreshLayout.setRefreshing(true);

        // The same database handle is used later by the async callback to run the write
        // transaction.
        SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        helperDataLapor = new DataLaporTpsContract();
        // The table is emptied only after the server answers, in the same transaction as the
        // inserts. onFailure reloads nothing, so the screen and the table keep the old list.

        Log.d("Mana", "masuk ih ");
        pilkadaJatimApi.getDataMyTps(nameFromSharedUser).enqueue(new Callback<MyTps>() {
            @Override
            public void onResponse(Call<MyTps> call, Response<MyTps> response) {
                Log.d("Mana", "masuk on response");
                Log.d("Mana", "masuk bosssssssssqqqqqqq on response");
                Log.d("cekkk", "masukk api my tps" + response);
                // If any getter below throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back, so deleteAll is undone too. The table then keeps its
                // old rows rather than ending up with half a list.
                dbSQ.beginTransaction();
                try {
                    helperDataLapor.deleteAll(dbSQ);
                    for (int i = 0; i < response.body().getResult().size(); i++) {
                        String naegara = response.body().getResult().get(i).getAdmArea1().toString();
                        String kecamatan = response.body().getResult().get(i).getAdmArea2().toString();
                        String naegara1 = response.body().getResult().get(i).getAdmArea3().toString();
                        String naegara2 = response.body().getResult().get(i).getAdmArea4().toString();
                        String naegara3 = response.body().getResult().get(i).getPollingStation().toString();
                        String isQuickCount = response.body().getResult().get(i).getIsQuickCountSample().toString();
                        // Each server row gets a fresh random id; this id is later passed to
                        // helperDataLapor.delete to remove a single row.
                        String idLaporTps = UUID.randomUUID().toString();
                        helperDataLapor.insert(dbSQ, idLaporTps, kecamatan, naegara2, naegara1, naegara3, isQuickCount);
                    }
                    dbSQ.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dbSQ.endTransaction();
                }
                // Runs after the transaction whether it committed or rolled back, so the spinner
                // always stops and the screen shows whatever the table now holds.
                swipeRefreshLayout.setRefreshing(false);
                getPilihTpsFromDb();
            }

            @Override
            public void onFailure(Call<MyTps> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Mana", "error sini");
                Log.d("Mana", "masuk bosssssssssqqqqqqq");
                Log.d("Mana", "get myTps " + t.getMessage());
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("cekkk", "masukkkkkOnStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the list is rebuilt from the table each time the screen comes back,
        // e.g. after returning from the add-TPS screen.
        getPilihTpsFromDb();
        Log.d("cekkk", "masukkkkkOnResume");
    }

    /**
     * A dialog that only informs: its single button just cancels it.
     */
    private void dialogDataKosong() {
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml("<font color='#FFFFFF'>Tambah TPS</font>"))
                .setMessage(
                        Html.fromHtml(
                                "<font color='#FFFFFF'> Tambahkan data TPS terlebih dahulu untuk melakukan pelaporan dengan klik tombol di pojok kanan atas </font>"
                        )
                )
                .setNegativeButton(Html.fromHtml("<font color='#FFFFFF'>OK</font>"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }
                )
                .show();

    }

    /**
     * Builds PilihTps objects in the table's reverse _id order, so rows inserted last appear at
     * the top. Each column is looked up by name, so the order of columns in the SELECT does not
     * matter.
     */
    public void getPilihTpsFromDb() {
        dataListTps = new ArrayList<>();

        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts());
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String sqlGetLapor = "SELECT id_lapor_tps, kota_kab, is_quick_count, kecamatan, kelurahan, tps FROM data_lapor_Tps ORDER BY _id DESC";
            cursor = db.rawQuery(sqlGetLapor, null);

            String idLapor;
            String kotaKab;
            String kecamatan;
            String kelurahan;
            String tps;
            String isQuickCount;

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    idLapor = cursor.getString(cursor.getColumnIndex("id_lapor_tps"));
                    kotaKab = cursor.getString(cursor.getColumnIndex("kota_kab"));
                    kecamatan = cursor.getString(cursor.getColumnIndex("kecamatan"));
                    kelurahan = cursor.getString(cursor.getColumnIndex("kelurahan"));
                    tps = cursor.getString(cursor.getColumnIndex("tps"));
                    isQuickCount = cursor.getString(cursor.getColumnIndex("is_quick_count"));
                    dataListTps.add(new PilihTps(idLapor, kotaKab, kecamatan, kelurahan, tps, isQuickCount));
                } while (cursor.moveToNext());
            }

            Log.d("cekkk", "kepanggil : " + dataListTps.size());
            adapterPilihTps.getDataPilihTps(dataListTps);
            adapterPilihTps.notifyDataSetChanged();
            cekDataTps();

        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the list keeps only the rows read before the error, and cekDataTps still
            // switches the list and empty views to match.
            cekDataTps();
            Log.d("cekk", "masukkk siniiii " + e.getMessage().toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                // Up/Home only closes this screen; every other menu item is left to the
                // superclass.
                this.finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the progress UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {

        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Stored in a field but only used for this fade.
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Set visible before the fade so a fade-out starts from a visible view; the listener
            // then sets the final GONE or VISIBLE state once the animation ends.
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
     * Removes the TPS on the server first, using the stored username, an empty string, and the
     * entry's city/regency, district, village and TPS values. The local row, found by its id, is
     * deleted only when the server's success value prints as "true", and the list is then
     * reloaded.
     */
    private void postDeleteTPS(final PilihTps pilihTps) {

        showProgress(true);


        SharedPreferences getNamee = getSharedPreferences("SAVE_USER_NAME", MODE_PRIVATE);
        String namaVal = getNamee.getString("usernameee", "No name defined");
        Log.d("name", "cekkNamaaUser " + namaVal);

        pilkadaJatimApi.postDeleteTps(namaVal, "", pilihTps.getKotaKab(),
                pilihTps.getKecamatan(), pilihTps.getKelurahan(), pilihTps.getTps())
                .enqueue(new Callback<DeleteTps>() {
                    @Override
                    public void onResponse(Call<DeleteTps> call, Response<DeleteTps> response) {
                        Log.d("cekkk", "hasilnyaDelete " + response);
                        showProgress(false);
                        try {
                            // A missing body or success field throws here and is caught below, so
                            // the user sees the same failure toast as for a "false" answer.
                            if (response.body().getSuccess().toString().equals("true")) {
                                SQLiteDatabase dbSQ = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
                                helperDataLapor.delete(dbSQ, pilihTps.getIdTps());
                                getPilihTpsFromDb();
                                Toast.makeText(getApplicationContext(), "Tps berhasil dihapus", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(getApplicationContext(), "Gagal menghapus Tps", Toast.LENGTH_LONG).show();

                            }

                            Log.d("cekkk", "dataINfooooDelete " + response.body().getInfo());

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Gagal menghapus Tps", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteTps> call, Throwable e) {
                        e.printStackTrace();
                        Log.d("cekkkDelete", "error " + e.getMessage());
                        showProgress(false);
                    }
                });
    }

    @Override
    public void onDeleteTps(PilihTps  pilihTps) {
        postDeleteTPS(pilihTps);
    }


}
