/*
 * Namespaces an extra name: "title" gives "com.zalralor.PSASupport.extra.title".
 */
package com.zalralor.constants;

public class IntentExtras {

    public static String get(String name) {
        return "com.zalralor.PSASupport.extra." + name;
    }
}
