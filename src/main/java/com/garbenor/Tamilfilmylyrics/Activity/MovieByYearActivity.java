/*
 * Shows a searchable grid of years and, when one is picked, lists that year's movies. The list
 * comes from the server when the network is up and from the local database when it is not.
 * onYearSelected switches the screen to the movie panel and calls loadMovies. That starts a
 * ServerRequestTask whose onProcessFinish or onProcessError fills the list or shows a panel. Each
 * server result is also written to the database, which is where the offline path reads from. Back
 * navigation and the header icons switch between the year panel (ll_search with the grid) and the
 * movie panel (ll_main).
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Adapter.YearListAdapter;
import com.garbenor.Tamilfilmylyrics.Adapter.MovieListAdapter;
import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.listener.ResponseListener;
import com.garbenor.Tamilfilmylyrics.listener.TaskCallback;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Movie;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.task.ServerRequestTask;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.Utility.Screen.GridColumnCalculator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the year adapter's selection listener and as the callback of the server task, so both
 * report back through this instance.
 */
public class MovieByYearActivity extends BaseActivity implements ResponseListener, TaskCallback {

    @BindView(R.id.rv_year)
    RecyclerView recyclerView;

    @BindView(R.id.lv_year_movie_list)
    ListView listView;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_header_name)
    TextView tv_header;

    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;

    @BindView(R.id.ll_movie_list)
    LinearLayout ll_movie_list;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    YearListAdapter yearAdapter;
    MovieListAdapter movieListAdapter;

    /**
     * Years are kept newest first, since buildYearList counts down from currentYear.
     */
    ArrayList<Integer> years;
    /**
     * Replaced, not appended to, on every load, so an earlier year's movies never mix with the
     * current one.
     */
    ArrayList<Movie> movieList;
    DatabaseHelper movieDb;

    boolean firstLoad = true;
    AppUtility utility;
    /**
     * This is an exclusive lower bound: buildYearList stops before reaching it.
     */
    int minYear = 1929;
    int currentYear;
    /**
     * Set only in onYearSelected, and read again by loadMovies on every retry, so a retry
     * refetches the same year.
     */
    int selectedYear;

    /**
     * Shared by the online path (closed by the task callbacks) and the offline path (closed in
     * loadMovies itself).
     */
    ProgressDialog progressDialog;
    ServerRequestTask task;
    JSONArray movieArray;
    JSONObject movieObject;

    View focusedView;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_by_year);
        ButterKnife.bind(this);
        // init must run first, because buildYearList reads the currentYear that init sets.
        init();
        buildYearList();
    }

    @Override
    protected void onDestroy() {
        // A fetch still running must not call back into the closed screen, and its dialog goes
        // with the screen's window.
        if (task != null) {
            task.cancel(true);
        }
        // progressDialog is created in init, which onCreate always calls, so it is set here.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.btn_retry)
    public void setRetry() {
        loadMovies();
    }

    private void init() {
        utility = new AppUtility(this);
        movieDb = new DatabaseHelper(this);
        // The screen opens on the year grid with the search bar; the movie panel stays hidden
        // until a year is picked.
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        et_search.setHint(getResources().getString(R.string.year_hint));
        currentYear = utility.getCurrentYear();
        progressDialog = new ProgressDialog(this, R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // The dialog can be cancelled by the user, so a slow fetch can leave the list area in its
        // reset state with no dialog showing.
        progressDialog.setCancelable(true);
    }

    private void buildYearList() {
        // The list runs from currentYear down to minYear + 1, so it holds currentYear - minYear
        // entries. If currentYear were 10 above minYear, it would hold 10 years and never minYear
        // itself.
        years = new ArrayList<>();
        for (int y = currentYear; y > minYear; y--) {
            years.add(y);
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        DisplayMetrics metric = getResources().getDisplayMetrics();
        GridColumnCalculator calculator = new GridColumnCalculator();
        calculator.setDisplayMetrics(metric);
        // The column count depends on the screen's display metrics, so the grid fits the device
        // width.
        int columnCount = calculator.getColumnCount(this);
        GridLayoutManager blockLayoutManager = new GridLayoutManager(recyclerView.getContext(), columnCount);
        recyclerView.setLayoutManager(blockLayoutManager);
        yearAdapter = new YearListAdapter(this, years);
        recyclerView.setAdapter(yearAdapter);
        // The listener is set after the adapter is attached, so a year tap reaches onYearSelected
        // on this activity.
        yearAdapter.listener = this;
        // A phone keypad input type gives digits for typing a year.
        et_search.setInputType(InputType.TYPE_CLASS_PHONE);
        et_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke, with the text lowercased and trimmed, so
                // stray spaces around the digits do not stop a match.
                yearAdapter.getFilter().filter(s.toString().toLowerCase().trim());
            }
        });
    }

    private void setupMovieListAdapter() {
        // Always builds a new adapter around the current movieList, because that list is a new
        // object after each load.
        movieListAdapter = new MovieListAdapter(movieList, this);
        listView.setAdapter(movieListAdapter);
    }

    /**
     * Visibility is reset first, so a "no record" or "no data" panel left from an earlier load does
     * not stay on screen. On the online path the dialog is dismissed later, in the task callbacks.
     */
    private void loadMovies() {
        listView.setVisibility(View.VISIBLE);
        ll_no_record.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        if (utility.isNetworkAvailable()) {
            task = new ServerRequestTask("100", "0",
                    utility.getYearFrom(selectedYear), utility.getYearTo(selectedYear), 0);
            task.callback = this;
            task.execute();
        } else {
            // Offline: fall back to the movies cached in the local database
            progressDialog.dismiss();
            // Reads only what earlier online loads saved through onProcessFinish, so a year never
            // fetched while online shows the no-record panel.
            movieList = movieDb.getMoviesByYear(selectedYear);
            if (movieList.size() > 0) {
                setupMovieListAdapter();
            } else {
                listView.setAdapter(null);
                listView.setVisibility(View.GONE);
                ll_no_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs when the server task finishes. A response with the "No Record Found" text shows the
     * no-record panel; anything else is parsed as a JSON array of movie objects.
     */
    @Override
    public void onProcessFinish(String response, int responseMethod, RequestInfo request) {
        progressDialog.dismiss();
        ll_no_data.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        Movie movie;
        // The marker is found anywhere in the text with contains, so a match is checked before any
        // attempt to parse JSON.
        if (response.contains("No Record Found")) {
            listView.setAdapter(null);
            listView.setVisibility(View.GONE);
            ll_no_record.setVisibility(View.VISIBLE);
        } else {
            try {
                movieArray = new JSONArray(response);
                movieList = new ArrayList<>();
                // An empty array gives an empty list and an empty adapter, not the no-record
                // panel.
                for (int i = 0; i < movieArray.length(); i++) {
                    movieObject = movieArray.getJSONObject(i);
                    if (movieObject != null) {
                        movie = new Movie();
                        movie.movieId = movieObject.optInt("MovieId");
                        // Text fields that can hold HTML entities or tags go through Html.fromHtml
                        // and toString, which keeps the plain text; the dates, ratings and link
                        // are stored as the server sent them.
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
                        movieList.add(movie);
                        // Each movie is saved as it is parsed, so the offline path in loadMovies
                        // can show this year later without a connection.
                        movieDb.saveMovie(movie.movieId, movie.releaseDate, movie.movieName, movie.actors,
                                movie.updateSongDate, movie.modifiedDate,
                                movie.plot, movie.director, movie.language, movie.country, movie.awards, movie.writer,
                                movie.rated, movie.runtime, movie.genre, movie.metascore, movie.imdbRating,
                                movie.imdbVotes, movie.wikiLink, movie.updateDialoguesDate);
                    }
                }
                setupMovieListAdapter();
            } catch (Exception e) {
                progressDialog.dismiss();
                ll_no_data.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                utility.logError(e.toString(), "OnProcessFinish -> case Constant.LOAD_FROM_SERVER_METHOD:", request);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProcessError(String error, int errorMethod, RequestInfo request) {
        // A failed request shows the same no-data panel as a parse failure, so retry covers both
        // cases.
        progressDialog.dismiss();
        ll_no_data.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        utility.logError(error, "OnErrorCome", request);
    }

    @Override
    public void onYearSelected(int year) {
        // Switches to the movie panel before loading, so the panels reset in loadMovies show
        // inside the visible panel.
        firstLoad = false;
        selectedYear = year;
        ll_main.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        tv_header.setText(Integer.toString(year) + getResources().getString(R.string.s_movie_list));
        showMovieList();
        // The dialog is shown before loadMovies; on the offline path loadMovies closes it at once.
        progressDialog.show();
        loadMovies();
    }

    @OnClick(R.id.iv_search_canclce)
    public void iv_search_cancel() {
        et_search.setText("");
    }

    public void showYearList() {
        recyclerView.setVisibility(View.VISIBLE);
        ll_movie_list.setVisibility(View.GONE);
    }

    public void showMovieList() {
        recyclerView.setVisibility(View.GONE);
        ll_movie_list.setVisibility(View.VISIBLE);
    }

    public void toggleKeyboard() {
        // Acts only when some view holds focus, since the input method toggle is tied to a focused
        // field.
        focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @OnClick(R.id.btn_okay)
    public void okay_press() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A hidden ll_main means the year grid is showing, so back leaves the activity; otherwise
        // back returns to the year grid without leaving.
        if (ll_main.getVisibility() == View.GONE)
            super.onBackPressed();
        else {
            ll_main.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            showYearList();
        }
    }

    @OnClick(R.id.iv_back_home)
    public void setIvBack() {
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        showYearList();
    }

    @OnClick(R.id.iv_search_back)
    public void setIvSearchBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_search)
    public void setSearchLayout() {
        ll_main.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        showYearList();
        // Focus is requested before toggleKeyboard, which does nothing unless some view holds
        // focus.
        et_search.requestFocus();
        toggleKeyboard();
    }
}
