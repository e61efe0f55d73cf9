/*
 * Handles a password change for the account whose username comes in through the launching intent.
 * The save button checks the new password locally and, when it passes, shows a progress dialog and
 * sends the old and new passwords through the Retrofit service. A successful reply stores the
 * returned hash in the session table and closes the screen. A second, Volley-based listener reads
 * the same JSON fields and updates the session the same way, and the activity's own Volley
 * callbacks pass their results on to mChangePassworRequest. The shared progressDialog is created
 * before validation and is dismissed at the end of every outcome path.
 */
package com.gallador.progresiopandeglang.menuprofile.changepassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelChangePassword.ChangePass;
import com.gallador.api.volley.ChangePasswordRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;

import java.io.IOException;
import java.net.ConnectException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements Volley's listener interfaces, but each callback only forwards to
 * mChangePassworRequest and drops any exception it throws.
 */
public class ChangePasswordActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject> {

    private Toolbar mToolBar;
    Intent intent;
    /**
     * Read from the "username" intent extra and used both as the request's account key and as the
     * session row passed to update.
     */
    String username;
    /**
     * Opened as writable in onCreate; the Volley listener's session update uses this handle.
     */
    SQLiteDatabase db;
    SessionContract helper;
    /**
     * Created in saveChangePasswordRestAPI and dismissed by whichever validation branch or
     * callback ends the attempt, so those callbacks depend on save having run first.
     */
    private ProgressDialog progressDialog;
    private ChangePasswordRequest mChangePassworRequest;
    private RequestQueue mRequestQueue;
    private PilkadaJatimApi pilkadaJatimApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());

        setContentView(R.layout.activity_change_password);
        pilkadaJatimApi = ApiUtils.getAPIService(this);

        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
        setSupportActionBar(mToolBar);
        // Enables the up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();
        // Null when the launcher did not supply the extra.
        username = intent.getStringExtra("username");
        RegisterTable register = RegisterTable.getInstance();
        db = DatabaseHelper.getInstance(getApplicationContext(),
                register.getContracts()).getWritableDatabase();

        Button btnSave = (Button) findViewById(R.id.button_save_changepassword);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and the network call both run from here; cancel and the up arrow only
                // close the screen.
                saveChangePasswordRestAPI();
            }
        });

        Button btnCancel = (Button) findViewById(R.id.button_cancel_changepassword);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the change through Retrofit asynchronously, and the callback below handles the reply.
     * The callback's session update uses its own readable handle rather than the field db.
     */
    private void reqChangePassword(final String username, String old_password, String new_password){
        RegisterTable register = RegisterTable.getInstance();
        final SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                register.getContracts()).getReadableDatabase();

        pilkadaJatimApi.postChangePassword(username, old_password, new_password).enqueue(new Callback<ChangePass>() {
            @Override
            public void onResponse(Call<ChangePass> call, retrofit2.Response<ChangePass> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so only the dialog
                // is closed and no message is shown.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    return;
                }
                // The success value is compared as text, so any value other than "true" or "false"
                // only shows info and dismisses the dialog.
                String msg = response.body().getSuccess().toString();
                String txt = "";
                String info =  "";
                // missing, empty or "null" values fall back to an empty string
                if(response.body().getInfo() == null || response.body().getInfo().equals("") || response.body().getInfo().equals("null")){
                    info = txt;
                } else {
                    info = response.body().getInfo();
                }

                String hash =  "";
                // Uses the same fallback as info, so a missing hash is stored as an empty string.
                if(response.body().getHash() == null || response.body().getHash().equals("") || response.body().getHash().equals("null")){
                    hash = txt;
                } else {
                    hash = response.body().getHash();
                }

                // Shown before the branch, so on "false" the same info message is toasted twice.
                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                // For example, success true with hash "abc" writes "abc" into the username's
                // session row and closes the screen.
                if (msg.equalsIgnoreCase("true")) {
                    Log.d("manaaaa", "reqChangePassword name " + username);
                    final String names = username;
                    helper = new SessionContract();

                    // Only username and hash carry values here; null leaves the other columns as they are.
                    helper.update(db, username, hash , null, null, null, null, null, null, null, null, null);

                    finish();
                } else if (msg.equalsIgnoreCase("false")) {
                    Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
                }
                // Still runs after finish() in the success branch, because finish() does not
                // return from this method.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ChangePass> call, Throwable t) {
                Log.d("manaaasa", "onFailure Change pass "+t.getMessage());
                progressDialog.dismiss();
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Parses success, info and hash from the Volley JSON reply. If any of these keys is missing,
     * getString throws JSONException, which skips both the toast and the update, while finally
     * still closes the dialog.
     */
    private ResponseListener<JSONObject, VolleyError> mChangePasswordListener = new ResponseListener<JSONObject, VolleyError>() {
        @Override
        public void processResponse(JSONObject response) {
            try {
                String successField = response.getString("success");
                String infoField = response.getString("info");
                String hashField = response.getString("hash");

                Toast.makeText(getApplicationContext(), infoField, Toast.LENGTH_LONG).show();

                if (successField.equalsIgnoreCase("true")) {
                    String newhash = hashField;

                    // Like the Retrofit path, this passes null for the nine remaining fields. It uses
                    // the writable db opened in onCreate.
                    helper.update(db, username, newhash, null, null, null, null, null, null, null, null, null);
                    finish();
                }else if (successField.equalsIgnoreCase("false")) {
                    Toast.makeText(getApplicationContext(), infoField, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally{
                progressDialog.dismiss();
            }
        }

        @Override
        public void processErrorResponse(VolleyError error) {
            // Only missing-connection and time-out errors produce a message. The other listed
            // types fall through silently to the dismiss below.
            if (error instanceof NoConnectionError || error instanceof TimeoutError) {
                Toast.makeText(getApplicationContext(), R.string.no_network_connection_toast, Toast.LENGTH_SHORT).show();
            }else if(error instanceof AuthFailureError){

            }else if(error instanceof ServerError){

            }else if(error instanceof NetworkError){

            }else if(error instanceof ParseError){

            }
            progressDialog.dismiss();
        }
    };

    private void saveChangePasswordRestAPI() {
        // The dialog appears before validation, so each rejecting branch below must dismiss it
        // itself.
        progressDialog = ProgressDialog.show(ChangePasswordActivity.this,"",getString(R.string.progress_saving_password));

        EditText old_password = (EditText) findViewById(R.id.edittext_profile_old_password);
        EditText new_password = (EditText) findViewById(R.id.edittext_profile_new_password);
        EditText new_password_again = (EditText) findViewById(R.id.edittext_profile_new_password_again);
        String passwordLama = old_password.getText().toString();
        String passwordBaru = new_password.getText().toString();

        // The new password must match the confirmation field exactly, including case.
        if(passwordBaru.equals(new_password_again.getText().toString())){
            boolean isNumbersPassword = passwordBaru.matches(".*\\d.*");
            boolean isUppercasePassword = passwordBaru.matches(".*[A-Z].*");
            // Requires at least one digit, one ASCII uppercase letter and eight characters. For
            // example, "Secret12" passes, while "secret12" fails because it has no uppercase
            // letter.
            if(!isNumbersPassword || !isUppercasePassword || passwordBaru.length()<8){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.textview_label_password_info), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }else{
                try {
                    // Returns as soon as the request is queued. The dialog stays up until a
                    // Retrofit callback dismisses it.
                    reqChangePassword(username, passwordLama, passwordBaru);
                } catch (Exception e) {

                }
            }
        } else {
            // A mismatch is reported before any strength check runs.
            Toast.makeText(getApplicationContext(), R.string.toast_password_doesnot_matched, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            mChangePassworRequest.onErrorResponse(error);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            mChangePassworRequest.onResponse(response);
        } catch (Exception ex) {
        }
    }

}
