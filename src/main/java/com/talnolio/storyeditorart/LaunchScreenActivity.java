package com.talnolio.storyeditorart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher screen: it opens the main screen and finishes.
 */
public class LaunchScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this screen off the back stack; AppTest expects isFinishing to be true.
        finish();
    }
}
