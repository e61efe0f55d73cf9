/*
 * Runs a login screen that signs a user in with a username and password, with Facebook or Google,
 * or with data handed over in a Bundle, and reports the result to its host activity. Successful
 * paths end the same way: reply values such as hash, role and hirarki are written into this
 * fragment's fields and copied as extras into the host activity's launching intent (captured in
 * onCreate), a host Session is created, and the activity finishes with RESULT_OK. Social logins go
 * through loginMedSosVolley, whose "uncompleted-register" answer opens a district and village
 * dialog that calls back into saveEditDistrictAfterLogin. onCreate must run before any reply is
 * handled, because the handlers write into that intent, and newInstance(Bundle) fills the bundle
 * fields before onCreateView reads statusSocmed. A cover image meanwhile loops through fade, zoom
 * and slide animations driven by onAnimationEnd.
 */
package com.gallador.login.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.ErrorHandler;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.Login;
import com.gallador.api.retrofit.model.modelLogin.modelEditProfile.EditeProfile;
import com.gallador.api.retrofit.model.modelLogin.modelLoginSocmed.LoginSocmed;
import com.gallador.api.retrofit.model.modelLogin.modelSignUp.SignUp;
import com.gallador.api.volley.EditProfileRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.login.R;
import com.gallador.login.RefreshDialog;
import com.gallador.login.SignUpActivity;
import com.gallador.login.dialog.PickDistrictVillageDialog;
import com.gallador.login.util.PreferencesSettings;
import com.gallador.login.util.Session;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.net.ConnectException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The implemented interfaces route several things back into this one object: button clicks, Volley
 * JSON replies and errors, end events of the background animation, Google API connection failures,
 * the district and village choice, and the refresh dialog's answer. All of these share the fields
 * below.
 */
public class LoginWithHostFragment extends Fragment implements View.OnClickListener,
        Response.ErrorListener, Response.Listener<JSONObject>,
        Animation.AnimationListener, GoogleApiClient.OnConnectionFailedListener, PickDistrictVillageDialog.OnChooseDistrictVillageListener, RefreshDialog.RefreshListenerProg {

    /**
     * Overlay with the progress spinner; showProgress fades it in and out, and the reply handlers
     * hide it again.
     */
    private View mLoginStatusView;
    private TextView mLoginStatusMessageView;
    /**
     * views
     */
    private EditText mEditTextLoginUsername;
    private EditText mEditTextLoginPassword;
    /**
     * Fade-in animation for the cover image; this fragment is its listener, so its end hands
     * control to onAnimationEnd and starts the background loop.
     */
    Animation anim_2;

    // for show hide content in first display
    private TextView showLogin;
    /**
     * Login form that stays hidden behind showLoginContent until the showLogin text is tapped.
     */
    private ScrollView loginContent;
    private RelativeLayout showLoginContent;

    /**
     * Image that the background loop fades, zooms and slides.
     */
    private ImageView coverBackground;

    /**
     * Phase of the cover loop: 0 while a fade-in is running, 1 while a fade-out is running.
     */
    private int stateAnim = 0;
    /**
     * Picks the motion that runs after the next fade-in ends: 0 zooms in, 1 slides right, 2 slides
     * left, 3 zooms out. It advances by one after each fade-out and wraps from 3 back to 0.
     */
    int stateAnimSelect = 0;
    /**
     * Written by showProgress with the platform's short animation duration.
     */
    int shortAnimTime;

    private TextView btnSignUp;

    /**
     * Stock Facebook button that performs the real login; the floating button below only forwards
     * taps to it.
     */
    private LoginButton mLoginButton;
    private FloatingActionButton mLoginButtonCustom;
    /**
     * Receives Facebook's activity result, which onActivityResult forwards for every request code
     * other than RC_SIGN_IN.
     */
    private CallbackManager mCallbackManager;

    private SignInButton mGoogleLoginButton;
    private FloatingActionButton mGoogleLoginButtonCustom;

    /**
     * Request code sent with the Google sign-in intent and matched again in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Built in onCreate and auto-managed by the host activity; it supplies the Google sign-in
     * intent.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Receives raw JSON in onResponse, onErrorResponse and getCheckUser. Each of those calls sits
     * in a try block that discards any exception, so a failure here does not stop the handler code
     * that follows.
     */
    private EditProfileRequest mEditProfileRequest;
    /**
     * Social login data stored by loginMedSosVolley and sent again by saveEditDistrictAfterLogin
     * once the user has picked a district.
     */
    private String mFirstName = "";
    private String mEmail = "";
    /**
     * Forwarded as the "type_login" extra: "normal" after a username or bundle check login, or the
     * social type ("fb", "gplus" or the bundle's value) after a social login.
     */
    private String mTypeLogin = "";
    private String mGender;
    /**
     * Holds the typed username for a password login, but the social id after loginMedSosVolley.
     * The district save and mEditProfileListener send this value as "username".
     */
    private String mUsername;
    private String mPassword;
    /**
     * The server's user_mode, forwarded as the "type_user" extra.
     */
    private String mTypeUser = "";
    /**
     * Username returned by the social login reply; a granted social login forwards it as
     * "username" instead of mUsername.
     */
    private String realUsername;
    SharedPreferences.Editor editorTypeLogin;

    /**
     * Reply values shared between the server handlers and the result intent. Some handlers leave a
     * field unchanged when the reply lacks it, so a value can survive from an earlier attempt.
     */
    private String hash = "";
    private String role = "";
    private String can_delete_log = "";
    private String hirarki = "";
    private String usernameLogin = "";
    private String canReport = "";
    private String canView = "";
    private String cannotReportReason = "";
    private String struktur_tniad_id = "";

    /**
     * Eye button that toggles the password field between masked and plain text.
     */
    private ImageButton ibShowPassword;

    // if we login smartcity
    private String email = "";
    /**
     * Filled by getBundleDataLoginSmartCity. These fields keep their defaults unless the bundle
     * carries a usable socmed_type.
     */
    private String name = "";
    private String password = "";
    private String socmedType = "";
    private String socmedId = "";
    private String telp = "";
    private String address = "";
    private String profileSocmed = "";
    /**
     * True only when the bundle's socmed_type is "fb" or "gplus"; onCreateView then starts a
     * social login straight away.
     */
    private boolean statusSocmed = false;
    /**
     * Taken from the bundle and forwarded as the "idAspirasi" extra on most successful logins.
     */
    private String idAspirasi = "";
    /**
     * Retrofit service created in onCreateView. postLogin, loginMedSosVolley, signUpEmailVolley
     * and saveEditDistrictAfterLogin all rely on the view having been created first.
     */
    private PilkadaJatimApi pilkadaJatimApi;

    private static final String TAG = "LoginWithHostFragment";

    /**
     * Volley queue created in onCreate; onStop cancels its requests that carry the host login tag.
     */
    private RequestQueue mRequestQueue;
    private static final int REQUEST_CODE_RESET = 7378;

    /**
     * Handler for a profile-edit reply. On a "success" of "true" it finishes the login with
     * mUsername, which is the social id, as username. On a NetworkError it shows a toast.
     */
    private ResponseListener<JSONObject, VolleyError> mEditProfileListener = new ResponseListener<JSONObject, VolleyError>() {
        @Override
        public void processResponse(JSONObject response) {
            try {
                Log.d("after medsos", response.toString());

                // "success" is read as text and compared ignoring case, so "true" and "TRUE" both
                // pass and anything else does nothing. A missing key throws JSONException, which
                // the catch below only logs.
                if (response.getString("success").equalsIgnoreCase("true")) {
                    intent.putExtra("isLogin", true);
                    intent.putExtra("username", mUsername);
                    intent.putExtra("password", hash);
                    intent.putExtra("role", role);
                    intent.putExtra("hirarki", hirarki);
                    intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                    intent.putExtra("type_login", mTypeLogin); // get type of login
                    intent.putExtra("type_user", mTypeUser); // get type of user

                    // The session is created before the result is set and the activity finished,
                    // the same order as the other success paths.
                    Session.newInstance(getActivity(), Session.Type.host);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }

            } catch (JSONException e) {
                e.printStackTrace();

            }


        }

        @Override
        public void processErrorResponse(VolleyError error) {
            // Other VolleyError kinds are ignored.
            if (error instanceof NetworkError) {
                // Uses the Facebook SDK's application context, so the toast does not depend on the
                // fragment still being attached.
                Toast.makeText(FacebookSdk.getApplicationContext(), "No network connection found", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * The host activity's own launching intent, taken in onCreate. Extras are added onto it and it
     * is returned through setResult, so extras it was launched with stay in the result unless a
     * key is overwritten.
     */
    private Intent intent;

    public LoginWithHostFragment() {
        // Required empty public constructor
    }

    /**
     * Shows or hides mLoginStatusView; the flag also decides the view's final visibility after the
     * fade.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Kept in the shortAnimTime field as well as used for this fade.
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Made visible before the fade so a fade-in can be seen; when hiding, the view stays
            // visible until its alpha reaches 0.
            mLoginStatusView.setVisibility(View.VISIBLE);
            mLoginStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the visibility matches the flag: a hidden overlay becomes GONE,
                    // so it no longer takes up space or receives touches.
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
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LoginWithHostFragment.
     */
    public static LoginWithHostFragment newInstance() {
        // No arguments are set, so every bundle field keeps its default.
        LoginWithHostFragment fragment = new LoginWithHostFragment();
        return fragment;

    }

    /**
     * The bundle is not stored as fragment arguments. Its values live only in this instance's
     * fields, which onCreateView reads later.
     */
    public static LoginWithHostFragment newInstance(Bundle data) {
        LoginWithHostFragment fragment = new LoginWithHostFragment();
        Log.v("cekSound", "masukDongggDataBUndle ");

        fragment.getBundleDataLoginSmartCity(data);
        return fragment;
    }

    /**
     * Accepts the bundle only when socmed_type is present and is neither the text "null" nor
     * empty. "internal" calls getCheckUser with the email, or with telp when the email is missing.
     * "fb" or "gplus" only sets statusSocmed for onCreateView. Other types copy the fields and do
     * nothing more.
     */
    public void getBundleDataLoginSmartCity(Bundle data) {
        if (data != null) {
            // The text "null" is treated like a missing value.
            if (data.getString("socmed_type") != null && !data.getString("socmed_type").equals("null") && !data.getString("socmed_type").equals("")) {
                name = data.getString("name");
                password = data.getString("password");
                socmedType = data.getString("socmed_type");
                socmedId = data.getString("socmed_id");
                this.telp = data.getString("telp");
                this.email = data.getString("email");
                address = data.getString("address");
                profileSocmed = data.getString("url_profile_picture_socmed");
                idAspirasi = data.getString("id_aspirasi");

                if (socmedType.equals("internal")) {

                    if (email != null && !email.isEmpty() && !email.equals("null")) {
                        Log.d("cekkk", "dataEmaill " + email);
                        getCheckUser(email);

                    } else {
                        Log.d("else", "no telp " + this.telp);

                        if (this.telp != null && !this.telp.isEmpty() && !this.telp.equals("null")) {
                            Log.d("not empty", "no telp " + this.telp);
                            getCheckUser(telp);

                        }
                    }

                } else if (socmedType.equals("fb") || socmedType.equals("gplus")) {
                    // No request is made here; onCreateView starts the social login once the view
                    // and context exist.
                    statusSocmed = true;

                }

            }

        }


    }

    /**
     * Prepares a check of a user by email or phone number under the key "telpOrEmailUser". Its
     * response listener acts on the server's verdict, and its error listener passes failures to
     * ErrorHandler.
     */
    private void getCheckUser(String telpEmail) {
        HashMap<String, String> postParam = new HashMap<String, String>();
        Log.v("ceksound", "cobaaamanaTelp " + telpEmail);
        postParam.put("telpOrEmailUser", telpEmail);
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("asdasd", "result: get checkUser" + response);
                // Hides the spinner before parsing, so it disappears even when the JSON is
                // malformed.
                showProgress(false);
                try {
                    // This first parse only feeds mEditProfileRequest. Any exception, including a
                    // parse error, is discarded, and the second parse below runs anyway.
                    JSONObject jsonResult = new JSONObject(response);
                    Log.d("ceksound", "cobacekData " + jsonResult);
                    mEditProfileRequest.onResponse(jsonResult);

                } catch (Exception e) {

                }

                JSONObject jsonResult;
                try {
                    jsonResult = new JSONObject(response);
                    System.out.println("RESPONSE LOGIN smartcity " + response);
                    // These four keys are required: a missing one throws JSONException and
                    // abandons the verdict with only a log entry and no toast.
                    String resultStatus = jsonResult.getString("status");
                    String is_activate = jsonResult.getString("is_activate");
                    hash = jsonResult.getString("hash");
                    role = jsonResult.getString("role");
                    hirarki = "";
                    // Optional keys. The first missing one throws and skips the rest, which keep
                    // their earlier values; hirarki was just reset to "" so it does not carry
                    // over.
                    try {
                        hirarki = jsonResult.getString("hirarki_name");
                        struktur_tniad_id = jsonResult.getString("struktur_tniad");
                        can_delete_log = jsonResult.getString("can_delete_log");
                        mTypeUser = jsonResult.getString("user_mode");
                        usernameLogin = jsonResult.getString("username");
                        Log.d("cekLoginSmartCity", "Login user " + usernameLogin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("cekLoginSmartCity", "Login user " + usernameLogin);

                    // Only is_activate "1" logs in on this path, whereas postLogin and onResponse
                    // also accept "2".
                    if (resultStatus.equals("granted")) {
                        // Simpan session login (username & password)
                        if (is_activate.equals("1")) {
                            mTypeLogin = "normal";
                            intent.putExtra("isLogin", true);
                            intent.putExtra("username", usernameLogin);
                            intent.putExtra("password", hash);
                            intent.putExtra("role", role);
                            intent.putExtra("can_delete_log", can_delete_log);
                            intent.putExtra("hirarki", hirarki);
                            intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                            intent.putExtra("type_login", mTypeLogin); // get type of login
                            intent.putExtra("type_user", mTypeUser); // get type of user
                            intent.putExtra("idAspirasi", idAspirasi);
                            // The session is created before the result is set and the activity
                            // finished.
                            Session.newInstance(getActivity(), Session.Type.host);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    R.string.user_not_active,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (resultStatus.equals("granted-smartcity")) {
                        Log.d("cekkk", "manaBosss");
                        // On "granted-smartcity" it registers the user with the bundle's name,
                        // password and email. The email fills the tenth argument, datingWith, and
                        // every other argument is empty.
                        signUpEmailVolley("", name, "", password, "", "", "", "", "",
                                email, "", "", "", "", "", "", "");
                    } else if (resultStatus.equals("banned")) {
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.banned_account,
                                Toast.LENGTH_LONG).show();
                    } else if (resultStatus.equals("deleted")) {
                        Toast.makeText(getContext(),
                                R.string.deleted_account,
                                Toast.LENGTH_LONG).show();
                    } else if (resultStatus.equals("unactivated")) {
                        Toast.makeText(getContext(),
                                R.string.confirm_your_new_account,
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Any other status, including an unknown one, is reported as wrong
                        // credentials.
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.wrong_credential,
                                Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        // Passes the VolleyError to ErrorHandler with the Facebook SDK's application context; an
        // exception thrown there is only logged.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("asdasd", "errorCheckUser : " + error.toString());
                try {
                    ErrorHandler.checkError(error, FacebookSdk.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending Volley work with this tag is dropped when the screen stops. Retrofit calls keep
        // running, and their callbacks check getActivity() instead.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll("com.gallador.api.TAG_HOST_LOGIN_REQUEST");

        // Hides the overlay so it is not still showing when the fragment comes back.
        showProgress(false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Initialises the Facebook SDK with the application context. This happens before onCreate
        // uses AppEventsLogger and before the Facebook button is set up.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity. The reply handlers later add extras to this intent and
        // return it through setResult.
        intent = getActivity().getIntent();

        mRequestQueue = Volley.newRequestQueue(getActivity());

        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(getActivity().getApplication());
        editorTypeLogin = getContext().getSharedPreferences("LOGIN_TYPE", Context.MODE_PRIVATE).edit();

        // GOOGLE

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to the host activity and
        // reports connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.fragment_login_with_host, container, false);
        // Built on each view creation, so a refresh through onRefreshMenu creates a new service.
        pilkadaJatimApi = ApiUtils.getAPIService(getContext());
        Log.v("onCreateView", "masukkBosss");

        // Tapping this swaps the intro panel for the login form (see the listener below).
        showLogin = (TextView) view.findViewById(R.id.buttonShowLogin);

        loginContent = (ScrollView) view.findViewById(R.id.loginContent);
        loginContent.setVerticalScrollBarEnabled(false);
        loginContent.setHorizontalScrollBarEnabled(false);
        showLoginContent = (RelativeLayout) view.findViewById(R.id.contentShowLogin);

        showLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the intro content and show the login form
                showLoginContent.setVisibility(View.GONE);
                loginContent.setVisibility(View.VISIBLE);

            }
        });

        coverBackground = (ImageView) view.findViewById(R.id.coverBackground);
        // Loaded and wired to this fragment as listener; starting it is what begins the background
        // loop in onAnimationEnd.
        anim_2 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        anim_2.setAnimationListener(this);

        mEditTextLoginUsername = (EditText) view.findViewById(R.id.editTextLoginHostEmail);
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/RalewayThin.ttf");

        mEditTextLoginPassword = (EditText) view.findViewById(R.id.editTextLoginHostPassword);

        ibShowPassword = (ImageButton) view.findViewById(R.id.ibShowPassword);

        mLoginStatusView = view.findViewById(R.id.login_status);
        mLoginStatusMessageView = (TextView) view.findViewById(R.id.login_status_message);


        btnSignUp = (TextView) view.findViewById(R.id.btn_register);

        view.findViewById(R.id.buttonLoginHost).setOnClickListener(this);
        view.findViewById(R.id.forgotPass).setOnClickListener(this);

        ibShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the shared PasswordTransformationMethod instance; setting the
                // method to null shows the text in plain.
                if (mEditTextLoginPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    mEditTextLoginPassword.setTransformationMethod(null);
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    mEditTextLoginPassword.setSelection(mEditTextLoginPassword.getText().length());
                    // The button is activated while the password is shown in plain text.
                    ibShowPassword.setActivated(true);
                } else {
                    mEditTextLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextLoginPassword.setSelection(mEditTextLoginPassword.getText().length());
                    ibShowPassword.setActivated(false);
                }
            }
        });


        // The register text and the forgot-password link both open SignUpActivity, each with a
        // different "type" extra; see onClick.
        btnSignUp.setOnClickListener(this);

        // initialize facebook button
        setFacebookFlatButton(view);
        // initialize google button
        setGoogleFlatButton(view);
        Log.v("cekkk", "statusSocmedBos " + statusSocmed);
        // Set by getBundleDataLoginSmartCity for "fb" or "gplus". The login starts here because
        // loginMedSosVolley needs getContext() and the Retrofit service, both available only once
        // the view exists.
        if (statusSocmed) {
            // Rejects an empty email or one made of a single space; a value such as two spaces
            // passes this test.
            if(!email.equals("") && !email.equals(" ")){

                loginMedSosVolley(socmedId, name, email, "", profileSocmed, socmedType);

            }else {
                Toast.makeText(getContext(), "maaf email anda kosong", Toast.LENGTH_LONG).show();
            }
            Log.d("cekkLogin", "masukViaSocmedSmartCity " + socmedType + "idsocmed " + socmedId + " name " +name + " email " +email + " urlImage "+profileSocmed);
        }


        return view;
    }

    @SuppressLint("HardwareIds")
    private String getDeviceID(Context context) {
        // ANDROID_ID from the secure settings; it is sent as device_id with each server login.
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Sends the username, password and the GMT offset from onClick; the API call takes the
     * timezone before the password and adds the device id. The reply fills the shared fields. A
     * "granted" status with is_activate "1" or "2" finishes the activity with RESULT_OK, and every
     * other outcome shows a toast.
     */
    public void postLogin(String username, String password, String timezone) {

        Log.d("masukk", "masukk loginnnn");
        String device_id = getDeviceID(FacebookSdk.getApplicationContext());
        Call<Login> call = pilkadaJatimApi.postLogin(username, timezone, password, device_id);

        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, retrofit2.Response<Login> response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                // Retrofit gives a null body for a reply outside the 2xx range; that case is
                // reported as a time-out.
                if (response.body() == null) {
                    showProgress(false);
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d("cekkk", "isiDatamaan " + response.body().getStatus().toString());
                showProgress(false);
                try {
                    Log.d("cekkk", "kasihhhdahhh");
                    System.out.println("RESPONSE LOGIN " + response.body().getStatus());
                    // Status and activation are read with no null check. A null here throws, the
                    // outer catch only logs it, and the user sees no toast after the spinner has
                    // been hidden.
                    String resultStatus = response.body().getStatus().toString();
                    String is_activate = response.body().getIsActivate().toString();
                    if (response.body().getRole() != null) {
                        role = response.body().getRole().toString();
                    }
                    if (response.body().getHash() != null) {
                        hash = response.body().getHash().toString();
                    }
                    // hirarki restarts at "", while the other optional fields keep their earlier
                    // values when the reply lacks them.
                    hirarki = "";
                    try {
                        if (response.body().getHirarkiName() != null) {
                            hirarki = response.body().getHirarkiName();
                        }
                        if (response.body().getStrukturTniad() != null) {
                            struktur_tniad_id = response.body().getStrukturTniad().toString();
                        }
                        if (response.body().getCanDeleteLog() != null) {
                            can_delete_log = response.body().getCanDeleteLog().toString();
                        }
                        if (response.body().getUserMode() != null) {
                            mTypeUser = response.body().getUserMode();
                        }
                        if (response.body().getUsername() != null) {
                            usernameLogin = response.body().getUsername();
                        }
                        if (response.body().getCanReport() != null) {
                            canReport = String.valueOf(response.body().getCanReport());
                        }if (response.body().getCannotReportReason() != null) {
                            cannotReportReason = response.body().getCannotReportReason();
                        }if (response.body().getCanView() != null) {
                            canView = String.valueOf(response.body().getCanView());
                        }

                        // Saves the returned username under "usernameee" in "SAVE_USER_NAME". An
                        // exception here is caught together with the optional fields, after those
                        // already read.
                        SharedPreferences.Editor editorSaveUserName = getContext().getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE).edit();
                        editorSaveUserName.putString("usernameee", usernameLogin);
                        editorSaveUserName.apply();
                        Log.d("cekLoginBewara", "Login user " + usernameLogin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (resultStatus.equals("granted")) {
                        // Simpan session login (username & password)
                        Log.d(TAG, " onResponse login " + is_activate);
                        // "1" and "2" both log in. "2" also shows the not-active toast after
                        // finish, using the application context so the toast outlives the
                        // activity.
                        if (is_activate.equals("1") || is_activate.equals("2")) {
                            // Stores the activation value in "save_data_pref_login" before the
                            // result is returned.
                            SharedPreferences.Editor editorPrefLogin = getContext().getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE).edit();
                            editorPrefLogin.putString("statusActive", is_activate);
                            editorPrefLogin.apply();
                            mTypeLogin = "normal";
                            intent.putExtra("isLogin", true);
                            intent.putExtra("username", usernameLogin);
                            intent.putExtra("password", hash);
                            intent.putExtra("canReport", canReport);
                            intent.putExtra("cannotReportReason", cannotReportReason);
                            intent.putExtra("canView", canView);
                            intent.putExtra("role", role);
                            intent.putExtra("can_delete_log", can_delete_log);
                            intent.putExtra("hirarki", hirarki);
                            intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                            intent.putExtra("type_login", mTypeLogin); // get type of login
                            intent.putExtra("type_user", mTypeUser); // get type of user
                            intent.putExtra("idAspirasi", idAspirasi);
                            // The session is created before the result is set and the activity
                            // finished.
                            Session.newInstance(getActivity(), Session.Type.host);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                            if (is_activate.equals("2")) {
                                Toast.makeText(getActivity().getApplicationContext(),
                                        R.string.user_not_active,
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    R.string.user_not_active,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (resultStatus.equals("banned")) {
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.banned_account,
                                Toast.LENGTH_LONG).show();
                    } else if (resultStatus.equals("deleted")) {
Toast.makeText(getContext(),
                                R.string.deleted_account,
                                Toast.LENGTH_LONG).show();
                    } else if (resultStatus.equals("unactivated")) {
                        Toast.makeText(getContext(),
                                R.string.confirm_your_new_account,
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.wrong_credential,
                                Toast.LENGTH_LONG).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // ConnectException is a kind of IOException, so the first two branches show the
                // same time-out toast. Any other throwable gets a retry message and is logged as
                // an error.
                if (getActivity() == null) return; // the screen was left before the answer came
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "Gagal login. Coba lagi?", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "onErrorResponse", t);
                }
                showProgress(false);
                Log.d(TAG, "gagal login " + t.getMessage());
            }
        });
    }

    /**
     * Hides Facebook's own button behind a floating button and routes its result through
     * mCallbackManager.
     */
    private void setFacebookFlatButton(View view) {

        mLoginButton = (LoginButton) view.findViewById(R.id.fb_login_button);
        mLoginButtonCustom = (FloatingActionButton) view.findViewById(R.id.fb_login_button_custom);
        mLoginButtonCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the Facebook button, so its login flow and the callback
                // registered below are used.
                mLoginButton.performClick();
            }
        });


        // Asks for public_profile and email. The email can still be missing from the Graph reply,
        // which the callback checks.
        mLoginButton.setReadPermissions(Arrays.asList("public_profile", "email"));

        // Makes the login start from this fragment, so the result arrives in this fragment's
        // onActivityResult, which passes it to mCallbackManager.
        mLoginButton.setFragment(this);

        // Callback registration
        mCallbackManager = CallbackManager.Factory.create();

        // On success the token drives a Graph request before any server call. Cancel is ignored
        // and errors are only logged.
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                Log.d(TAG, "onSuccess: accesstoken received");

                // A Graph "me" request fetches the profile fields named below; its reply starts
                // the server login.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.d(TAG, "onCompleted: FACEBOOK" + object.toString());
                                Profile facebookProfile = Profile.getCurrentProfile();

                                try {

                                    String email = "";

                                    // A missing email makes get throw. The inner catch keeps email
                                    // as "", so the check below refuses it with a toast instead of
                                    // failing.
                                    try {
                                        email = object.get("email").toString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // id and name are required; if either is missing, the outer
                                    // catch logs the JSONException and no login starts.
                                    final String id = object.get("id").toString();
                                    String name = object.get("name").toString();
                                    // Profile picture address built from the Facebook id; it is
                                    // sent to the server as the social picture.
                                    String urlImage = "https://graph.facebook.com/" + id + "/picture?type=large";
                                    if(!email.equals("") && !email.equals(" ")){

                                        loginMedSosVolley(id, name, email, "", urlImage, "fb");

                                    }else {
                                        Toast.makeText(getContext(), "maaf email anda kosong", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Logs out of Facebook after each Graph reply, whatever the
                                    // outcome, so the Facebook session is not kept. The server
                                    // login continues on its own.
                                    LoginManager.getInstance().logOut();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // gender is requested, but loginMedSosVolley receives an empty gender.
                parameters.putString("fields", "id,name,email,gender");
                request.setParameters(parameters);
                request.executeAsync();


            }

            @Override
            public void onCancel() {
                // App code
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e(TAG, "onError: ", exception);
                Log.d("cekkk", "masuk dong pliss " + exception);
            }
        });


    }

    /**
     * Only the floating Google button gets a listener; it launches the sign-in flow through the
     * client built in onCreate.
     */
    private void setGoogleFlatButton(View view) {
        mGoogleLoginButton = (SignInButton) view.findViewById(R.id.google_login_button);

        mGoogleLoginButtonCustom = (FloatingActionButton) view.findViewById(R.id.google_login_button_custom);


        mGoogleLoginButtonCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back to onActivityResult under RC_SIGN_IN.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

    }

    /**
     * Logs a user in with social data from Facebook, Google or the bundle. It stores that data in
     * fields for the district step, saves the social id and email to preferences, shows the
     * spinner, and posts to the server with the device id. The reply's status picks the branch:
     * granted logs in, "uncompleted-register" opens the district dialog, and the others show
     * toasts.
     */
    private void loginMedSosVolley(final String social_id, final String social_name, final String social_email, final String social_gender, final String picture, final String typeLogin) {
        Log.v("LoginMedsosVolley", "masukkBosssLoginMedsos");
        this.mUsername = social_id;
        this.mFirstName = social_name;
        this.mEmail = social_email;
        this.mGender = social_gender;
        this.mTypeLogin = typeLogin;

        Log.d("cobazzzzz", "username " + mUsername + " firstanme " + mFirstName + " email : " + mEmail + " gender " + mGender + " tipelogin " + mTypeLogin);
        // Saves the social id, not a server username, under "usernameee".
        SharedPreferences.Editor editorSaveUserNameBias = getContext().getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE).edit();
        editorSaveUserNameBias.putString("usernameee", mUsername);
        editorSaveUserNameBias.apply();
        PreferencesSettings.setSaveEMailUser(getContext(), social_email);
        System.out.println("PHOTO PROFILE GPLUS " + picture);
        // The spinner is shown here; both callbacks hide it again once the fragment is still
        // attached.
        showProgress(true);

        String device_id = getDeviceID(FacebookSdk.getApplicationContext());

        // The argument order is id, login type, name, picture, email, device id.
        Call<LoginSocmed> call = pilkadaJatimApi.postLoginSocmed(social_id, typeLogin, social_name, picture, social_email, device_id);

        call.enqueue(new Callback<LoginSocmed>() {
            @Override
            public void onResponse(Call<LoginSocmed> call, retrofit2.Response<LoginSocmed> response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                if (response.body() == null) {
                    showProgress(false);
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d(TAG, "isi data response login" + response.body().getStatus());
                // getStatus is read without a null check in each branch.
                if (response.body().getStatus().toString().equals("granted")) {//1. granted
                    String isActive = response.body().getIsActivate().toString();
                    Log.d(TAG, " onResponse login socmed " + isActive);
                    // "2" also logs in and then warns the user, as in postLogin.
                    if (isActive.equals("1") || isActive.equals("2")) {
                        /** simpan is active lebih dari 1 kirim intent ke mainActivity */
                        SharedPreferences.Editor editorPrefLogin = getContext().getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE).edit();
                        editorPrefLogin.putString("statusActive", isActive);
                        editorPrefLogin.apply();

                        // Reads back the value just applied. apply updates the in-memory
                        // preferences at once, so this read sees isActive.
                        SharedPreferences cekPrefLogin = getContext().getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE);
                        String aktifStatus = cekPrefLogin.getString("statusActive", null);
                        Log.d("cekSounddddd", "masukkkkBosqueeeeeeeessss " + aktifStatus);

                        // String.valueOf turns a missing value into the text "null", so these
                        // three fields are never Java null.
                        hash = String.valueOf(response.body().getHash());
                        role = String.valueOf(response.body().getRole());
                        realUsername = String.valueOf(response.body().getRealUsername());
                        hirarki = "";
                        struktur_tniad_id = "";

                        // Values are read in order, and the first null getter throws and stops the
                        // rest. For example, a null user mode leaves mTypeUser, canReport,
                        // cannotReportReason and canView at their earlier values, while
                        // struktur_tniad_id and hirarki are already set.
                        try {
                            struktur_tniad_id = response.body().getStrukturTniad().toString();
                            hirarki = response.body().getHirarkiName().toString();
                            mTypeUser = response.body().getUserMode().toString();
                            canReport = String.valueOf(response.body().getCanReport());
                            cannotReportReason = String.valueOf(response.body().getCannotReportReason());
                            canView = String.valueOf(response.body().getCanView());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        intent.putExtra("isLogin", true);
                        Log.v("cekkk", "isidataRealUsername " + realUsername);
                        // The server's real username goes out here, not the social id held in
                        // mUsername.
                        intent.putExtra("username", realUsername);
                        intent.putExtra("password", hash);
                        intent.putExtra("is_Active", isActive);
                        intent.putExtra("role", role);
                        intent.putExtra("hirarki", hirarki);
                        intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                        intent.putExtra("type_login", mTypeLogin); // get type of login
                        intent.putExtra("type_user", mTypeUser); // get type of user
                        intent.putExtra("idAspirasi", idAspirasi);
                        intent.putExtra("canReport", canReport);
                        intent.putExtra("cannotReportReason", cannotReportReason);
                        intent.putExtra("canView", canView);

                        // create session login
                        Session.newInstance(getActivity(), Session.Type.host);

                        // send intent data to main activity
                        getActivity().setResult(Activity.RESULT_OK, intent); // for main activity to close login act
                        // The activity finishes before the spinner is hidden at the end of this
                        // callback.
                        getActivity().finish();
                        Log.d(TAG, "Cek masuk login socmed bos ");
                        if (isActive.equals("2")) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    R.string.user_not_active,
                                    Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Log.d("coba", "userNotActiveBos");
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.user_not_active,
                                Toast.LENGTH_LONG).show();
                    }
                } else if (response.body().getStatus().toString().equals("uncompleted-register")) { // uncompleted register
                    Log.d("coba", "uncomplete-register");

                    // hash and role are kept in fields so saveEditDistrictAfterLogin can return
                    // them once the user picks a district.
                    hash = response.body().getHash().toString();
                    role = response.body().getRole().toString();
                    hirarki = "";
                    struktur_tniad_id = "";

                    try {
                        struktur_tniad_id = response.body().getStrukturTniad().toString();
                        hirarki = response.body().getHirarkiName().toString();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The dialog reports the pick through onChooseDistrictVillage on this
                    // fragment.
                    PickDistrictVillageDialog districtVillageDialog = new PickDistrictVillageDialog(getActivity(), LoginWithHostFragment.this);
                    // A transparent window background, so only the dialog's own layout is visible.
                    districtVillageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back presses and taps outside do not close the dialog, so picking a district
                    // is the only way on from it.
                    districtVillageDialog.setCancelable(false);
                    districtVillageDialog.show();

                } else if (response.body().getStatus().toString().equals("banned")) {//2. banned
                    Toast.makeText(getContext(), R.string.banned_account,
                            Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus().toString().equals("deleted")) {//3. deleted
                    Toast.makeText(getContext(), R.string.deleted_account,
                            Toast.LENGTH_LONG).show();
                }else if (response.body().getStatus().toString().equals("no_email")) {// 4. no email
                   Toast.makeText(getContext(), "maaf email anda kosong",
                           Toast.LENGTH_LONG).show();
                }  else {// 5. wrong credential
                    Toast.makeText(getActivity().getApplicationContext(),
                            R.string.wrong_credential,
                            Toast.LENGTH_LONG).show();

                }

                // Hidden after any reply that has a body; on the granted path finish has already
                // been called by then.
                showProgress(false);
            }

            @Override
            public void onFailure(Call<LoginSocmed> call, Throwable t) {
                if (getActivity() == null) return; // the screen was left before the answer came
                Log.e(TAG, "status request Login socmed " + t.getMessage(), t);
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext().getApplicationContext(), "Gagal login. Coba lagi?", Toast.LENGTH_LONG).show();
                }
                showProgress(false);
            }
        });


    }


    /**
     * Handles the login button, the register text and the forgot-password link; any other view
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonLoginHost) {
            showProgress(true);
            // Both inputs are trimmed, so leading and trailing spaces in the password are dropped
            // too.
            mUsername = mEditTextLoginUsername.getText().toString().trim();
            mPassword = mEditTextLoginPassword.getText().toString().trim();
            Log.d("cekkk", "user " + mUsername);
            // Saves the typed username as the user's email before the reply arrives.
            PreferencesSettings.setSaveEMailUser(getContext(), mEditTextLoginUsername.getText().toString().trim());

            TimeZone tz = TimeZone.getTimeZone("GMT");
            Calendar calendar = Calendar.getInstance(tz, Locale.getDefault());
            Date currentLocalTime = calendar.getTime();
            // SimpleDateFormat uses the default time zone unless told otherwise, so "Z" gives the
            // device's own offset whatever zone the Calendar has. For example, a device at UTC+7
            // yields "+0700".
            DateFormat date = new SimpleDateFormat("Z", Locale.getDefault());
            String timezone = date.format(currentLocalTime);

            // The spinner was shown first; postLogin's callbacks hide it again.
            postLogin(mUsername, mPassword, timezone);

        } else if (v.getId() == R.id.btn_register) {

            // Both links open the same activity; the "type" extra, "register" or "forgot", picks
            // its mode.
            Intent signUpIntent = new Intent(getContext(), SignUpActivity.class);
            signUpIntent.putExtra("type", "register");
            startActivity(signUpIntent);

        } else if (v.getId() == R.id.forgotPass) {

            Intent resetIntent = new Intent(getContext(), SignUpActivity.class);
            resetIntent.putExtra("type", "forgot");
            startActivity(resetIntent);

        }
    }

    // SIGN UP SECTION
    private void signUpEmailVolley(
            String username,
            String name,
            String tinggalDi,
            String password,
            String lahirDi,
            String birthday,
            String gender,
            String job,
            String pendidikan,
            String datingWith,
            String email,
            String address,
            String rtRw,
            String socmedId,
            String socmedTypeSignUp,
            String profilePictureSocmed,
            String pekerjaan) {

        // Posts a registration built from the arguments. On success, for an "internal" bundle, it
        // checks the user again by email, or by phone when there is no email, and a toast names
        // the email. A false status shows the server's message.
        showProgress(true);
        // The arguments are passed through in order except the last one, where the fixed value "1"
        // is sent.
        Call<SignUp> call = pilkadaJatimApi.postSignUp(username, name, tinggalDi, password, lahirDi, birthday, gender, job, pendidikan, datingWith, email, address, rtRw, socmedId, socmedTypeSignUp, profilePictureSocmed, "1");
        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, retrofit2.Response<SignUp> response) {
                if (getActivity() == null) return; // the screen was left before the answer came
                if (response.body() == null) {
                    showProgress(false);
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                    return;
                }
                // The status is read as a boolean here, unlike the text statuses of the login
                // replies.
                if (response.body().getStatus()) {
                    //sukses
                    if (socmedType.equals("internal")) {



                        // Same email-before-telp rule as getBundleDataLoginSmartCity, using the
                        // fields taken from the bundle.
                        if (email != null && !email.isEmpty() && !email.equals("null")) {
                            Log.d("cekkk", "dataEmaill " + email);
                            getCheckUser(email);
                            PreferencesSettings.setSaveEMailUser(getContext(), email);


                        } else {
                            Log.d("else", "no telp " + telp);

                            if (telp != null && !telp.isEmpty() && !telp.equals("null")) {
                                Log.d("not empty", "no telp " + telp);
                                getCheckUser(telp);


                            }
                        }
                    }
                    // Saves the email field and names it in the success toast, whatever socmedType
                    // is.
                    PreferencesSettings.setSaveEMailUser(getContext(), email);
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.signup_toast_success) + " " + email, Toast.LENGTH_LONG).show();
                } else {
                    if (!response.body().getStatus()) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                showProgress(false);
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                // Only connection and I/O failures get a toast; other throwables are just logged.
                if (getActivity() == null) return; // the screen was left before the answer came
                showProgress(false);
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                Log.d(TAG, "gagal request signup " + t.getMessage());
            }
        });
    }

    /**
     * Volley error path: it shows a toast, lets ErrorHandler inspect the error, hides the spinner,
     * then forwards the error to mEditProfileRequest. Each risky step has its own try, so one
     * failure does not skip the later steps.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        Log.e(TAG, "onErrorResponse", error);
        Toast.makeText(getActivity(), "Login Failed. Try again?", Toast.LENGTH_SHORT).show();

        try {
            ErrorHandler.checkError(error, FacebookSdk.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress(false);

        try {
            // Any exception here is discarded, so the error path ends quietly.
            mEditProfileRequest.onErrorResponse(error);
        } catch (Exception e) {

        }

    }


    /**
     * Volley reply for the host login. It follows the same status rules as postLogin but reads
     * JSON keys instead of a model object. Unlike postLogin, is_activate "2" logs in without the
     * warning toast.
     */
    @Override
    public void onResponse(JSONObject jsonResult) {
        // Hidden first, so a parse error still clears the spinner.
        showProgress(false);
        try {
            // Any exception from this forward is discarded, and the parsing below runs anyway.
            mEditProfileRequest.onResponse(jsonResult);
        } catch (Exception e) {

        }


        try {
            Log.d("cekkk", "kasihhhdahhh");
            System.out.println("RESPONSE LOGIN " + jsonResult);
            // status, is_activate, hash and role are required keys; a missing one abandons the
            // reply with only a log entry.
            String resultStatus = jsonResult.getString("status");
            String is_activate = jsonResult.getString("is_activate");
            hash = jsonResult.getString("hash");
            role = jsonResult.getString("role");
            hirarki = "";

            // Optional keys. The first missing one skips the rest and also skips the username
            // save.
            try {
                hirarki = jsonResult.getString("hirarki_name");
                struktur_tniad_id = jsonResult.getString("struktur_tniad");
                can_delete_log = jsonResult.getString("can_delete_log");
                mTypeUser = jsonResult.getString("user_mode");
                usernameLogin = jsonResult.getString("username");

                SharedPreferences.Editor editorSaveUserName = getContext().getSharedPreferences("SAVE_USER_NAME", Context.MODE_PRIVATE).edit();
                editorSaveUserName.putString("usernameee", usernameLogin);
                editorSaveUserName.apply();
                Log.d("cekLoginBewara", "Login user " + usernameLogin);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Statuses are checked in the same order and with the same toasts as in postLogin.
            if (resultStatus.equals("granted")) {
                // Simpan session login (username & password)
                if (is_activate.equals("1") || is_activate.equals("2")) {
                    SharedPreferences.Editor editorPrefLogin = getContext().getSharedPreferences("save_data_pref_login", Context.MODE_PRIVATE).edit();
                    editorPrefLogin.putString("statusActive", is_activate);
                    editorPrefLogin.apply();
                    mTypeLogin = "normal";
                    intent.putExtra("isLogin", true);
                    intent.putExtra("username", usernameLogin);
                    intent.putExtra("password", hash);
                    intent.putExtra("role", role);
                    intent.putExtra("can_delete_log", can_delete_log);
                    intent.putExtra("hirarki", hirarki);
                    intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                    intent.putExtra("type_login", mTypeLogin); // get type of login
                    intent.putExtra("type_user", mTypeUser); // get type of user
                    intent.putExtra("idAspirasi", idAspirasi);
                    Session.newInstance(getActivity(), Session.Type.host);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(),
                            R.string.user_not_active,
                            Toast.LENGTH_LONG).show();
                }
            } else if (resultStatus.equals("banned")) {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.banned_account,
                        Toast.LENGTH_LONG).show();
            } else if (resultStatus.equals("deleted")) {
                Toast.makeText(getContext(),
                        R.string.deleted_account,
                        Toast.LENGTH_LONG).show();
            } else if (resultStatus.equals("unactivated")) {
                Toast.makeText(getContext(),
                        R.string.confirm_your_new_account,
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.wrong_credential,
                        Toast.LENGTH_LONG).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the picked district and village codes, together with the stored social data, as a
     * profile edit. On a "success" of "true" it finishes the login with hash, role and hirarki
     * kept from the "uncompleted-register" reply. Any other reply leaves the user on this screen.
     */
    private void saveEditDistrictAfterLogin(String kodeKec, String kodeKel, String chosenRole, String chosenHirarki) {

        // mUsername here is the social id set by loginMedSosVolley.
        Call<EditeProfile> call = pilkadaJatimApi.postEditeProfile(mUsername, "", mFirstName, "", mEmail, "", "", "", "", kodeKec, kodeKel, "", mGender, "", "", "");

        call.enqueue(new Callback<EditeProfile>() {
            @Override
            public void onResponse(Call<EditeProfile> call, retrofit2.Response<EditeProfile> response) {
                // Unlike the other callbacks, this one does not touch the spinner.
                if (getActivity() == null) return; // the screen was left before the answer came
                if (response.body() == null) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d("after medsos", response.toString());

                // String.valueOf lets the check work whether success is a Boolean or a String.
                if (String.valueOf(response.body().getSuccess()).equalsIgnoreCase("true")) {
                    intent.putExtra("isLogin", true);
                    intent.putExtra("username", mUsername);
                    intent.putExtra("password", hash);
                    intent.putExtra("role", role);
                    intent.putExtra("hirarki", hirarki);
                    intent.putExtra("struktur_tniad_id", struktur_tniad_id);
                    intent.putExtra("type_login", mTypeLogin); // get type of login
                    intent.putExtra("type_user", mTypeUser); // get type of user

                    Session.newInstance(getActivity(), Session.Type.host);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                }
            }

            @Override
            public void onFailure(Call<EditeProfile> call, Throwable t) {
                if (getActivity() == null) return; // the screen was left before the answer came
                t.printStackTrace();
                if (t instanceof ConnectException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getContext().getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
                Log.d(TAG, "onFailure mana " + t.getMessage());
            }
        });
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Runs the cover image loop. When a fade-in ends, the motion chosen by stateAnimSelect starts
     * and a fade-out is queued; when a fade-out ends, a new fade-in is queued and the motion moves
     * on. The ended animation's listener is cleared first and the new one gets this listener, so
     * each cycle has one live callback.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Take any action after completing the animation

        animation.setAnimationListener(null);

        // check for fade in
        if (stateAnim == 0) {
            // check for zoom in
            if (stateAnimSelect == 0) {
                // Zoom in: scale goes from 1 to 1.5 on both axes over 2000 ms.
                coverBackground.setScaleX(1f);
                coverBackground.setScaleY(1f);

                // Both axes are animated together so the image keeps its proportions.
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                        coverBackground, "scaleX", 1.5f);
                scaleDownX.setDuration(2000);

                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(
                        coverBackground, "scaleY", 1.5f);
                scaleDownY.setDuration(2000);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

            } else if (stateAnimSelect == 3) {
                // Zoom out: scale jumps to 1.5 and returns to 1 over 2000 ms.
                coverBackground.setScaleX(1.5f);
                coverBackground.setScaleY(1.5f);
                // for zoom out
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                        coverBackground, "scaleX", 1f);
                scaleDownX.setDuration(2000);

                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(
                        coverBackground, "scaleY", 1f);
                scaleDownY.setDuration(2000);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

            } else if (stateAnimSelect == 1) {
                // Slide right: the scale stays at 1.5 and the image moves 75 px right of its
                // current x over 2000 ms.
                coverBackground.setScaleX(1.5f);
                coverBackground.setScaleY(1.5f);
                // slide to the right
                AnimatorSet moveAnim = new AnimatorSet();

                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                        coverBackground, "x", coverBackground.getX() + 75);
                scaleDownX.setDuration(2000);

                moveAnim.play(scaleDownX);
                moveAnim.start();
            } else if (stateAnimSelect == 2) {
                coverBackground.setScaleX(1.5f);
                coverBackground.setScaleY(1.5f);
                // slide back to the left
                AnimatorSet moveAnim = new AnimatorSet();

                // Slide left: moves 75 px back, so after steps 1 and 2 the image ends near its
                // earlier x.
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                        coverBackground, "x", coverBackground.getX() - 75);
                scaleDownX.setDuration(2000);

                moveAnim.play(scaleDownX);
                moveAnim.start();
            }

        }

        // Fade in / Fade out
        if (stateAnim == 0) {
            // change animation to fade out
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            // The fade-out waits 4000 ms, so the image stays fully visible while the 2000 ms
            // motion runs.
            animation.setStartOffset(4000);

            // Change animation state to step two
            stateAnim = 1;

        } else if (stateAnim == 1) {
            // change animation to fade in
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

            // Change animation state to step one
            stateAnim = 0;

            // The motion advances only after a fade-out, so one cycle is fade-in, motion, then
            // fade-out. Starting from 0 the order is zoom in, slide right, slide left, zoom out,
            // then zoom in again.
            if (stateAnimSelect == 0) {
                stateAnimSelect = 1;
            } else if (stateAnimSelect == 1) {
                stateAnimSelect = 2;
            } else if (stateAnimSelect == 2) {
                stateAnimSelect = 3;
            } else {
                stateAnimSelect = 0;

            }

        }

        System.out.println("ANIMATION STATE " + stateAnim);

        // The new animation gets this fragment as listener and starts on the same image, which
        // keeps the loop going.
        animation.setAnimationListener(this);
        coverBackground.startAnimation(animation);


    }

    /**
     * Google sign-in results arrive under RC_SIGN_IN. Every other request code goes to the
     * Facebook callback manager, which also receives Facebook's login result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("ADA RESULT " + requestCode + " " + resultCode);

        if (requestCode == RC_SIGN_IN) {
            // Builds the sign-in result from the returned intent; a failed or cancelled sign-in
            // goes to the logging branch below.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                System.out.println("HASIL GOOGLE SIGN " + acct.toString());
                System.out.println("HASIL GOOGLE SIGN " + acct.getId());
                System.out.println("HASIL GOOGLE SIGN " + acct.getDisplayName());
                System.out.println("HASIL GOOGLE SIGN " + acct.getEmail());
                // Saves the Google email before the server replies, as the password path does with
                // the typed username.
                PreferencesSettings.setSaveEMailUser(getContext(), acct.getEmail());
                String picture = "";

                // getPhotoUrl can be null for an account without a photo; the exception is caught
                // and picture stays "".
                try {
                    picture = acct.getPhotoUrl().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same email test as the Facebook path.
                if(!acct.getEmail().equals("") && !acct.getEmail().equals(" ")){


                    loginMedSosVolley(acct.getId(), acct.getDisplayName(), acct.getEmail(), "", picture, "gplus");

                }else {
                    Toast.makeText(getContext(), "maaf email anda kosong", Toast.LENGTH_LONG).show();
                }

            } else {
                // Signed out, show unauthenticated UI.
                Log.d(TAG, "onActivityResult: " + result.getStatus().toString());
            }
        }else {
            // Any request code other than RC_SIGN_IN ends up here, including Facebook's login
            // request.
            Log.d(TAG, "onActivityResult masuk sini ga broh " + requestCode + ", " + resultCode + ", " + data);
            // Callback Facebook
            mCallbackManager.onActivityResult(requestCode, resultCode, data);

        }


    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logged; the Google button still builds its sign-in intent from the client.
        Log.e(TAG, "onConnectionFailed: " + connectionResult.getErrorMessage());
    }

    /**
     * Callback from PickDistrictVillageDialog with the user's picks.
     */
    @Override
    public void onChooseDistrictVillage(String distric, String villages, String role, String hirarki) {

        // Passes the district and village codes on to the profile edit that completes the social
        // registration.
        saveEditDistrictAfterLogin(distric, villages, role, hirarki);
        System.out.println("DAPET HASIL DISTRICT VILLAGE FACEBIIJ " + distric + " " + villages);

    }

    /**
     * Shows a RefreshDialog that answers through onRefreshMenu.
     */
    private void showRefresh() {
        RefreshDialog refreshDialog = new RefreshDialog(getActivity(), this);
        refreshDialog.show();

    }

    @Override
    public void onRefreshMenu(Boolean refresh) {
        // A false answer does nothing.
        if (refresh) {
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.containerLoginWithHost);
            // Detaching and then attaching the fragment in one transaction destroys and rebuilds
            // its view, so onCreateView runs again. statusSocmed is still set at that point, so a
            // bundle social login starts once more.
            FragmentTransaction fragTransaction =   getFragmentManager().beginTransaction();
            fragTransaction.detach(currentFragment);
            fragTransaction.attach(currentFragment);
            fragTransaction.commit();
        }
    }
}
