/*
 * Lets a user set a new password from a link that carries a token. When the screen is opened by a
 * view intent, onCreate reads the token query parameter from the link, and the button handler
 * checks both fields before passing the token and new password to loginNewPassVolley. That method
 * shows the progress view and sends both values as a Volley request. On reply it either closes
 * this screen and opens SplashActivity or toasts the server's message. The response's finally
 * block and the error listener both call showProgress(false), so the indicator is hidden once the
 * request ends.
 */
package com.gallador.progresiopandeglang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.ApiRequest;
import com.gallador.api.volley.VolleyUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPasswordActivity extends AppCompatActivity {
    private static final String TAG = NewPasswordActivity.class.getSimpleName();

    private View mSignUpStatusView;
    private EditText edNewPassword, edNewConfirmPassword;
    /**
     * token is filled only when the screen is opened by a view intent; otherwise it stays null and
     * is passed on as it is.
     */
    private String cek,token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Log.d(TAG, "PARSE LINK");
            // getQueryParameter returns null when the link has no token parameter.
            token = getIntent().getData().getQueryParameter("token");
            System.out.println("STATUS IS "+cek);
        }

        mSignUpStatusView = findViewById(R.id.new_password_login_status);
        edNewPassword = (EditText) findViewById(R.id.edit_text_new_password);
        edNewConfirmPassword = (EditText) findViewById(R.id.edit_text_new_confirm_password);


        findViewById(R.id.button_lo_in_new_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPass = edNewPassword.getText().toString();
                String confirmPass = edNewConfirmPassword.getText().toString();
                // special is true when the password contains at least one digit.
                boolean special = newPass.matches(".*\\d.*");
                boolean caps = newPass.matches(".*[A-Z].*");
                // Empty fields are rejected first. Next, a password passes if it has an uppercase
                // letter, a digit, or at least eight characters, so "abc1" passes on the digit
                // while "abcdefg" falls to the last branch. Only after that must both fields
                // match.
                if (newPass.equals("") || confirmPass.equals("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.textview_label_password_info), Toast.LENGTH_SHORT).show();
                } else if (caps || special || newPass.length() >= 8) {

                    if (!newPass.equals(confirmPass)) {

                        Toast.makeText(getApplicationContext(), getString(R.string.toast_password_doesnot_matched), Toast.LENGTH_SHORT).show();

                    } else {
                        // Sends the token taken from the link in onCreate.
                        loginNewPassVolley(token,newPass);


                    }

                } else {

                    Toast.makeText(getApplicationContext(), getString(R.string.textview_label_password_info), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void loginNewPassVolley(String token, String newPassword) {
        List<Map<String, Object>> param = new LinkedList<>();
        HashMap<String, String> hashParam = new HashMap<>();
        hashParam.put("token",token);
        hashParam.put("new_password", newPassword);
        // The progress view is shown before the request is queued, and both listeners hide it
        // again.
        showProgress(true);

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    try {

                        // A reply without a boolean status throws here and is caught by the inner
                        // handler, which leaves the screen open.
                        if (jsonResponse.getBoolean("status")) {

                            // Finishing this screen before starting SplashActivity means back
                            // navigation does not return to the password form.
                            finish();

                            Intent intent  =new Intent(NewPasswordActivity.this, SplashActivity.class);
                            startActivity(intent);

                        } else  if (!jsonResponse.getBoolean("status")) {
                            Toast.makeText(getApplicationContext(), jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();


                    }
                } catch (JSONException e) {
                    // Reached when the reply is not valid JSON; the finally block still hides the
                    // progress view.
                    e.printStackTrace();
                } finally {
                    showProgress(false);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged, and the user sees no toast.
                Log.d(TAG, "error : " + error.toString());
                showProgress(false);
            }
        };
        // The LOGIN_NEW_PASSWORD entry and hashParam choose the endpoint and the body, and the
        // request goes onto the queue held by VolleyUtil.
        ApiRequest stringRequest = ApiRequest.instance(getApplicationContext(), responseListener, errorListener, ApiRequest.APILIST.LOGIN_NEW_PASSWORD, hashParam);
        VolleyUtil.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // The view is made visible before the fade so that a fade-in can be seen. When the
            // alpha animation ends, it is set to GONE if hiding, so it stops taking layout space.
            mSignUpStatusView.setVisibility(View.VISIBLE);
            mSignUpStatusView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSignUpStatusView.setVisibility(show ? View.VISIBLE
                            : View.GONE);
                }
            });
        } else {
            // Older versions toggle visibility directly, without animation.
            mSignUpStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
