/*
 * Fills a film's detail screen from the Movie passed as a Parcelable under "MovieList", hiding the
 * IMDb rows whose value holds "N/A" and the dialogues button when the database has no dialogues
 * for the film.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Movie;

/**
 * The details of the "MovieList" film, shown from its song list. Its buttons open the songs, the
 * stored dialogues, or close it.
 */
public class InfoActivity extends BaseActivity {
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_relese_date)
    TextView tv_relese_date;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_actors)
    TextView tv_actors;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_awards)
    TextView tv_awards;
    @BindView(R.id.tv_writer)
    TextView tv_writer;
    @BindView(R.id.tv_rated)
    TextView tv_rated;
    @BindView(R.id.tv_runtime)
    TextView tv_runtime;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_metascore)
    TextView tv_metascore;
    @BindView(R.id.tv_imdb_rating)
    TextView tv_imdb_rating;
    @BindView(R.id.tv_imdb_votes)
    TextView tv_imdb_votes;
    @BindView(R.id.ll_imdb_rating)
    LinearLayout ll_imdb_rating;
    @BindView(R.id.ll_imdb_votes)
    LinearLayout ll_imdb_votes;
    @BindView(R.id.ll_fab_dialogues)
    LinearLayout ll_fab_dialogues;
    @BindView(R.id.fab_dialogues)
    FloatingActionButton fab_dialogues;
    /**
     * Kept as a field because both button handlers send it, or its id, onward.
     */
    Movie movie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Fills every @BindView field and wires both @OnClick methods by looking in the content
        // set on the line above, so it must follow setContentView.
        ButterKnife.bind(this);
        // Precondition: the caller must put a Movie under this key; if absent, movie is null and
        // the next line throws.
        movie = getIntent().getParcelableExtra("MovieList");
        tv_movie_name.setText(movie.getName());
        tv_relese_date.setText(new AppUtility(this).formatDate(movie.getReleaseDate()));
        tv_description.setText(movie.getPlot());
        tv_director.setText(movie.getDirector());
        tv_actors.setText(movie.getActors());
        tv_language.setText(movie.getLanguage());
        tv_country.setText(movie.getCountry());
        tv_awards.setText(movie.getAwards());
        // One writer per line: "A, B" becomes A and B on two lines.
        tv_writer.setText(movie.getWriter().replace(", ", "\n"));
        tv_rated.setText(movie.rated);
        tv_runtime.setText(movie.getRuntime());
        tv_genre.setText(movie.getGenre());
        tv_metascore.setText(movie.getMetascore());
        // A rating of 7.8 shows as "7.8/10", and votes of 1,234 as "1,234 votes".
        tv_imdb_rating.setText(movie.getImdbRating() + "/10");
        tv_imdb_votes.setText(movie.getImdbVotes() + " votes");
        // contains, not equals, so any value holding N/A hides the row; its text is still set
        // above but unseen.
        ll_imdb_rating.setVisibility(movie.getImdbRating().contains("N/A") ? View.GONE : View.VISIBLE);
        ll_imdb_votes.setVisibility(movie.getImdbVotes().contains("N/A") ? View.GONE : View.VISIBLE);
        // Queried once at creation; with no dialogues the whole button container goes away and no
        // listener is attached.
        if (new DatabaseHelper(this).getDialogues(movie.getId()).isEmpty()) {
            ll_fab_dialogues.setVisibility(View.GONE);
        } else {
            fab_dialogues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(InfoActivity.this, DialoguesActivity.class);
                    // DialoguesActivity reads this key with getIntExtra.
                    intent.putExtra("DialoguesList", movie.getId());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.fab_song_list)
    public void setSongActivity() {
        Intent intent = new Intent(this, SongListActivity.class);
        intent.putExtra("MovieList", movie);
        startActivity(intent);
        // finish() drops this screen from the back stack, so Back from the song list skips it.
        finish();
    }

    @OnClick(R.id.iv_close_info)
    public void setback() {
        finish();
    }
}
