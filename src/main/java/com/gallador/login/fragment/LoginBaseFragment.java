package com.gallador.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.gallador.api.volley.LoginHostRequest;
import com.gallador.api.volley.RegisterFacebookRequest;
import com.gallador.login.R;
import com.gallador.login.util.OnSessionChangedListener;
import com.gallador.login.util.Session;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the log-in fragments, on the fragment_login_with_host form. The host button posts
 * LoginHostRequest; a Facebook answer (this fragment is the LoginButton's callback) is exchanged
 * for the app's account with RegisterFacebookRequest, whose answer goes to processResponse; Google
 * sign-in runs through getPlusClient. Every server answer comes to onResponse: this base passes it
 * to processResponse, subclasses read the log-in answers first.
 */
public abstract class LoginBaseFragment extends Fragment implements Response.Listener<JSONObject>,
        Response.ErrorListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        OnSessionChangedListener, FacebookCallback<LoginResult> {

    private static final String TAG = "LoginBaseFragment";
    private static final int RC_SIGN_IN = 9001;

    private RequestQueue mRequestQueue;
    private GoogleApiClient mPlusClient;
    private CallbackManager mCallbackManager;
    private View mHostLoginButton;
    private View mSignOutButton;
    private View mStatusView;
    private String mUsername;

    protected abstract void onPlusClientSignIn();

    protected abstract void onPlusClientBlockingUI(boolean show);

    protected abstract void onPlusClientRevokeAccess();

    protected abstract void onPlusClientSignOut();

    protected abstract void updateConnectButtonState();

    /** The app's account for a social sign-in, {"username", "password"}, to log in with. */
    protected abstract void processResponse(JSONObject object);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        mRequestQueue = Volley.newRequestQueue(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        mPlusClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        Session.setSessionListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_with_host, container, false);
        v.findViewById(R.id.contentShowLogin).setVisibility(View.GONE);
        v.findViewById(R.id.loginContent).setVisibility(View.VISIBLE);
        mStatusView = v.findViewById(R.id.login_status);
        mSignOutButton = v.findViewById(R.id.plus_sign_out_button);
        final EditText username = v.findViewById(R.id.editTextLoginHostEmail);
        final EditText password = v.findViewById(R.id.editTextLoginHostPassword);
        mHostLoginButton = v.findViewById(R.id.buttonLoginHost);
        mHostLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUsername(username.getText().toString().trim());
                try {
                    mRequestQueue.add(LoginHostRequest.instances(getActivity(), LoginBaseFragment.this,
                            LoginBaseFragment.this, getUsername(), password.getText().toString().trim()));
                    showProgress(true);
                } catch (JSONException e) {
                    Log.e(TAG, "host login", e);
                }
            }
        });

        final LoginButton facebookButton = v.findViewById(R.id.fb_login_button);
        facebookButton.setFragment(this);
        facebookButton.setPermissions("public_profile", "email");
        mCallbackManager = CallbackManager.Factory.create();
        facebookButton.registerCallback(mCallbackManager, this);
        v.findViewById(R.id.fb_login_button_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookButton.performClick();
            }
        });
        v.findViewById(R.id.google_login_button_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mPlusClient), RC_SIGN_IN);
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPlusClient.connect();
        updateConnectButtonState();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPlusClient.disconnect();
        mRequestQueue.cancelAll(LoginHostRequest.TAG);
        mRequestQueue.cancelAll(RegisterFacebookRequest.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                Session.newInstance(getActivity(), Session.Type.google);
                onSessionCreated();
                onPlusClientSignIn();
            }
            updateConnectButtonState();
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Facebook's answer: its token is registered with the server, which answers the account. */
    @Override
    public void onSuccess(LoginResult loginResult) {
        try {
            mRequestQueue.add(RegisterFacebookRequest.instances(getActivity(), this, this,
                    loginResult.getAccessToken().getToken()));
            showProgress(true);
        } catch (JSONException e) {
            Log.e(TAG, "facebook register", e);
        }
    }

    @Override
    public void onCancel() {
        showProgress(false);
    }

    @Override
    public void onError(FacebookException error) {
        Log.e(TAG, "facebook", error);
        Toast.makeText(getActivity(), R.string.somethings_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        showProgress(false);
        processResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(TAG, "onErrorResponse", error);
        showProgress(false);
        Toast.makeText(getActivity(), R.string.connection_time_out, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        updateConnectButtonState();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.w(TAG, "Google: " + connectionResult);
        updateConnectButtonState();
    }

    @Override
    public void onClose() {
        updateConnectButtonState();
    }

    /** Signs out of Google and Facebook and closes the session. */
    public void signOut() {
        if (mPlusClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mPlusClient);
        }
        LoginManager.getInstance().logOut();
        Session.close(getActivity(), this, Session.CloseType.Account);
        onPlusClientSignOut();
        updateConnectButtonState();
    }

    public void showProgress(boolean show) {
        mStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public GoogleApiClient getPlusClient() {
        return mPlusClient;
    }

    public View getHostLoginButton() {
        return mHostLoginButton;
    }

    public View getSignOutButton() {
        return mSignOutButton;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
