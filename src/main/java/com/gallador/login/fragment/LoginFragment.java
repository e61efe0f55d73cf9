/*
 * Handles the login reply on top of LoginBaseFragment. processResponse takes a JSON object with a
 * username and password, records the username and queues a LoginFacebookRequest whose success and
 * error callbacks return to this fragment. onResponse then reads the server reply. When access is
 * granted to an active account, it passes the account details back to the calling activity and
 * finishes it. updateConnectButtonState sets the title and button visibility from the Google
 * client, the stored login and the session type, and falls back to showing the host login button
 * when any of these is unavailable.
 */
package com.gallador.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.gallador.api.volley.LoginFacebookRequest;
import com.gallador.login.R;
import com.gallador.login.util.Session;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends LoginBaseFragment {

	private static final String TAG = "LoginFragment";

	public LoginFragment(){
		
	}
	
	/**
	 * Stores the action string under the "action" argument key, so it is kept along with the
	 * fragment's other arguments when the fragment is re-created.
	 */
	public static LoginFragment newInstance (String action) {
		Bundle b = new Bundle();
		b.putString("action", action);
		LoginFragment lf = new LoginFragment();
		lf.setArguments(b);
		
		return lf; 
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.d(TAG, "onActivityResult LoginFragment");
	}
	
	@Override
	public void onResponse(JSONObject response) {
		
		try {
			// Each getString throws JSONException if its key is missing, so a reply lacking any of
			// these eight fields skips the checks below and goes to the base class handler;
			// progress is hidden here only once all of them are read.
			String status = response.getString("status");
			String valid = response.getString("is_activate");
			String hash = response.getString("hash");
			String role = response.getString("role");
			String canDeleteLog = response.getString("can_delete_log");
			
			String hirarki = response.getString("hirarki_name");
			String division_id = response.getString("division_id");
			String division_name = response.getString("division_name");
			showProgress(false);
			
			if(status.equals("granted")) {
					if(valid.equals("1")) {
						// The extras are written onto the activity's own launching intent, which
						// is then handed back as the result data with RESULT_OK.
						Intent i = getActivity().getIntent();
						i.putExtra("isLogin", true);
						i.putExtra("username", getUsername());
						i.putExtra("password", hash);
						i.putExtra("role", role);
						i.putExtra("can_delete_log", canDeleteLog);
						i.putExtra("hirarki", hirarki);
						i.putExtra("division_id", division_id);
						i.putExtra("division_name", division_name);
						getActivity().setResult(Activity.RESULT_OK, i);
						getActivity().finish();
					} else {
						Toast.makeText(getActivity().getApplicationContext(), R.string.user_not_active, Toast.LENGTH_SHORT).show();
					}
			} else {
				Toast.makeText(getActivity().getApplicationContext(), R.string.wrong_credential, Toast.LENGTH_SHORT).show();
			}
		} catch(JSONException e) {
			super.onResponse(response);
		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}
	
	@Override
	protected void onPlusClientSignIn() {
		((Button) getView().findViewById(R.id.plus_sign_out_button))
		.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	            signOut();
	        }
	    });
		
	}

	@Override
	protected void onPlusClientBlockingUI(boolean show) {
		showProgress(show);
	}

	@Override
	protected void onPlusClientRevokeAccess() {
	}

	@Override
	protected void onPlusClientSignOut() {
	}

	@Override
	protected void updateConnectButtonState() {
		try {
			// Counts as connected when either the Google client is connected or a stored login
			// exists.
			boolean connected = getPlusClient().isConnected() || Session.isLogin(getActivity());
			if (connected) {
				getActivity().setTitle(getString(R.string.title_logout));
			}
			
			switch (Session.getSesion().getType()) {
			case google:
				getSignOutButton().setVisibility(connected ? View.VISIBLE : View.GONE);
				Log.d(TAG, Session.Type.google.name());
				break;
			case twitter:
				getSignOutButton().setVisibility(connected ? View.VISIBLE : View.GONE);
				Log.d(TAG, Session.Type.twitter.name());
				break;
			// The facebook session type inverts the rule: the host login button is hidden while
			// connected and shown otherwise.
			case facebook:
				getHostLoginButton().setVisibility(connected ?  View.GONE : View.VISIBLE);
				Log.d(TAG, Session.Type.facebook.name());
				break;
			case host:
				getHostLoginButton().setVisibility(connected ?  View.VISIBLE : View.GONE);
				Log.d(TAG, Session.Type.host.name());
				break;
				
			default:
				getSignOutButton().setVisibility(connected ? View.VISIBLE : View.GONE);				
				Log.d(TAG, Session.Type.host.name());
				break;
			}
		} catch (NullPointerException e) {
			// Reached when the client, session, activity or a button is null; showing the host
			// login button is the fallback, and it is guarded again because the view itself may be
			// gone.
			try {
				getHostLoginButton().setVisibility(View.VISIBLE);
			} catch (NullPointerException ex) {
				Log.e(TAG, "NullPointerException", ex);
			}
		}
	}
	
	@Override
	protected void processResponse(JSONObject object) {
		try {
			String username = object.getString("username");
			// Recorded before the request is sent, so the success handler can put it in the result
			// through getUsername.
			setUsername(username);
			String password = object.getString("password");
			
			LoginFacebookRequest request = LoginFacebookRequest.instances(getActivity(), this, this, username, password);
			getRequestQueue().add(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSessionCreated() {
		
	}
	
}
