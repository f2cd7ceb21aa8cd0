/*
 * Joins parts with single spaces: {"Buy", "$1.99"} gives "Buy $1.99".
 */
package com.zalralor.helpers;

import android.text.TextUtils;

public class Strings {

    public static String build(String[] parts) {
        return TextUtils.join(" ", parts);
    }
}
