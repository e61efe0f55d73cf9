/*
 * Builds a server base address by putting a URL scheme in front of a host string read from private
 * shared preferences, falling back to a string resource when nothing is stored. The value is fixed
 * when the object is built, and getIp only returns it.
 */
package com.gallador.progresiopandeglang.util;

import android.content.Context;

import com.gallador.progresiopandeglang.R;

@Deprecated
public class IpGenerator {

    private static final boolean secure = false;

    private String ipAddress = "";

    public IpGenerator(Context context ) {

        ipAddress = "http://"+ context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",Context.MODE_PRIVATE)
                    .getString(
                            "com.gallador.mdx.PREFERENCE_TARGET_KEY",
                            context.getResources().getString(R.string.ip_address_default));


    }

    /**
     * When isAddress is true, the https scheme and the https default resource are used; when
     * false, this behaves the same as the one-argument constructor.
     */
    public IpGenerator(Context context, boolean isAddress ) {

        if(isAddress) {
            ipAddress = "https://" + context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE)
                    .getString(
                            "com.gallador.mdx.PREFERENCE_TARGET_KEY",
                            context.getResources().getString(R.string.ip_address_default_https));
        }else {

            ipAddress = "http://" + context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE)
                    .getString(
                            "com.gallador.mdx.PREFERENCE_TARGET_KEY",
                            context.getResources().getString(R.string.ip_address_default));


        }

    }


    public String getIp(){
        return ipAddress;
    }




}
