/*
 * Button with only the inflation constructor, so it can be built from XML layouts but not from a
 * Context alone.
 */
package com.zalralor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MoroButton extends Button {

    public MoroButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
