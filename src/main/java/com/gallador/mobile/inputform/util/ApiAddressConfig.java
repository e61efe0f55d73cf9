/*
 * Stores and reads four API address strings (GET, POST, image and socket) in one private
 * SharedPreferences file that every method here opens by the same name. Each getter throws
 * NullPointerException when its key was never set, so the matching setter must run before it.
 * Setters use apply(), which updates the in-memory preferences at once and writes to disk in the
 * background, so a getter called right after a setter already sees the new value.
 */
package com.gallador.mobile.inputform.util;

import android.content.Context;

public final class ApiAddressConfig {
    /**
     * Preference keys; each getter reads and each setter writes exactly one of them.
     */
    public static final String KEY_API_CODE_GET = "api_progresio_code_GET";
    public static final String KEY_API_CODE_POST = "api_progresio_code_POST";
    public static final String KEY_API_SOCKET = "api_progresio_socket";
    public static final String KEY_API_IMAGE_CODE = "api_progresio_image_code";

    /**
     * Reads with a null default, so only a missing key raises the exception; an empty string
     * stored by a setter is returned as is.
     */
    public static String getApiAddressGet(Context context) throws NullPointerException {
        String data = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).getString(KEY_API_CODE_GET, null);
        if (data == null) {
            throw new NullPointerException("Must init api code via ApiAddressConfig.setApiAddressGet() ");
        }

        return data;
    }
    public static String getApiAddressPost(Context context) throws NullPointerException {
        String data = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).getString(KEY_API_CODE_POST, null);
        if (data == null) {
            throw new NullPointerException("Must init api code via ApiAddressConfig.setApiAddressPost() ");
        }

        return data;
    }
    public static String getApiAddressImage(Context context) throws NullPointerException {
        String data = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).getString(KEY_API_IMAGE_CODE, null);
        if (data == null) {
            throw new NullPointerException("Must init api code via ApiAddressConfig.setApiAddressImage() ");
        }

        return data;
    }
    public static String getApiAddressSocket(Context context) throws NullPointerException {
        String data = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).getString(KEY_API_SOCKET, null);
        if (data == null) {
            throw new NullPointerException("Must init api code via ApiAddressConfig.getApiAddressSocket() ");
        }

        return data;
    }

    /**
     * Storing null through SharedPreferences removes the key, which makes the matching getter
     * throw again.
     */
    public static void setApiAddressSocket(Context context, String data) {
        context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).edit().putString(KEY_API_SOCKET, data).apply();
    }

    public static void setApiAddressGet(Context context, String data) {
        context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).edit().putString(KEY_API_CODE_GET, data).apply();
    }

    public static void setApiAddressPost(Context context, String data) {
        context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).edit().putString(KEY_API_CODE_POST, data).apply();
    }

    public static void setApiAddressImage(Context context, String data) {
        context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_API_CODE_KEY",Context.MODE_PRIVATE).edit().putString(KEY_API_IMAGE_CODE, data).apply();
    }

}
