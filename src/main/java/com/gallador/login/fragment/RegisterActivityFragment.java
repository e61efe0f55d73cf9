/*
 * Runs an account registration form. onCreateView inflates the fields and prefills username,
 * e-mail and password from saved state or arguments. A click on the register button sends a
 * RegisterHostRequest on this fragment's own Volley queue, with this fragment as both listener and
 * error listener. The queue lives from onAttach to onDetach, and onStop cancels pending register
 * requests and hides the progress view. A reply with status "granted" shows a confirmation toast,
 * sets RESULT_OK and finishes the activity; "denied" shows a denial toast and leaves the form
 * open.
 */
package com.gallador.login.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.RegisterHostRequest;
import com.gallador.login.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivityFragment extends Fragment implements View.OnClickListener
		, Response.Listener<JSONObject>, Response.ErrorListener {
	
	private static final String TAG = "RegisterActivityFragment";
	
	/**
	 * Argument keys shared by setBundle and onCreateView; the name field is never prefilled
	 * because it has no key.
	 */
	private static final String KEY_USERNAME = "com.gallador.login.KEY_USERNAME";
	private static final String KEY_EMAIL = "com.gallador.login.KEY_EMAIL";
	private static final String KEY_PASSWORD = "com.gallador.login.KEY_PASSWORD";
	
	private RequestQueue mRequestQueue;
	private View mLoginStatusView;
	
	private EditText mUsernameEditText;
	private EditText mNameEditText;
	private EditText mEmailEditText;
	private EditText mPasswordEditText;
	private Button mRegisterButton;
	
	private String mUsername;
	private String mName;
	private String mEmail;
	private String mPassword;
	
	public RegisterActivityFragment(){
		
	}
	
	public static RegisterActivityFragment instances(Bundle b) {
		RegisterActivityFragment raf = new RegisterActivityFragment();
		raf.setArguments(b);
		
		return raf;
	}
	
	/**
	 * Builds arguments for instances(); null values are allowed and simply leave the matching
	 * field unset when the view is created.
	 */
	public static Bundle setBundle(String username, String email, String password) {
		Bundle b = new Bundle();
		b.putString(KEY_USERNAME, username);
		b.putString(KEY_EMAIL, email);
		b.putString(KEY_PASSWORD, password);
		
		return b;
	}
	
	@TargetApi(13)
	private void showProgress(final boolean show) {
		// From API 13 the status view fades. It is made visible first so a fade-in can be seen,
		// and the end listener sets the final visibility so a fade-out leaves it GONE rather than
		// transparent but still laid out.
		if(Build.VERSION.SDK_INT >= 13) {
			int animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
			mLoginStatusView.setVisibility(View.VISIBLE);
			mLoginStatusView.animate()
				.setDuration(animTime)
				.alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					
					@Override
					public void onAnimationEnd(Animator animation) {
						mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
					}
				});
			
		} else {
			mLoginStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// A fresh queue is made on each attach; onDetach stops it and clears the field, so
		// requests can only be sent while the fragment is attached.
		mRequestQueue = Volley.newRequestQueue(activity);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		
		if(mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		if(mRequestQueue != null) {
			// Cancels requests queued under this tag; progress is hidden as well, so the status
			// view is not left showing when the fragment returns.
			mRequestQueue.cancelAll("com.gallador.api.TAG_REGISTER_HOST_REQUEST");
		}
		
		showProgress(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_register, container, false);
		mLoginStatusView = v.findViewById(R.id.register_status);
		
		mUsernameEditText = (EditText) v.findViewById(R.id.register_username);
		mNameEditText = (EditText) v.findViewById(R.id.register_name);
		mEmailEditText = (EditText) v.findViewById(R.id.register_email);
		mPasswordEditText = (EditText) v.findViewById(R.id.register_password);
		
		mRegisterButton = (Button) v.findViewById(R.id.register_button);
		mRegisterButton.setOnClickListener(this);
		
		// Saved state takes precedence over arguments when present; either may lack any key, in
		// which case that field keeps its layout text.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
		if(args != null) {
			mUsername = args.getString(KEY_USERNAME); 
			mEmail = args.getString(KEY_EMAIL);
			mPassword = args.getString(KEY_PASSWORD);
			
			if(mUsername != null) {
				mUsernameEditText.setText(mUsername);
			}
			
			if(mEmail != null) {
				mEmailEditText.setText(mEmail);
			}
			
			if(mPassword != null) {
				mPasswordEditText.setText(mPassword);
			}
			
			}
		
		return v;
	}
	
	@Override
	public void onClick(View v) {
		// All four fields are read and trimmed on every click, before the button check, so the
		// stored values match the form as of the last click.
		mUsername = mUsernameEditText.getText().toString().trim();
		mEmail = mEmailEditText.getText().toString().trim();
		mName = mNameEditText.getText().toString().trim();
		mPassword = mPasswordEditText.getText().toString().trim();
		
		if(v.getId() == mRegisterButton.getId()) {
			try {
				// If building the request throws JSONException, the trace is printed and nothing
				// is queued, so progress never appears.
				RegisterHostRequest request = RegisterHostRequest.instances(getActivity().getApplicationContext(), this, this, mUsername, mEmail, mName, mPassword);
				Log.d(TAG, request.getUrl());
				mRequestQueue.add(request);
				showProgress(true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(TAG, "onErrorResponse", error);
		showProgress(false);
		Toast.makeText(this.getActivity().getApplicationContext(),
				R.string.somethings_wrong,
				Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onResponse(JSONObject response) {
		Log.d(TAG, response.toString());
		showProgress(false);
		
		try {
			// Any other status only hides progress; a missing status key is logged.
			if(response.getString("status").equals("granted")) {
				Toast.makeText(this.getActivity().getApplicationContext(),
						R.string.confirm_your_new_account,
						Toast.LENGTH_LONG).show();
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
				
			} else if(response.getString("status").equals("denied")) {
				Toast.makeText(this.getActivity().getApplicationContext(),
						R.string.denied_register_message,
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			Log.e(TAG, "onResponse", e);
		}
	}
	
}
