/*
 * Refreshes locally stored movies, then songs, then dialogues, by chaining network fetch tasks.
 * Each task reports back to this object through a listener method, which saves the rows and starts
 * the next task, so control moves from callback to callback rather than through a loop. Movies
 * come first through a merge of the newest entries (method codes 1 and 4) and then page by page
 * (method 2). Songs and dialogues then walk the stored movie list using offsets read and written
 * through ThemeHelper, so progress is kept outside this object. A run starts only when the network
 * is up, the app is in the background and sync is enabled and not paused; when a chain stops on a
 * failed check or most errors, releaseLock clears the shared AppConfig.isBackgroundUpdateRunning
 * flag.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;
import com.garbenor.Tamilfilmylyrics.listener.TaskCallback;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Dialogue;
import com.garbenor.Tamilfilmylyrics.model.Movie;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.model.Song;
import com.garbenor.Tamilfilmylyrics.task.DialogueFetchTask;
import com.garbenor.Tamilfilmylyrics.task.MovieFetchTask;
import com.garbenor.Tamilfilmylyrics.task.NewestMovieFetchTask;
import com.garbenor.Tamilfilmylyrics.task.SongFetchTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance carries a whole run and is set as the listener of every task it starts, so its
 * fields hold progress shared across callbacks.
 */
public class BackgroundUpdateTask implements
        TaskCallback,
        SongFetchTask.SongFetchListener,
        DialogueFetchTask.DialogueFetchListener,
        MovieFetchTask.MovieTaskCallback {
    Context context;
    private AppUtility helper;
    /**
     * Scratch parse state reused by every callback; each callback reassigns these before reading
     * them, so nothing carries over from one response to the next.
     */
    private JSONArray results;
    private JSONObject currentObject;
    private DatabaseHelper database;
    /**
     * Formatted once in the constructor, so the last-update stamp written when the dialogue pass
     * runs out of movies records when the run began, not when it ended.
     */
    private String currentDateText;
    private DateFormat dateFormat;
    private Date currentDate;
    private Calendar calendar;
    /**
     * Marker for the newest-movie merge: the id of the movie stored at index 30 before the merge
     * trims the list. Case 1 of onProcessFinish sets it and case 4 reads it; 0 means there is no
     * marker.
     */
    private int lastMovieId = 0;
    /**
     * Start index of the next method 2 movie page; set to 30 after the newest-movie merge, then
     * advanced by each page's limit.
     */
    private int pageOffset = 0;
    private int counter = 0;
    private String logTag = "BackGroundUpdateService";

    public BackgroundUpdateTask(Context context) {
        this.context = context;
        helper = new AppUtility(context);
        database = new DatabaseHelper(context);
        calendar = Calendar.getInstance();
        currentDate = calendar.getTime();
        dateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        currentDateText = dateFormat.format(currentDate);

        // These four checks are repeated before most follow-up requests; if any fails here, no
        // task starts and the flag is cleared at once.
        if (helper.isNetworkAvailable() && !helper.isAppInForeground(context) && helper.isSyncEnabled() && !helper.isSyncPaused()) {
            // Asks for the 40 newest movies from offset 0; the method code 1 matches the case 1
            // branch of onProcessFinish, which handles the reply.
            NewestMovieFetchTask newestMovieFetchTask = new NewestMovieFetchTask("40", "0", 1);
            newestMovieFetchTask.listener = this;
            newestMovieFetchTask.execute();
        } else {
            releaseLock();
        }


    }


    /**
     * Advances the stored song offset before choosing a movie, so the movie whose reply just
     * arrived is never fetched twice. The movie at the new offset is skipped if its songs are
     * current, or gets a SongFetchTask whose reply comes back through onSongResult. Reaching
     * getSongLimit, or an offset with no movie, marks songs synced and starts the dialogue pass.
     * Example: the offset goes from 4 to 5 and the movie at index 5 is checked. If the sync checks
     * fail, the flag is cleared but the offset stays advanced.
     */
    private void fetchNextSong() {
        AppUtility.log(logTag, "SongOffset " + ThemeHelper.getSongOffset(context));
        ThemeHelper.setSongOffset(context, ThemeHelper.getSongOffset(context) + 1);

        if (helper.isNetworkAvailable() && helper.isSyncEnabled() && !helper.isAppInForeground(context) && !helper.isSyncPaused()) {

            if (ThemeHelper.getSongOffset(context) < helper.getSongLimit()) {
                int movieId = database.getMovieIdAt(ThemeHelper.getSongOffset(context));
                // An id of 0 is taken as no movie at this offset, meaning the stored list has run
                // out, which ends the song pass early.
                if (movieId != 0) {
                    String movieModifiedDate = database.getMovieModifiedDate(movieId);
                    String movieSongDate = database.getMovieSongDate(movieId);
                    if (database.getSongs(movieId).size() > 0) {
                        // Each stored song carries the movie's modified and song dates from when
                        // it was fetched (see onSongResult). A match on either date means this
                        // movie's songs are current, so it is skipped. Each skip recurses, so the
                        // depth grows with the run of consecutive current movies, bounded by
                        // getSongLimit.
                        if (movieModifiedDate.equals(database.getSongs(movieId).get(0).getModifiedDate()) || movieSongDate.equals(database.getSongs(movieId).get(0).getUpdateSongDate())) {
                            fetchNextSong();
                        } else {
                            SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                            songFetchTask.listener = this;
                            songFetchTask.execute();
                        }
                    } else {
                        SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                        songFetchTask.listener = this;
                        songFetchTask.execute();
                    }

                } else {
                    // The dialogue pass starts at the stored dialogue offset itself, not one past
                    // it, because fetchNextDialogue only increments after a reply arrives.
                    ThemeHelper.setSongsSynced(context, true);
                    int offset = ThemeHelper.getDialogueOffset(context);
                    movieId = database.getMovieIdAt(offset);

                    DialogueFetchTask dialogueFetchTask = new DialogueFetchTask(Integer.toString(movieId));
                    dialogueFetchTask.listener = this;
                    dialogueFetchTask.execute();

                }
            } else {
                ThemeHelper.setSongsSynced(context, true);
                int offset = ThemeHelper.getDialogueOffset(context);


                //getting movie id from selected movie offset from list of movies
                int movieId = database.getMovieIdAt(offset);

                DialogueFetchTask dialogueFetchTask = new DialogueFetchTask(Integer.toString(movieId));
                dialogueFetchTask.listener = this;
                dialogueFetchTask.execute();
            }


        } else {
            releaseLock();
        }


    }

    /**
     * Mirrors fetchNextSong for dialogues: it advances the stored dialogue offset, skips a movie
     * whose stored dialogues are current, and otherwise starts a DialogueFetchTask whose reply
     * comes back through onDialogueResult. When a task starts or a skip recurses, the method
     * returns with the flag still set. Every other outcome, including failed sync checks, falls
     * through to releaseLock, since the dialogue pass is the last stage of the run.
     */
    private void fetchNextDialogue() {
        Log.d(logTag, "DialogOffset:" + ThemeHelper.getDialogueOffset(context));
        ThemeHelper.setDialogueOffset(context, ThemeHelper.getDialogueOffset(context) + 1);

        if (helper.isNetworkAvailable() && helper.isSyncEnabled() && !helper.isAppInForeground(context) && !helper.isSyncPaused()) {

            if (ThemeHelper.getDialogueOffset(context) < helper.getDialogueLimit()) {
                int movieId = database.getMovieIdAt(ThemeHelper.getDialogueOffset(context));

                if (movieId != 0) {
                    String movieDialogueDate = database.getMovieDialogueDate(movieId);
                    if (database.getDialogues(movieId).size() > 0) {
                        // Unlike songs, which compare against movie dates copied in at save time,
                        // dialogues compare the movie's dialogue date with the first stored
                        // dialogue's own ModifiedDate as sent by the server.
                        if (movieDialogueDate.equals(database.getDialogues(movieId).get(0).getModifiedDate())) {
                            fetchNextDialogue();
                        } else {
                            DialogueFetchTask dialogueFetchTask = new DialogueFetchTask(Integer.toString(movieId));
                            dialogueFetchTask.listener = this;
                            dialogueFetchTask.execute();
                        }
                    } else {
                        DialogueFetchTask dialogueFetchTask = new DialogueFetchTask(Integer.toString(movieId));
                        dialogueFetchTask.listener = this;
                        dialogueFetchTask.execute();
                    }
                    // Returning here keeps the flag set while a fetch is running; the chain then
                    // continues in onDialogueResult.
                    return;

                } else {
                    // Running out of stored movies counts as a finished pass, so the run's start
                    // time is also recorded through setLastUpdate.
                    ThemeHelper.setDialoguesSynced(context, true);
                    database.setLastUpdate(4, currentDateText);
                }

            } else {
                // Reaching getDialogueLimit also marks dialogues synced but, unlike running out of
                // movies, records no last-update time.
                ThemeHelper.setDialoguesSynced(context, true);
            }
        }
        releaseLock();

    }

    /**
     * Clears the shared AppConfig flag. The chain calls this wherever it stops without starting
     * another task, and after most failures.
     */
    public void releaseLock() {
        AppConfig.isBackgroundUpdateRunning = false;
    }

    @Override
    public void onMovieListResult(String response, int method, int offset, int limit) {
        switch (method) {
            case 2:
                try {

                    // An exact quoted "No Record Found" reply means there are no more pages.
                    // Movies then count as synced and the song pass starts without repeating the
                    // sync checks.
                    if (response.equals("\"No Record Found\"")) {
                        ThemeHelper.setMoviesSynced(context, true);
                        int songOffset = ThemeHelper.getSongOffset(context);
                        int movieId = database.getMovieIdAt(songOffset);

                        SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                        songFetchTask.listener = this;
                        songFetchTask.execute();

                    } else {
                        results = new JSONArray(response);

                        // Deleting the window before saving replaces that range instead of merging
                        // into it. Because this runs only after the reply has parsed as a JSON
                        // array, a reply that is not an array leaves the stored movies untouched.
                        database.deleteMovies(offset, limit);

                        for (int i = 0; i < results.length(); i++) {
                            currentObject = results.getJSONObject(i);
                            if (currentObject != null) {
                                Movie movie = new Movie();
                                movie.movieId = currentObject.optInt("MovieId");
                                // Text fields that may hold HTML entities or markup are turned
                                // into plain text with Html.fromHtml; ids, dates, ratings and
                                // links are stored exactly as sent.
                                movie.movieName = Html.fromHtml(currentObject.optString("MovieName")).toString();
                                movie.releaseDate = currentObject.optString("ReleaseDate");
                                movie.actors = Html.fromHtml(currentObject.optString("Actors_Actresses")).toString();
                                movie.updateSongDate = currentObject.optString("UpdateSongDate");
                                movie.modifiedDate = currentObject.optString("ModifiedDate");
                                movie.plot = Html.fromHtml(currentObject.optString("Plot")).toString();
                                movie.director = Html.fromHtml(currentObject.optString("Director")).toString();
                                movie.language = Html.fromHtml(currentObject.optString("Language")).toString();
                                movie.country = Html.fromHtml(currentObject.optString("Country")).toString();
                                movie.awards = currentObject.optString("Awards");
                                movie.writer = Html.fromHtml(currentObject.optString("Writer")).toString();
                                movie.rated = currentObject.optString("Rated");
                                movie.runtime = currentObject.optString("Runtime");
                                movie.genre = Html.fromHtml(currentObject.optString("Genre")).toString();
                                movie.metascore = currentObject.optString("Metascore");
                                movie.imdbRating = currentObject.optString("ImdbRating");
                                movie.imdbVotes = currentObject.optString("ImdbVotes");
                                movie.wikiLink = currentObject.optString("Wiki_Link");
                                movie.updateDialoguesDate = currentObject.optString("UpdateDialoguesDate");

                                database.saveMovie(movie.movieId, movie.releaseDate, movie.movieName, movie.actors, movie.updateSongDate, movie.modifiedDate, movie.plot, movie.director, movie.language, movie.country, movie.awards, movie.writer, movie.rated,
                                        movie.runtime, movie.genre, movie.metascore, movie.imdbRating, movie.imdbVotes, movie.wikiLink, movie.updateDialoguesDate);
                            }
                        }
                        // The next page starts where this one ended: offset 30 with limit 20 gives
                        // 50. Once this reaches getMovieLimit, paging stops and the song pass
                        // starts.
                        pageOffset = offset + limit;

                        if (helper.isNetworkAvailable() && helper.isSyncEnabled() && !helper.isAppInForeground(context) && !helper.isSyncPaused()) {
                            if (pageOffset < helper.getMovieLimit()) {
                                MovieFetchTask movieFetchTask = new MovieFetchTask(helper.getMovieFilter(), pageOffset, 2);
                                movieFetchTask.listener = this;
                                movieFetchTask.execute();
                            } else {
                                ThemeHelper.setMoviesSynced(context, true);
                                int songOffset = ThemeHelper.getSongOffset(context);
                                int movieId = database.getMovieIdAt(songOffset);

                                SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                                songFetchTask.listener = this;
                                songFetchTask.execute();
                            }
                        } else {
                            releaseLock();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    releaseLock();
                }

                break;
        }

    }

    @Override
    public void onSongResult(String response, RequestInfo requestInfo) {

        try {

            if (!response.contains("No Record Found")) {

                results = new JSONArray(response);
                for (int i = 0; i < results.length(); i++) {
                    currentObject = results.getJSONObject(i);
                    if (currentObject != null) {
                        Song s = new Song();

                        s.songId = currentObject.optInt("SongId");
                        s.movieId = currentObject.optInt("MovieId");
                        s.songName = Html.fromHtml(currentObject.optString("SongName")).toString();
                        s.lyrics = currentObject.optString("Lyrics");
                        s.artist = Html.fromHtml(currentObject.optString("Artist")).toString();
                        s.releaseDate = currentObject.optString("ReleaseDate");
                        s.modifiedDate = currentObject.optString("ModifiedDate");
                        s.updateSongDate = currentObject.optString("UpdateSongDate");
                        // Both modifiedDate and lastModifiedDate take the reply's ModifiedDate,
                        // but only lastModifiedDate reaches the database; the modified-date slot
                        // gets the movie's stored date instead.
                        s.lastModifiedDate = currentObject.optString("ModifiedDate");
                        s.actors = Html.fromHtml(currentObject.optString("Actors_Actresses")).toString();
                        s.movieName = Html.fromHtml(currentObject.optString("MovieName")).toString();
                        s.language = currentObject.optString("Language");
                        s.music = currentObject.optString("Music");

                        // updateSong is tried first, and a result of 0 leads to insertSong. A song
                        // seen again therefore goes through the update path instead of a second
                        // insert.
                        int result = database.updateSong(s.songId, s.movieId, s.songName, s.releaseDate, s.artist, s.lyrics, database.getMovieModifiedDate(s.movieId),
                                database.getMovieSongDate(s.movieId), s.lastModifiedDate, s.actors, s.movieName, s.language, s.music);
                        if (result == 0) {
                            database.insertSong(s.songId, s.movieId, s.songName, s.releaseDate, s.artist, s.lyrics, database.getMovieModifiedDate(s.movieId),
                                    database.getMovieSongDate(s.movieId), s.lastModifiedDate, s.actors, s.movieName, s.language, s.music);
                        }


                    }
                }
                fetchNextSong();
            } else {
                fetchNextSong();
            }

        } catch (Exception e) {
            helper.logError(e.toString(), "OnProcessFinish", requestInfo);
            releaseLock();
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogueResult(String response, RequestInfo requestInfo) {
        try {

            if (!response.contains("No Record Found")) {

                results = new JSONArray(response);
                for (int i = 0; i < results.length(); i++) {
                    currentObject = results.getJSONObject(i);
                    if (currentObject != null) {
                        Dialogue dialogue = new Dialogue();
                        dialogue.dialogueId = currentObject.optInt("Dia_Id");
                        dialogue.movieId = currentObject.optInt("MovieId");
                        dialogue.movieName = Html.fromHtml(currentObject.optString("MovieName")).toString();
                        dialogue.movieType = currentObject.optString("MovieType");
                        dialogue.dialoguesHindi = Html.fromHtml(currentObject.optString("Dialogues_Hindi")).toString();
                        dialogue.dialoguesEnglish = Html.fromHtml(currentObject.optString("Dialogues_English")).toString();
                        dialogue.star = Html.fromHtml(currentObject.optString("Star")).toString();
                        dialogue.category = Html.fromHtml(currentObject.optString("Category")).toString();
                        dialogue.modifiedDate = currentObject.optString("ModifiedDate");
                        dialogue.releaseDate = currentObject.optString("Release_Date");


                        int result = database.updateDialogue(dialogue.dialogueId, dialogue.movieId, dialogue.movieName, dialogue.dialoguesHindi, dialogue.getEnglishDialogues(), dialogue.star, dialogue.category, dialogue.modifiedDate, dialogue.releaseDate);
                        if (result == 0) {
                            database.insertDialogue(dialogue.dialogueId, dialogue.movieId, dialogue.movieName, dialogue.dialoguesHindi, dialogue.getEnglishDialogues(), dialogue.star, dialogue.category, dialogue.modifiedDate, dialogue.releaseDate);
                        }
                    }
                }
                fetchNextDialogue();
            } else {
                fetchNextDialogue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.logError(e.toString(), "OnResultOk", requestInfo);
            releaseLock();
        }
    }

    @Override
    public void onError(String error, RequestInfo requestInfo) {
        helper.logError(error, "OnError", requestInfo);
        releaseLock();
    }

    @Override
    public void onErrorResult(String error, RequestInfo requestInfo) {
        helper.logError(error, "OnErrorResult", requestInfo);
    }

    @Override
    public void onProcessFinish(String result, int method, RequestInfo requestInfo) {
        switch (method) {

            case 4:
                try {
                    if (result.equals("\"No Record Found\"")) {
                        ThemeHelper.setMoviesSynced(context, true);
                        int songOffset = ThemeHelper.getSongOffset(context);
                        int movieId = database.getMovieIdAt(songOffset);

                        SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                        songFetchTask.listener = this;
                        songFetchTask.execute();

                    } else {
                        results = new JSONArray(result);

                        for (int i = 0; i < results.length(); i++) {
                            currentObject = results.getJSONObject(i);
                            if (currentObject != null) {
                                Movie movie = new Movie();

                                movie.movieId = currentObject.optInt("MovieId");
                                movie.movieName = Html.fromHtml(currentObject.optString("MovieName")).toString();
                                movie.releaseDate = currentObject.optString("ReleaseDate");
                                movie.actors = Html.fromHtml(currentObject.optString("Actors_Actresses")).toString();
                                movie.updateSongDate = currentObject.optString("UpdateSongDate");
                                movie.modifiedDate = currentObject.optString("ModifiedDate");
                                movie.plot = Html.fromHtml(currentObject.optString("Plot")).toString();
                                movie.director = Html.fromHtml(currentObject.optString("Director")).toString();
                                movie.language = Html.fromHtml(currentObject.optString("Language")).toString();
                                movie.country = Html.fromHtml(currentObject.optString("Country")).toString();
                                movie.awards = currentObject.optString("Awards");
                                movie.writer = Html.fromHtml(currentObject.optString("Writer")).toString();
                                movie.rated = currentObject.optString("Rated");
                                movie.runtime = currentObject.optString("Runtime");
                                movie.genre = Html.fromHtml(currentObject.optString("Genre")).toString();
                                movie.metascore = currentObject.optString("Metascore");
                                movie.imdbRating = currentObject.optString("ImdbRating");
                                movie.imdbVotes = currentObject.optString("ImdbVotes");
                                movie.wikiLink = currentObject.optString("Wiki_Link");
                                movie.updateDialoguesDate = currentObject.optString("UpdateDialoguesDate");

                                // Stops at the marker set in case 1, so movies already stored are
                                // not saved again; if the marker never appears, every fetched
                                // movie is saved and paging starts anyway.
                                if (movie.movieId == lastMovieId) {
                                    break;
                                }
                                database.saveMovie(movie.movieId, movie.releaseDate, movie.movieName, movie.actors, movie.updateSongDate, movie.modifiedDate, movie.plot, movie.director, movie.language, movie.country, movie.awards, movie.writer, movie.rated,
                                        movie.runtime, movie.genre, movie.metascore, movie.imdbRating, movie.imdbVotes, movie.wikiLink, movie.updateDialoguesDate);
                            }
                        }


                        // Paging resumes at 30, the same number case 1 passes to trimMovies,
                        // whatever this batch contained.
                        pageOffset = 30;
                        if (helper.isNetworkAvailable() && !helper.isAppInForeground(context) && helper.isSyncEnabled() && !helper.isSyncPaused()) {
                            MovieFetchTask movieFetchTask = new MovieFetchTask(helper.getMovieFilter(), pageOffset, 2);
                            movieFetchTask.listener = this;
                            movieFetchTask.execute();

                        } else {
                            releaseLock();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    helper.logError(e.toString(), "OnProcessFinish -> case Constant.LOAD_UN_MATCH_DATA_METHOD:", requestInfo);
                    releaseLock();
                }

                break;

            case 1:
                // No newest movies came back, so the merge is skipped and the song pass starts at
                // the stored song offset.
                if (result.equals("\"No Record Found\"")) {
                    ThemeHelper.setMoviesSynced(context, true);
                    int songOffset = ThemeHelper.getSongOffset(context);
                    int movieId = database.getMovieIdAt(songOffset);

                    SongFetchTask songFetchTask = new SongFetchTask(Integer.toString(movieId));
                    songFetchTask.listener = this;
                    songFetchTask.execute();
                    return;
                }
                try {
                    results = new JSONArray(result);

                    boolean reachedLastMovie = false;
                    // Reset on every reply so a marker from an earlier merge cannot stop this one;
                    // it stays 0 when 30 or fewer movies are stored.
                    lastMovieId = 0;


                    // Example: with 45 stored movies, the one at index 30 (the 31st) becomes the
                    // marker; with exactly 30 there is none. The marker is read before
                    // trimMovies(30) runs, so it reflects the list as it was before trimming.
                    if (database.getMovies().size() > 30) {
                        try {
                            lastMovieId = database.getMovies().get(30).getId();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    database.trimMovies(30);

                    for (int i = 0; i < results.length(); i++) {

                        currentObject = results.getJSONObject(i);
                        if (currentObject != null) {
                            Movie movie = new Movie();

                            movie.movieId = currentObject.optInt("MovieId");
                            movie.movieName = Html.fromHtml(currentObject.optString("MovieName")).toString();
                            movie.releaseDate = currentObject.optString("ReleaseDate");
                            movie.actors = Html.fromHtml(currentObject.optString("Actors_Actresses")).toString();
                            movie.updateSongDate = currentObject.optString("UpdateSongDate");
                            movie.modifiedDate = currentObject.optString("ModifiedDate");
                            movie.plot = Html.fromHtml(currentObject.optString("Plot")).toString();
                            movie.director = Html.fromHtml(currentObject.optString("Director")).toString();
                            movie.language = Html.fromHtml(currentObject.optString("Language")).toString();
                            movie.country = Html.fromHtml(currentObject.optString("Country")).toString();
                            movie.awards = currentObject.optString("Awards");
                            movie.writer = Html.fromHtml(currentObject.optString("Writer")).toString();
                            movie.rated = currentObject.optString("Rated");
                            movie.runtime = currentObject.optString("Runtime");
                            movie.genre = Html.fromHtml(currentObject.optString("Genre")).toString();
                            movie.metascore = currentObject.optString("Metascore");
                            movie.imdbRating = currentObject.optString("ImdbRating");
                            movie.imdbVotes = currentObject.optString("ImdbVotes");
                            movie.wikiLink = currentObject.optString("Wiki_Link");
                            movie.updateDialoguesDate = currentObject.optString("UpdateDialoguesDate");

                            // stop at the marker, the first movie that was already stored
                            if (movie.movieId == lastMovieId) {
                                reachedLastMovie = true;
                                break;
                            }
                            database.saveMovie(movie.movieId, movie.releaseDate, movie.movieName, movie.actors, movie.updateSongDate, movie.modifiedDate, movie.plot, movie.director, movie.language, movie.country, movie.awards, movie.writer, movie.rated,
                                    movie.runtime, movie.genre, movie.metascore, movie.imdbRating, movie.imdbVotes, movie.wikiLink, movie.updateDialoguesDate);
                        }
                    }

                    // Example: if the marker is id 123 and it is not among the first 40 fetched,
                    // up to 10 more are requested from offset 40 under method 4. If the marker was
                    // found, or there was none, paging starts directly at 30.
                    if (!reachedLastMovie && lastMovieId != 0) {
                        NewestMovieFetchTask newestMovieFetchTask = new NewestMovieFetchTask("10", "40", 4);
                        newestMovieFetchTask.listener = this;
                        newestMovieFetchTask.execute();
                    } else {
                        pageOffset = 30;
                        if (helper.isNetworkAvailable() && !helper.isAppInForeground(context) && helper.isSyncEnabled() && !helper.isSyncPaused()) {
                            MovieFetchTask movieFetchTask = new MovieFetchTask(helper.getMovieFilter(), pageOffset, 2);
                            movieFetchTask.listener = this;
                            movieFetchTask.execute();

                        } else {
                            releaseLock();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.logError(e.toString(), "OnProcessFinish -> case Constant.UPDATE_NEW_DATA:", requestInfo);
                    releaseLock();
                }
                break;

        }
    }

    @Override
    public void onProcessError(String error, int method, RequestInfo requestInfo) {
        helper.logError(error, "OnError", requestInfo);
        releaseLock();
    }
}
