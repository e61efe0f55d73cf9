/*
 * Runs either a sign-up form or a password-reset form, chosen by the launching intent's "type"
 * extra. Area choices come from a local SQLite districts table: kecamatan names load at start, and
 * spinner listeners chain down to kelurahan and RT, keeping the resolved location ids in fields
 * that the submit step reads. The sign-in button runs a fixed chain of field checks and, if all
 * pass, posts the form through Retrofit; a successful sign-up then fetches admin contact details
 * to show before the activity closes. Date pickers and location dialogs report back through the
 * listener interfaces this class implements, and a looping fade, zoom and pan cycle on the cover
 * image is driven from onAnimationEnd.
 */
package com.gallador.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelChangePass2.ChangePass2;
import com.gallador.api.retrofit.model.modelLogin.modelInfoAdmin.InfoAdmin;
import com.gallador.api.retrofit.model.modelLogin.modelSignUp.SignUp;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.LocationDialog;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.view.InputFormFragment;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, animations, location dialogs and the date picker, so each
 * callback writes straight into this activity's fields.
 */
public class SignUpActivity extends AppCompatActivity
        implements Animation.AnimationListener, View.OnClickListener, ListLocationAdapter.AreaSelected, PickDateDialog.OnPickDateListener, FormSubmitListener {

    private LinearLayout lllayoutForm;
    private RelativeLayout llforgotpass;
    private TextView tvSignForgotPassword;

    /**
     * The fade animation currently playing on the cover image; replaced by a freshly loaded one on
     * every onAnimationEnd.
     */
    private Animation anim_2;
    /**
     * Phase of the cover cycle. At 0 the next end callback runs a motion step and queues a
     * fade-out. At 1 it queues a fade-in and advances stateAnimSelect.
     */
    private int stateAnim = 0;
    /**
     * Which motion the next phase-0 step runs: 0 zooms in, 1 pans left, 2 pans right and 3 zooms
     * out, after which it wraps to 0.
     */
    int stateAnimSelect = 0;
    private ImageView coverBackground;

    private ScrollView signUpContent;
    private LinearLayout signUpLayout;
    private TextView tvSignIn;
    private View mSignUpStatusView;
    private EditText edForgotAccount;
    private EditText edSignInName;
    private EditText edSignInUsername;
    private EditText edSignInPassword;
    private EditText edSignInComPassword;
    private EditText edSignInAddress;
    private EditText edSignInEmail;
    private EditText edSignInPhone;
    private EditText edSignInBirthPlace;
    private EditText edPekerjaan;
    private EditText edKtp;
    private EditText edHandphone;
    private TextView tvSignInDate;
    private TextView tvSignInDistricts;
    private TextView tvSignInVillages;
    private EditText edSignInRW;
    private TextView tvSignInRT;
    private TextView firstWork;
    private TextView lastWork;
    private TextView btnSignIn;
    private TextView btnForgotPassword;
    private LinearLayout llDistrict;
    private LinearLayout llVillage;
    private LinearLayout llAddress;

    private RadioGroup radioGroup;
    /**
     * Stays empty until a radio button is checked; the submit checks reject the empty value.
     */
    private String gender;
    private PilkadaJatimApi pilkadaJatimApi;

    private LocationDialog locationDialog;

    /**
     * Overwritten by every date pick, whichever field the pick was for; during submit only a log
     * line reads them.
     */
    private String startDay;
    private String startMonth;
    private String startYear;

    private static final String TAG = SignUpActivity.class.getSimpleName();

    private static final int DATE_BIRTH_TYPE = 1;
    private static final int FIRST_WORK_TYPE = 2;
    private static final int LAST_WORK_TYPE = 3;
    /**
     * Which of the three date fields the open picker fills. It is set before the dialog shows so
     * that onDateSelected can route the result.
     */
    private int currentTypeDialog = 0;
    /**
     * Copied from the intent in onCreate; the value "forgot" switches both onCreate and
     * showProgress to the reset layout.
     */
    String type ="";

    private DistrictsContract mDistrictContract;
    private SQLiteDatabase db;

    /**
     * Rows of [location_id, area_name] handed to LocationDialog. In the selection callbacks, index
     * 0 becomes the stored id and index 1 the shown name.
     */
    private ArrayList<List<String>> districtsList;
    private ArrayList<List<String>> villageList;
    private ArrayList<List<String>> RtList;


    private Spinner spinnerKecamatan;
    private Spinner spinnerKelurahan;
    private Spinner spinnerRT;

    /**
     * Name-only lists backing the spinners; a selected position indexes into these to recover the
     * name used for id lookups.
     */
    List<String> listSpinnerKecamatan;
    List<String> listSpinnerKelurahan;
    List<String> listSpinnerRT;

    String itemselect;

    /**
     * Location ids resolved by the spinner listeners from the picked names. These, and not the
     * spinner texts, are sent as the district, village and RT ids on submit.
     */
    String parentIdKec;
    String parentIdKel;
    String parentIdRt;

    /**
     * Ids stored when a row is picked in a LocationDialog; they are kept apart from the
     * spinner-derived parentId fields.
     */
    private String districtID = "";
    private String villageID = "";
    private String rtID = "";
    InputFormFragment inputFormFragment;

    /**
     * Binds the views and picks the layout mode, then fills the kecamatan spinner from the
     * database; the listeners set at the end keep the lower spinners in step with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        pilkadaJatimApi = ApiUtils.getAPIService(getApplicationContext());
        gender = "";
        coverBackground = (ImageView) findViewById(R.id.coverBackground);
        llforgotpass = (RelativeLayout) findViewById(R.id.forgotPass);

        signUpContent = (ScrollView) findViewById(R.id.sign_up_content);
        signUpContent.setVerticalScrollBarEnabled(false);
        signUpContent.setHorizontalScrollBarEnabled(false);
        signUpLayout = (LinearLayout) findViewById(R.id.sign_up_view);
        tvSignForgotPassword = findViewById(R.id.tv_prompt_forgot_password);
        lllayoutForm = findViewById(R.id.loginHostForm);

        tvSignIn = (TextView) findViewById(R.id.tv_prompt_signIn);
        llAddress = findViewById(R.id.llAddress);
        edForgotAccount = findViewById(R.id.editTextForgotAccount);
        edSignInName = (EditText) findViewById(R.id.editTextSignInName);
        edSignInUsername = (EditText) findViewById(R.id.editTextSignInUsername);
        edSignInPassword = (EditText) findViewById(R.id.editTextSignInPassword);
        edSignInComPassword = (EditText) findViewById(R.id.editTextSignInConfirmPassword);
        edSignInAddress = (EditText) findViewById(R.id.editTextSignInAddress);
        tvSignInDistricts = (TextView) findViewById(R.id.editTextSignInDistricts);
        tvSignInVillages = (TextView) findViewById(R.id.editTextSignInVillages);
        edSignInEmail = (EditText) findViewById(R.id.editTextSignInEmail);
        edSignInBirthPlace = (EditText) findViewById(R.id.editTextTempatLahir);
        tvSignInDate = (TextView) findViewById(R.id.editTextDate);
        firstWork = (TextView) findViewById(R.id.firstwork);
        lastWork = (TextView) findViewById(R.id.lastwork);
        edSignInPhone = (EditText) findViewById(R.id.editTextSignInPhone);
        tvSignInRT = (TextView) findViewById(R.id.editTextRT);
        edPekerjaan = (EditText) findViewById(R.id.editTextPekerjaan);
        edKtp = (EditText) findViewById(R.id.editTextIdentityCard);
        edHandphone = (EditText) findViewById(R.id.editTextSignInHandphone);
        edSignInRW = (EditText) findViewById(R.id.editTextSignInRW);
        btnSignIn = findViewById(R.id.buttonSignIn);
        btnForgotPassword = (TextView) findViewById(R.id.buttonForgotPassword);
        mSignUpStatusView = findViewById(R.id.sign_in_status);
        radioGroup = (RadioGroup) findViewById(R.id.gender_group);
        spinnerKecamatan = (Spinner) findViewById(R.id.SpinnerSignInDistricts);
        spinnerKelurahan = (Spinner) findViewById(R.id.SpinnerSignInVillages);
        spinnerRT = (Spinner) findViewById(R.id.SpinnerSignInRT);

        tvSignInDate.setOnClickListener(this);
        firstWork.setOnClickListener(this);
        lastWork.setOnClickListener(this);
        tvSignInDistricts.setOnClickListener(this);
        tvSignInVillages.setOnClickListener(this);

        btnSignIn.setOnClickListener(this);
        btnForgotPassword.setOnClickListener(this);

        tvSignInRT.setOnClickListener(this);

        final Intent intent = getIntent();
        type = intent.getStringExtra("type");

        // getStringExtra returns null when the extra is absent, and calling equals on null throws,
        // so every caller must supply "type". "forgot" shows only the reset form; any other value
        // shows the sign-up form.
        if (type.equals("forgot")) {
            llforgotpass.setVisibility(View.VISIBLE);
            signUpLayout.setVisibility(View.GONE);
            tvSignIn.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.GONE);
        } else {
            llforgotpass.setVisibility(View.GONE);
        }

        mDistrictContract = new DistrictsContract();
        // The readable database handle stays open for the spinner listeners and for the dialog
        // branches in onClick, which all query it later.
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();

        (districtsList = new ArrayList<>()).clear();
        listSpinnerKecamatan = new ArrayList<>();
        listSpinnerKelurahan = new ArrayList<>();
        listSpinnerRT = new ArrayList<>();

        // get Kecamatan
        Cursor cursorKec = mDistrictContract.getListArea(db, "3");

        // Top-level rows come from getListArea with the argument "3". Each row adds its name to
        // the spinner list and its [location_id, area_name] pair to districtsList, so both lists
        // keep the same order. A null or empty cursor skips the loop and leaves both lists empty.
        if (cursorKec != null && cursorKec.moveToFirst())
        do {

            listSpinnerKecamatan.add(cursorKec.getString(cursorKec.getColumnIndex("area_name")));
            districtsList.add(Arrays.asList(
                    cursorKec.getString(cursorKec.getColumnIndex("location_id")),
                    cursorKec.getString(cursorKec.getColumnIndex("area_name"))
            ));

        } while (cursorKec.moveToNext());
        // Safe to close here because the rows are already copied into the lists.
        if (cursorKec != null) cursorKec.close();

        Log.d(TAG, "data Kecamatan: " + districtsList.size());
        Log.d(TAG, "data spinner Kecamatan: " + listSpinnerKecamatan);

        // The adapter wraps listSpinnerKecamatan itself, so position p reported to the listener
        // maps to listSpinnerKecamatan.get(p).
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.spinner_signup_custom, listSpinnerKecamatan);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();

        spinnerKecamatan.setAdapter(dataAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves gender as it was.
                if (checkedId == R.id.radio_male) {
                    gender = "male";
                } else if (checkedId == R.id.radio_female) {
                    gender = "female";
                }
            }
        });

        // Cascading pickers. Choosing a kecamatan rebuilds the kelurahan spinner. The new adapter
        // makes the kelurahan spinner report a selection, and that in turn rebuilds the RT
        // spinner. The id for each level is looked up by the displayed name, not by list position;
        // a village or RT only under the picked parent, as such names repeat under other parents.
        spinnerKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String item = String.valueOf(listSpinnerKecamatan.get(position));
                // The kecamatan id is looked up by its name through getAreaIdByName, with no
                // parent filter.
                parentIdKec = mDistrictContract.getAreaIdByName(db, listSpinnerKecamatan.get(position).toString());

                // Cleared in place; the new adapter below wraps this same list object, so
                // kelurahan spinner positions keep indexing listSpinnerKelurahan.
                listSpinnerKelurahan.clear();
                Cursor cursorKel = mDistrictContract.getListAreaByParentId(db, parentIdKec);

                if(cursorKel != null && cursorKel.moveToFirst())
                do {

                    listSpinnerKelurahan.add(cursorKel.getString(cursorKel.getColumnIndex("area_name")));

                } while (cursorKel.moveToNext());
                if (cursorKel != null) cursorKel.close();

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<> (getApplicationContext(),
                        R.layout.spinner_signup_custom, listSpinnerKelurahan);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dataAdapter.notifyDataSetChanged();
                spinnerKelurahan.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // stringForQuery returns the first column of the first matching row and throws
                // SQLiteDoneException when no row matches. Filtering on parrent_id picks the
                // village under the current kecamatan, not a same-named one elsewhere.
                parentIdKel = DatabaseUtils.stringForQuery(db, "SELECT location_id FROM districts WHERE area_name = ? AND parrent_id = ?",
                        new String[]{listSpinnerKelurahan.get(position).toString(), parentIdKec});
                // Cleared in place for the same reason as the kelurahan list: the RT adapter wraps
                // this list object.
                listSpinnerRT.clear();
                Cursor cursorRT = mDistrictContract.getListAreaByParentId(db, parentIdKel);

                if (cursorRT != null && cursorRT.moveToFirst())
                do {
                    listSpinnerRT.add(cursorRT.getString(cursorRT.getColumnIndex("area_name")));
                } while (cursorRT.moveToNext());
                if (cursorRT != null) cursorRT.close();

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<> (getApplicationContext(),
                        R.layout.spinner_signup_custom, listSpinnerRT);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dataAdapter.notifyDataSetChanged();
                spinnerRT.setAdapter(dataAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerRT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The same parent-filtered lookup one level down; parentIdRt is the RT id sent on
                // submit.
                parentIdRt = DatabaseUtils.stringForQuery(db, "SELECT location_id FROM districts WHERE area_name = ? AND parrent_id = ?",
                        new String[]{listSpinnerRT.get(position).toString(), parentIdKel});
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Drives the endless cover cycle. Trace from stateAnim 0 and stateAnimSelect 0: zoom to 1.5x
     * over 2000 ms and queue a fade-out (stateAnim becomes 1). That fade-out's end queues a
     * fade-in and sets select to 1. That fade-in's end pans left 45 and queues a fade-out. Later
     * passes pan right 45, then zoom back to 1x, and select returns to 0.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        // Detaches this activity from the finished animation before anim_2 is replaced, so only
        // the newly loaded animation reports back here.
        animation.setAnimationListener(null);
        
        if (stateAnim == 0) {

            if(stateAnimSelect == 0){
                // Scale is reset to the start value first, so this step always runs from 1x to
                // 1.5x wherever the previous step left it.
                coverBackground.setScaleY(1f);
                coverBackground.setScaleX(1f);
                ObjectAnimator anim = ObjectAnimator.ofFloat(coverBackground, "scaleX", 1.5f);
                anim.setDuration(2000);

                ObjectAnimator anim2 = ObjectAnimator.ofFloat(coverBackground, "scaleY", 1.5f);
                anim2.setDuration(2000);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(anim, anim2);

                animSet.start();
            } else if(stateAnimSelect == 3){
                coverBackground.setScaleY(1.5f);
                coverBackground.setScaleX(1.5f);
                ObjectAnimator anim = ObjectAnimator.ofFloat(coverBackground, "scaleX", 1f);
                anim.setDuration(2000);

                ObjectAnimator anim2 = ObjectAnimator.ofFloat(coverBackground, "scaleY", 1f);
                anim2.setDuration(2000);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(anim, anim2);

                animSet.start();
            } else if(stateAnimSelect == 1){
                // The pans run at 1.5x scale, the size the zoom-in step leaves the image at.
                coverBackground.setScaleY(1.5f);
                coverBackground.setScaleX(1.5f);
                // x moves relative to its current position, so the 45 px right pan of step 2
                // undoes this left pan.
                ObjectAnimator anim = ObjectAnimator.ofFloat(coverBackground, "x", coverBackground.getX()-45f);
                anim.setDuration(2000);

                AnimatorSet animSet = new AnimatorSet();
                animSet.play(anim);

                animSet.start();
            } else if(stateAnimSelect == 2){
                coverBackground.setScaleY(1.5f);
                coverBackground.setScaleX(1.5f);
                ObjectAnimator anim = ObjectAnimator.ofFloat(coverBackground, "x", coverBackground.getX()+45f);
                anim.setDuration(2000);

                AnimatorSet animSet = new AnimatorSet();
                animSet.play(anim);
                animSet.start();

            }
        }

        if (stateAnim == 0) {
            anim_2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            // Starting the fade 4000 ms in lets the 2000 ms property animation above finish first.
            anim_2.setStartOffset(4000);
            stateAnim = 1;
        } else if (stateAnim == 1) {
            anim_2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            stateAnim = 0;

            // select advances only after a fade-in, so each motion runs once per fade-out and
            // fade-in pair.
            if(stateAnimSelect == 0){
                stateAnimSelect = 1;
            } else if(stateAnimSelect == 1){
                stateAnimSelect = 2;
            } else if(stateAnimSelect == 2){
                stateAnimSelect = 3;
            } else{
                stateAnimSelect = 0;
            }
        }

        System.out.println("ANIMATION STATE "+stateAnim);

        // Re-registering on the new animation keeps the loop going; without it the cycle would
        // stop after this step.
        anim_2.setAnimationListener(SignUpActivity.this);
        coverBackground.startAnimation(anim_2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Records which date field the result belongs to, then shows the picker with a transparent
     * window background; the chosen date arrives in onDateSelected.
     */
    public void showDatePicker(int tipe) {
        this.currentTypeDialog = tipe;
        PickDateDialog pickDateDialog = new PickDateDialog(this, SignUpActivity.this);
        Window window = pickDateDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickDateDialog.show();
    }

    /**
     * Converts a picked date to the form sent to the server. It returns "" for the three prompt
     * texts, so the submit checks can treat an unchosen date as missing.
     */
    private String dateFormat(String input) {

        Log.d(TAG, "dateFormat isinya : " + input);
        String out = "";
        if (input.equals(getString(R.string.masukkan_tahun_awal)) ||
                input.equals(getString(R.string.masukkan_tahun_akhir)) ||
                input.equals(getString(R.string.masukkan_tanggal_lahir))) {
            return "";
        } else {
            // "dd - mm - yyyy" becomes "yyyy-mm-dd"
            String[] date = input.replace(" ", "").split("-");
            // Trace: "7 - 3 - 1990" loses its spaces to become "7-3-1990", splits into [7, 3,
            // 1990] and returns "1990-3-7"; no zero padding is added. Text with fewer than three
            // dash-separated parts throws ArrayIndexOutOfBoundsException, so the field must hold a
            // prompt or text written by onDateSelected.
            out = date[2]+"-"+date[1]+"-"+date[0];
            return out;
        }
    }

    /**
     * Dispatches on the clicked view's id. The location branches query the children of the parent
     * name currently shown and open a LocationDialog; the two buttons validate and submit their
     * forms.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.editTextSignInDistricts) {
            // districtsList was filled in onCreate, so this branch opens the dialog without a
            // query, passing type 1.
            locationDialog = new LocationDialog(this, this, districtsList, 1);
            Window windowLocation = locationDialog.getWindow();
            windowLocation.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            locationDialog.show();

        } else if (viewId == R.id.editTextDate) {
            showDatePicker(DATE_BIRTH_TYPE);

        } else if (viewId == R.id.firstwork) {
            showDatePicker(FIRST_WORK_TYPE);

        } else if (viewId == R.id.lastwork) {
            showDatePicker(LAST_WORK_TYPE);

        } else if (viewId == R.id.editTextSignInVillages) {
            villageList = new ArrayList<>();

            Log.d(TAG, "onClick cek isi kecamatan bos "+tvSignInDistricts.getText().toString());

            // If the districts text still shows the pilih_kecamatan prompt, no district has been
            // picked, so there is no parent to list villages under.
            if (tvSignInDistricts.getText().toString().equals(getApplicationContext().getResources().getString(R.string.pilih_kecamatan))) {
                Toast.makeText(this, R.string.pilih_kecamatan_dulu, Toast.LENGTH_LONG).show();
            } else {
                // The parent id is found from the shown name. Each child row becomes a
                // [location_id, area_name] pair, the same shape as districtsList, because the
                // selection callbacks read index 0 and index 1.
                String area_id = mDistrictContract.getAreaIdByName(db, tvSignInDistricts.getText().toString());
                Cursor listKelurahan = mDistrictContract.getListAreaByParentId(db, area_id);

                if (listKelurahan != null && listKelurahan.moveToFirst())
                    do {
                    villageList.add(Arrays.asList(
                            listKelurahan.getString(listKelurahan.getColumnIndex("location_id")),
                            listKelurahan.getString(listKelurahan.getColumnIndex("area_name"))));
                } while (listKelurahan.moveToNext());
                if (listKelurahan != null) listKelurahan.close();

                locationDialog = new LocationDialog(this, this, villageList, 2);
                Window village = locationDialog.getWindow();
                village.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                locationDialog.show();
            }

        } else if (viewId == R.id.editTextRT) {
            RtList = new ArrayList<>();
            // The same guard one level down: RT rows need a picked village, detected by comparing
            // against the pilih_kelurahan prompt.
            if (tvSignInVillages.getText().toString().equals(getApplicationContext().getResources().getString(R.string.pilih_kelurahan)))
            {
                Toast.makeText(this, "Pilih Kelurahan Dulu", Toast.LENGTH_LONG).show();
            } else {
                String area_id = mDistrictContract.getAreaIdByName(db, tvSignInVillages.getText().toString());
                Cursor listRt = mDistrictContract.getListAreaByParentId(db, area_id);

                if (listRt != null && listRt.moveToFirst())
                    do {
                    RtList.add(Arrays.asList(
                            listRt.getString(listRt.getColumnIndex("location_id")),
                            listRt.getString(listRt.getColumnIndex("area_name"))
                    ));
                } while (listRt.moveToNext());
                if (listRt != null) listRt.close();

                // RT rows go to the dialog with type 4; a pick comes back through onRtSelected.
                locationDialog = new LocationDialog(this, this, RtList, 4);
                Window RT = locationDialog.getWindow();
                RT.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                locationDialog.show();
            }

        } else if (viewId == R.id.SpinnerSignInVillages) {
            // Refills listSpinnerKelurahan with the names under the selected kecamatan, unless
            // that spinner still shows the prompt_districts text.
            listSpinnerKelurahan = new ArrayList<>();

            if (spinnerKecamatan.getSelectedItem().toString().equals(getApplicationContext().getResources().getString(R.string.prompt_districts))) {
                // show message
                Toast.makeText(this, R.string.pilih_kecamatan_dulu, Toast.LENGTH_LONG).show();
            } else {
                String district_id = mDistrictContract.getAreaIdByName(db, spinnerKecamatan.getSelectedItem().toString());
                Cursor cursor = mDistrictContract.getListAreaByParentId(db, district_id);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        listSpinnerKelurahan.add(cursor.getString(cursor.getColumnIndex("area_name")));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();
            }

        } else if (viewId == R.id.SpinnerSignInRT) {
            // Refills listSpinnerRT with the names under the selected kelurahan, guarded by the
            // same prompt_districts comparison.
            listSpinnerRT = new ArrayList<>();
            if (spinnerKelurahan.getSelectedItem().toString().equals(getApplicationContext().getResources().getString(R.string.prompt_districts))) {
                Toast.makeText(this, R.string.pilih_kecamatan_dulu, Toast.LENGTH_LONG).show();
            } else {
                String village_id = mDistrictContract.getAreaIdByName(db, spinnerKelurahan.getSelectedItem().toString());
                Cursor cursor = mDistrictContract.getListAreaByParentId(db, village_id);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        listSpinnerRT.add(cursor.getString(cursor.getColumnIndex("area_name")));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();
            }

        } else if (viewId == R.id.buttonSignIn) {

            // All values are read first. The checks below then run in a fixed order, and only the
            // first failure is reported; later fields are not examined until it is fixed.
            String mKTP = edKtp.getText().toString();
            String mName = edSignInName.getText().toString();
            String mUsername = edSignInUsername.getText().toString();
            String mPassword = edSignInPassword.getText().toString();
            String mComPassword = edSignInComPassword.getText().toString();
            String mBirthPlace = edSignInBirthPlace.getText().toString();
            String mAddress = edSignInAddress.getText().toString();
            // When the RT spinner has no selection, which happens when its list is empty, the
            // prompt_rt text is used instead. The final check below rejects that text, so the form
            // is not sent without an RT.
            String mRt = spinnerRT.getSelectedItem() != null ? spinnerRT.getSelectedItem().toString() : getString(R.string.prompt_rt);
            String mEmail = edSignInEmail.getText().toString();
            String mJob = edPekerjaan.getText().toString();
            String mPhone = edHandphone.getText().toString();
            String mBirthDate = dateFormat(tvSignInDate.getText().toString());
            String mFirstWork = dateFormat(firstWork.getText().toString());
            String mLastWork = dateFormat(lastWork.getText().toString());
            String mDistrict = spinnerKecamatan.getSelectedItem().toString();
            String mDistrictId = spinnerKecamatan.getSelectedItem().toString();
            String mVillage = spinnerKelurahan.getSelectedItem().toString();
            String mVillageId = spinnerKelurahan.getSelectedItem().toString();
            String mRtId = spinnerRT.getSelectedItem() != null ? spinnerRT.getSelectedItem().toString() : "";

            // A KTP shorter than 16 characters is rejected; longer input passes this check.
            if (edKtp.getText().length() < 16) {
                edKtp.setError("Isi KTP");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + " " + getString(R.string.prompt_identity_card), Toast.LENGTH_SHORT).show();
            } else if (edSignInName.getText().length() < 1) {
                edSignInName.setError("Isi Nama");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + " " + getString(R.string.prompt_name), Toast.LENGTH_SHORT).show();
            } else if (!isEmailValid(mEmail)) {
                edSignInEmail.setError("Format email tidak sesuai");
                Toast.makeText(this, "Format email tidak sesuai", Toast.LENGTH_LONG).show();
            } else if (edSignInAddress.getText().length() < 1) {
                edSignInAddress.setError("Isi Alamat");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_address), Toast.LENGTH_SHORT).show();
            } else if (edPekerjaan.getText().length() < 1) {
                edPekerjaan.setError("Isi Pekerjaan");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_job), Toast.LENGTH_SHORT).show();
            } else if (edHandphone.getText().length() < 1) {
                edHandphone.setError("Isi No Telp");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_phone), Toast.LENGTH_SHORT).show();
            } else if (edSignInEmail.getText().length() < 1) {
                edSignInEmail.setError("Isi Email");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_email), Toast.LENGTH_SHORT).show();
            } else if (edSignInPassword.getText().length() < 1) {
                edSignInPassword.setError("Isi Sandi");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_password), Toast.LENGTH_SHORT).show();
            } else if (edSignInComPassword.getText().length() < 1) {
                edSignInComPassword.setError("Isi Konfirmasi Sandi");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_confirm_password), Toast.LENGTH_SHORT).show();
            } else if (!mPassword.equals(mComPassword)) {
                edSignInComPassword.setError("Konfirmasi sandi tidak sesuai dengan kata sandi");
                Toast.makeText(this, getString(R.string.signup_toast_confirm_pass), Toast.LENGTH_LONG).show();
            } else if (gender.equals("")) {
                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_gender), Toast.LENGTH_SHORT).show();
            } else if (edSignInBirthPlace.getText().length() < 1) {
                edSignInBirthPlace.setError("Isi Tempat Lahir");
                Toast.makeText(this, getString(R.string.silahkan_masukan) + " Tempat Lahir", Toast.LENGTH_SHORT).show();
            } else {
                Log.d(TAG, " ulang taunn bosss " + mBirthDate);
                Log.d(TAG, " isi date  " + startYear + "-" + startMonth + "-" + startDay);
                Log.d(TAG, "onClick isi date birthday " + mBirthDate);

                // Second stage: the dates have gone through dateFormat, so "" here means the field
                // still shows its prompt.
                if (mBirthDate.equals("")) {
                    Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_birthday), Toast.LENGTH_SHORT).show();
                } else if (mFirstWork.equals("")) {
                    Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_firstwork), Toast.LENGTH_SHORT).show();
                } else if (mLastWork.equals("")) {
                    Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_lastwork), Toast.LENGTH_SHORT).show();
                } else if (mDistrict.equals(getApplicationContext().getResources().getString(R.string.prompt_districts))) {
                    Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_districts), Toast.LENGTH_SHORT).show();
                } else if (mVillage.equals(getApplicationContext().getResources().getString(R.string.prompt_villages))) {
                    Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_villages), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, " Kirim Masuk Server masuk nggak ? " + parentIdKec + " : " + parentIdKel + " : " + parentIdRt);

                    // The spinner texts are compared with the pilih_kecamatan, prompt_villages and
                    // prompt_rt strings in turn; any match stops the submit with a toast.
                    if (mDistrict.equals(getApplicationContext().getResources().getString(R.string.pilih_kecamatan))) {
                        Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_districts), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d(TAG, "onClick isi kelurahan  " + mVillage);

                        if (mVillage.equals(getApplicationContext().getResources().getString(R.string.prompt_villages))) {
                            Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_villages), Toast.LENGTH_SHORT).show();
                        } else {
                            if (mRt.equals(getApplicationContext().getResources().getString(R.string.prompt_rt))) {
                                Toast.makeText(this, getString(R.string.silahkan_masukan) + getString(R.string.prompt_rt), Toast.LENGTH_SHORT).show();
                            } else {
                                // The ids sent come from the parentId fields set by the spinner
                                // listeners, not from the spinner texts.
                                signUpEmailVolley(mKTP, mName, mUsername, mPassword, gender, mBirthPlace, mBirthDate,
                                        parentIdKec, parentIdKel, mAddress, mEmail, mPhone, parentIdRt, mJob,
                                        mFirstWork, mLastWork);
                            }
                        }
                    }
                }
            }

        } else if (viewId == R.id.buttonForgotPassword) {
            String accountEmail = edForgotAccount.getText().toString();
            String maccount = "";

            // Empty input also fails the pattern, so it stops here with the field error and sends
            // nothing.
            if (!isEmailValid(accountEmail)) {
                edForgotAccount.setError("Format email tidak sesuai");
                return;
            }

            if (accountEmail.equals("")) {
                maccount+=" Email ";
            }

            if (maccount.equals("")) {
                // Reached only when the address passed isEmailValid.
                resetPassVolley(accountEmail);
            } else {
                Toast.makeText(this, "Silahkan isi dengan " + "Email" + " anda", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows or hides the progress view. On the animated path the action views are hidden at once,
     * and their final visibility is set when the fade ends, so the form reappears only after the
     * progress view has faded out.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mSignUpStatusView.setVisibility(View.VISIBLE);

            // In reset mode the reset form stays up. Otherwise the date field and sign-in button
            // are hidden at once, before the fade starts.
            if (type.equals("forgot")) {
                llforgotpass.setVisibility(View.VISIBLE);
            } else {
                llforgotpass.setVisibility(View.GONE);
                tvSignInDate.setVisibility(View.GONE);
                btnSignIn.setVisibility(View.GONE);
            }

            mSignUpStatusView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    mSignUpStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (type.equals("forgot")) {
                        // In reset mode the whole form host is hidden while loading and comes back
                        // when show is false.
                        lllayoutForm.setVisibility(show ? View.GONE : View.VISIBLE);
                    } else {
                        btnSignIn.setVisibility(show ? View.GONE : View.VISIBLE);
                        tvSignInDate.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mSignUpStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called only after the server accepts a sign-up. It fetches the admin contact details and
     * shows them in a dialog whose OK button finishes the activity.
     */
    private void getInfoAdmin() {
        pilkadaJatimApi.getInfoAdmin().enqueue(new Callback<InfoAdmin>() {
            @Override
            public void onResponse(Call<InfoAdmin> call, Response<InfoAdmin> response) {
                // Without a body or data it falls back to a toast and leaves the activity open.
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.confirm_your_new_account), Toast.LENGTH_LONG).show();
                    return;
                }
                String maemail = response.body().getData().getEmail();
                String manoHp = response.body().getData().getTelepon();

                new AlertDialog.Builder(SignUpActivity.this)
                        .setTitle(Html.fromHtml("<font color='#FFFFFF'>Registrasi Sukses</font>"))
                        .setMessage(Html.fromHtml("<font color='#FFFFFF'> " +
                                "Registrasi anda telah berhasil, hubungi kontak Admin di bawah ini untuk mengaktifkan akun Anda :" +
                                "<br>Email: " + maemail + "</br> " +
                                "<br>No Telepon: " + manoHp + "</br> " +
                                "</font>"))
                        .setNegativeButton(Html.fromHtml("<font color='#FFFFFF'>OK</font>"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancels the dialog first, then finishes the activity, returning
                                // to the screen that started it.
                                dialog.cancel();
                                SignUpActivity.this.finish();
                            }
                        }).show();
                Log.d("cekkk", "manaBOSSS email " + maemail + " noHape " + manoHp);
            }

            @Override
            public void onFailure(Call<InfoAdmin> call, Throwable t) {
                t.printStackTrace();

                // ConnectException is a subclass of IOException, so both branches give the same
                // toast; any other Throwable is only logged.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                Log.d(TAG, "onFailure info admin " + t.getMessage());
            }
        });
    }

    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        if (matcher.matches())
            return true;
        else
            return false;
    }

    /**
     * Posts the validated form with a fixed trailing "1" argument and routes the reply: acceptance
     * leads to getInfoAdmin, and a rejection shows the server's message.
     */
    private void signUpEmailVolley(final String mKTP, final String mName, final String mUsername,
                                   final String mPass, final String mGender, final String mPlace,
                                   final String mBirthDate, final String mDistrict, final String mVillage,
                                   final String mAddress, final String mEmail, final String mPhone,
                                   final String mRt, final String mJob, final String mFirstWork, final String mLastWork) {

        showProgress(true);
        Log.d(TAG, "signUpEmailVolley " + "isi kto : "+mKTP+", name : "+mName+", username : "+mUsername
                +", gendner : "+mGender+", birthday : "
                +mBirthDate+", disrictid : "+mDistrict+", village id : "+mVillage+", address : "+mAddress+", email :"+mEmail
                +", phoneNumber : "+mPhone+", rt : "+mRt+", pekerjaan : "+mJob+", firstworkdate : "
                +mFirstWork+", lastworkdate :"+mLastWork);

        pilkadaJatimApi.postSignUp(mKTP, mName, mUsername, mPass, mGender, mPlace, mBirthDate,
                mDistrict, mVillage, mAddress, mEmail, mPhone, mRt, mJob, mFirstWork, mLastWork, "1").enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {

                Log.d(TAG, "result: login email biasa" + response);
                // Retrofit gives a null body for non-2xx replies. In that case no message is shown
                // and only the progress view is hidden.
                if (response.body() != null) {

                    if (response.body().getStatus()) {
                        getInfoAdmin();
                    } else {
                        String message = response.body().getMessage();
                        if (message != null && !message.isEmpty()) {
                            Toast.makeText(SignUpActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // A message mentioning "email" also marks the email field, so the user
                            // sees which input the server refused.
                            if (message.contains("email")) {
                                edSignInEmail.setError(getString(R.string.email_status));
                            }
                        } else {
                            Toast.makeText(SignUpActivity.this.getApplicationContext(), "Terjadi kesalahan ketika registrasi, silahkan hubungi admin", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Runs on every response, including success, so the progress view hides while the
                // getInfoAdmin request is still pending.
                showProgress(false);
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {

                // The progress view is hidden first. The toasts follow the same IOException rule
                // as getInfoAdmin, and other failures are only logged.
                showProgress(false);

                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                Log.d(TAG, "gagal request signup " + t.getMessage());
            }
        });
    }

    /**
     * Posts the email for a password reset. Success shows a toast and finishes the activity; a
     * false status shows the server's message.
     */
    private void resetPassVolley(final String emailReset) {
        showProgress(true);
        pilkadaJatimApi.postResetPassword(emailReset).enqueue(new Callback<ChangePass2>() {
            @Override
            public void onResponse(Call<ChangePass2> call, Response<ChangePass2> response) {

                Log.d(TAG, "resultnya masuk reset password" + response);

                // A null body is reported as an unregistered email, the same text used below for
                // failures that are not IOExceptions.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Maaf Email Anda Belum terdaftar", Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.reset_pass_text_success), Toast.LENGTH_LONG).show();
                    SignUpActivity.this.finish();
                } else if (!response.body().getStatus()) {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                showProgress(false);
            }

            @Override
            public void onFailure(Call<ChangePass2> call, Throwable t) {

                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Maaf Email Anda Belum terdaftar", Toast.LENGTH_SHORT).show();
                }
                t.printStackTrace();
                Log.d(TAG, "onFailure reset pass " + t.getMessage());
                // Every failure path hides the progress view, which brings the reset form back.
                showProgress(false);
            }
        });

    }


    /**
     * Search results from the location dialog are ignored here.
     */
    @Override
    public void onAreaSearch(List<String> area) {

    }

    /**
     * listLocation is one dialog row, [location_id, area_name]: index 1 is shown and toasted, and
     * index 0 is stored in districtID.
     */
    @Override
    public void onDistrictSelected(List<String> listLocation) {
        Log.d(TAG, "error : "+listLocation.get(1).toString());
        Toast.makeText(this, listLocation.get(1), Toast.LENGTH_SHORT).show();
        tvSignInDistricts.setText(listLocation.get(1));
        if (locationDialog != null) { locationDialog.dismiss(); }
        districtID = listLocation.get(0);
        // The village text is reset to its prompt so a village from the previously chosen district
        // is not left on screen.
        tvSignInVillages.setText(getApplicationContext().getResources().getString(R.string.prompt_villages));
    }

    @Override
    public void onVillageSelected(List<String> listLocation) {
        Toast.makeText(this, listLocation.get(1), Toast.LENGTH_SHORT).show();
        Log.d(TAG, "error : "+listLocation.get(1).toString());
        tvSignInVillages.setText(listLocation.get(1));
        if (locationDialog != null) { locationDialog.dismiss(); }
        villageID = listLocation.get(0);
        // The same reset one level down: a new village clears the shown RT.
        tvSignInRT.setText(getApplicationContext().getResources().getString(R.string.prompt_rt));

    }

    @Override
    public void onRtSelected(List<String> listLocation) {
        Log.d(TAG, "error : "+listLocation.get(1).toString());
        Toast.makeText(this, listLocation.get(1), Toast.LENGTH_SHORT).show();
        tvSignInRT.setText(listLocation.get(1));
        if (locationDialog != null) { locationDialog.dismiss(); }
        // RT is the lowest level, so nothing below it needs resetting.
        rtID = listLocation.get(0);
    }

    /**
     * Writes "day - month - year", using the spacing that dateFormat strips, into the field chosen
     * by currentTypeDialog; any other type value fills no field.
     */
    @Override
    public void onDateSelected(String day, String month, String year) {
        this.startDay = day;
        this.startMonth = month;
        this.startYear = year;

        if (currentTypeDialog == DATE_BIRTH_TYPE) {
            tvSignInDate.setText(day + " - " + month + " - " + year);
        } else if (currentTypeDialog == FIRST_WORK_TYPE) {
            firstWork.setText(day + " - " + month + " - " + year);
        } else if (currentTypeDialog == LAST_WORK_TYPE) {
            lastWork.setText(day + " - " + month + " - " + year);
        }
    }

    /**
     * The FormSubmitListener callbacks do nothing in this activity.
     */
    @Override
    public void onFormSubmit(FormData formData) {

    }

    @Override
    public void onFormCancel(FormData formData) {

    }

    @Override
    public void onFormError() {

    }
}
