package com.gallador.progresiopandeglang.menurealcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallador.StandIn;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount.Result;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SplashActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The real-count jobs, each from the program's start after log-in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealCountTest {
    static Application app;
    static StandInServer server;
    static PilkadaJatimApi api;
    /** The real-count entry, kept so that it can be come back to. */
    static ActivityController<MainRealCountActivity> entry;

    @Before
    public void start() throws Exception {
        logIn();
    }

    /** The stand-in, and the session and user name the log-in stores. */
    static void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Harness.start();
        api = ApiUtils.getAPIService(app);
        new SessionContract().insert(db(), "warga", "warga123", "", "", "", "", "", "", "", "", "normal", "public");
        app.getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE).edit().putString("usernameee", "warga").commit();
    }

    @After
    public void stop() throws Exception {
        Harness.stop(server);
    }

    static android.database.sqlite.SQLiteDatabase db() {
        return DatabaseHelper.getInstance(app, RegisterTable.getInstance().getContracts()).getWritableDatabase();
    }

    static long rows(String table, String where) {
        return DatabaseUtils.queryNumEntries(db(), table, where);
    }

    /**
     * The program's start (Splash syncs the master data and opens the main screen), the drawer's
     * real-count entry chosen, once the entry's loads from the server (my TPS, cases) have arrived.
     */
    static MainRealCountActivity openRealCount() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 150 && Shadows.shadowOf(splash).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        MainActivity main = next(splash, MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_real_count, 0);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        entry = Robolectric.buildActivity(MainRealCountActivity.class, intent).setup();
        StandIn.await(() -> rows("kasusdb", null) > 0 && rows("paslondb", null) > 0);
        ShadowLooper.idleMainLooper();
        return entry.get();
    }

    /** Back on the real-count entry from the screens it opened. */
    static MainRealCountActivity backToEntry() {
        return entry.pause().stop().restart().resume().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void registerStation() throws Exception {
        api.postAddTps("warga", "", "Kabupaten Pandeglang", "Pandeglang", "Kabayan", "TPS 001").execute();
    }

    /** A count sent straight to the stand-in (as another session of the app would): TPS 001 of Kabayan, votes 120, 85, 40, 3 invalid. */
    static void sent(String... more) throws Exception {
        JsonObject count = new JsonObject();
        String[] kv = {"uname", "warga", "adm_area_2", "Kabupaten Pandeglang", "adm_area_3", "Pandeglang", "adm_area_4", "Kabayan",
                "polling_station", "TPS 001", "candidate_1_vote", "120", "candidate_2_vote", "85", "candidate_3_vote", "40", "invalid_vote", "3"};
        for (int i = 0; i < kv.length; i += 2) count.addProperty(kv[i], kv[i + 1]);
        for (int i = 0; i < more.length; i += 2) count.addProperty(more[i], more[i + 1]);
        if (count.has("photo")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("file_name", count.get("photo").getAsString());
            photo.addProperty("image", Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
            JsonArray photos = new JsonArray();
            photos.add(photo);
            count.add("photos", photos);
        }
        api.postLaporHasilVoteTps(count).execute();
    }

    static RealCountActivity openCountForm() throws Exception {
        registerStation();
        MainRealCountActivity main = openRealCount();
        StandIn.await(() -> rows("data_lapor_Tps", null) == 1);
        main.findViewById(R.id.btBaru).performClick();
        PilihTpsActivity pilih = next(main, PilihTpsActivity.class);
        row(pilih.findViewById(R.id.rvPilihTps), 0).findViewById(R.id.btLapor).performClick();
        return next(pilih, RealCountActivity.class);
    }

    static void typeCount(RealCountActivity form, String... votes) {
        RecyclerView list = form.findViewById(R.id.rvRealCount);
        for (int i = 0; i < votes.length; i++) ((EditText) row(list, i).findViewById(R.id.etRealCount)).setText(votes[i]);
        ((EditText) form.findViewById(R.id.etSuaraTidakSah)).setText("3");
        ((Spinner) form.findViewById(R.id.spinKasus)).setSelection(1);
    }

    @Test
    public void pickStationLoadsTheUsersStationsAndRemovesOne() throws Exception {
        registerStation();
        MainRealCountActivity main = openRealCount();
        StandIn.await(() -> rows("data_lapor_Tps", null) == 1);
        main.findViewById(R.id.btBaru).performClick();
        PilihTpsActivity pilih = next(main, PilihTpsActivity.class);

        View station = row(pilih.findViewById(R.id.rvPilihTps), 0);
        assertEquals("TPS : TPS 001", ((TextView) station.findViewById(R.id.tvTps)).getText().toString());
        assertEquals(View.VISIBLE, station.findViewById(R.id.tvIsquickcount).getVisibility());

        station.findViewById(R.id.btHapus).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> rows("data_lapor_Tps", null) == 0);
        assertEquals(0, api.getDataMyTps("warga").execute().body().getResult().size());
        assertEquals(View.VISIBLE, pilih.findViewById(R.id.tvTidakAdaData).getVisibility());
    }

    @Test
    public void addStationFromTheAdministrativeAreas() throws Exception {
        MainRealCountActivity main = openRealCount();
        main.findViewById(R.id.btBaru).performClick();
        PilihTpsActivity pilih = next(main, PilihTpsActivity.class);
        pilih.findViewById(R.id.btAddTps).performClick();
        TambahTPSActivity tambah = next(pilih, TambahTPSActivity.class);

        choose(tambah, R.id.spinKotaKab, "Kabupaten Pandeglang");
        choose(tambah, R.id.spinKotaKecamatan, "Pandeglang");
        choose(tambah, R.id.spinKotaKelurahan, "Babakan Kalanganyar");
        choose(tambah, R.id.spinKotaTps, "TPS 002 - Quick Count Tps");
        tambah.findViewById(R.id.btTambah).performClick();
        StandIn.await(tambah::isFinishing);

        assertEquals("TPS 002", api.getDataMyTps("warga").execute().body().getResult().get(0).getPollingStation());
        assertEquals(1, rows("data_lapor_Tps", "kelurahan='Babakan Kalanganyar' AND tps='TPS 002' AND is_quick_count='1'"));
    }

    /**
     * Picks an entry once the server's list for that level has arrived, again if a later answer
     * (the screen may ask twice) puts a fresh list in, until it has held for a while.
     */
    static void choose(Activity screen, int spinner, String entry) throws Exception {
        Spinner s = screen.findViewById(spinner);
        int[] held = {0};
        StandIn.await(() -> {
            int i = indexOf(s, entry);
            if (s.isEnabled() && i >= 0 && s.getSelectedItemPosition() != i) {
                s.setSelection(i);
                held[0] = 0;
            }
            return entry.equals(s.getSelectedItem()) && ++held[0] > 20;
        });
    }

    static int indexOf(Spinner s, String entry) {
        for (int i = 0; i < s.getCount(); i++) if (entry.equals(s.getItemAtPosition(i))) return i;
        return -1;
    }

    @Test
    public void enterAndSendTheCountWithItsPhoto() throws Exception {
        RealCountActivity form = openCountForm();
        typeCount(form, "120", "85", "40");
        form.findViewById(R.id.btFoto).performClick();
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("byteImages", new byte[]{1, 2, 3}));
        assertEquals("1 foto", ((TextView) form.findViewById(R.id.tvJumlahFoto)).getText().toString());

        form.findViewById(R.id.btKirim).performClick();
        StandIn.await(form::isFinishing);

        Result sent = api.getListTerkirimQuickCount("warga").execute().body().getResult().get(0);
        assertEquals("TPS 001 Kabayan 120 85 40 3 1", sent.getPollingStation() + " " + sent.getAdmArea4() + " " + sent.getCandidate1Vote()
                + " " + sent.getCandidate2Vote() + " " + sent.getCandidate3Vote() + " " + sent.getInvalidVote() + " " + sent.getCase());
        String path = sent.getPhotos().get(0).getPath();
        assertEquals(3, new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openStream().readAllBytes().length);
        assertEquals(1, rows("hasil_tps", "kirim_hasil_tps='1'"));
    }

    @Test
    public void seeWhatWasSentAndItsDetail() throws Exception {
        sent("case", "1", "photo", "c1.jpg");

        MainRealCountActivity main = openRealCount();
        main.findViewById(R.id.btTerkirim).performClick();
        DataTerkirimActivity terkirim = next(main, DataTerkirimActivity.class);
        RecyclerView list = terkirim.findViewById(R.id.rvTerkirim);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("TPS TPS 001", ((TextView) item.findViewById(R.id.tvTps)).getText().toString());
        assertEquals("85", ((TextView) row(item.findViewById(R.id.rvJmVote), 1).findViewById(R.id.jml_suara)).getText().toString());

        item.performClick();
        DetailTpsActivity detail = next(terkirim, DetailTpsActivity.class);
        assertEquals("Surat suara rusak", ((TextView) detail.findViewById(R.id.tvKasus)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvSuaraTidakSah)).getText().toString());
        assertEquals("40", ((TextView) row(detail.findViewById(R.id.rvDetailTps), 2).findViewById(R.id.tvJumlahSuara)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.slider_image_url);
        assertEquals(1, pager.getAdapter().getCount());

        ShadowLooper.idleMainLooper();
        pager.getChildAt(0).performClick();
        PreviewMediaTps preview = next(detail, PreviewMediaTps.class);
        assertTrue(preview.getIntent().getStringArrayListExtra("LIST_PHOTO").get(0).startsWith("upload/"));
    }
}
