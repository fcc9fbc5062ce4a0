// Plain stand-in for the network capture viewer that EnvironmentDialog opens (com.ding.ytk.internal, not served).
package com.ding.ytk.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("抓包");
        setContentView(text);
    }
}
