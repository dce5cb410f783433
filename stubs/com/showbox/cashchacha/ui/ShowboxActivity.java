// Stand-in for the Showbox SDK's screen (not served by Maven Central): shows the GCM token it was
// started with.
package com.showbox.cashchacha.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShowboxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("Showbox\nGCM token: " + getIntent().getStringExtra("GCM_TOKEN"));
        setContentView(tv);
    }
}
