/*
 * Shares one instance that gives a fixed translucent white drawable and reads URLs from the theme
 * section of the configuration.
 */
package com.zalralor.config;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.zalralor.PSASupport.R;
import com.zalralor.models.DataRow;

public class ThemeManager {
    public static final ThemeManager FACTORY = new ThemeManager();

    public static ThemeManager get() {
        return FACTORY;
    }

    public Drawable newSemiTransparentDrawable() {
        // ARGB: alpha 0xB3 is 179 of 255, about 70% opaque white.
        return new ColorDrawable(0xB3FFFFFF);
    }

    public String getBackgroundUrl(int keyRes) {
        DataRow theme = ConfigManager.get().getData(R.string.K_THEME);
        // Null when the config has no theme section, or when that section lacks the key.
        return theme == null ? null : theme.getValue(keyRes);
    }
}
