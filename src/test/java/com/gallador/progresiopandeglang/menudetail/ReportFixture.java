package com.gallador.progresiopandeglang.menudetail;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.gallador.StandIn;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import standin.StandInServer;

/**
 * A logged-in user (the session as SplashActivity stores a log-in, then MainActivity) and one
 * report of theirs on the server stand-in and in the local tables as the report list keeps it;
 * {@link #openDetail} opens it the way the list does.
 */
public abstract class ReportFixture {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;
    protected SQLiteDatabase db;
    protected String nomorLaporan;
    protected static final String ID = "act-1";

    @Before
    public void logInWithAReport() throws Exception {
        // singletons that would outlive an earlier test's application (the status history's Room database and repository too)
        for (String[] single : new String[][]{{"com.gallador.db.DatabaseHelper", "instance"}, {"com.gallador.api.volley.VolleyUtil", "instance"},
                {"com.gallador.api.room.DB", "INSTANCE"},
                {"com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatusRepository", "instance"}}) {
            Field field = Class.forName(single[0]).getDeclaredField(single[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        server = Harness.start();
        db = DatabaseHelper.getInstance(app, RegisterTable.getInstance().getContracts()).getWritableDatabase();
        new SessionContract().insert(db, "warga", "warga123", "expired_time_null", "sessionid_null", "", "", "", "", "", "", "host", "",
                "", "1", "", "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.await(() -> MainActivity.getFirstName(app).equals("Warga"));

        JSONObject report = new JSONObject().put("id", ID).put("caption", "Jalan rusak").put("desc", "Lubang besar").put("id_cat", "1")
                .put("latitude", "-6.3").put("longitude", "106.1").put("created_by", "warga");
        nomorLaporan = new JSONObject(post("/activity/savedata", "data=" + URLEncoder.encode(report.toString(), "UTF-8"))).getString("nomor_laporan");
        ContentValues row = new ContentValues();
        String[] columns = {"id_activity", ID, "id_category", "1", "caption_activity", "Jalan rusak", "description_activity", "Lubang besar",
                "created_by_activity", "warga", "created_time_activity", "1700000000", "latitude_activity", "-6.3", "longitude_activity", "106.1",
                "location_activity", "Jl. Raya", "is_sent_activity", "1", "is_draft_activity", "0", "id_status_activity", "1",
                "creator_name", "Warga", "creator_photo", "", "total_vote", "0", "total_comment", "0", "no_laporan", nomorLaporan,
                "status_laporan", "Diterima", "status_laporan_color", "#1565C0", "parent_Category", "Infrastruktur",
                "rt_name", "001", "district_name", "Pandeglang", "village_name", "Kabayan"};
        for (int i = 0; i < columns.length; i += 2) {
            row.put(columns[i], columns[i + 1]);
        }
        db.insert("activity", null, row);
        ContentValues photo = new ContentValues();
        photo.put("id_photo", "p1");
        photo.put("id_activity", ID);
        photo.put("path_photo", "upload/activity_photo/1.jpg");
        photo.put("type_media", "PHOTO");
        db.insert("photos", null, photo);
    }

    @After
    public void stopServer() throws Exception {
        Harness.stop(server);
    }

    /** The intent the report list (AlbumsCursorAdapter) opens the detail with. */
    protected Intent listIntent() {
        Intent intent = new Intent(app, DetailActivity.class);
        intent.putExtra("id_activity", ID);
        intent.putExtra("id_category", "1");
        intent.putExtra("statusRes", "1");
        intent.putExtra("parent_name_category", "Infrastruktur");
        intent.putExtra("desc_activity", "Lubang besar");
        intent.putExtra("nomor_laporan", nomorLaporan);
        intent.putExtra("activityMaker", "Warga");
        intent.putExtra("status_verifikasi_color", "#1565C0");
        intent.putExtra("status_verifikasi", "Diterima");
        return intent;
    }

    protected ActivityController<DetailActivity> openDetail() {
        return Robolectric.buildActivity(DetailActivity.class, listIntent()).setup();
    }

    /** A form post to the stand-in; returns its answer. */
    protected String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
