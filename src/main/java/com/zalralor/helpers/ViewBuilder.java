/*
 * Static helpers that style views: the window background colour, body text, and a button's label
 * and click action.
 */
package com.zalralor.helpers;

import android.view.View;
import android.widget.TextView;

import com.zalralor.PSASupport.R;
import com.zalralor.views.MoroButton;

public class ViewBuilder {

    public static void windowBackground(View view) {
        view.setBackgroundResource(R.color.window_background);
    }

    public static void bodyText(TextView view, String text) {
        view.setText(text);
    }

    public static void button(MoroButton button, String label, final Runnable action) {
        button.setText(label);
        // The action runs on every click; a null action fails only when the button is clicked.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action.run();
            }
        });
    }
}
