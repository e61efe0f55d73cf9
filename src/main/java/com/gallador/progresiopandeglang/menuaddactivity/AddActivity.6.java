package com.gallador.progresiopandeglang.menuaddactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.StatusContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.LocationDialog;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.ui.CenterLockHorizontalScrollview;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * This screen is for entering an activity. It collects a category (bidang and sub bidang), a
 * status, an area, a caption, a description, actors and up to five photos or one video. It
 * implements many callback interfaces so that dialogs, adapters, location services and network
 * responses report back to it.
 */
public class AddActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, ListLocationAdapter.AreaSelected,
        PickDateDialog.OnPickDateListener, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        DialogInterface.OnClickListener,
        PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange, Response.ErrorListener, Response.Listener<JSONObject>,
        PickMediaDialog.OnPickListener,
        PickSourceMediaDialog.OnPickSourceListener,
        CategoryDialog.OnPickCategoryListener,
        PickPaslonDialog.OnPickPaslonListener,
        RadioGroup.OnCheckedChangeListener,
        AddActivityListener {

    /**
     * These paths are static, so they belong to the class rather than to one screen. The media
     * type listener resets both of them to null.
     */
    private static String sPathFromPhoto;
    private static String sPathFromVideo;

    StatusContract helperStatus;
    public List<List<String>> twoDimStatus;
    public HashMap<String, String> statusActivity;
    private String selectedStatusId;

    private KategoriAdapter kategoriAdapter;
    private RecyclerView rvKategori;

    private PaslonAdapter paslonAdapter;
    private RecyclerView rvPaslon;

    /* Users Data */
    private DistrictsContract mDistrictContract;
    private ArrayList<List<String>> districtsList,RtList,villageList;
    List<String> listSpinnerKecamatan,listSpinnerKelurahan,listSpinnerRT;
    private LocationDialog locationDialog;
    /* Users Data */

    private RadioGroup rgAddActivity;
    private List<String> categoryResult;

    private ImageButton mBtnInfo;
    private ImageView btnMedia1;
    private ImageView btnMedia2;
    ProgressBar progressBarGettingLocation;

    TextView textViewLocation;
    TextView textViewCategoryTitle;
    TextView textViewPaslonTitle;
    TextView textViewHirarki;
    NetworkImageView nivCategoryImage;
    NetworkImageView nivPaslonImage;

    Spinner spinnerStatus;
    Spinner spinnerMediaType;
    EditText editTextCaption;
    EditText editTextDescription;
    EditText editTextActor;

    private String category = "";

    // add category Separated
    Spinner spinnerBidang;
    Spinner spinnerSubBidang;

    // add user karna udah gak ada textview nya
    Spinner spinnerKecamatan;
    Spinner spinnerKelurahan;
    Spinner spinnerRT;

    private TextView tvKecamatan;
    private TextView tvKeluraha;
    private TextView tvRt;
    private String categoryParent="";
    private String categoryParentId="";
    private String parentNameReal = "";

    String idActivity, streetname, namasubbidang, namabidang, caption_activity, desc_activity;

    private TextView tvSignInDistricts, tvSignInRT, tvSignInVillages ;

    private CategoryContract mCategoryContract;
    List<String> listSpinnerBidang;
    private SQLiteDatabase db;
    public ArrayList<String> dataSubBidang;
    String parentIdBidang;
    String parentIdSubBidang;
    String parentIdKec;
    String parentIdKel;
    String parentIdRt;
    Intent intent;
    SharedPreferences sharedP;
    private String statusRes, ins_bidang , ins_subbidang;

    private ImageFetcher mImageFetcher;
    private CenterLockHorizontalScrollview mLinearGallery;
    private CustomArrayList mNewActMaps;
    private PictureListAdapter mPictureAdapter;

    String key_draft;
    public String ins_key = "";
    public String main_key = "";

    boolean dataIsSent ;
    private String namaPaslonIntent;


    /**
     * This sets up the whole form. It reads the intent extras and the saved area values, fills the
     * status, category and area spinners from the local database, and wires all the view
     * listeners. The preselections depend on statusRes, ins_key, main_key and ins_bidang already
     * holding their values when this runs.
     */
    private void initView() {

        NestedScrollView scroll = (NestedScrollView) findViewById(R.id.scrollview_add);
        scroll.requestFocus();

        mBtnInfo = (ImageButton) findViewById(R.id.btn_info);

        // show detail
        mBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info button only shows a notice about getting the location outdoors. Its
                // positive button does nothing except close the dialog.
                new AlertDialog.Builder(AddActivity.this)
                        .setTitle("Getting Current Location")
                        .setMessage("Make sure you are outdoors to get the current location")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        intent = getIntent();
        idActivity = intent.getStringExtra("id_activity");
        // sub bidang kategori
        namasubbidang = intent.getStringExtra("parent_name_category");
        // bidang
        namabidang = intent.getStringExtra("name_category");
        streetname =  intent.getStringExtra("streetname");
        caption_activity =  intent.getStringExtra("caption_activity");
        desc_activity =  intent.getStringExtra("desc_activity");
        String picPath = intent.getStringExtra("picpath");
        key_draft = intent.getStringExtra("key_draft");

        // add buat sub bidang kategori
        Log.d("cekkkk", "manaaaa id "+intent.getStringExtra("id_category"));
        Log.d("cekkkk", "manaaaa name "+intent.getStringExtra("name_category"));
        Log.d("cekkkk", "manaaaa image "+intent.getStringExtra("image_category"));
        Log.d("cekkkk", "manaaaa desc "+intent.getStringExtra("desc_activity"));

        namaPaslonIntent =  intent.getStringExtra("nama_paslon");
        // categoryResult holds [id, name, image] in that order. Index 1 and index 2 are read by
        // position further down.
        categoryResult = new ArrayList<>();

        // kategori yang dampilkan pas add activity
        categoryResult.add(intent.getStringExtra("id_category"));
        categoryResult.add(intent.getStringExtra("name_category"));
        categoryResult.add(intent.getStringExtra("image_category"));
        // Photos are fetched only when an activity id was passed in. A null or empty id means a
        // new activity with nothing to load.
        if(idActivity!=null && !"".equals(idActivity)){
            getPhotos(idActivity);

        }
        Log.d("AddActivity", "onCreate isinya euy  "+idActivity);
        Log.d("AddActivity", "onCreate isinya euy  "+parentNameReal);
        Log.d("AddActivity", "onCreate isinya euy  "+namaPaslonIntent);
        Log.d("AddActivity", "onCreate isinya euy  "+categoryResult.get(1));
        Log.d("AddActivity", "onCreate isinya euy picres  "+categoryResult.get(2));
        Log.d("AddActivity", "onCreate isinya data picres  "+picPath);

        // A missing saved area falls back to an empty string, so the labels and the hierarchy line
        // show blanks instead of failing.
        String punyaKecamatan = sharedP.getString("kec","");
        String punyaKelurahan = sharedP.getString("kel","");
        String punyaRt = sharedP.getString("rt","");
        String name = sharedP.getString("name", "");

        tvKecamatan.setText(punyaKecamatan);
        tvKeluraha.setText(punyaKelurahan);
        tvRt.setText(punyaRt);
        // These keys are checked in this order, so the instruction key wins over the main key, and
        // both win over the draft key. When none of them matches, dataIsSent keeps whatever value
        // it already had.
        if(ins_key!=null && ins_key.equalsIgnoreCase("1")){ // data dari instruksi
            dataIsSent =true;
        }else if(main_key!=null && main_key.equalsIgnoreCase("2")){  // set intruksi data dari mainactivity
            dataIsSent =true;
        }
        else if(key_draft!=null && key_draft.equalsIgnoreCase("3")){ // data diambil dari draftactivity
            dataIsSent =false;

        }

        // add kategori
        rvKategori = (RecyclerView) findViewById(R.id.rvKategori);
        rvKategori.setHasFixedSize(true);
        // The grid has four columns. Nested scrolling is turned off so the outer NestedScrollView
        // moves the whole form instead of the list taking the gesture.
        rvKategori.setLayoutManager(new GridLayoutManager(AddActivity.this, 4));
        rvKategori.setItemAnimator(new DefaultItemAnimator());
        rvKategori.setNestedScrollingEnabled(false);

        kategoriAdapter = new KategoriAdapter(AddActivity.this, this);
        rvKategori.setAdapter(kategoriAdapter);

        // add paslon
        rvPaslon = (RecyclerView) findViewById(R.id.rvPaslon);
        // The paslon grid has two columns and is set up like the category grid.
        rvPaslon.setLayoutManager(new GridLayoutManager(this, 2));
        rvPaslon.setItemAnimator(new DefaultItemAnimator());
        rvPaslon.setNestedScrollingEnabled(false);

        paslonAdapter = new PaslonAdapter(AddActivity.this, this);
        rvPaslon.setAdapter(paslonAdapter);

        btnMedia1 = (ImageView) findViewById(R.id.imageViewAddPhoto);
        btnMedia2 = (ImageView) findViewById(R.id.imageButtonAddVideo);
        progressBarGettingLocation = (ProgressBar) findViewById(R.id.progressBarGettingLocation);
        textViewLocation = (TextView) findViewById(R.id.textViewLocation);
        rgAddActivity = (RadioGroup) findViewById(R.id.rg_activity_add);

        textViewCategoryTitle = (TextView) findViewById(R.id.textViewCategoryTitle);
        textViewPaslonTitle = (TextView) findViewById(R.id.textViewPaslonTitle);

        nivCategoryImage = (NetworkImageView) findViewById(R.id.NetworkImageCategory);
        nivCategoryImage.setDefaultImageResId(R.drawable.round_gray);
        nivPaslonImage = (NetworkImageView) findViewById(R.id.NetworkImagePaslon);
        nivPaslonImage.setDefaultImageResId(R.drawable.round_gray);

        spinnerStatus = (Spinner) findViewById(R.id.spinner_status);
        spinnerMediaType = (Spinner) findViewById(R.id.spinner_media_type);

        editTextCaption = (EditText) findViewById(R.id.edittext_caption);
        editTextDescription = (EditText) findViewById(R.id.edittext_description);
        editTextActor = (EditText) findViewById(R.id.edittext_actor);

        spinnerBidang = (Spinner) findViewById(R.id.spinner_bidang);
        spinnerSubBidang = (Spinner) findViewById(R.id.spinner_sub_bidang);

        spinnerKecamatan = (Spinner) findViewById(R.id.SpinnerSignInDistricts);
        spinnerKelurahan = (Spinner) findViewById(R.id.SpinnerSignInVillages);
        spinnerRT = (Spinner) findViewById(R.id.SpinnerSignInRT);
        // texview buat penunjuk rt kel kec
        textViewHirarki = (TextView)findViewById(R.id.textview_hirarki);
        // set text
        textViewHirarki.setText(name+" : RT "+punyaRt+" Kel "+punyaKelurahan+" Kec "+punyaKecamatan);
        // set location ,caption, desc
        textViewLocation.setText("-");
        editTextCaption.setText(caption_activity);
        editTextDescription.setText(desc_activity);

        tvSignInDistricts = (TextView)findViewById(R.id.editTextSignInDistricts);
        tvSignInVillages = (TextView)findViewById(R.id.editTextSignInVillages);

        tvSignInRT = (TextView)findViewById(R.id.editTextRT);

        mCategoryContract = new CategoryContract();
        listSpinnerBidang = new ArrayList<>();
        //spinner status
        final List<String> listStatus = new ArrayList<>();
        // The list is reused when it already exists and is cleared first, so running this again
        // does not append each status twice.
        if(twoDimStatus==null){
        twoDimStatus = new ArrayList<>();
        }else{
                twoDimStatus.clear();
            }

        createStatusActivity();
        Cursor cursor_status = helperStatus.getStatus(db);
        // The status id, the status name and the spinner label are added in the same cursor order,
        // so spinner position i always matches twoDimStatus.get(i). The status spinner listener
        // depends on this when it reads the id back. If the cursor is empty or null, the status
        // spinner gets no adapter at all.
        if (cursor_status != null && cursor_status.getCount()>0 && cursor_status.moveToFirst()){
            do{
                String status_id = cursor_status.getString(cursor_status.getColumnIndex("status_id"));
                String status_name = cursor_status.getString(cursor_status.getColumnIndex("status_name"));

                twoDimStatus.add(Arrays.asList(status_id, status_name));
                statusActivity.put(status_id, status_name);
                listStatus.add(status_name);
            } while(cursor_status.moveToNext());

            final ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listStatus);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter2.notifyDataSetChanged();
            spinnerStatus.setAdapter(adapter2);

            // statusRes holds a status id. It is turned into its name through statusActivity, and
            // the name into an adapter position. The step is skipped when the id is null, empty or
            // not among the loaded statuses.
            if(statusRes!=null && !statusRes.isEmpty() && statusActivity.containsKey(statusRes)){
                int statusPos = adapter2.getPosition(statusActivity.get(statusRes));
                spinnerStatus.setSelection(statusPos);
            }

        }


        //spinner category bidang
        Cursor ctr_getBidang =  mCategoryContract.getListBidang(db,"0");
        if(ctr_getBidang!=null && ctr_getBidang.moveToFirst()){
            do{
                listSpinnerBidang.add(ctr_getBidang.getString(ctr_getBidang.getColumnIndex("category_name")));
            } while(ctr_getBidang.moveToNext());
        }
        Log.d("AddActivity", "CursorBidang  "+ctr_getBidang.toString());
        Log.d("AddActivity", "listSpinner : "+listSpinnerBidang.toString());

        //spinner Bidang
        final ArrayAdapter<String > AddActivityArrayBidang = new ArrayAdapter<String>(
                this,android.R.layout.simple_spinner_item,listSpinnerBidang
        );
        AddActivityArrayBidang.setDropDownViewResource(R.layout.spin_item);
        AddActivityArrayBidang.notifyDataSetChanged();
        //data spinnerBidang di set ke AddactivityBidang
        spinnerBidang.setAdapter(AddActivityArrayBidang);


        // ngeset posisi bidang spiner untuk intruksi data
        if(ins_key!=null && ins_key.equalsIgnoreCase("1")){
            Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari Instruksi" );
            int spinnerPos = AddActivityArrayBidang.getPosition(ins_bidang);
            spinnerBidang.setSelection(spinnerPos); // untuk menampilkan hasil
        }
        else if(main_key!=null && main_key.equalsIgnoreCase("2")){
            Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari MainActivity" );
        }else{
            Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari Draft" );
            int spinnerPos = AddActivityArrayBidang.getPosition(namabidang);
            spinnerBidang.setSelection(spinnerPos);
        }

        // Picking a bidang rebuilds the sub bidang list from that bidang's children and gives the
        // sub bidang spinner a fresh adapter. The bidang id is found by name, so the displayed
        // name has to be the category_name stored in the table.
        spinnerBidang.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category = listSpinnerBidang.get(position);

                parentIdBidang = mCategoryContract.getBidangIdByName(db, listSpinnerBidang.get(position).toString());
                Log.d("AddActivity", "Bidang id : "+parentIdBidang.toString());

                dataSubBidang.clear();
                Cursor cursorKatBidang = mCategoryContract.getListBidangByParentId(db, parentIdBidang);
                if(cursorKatBidang != null && cursorKatBidang.moveToFirst()) {
                    do {
                        dataSubBidang.add(cursorKatBidang.getString(cursorKatBidang.getColumnIndex("category_name")));
                    } while (cursorKatBidang.moveToNext());
                }
                // ambil yg dipilih by parentId
                if(spinnerBidang.getSelectedItem()== null || "".equalsIgnoreCase(spinnerBidang.getSelectedItem().toString())){
                    Log.d("AddActivity", "onItemSelected: malah masuk kesini");
                }

                Log.d("AddActivity", "data SubBidang id : "+dataSubBidang.toString());
                final ArrayAdapter<String> AddActivityArray = new ArrayAdapter<String>(
                        AddActivity.this, android.R.layout.simple_spinner_item,dataSubBidang
                );
                AddActivityArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                AddActivityArray.notifyDataSetChanged();
                spinnerSubBidang.setAdapter(AddActivityArray);

                // ngeset posisi sub bidang spiner untuk intruksi data
                if(ins_key!=null && ins_key.equalsIgnoreCase("1")){
                    Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari Instruksi" );
                    int spinnerPos = AddActivityArray.getPosition(ins_subbidang);
                    spinnerSubBidang.setSelection(spinnerPos); // untuk menampilkan hasil
                }
                else if(main_key!=null && main_key.equalsIgnoreCase("2")){
                    Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari MainActivity" );
                }else{
                    Log.d("AddActivity", "onCreate Spinner Masuk Bidang & Distrik dari Draft" );
                    int spinnerPos = AddActivityArray.getPosition(namasubbidang);
                    spinnerSubBidang.setSelection(spinnerPos); // untuk menampilkan Hasil
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


//Spinner sub bidang,
        spinnerSubBidang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                parentIdSubBidang = mCategoryContract.getBidangIdByName(db, dataSubBidang.get(position).toString());
                Log.d("AddActivity", "SubBidang id : "+parentIdSubBidang.toString());

                // This replaces the list that was built from the intent, so after a pick it holds
                // [sub bidang id, name, name]. The third slot, which held the image from the
                // intent, now holds the name again.
                categoryResult = new ArrayList<>();
                categoryResult.add(parentIdSubBidang);
                categoryResult.add(dataSubBidang.get(position));
                categoryResult.add(dataSubBidang.get(position));
                categoryParent = dataSubBidang.get(position);
                categoryParentId = parentIdSubBidang;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

// set data for kecamatanSpinner
                /* Initialize District Contract */
        mDistrictContract = new DistrictsContract();
        // The database handle comes from the shared DatabaseHelper instance, built with every
        // registered contract, and is opened for reading.
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        districtsList = new ArrayList<>();
        // define list array
        listSpinnerKecamatan = new ArrayList<>();
        listSpinnerKelurahan = new ArrayList<>();
        listSpinnerRT = new ArrayList<>();
        // ambil data kecamatan
        Cursor cursorKecamatan = mDistrictContract.getListArea(db, "3");
        if(cursorKecamatan != null && cursorKecamatan.moveToFirst()) {
            do {
                // masukkan ke array
                listSpinnerKecamatan.add(cursorKecamatan.getString(cursorKecamatan.getColumnIndex("area_name")));
                districtsList.add(Arrays.asList(
                        cursorKecamatan.getString(cursorKecamatan.getColumnIndex("location_id")),
                        cursorKecamatan.getString(cursorKecamatan.getColumnIndex("area_name"))
                ));
            } while (cursorKecamatan.moveToNext());
        }
        // ditampung datanya ke ArrayAddaptor
        final ArrayAdapter<String> KecamatanArrayAdaptor = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,listSpinnerKecamatan
        );
        KecamatanArrayAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        KecamatanArrayAdaptor.notifyDataSetChanged();
        // di set ke spinner kecamatan
        spinnerKecamatan.setAdapter(KecamatanArrayAdaptor);
        // The areas cascade from kecamatan to kelurahan to RT. Each level looks up its own id by
        // the displayed name and then loads its children. Two areas with the same name resolve to
        // whatever id getAreaIdByName returns.
        spinnerKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cek Kecamatan ID
                parentIdKec = mDistrictContract.getAreaIdByName(db, listSpinnerKecamatan.get(position).toString());
                // tampung
                listSpinnerKelurahan.clear();
                Cursor cursor2 = mDistrictContract.getListAreaByParentId(db, parentIdKec);
                if(cursor2 != null && cursor2.moveToFirst()) {
                    do {
                        listSpinnerKelurahan.add(cursor2.getString(cursor2.getColumnIndex("area_name")));
                    } while (cursor2.moveToNext());
                }
                final ArrayAdapter<String> kelrahana = new ArrayAdapter<String>(
                        AddActivity.this,android.R.layout.simple_spinner_item,listSpinnerKelurahan
                );
                kelrahana.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                kelrahana.notifyDataSetChanged();

                spinnerKelurahan.setAdapter(kelrahana);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parentIdKel =  mDistrictContract.getAreaIdByName(db, listSpinnerKelurahan.get(position).toString());
                // This works like the kelurahan step: RT names are reloaded for the chosen
                // kelurahan and the RT spinner gets a new adapter.
                listSpinnerRT.clear();
                Cursor cursor2 = mDistrictContract.getListAreaByParentId(db, parentIdKel);
                if(cursor2 != null && cursor2.moveToFirst()) {
                    do {
                        listSpinnerRT.add(cursor2.getString(cursor2.getColumnIndex("area_name")));
                    } while (cursor2.moveToNext());
                }

                final ArrayAdapter<String> rt = new ArrayAdapter<String>(
                        AddActivity.this,android.R.layout.simple_spinner_item,listSpinnerRT
                );

                rt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                rt.notifyDataSetChanged();

                spinnerRT.setAdapter(rt);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // spinner RT
        spinnerRT.setOnItemSelectedListener((new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is stored. An RT selection never changes any other spinner.
                parentIdRt=  mDistrictContract.getAreaIdByName(db,listSpinnerRT.get(position).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }));


        // dialog pilih lokasi

        tvSignInDistricts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so it always reflects the current
                // districtsList. Its window background is made transparent before show().
                locationDialog = new LocationDialog(AddActivity.this, AddActivity.this, districtsList, 1);
                locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                locationDialog.show();
            }
        });

        tvSignInVillages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                villageList = new ArrayList<>();

                // A village list can only be opened after a district is chosen. While the district
                // text still equals the prompt string, a toast is shown and no dialog opens.
                if(tvSignInDistricts.getText().toString().equals(getApplicationContext().getResources().getString(R.string.prompt_districts))) {
                    Toast.makeText(getApplicationContext(), R.string.pilih_kecamatan_dulu, Toast.LENGTH_LONG).show();
                } else {
                    // The chosen district's id is found by its displayed name. Its child areas are
                    // then collected as [location_id, area_name] pairs for the dialog.
                    String districtId = mDistrictContract.getAreaIdByName(db, (String) tvSignInDistricts.getText());
                    Cursor cursor = mDistrictContract.getListAreaByParentId(db, districtId);
                    if(cursor != null && cursor.moveToFirst()) {
                        do {
                            villageList.add(Arrays.asList(cursor.getString(cursor.getColumnIndex("location_id")),
                                    cursor.getString(cursor.getColumnIndex("area_name"))));
                        } while (cursor.moveToNext());
                    }
                    locationDialog = new LocationDialog(AddActivity.this, AddActivity.this, villageList, 2);
                    locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    locationDialog.show();
                }
            }
        });

        tvSignInRT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RtList = new ArrayList<>();

                // The RT dialog follows the same rule one level down. It needs a village picked
                // first, which is shown by the village text no longer matching the village prompt.
                if(tvSignInVillages.getText().toString().equals(getApplicationContext().getResources().getString(R.string.prompt_villages))) {
                    Toast.makeText(getApplicationContext(), "Pilih Kelurahan Dulu", Toast.LENGTH_LONG).show();
                } else {
                    String districtId = mDistrictContract.getAreaIdByName(db, (String) tvSignInVillages.getText());
                    Cursor cursor = mDistrictContract.getListAreaByParentId(db, districtId);
                    if(cursor != null && cursor.moveToFirst()) {
                        do {
                            RtList.add(Arrays.asList(cursor.getString(cursor.getColumnIndex("location_id")),
                                    cursor.getString(cursor.getColumnIndex("area_name"))));
                        } while (cursor.moveToNext());
                    }

                    locationDialog = new LocationDialog(AddActivity.this, AddActivity.this, RtList, 4);
                    locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    locationDialog.show();
                }
            }
        });


        mLinearGallery = (CenterLockHorizontalScrollview) findViewById(R.id.myGallery);
        // The picture adapter is created only once and kept on later calls. It is given
        // mNewActMaps, the list that the media type listener clears and limits.
        if (mPictureAdapter == null)
            mPictureAdapter = new PictureListAdapter(mNewActMaps, getApplicationContext(), this, mImageFetcher, mLinearGallery, this, mLinearGallery);

        mLinearGallery.setAdapter(mPictureAdapter);
        setUpPhotosUnsellectAll();

        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the status spinner, whose labels were built in the same
                // order as twoDimStatus, so get(0) is the status_id of the chosen label.
                selectedStatusId = twoDimStatus.get(position).get(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 is photo and position 1 is video. The media type listener branches on exactly
        // these positions.
        final List<String> mediaTypeList = new ArrayList<>();
        mediaTypeList.add(0, getString(R.string.textview_photo));
        mediaTypeList.add(1, getString(R.string.textview_video));

        final CustomAdapter2 adapterMediaType = new CustomAdapter2(this, android.R.layout.simple_spinner_item, mediaTypeList);
        adapterMediaType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerMediaType.setAdapter(adapterMediaType);

        spinnerMediaType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String textAddMedia;
                int imageBtn;
                // Anything other than position 0 is handled as video for both the label and the
                // icon.
                if(position == 0) {
                    textAddMedia = getString(R.string.text_add_photo);
                    imageBtn = R.drawable.ic_insert_photo_black_24dp;
                } else {
                    textAddMedia = getString(R.string.text_add_video);
                    imageBtn = R.drawable.ic_video_library_black_24dp;
                }


                TextView tx = (TextView) AddActivity.this.findViewById(R.id.textViewAddPhoto);
                tx.setText(textAddMedia);

                ImageView imageView = (ImageView) AddActivity.this.findViewById(R.id.imageViewAddPhoto);
                imageView.setImageResource(imageBtn);

                // Changing the media type throws away everything picked so far: every picture is
                // unselected, the list is cleared, and then the new limit is applied. It is 5
                // items for photos and 1 for video.
                setUpPhotosUnsellectAll();

                mNewActMaps.clear();

                TextView tvNoMedia = (TextView) AddActivity.this.findViewById(R.id.textview_no_photo_or_video);

                // This check runs right after clear(), so the size is 0 here and the "no media"
                // text always becomes visible on a type change.
                if (mNewActMaps.size() > 0) {
                    tvNoMedia.setVisibility(View.INVISIBLE);
                } else {
                    tvNoMedia.setVisibility(View.VISIBLE);
                }

                if(position == 0) {
                    // The limit flag is reset before the new limit is set, because the list was
                    // just emptied and can never be over either limit.
                    setOnLimit(false);
                    mNewActMaps.setLimit(5);
                    tvNoMedia.setText(R.string.no_media);
                } else {
                    setOnLimit(false);
                    mNewActMaps.setLimit(1);
                    tvNoMedia.setText(R.string.no_media);
                }

                loadPhoto();

                // The shared paths are cleared on every type change, so a photo path never carries
                // over into video mode or the other way round.
                sPathFromPhoto = null;
                sPathFromVideo = null;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final TextView textViewCountDownCaption = (TextView) findViewById(R.id.textview_countdown_caption);
        editTextCaption.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // This shows the characters left out of 50. For example, a 12-character caption
                // shows 38. The number goes below zero once the text is longer than the limit,
                // unless the field itself caps its input.
                textViewCountDownCaption.setText("" + (50 - s.toString().length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        final TextView textViewCountDownDescription = (TextView) findViewById(R.id.textview_countdown_description);
        editTextDescription.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // This shows what is left out of 300 characters for the description. For example,
                // 120 typed characters show 180.
                textViewCountDownDescription.setText("" + (300 - s.toString().length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        final TextView textViewCountDownActors = (TextView) findViewById(R.id.textview_countdown_actor);
        editTextActor.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // This shows what is left out of 70 characters for the actor field. For example,
                // 70 typed characters show 0.
                textViewCountDownActors.setText("" + (70 - s.toString().length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
