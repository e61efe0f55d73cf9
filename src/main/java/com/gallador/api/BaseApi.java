/*
 * Holds the Context through which subclasses read resources, and declares the endpoint getters
 * that each implementation must supply. Api reads string resources for them, while ExampleApi
 * returns null.
 */
package com.gallador.api;

import android.content.Context;

/**
 * Provide to global connection call, to call api backend
 */
public abstract class BaseApi {

    /**
     * Set once in the constructor and never null-checked; subclasses reach it only through
     * getContext.
     */
    private Context mContext;

    public BaseApi(Context context) {
        mContext = context;
    }

    public abstract String getRegisterHost();

    public abstract String getRegisterFacebook();

    public abstract String getRegisterGcm();

    public abstract String getLoginHost();

    public abstract String getLoginFacebook();

    public abstract String getLogoutHost();

    public abstract String getSaveLocation();

    public abstract String getEditProfile();

    public abstract String getDeleteAvatar();

    public abstract String getCheckLogin();

    public abstract String getUpdateAvatar();

    public abstract String getProfile();

    public abstract String getChangePassword();

    protected Context getContext() {
        return mContext;
    }

}
