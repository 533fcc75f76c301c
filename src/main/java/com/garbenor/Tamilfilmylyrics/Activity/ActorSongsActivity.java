/*
 * Lists songs from the database for the actor named in the "Actor_name" extra, on the list screen
 * that BaseActivity's showList builds.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;

import com.garbenor.Tamilfilmylyrics.Adapter.SongAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;

/**
 * The stored songs naming the "Actor_name" actor.
 */
public class ActorSongsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("Actor_name");
        // SongAdapter takes the context first, unlike MovieListAdapter in the films screen.
        showList("Songs of " + name).setAdapter(new SongAdapter(this, new DatabaseHelper(this).getActorSongs(name)));
    }
}
