/*
 * Checks text against Android's built-in web URL and email address patterns; null input returns
 * false instead of reaching the matcher.
 */
package com.gallador.mobile.inputform.util;

import android.util.Patterns;

public class FormUtil {
    public static boolean isValidWebsite(CharSequence target) {
        if(target == null) {
            return false;
        } else {
            // matches() requires the whole text to fit the pattern, so a URL embedded in other
            // text fails.
            return Patterns.WEB_URL.matcher(target).matches();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        if(target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
