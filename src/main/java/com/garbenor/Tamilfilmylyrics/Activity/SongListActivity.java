/*
 * Shows a film's songs, reading the film from the intent. onCreate sets up the list and the info
 * button and shows the stored songs. Only when that list is empty and the network is up does it
 * start a SongFetchTask with this activity as the listener. onSongResult stores every song in the
 * reply and rereads the database to show them, while the two error callbacks only log. The
 * database and utility objects are shared by all these paths.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import com.garbenor.Tamilfilmylyrics.Adapter.SongAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Movie;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.task.SongFetchTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The songs of the "MovieList" film with their lyrics. Stored songs show at once; when none are
 * stored they are fetched, stored and shown.
 */
public class SongListActivity extends BaseActivity implements SongFetchTask.SongFetchListener {
    /**
     * The film's id keys both the database read and the fetch, and its two song dates are written
     * with each fetched song.
     */
    Movie movie;
    DatabaseHelper database;
    AppUtility utility;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movie = getIntent().getParcelableExtra("MovieList");
        database = new DatabaseHelper(this);
        utility = new AppUtility(this);
        listView = showList(movie.getName());
        // The info button is made visible and opens InfoActivity for the same film.
        View info = findViewById(R.id.btn_info);
        info.setVisibility(View.VISIBLE);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SongListActivity.this, InfoActivity.class);
                intent.putExtra("MovieList", movie);
                startActivity(intent);
            }
        });
        showSongs();
        // Checking the adapter after showSongs means a film with any stored song is not fetched
        // again here. Offline with none stored, the list stays empty.
        if (listView.getAdapter().isEmpty() && utility.isNetworkAvailable()) {
            SongFetchTask task = new SongFetchTask(Integer.toString(movie.getId()));
            // Set before execute, so the result reaches this activity.
            task.listener = this;
            task.execute();
        }
    }

    private void showSongs() {
        // Rereads the database each time, so rows inserted after a fetch show up.
        listView.setAdapter(new SongAdapter(this, database.getSongs(movie.getId())));
    }

    /** Stores each song with the film's dates, as the background sync does, then shows them. */
    @Override
    public void onSongResult(String result, RequestInfo request) {
        // A reply saying "No Record Found" leaves the empty list as it is.
        if (result.contains("No Record Found")) {
            return;
        }
        try {
            JSONArray songs = new JSONArray(result);
            for (int i = 0; i < songs.length(); i++) {
                JSONObject s = songs.getJSONObject(i);
                // Html.fromHtml turns markup and entities in the name fields into plain text, so
                // "A &amp; B" becomes "A & B". Lyrics are stored as received, and a missing SongId
                // or MovieId is stored as 0.
                database.insertSong(s.optInt("SongId"), s.optInt("MovieId"),
                        Html.fromHtml(s.optString("SongName")).toString(), s.optString("ReleaseDate"),
                        Html.fromHtml(s.optString("Artist")).toString(), s.optString("Lyrics"), movie.modifiedDate,
                        movie.updateSongDate, s.optString("ModifiedDate"),
                        Html.fromHtml(s.optString("Actors_Actresses")).toString(),
                        Html.fromHtml(s.optString("MovieName")).toString(), s.optString("Language"),
                        s.optString("Music"));
            }
            showSongs();
        } catch (Exception e) {
            utility.logError(e.toString(), "onSongResult", request);
        }
    }

    @Override
    public void onError(String error, RequestInfo request) {
        utility.logError(error, "onError", request);
    }

    @Override
    public void onErrorResult(String result, RequestInfo request) {
        utility.logError(result, "onErrorResult", request);
    }
}
