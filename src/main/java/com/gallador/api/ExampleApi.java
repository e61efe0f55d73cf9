/*
 * Implements every endpoint getter of BaseApi by returning null, so it is a complete BaseApi with
 * no endpoints. Code given this class instead of Api receives null for each address, and
 * concatenating that value produces the text "null".
 */
package com.gallador.api;

import android.content.Context;

public class ExampleApi extends BaseApi {

    /**
     * Keeps the Context only through BaseApi; none of the getters here reads it.
     */
    public ExampleApi(Context context) {
        super(context);
    }

    @Override
    public String getRegisterHost() {
        return null;
    }

    @Override
    public String getRegisterFacebook() {
        return null;
    }

    @Override
    public String getRegisterGcm() {
        return null;
    }

    @Override
    public String getLoginHost() {
        return null;
    }

    @Override
    public String getLoginFacebook() {
        return null;
    }

    @Override
    public String getLogoutHost() {
        return null;
    }

    @Override
    public String getSaveLocation() {
        return null;
    }

    @Override
    public String getEditProfile() {
        return null;
    }

    @Override
    public String getDeleteAvatar() {
        return null;
    }

    @Override
    public String getCheckLogin() {
        return null;
    }

    @Override
    public String getUpdateAvatar() {
        return null;
    }

    @Override
    public String getProfile() {
        return null;
    }

    @Override
    public String getChangePassword() {
        return null;
    }
}
