/*
 * Maps each backend endpoint to a string resource, read through the Context that BaseApi holds,
 * and builds a few full URLs from those resources. Most getters return the resource text alone.
 * getUploadMediaInfo and getDeleteMedia put the base address from IpGenerator in front of it, and
 * the one-argument overloads append their argument to it. Nothing is cached, so every call reads
 * the resource again.
 */
package com.gallador.api;

import android.content.Context;

import com.gallador.api.util.IpGenerator;

/**
 * Used to get string resource via some interface from context
 */
public class Api extends BaseApi {

    protected Api(Context context) {
        super(context);
    }

    /**
     * Builds a fresh instance on every call, holding whatever Context is passed; no single
     * instance is kept between calls.
     */
    public static Api instances(Context context) {
        return new Api(context);
    }

    @Override
    public String getRegisterHost() {
        return getContext().getString(R.string.api_register_host);
    }

    @Override
    public String getRegisterFacebook() {
        return getContext().getString(R.string.api_register_facebook);
    }

    @Override
    public String getRegisterGcm() {
        return getContext().getString(R.string.api_register_gcm);
    }

    @Override
    public String getLoginHost() throws NullPointerException {
        return getContext().getString(R.string.api_login_host);
    }

    @Override
    public String getLoginFacebook() throws NullPointerException {
        return getContext().getString(R.string.api_login_facebook);
    }

    @Override
    public String getLogoutHost() {
        return getContext().getString(R.string.api_logout_host);
    }

    @Override
    public String getSaveLocation() {
        return getContext().getString(R.string.api_save_location);
    }

    @Override
    public String getChangePassword() {
        return getContext().getString(R.string.api_change_password);
    }

    @Override
    public String getEditProfile() {
        return getContext().getString(R.string.api_edit_profile);
    }

    /**
     * Appends the argument to the resource text with no separator or encoding: resource text "x/"
     * and argument "a.jpg" give "x/a.jpg", and a null argument adds the text "null".
     */
    public String getEditProfile(String userPicture) {
        return getEditProfile() + userPicture;
    }

    @Override
    public String getDeleteAvatar() {
        return getContext().getString(R.string.api_delete_avatar);
    }

    @Override
    public String getCheckLogin() {
        return getContext().getString(R.string.api_check_login);
    }

    @Override
    public String getUpdateAvatar() {
        return getContext().getString(R.string.api_update_avatar);
    }

    @Override
    public String getProfile() {
        return getContext().getString(R.string.api_get_profile);
    }

    /**
     * Same plain concatenation rule as getEditProfile(String).
     */
    public String getUpdateAvatar(String userPicture) {
        return getUpdateAvatar() + userPicture;
    }

    /**
     * Same plain concatenation rule; the argument becomes part of the returned string exactly as
     * given.
     */
    public String getChangePassword(String userPassword) {
        return getChangePassword() + userPassword;
    }

    public String getUploadPhoto() {
        return getContext().getString(R.string.api_upload_photo);
    }

    public String getUploadVideo() {
        return getContext().getString(R.string.api_upload_video);
    }

    public String getSaveActivity() {
        return getContext().getString(R.string.api_save_activity);
    }

    /**
     * Creates a new IpGenerator on each call. True picks the photo path and false the video path,
     * and the result is the base address followed by that path.
     */
    public String getUploadMediaInfo(boolean isUploadPhotoInfo) {
        IpGenerator generator = new IpGenerator(getContext());
        String ip = generator.getIp();
        String ipApi = (isUploadPhotoInfo)? getContext().getString(R.string.api_upload_media_info_photo) : getContext().getString(R.string.api_upload_media_info_video);
        return ip + ipApi;
    }

    /**
     * Base address followed by the delete path, built the same way as getUploadMediaInfo.
     */
    public String getDeleteMedia() {
        IpGenerator generator = new IpGenerator(getContext());
        String ip = generator.getIp();
        String ipApi = getContext().getString(R.string.api_delete_media);
        return ip + ipApi;
    }

}
