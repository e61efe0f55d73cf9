/*
 * Deprecated holder of preference file names and keys: one file and key for the server address,
 * and two timeline files (a plain and a map variant), each with a since-id key and a max-id key.
 */
package com.gallador.api.util;

@Deprecated
public class PreferencesSettings {

    public final static String PREF_NAME_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_CONFIG_FILE";
    public final static String PREF_KEY_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_TARGET_KEY";

    public final static String PREF_NAME_TIMELINE = "pref_name_timeline";
    public final static String PREF_KEY_TIMELINE_SINCE_ID = "pref_key_timeline_since_id";
    public final static String PREF_KEY_TIMELINE_MAX_ID = "pref_key_timeline_max_id";

    public final static String PREF_NAME_TIMELINE_MAP = "pref_name_timeline_map";
    public final static String PREF_KEY_TIMELINE_SINCE_ID_MAP = "pref_key_timeline_since_id_map";
    public final static String PREF_KEY_TIMELINE_MAX_ID_MAP = "pref_key_timeline_max_id_map";

}
