/*
 * Shows the details of one movie passed in through the launching intent. onCreate binds the views,
 * reads the movie and fills the text fields, rating stars and actor list. It then checks the local
 * database for dialogues and, when a network is available, fetches them if they are missing or out
 * of date. Pull-to-refresh asks the server for the movie again; the reply rebuilds the shared
 * movie field and runs populateViews once more. Fetched dialogues are written to the database and
 * reveal the dialogues button. A one-time tooltip tour walks from the swipe hint to the song list
 * button and then, if it is visible, the dialogues button.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Adapter.ActorNameAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Dialogue;
import com.garbenor.Tamilfilmylyrics.model.Movie;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.CustomClass.ExpandableHeightListView;
import com.garbenor.Tamilfilmylyrics.CustomClass.ThemeHelper;
import com.garbenor.Tamilfilmylyrics.CustomClass.tooltip.TooltipOverlay;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.task.DialogueFetchTask;
import com.garbenor.Tamilfilmylyrics.task.DialogueFetchTask.DialogueFetchListener;
import com.garbenor.Tamilfilmylyrics.task.MovieInfoTask;
import com.garbenor.Tamilfilmylyrics.task.MovieInfoTask.MovieInfoListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoScrollingActivity extends BaseActivity implements DialogueFetchListener, MovieInfoListener {
    @BindView(R.id.toolbar_scroll_activity)
    Toolbar toolbar;
    @BindView(R.id.swipe_refresh_info_scrolling)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.collaps_toolbar_layout)
    CollapsingToolbarLayout collaps_toolbar;
    /**
     * Five star images, indexes 0 to 4, filled by showRating; rating_red_star receives the same
     * images at the same indexes.
     */
    @BindViews({R.id.firstStar, R.id.secondStar, R.id.thirdStar, R.id.fourthStar, R.id.fifthStar})
    List<ImageView> ratingStars;
    @BindViews({R.id.firstStarRed, R.id.secondStarRed, R.id.thirdStarRed, R.id.fourthStarRed, R.id.fifthStarRed})
    List<ImageView> rating_red_star;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;
    @BindView(R.id.tv_no_rating)
    TextView tv_no_rating;
    @BindView(R.id.tv_no_actors)
    TextView tv_no_actors;
    @BindView(R.id.tv_overview)
    TextView tv_overview;
    @BindView(R.id.fab_song_list)
    FloatingActionButton fab_song_list;
    @BindView(R.id.fab_dialogues)
    FloatingActionButton fab_dialogues;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_runtime)
    TextView tv_runtime;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_awards)
    TextView tv_awards;
    @BindView(R.id.tv_writer)
    TextView tv_writer;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_metascore)
    TextView tv_metascore;
    @BindView(R.id.tv_imdb_rating)
    TextView tv_imdb_rating;
    @BindView(R.id.tv_imdb_votes)
    TextView tv_imdb_votes;
    /**
     * Used only as the anchor for the first tooltip of the tour.
     */
    @BindView(R.id.dummy_swipe_view)
    View dummy_swipe_view;
    @BindView(R.id.lv_actors)
    ExpandableHeightListView lv_actors;
    @BindView(R.id.tv_header_year)
    TextView tv_header_year;
    @BindView(R.id.tv_header_date)
    TextView tv_header_date;
    @BindView(R.id.tv_sub_header_text)
    TextView tv_sub_header_text;
    /**
     * Read from the intent, then replaced by a successful refresh. Click handlers read it at click
     * time, so they see the latest data.
     */
    Movie movie;
    int position;
    DatabaseHelper database;
    Intent intent;
    AppUtility utils;
    JSONObject movieObject;
    JSONArray movieArray;
    String[] actorNames;
    /**
     * One overlay shared by the whole tour; each later step re-anchors it and sets new listeners.
     */
    TooltipOverlay tooltip;
    ArrayList<Dialogue> dialogues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_scrolling);
        // Binding must come first: initData hands the bound toolbar to setSupportActionBar, and
        // populateViews writes to bound views.
        ButterKnife.bind(this);
        initData();
        // Depends on the movie read from the intent by initData.
        populateViews();
        // Depends on the database helper and movie created in initData.
        loadDialogues();

        // The flag is set inside showFirstTour, so the tour runs only on the first visit.
        if (!ThemeHelper.isInfoTourShown(this)) {
            showFirstTour();
        }
    }

    /**
     * Maps a rating out of ten onto five stars. The rating is halved, the whole part fills that
     * many stars, and any fraction adds a half star at the next index. For example 7.3 gives 3.65,
     * so stars 0 to 2 are filled and star 3 is half; 8.0 gives 4.0, which equals its whole part,
     * so there is no half star.
     */
    private void showRating(double rating) {

        double half = rating / 2;
        int full = (int) half;

        for (int i = 0; i < full; i++) {
            ratingStars.get(i).setImageResource(R.drawable.ic_rating_fill_star_small);
            rating_red_star.get(i).setImageResource(R.drawable.ic_rating_fill_star_small);
        }

        if (half > full) {
            ratingStars.get(full).setImageResource(R.drawable.ic_rating_halfstar);
            rating_red_star.get(full).setImageResource(R.drawable.ic_rating_halfstar);
        }
    }

    private void initData() {
        database = new DatabaseHelper(this);
        movie = new Movie();
        intent = getIntent();
        position = intent.getIntExtra("Position", 0);
        // Replaces the empty Movie created above. "MovieList" is the same key setSongActivity uses
        // to pass the movie on.
        movie = intent.getParcelableExtra("MovieList");
        utils = new AppUtility(this);

        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it. The catch keeps onCreate running if no action bar is available.
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every movie field into the views. It runs in onCreate and again after each refresh,
     * so it also rebuilds the actor adapter and re-registers the refresh listener.
     */
    private void populateViews() {

        collaps_toolbar.setTitle(movie.getName());
        // Date parsing in AppUtility may throw; the catch leaves the header year and date as they
        // were and lets the rest of the screen fill.
        try {
            tv_header_year.setText(utils.getYear(movie.getReleaseDate()));
            tv_header_date.setText(utils.getDayMonth(movie.getReleaseDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_overview.setText(movie.getPlot());
        tv_runtime.setText(movie.getRuntime());
        tv_director.setText(movie.getDirector());
        tv_language.setText(movie.getLanguage());
        tv_country.setText(movie.getCountry());
        tv_awards.setText(movie.getAwards());
        // A comma-separated writer list such as "A, B" is shown as two lines.
        tv_writer.setText(movie.getWriter().replace(", ", "\n"));
        tv_genre.setText(movie.getGenre());
        tv_metascore.setText(movie.getMetascore());

        tv_release_date.setText(utils.formatDate(movie.getReleaseDate()));

        // Any "N/A" in the rating hides the whole rating row and shows the no-rating text. The
        // vote count is shown only when the rating is present as well.
        if(!movie.getImdbRating().contains("N/A"))
        {
            tv_imdb_rating.setText(movie.getImdbRating() + "/10");
            if (!movie.getImdbVotes().contains("N/A")) {
                tv_imdb_votes.setText("(" + movie.getImdbVotes() + " votes)");
            }
        }else{
            tv_no_rating.setVisibility(View.VISIBLE);
            ll_rating.setVisibility(View.GONE);
        }

        // The actor string is split on comma-space, so "A, B, C" gives three names. The adapter
        // pairs each one with the actor images stored in the database.
        actorNames = movie.getActors().split(", ");
        if (!movie.getActors().equals("N/A")) {
            lv_actors.setDivider(null);
            lv_actors.setAdapter(new ActorNameAdapter(
                    this,
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                    actorNames,
                    database.getActorImages()));
            lv_actors.setExpanded(true);
        }else{
            tv_no_actors.setVisibility(View.VISIBLE);
        }

        // A non-numeric rating such as "N/A" makes the parse throw; the exception is caught and no
        // stars are filled.
        try {
            showRating(Double.parseDouble(movie.getImdbRating()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // With no network no callback will arrive, so the spinner is stopped at once.
                if (utils.isNetworkAvailable()) {
                    MovieInfoTask movieInfoTask = new MovieInfoTask(Integer.toString(movie.getId()));
                    // The listener is set before execute so the reply reaches onMovieInfoSuccess
                    // or onMovieInfoError.
                    movieInfoTask.listener = InfoScrollingActivity.this;
                    movieInfoTask.execute();
                }else{
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadDialogues() {

        // If dialogues are cached, the button is shown straight away and a fetch runs only when
        // they look stale. If none are cached, the button stays hidden until onDialogueResult
        // succeeds, and offline it never appears.
        dialogues = database.getDialogues(movie.getId());

        if (dialogues.size() > 0) {

            // The modified date of the first stored dialogue stands for the whole set. Any
            // difference from the movie's dialogue update date triggers a refetch.
            if (!movie.getUpdateDialoguesDate().equals(dialogues.get(0).getModifiedDate())) {

                if (utils.isNetworkAvailable()) {
                    DialogueFetchTask fetchTask = new DialogueFetchTask(Integer.toString(movie.getId()));
                    fetchTask.listener = InfoScrollingActivity.this;
                    fetchTask.execute();
                }
            }
            setupDialoguesButton();

        } else { //Fetch Dialogues if not available from local DB

            if (utils.isNetworkAvailable()) {
                DialogueFetchTask fetchTask = new DialogueFetchTask(Integer.toString(movie.getId()));
                fetchTask.listener = InfoScrollingActivity.this;
                fetchTask.execute();
            }
        }
    }

    /**
     * This can run twice, once for the cache and again after a fetch. setOnClickListener replaces
     * the earlier handler, so no handlers pile up.
     */
    private void setupDialoguesButton() {

        fab_dialogues.setVisibility(View.VISIBLE);

        fab_dialogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoScrollingActivity.this, DialoguesActivity.class);
                // Only the movie id is passed on, under the key "DialoguesList".
                intent.putExtra("DialoguesList",movie.getId());
                startActivity(intent);
            }
        });
    }

    private void showFirstTour() {

        tooltip = TooltipOverlay.with(this);

        // The flag is written before the tour is shown, so skipping or leaving mid-tour still
        // counts as seen.
        ThemeHelper.setInfoTourShown(InfoScrollingActivity.this, true);

        // Sizes are given in dp and converted to pixels for the current screen; for example, 24 dp
        // at density 2.0 gives 48 px. This first step cannot be cancelled.
        tooltip.anchor(dummy_swipe_view)
                .setBackgroundColor(0xee4d4d4d)
                .setTextColor(0xcc8e8e8e)
                .setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                .setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()))
                .setLayout(R.layout.description_info_swip_down,Gravity.CENTER)
                .setCancelable(false)
                .setOffset((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()))
                .setOutSideTouchHideListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touching outside moves on to the next step, the same as Next.
                        tooltip.dismiss();
                        showSongListTour();
                        return false;
                    }
                });

        // Skip dismisses the overlay and ends the tour with no further steps.
        tooltip.setClickListener(R.id.tv_skip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltip.dismiss();
            }
        });

        tooltip.setClickListener(R.id.tv_next, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltip.dismiss();
                showSongListTour();
            }
        });

        tooltip.show();
    }

    private void showSongListTour(){
        
        // Second step of the tour, reusing the shared overlay with a new anchor, layout and
        // listeners.
        tooltip.anchor(fab_song_list)
                .setLayout(R.layout.description_fab_songlist,Gravity.BOTTOM)
                .setOutSideTouchHideListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tooltip.dismiss();
                        // The dialogues step exists only when that button is visible, meaning
                        // dialogues were cached or fetched; otherwise the tour ends here.
                        if(fab_dialogues.getVisibility() == View.VISIBLE) {
                            showDialoguesTour();
                        }
                        return false;
                    }
                });

        tooltip.setClickListener(R.id.tv_skip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltip.dismiss();
            }
        });

        tooltip.setClickListener(R.id.tv_next, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltip.dismiss();

                if(fab_dialogues.getVisibility() == View.VISIBLE) {
                    showDialoguesTour();
                }
            }
        });

        tooltip.show();
    }

    private void showDialoguesTour() {

        // Last step: it is cancellable, and OK only dismisses it.
        tooltip.anchor(fab_dialogues)
                .setLayout(R.layout.description_dialogues, Gravity.BOTTOM)
                .setCancelable(true)
                .setOffset((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()))
                .setOutSideTouchHideListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tooltip.dismiss();
                        return false;
                    }
                });

        tooltip.setClickListener(R.id.tv_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tooltip.dismiss();
            }
        });

        tooltip.show();
    }

    @Override
    public void onMovieInfoSuccess(String result, int method, RequestInfo requestInfo) {

        // The spinner is stopped first so that it stops on every path, including "No Record Found"
        // and parse failures.
        swipeRefreshLayout.setRefreshing(false);

        // If this marker appears anywhere in the reply, the current movie and views stay
        // unchanged.
        if (result.contains("No Record Found")) {//server returned no record for this movie
            return;
        }

        try {

            movieArray = new JSONArray(result);

            // Each object builds a new movie and replaces the field, so if several come back the
            // last one wins. An empty array keeps the old movie but still repopulates the views.
            for (int i = 0; i < movieArray.length(); i++) {

                movieObject = movieArray.getJSONObject(i);

                if (movieObject != null) {

                    movie = new Movie();
                    movie.movieId = movieObject.optInt("MovieId");
                    // Html.fromHtml turns markup and entities into plain text. Fields read without
                    // it, such as awards, runtime and ratings, are stored exactly as sent.
                    movie.movieName = Html.fromHtml(movieObject.optString("MovieName")).toString();
                    movie.releaseDate = movieObject.optString("ReleaseDate");
                    movie.actors = Html.fromHtml(movieObject.optString("Actors_Actresses")).toString();
                    movie.updateSongDate = movieObject.optString("UpdateSongDate");
                    movie.modifiedDate = movieObject.optString("ModifiedDate");
                    movie.plot = Html.fromHtml(movieObject.optString("Plot")).toString();
                    movie.director = Html.fromHtml(movieObject.optString("Director")).toString();
                    movie.language = Html.fromHtml(movieObject.optString("Language")).toString();
                    movie.country = Html.fromHtml(movieObject.optString("Country")).toString();
                    movie.awards = movieObject.optString("Awards");
                    movie.writer = Html.fromHtml(movieObject.optString("Writer")).toString();
                    movie.rated = movieObject.optString("Rated");
                    movie.runtime = movieObject.optString("Runtime");
                    movie.genre = Html.fromHtml(movieObject.optString("Genre")).toString();
                    movie.metascore = movieObject.optString("Metascore");
                    movie.imdbRating = movieObject.optString("ImdbRating");
                    movie.imdbVotes = movieObject.optString("ImdbVotes");
                    movie.wikiLink = movieObject.optString("Wiki_Link");
                    movie.updateDialoguesDate = movieObject.optString("UpdateDialoguesDate");
                }
            }

            populateViews();

        } catch (Exception e) {
            e.printStackTrace();
            // A malformed reply is logged with the request details, and the screen keeps showing
            // whatever it showed before the error.
            utils.logError(e.toString(),"OnProcessSuccess",requestInfo);
        }
    }

    @Override
    public void onDialogueResult(String result, RequestInfo requestInfo) {

        try {
            // No dialogues on the server returns before setupDialoguesButton, so the button keeps
            // its current state.
            if (result.contains("No Record Found")) { //Server indicates no Dialogues available for this movie

                return;
            }

            movieArray = new JSONArray(result);
            // The fetched set replaces the in-memory list rather than merging with it.
            dialogues  = new ArrayList<>();

            for (int i = 0; i < movieArray.length(); i++) {

                movieObject = movieArray.getJSONObject(i);

                if (movieObject != null) {
                    Dialogue dialogue = new Dialogue();

                    dialogue.dialogueId = movieObject.optInt("Dia_Id");
                    dialogue.movieId = movieObject.optInt("MovieId");
                    dialogue.movieName = Html.fromHtml(movieObject.optString("MovieName")).toString();
                    dialogue.movieType = movieObject.optString("MovieType");
                    dialogue.dialoguesHindi = Html.fromHtml(movieObject.optString("Dialogues_Hindi")).toString();
                    dialogue.dialoguesEnglish = Html.fromHtml(movieObject.optString("Dialogues_English")).toString();
                    dialogue.star = Html.fromHtml(movieObject.optString("Star")).toString();
                    dialogue.category = Html.fromHtml(movieObject.optString("Category")).toString();
                    dialogue.modifiedDate = movieObject.optString("ModifiedDate");
                    dialogue.releaseDate = movieObject.optString("Release_Date");

                    // Each dialogue is stored as soon as it is parsed. A failure partway leaves
                    // the earlier rows in the database and skips setupDialoguesButton.
                    dialogues.add(dialogue);

                    // The English text is stored through getEnglishDialogues().
                    database.insertDialogue(
                            dialogue.dialogueId,
                            dialogue.movieId,
                            dialogue.movieName,
                            dialogue.dialoguesHindi,
                            dialogue.getEnglishDialogues(),
                            dialogue.star,
                            dialogue.category,
                            dialogue.modifiedDate,
                            dialogue.releaseDate);
                }
            }

            setupDialoguesButton();

        } catch (Exception e) {
            e.printStackTrace();
            utils.logError(e.toString(),"OnResultOk DialoguesService",requestInfo);
        }
    }

    @Override
    public void onMovieInfoError(String result, int method, RequestInfo requestInfo) {

        // Stopping the spinner lets the user pull to refresh again.
        swipeRefreshLayout.setRefreshing(false);

        utils.logError(result,"OnProcessError",requestInfo);
    }

    @Override
    public void onError(String result, RequestInfo requestInfo) {

        // Only logs the error; nothing on screen changes.
        utils.logError(result,"OnErrorResult",requestInfo);
    }

    @OnClick(R.id.fab_song_list)
    public void setSongActivity(){
        // The current movie, including any refreshed data, is passed under the key initData reads.
        Intent intent = new Intent(InfoScrollingActivity.this, SongListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MovieList",movie);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes this screen, so Back from the song list does not return here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is handled as a back press; super is still called for every item.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
