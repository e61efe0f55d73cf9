/*
 * Builds the server's base URL from the address stored in the app's settings file, using a default
 * resource when no address is stored, and puts the scheme in front. The one-argument constructor
 * always uses http. The two-argument one uses https and a separate default when its flag is true.
 * The media and page addresses are set equal to the base address, and the static helper reads
 * other API addresses from the same file without adding a scheme.
 */
package com.gallador.api.util;

import android.content.Context;

import com.gallador.api.R;

public class IpGenerator {

    private static final boolean secure = false;

    private String ipAddress = "";
    private String ipAddressMedia = "";
    private String ipAddressWebview = "";

    public IpGenerator(Context con) {
        ipAddress = "http://"+con.getSharedPreferences(con.getString(R.string.preference_config_file), Context.MODE_PRIVATE).getString(con.getString(R.string.preference_target_key), con.getResources().getString(R.string.ip_address_default));
        try {
            // Media and pages come from the server the address setting names.
            ipAddressMedia = ipAddress;
            ipAddressWebview = ipAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IpGenerator(Context con, boolean bool) {
        if (bool) {
            // Uses the same key as the http path, but its default comes from the https resource.
            ipAddress = "https://"+con.getSharedPreferences(con.getString(R.string.preference_config_file), Context.MODE_PRIVATE).getString(con.getString(R.string.preference_target_key), con.getResources().getString(R.string.ip_address_default_https));
            ipAddressMedia = ipAddress;
            ipAddressWebview = ipAddress;
        }else{
            ipAddress = "http://"+con.getSharedPreferences(con.getString(R.string.preference_config_file), Context.MODE_PRIVATE).getString(con.getString(R.string.preference_target_key), con.getResources().getString(R.string.ip_address_default));
            ipAddressMedia = ipAddress;
            ipAddressWebview = ipAddress;
        }
    }

    /**
     * The base address of an outside web API that the code names (Google, survey, real count),
     * from the same settings file as the server's address, or its default resource.
     */
    public static String getApiAddress(Context con, int keyRes, int defaultRes) {
        return con.getSharedPreferences(con.getString(R.string.preference_config_file), Context.MODE_PRIVATE)
                .getString(con.getString(keyRes), con.getString(defaultRes));
    }

    public String getIp() {
        return ipAddress;
    }

    public String getIpMedia() {
        return ipAddressMedia;
    }

    public String getIpWebview() {
        return ipAddressWebview;
    }

}
