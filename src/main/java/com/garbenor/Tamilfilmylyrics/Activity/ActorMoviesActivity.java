/*
 * Lists films from the database for the actor named in the "Actor_name" extra, on the list screen
 * that BaseActivity's showList builds.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;

import com.garbenor.Tamilfilmylyrics.Adapter.MovieListAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;

/**
 * The stored films naming the "Actor_name" actor.
 */
public class ActorMoviesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("Actor_name");
        // A new DatabaseHelper is made on each creation, and the same name feeds both the title
        // and the query.
        showList("Films of " + name).setAdapter(new MovieListAdapter(new DatabaseHelper(this).getActorMovies(name), this));
    }
}
