/*
 * Builds a base URL by putting a scheme in front of the target host saved in a private preferences
 * file, falling back to a string resource when none is saved. The one-argument constructor always
 * uses http. The two-argument one uses https with its own default resource when secure is true,
 * and otherwise behaves like the first.
 */
package com.gallador.login.util;

import android.content.Context;

import com.gallador.login.R;

@Deprecated
public class IpGenerator {
	private String ipAddress = "";
	private static final boolean secure = false;
	
	public IpGenerator(Context context) {
		super();
		ipAddress = "http://" + context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",
				Context.MODE_PRIVATE).getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", context.getResources().getString(R.string.ip_address_default));
	}
	
	public IpGenerator(Context context, boolean secure) {
		if(secure) {
			ipAddress = "https://" + context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",
					Context.MODE_PRIVATE).getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", context.getResources().getString(R.string.ip_address_default_https));
		} else {
			ipAddress = "http://" + context.getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",
					Context.MODE_PRIVATE).getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", context.getResources().getString(R.string.ip_address_default));
		}
	}
	
	public String getIp() {
		return ipAddress;
	}
}
