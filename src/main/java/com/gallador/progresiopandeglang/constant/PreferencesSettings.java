/*
 * Pairs store names with key names. The IP address name has one key, while the timeline, timeline
 * map and notification names each pair with a since-id key and a max-id key.
 */
package com.gallador.progresiopandeglang.constant;

public class PreferencesSettings {
    public static final String PREF_NAME_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_CONFIG_FILE"; //nama file
    public static final String PREF_KEY_IP_ADDRESS = "com.gallador.mdx.PREFERENCE_TARGET_KEY"; //nilai (key)

    /**
     * Timeline and its map variant are separate names, so their since and max ids are kept apart.
     */
    public static final String PREF_NAME_TIMELINE = "pref_name_timeline";
    public static final String PREF_NAME_TIMELINE_MAP = "pref_name_timeline_map";
    public static final String PREF_NAME_NOTIFICATION = "pref_name_notification";

    public static final String PREF_KEY_TIMELINE_SINCE_ID = "pref_key_timeline_since_id";
    public static final String PREF_KEY_TIMELINE_SINCE_ID_MAP = "pref_key_timeline_since_id_map";
    public static final String PREF_KEY_TIMELINE_MAX_ID = "pref_key_timeline_max_id";
    public static final String PREF_KEY_TIMELINE_MAX_ID_MAP = "pref_key_timeline_max_id_map";
    public static final String PREF_KEY_NOTIFICATION_SINCE_ID = "pref_key_notification_since_id";
    public static final String PREF_KEY_NOTIFICATION_MAX_ID = "pref_key_notification_max_id";
}
