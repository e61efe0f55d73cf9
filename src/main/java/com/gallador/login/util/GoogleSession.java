/*
 * Holds one GoogleApiClient, set once in the constructor, and returns that same instance from its
 * getter.
 */
package com.gallador.login.util;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSession {
	private final GoogleApiClient mGoogleApiClient;
	
	public GoogleSession(GoogleApiClient googleApiClient) {
		mGoogleApiClient = googleApiClient;
	}
	
	public final GoogleApiClient getGoogleApiClient() {
		return mGoogleApiClient;
	}
}
