/*
 * Backs a ListView with the given film list and binds each row from the platform's two-line list
 * item: the film's name above and its release date, formatted by AppUtility, below. getItem and
 * getItemId read the same list by position, and the item id is the film's own id. Each bound row
 * gets a click listener that starts InfoScrollingActivity with the film under "MovieList" and its
 * list position under "Position".
 */
package com.garbenor.Tamilfilmylyrics.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Activity.InfoScrollingActivity;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.util.ArrayList;

/**
 * A row per film, its name over its release date. A tap opens the film's details.
 */
public class MovieListAdapter extends BaseAdapter {
    /**
     * The list is held as given, not copied, so later changes to it appear once the adapter is
     * told its data changed.
     */
    private final ArrayList<Movie> movies;
    private final Context context;
    private final AppUtility utility;

    public MovieListAdapter(ArrayList<Movie> movies, Context context) {
        this.movies = movies;
        this.context = context;
        // One AppUtility formats the dates of every row. formatDate returns the raw text when it
        // is not yyyy-MM-dd, so such a row still shows something.
        utility = new AppUtility(context);
    }

    @Override
    public int getCount() {
        return movies.size();
    }

    @Override
    public Movie getItem(int position) {
        return movies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return movies.get(position).getId();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // A recycled row is reused as it is. Only a null row is inflated.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final Movie movie = movies.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(movie.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(utility.formatDate(movie.getReleaseDate()));
        // The listener is replaced on every bind, so a recycled row opens the film now bound to
        // it, not the one it showed first.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoScrollingActivity.class);
                intent.putExtra("MovieList", movie);
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });
        return row;
    }
}
