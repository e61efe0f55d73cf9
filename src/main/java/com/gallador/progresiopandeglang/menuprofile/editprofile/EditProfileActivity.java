/*
 * Lets a signed-in user view and edit their profile, then send it to the server. onCreate copies
 * the profile from the launching intent into the form and shows or hides the area and job blocks
 * by role and login type. It also chains three area spinners that read the local database. The
 * save menu item validates the fields and posts them through the Retrofit API, returning the
 * username and a completion flag to the caller. Photo changes go through a pick or capture, then a
 * square crop, then a multipart upload. Every flow shares one progress dialog field and shows its
 * outcome in toasts.
 */
package com.gallador.progresiopandeglang.menuprofile.editprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelDeleteAvatar.DeleteAvatar;
import com.gallador.api.retrofit.model.modelLogin.modelEditProfile.EditeProfile;
import com.gallador.api.volley.DeleteAvatarRequest;
import com.gallador.api.volley.EditProfileRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.LocationDialog;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.login.util.Session;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.menuprofile.changepassword.ChangePasswordActivity;
import com.isas.module.getmedia.GetMediaActivity;
import com.isas.module.getmedia.helper.UtilMethod;
import com.isas.module.getmedia.helpers.SavePhotoService;
import com.isas.module.getmedia.model.Image;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.image.SmartImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity is its own listener for several components. The photo options dialog calls back
 * through onClick(DialogInterface, int), the location dialogs through the AreaSelected methods,
 * the date dialog through onDateSelected, and the media source dialog through onGaleryClicked and
 * onCameraClicked. The Volley Response methods only forward to the two request fields.
 */
@SuppressLint("NewApi")
public class EditProfileActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, DialogInterface.OnClickListener,
        ListLocationAdapter.AreaSelected, PickDateDialog.OnPickDateListener, PickSourceMediaDialog.OnPickSourceListener {
    private static final String TAG = "EditProfileActivity";
    /**
     * Shared by the save, delete and upload flows. Each flow assigns a new dialog before its
     * request and dismisses it in that request's callbacks, so only one should run at a time.
     */
    private ProgressDialog progressDialog;
    public String ip, folder_root, folder_root_web;
    /**
     * Request codes 1 to 4 share onActivityResult's switch with 2000 and
     * RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA, so every value must stay distinct. A duplicate
     * case label would not compile.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_FILE = 3;
    private static final int REQUEST_CODE_CROP_IMAGE = 4;
    /**
     * Only ever used through the forwarding in onResponse and onErrorResponse. Those calls are
     * wrapped in try blocks, so a null value there is swallowed.
     */
    private DeleteAvatarRequest mDeleteAvatarRequest;

    private Toolbar mToolBar;

    private RequestQueue mRequestQueue;

    public TextView textViewProfileDate;
    public TextView textViewfirstWork;
    public TextView textViewlastWork;

    public EditText editTextNik;
    public EditText editTextFirstName;
    public EditText editTextLastName;
    public EditText editTextEmail;
    public EditText editTextHandphone;
    public EditText editTextOfficeAddress;
    public EditText editTextOfficeNumber;
    public EditText editTextHomeAddress;
    public EditText editTextHomePhone;
    public EditText editTextJob;

    // new component for checking role user whether level from sub district, village and RT
    public TextView textViewKecamatan;
    public TextView textViewKelurahan;
    public EditText editTextRw;
    public EditText editTextRt;
    public EditText editTextBirthplace;


    private Spinner spinnerKecamatan;
    private Spinner spinnerKelurahan;
    private Spinner spinnerRT;
    private SQLiteDatabase db;


    private RadioButton radioButtonMale, radioButtonFemale;

    /**
     * gender is the only one of these changed after onCreate, by the radio listeners. The save
     * step rejects it when null or empty. hirarki is passed back unchanged in the result intent.
     */
    private String nrp = "";
    private String gender = "";
    private String position = "";
    private String hirarki = "";
    /**
     * Copies of the intent extras, used only to prefill the form. The values actually saved are
     * read back from the views.
     */
    public String nik, username, handphone, home_phone, home_address, office_address, office_number, email_address, first_name,
            last_name, image_path;
    /**
     * Its getLoginType(db) result decides whether the change password row is shown.
     */
    private SessionContract mSessionContract;
    private RelativeLayout layoutChangePassword;

    private LinearLayout llcanlaporview;
    /**
     * Must be present in the intent, because onCreate calls equals on it. "external" hides the
     * can-lapor block, and "internal" opens the area check in the save step.
     */
    private String loginTypeCanView;
    Intent intent;
    private DistrictsContract mDistrictContract;
    private PilkadaJatimApi pilkadaJatimApi;
    private EditProfileRequest mEditProfileRequest;

    private String date = "", month = "", year = "";
    /**
     * kecamatan, kelurahan and rt hold names, not ids. The spinners use them to preselect the
     * entry whose displayed name matches.
     */
    private String birthdate = "", kecamatan = "", kelurahan = "", rt = "", rw = "";
    /**
     * Must be non-null, because a switch on a null String throws NullPointerException. It drives
     * both block visibility in onCreate and which area ids the save step requires.
     */
    private String roleUser;
    String birthplace = "";

    /**
     * Ids of the current kecamatan, kelurahan and RT spinner selections. These are the area values
     * posted on save, and the save step blanks the lower levels for the kecamatan and kelurahan
     * roles.
     */
    String parentIdKec, parentIdKel, parentIdRt;
    private String userType;
    /**
     * Set from the intent and from the location dialog callbacks. The save request sends the
     * parentId fields, not these.
     */
    public String kecamatanId, kelurahanId;
    /**
     * Each list lines up index for index with its spinner's adapter, because the adapter is built
     * from getSpinnerFromListDistrict over the same list. This lets a listener turn the position i
     * into a District.
     */
    List<DistrictsContract.District> listSpinnerKecamatan;
    List<DistrictsContract.District> listSpinnerKelurahan;
    List<DistrictsContract.District> listSpinnerRT;


    /**
     * Rows of [id, name] for LocationDialog. districtsList is filled once in onCreate. villageList
     * is rebuilt on every click of the kelurahan text view.
     */
    private ArrayList<List<String>> districtsList;
    private ArrayList<List<String>> villageList;


    private LocationDialog locationDialog;
    private PickSourceMediaDialog pickSourceMediaDialog;


    /**
     * Local image handed to doCrop, which reads only getPath(). Every path that ends in doCrop
     * must first set this to a URI whose path is a real file.
     */
    public Uri mImageCaptureUri;
    /**
     * Starts from the intent (default false) and is forced to true after a successful save before
     * it is returned.
     */
    private boolean isProfileCompleteAdd;
    private String startDay;
    private String startMonth;
    private String startYear;

    String first_work = "";
    String last_work = "";

    /**
     * Tells onDateSelected which text view gets the picked date. showDatePicker sets it before
     * showing the dialog. The initial 0 matches no type, so a date picked before any set is
     * written nowhere.
     */
    private int currentTypeDialog = 0;
    private static final int DATE_BIRTH_TYPE = 1;
    private static final int FIRST_WORK_TYPE = 2;
    private static final int LAST_WORK_TYPE = 3;

    /**
     * Parses a JSON reply with string fields success and info. "true" resets the thumbnail to the
     * default avatar and marks the result OK. "false" toasts info with error appended. Any other
     * value shows nothing. The progress dialog is dismissed after the try, so it closes even when
     * parsing throws.
     */
    private ResponseListener<JSONObject, VolleyError> mDeleteAvatarListener = new ResponseListener<JSONObject, VolleyError>() {
        @Override
        public void processResponse(JSONObject response) {
            try {
                String success, info;

                success = response.getString("success");
                info = response.getString("info");
                if (success.equalsIgnoreCase("true")) {
                    Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                    SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
                    profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    profileImage.setImageResource(R.drawable.default_avatar);
                    setResult(Activity.RESULT_OK);
                } else if (success.equalsIgnoreCase("false")) {
                    Toast.makeText(getApplicationContext(), info + ". " + response.getString("error"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        }

        @Override
        public void processErrorResponse(VolleyError error) {
            // Only NetworkError produces a toast. Other Volley errors just close the progress
            // dialog.
            if (error instanceof NetworkError) {
                Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            }
            progressDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database must be opened before the session check below, because getLoginType reads
        // from db.
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        setContentView(R.layout.activity_edit_profile);
        pilkadaJatimApi = ApiUtils.getAPIService(EditProfileActivity.this);
        mSessionContract = new SessionContract();
        mDistrictContract = new DistrictsContract();
        // One readable database shared by the login type check, the spinner queries and the
        // village dialog query.
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        districtsList = new ArrayList<>();
        llcanlaporview = (LinearLayout) findViewById(R.id.llcanlaporview);
        LinearLayout llJabatanContainer = (LinearLayout) findViewById(R.id.ll_jabatan_container);

        layoutChangePassword = (RelativeLayout) findViewById(R.id.view_change_password);
        if (mSessionContract.getLoginType(db).equals("normal")) {
            layoutChangePassword.setVisibility(View.VISIBLE);
        } else {
            layoutChangePassword.setVisibility(View.GONE);
        }

        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);

        setSupportActionBar(mToolBar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Gives initial focus to the scroll view rather than the first input field.
        findViewById(R.id.scrollview_profile).requestFocus();

        // loginType, roleUser, userType and image_path have methods called on them below, so the
        // caller must supply all four.
        intent = getIntent();
        nik = intent.getStringExtra("nik");
        username = intent.getStringExtra("username");
        hirarki = intent.getStringExtra("hirarki");
        image_path = intent.getStringExtra("image_path");
        first_name = intent.getStringExtra("first_name");
        last_name = intent.getStringExtra("last_name");
        email_address = intent.getStringExtra("email_address");
        handphone = intent.getStringExtra("handphone");
        birthdate = intent.getStringExtra("birthdate");
        birthplace = intent.getStringExtra("birth_place");
        office_address = intent.getStringExtra("office_address");
        office_number = intent.getStringExtra("office_number");
        home_address = intent.getStringExtra("home_address");
        home_phone = intent.getStringExtra("home_phone");
        nrp = intent.getStringExtra("nrp");
        gender = intent.getStringExtra("gender");
        position = intent.getStringExtra("position");

        kecamatan = intent.getStringExtra("kecamatan");
        kelurahan = intent.getStringExtra("kelurahan");
        kecamatanId = intent.getStringExtra("kecamatanid");
        kelurahanId = intent.getStringExtra("kelurahanid");
        rw = intent.getStringExtra("rw");
        rt = intent.getStringExtra("rt");

        first_work = intent.getStringExtra("jabatan_awal");
        last_work = intent.getStringExtra("jabatan_akhir");

        // can lapor condition
        loginTypeCanView = intent.getStringExtra("loginType");
        roleUser = intent.getStringExtra("roleUser");
        userType = intent.getStringExtra("userType");
        isProfileCompleteAdd = getIntent().getBooleanExtra("isProfileCompleteAdd", false);

        // This sets a default only. The role switch that follows runs afterwards and can hide the
        // block again, so the order of the two steps matters.
        if (loginTypeCanView.equals("external")) {
            llcanlaporview.setVisibility(View.GONE);
        } else {
            llcanlaporview.setVisibility(View.VISIBLE);
        }
        // Roles map to blocks as follows. admin and public hide can-lapor and jabatan. pusat hides
        // all three area blocks. kecamatan hides kelurahan and RT. kelurahan hides RT. rt shows
        // all three. Any other role hides can-lapor.
        switch (roleUser) {
            case "admin":
            case "public":
                llcanlaporview.setVisibility(View.GONE);
                llJabatanContainer.setVisibility(View.GONE);
                break;
            case "pusat":
                setVisibleKecamatan(false);
                setVisibleKelurahan(false);
                setVisibleRt(false);
                break;
            case "kecamatan":
                setVisibleKelurahan(false);
                setVisibleRt(false);
                break;
            case "kelurahan":
                setVisibleRt(false);
                break;
            case "rt":
                showAllAdministratifForm();
                break;
            default:
                llcanlaporview.setVisibility(View.GONE);
                break;
        }

        SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // a long press offers camera, gallery or delete (onClick(DialogInterface, int))
        profileImage.setOnLongClickListener(v -> {
            new AlertDialog.Builder(this).setItems(R.array.profile_photo_options, this).show();
            return true;
        });

        SharedPreferences prefs = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", MODE_PRIVATE);

        // The saved host wins. The default from resources applies only when the key has never been
        // written.
        ip = prefs.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

        folder_root = getResources().getString(R.string.folder_root);
        folder_root_web = getResources().getString(R.string.folder_root_web);


        if (image_path.contains("http")) {
            profileImage.setImageUrl(image_path);
        } else
            profileImage.setImageUrl("http://" + ip + "/" + image_path);


        editTextNik = (EditText) findViewById(R.id.edittext_profile_nik);
        editTextFirstName = (EditText) findViewById(R.id.edittext_profile_firstname);
        editTextLastName = (EditText) findViewById(R.id.edittext_profile_lastname);
        editTextEmail = (EditText) findViewById(R.id.edittext_profile_email);
        editTextHandphone = (EditText) findViewById(R.id.edittext_profile_handphone);
        editTextOfficeAddress = (EditText) findViewById(R.id.edittext_profile_officeaddress);
        editTextOfficeNumber = (EditText) findViewById(R.id.edittext_profile_officenumber);
        editTextHomeAddress = (EditText) findViewById(R.id.edittext_profile_address);
        editTextHomePhone = (EditText) findViewById(R.id.edittext_profile_homephone);
        editTextJob = (EditText) findViewById(R.id.edittext_profile_job);
        textViewProfileDate = (TextView) findViewById(R.id.textview_profile_birthdate);
        textViewfirstWork = (TextView) findViewById(R.id.firstwork);
        textViewlastWork = (TextView) findViewById(R.id.lastwork);

        // new component for checking
        textViewKecamatan = (TextView) findViewById(R.id.textViewKecamatan);
        textViewKelurahan = (TextView) findViewById(R.id.textViewKelurahan);
        editTextRw = (EditText) findViewById(R.id.edittext_profile_rw);
        editTextRt = (EditText) findViewById(R.id.edittext_profile_rt);
        editTextBirthplace = (EditText) findViewById(R.id.edittext_profile_tempat_lahir);
        spinnerKecamatan = (Spinner) findViewById(R.id.SpinnerSignInDistricts);
        spinnerKelurahan = (Spinner) findViewById(R.id.SpinnerSignInVillages);
        spinnerRT = (Spinner) findViewById(R.id.SpinnerSignInRT);


        // NIK, names, contact data, job, area names and birthplace come straight from the intent.
        // The work dates and birthdate are shown as received, and dateFormat leaves such a value
        // alone when it has no " - ".
        editTextNik.setText(nik);
        editTextFirstName.setText(first_name);
        editTextLastName.setText(last_name);
        editTextEmail.setText(email_address);
        editTextHandphone.setText(handphone);
        editTextJob.setText(position);
        editTextOfficeAddress.setText(office_address);
        editTextOfficeNumber.setText(office_number);
        editTextHomeAddress.setText(home_address);
        editTextHomePhone.setText(home_phone);
        textViewKecamatan.setText(kecamatan);
        textViewKelurahan.setText(kelurahan);
        editTextBirthplace.setText(birthplace);

        radioButtonMale = (RadioButton) findViewById(R.id.radio_male);
        radioButtonFemale = (RadioButton) findViewById(R.id.radio_female);
        textViewProfileDate.setText(birthdate);
        textViewfirstWork.setText(first_work);
        textViewlastWork.setText(last_work);

        // disable the email field for facebook and google+ logins
        if (userType.equals("public-fb") || userType.equals("public-gplus")) {
            editTextEmail.setEnabled(false);
        }
        // start spinner
        listSpinnerKecamatan = new ArrayList<DistrictsContract.District>();
        listSpinnerKelurahan = new ArrayList<DistrictsContract.District>();
        listSpinnerRT = new ArrayList<DistrictsContract.District>();

        // Every District row from getListArea(db, "3") goes into two lists. The spinner gets the
        // District itself, and the location dialog gets an [id, name] pair.
        Cursor cursorKecamatan = mDistrictContract.getListArea(db, "3");
        if (cursorKecamatan != null && cursorKecamatan.moveToFirst()) {
            do {
                DistrictsContract.District kecamatan = new DistrictsContract.District(cursorKecamatan);
                listSpinnerKecamatan.add(kecamatan);
                districtsList.add(Arrays.asList(kecamatan.getId(), kecamatan.getAreaName()));
            } while (cursorKecamatan.moveToNext());
        }
        // The cursor is closed even when it had no rows, since moveToFirst then returned false and
        // the loop was skipped.
        if (cursorKecamatan != null) {
            cursorKecamatan.close();
        }

        final ArrayAdapter<String> dataAdapterKecamatan = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerKecamatan));
        dataAdapterKecamatan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapterKecamatan.notifyDataSetChanged();
        // set spinner content from the adapter
        spinnerKecamatan.setAdapter(dataAdapterKecamatan);
        // ArrayAdapter.getPosition returns the first entry equal to the intent's kecamatan name,
        // or -1 when that name is null or absent. With duplicate names only the first can be
        // preselected.
        int pos = dataAdapterKecamatan.getPosition(kecamatan);
        spinnerKecamatan.setSelection(pos);
        Log.d(TAG, "data spinner Kecamatan: " + listSpinnerKecamatan);


        // A selection here rebuilds the kelurahan list from the chosen id, which in turn drives
        // the RT spinner. A change of kecamatan therefore cascades down, and parentIdKel and
        // parentIdRt follow whatever the lower spinners then select.
        spinnerKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectSpinnerKecamatan = String.valueOf(listSpinnerKecamatan.get(i));
                parentIdKec = listSpinnerKecamatan.get(i).getId();

                // The list is cleared in place rather than replaced, because the kelurahan
                // listener reads listSpinnerKelurahan by index.
                listSpinnerKelurahan.clear();
                Cursor cursorKelYangPertama = mDistrictContract.getListAreaByParentId(db, parentIdKec);
                if (cursorKelYangPertama != null && cursorKelYangPertama.moveToFirst()) {
                    do {
                        DistrictsContract.District area = new DistrictsContract.District(cursorKelYangPertama);
                        listSpinnerKelurahan.add(area);
                    } while (cursorKelYangPertama.moveToNext());
                }
                if (cursorKelYangPertama != null) {
                    cursorKelYangPertama.close();
                }
                final ArrayAdapter<String> dataAdapterKelurahan = new ArrayAdapter<String>(EditProfileActivity.this,
                        android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerKelurahan));
                dataAdapterKelurahan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dataAdapterKelurahan.notifyDataSetChanged();
                // set second content from first spinner
                spinnerKelurahan.setAdapter(dataAdapterKelurahan);
                // The intent's kelurahan name is matched against the new list. It is found only
                // when that kelurahan belongs to the kecamatan just selected.
                int pos = dataAdapterKelurahan.getPosition(kelurahan);
                spinnerKelurahan.setSelection(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Same pattern one level down. Selecting a kelurahan reloads the RT list by parent id and
        // preselects by the intent's rt string.
        spinnerKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                parentIdKel = listSpinnerKelurahan.get(i).getId();
                listSpinnerRT.clear();
                Cursor cursorKelYangKedua = mDistrictContract.getListAreaByParentId(db, parentIdKel);
                if (cursorKelYangKedua != null && cursorKelYangKedua.moveToFirst()) {
                    do {
                        DistrictsContract.District area = new DistrictsContract.District(cursorKelYangKedua);
                        listSpinnerRT.add(area);
                    } while (cursorKelYangKedua.moveToNext());
                }
                if (cursorKelYangKedua != null) {
                    cursorKelYangKedua.close();
                }
                final ArrayAdapter<String> dataAdapterRT = new ArrayAdapter<String>(EditProfileActivity.this,
                        android.R.layout.simple_spinner_item, getSpinnerFromListDistrict(listSpinnerRT));
                dataAdapterRT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dataAdapterRT.notifyDataSetChanged();
                // set third content from second spinner
                spinnerRT.setAdapter(dataAdapterRT);
                int pos = dataAdapterRT.getPosition(rt);
                spinnerRT.setSelection(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerRT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The last link in the chain. It only records the id that the save step sends.
                parentIdRt = listSpinnerRT.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //set gender

        if (gender != null) {
            if (gender.equals("male")) {
                radioButtonMale.setChecked(true);
                radioButtonFemale.setChecked(false);
            } else if (gender.equals("female")) {
                radioButtonFemale.setChecked(true);
                radioButtonMale.setChecked(false);
            } else {
                radioButtonMale.setChecked(false);
                radioButtonFemale.setChecked(false);
            }
        }

        RadioGroup radioGroupGender = (RadioGroup) findViewById(R.id.gender_group);
        // Keeps gender in step with the group. Only the two known ids change it, and any other
        // checkedId leaves it as it was.
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_male:
                        radioButtonMale.setChecked(true);
                        radioButtonFemale.setChecked(false);
                        gender = "male";
                        break;
                    case R.id.radio_female:
                        radioButtonMale.setChecked(false);
                        radioButtonFemale.setChecked(true);
                        gender = "female";
                        break;
                }
            }
        });


        // Shows the districtsList rows in a dialog opened with type 1. The pick comes back through
        // onDistrictSelected.
        textViewKecamatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1: district dialog
                locationDialog = new LocationDialog(EditProfileActivity.this, EditProfileActivity.this, districtsList, 1);
                locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                locationDialog.show();
            }
        });

        // Requires a kecamatan to have been picked first, judged by the text no longer equalling
        // the districts prompt. The kecamatan id is then looked up by its displayed name, and the
        // village rows are read from the location_id and area_name columns of its children.
        textViewKelurahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                villageList = new ArrayList<>();
                String kecamatan = textViewKecamatan.getText().toString();
                if (kecamatan.equals(getApplicationContext().getResources().getString(R.string.prompt_districts))) {
                    Toast.makeText(getApplicationContext(), "Pick your sub district first", Toast.LENGTH_LONG).show();
                } else {
                    String id = mDistrictContract.getAreaIdByName(db, (String) textViewKecamatan.getText());
                    Cursor cursorKelurahan = mDistrictContract.getListAreaByParentId(db, id);
                    if (cursorKelurahan != null && cursorKelurahan.moveToFirst()) {
                        do {
                            villageList.add(Arrays.asList(cursorKelurahan.getString(cursorKelurahan.getColumnIndex("location_id")),
                                    cursorKelurahan.getString(cursorKelurahan.getColumnIndex("area_name"))));

                        } while (cursorKelurahan.moveToNext());
                    }
                    if (cursorKelurahan != null) {
                        cursorKelurahan.close();
                    }
                    // 2: village dialog
                    locationDialog = new LocationDialog(EditProfileActivity.this, EditProfileActivity.this, villageList, 2);
                    locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    locationDialog.show();
                }

            }
        });
        // show the date dialog from the date text views
        textViewProfileDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(DATE_BIRTH_TYPE);
            }
        });
        textViewfirstWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: First");
                showDatePicker(FIRST_WORK_TYPE);
            }
        });
        textViewlastWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: last");
                showDatePicker(LAST_WORK_TYPE);
            }
        });
    }

    /**
     * The type must be stored before the dialog opens, since the dialog's callback carries only
     * the date.
     */
    public void showDatePicker(int type) {
        Log.d(TAG, "onClick: show " + type);
        this.currentTypeDialog = type;
        PickDateDialog pickDateDialog = new PickDateDialog(this, this);
        pickDateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickDateDialog.show();
    }

    /**
     * Used only for the rt role, which needs the kecamatan, kelurahan and RT blocks all visible.
     */
    private void showAllAdministratifForm() {
        setVisibleKecamatan(true);
        setVisibleKelurahan(true);
        setVisibleRt(true);
    }

    /**
     * Label and container are always toggled together. GONE also removes their space, so hidden
     * blocks leave no gap.
     */
    private void setVisibleKecamatan(Boolean condition) {
        View tvLabelKecamatan = findViewById(R.id.tv_label_kecamatan);
        tvLabelKecamatan.setVisibility(condition ? View.VISIBLE : View.GONE);

        View llKecamatanContainer = findViewById(R.id.ll_kecamatan_container);
        llKecamatanContainer.setVisibility(condition ? View.VISIBLE : View.GONE);
    }
    private void setVisibleKelurahan(Boolean condition) {
        View tvLabelKelurahan = findViewById(R.id.tv_label_kelurahan);
        tvLabelKelurahan.setVisibility(condition ? View.VISIBLE : View.GONE);

        View llKelurahanContainer = findViewById(R.id.ll_kelurahan_container);
        llKelurahanContainer.setVisibility(condition ? View.VISIBLE : View.GONE);
    }
    private void setVisibleRt(Boolean condition) {
        View tvLabelRt = findViewById(R.id.tv_label_rt);
        tvLabelRt.setVisibility(condition ? View.VISIBLE : View.GONE);

        View llRtContainer = findViewById(R.id.ll_rt_container);
        llRtContainer.setVisibility(condition ? View.VISIBLE: View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_save_profile:
                // The phone number is trimmed here. The other fields are trimmed nowhere, so a
                // field holding only spaces passes the empty checks.
                saveEditProfileRestAPI(editTextHandphone.getText().toString().trim());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The three prompt texts count as no date and become "". A picked date such as "7 - 3 - 1990"
     * has its spaces removed to give "7-3-1990", and is then reversed to "1990-3-7". Day and month
     * keep the digits picked, with no zero padding added.
     */
    private String dateFormat(String date) {

        if (date.equals(getString(R.string.masukkan_tahun_awal)) || date.equals(getString(R.string.masukkan_tahun_akhir)) ||
                date.equals(getString(R.string.masukkan_tanggal_lahir))) {
            return "";

        }
        // Only a picked date ("d - m - y") is turned around; a loaded one is already year first.
        if (!date.contains(" - ")) {
            return date;
        }
        // Spaces are removed before splitting, so the three parts carry no stray blanks.
        String dateBirth = date.replace(" ", "");
        String[] birthDate = dateBirth.split("-");
        Log.d(TAG, "Date Format :" + birthDate[2] + "-" + birthDate[1] + "-" + birthDate[0]);
        date = birthDate[2] + "-" + birthDate[1] + "-" + birthDate[0];
        return date;
    }

    /**
     * Validation stops at the first failure, with one toast or field error. Only after every check
     * passes is the progress dialog shown and the request queued, so a failed check never leaves a
     * dialog open.
     */
    private void saveEditProfileRestAPI(String handphone_number) {

        if (editTextFirstName.getText().length() == 0) {
            editTextFirstName.setError(getString(R.string.error_name));
            return;
        }
        // Locals are filled from fields other than their names suggest. firstname is read from the
        // NIK field, handphone from the home address field, and office_number from the job field.
        // The toasts below follow the field each value came from.
        final String firstname = editTextNik.getText().toString();
        final String firstName = editTextFirstName.getText().toString();
        final String lastname = editTextLastName.getText().toString();
        final String email = editTextEmail.getText().toString();
        final String tmplahir = editTextBirthplace.getText().toString();
        final String handphone = editTextHomeAddress.getText().toString();
        final String office_number = editTextJob.getText().toString();
        // Dates are converted before validation, so a label still showing its prompt becomes ""
        // here. For the birthdate that trips the required check below.
        final String first_work = dateFormat(textViewfirstWork.getText().toString());
        final String last_work = dateFormat(textViewlastWork.getText().toString());

        Boolean isKecamatanRequired = false,
                isKelurahanRequired = false,
                isRtRequired = false,
                isRequiredAll = false;

        final String birthdate = dateFormat(textViewProfileDate.getText().toString());

        if (firstname.isEmpty()) {
            Toast.makeText(getApplicationContext(), "NIK tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;
        }
        if (firstName.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Nama tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;
        }
        if (office_number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Pekerjaan tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (handphone.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Alamat tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (gender == null || gender.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Jenis kelamin tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (handphone_number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No telp tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (email.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Email tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (tmplahir.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Tempat lahir tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        if (birthdate.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Tanggal lahir tidak boleh kosong", Toast.LENGTH_SHORT).show();
            return;

        }
        // kecamatan requires only the kecamatan id and blanks the two lower ids so they are sent
        // empty. kelurahan requires two ids and blanks RT. rt requires all three. Other roles
        // require none.
        switch (roleUser) {
            case "kecamatan":
                isRequiredAll = true;
                isKecamatanRequired = true;
                parentIdKel = "";
                parentIdRt = "";
                break;
            case "kelurahan":
                isRequiredAll = true;
                isKecamatanRequired = true;
                isKelurahanRequired = true;
                parentIdRt = "";
                break;
            case "rt":
                isRequiredAll = true;
                isKecamatanRequired = true;
                isKelurahanRequired = true;
                isRtRequired = true;
                break;
            default:
                break;
        }
        // For an internal login with a role outside the switch, every flag stays false and the
        // block checks nothing. For example, "pusat" with "internal" passes straight through, so
        // the flags decide the outcome.
        if (loginTypeCanView.equals("internal") || isRequiredAll) {
            if (isKecamatanRequired) {
                if (parentIdKec == null || parentIdKec.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Kecamatan tidak boleh kosong", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (isKelurahanRequired) {
                if (parentIdKel == null || parentIdKel.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Kelurahan tidak boleh kosong", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (isRtRequired) {
                if (parentIdRt == null || parentIdRt.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "RT tidak boleh kosong", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }



        Log.d(TAG, "no telp bos " + handphone_number);
        Log.d(TAG, "Save Mau DIkirim awal : " + first_work);
        Log.d(TAG, "Save Mau DIkirim akhir : " + last_work);
        Log.d(TAG, "Save Mau DIkirim lahir : " + birthdate);
        Log.d(TAG, "saveEditProfileRestAPI username = " + username + " firstname = " + firstName + " lastname = " + lastname +
                " email = " + email + " address = " + handphone + " datebirth = " + birthdate + "phone " + handphone_number);
        Log.d(TAG, "mana isi pekerjaan : " + position);
        // Shown only after validation. Each callback path below dismisses it.
        progressDialog = ProgressDialog.show(this,
                "",
                getString(R.string.progress_saving_profile));


        // Arguments in order: username, NIK-field value, first name, last name, email, phone
        // number, home-address-field value, birthplace, birthdate, the three area ids, gender,
        // job-field value, and the first and last work dates.
        pilkadaJatimApi.postEditeProfile(username, firstname, firstName, lastname, email, handphone_number, handphone, tmplahir, birthdate,
                parentIdKec, parentIdKel, parentIdRt, gender, office_number, first_work, last_work).enqueue(new retrofit2.Callback<EditeProfile>() {
            @Override
            public void onResponse(Call<EditeProfile> call, retrofit2.Response<EditeProfile> response) {
                Log.d(TAG, response.toString());
                // Retrofit gives a null body for a non-2xx reply or one that could not be
                // converted, so both cases show the generic failure toast.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.save_profile_failed), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    return;
                }
                // getSuccess() is turned into text and compared ignoring case, so only "true" in
                // any letter case counts as saved.
                String success = response.body().getSuccess().toString();
                Log.d(TAG, "mana isisnyaaaa " + response.body().getSuccess());
                String info = response.body().getInfo();
                Log.d(TAG, info);
                if (success.equalsIgnoreCase("true")) {
                    Toast.makeText(getApplicationContext(), R.string.toast_profile_saved, Toast.LENGTH_LONG).show();

                    // The caller gets the username, hirarki and isProfileCompleteAdd = true.
                    // setResult must come before finish for the data to be delivered.
                    Intent data = new Intent();
                    isProfileCompleteAdd = true;
                    data.putExtra("username", username);
                    data.putExtra("hirarki", hirarki);
                    data.putExtra("isProfileCompleteAdd", isProfileCompleteAdd);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    StringBuilder sb = new StringBuilder(getString(R.string.save_profile_failed)).append(" ").append(info);
                    Toast.makeText(getApplicationContext(), sb, Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<EditeProfile> call, Throwable t) {
                Log.d(TAG, "onFailure editprofile " + t.getMessage());
                // ConnectException is a kind of IOException, so both branches show the same
                // time-out text. Other throwables only close the dialog.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Only a host session may open the password screen, carrying the username. Any other type gets
     * a toast, and any exception is logged instead of ending the activity.
     */
    public void changePassword(View view) {
        try {
            if (Session.getType(getApplicationContext()).equals(Session.Type.host)) {
                Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                intent.putExtra("username", username);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), R.string.toast_using_login_facebook, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Opens the source dialog. Its answer arrives through onGaleryClicked or onCameraClicked.
     */
    public void editProfilePicture(View view) {
        pickSourceMediaDialog = new PickSourceMediaDialog(EditProfileActivity.this, EditProfileActivity.this);
        pickSourceMediaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickSourceMediaDialog.show();
    }

    /**
     * Re-encodes the image at path_photo as a quality 100 JPEG in a cache file named by the
     * current time in milliseconds. It then posts that file with the username as multipart form
     * data. onStart shows and onFinish dismisses the shared progress dialog. Only a "true" reply
     * shows the new picture, deletes the cache copy and marks the result OK.
     */
    public void postImageProfile(String path_photo) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("username", username);

        Bitmap bMap = BitmapFactory.decodeFile(path_photo);

        final File photoProfile = new File(getApplicationContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

        try {
            photoProfile.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 keeps as much detail as JPEG allows, so the upload is a re-encoded copy,
            // not the original bytes.
            bMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapData = bos.toByteArray();
            FileOutputStream fos;
            fos = new FileOutputStream(photoProfile);
            fos.write(bitmapData);
            bos.flush();
            bos.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // RequestParams.put with a File declares FileNotFoundException. Here it is logged, and
            // the post below is still made.
            params.put("avatar_file", photoProfile);
            Log.d(TAG, "isi foto " + photoProfile);
            Log.d(TAG, "masukk paramssss");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        client.post("http://" + ip + "/user/updateavatar/" + username, params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                progressDialog = ProgressDialog.show(EditProfileActivity.this, "", getString(R.string.progress_saving_profile_photo));
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String success, info;

                    success = response.getString("success");
                    Log.d(TAG, "balikannya apa " + response);
                    info = response.getString("info");
                    if (success.equalsIgnoreCase("true")) {
                        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                        // The thumbnail is decoded from the path the caller passed in, not from
                        // the uploaded cache copy, which is deleted right after.
                        Bitmap newImage = BitmapFactory.decodeFile(path_photo);
                        SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
                        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        profileImage.setImageBitmap(newImage);
                        photoProfile.delete();
                        setResult(Activity.RESULT_OK);
                    } else if (success.equalsIgnoreCase("false")) {
                        Toast.makeText(getApplicationContext(), info + response.getString("error"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The file most recently chosen for upload. It is either the original or a re-encoded cache
     * copy.
     */
    private File sendPhoto;

    /**
     * Static, so it survives across instances of this activity. dispatchTakePictureIntent writes
     * it along with the instance field.
     */
    private static String sPathFromPhoto;


    /**
     * Video files with the mp4 MIME type are only logged. For images, size is length / 1024 in
     * whole kibibytes, so a 102,400 byte file gives 100 and is sent as is, while 103,424 bytes
     * gives 101 and is re-encoded first.
     */
    private void getImageFromGalleryResult(String path) {
        if (UtilMethod.getMimeType(path).equals("video/mp4")) {
            System.out.println("PATH VIDEO " + path);
        } else {
            ///ini buat foto
            File fotoModel = new File(path);
            long size = fotoModel.length() / 1024;
            if (size > 100) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap myBitmap = BitmapFactory.decodeFile(path, options);
                System.out.println("mau d kompress jadi berapa ukurannya " + options.outWidth + " dan " + options.outHeight);
                // decodeFile fills outWidth and outHeight with the decoded size. Scaling to those
                // same values keeps the dimensions, and the size is cut only by the JPEG
                // re-encode.
                myBitmap = Bitmap.createScaledBitmap(myBitmap, options.outWidth, options.outHeight, false);
                File tempFile = new File(getApplicationContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                try {
                    tempFile.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos;
                    fos = new FileOutputStream(tempFile);
                    fos.write(bitmapData);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sendPhoto = tempFile;
            } else {
                sendPhoto = fotoModel;
            }
            postImageProfile(sendPhoto.getPath());
        }


    }

    /**
     * Gallery results may hold several images, and each non-video one is uploaded by its own
     * postImageProfile call. Camera results arrive as raw bytes plus a camera id. Any exception,
     * including a null intent, is printed and the photo is dropped.
     */
    public void getImageFromResult(Intent data) {
        try {
            if (data.getBooleanExtra("fromGalery", false)) {
                ArrayList<Image> imgs = data.getParcelableArrayListExtra("images");
                // Each image passes the same 100 KiB test as getImageFromGalleryResult before
                // upload.
                for (int i = 0; i < imgs.size(); i++) {
                    String path = imgs.get(i).path;
                    if (UtilMethod.getMimeType(imgs.get(i).path).equals("video/mp4")) {
                        System.out.println("PATH VIDEO " + imgs.get(i).path);
                    } else {

                        ///ini buat foto
                        File fotoModel = new File(imgs.get(i).path);
                        long size = fotoModel.length() / 1024;
                        if (size > 100) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgs.get(i).path, options);
                            System.out.println("mau d kompress jadi berapa ukurannya " + options.outWidth + " dan " + options.outHeight);
                            myBitmap = Bitmap.createScaledBitmap(myBitmap, options.outWidth, options.outHeight, false);
                            File tempFile = new File(getApplicationContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                            try {
                                tempFile.createNewFile();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                byte[] bitmapData = bos.toByteArray();
                                FileOutputStream fos;
                                fos = new FileOutputStream(tempFile);
                                fos.write(bitmapData);
                                bos.flush();
                                bos.close();
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            sendPhoto = tempFile;
                        } else {
                            sendPhoto = fotoModel;
                        }
                        postImageProfile(sendPhoto.getPath());
                    }
                }


            } else {
                int cameraId = data.getIntExtra("cameraId", 0);
                byte[] bcm = data.getByteArrayExtra("byteImages");
                // The orientation read from the bytes is only logged. The rotation below is chosen
                // by camera id alone.
                int or = GetMediaActivity.getOrientation(bcm);
                System.out.println("ORIENTASINYA APA take FRONT" + or);
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                Bitmap myBitmap = BitmapFactory.decodeByteArray(bcm, 0, bcm.length, bounds);
                // Camera id 1 is turned 270 degrees and mirrored. Any other id is turned 90
                // degrees.
                if (cameraId == 1) {
                    myBitmap = SavePhotoService.rotateImage(myBitmap, 270);
                    myBitmap = SavePhotoService.mirrorImage(myBitmap);
                } else {
                    myBitmap = SavePhotoService.rotateImage(myBitmap, 90);
                }
                File tempFile = new File(getApplicationContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                // Width and height are swapped because of the quarter turn above. A 4000 × 3000
                // capture is written as 3000 × 4000, with outWidth and outHeight taken from the
                // unrotated decode.
                myBitmap = Bitmap.createScaledBitmap(myBitmap, bounds.outHeight, bounds.outWidth, false);
                try {
                    tempFile.createNewFile();

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos;
                    fos = new FileOutputStream(tempFile);
                    fos.write(bitmapData);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sendPhoto = tempFile;

                postImageProfile(sendPhoto.getPath());

            }
        } catch (Exception r) {
            r.printStackTrace();
        }

    }

    /**
     * File.createTempFile puts random digits between prefix and suffix. A null suffix means
     * ".tmp", so the given name acts only as a prefix. Returns null when the cache file cannot be
     * created.
     */
    private File getTempFile(String fileName) {
        File pathTemp = null;
        try {
            pathTemp = File.createTempFile(fileName, null, getCacheDir());
        } catch (IOException ex) {
        }
        return pathTemp;
    }

    /**
     * Results other than RESULT_OK are ignored. Camera and file picks go to doCrop. The cropper's
     * result under REQUEST_CODE_CROP_IMAGE is what gets uploaded, so every image flow must end in
     * doCrop to reach the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PICK_FROM_CAMERA:
                // The capture was written to the file behind mImageCaptureUri, which was set
                // before the camera started, so the crop reads that path directly.
                doCrop();
                break;
            case PICK_FROM_FILE:
                // The picked content URI has no usable file path for doCrop. Its bytes are copied
                // into a cache file, and mImageCaptureUri is repointed at that file before
                // cropping.
                mImageCaptureUri = data.getData();
                System.out.println("DATA EDIT PROF PIC " + data.getData().toString());
                try {
                    InputStream pickedStream = getContentResolver().openInputStream(data.getData());
                    File pickedFile = getTempFile("TEMP_PROFILE_" + System.currentTimeMillis() + ".jpg");
                    OutputStream pickedOut = new FileOutputStream(pickedFile);
                    byte[] pickedBuffer = new byte[1024];
                    int pickedLength;
                    // read returns -1 at end of stream, and the > 0 test ends the copy there.
                    while ((pickedLength = pickedStream.read(pickedBuffer)) > 0) {
                        pickedOut.write(pickedBuffer, 0, pickedLength);
                    }
                    pickedStream.close();
                    pickedOut.close();
                    mImageCaptureUri = Uri.fromFile(pickedFile);
                    doCrop();
                } catch (IOException e) {
                    Log.w(TAG, "onActivityResult: ", e);
                }
                break;
            case CROP_FROM_CAMERA:
                // This branch expects the cropped bitmap in the "data" extra and uploads it with
                // the same form fields and URL as postImageProfile.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    params.put("username", username);
                    Bitmap bMap = extras.getParcelable("data");
                    final File photoProfile = new File(getApplicationContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");

                    try {
                        photoProfile.createNewFile();

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        byte[] bitmapData = bos.toByteArray();
                        FileOutputStream fos;
                        fos = new FileOutputStream(photoProfile);
                        fos.write(bitmapData);
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        params.put("avatar_file", photoProfile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    client.post("http://" + ip + "/user/updateavatar/" + username, params, new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            progressDialog = ProgressDialog.show(EditProfileActivity.this, "", getString(R.string.progress_saving_profile_photo));
                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                String success, info;

                                success = response.getString("success");
                                Log.d(TAG, "balikannya apa " + response);
                                info = response.getString("info");
                                if (success.equalsIgnoreCase("true")) {
                                    Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                                    // Reads the bitmap again from the captured extras to show it
                                    // once the server accepts the upload.
                                    Bitmap bMap = extras.getParcelable("data");
                                    SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
                                    profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    profileImage.setImageBitmap(bMap);
                                    photoProfile.delete();
                                    setResult(Activity.RESULT_OK);
                                } else if (success.equalsIgnoreCase("false")) {
                                    Toast.makeText(getApplicationContext(), info + response.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Runs whether or not extras were present. It deletes the file behind
                // mImageCaptureUri, while the upload uses its own cache copy.
                Log.d("cekkk", "masuk ngga boss?");
                File f = new File(mImageCaptureUri.getPath());
                if (f.exists())
                    f.delete();

                break;

            // result of AlbumSelectActivity
            case 2000:
                // The code 2000 matches the value onGaleryClicked starts AlbumSelectActivity with.
                System.out.println("KEPANGGIL SEKALI");
                if (data != null) {
                    List<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra("images");
                    // Exactly one image is accepted, matching the limit of 1 set in
                    // onGaleryClicked. Zero or several images are ignored.
                    if (images != null && images.size() == 1) {
                        File originalFile = new File(images.get(0).path);
                        File tempFile = getTempFile("TEMP_PROFILE_" + System.currentTimeMillis() + ".jpg");
                        try {
                            if (originalFile.exists()) {
                                InputStream inputStream = new FileInputStream(originalFile);
                                OutputStream outputStream = new FileOutputStream(tempFile);
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, length);
                                }
                                inputStream.close();
                                outputStream.close();
                                Log.v(TAG, "Copy file successful.");
                                // mImageCaptureUri is pointed at the copy, so the crop never works
                                // on the user's original file.
                                mImageCaptureUri = Uri.fromFile(tempFile);
                                doCrop();
                            } else {
                                Log.v(TAG, "Copy file failed. Source file missing.");
                            }
                        } catch (FileNotFoundException e) {
                            Log.w(TAG, "onActivityResult: ", e);
                        } catch (IOException e) {
                            Log.w(TAG, "onActivityResult: ", e);
                        }
                    }
                }
                break;
            case REQUEST_CODE_CROP_IMAGE:
                Log.d("cekkk", "cekkk isinya mana masuk siniii");
                // The cropper returns the cropped file's path under the same "image-path" key
                // doCrop sent. A missing path ends the flow without uploading.
                String path_photo = data.getStringExtra("image-path");
                if (path_photo == null) {
                    return;
                }

                AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                params.put("username", username);

                Bitmap bMap = BitmapFactory.decodeFile(path_photo);

                // Uses a "TEMP_PROFILE_" prefix on the time-based name, unlike the other upload
                // copies.
                final File photoProfile = new File(getApplicationContext().getCacheDir(), "TEMP_PROFILE_" + System.currentTimeMillis() + ".jpg");

                try {
                    photoProfile.createNewFile();

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos;
                    fos = new FileOutputStream(photoProfile);
                    fos.write(bitmapData);
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    params.put("avatar_file", photoProfile);
                    Log.d(TAG, "isi foto " + photoProfile);
                    Log.d(TAG, "masukk paramssss");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                client.post("http://" + ip + "/user/updateavatar/" + username, params, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        progressDialog = ProgressDialog.show(EditProfileActivity.this, "", getString(R.string.progress_saving_profile_photo));
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String success, info;

                            success = response.getString("success");
                            Log.d(TAG, "balikannya apa " + response);
                            info = response.getString("info");
                            if (success.equalsIgnoreCase("true")) {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                                // Shows the cropped file itself, and deletes only the re-encoded
                                // upload copy.
                                Bitmap newImage = BitmapFactory.decodeFile(path_photo);
                                SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
                                profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                profileImage.setImageBitmap(newImage);
                                photoProfile.delete();
                                setResult(Activity.RESULT_OK);
                            } else if (success.equalsIgnoreCase("false")) {
                                Toast.makeText(getApplicationContext(), info + response.getString("error"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            // result of the media picker
            case RequestCode.RESULT_IMAGE_FROM_TAKE_MEDIA:
                Log.d("mana boskuh", "cihuy masuk sini");
                getImageFromResult(data);
                break;
        }
    }

    /**
     * Turns the EXIF orientation of the file at mImageCaptureUri into a rotation of 90, 180 or 270
     * degrees. Normal, undefined or other tags leave the identity matrix, and so does any read
     * error.
     */
    private Matrix getMatrix() {
        Matrix matrix = new Matrix();
        try {
            ExifInterface ei = new ExifInterface(mImageCaptureUri.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Log.d("Image", "Rotating Exif: " + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
            }
        } catch (Exception e) {
            Log.d("Image", "ExifException");
        }

        return matrix;
    }

    /**
     * Starts the cropper on the path of mImageCaptureUri with a forced 1:1 ratio. Every "/raw/" in
     * the path is removed first, so "/raw//data/x.jpg" becomes "/data/x.jpg". The result returns
     * under REQUEST_CODE_CROP_IMAGE.
     */
    private void doCrop() {
        Log.d("cekkk", "masuk sini ngggaaa");

        Intent intent = new Intent(this, CropImage.class);
        String path = mImageCaptureUri.getPath();
        String path_camera_orig = path.replace("/raw/", "");
        Log.d(TAG, "siyapppp "+path);

        intent.putExtra("image-path", path_camera_orig);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Asks the server to remove the avatar. A null body only logs the HTTP code and closes the
     * dialog. "true" resets the thumbnail and marks the result OK. "false" shows info and error.
     */
    private void reqDeleteAvatar() {

        progressDialog = ProgressDialog.show(this,
                "",
                getString(R.string.progress_content_removing_profile_photo));

        pilkadaJatimApi.postDeleteAvatar(username).enqueue(new retrofit2.Callback<DeleteAvatar>() {
            @Override
            public void onResponse(Call<DeleteAvatar> call, retrofit2.Response<DeleteAvatar> response) {
                if (response.body() == null) {
                    Log.d(TAG, "onResponse delete avatar " + response.code());
                    progressDialog.dismiss();
                    return;
                }
                String success = response.body().getSuccess().toString();
                String info = response.body().getInfo();
                Log.d(TAG, "onResponse masukkk " + success);
                if (success.equalsIgnoreCase("true")) {
                    Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                    SmartImageView profileImage = (SmartImageView) findViewById(R.id.image_profile_thumb_small);
                    profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    profileImage.setImageResource(R.drawable.default_avatar);
                    setResult(Activity.RESULT_OK);
                } else if (success.equalsIgnoreCase("false")) {
                    Toast.makeText(getApplicationContext(), info + ". " + response.body().getError(), Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DeleteAvatar> call, Throwable t) {
                Log.d(TAG, "onFailure delete avatar " + t.getMessage());
                // Same handling as the save call: one time-out toast for any IOException, and the
                // dialog is closed in every case.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Forwards to both request objects, each in its own try, so an exception from the first never
     * stops the second. Exceptions are dropped without a log.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            mEditProfileRequest.onErrorResponse(error);
        } catch (Exception e) {
        }

        try {
            mDeleteAvatarRequest.onErrorResponse(error);
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as onErrorResponse: both request objects receive the reply, and failures are
     * ignored.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            mEditProfileRequest.onResponse(response);
        } catch (Exception e) {
        }

        try {
            mDeleteAvatarRequest.onResponse(response);
        } catch (Exception e) {
        }
    }

    /**
     * which is the index in R.array.profile_photo_options: 0 takes a photo, 1 picks from the
     * gallery, 2 deletes the avatar. Other indexes do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        Log.d("cekkk", "mana dataa kameran");
        if (which == 0) {

            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE
            );
            // The file URI is kept for doCrop, which needs a path. The camera gets a FileProvider
            // content URI for the same file, whose authority is the package name plus ".provider".
            mImageCaptureUri = Uri.fromFile(
                    new File(
                            Environment.getExternalStorageDirectory(),
                            String.valueOf(System.currentTimeMillis()) + ".jpg"
                    )
            );

            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", new File(mImageCaptureUri.getPath())));

            try {
                intent.putExtra("return-data", true);

                // startActivityForResult throws ActivityNotFoundException when no camera app
                // handles the intent. Here it is only printed.
                startActivityForResult(intent, PICK_FROM_CAMERA);
            } catch (ActivityNotFoundException ev) {
                ev.printStackTrace();
            }

        } else if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(intent, PICK_FROM_FILE);

        } else if (which == 2)
            try {
                reqDeleteAvatar();
            } catch (Exception e) {
            }
    }

    /**
     * gender is set from the button id alone. Each checked test guards only the single statement
     * after it, so the other button's state is set either way.
     */
    public void onRadioButtonGenderClicked(View radioButton) {
        boolean checked = ((RadioButton) radioButton).isChecked();
        switch (radioButton.getId()) {
            case R.id.radio_male:
                if (checked)
                    radioButtonMale.setChecked(true);
                radioButtonFemale.setChecked(false);
                gender = "male";
                break;
            case R.id.radio_female:
                if (checked)
                    radioButtonMale.setChecked(false);
                radioButtonFemale.setChecked(true);
                gender = "female";
                break;
        }
    }

    @Override
    public void onAreaSearch(List<String> item) {

    }

    /**
     * list is [id, name]. The kelurahan text returns to its prompt so a village from the former
     * kecamatan is not kept.
     */
    @Override
    public void onDistrictSelected(List<String> list) {
        textViewKecamatan.setText(list.get(1));
        // The null check guards against a call before any location dialog was created.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        kecamatanId = list.get(0);
        textViewKelurahan.setText(getApplicationContext().getResources().getString(R.string.prompt_villages));
    }

    /**
     * Like onDistrictSelected, it stores the id from index 0 and shows the name from index 1.
     */
    @Override
    public void onVillageSelected(List<String> list) {
        textViewKelurahan.setText(list.get(1));
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        kelurahanId = list.get(0);
    }

    @Override
    public void onRtSelected(List<String> list) {

    }

    /**
     * Dates are written as "d - m - y" with spaced dashes, for example "7 - 3 - 1990", because
     * dateFormat reverses only text containing " - ".
     */
    @Override
    public void onDateSelected(String startDate, String startMonth, String startYear) {
        this.startDay = startDate;
        this.startMonth = startMonth;
        this.startYear = startYear;
        if (currentTypeDialog == DATE_BIRTH_TYPE) {
            Log.d(TAG, "onDateSelected: birth " + startDate + "-" + startMonth + "-" + startYear);
            textViewProfileDate.setText(startDate + " - " + startMonth + " - " + startYear);
        } else if (currentTypeDialog == FIRST_WORK_TYPE) {
            Log.d(TAG, "onDateSelected: first " + startDate + "-" + startMonth + "-" + startYear);
            textViewfirstWork.setText(startDate + " - " + startMonth + " - " + startYear);

        } else if (currentTypeDialog == LAST_WORK_TYPE) {
            Log.d(TAG, "onDateSelected: Last " + startDate + "-" + startMonth + "-" + startYear);
            textViewlastWork.setText(startDate + " - " + startMonth + " - " + startYear);
        }
    }

    // maps districts to their area names for the spinner adapters
    private List<String> getSpinnerFromListDistrict(List<DistrictsContract.District> list) {
        // Names are added in the list's order, which keeps spinner positions matched to District
        // indexes.
        List<String> listStrFromLIstDistrict = new ArrayList<String>();
        for (DistrictsContract.District district : list) {
            listStrFromLIstDistrict.add(district.getAreaName());
        }
        return listStrFromLIstDistrict;
    }

    @Override
    public void onGaleryClicked() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // A limit of 1 matches the single-image check in onActivityResult's 2000 branch.
        intent.putExtra("limit", 1);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onCameraClicked() {
        dispatchTakePictureIntent();
    }

    public String sPathFromPhoto2;

    /**
     * Does nothing when no app can take pictures or the target file could not be made. Unlike
     * onClick, it passes a fixed FileProvider authority string rather than one built from
     * getPackageName().
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                sPathFromPhoto2 = null;
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.gallador.proglubuklinggau.provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // the result is cropped in onActivityResult
                Log.d(TAG, "Created GET CAMERA FOTO" + photoFile.getAbsolutePath());
                sPathFromPhoto2 = photoFile.getAbsolutePath();

                sPathFromPhoto = photoFile.getAbsolutePath();
                // Uri.parse on a bare absolute path gives a URI whose getPath() returns that same
                // path, which is all doCrop reads.
                mImageCaptureUri = Uri.parse(sPathFromPhoto);

                startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
            }
        }
    }

    /**
     * Names the file JPEG_<yyyyMMdd_HHmmss>_.jpg inside DIR_CONTENT, creating the directory when
     * needed. Two calls within one second get the same name, and createNewFile then leaves the
     * existing file as it is.
     */
    @SuppressLint("SimpleDateFormat")
    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(com.gallador.progresiopandeglang.ui.Image.DIR_CONTENT);
        File image = new File(storageDir, imageFileName + ".jpg");

        try {
            storageDir.mkdirs();
            image.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
