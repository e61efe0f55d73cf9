package com.gallador.progresiopandeglang.menuaddactivity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.ActivityStatus;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Category;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Kategori;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.StatusContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class AddActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        ListLocationAdapter.AreaSelected, PickDateDialog.OnPickDateListener, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, DialogInterface.OnClickListener,
        PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange, Response.ErrorListener,
        Response.Listener<JSONObject>, PickMediaDialog.OnPickListener,
        PickSourceMediaDialog.OnPickSourceListener,
        CategoryDialog.OnPickCategoryListener, PickPaslonDialog.OnPickPaslonListener,
        RadioGroup.OnCheckedChangeListener, AddActivityListener {

    public ArrayList<List<String>> dataBidang;
    public ArrayList<String> dataSubBidang;
    public ArrayList<String> dataSubBidang1;
    private ArrayList<Category> dataListKategori;
    private KategoriAdapter kategoriAdapter;
    private PilkadaJatimApi pilkadaJatimApi;
    private CustomArrayList mNewActMaps;
    private PictureListAdapter mPictureAdapter;
    private String statusRes;
    private ImageView btnMedia1;
    private CategoryContract mCategoryContract;
    private SQLiteDatabase db;
    Spinner spinnerStatus;

    private ArrayAdapter<String> adapterStatus;
    public List<List<String>> twoDimStatus;
    public HashMap<String, String> statusActivity;
    StatusContract helperStatus;

    public void getBidang() {

        dataListKategori = new ArrayList<>();
        dataBidang = new ArrayList<>();
        dataSubBidang = new ArrayList<>();
        dataSubBidang1 = new ArrayList<>();

        // The lists are replaced before the request is queued, so an earlier load's categories
        // never carry over. The response arrives later through the callbacks below.
        Call<Kategori> modelKategoriCall = pilkadaJatimApi.getDataCategory();
        modelKategoriCall.enqueue(new Callback<Kategori>() {
            @Override
            public void onResponse(Call<Kategori> call, retrofit2.Response<Kategori> response) {
                try {
                    // A null body or a failing item ends this loop early. Status handling below
                    // sits in its own try, so it still runs.
                    for (int i = 0; i < response.body().getCategory().size(); i++) {
                        dataListKategori.add(response.body().getCategory().get(i));
                        String id = String.valueOf(response.body().getCategory().get(i).getId());
                        String parentId = String.valueOf(response.body().getCategory().get(i).getParentId());
                        response.body().getCategory().get(i).getLevel();
                        String name = response.body().getCategory().get(i).getName().toString();
                        // Each category is also written to the local database, keyed by its id and
                        // parent id.
                        mCategoryContract.insert(db, id, name, parentId);
                    }
                    kategoriAdapter.onUpdateKategori(dataListKategori);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<String> objects = new ArrayList<String>();
                createStatusActivity();
                try {
                    if (response.body() != null && response.body().getActivityStatus() != null && response.body().getActivityStatus().size() > 0) {
                        // Reusing and clearing the list means a second response leaves only the
                        // latest statuses in it.
                        if (twoDimStatus == null) {
                            twoDimStatus = new ArrayList<>();
                        } else {
                            twoDimStatus.clear();
                        }

                        for (int a = 0; a < response.body().getActivityStatus().size(); a++) {
                            String id = String.valueOf(response.body().getActivityStatus().get(a).getId());
                            String status = response.body().getActivityStatus().get(a).getStatusName();
                            String color = response.body().getActivityStatus().get(a).getColor();

                            // Each entry pairs an id with a name, e.g. ["3", "Selesai"].
                            // statusActivity maps the same id to the same name.
                            twoDimStatus.add(Arrays.asList(id, status));
                            statusActivity.put(id, status);
                            adapterStatus.add(status);
                            adapterStatus.notifyDataSetChanged();
                            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
                            objects.add(status);
                            helperStatus.insert(db, id, status, color, "1", "null", "null");
                            Log.d("AddActivity", "Status Bro " + objects.toString());
                        }

                        // The spinner gets a fresh adapter built only from this response's status
                        // names, in response order.
                        ArrayAdapter mAdapter = new ArrayAdapter(AddActivity.this, android.R.layout.simple_spinner_item, objects);
                        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mAdapter.notifyDataSetChanged();
                        spinnerStatus.setAdapter(mAdapter);
                        // statusRes holds a status id. It is preselected only when this response
                        // contains that id.
                        if (statusRes != null && !statusRes.isEmpty()) {
                            if (statusActivity.containsKey(statusRes)) {
                                // The position is looked up by name, so if two statuses share a
                                // name the first one is selected.
                                int spinnerPosition = mAdapter.getPosition(statusActivity.get(statusRes));
                                spinnerStatus.setSelection(spinnerPosition);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Kategori> call, Throwable t) {
                Log.d("AddActivity", "request category error " + t.getMessage());

                // ConnectException is itself an IOException, and both branches show the same
                // message. Any other failure is only logged.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Appends one media entry and refreshes the grid. If anything throws, the error is printed and
     * no entry is added.
     */
    private void addPhotoToAdapter(String filepath, int privacy) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            String filename = "";
            if (filepath.contains("file://")) {
                filename = filepath.toString().substring(7, filepath.toString().length());
            }else {
                filename = filepath;
            }
            Log.d("AddActivity", "cek nama package yang tersimpan "+filepath);
            Log.d("AddActivity", filename.toString());
            map.put("path_photo", filename);
            map.put("id_photo", UUID.randomUUID().toString());
            map.put("IS_PICKED", "UNCLICKED");
            map.put("date_taken", String.valueOf((System.currentTimeMillis() + privacy / 1000)));
            // A MIME type other than image or video leaves the entry without a TYPE key.
            if (Type.getMimeType(filename) != null) {
                Log.d("AddActivity", "addPhotoToAdapter masuk sini path poto "+filename);
                if (Type.getMimeType(filename).contains("image/")) {
                    map.put("TYPE", "PHOTO");
                } else if (Type.getMimeType(filename).contains("video/")) {
                    map.put("TYPE", "VIDEO");
                }
            } else {
                // No extension: read only the image header to detect the type
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // decodeFile returns no bitmap in this mode. Only the out fields, such as
                // outMimeType, are filled.
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filename, bmOptions);
                Log.d("AddActivity", "Type Without extension: " + bmOptions.outMimeType);
                // A file with no extension and no readable image header is still added, but with
                // no TYPE key.
                if (bmOptions.outMimeType != null && bmOptions.outMimeType.contains("image/")) {
                    map.put("TYPE", "PHOTO");
                }
            }
            mNewActMaps.add(map);
            loadPhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPhoto() {
        mPictureAdapter.notifyDataSetChanged();
    }

    ShowcaseView sv;
    int counter = 0;
    /**
     * Writes false under "Add" synchronously with commit() before the overlay is built.
     */
    private void initTutor() {
        SharedPreferences telahPilkadaPref = getSharedPreferences("DEMO_TUTORIAL", MODE_PRIVATE);
        SharedPreferences.Editor edit = telahPilkadaPref.edit();
        edit.putBoolean("Add", false);
        edit.commit();
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 12 dp in pixels. For example, a density of 2.0 gives 24 px.
        int margin = (int) ((12) * getResources().getDisplayMetrics().density);
        lps.setMargins(margin, margin, margin, margin);

        RelativeLayout.LayoutParams lps2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lps2.setMargins(margin, margin, margin, margin);

        ShowcaseView.Builder svBuilder = new ShowcaseView.Builder(AddActivity.this)
                .withMaterialShowcase()
                .setContentTitle(getString(R.string.tutor_title_add_picture))
                .setContentText(getString(R.string.tutor_content_add_picture))
                .blockAllTouches()
                .setStyle(R.style.CustomShowcaseTheme2)
                .setTarget(new ViewTarget(btnMedia1))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click advances one step: the first click moves to the draft button,
                        // the second to the send button with close text, and the third hides the
                        // overlay. counter is never reset, so later clicks change nothing.
                        switch (counter) {
                            case 0://draft
                                sv.setShowcase(new ViewTarget(R.id.btn_draft_detail, AddActivity.this), true);
                                sv.setContentTitle(getString(R.string.tutor_title_draft_act));
                                sv.setContentText(getString(R.string.tutor_content_draft_act));
                                // The button stays bottom-right here, then moves bottom-left for
                                // the last step, presumably so it does not cover the send button.
                                sv.setButtonPosition(lps);
                                break;
                            case 1://kirim
                                sv.setShowcase(new ViewTarget(R.id.btnSendAndSave, AddActivity.this), true);
                                sv.setContentTitle(getString(R.string.tutor_title_send_act));
                                sv.setContentText(getString(R.string.tutor_content_send_act));
                                sv.setButtonText(getString(R.string.tutor_btn_close));
                                sv.setButtonPosition(lps2);
                                break;
                            case 2:
                                sv.hide();
                                break;
                        }
                        counter++;
                    }
                });

        // sv is assigned here and is only used inside the click listener, so it is set before the
        // first click can happen.
        sv = svBuilder.build();
        // The first step starts with the button bottom-right and labelled "next". Only the last
        // step switches the text to close.
        sv.setButtonPosition(lps);
        sv.setButtonText(getString(R.string.tutor_btn_next));

    }
}
