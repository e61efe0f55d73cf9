package com.gallador.progresiopandeglang.menurealcount;

import static com.gallador.progresiopandeglang.menurealcount.RealCountTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The rules, branches and error paths the real-count jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RealCountRulesTest {

    @Before
    public void start() throws Exception {
        logIn();
    }

    @After
    public void stop() throws Exception {
        Harness.stop(server);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String badges(MainRealCountActivity main) {
        return text(main, R.id.badge_notification_1) + text(main, R.id.badge_notification_2) + text(main, R.id.badge_notification_3);
    }

    @Test
    public void addStationRefusesAMissingChoiceAndOneRegisteredBefore() throws Exception {
        MainRealCountActivity main = openRealCount();
        assertEquals("000", badges(main));
        main.findViewById(R.id.btBaru).performClick();
        PilihTpsActivity pilih = next(main, PilihTpsActivity.class);
        pilih.findViewById(R.id.btAddTps).performClick();
        TambahTPSActivity tambah = next(pilih, TambahTPSActivity.class);

        choose(tambah, R.id.spinKotaKab, "Kabupaten Pandeglang");
        choose(tambah, R.id.spinKotaKecamatan, "Pandeglang");
        tambah.findViewById(R.id.btTambah).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, api.getDataMyTps("warga").execute().body().getResult().size());
        assertFalse(tambah.isFinishing());

        registerStation();
        choose(tambah, R.id.spinKotaKelurahan, "Kabayan");
        choose(tambah, R.id.spinKotaTps, "TPS 001 - Quick Count Tps");
        tambah.findViewById(R.id.btTambah).performClick();
        StandIn.await(() -> "TPS sudah diregister sebelumnya".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tambah.isFinishing());
        assertEquals(0, rows("data_lapor_Tps", null));
    }

    @Test
    public void removingAStationTheServerNoLongerHasKeepsIt() throws Exception {
        registerStation();
        MainRealCountActivity main = openRealCount();
        StandIn.await(() -> rows("data_lapor_Tps", null) == 1);
        api.postDeleteTps("warga", "", "Kabupaten Pandeglang", "Pandeglang", "Kabayan", "TPS 001").execute();
        main.findViewById(R.id.btBaru).performClick();
        PilihTpsActivity pilih = next(main, PilihTpsActivity.class);

        row(pilih.findViewById(R.id.rvPilihTps), 0).findViewById(R.id.btHapus).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "Gagal menghapus Tps".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows("data_lapor_Tps", null));
    }

    @Test
    public void aFailedReloadKeepsTheStoredStations() throws Exception {
        registerStation();
        openRealCount();
        StandIn.await(() -> rows("data_lapor_Tps", null) == 1);
        server.stop();
        backToEntry();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, rows("data_lapor_Tps", null));
    }

    @Test
    public void aCountWithoutEveryVoteIsRefusedAndAnUnsentOneStaysADraftToSendLater() throws Exception {
        RealCountActivity form = openCountForm();
        typeCount(form, "120", "85");
        form.findViewById(R.id.btKirim).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows("hasil_tps", null));

        ((EditText) row(form.findViewById(R.id.rvRealCount), 2).findViewById(R.id.etRealCount)).setText("40");
        int port = server.port();
        server.stop();
        form.findViewById(R.id.btKirim).performClick();
        StandIn.await(() -> "Gagal mengirim, data tersimpan sebagai draft".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows("hasil_tps", "kirim_hasil_tps='0'"));

        server = StandInServer.start(port);
        registerStation();
        MainRealCountActivity main = backToEntry();
        assertEquals("110", badges(main));
        main.findViewById(R.id.btTersimpan).performClick();
        DataTerkirimActivity drafts = next(main, DataTerkirimActivity.class);
        row(drafts.findViewById(R.id.rvTerkirim), 0).performClick();
        RealCountActivity draft = next(drafts, RealCountActivity.class);
        assertEquals("85", ((EditText) row(draft.findViewById(R.id.rvRealCount), 1).findViewById(R.id.etRealCount)).getText().toString());

        draft.findViewById(R.id.btKirim).performClick();
        StandIn.await(draft::isFinishing);
        assertEquals(40, (int) api.getListTerkirimQuickCount("warga").execute().body().getResult().get(0).getCandidate3Vote());
        assertEquals("101", badges(backToEntry()));
    }

    @Test
    public void sentCountsShowOfflineFromTheirLastLoad() throws Exception {
        sent();
        MainRealCountActivity main = openRealCount();
        main.findViewById(R.id.btTerkirim).performClick();
        DataTerkirimActivity online = next(main, DataTerkirimActivity.class);
        StandIn.await(() -> ((RecyclerView) online.findViewById(R.id.rvTerkirim)).getAdapter().getItemCount() == 1);

        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btTerkirim).performClick();
        DataTerkirimActivity offline = next(main, DataTerkirimActivity.class);
        assertEquals("TPS TPS 001", ((TextView) row(offline.findViewById(R.id.rvTerkirim), 0).findViewById(R.id.tvTps)).getText().toString());
    }
}
