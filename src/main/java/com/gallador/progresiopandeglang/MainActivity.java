package com.gallador.progresiopandeglang;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelLogout.Logout;
import com.gallador.api.retrofit.model.modelLogin.modelProfile.Profile;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.util.Session;
import com.gallador.progresiopandeglang.menuaddactivity.AddActivity;
import com.gallador.progresiopandeglang.services.LocationRecorderService;
import com.gallador.progresiopandeglang.menuabout.AboutFragment;
import com.gallador.progresiopandeglang.menudataku.DataKuFragment;
import com.gallador.progresiopandeglang.menuinbox.BroadcastMessagesFragmentNew;
import com.gallador.progresiopandeglang.menulistactivity.AlbumsFragment;
import com.gallador.progresiopandeglang.menumaps.MapsFragment;
import com.gallador.progresiopandeglang.menunotif.NotificationFragment;
import com.gallador.progresiopandeglang.menuprofile.editprofile.EditProfileActivity;
import com.gallador.progresiopandeglang.util.Licensor;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: a navigation drawer whose entries (menu activity_main_drawer, in the order
 * NotificationControl's EXTRA_DRAWER_ITEM counts) open the app's parts. A part joins the menu with
 * one case in screenOf; entries without one stay hidden. Log-out tells the server, clears the
 * session and goes back to the start, which shows the log-in.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /** Index of the drawer entry to open (NotificationControl: 3 notifications, 4 inbox). */
    public static final String EXTRA_DRAWER_ITEM = "com.gallador.progresiopangkalpinang.EXTRA_DRAWER_ITEM";
    private static final int REQUEST_PERMISSIONS = 1;
    /** What the manifest declares that the user must grant: location (map, location recorder), camera and pictures (add). */
    private static final String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES};

    /** The logged-in user's name, read by the parts. */
    public static String sUsername;

    private DrawerLayout mDrawer;
    private NavigationView mNavigation;
    private PilkadaJatimApi pilkadaJatimApi;
    private SQLiteDatabase db;
    /** The user's profile from the server, once loaded. */
    Profile mProfile;

    /**
     * What a drawer entry opens: a Fragment shown in the content, or an Intent started. A part
     * joins here with one case, e.g. {@code case R.id.nav_about: return new AboutFragment();}.
     */
    private Object screenOf(int itemId) {
        switch (itemId) {
            case R.id.nav_add:
                // "ins_key" 2 marks a new report from the main screen; a GPS fix goes along as its start.
                Intent add = new Intent(this, AddActivity.class).putExtra("ins_key", "2");
                Location fix = LocationRecorderService.sLastLocation;
                return fix == null ? add : add.putExtra("prov", fix.getProvider()).putExtra("lat", fix.getLatitude()).putExtra("lng", fix.getLongitude());
            case R.id.nav_list: return AlbumsFragment.newInstance((sent, saved) -> { }, false, AlbumsFragment.TERKIRIM);
            case R.id.nav_map: return new MapsFragment();
            case R.id.nav_dataku: return DataKuFragment.newInstance(null);
            case R.id.nav_notification: return new NotificationFragment();
            case R.id.nav_inbox: return BroadcastMessagesFragmentNew.instance(this);
            case R.id.nav_about: return AboutFragment.instance(this);
            case R.id.nav_survey: return new Intent(this, com.gallador.progresiopandeglang.menusurvey.SurveyActivity.class).putExtra("username", sUsername);
            case R.id.nav_profile: return profileIntent();
            case R.id.nav_real_count: return new Intent(this, com.gallador.progresiopandeglang.menurealcount.MainRealCountActivity.class);
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
        sUsername = new SessionContract().getUserame(db);
        pilkadaJatimApi = ApiUtils.getAPIService(this);

        mDrawer = findViewById(R.id.drawer_layout);
        mNavigation = findViewById(R.id.nav_view);
        mNavigation.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        Menu menu = mNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(item.getItemId() == R.id.nav_logout || screenOf(item.getItemId()) != null);
        }
        showUser();
        loadProfile();

        if (savedInstanceState == null) {
            List<String> missing = new ArrayList<>();
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
            }
            if (!missing.isEmpty()) Licensor.checkPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
            int index = getIntent().getIntExtra(EXTRA_DRAWER_ITEM, 0);
            if (index < menu.size() && screenOf(menu.getItem(index).getItemId()) != null) {
                onNavigationItemSelected(menu.getItem(index));
            }
        }
    }

    /** Location granted now: the location recorder starts as the start (SplashActivity) starts it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int location = Arrays.asList(permissions).indexOf(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (requestCode == REQUEST_PERMISSIONS && location >= 0 && grantResults[location] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, LocationRecorderService.class);
            intent.putExtra(LocationRecorderService.ActionRecordExtra.STATUS.NAME, LocationRecorderService.ActionRecordStatus.LOGIN.STATUS);
            startService(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadProfile(); // the profile editor may have changed it
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mDrawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawer.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_logout) {
            logout();
            return true;
        }
        Object screen = screenOf(item.getItemId());
        if (screen instanceof Fragment) {
            findViewById(R.id.tv_main_welcome).setVisibility(android.view.View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, (Fragment) screen).commit();
            setTitle(item.getTitle());
            return true;
        } else if (screen instanceof Intent) {
            startActivity((Intent) screen);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else if (!(shown instanceof AlbumsFragment && ((AlbumsFragment) shown).onBackPressed())) {
            super.onBackPressed();
        }
    }

    private void showUser() {
        String name = getFirstName(this);
        ((TextView) mNavigation.getHeaderView(0).findViewById(R.id.nav_header_name)).setText(name.isEmpty() ? sUsername : name);
        ((TextView) mNavigation.getHeaderView(0).findViewById(R.id.nav_header_username)).setText(sUsername);
        ((TextView) findViewById(R.id.tv_main_welcome)).setText(getString(R.string.main_welcome, name.isEmpty() ? sUsername : name));
    }

    /** Loads the user's profile and keeps the first name and photo in the session. */
    private void loadProfile() {
        pilkadaJatimApi.getProfile(sUsername).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.body() != null && !isFinishing()) {
                    mProfile = response.body();
                    new SessionContract().update(db, sUsername, null, mProfile.getFirstName(), mProfile.getPhotoProfile(),
                            null, null, null, null, null, null, null);
                    showUser();
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Log.w(TAG, "profile: " + t.getMessage());
            }
        });
    }

    /** The profile editor with the loaded profile and the session's log-in type, role and user type. */
    private Intent profileIntent() {
        SessionContract session = new SessionContract();
        Intent intent = new Intent(this, EditProfileActivity.class).putExtra("username", sUsername).putExtra("image_path", "")
                .putExtra("loginType", session.getLoginType(db)).putExtra("roleUser", session.getRoleUser(db)).putExtra("userType", session.getTypeUser(db));
        Profile p = mProfile;
        Object[] extras = p == null ? new Object[0] : new Object[]{"nik", p.getNik(), "first_name", p.getFirstName(), "last_name", p.getLastName(),
                "email_address", p.getEmail(), "handphone", p.getMobilePhone(), "birthdate", p.getBirthDate(), "birth_place", p.getBirthPlace(),
                "gender", p.getGender(), "position", p.getJob(), "home_address", p.getAddress(), "home_phone", p.getHomePhone(),
                "office_address", p.getCompanyAddress(), "office_number", p.getOfficePhone(), "nrp", p.getNrp(), "kecamatan", p.getKecamatan(),
                "kelurahan", p.getDesa(), "rt", p.getRt(), "rw", p.getRw(), "jabatan_awal", p.getJabatan_awal(),
                "jabatan_akhir", p.getJabatan_akhir(), "image_path", p.getPhotoProfile()};
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] != null) intent.putExtra((String) extras[i], extras[i + 1].toString());
        }
        return intent;
    }

    /** The logged-in user's first name from the session, or "" before the profile is known. */
    public static String getFirstName(Context context) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts()).getReadableDatabase();
        Cursor cursor = db.query(SessionContract.Session.TABLE_NAME, new String[]{SessionContract.Session.COLUMN_NAME_FIRSTNAME},
                null, null, null, null, null);
        try {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /** Tells the server, clears the session and goes back to the start (log-in). */
    @SuppressLint("HardwareIds")
    private void logout() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        pilkadaJatimApi.postLogout(sUsername, deviceId).enqueue(new Callback<Logout>() {
            @Override
            public void onResponse(Call<Logout> call, Response<Logout> response) {
                Log.d(TAG, "logout: " + response.code());
            }

            @Override
            public void onFailure(Call<Logout> call, Throwable t) {
                Log.w(TAG, "logout: " + t.getMessage());
            }
        });
        new SessionContract().deleteAll(db);
        Session.close(this, null, Session.CloseType.Account);
        sUsername = null;
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
