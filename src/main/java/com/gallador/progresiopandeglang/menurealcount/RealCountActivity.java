package com.gallador.progresiopandeglang.menurealcount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelVoteCount.VoteCount;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.HasilTpsContract;
import com.gallador.db.contract.PhotoRealCountContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menurealcount.adapter.AdapterRealCount;
import com.gallador.progresiopandeglang.menurealcount.model.Kasus;
import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;
import com.gallador.progresiopandeglang.menurealcount.model.PhotoTerkirim;
import com.gallador.progresiopandeglang.menurealcount.model.Terkirim;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.model.Image;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The count of one TPS: the votes of each paslon (AdapterRealCount), the invalid votes, the case
 * (kasusdb) and photos of the tally sheet. "Simpan" keeps it as a draft in hasil_tps (kirim '0');
 * "Kirim" keeps it too, then sends it with its photos to mobile/votecount and marks it sent. The
 * "statusMenuTps" extra opens a new report for the TPS in the extras (MENU_LAPOR_HASIL_TPS) or a
 * draft from "dataDraft" and "fotoDraft" (MENU_EDIT_DRAFT).
 */
public class RealCountActivity extends AppCompatActivity {

    public static String MENU_LAPOR_HASIL_TPS = "laporHasilTps";
    public static String MENU_EDIT_DRAFT = "editDraft";
    private static final int REQUEST_FOTO = 7001;

    private Toolbar mToolBar;
    private RecyclerView rvRealCount;
    private AdapterRealCount adapterRealCount;
    private EditText etSuaraTidakSah, etKasusLain;
    private Spinner spinKasus;
    private TextView tvJumlahFoto;
    private View mLoginStatusView;

    private PilkadaJatimApi pilkadaJatimApi;
    private ArrayList<Kasus> dataListKasus = new ArrayList<>();
    private ArrayList<PhotoTerkirim> dataListPhoto = new ArrayList<>();
    private String statusMenu, kotaKab, kecamatan, kelurahan, tps;
    /** A new report gets a fresh id; a draft keeps its own, so saving it again replaces its row. */
    private String idHasilTps = UUID.randomUUID().toString();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_count_activity_layout);
        pilkadaJatimApi = ApiUtils.getAPIService(this);

        mToolBar = findViewById(R.id.mainToolbar);
        rvRealCount = findViewById(R.id.rvRealCount);
        etSuaraTidakSah = findViewById(R.id.etSuaraTidakSah);
        etKasusLain = findViewById(R.id.etKasusLain);
        spinKasus = findViewById(R.id.spinKasus);
        tvJumlahFoto = findViewById(R.id.tvJumlahFoto);
        mLoginStatusView = findViewById(R.id.login_status);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        statusMenu = intent.getStringExtra("statusMenuTps");
        kotaKab = intent.getStringExtra("kotaKab");
        kecamatan = intent.getStringExtra("kecamatan");
        kelurahan = intent.getStringExtra("kelurahan");
        tps = intent.getStringExtra("tps");
        ((TextView) findViewById(R.id.tvTps)).setText("TPS " + tps);
        ((TextView) findViewById(R.id.tvKabKota)).setText(kotaKab + ", " + kecamatan + ", " + kelurahan);

        ArrayList<String> jumlahSuaraList = new ArrayList<>();
        String kodeKasus = "";
        if (MENU_EDIT_DRAFT.equals(statusMenu)) {
            Terkirim draft = (Terkirim) intent.getSerializableExtra("dataDraft");
            idHasilTps = draft.getIdTerkirim();
            jumlahSuaraList = draft.getListJmlSuara();
            kodeKasus = draft.getKasus();
            etSuaraTidakSah.setText(draft.getSuaraTidakSah());
            etKasusLain.setText(draft.getKasusLain());
            dataListPhoto = (ArrayList<PhotoTerkirim>) intent.getSerializableExtra("fotoDraft");
        }
        tvJumlahFoto.setText(dataListPhoto.size() + " foto");

        adapterRealCount = new AdapterRealCount(this, statusMenu, jumlahSuaraList);
        rvRealCount.setLayoutManager(new LinearLayoutManager(this));
        rvRealCount.setAdapter(adapterRealCount);
        adapterRealCount.getDataList(getDataPaslonFromDb());

        setSpinKasus(kodeKasus);

        findViewById(R.id.btFoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(RealCountActivity.this, GetMediaActivity.class), REQUEST_FOTO);
            }
        });
        findViewById(R.id.btSimpan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cekData()) {
                    simpanDraft();
                    Toast.makeText(getApplicationContext(), "Data disimpan", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        findViewById(R.id.btKirim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cekData()) {
                    simpanDraft();
                    kirimHasilTps();
                }
            }
        });
    }

    /**
     * Every paslon's votes and the invalid votes must be whole numbers, since the counts are text
     * until they are parsed.
     */
    private boolean cekData() {
        try {
            for (PaslonReal paslon : adapterRealCount.getDataJmlSuaraList()) {
                Integer.parseInt(paslon.getJumlahSuara().trim());
            }
            Integer.parseInt(etSuaraTidakSah.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            Snackbar.make(rvRealCount, "Lengkapi jumlah suara setiap paslon dan suara tidak sah", Snackbar.LENGTH_LONG).show();
            return false;
        }
    }

    private ArrayList<PaslonReal> getDataPaslonFromDb() {
        ArrayList<PaslonReal> dataListPaslon = new ArrayList<>();
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT paslon_id, nomor_urut, nama_paslon, category_image FROM paslondb", null);
        while (cursor.moveToNext()) {
            dataListPaslon.add(new PaslonReal(cursor.getString(0), cursor.getString(2), cursor.getString(1), cursor.getString(3)));
        }
        cursor.close();
        return dataListPaslon;
    }

    /**
     * Fills the case spinner from kasusdb and selects the case with the given code, if any.
     */
    private void setSpinKasus(String kodeKasus) {
        ArrayList<String> namaKasus = new ArrayList<>();
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT kasus_id, nama_kasus, code, ordering FROM kasusdb", null);
        while (cursor.moveToNext()) {
            dataListKasus.add(new Kasus(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            namaKasus.add(cursor.getString(1));
        }
        cursor.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, namaKasus);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKasus.setAdapter(adapter);
        for (int i = 0; i < dataListKasus.size(); i++) {
            if (dataListKasus.get(i).getCode().equals(kodeKasus)) {
                spinKasus.setSelection(i);
            }
        }
    }

    private String getKodeKasus() {
        int posisi = spinKasus.getSelectedItemPosition();
        return posisi < 0 ? "" : dataListKasus.get(posisi).getCode();
    }

    /**
     * Writes the report as a draft: hasil_tps with kirim '0' and draft '1', the votes as
     * {"arrayJumlahSuara": [...]} in paslon order and created_time in epoch seconds, and its
     * photos with is_sent '0'. An earlier copy under the same id is replaced.
     */
    private void simpanDraft() {
        SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
        JSONArray jumlahSuara = new JSONArray();
        for (PaslonReal paslon : adapterRealCount.getDataJmlSuaraList()) {
            jumlahSuara.put(paslon.getJumlahSuara().trim());
        }
        String jsonSuara = "";
        try {
            jsonSuara = new JSONObject().put(DataTerkirimActivity.KEY_JUMLAH_SUARA, jumlahSuara).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HasilTpsContract hasilTpsContract = new HasilTpsContract();
        hasilTpsContract.delete(db, idHasilTps);
        hasilTpsContract.insert(db, idHasilTps, jsonSuara, "", etSuaraTidakSah.getText().toString().trim(), getKodeKasus(),
                etKasusLain.getText().toString(), "", "0", "1", kotaKab, kecamatan, kelurahan, tps,
                String.valueOf(System.currentTimeMillis() / 1000), "", "", "", "", "");

        PhotoRealCountContract photoRealCountContract = new PhotoRealCountContract();
        photoRealCountContract.deleteByIdLaporTps(db, idHasilTps);
        for (PhotoTerkirim photo : dataListPhoto) {
            photoRealCountContract.insert(db, photo.getIdPhoto(), idHasilTps, photo.getCaption(), photo.getDescription(),
                    photo.getPath(), String.valueOf(System.currentTimeMillis() / 1000), "0");
        }
    }

    /**
     * Sends the report as one JSON body in the keys the sent list reads back (adm_area_2 to 4,
     * polling_station, candidate_N_vote, invalid_vote, case, case_other), with each photo's file
     * in Base64. On success the stored copy is marked sent; otherwise it stays a draft.
     */
    private void kirimHasilTps() {
        SharedPreferences save = getSharedPreferences("SAVE_USER_NAME", MODE_PRIVATE);
        JsonObject data = new JsonObject();
        data.addProperty("uname", save.getString("usernameee", "No name defined"));
        data.addProperty("adm_area_2", kotaKab);
        data.addProperty("adm_area_3", kecamatan);
        data.addProperty("adm_area_4", kelurahan);
        data.addProperty("polling_station", tps);
        ArrayList<PaslonReal> jumlahSuara = adapterRealCount.getDataJmlSuaraList();
        for (int i = 0; i < jumlahSuara.size(); i++) {
            data.addProperty("candidate_" + (i + 1) + "_vote", jumlahSuara.get(i).getJumlahSuara().trim());
        }
        data.addProperty("invalid_vote", etSuaraTidakSah.getText().toString().trim());
        data.addProperty("case", getKodeKasus());
        data.addProperty("case_other", etKasusLain.getText().toString());
        JsonArray photos = new JsonArray();
        try {
            for (PhotoTerkirim photo : dataListPhoto) {
                JsonObject p = new JsonObject();
                File file = new File(photo.getPath());
                p.addProperty("file_name", file.getName());
                p.addProperty("caption", photo.getCaption());
                p.addProperty("desc", photo.getDescription());
                byte[] bytes = new byte[(int) file.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                in.readFully(bytes);
                in.close();
                p.addProperty("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
                photos.add(p);
            }
        } catch (Exception e) {
            Log.d("realcount", "foto tidak terbaca " + e.getMessage());
        }
        data.add("photos", photos);

        mLoginStatusView.setVisibility(View.VISIBLE);
        pilkadaJatimApi.postLaporHasilVoteTps(data).enqueue(new Callback<VoteCount>() {
            @Override
            public void onResponse(Call<VoteCount> call, Response<VoteCount> response) {
                mLoginStatusView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
                    new HasilTpsContract().updateIsSent(db, idHasilTps, "1");
                    for (PhotoTerkirim photo : dataListPhoto) {
                        new PhotoRealCountContract().update(db, photo.getIdPhoto(), null, null, null, null, null, "1");
                    }
                    Toast.makeText(getApplicationContext(), "Data berhasil dikirim", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Gagal mengirim, data tersimpan sebagai draft", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<VoteCount> call, Throwable t) {
                mLoginStatusView.setVisibility(View.GONE);
                Log.d("realcount", "kirim " + t.getMessage());
                Toast.makeText(getApplicationContext(), "Gagal mengirim, data tersimpan sebagai draft", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A photo from GetMediaActivity: gallery picks come as files in "images"; a capture comes as
     * JPEG bytes in "byteImages" and is written to the app's files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (data.getBooleanExtra("fromGalery", false)) {
                for (Image image : data.<Image>getParcelableArrayListExtra("images")) {
                    tambahFoto(image.path);
                }
            } else {
                File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                out.write(data.getByteArrayExtra("byteImages"));
                out.close();
                tambahFoto(file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tambahFoto(String path) {
        dataListPhoto.add(new PhotoTerkirim(UUID.randomUUID().toString(), idHasilTps, "", "", path));
        tvJumlahFoto.setText(dataListPhoto.size() + " foto");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
