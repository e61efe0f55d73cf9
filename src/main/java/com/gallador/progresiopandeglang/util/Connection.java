/*
 * Reports whether the device has an active Wi-Fi or mobile data connection, and records which of
 * the two it is in static flags that any caller can read after isConnected runs.
 */
package com.gallador.progresiopandeglang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {

	public static final String WIFI = "Wi-Fi";
	public static final String ANY = "Any";

	public static boolean sWifiConnected = false;
	public static boolean sMobileConnected = false;
	public static boolean sRefreshDisplay = true;

	public static String sPref = null;

	public static boolean isConnected(Context context) {
		NetworkInfo networkInfo = getNetworkInfo(context);
		if (networkInfo != null && networkInfo.isConnected()) {
			// A connected network of any other type leaves both flags false, so isConnected then
			// returns false.
			sWifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
			sMobileConnected = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
		} else {
			sWifiConnected = false;
			sMobileConnected = false;
		}
		return sWifiConnected || sMobileConnected;
	}

	public static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when no network is active, which isConnected treats as disconnected.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo;

	}
}
