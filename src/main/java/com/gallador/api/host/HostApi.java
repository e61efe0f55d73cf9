/*
 * Builds endpoint URL strings from string resources of the Android Context passed to the static
 * factory, which makes a new HostApi on every call. Each getter reads one resource through the
 * inherited getContext(). The comment and message getters append two path segments to it.
 */
package com.gallador.api.host;

import android.content.Context;

import com.gallador.api.Api;
import com.gallador.api.R;

public class HostApi extends Api {

    public static HostApi instances(Context context) {
        return new HostApi(context);
    }

    private HostApi(Context context) {
        super(context);
    }

    public String getCategory() {
        return getContext().getString(R.string.api_category);
    }

    public String getGettingUserComments(String username, String actId) {
        return getContext().getString(R.string.api_get_user_comments) + username + "/" + actId;
    }

    public String getGettingComments(String id, String actId) {
        // The resource is a raw prefix and no separator is added before id. With prefix P, id 5
        // and actId 9 the result is P5/9, so the resource must supply any trailing slash itself.
        String s = getContext().getString(R.string.api_get_comments) + id + "/" + actId;
        System.out.println("GET COMMENT API " + s);
        return s;
    }

    public String getGettingUserMessage(String id, String actId) {
        return getContext().getString(R.string.api_get_user_message) + id + "/" + actId;
    }

    public String getActivity() {
        return getContext().getString(R.string.api_get_activity);
    }

    public String getSaveComment() {
        return getContext().getString(R.string.api_save_comment);
    }
}
