/*
 * Shows a greeting built from the "name" extra; without the extra, the name part reads null.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;

/**
 * A birthday greeting card for the "name" extra.
 */
public class BirthdayCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which otherwise finds no tv_greeting, and the setText
        // call throws.
        setContentView(R.layout.activity_birthday_card);
        ((TextView) findViewById(R.id.tv_greeting)).setText("Happy Birthday,\n" + getIntent().getStringExtra("name") + "!");
    }
}
