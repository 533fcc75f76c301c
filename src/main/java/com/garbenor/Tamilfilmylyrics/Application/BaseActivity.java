package com.garbenor.Tamilfilmylyrics.Application;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen. It counts the started screens, so the app knows when it is in the
 * foreground.
 */
public class BaseActivity extends AppCompatActivity {
    public static int startedScreens = 0;

    @Override
    protected void onStart() {
        super.onStart();
        startedScreens++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedScreens--;
    }
}
