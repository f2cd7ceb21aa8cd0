/*
 * Treats null and "" alike as empty, through TextUtils.isEmpty.
 */
package com.zalralor.helpers;

import android.text.TextUtils;

public class Utils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
