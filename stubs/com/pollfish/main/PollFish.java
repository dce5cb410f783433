// Stand-in for the PollFish survey SDK (not served by Maven Central): init and customInit attach a
// plain "Survey" panel to the activity, show() makes it visible and hide() hides it. No survey is
// fetched.
package com.pollfish.main;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pollfish.constants.Position;

public class PollFish {
    static TextView panel;

    public static void init(Activity activity, String apiKey, Position position, int padding) {
        panel = new TextView(activity);
        panel.setText("Survey");
        panel.setTextColor(0xFFFFFFFF);
        panel.setBackgroundColor(0xFF00796B);
        panel.setPadding(20, 20, 20, 20);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, position.gravity);
        params.setMargins(padding, padding, padding, padding);
        activity.addContentView(panel, params);
    }

    public static void customInit(Activity activity, String apiKey, Position position, int padding) {
        init(activity, apiKey, position, padding);
    }

    public static void show() {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public static void hide() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }
}
