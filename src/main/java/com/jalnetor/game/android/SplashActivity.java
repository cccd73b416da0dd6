package com.jalnetor.game.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Starts AndroidLauncher at once; this activity sets no layout itself.
        Intent in = new Intent(this, AndroidLauncher.class);
        startActivity(in);
        // Back in the game then leaves the app instead of returning to this empty activity.
        finish();
    }
}
