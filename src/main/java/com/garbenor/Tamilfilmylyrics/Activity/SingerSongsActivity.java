/*
 * Reads the singer's name from the intent and uses it both as the header text passed to showList
 * and as the key of the database query. The list that showList returns is filled with a
 * SongAdapter over those songs.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;

import com.garbenor.Tamilfilmylyrics.Adapter.SongAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;

/**
 * The stored songs the "Singer_name" singer sings.
 */
public class SingerSongsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("Singer_name");
        showList("Songs by " + name).setAdapter(new SongAdapter(this, new DatabaseHelper(this).getSingerSongs(name)));
    }
}
