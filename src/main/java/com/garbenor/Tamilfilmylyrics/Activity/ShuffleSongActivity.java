/*
 * Shows the stored songs that have lyrics, in random order. shuffle reads them from the database,
 * shuffles the list in place and sets a new SongAdapter. onCreate calls it once, and each
 * pull-to-refresh calls it again.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Adapter.SongAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Song;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The stored songs with lyrics in a random order; pulling down shuffles them again.
 */
public class ShuffleSongActivity extends BaseActivity {
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.scroll_view)
    LinearLayout linearLayout;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.swipe_refresh_song)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.dummy_view)
    View dummy_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuffle_song);
        ButterKnife.bind(this);
        tv_header_name.setText("Shuffle songs");
        // Runs before the listener is attached, so the first order shows without a pull.
        shuffle();
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shuffle();
                // shuffle does all its work synchronously, so the spinner can be stopped as soon
                // as it returns.
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    private void shuffle() {
        // Read afresh on each shuffle, so songs stored since the last one are included.
        ArrayList<Song> songs = new DatabaseHelper(this).getSongsWithLyrics();
        // Shuffles in place with the default random source; an empty or one-song list comes back
        // unchanged.
        Collections.shuffle(songs);
        lv_main.setAdapter(new SongAdapter(this, songs));
    }

    @OnClick(R.id.iv_back_home)
    public void setBackHome() {
        finish();
    }
}
