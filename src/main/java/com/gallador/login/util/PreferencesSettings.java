/*
 * Holds preference file and key names, plus static helpers that save and read an identity-card
 * string and a user e-mail, each in its own private SharedPreferences file. The IP constants name
 * the same file and key that IpGenerator reads.
 */
package com.gallador.login.util;

import android.content.Context;

public class PreferencesSettings {
	public static final String PREF_KEY_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_TARGET_KEY";
	public static final String PREF_NAME_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_CONFIG_FILE";

	public static final String PREF_KEY_TIMELINE_MAX_ID = "pref_key_timeline_max_id";
	public static final String PREF_KEY_TIMELINE_MAX_ID_MAP = "pref_key_timeline_max_id_map";
	public static final String PREF_KEY_TIMELINE_SINCE_ID = "pref_key_timeline_since_id";
	public static final String PREF_KEY_TIMELINE_SINCE_ID_MAP = "pref_key_timeline_since_id_map";
	public static final String PREF_KEY_SAVE_IDENTITY_CARD = "pref_key_save_identity_card";
	public static final String PREF_KEY_SAVE_EMAIL = "pref_key_save_email";

	public static final String PREF_NAME_TIMELINE = "pref_name_timeline";
	public static final String PREF_NAME_TIMELINE_MAP = "pref_name_timeline_map";

	/**
	 * apply() writes to disk in the background, but the new value is visible at once to later
	 * reads in this process.
	 */
	public static void setSaveIdentityCard(Context context, String identityCard) {
		context.getSharedPreferences("com.gallador.IDENTITY_CARD", Context.MODE_PRIVATE)
				.edit()
				.putString(PREF_KEY_SAVE_IDENTITY_CARD, identityCard)
				.apply();
	}

	public static void setSaveEMailUser(Context context, String emailUser) {
		context.getSharedPreferences("com.gallador.EMAIL_USER", Context.MODE_PRIVATE)
				.edit()
				.putString(PREF_KEY_SAVE_EMAIL, emailUser)
				.apply();
	}

	/**
	 * Throws NullPointerException when no value was ever saved, so callers must save one first or
	 * catch the exception.
	 */
	public static String getSaveIdentityCard(Context context) throws NullPointerException{
		String ic = context.getSharedPreferences("com.gallador.IDENTITY_CARD", Context.MODE_PRIVATE)
				.getString(PREF_KEY_SAVE_IDENTITY_CARD, null);

		if(ic == null) {
			throw new NullPointerException("Must init code via PreferencesSettings.setSaveIdentityCard() ");
		}

		return ic;
	}

	/**
	 * Unlike the identity card, a missing e-mail yields a fixed fallback string rather than null
	 * or an exception.
	 */
	public static String getSaveEMailUser(Context context) throws NullPointerException{
		String email = context.getSharedPreferences("com.gallador.EMAIL_USER", Context.MODE_PRIVATE)
				.getString(PREF_KEY_SAVE_EMAIL, "kosong");

		return email;
	}

}
