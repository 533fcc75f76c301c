package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;

import com.garbenor.Tamilfilmylyrics.Adapter.MovieListAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;

/**
 * The stored film or films named by the "Movie_name" extra: a profile's debut.
 */
public class DebutMovieActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("Movie_name");
        showList(name).setAdapter(new MovieListAdapter(new DatabaseHelper(this).getMoviesByName(name), this));
    }
}
