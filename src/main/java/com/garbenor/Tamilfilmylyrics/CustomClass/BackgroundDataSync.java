/*
 * Runs one background sync pass that brings the local database up to date in three stages: the
 * movie list, then the songs of each stored movie, then the dialogues of each stored movie. Each
 * network task reports back to a callback on this instance, and that callback saves the JSON it
 * got and starts the next task, so the whole pass is a chain of callbacks. The constructor asks
 * for the newest movies, and onProcessFinish case 1 matches them against the stored list. From
 * there the pass either pages the full list through onMovieListResult or fetches more newest
 * movies into case 4. Song and dialogue progress is held in ThemeHelper offsets and synced flags,
 * and every link re-checks network, foreground, enabled and paused state first. When a chain stops
 * or fails, markIdle clears AppConfig.isBackgroundUpdateRunning.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import android.content.Context;
import android.text.Html;

import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.listener.TaskCallback;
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

public class BackgroundDataSync implements TaskCallback,
        SongFetchTask.SongFetchListener, DialogueFetchTask.DialogueFetchListener, MovieFetchTask.MovieTaskCallback {

    /**
     * Passed to each ThemeHelper offset and flag call and to the foreground check.
     */
    Context context;
    private AppUtility util;

    /**
     * The local store that every stage reads from and writes to.
     */
    private DatabaseHelper db;
    /**
     * c, today and dateFormat are used only by the constructor, to build timestamp.
     */
    private Calendar c;
    private Date today;
    private DateFormat dateFormat;
    /**
     * This is a field, not a local, because case 4 of onProcessFinish runs in a later callback on
     * this instance and stops at the id that case 1 recorded here.
     */
    private int lastMovieId = 0;
    /**
     * The next movie page to request. onMovieListResult has a parameter with the same name, so
     * it writes this field through this.offset.
     */
    private int offset = 0;

    /**
     * Set once, when the object is built, so the last-update value written at the end of the
     * dialogue stage is the start time of this pass.
     */
    private String timestamp;
    /**
     * Log tag for the song and dialogue offset messages.
     */
    private String TAG = "BackGroundUpdateService";
    /**
     * Scratch holders for parsing, overwritten by each callback that parses a response; no value
     * in them carries from one callback to the next.
     */
    private JSONObject jo;
    private JSONArray ja;

    public BackgroundDataSync(Context context) {

        this.context = context;
        util = new AppUtility(context);
        db = new DatabaseHelper(context);
        c = Calendar.getInstance();
        today = c.getTime();
        // SimpleDateFormat(String) formats with the device's default locale.
        dateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        timestamp = dateFormat.format(today);

        // The work starts from the constructor. The last argument, 1, comes back as `what` and
        // selects case 1 of onProcessFinish.
        if (util.isNetworkAvailable() && !util.isAppInForeground(context) && util.isSyncEnabled() && !util.isSyncPaused()) {
            NewestMovieFetchTask mt = new NewestMovieFetchTask("40", "0", 1);
            // The listener must be set before execute so that the result is delivered to
            // onProcessFinish on this instance.
            mt.listener = this;
            mt.execute();
        } else {
            // When any check fails, nothing is requested and the running flag is cleared at once.
            markIdle();
        }

    }

    /**
     * Moves the song offset on by one and handles the movie stored at that position, either
     * skipping it or requesting its songs. onSongResult calls it after each result, and it calls
     * itself to skip movies whose songs are current. For example, a stored offset of 4 becomes 5
     * and db.getMovieIdAt(5) is looked up; with a song limit of 5, the check 5 < 5 fails and the
     * dialogue stage begins.
     */
    private void fetchNextSong() {
        // The offset is increased before the lookup because the first song request of a pass uses
        // the current offset unchanged, so this step moves past the movie just handled.
        ThemeHelper.setSongOffset(context, ThemeHelper.getSongOffset(context) + 1);
        AppUtility.log(TAG, "SongOffset "
                + ThemeHelper.getSongOffset(context));

        // Re-checked at each movie, so losing the network, opening the app, pausing or disabling
        // sync stops the chain at the next step through markIdle.
        if (util.isNetworkAvailable() && util.isSyncEnabled()
                && !util.isAppInForeground(context)
                && !util.isSyncPaused()) {

            if (ThemeHelper.getSongOffset(context) < util
                    .getSongLimit()) {

                int movieId = db.getMovieIdAt(ThemeHelper
                        .getSongOffset(context));

                // A movie id of 0 is treated as the end of the stored list, and songs are counted
                // as synced even if the limit has not been reached.
                if (movieId != 0) {
                    String movieModifiedDate = db
                            .getMovieModifiedDate(movieId);
                    String movieSongDate = db
                            .getMovieSongDate(movieId);

                    // Only the first stored song is compared. The movie is skipped if either its
                    // modified date or its song date matches the dates stored with that song,
                    // which onSongResult copied from the movie row.
                    if (db.getSongs(movieId).size() > 0) {
                        // songs of this movie are already up to date, move on
                        if (movieModifiedDate
                                .equals(db.getSongs(movieId)
                                        .get(0).getModifiedDate())
                                || movieSongDate
                                .equals(db.getSongs(movieId).get(0).getUpdateSongDate())) {

                            // No request is made for this movie; the offset moves on again
                            // straight away.
                            fetchNextSong();

                        } else {

                            SongFetchTask st = new SongFetchTask(
                                    Integer.toString(movieId));

                            st.listener = this;
                            st.execute();
                        }
                    } else {
                        // A movie with no stored songs is always fetched.
                        SongFetchTask st = new SongFetchTask(
                                Integer.toString(movieId));

                        st.listener = this;
                        st.execute();
                    }

                } else {

                    // Songs are done, so the dialogue stage starts at the current dialogue offset
                    // without increasing it; fetchNextDialogue moves it on after the result comes
                    // back.
                    ThemeHelper.setSongsSynced(context, true);
                    DialogueFetchTask dt = new DialogueFetchTask(
                            Integer.toString(db.getMovieIdAt(ThemeHelper.getDialogueOffset(context))));

                    dt.listener = this;
                    dt.execute();
                }

            } else {

                // The song limit has been reached, and the same change to the dialogue stage
                // happens.
                ThemeHelper.setSongsSynced(context, true);
                DialogueFetchTask dt = new DialogueFetchTask(
                        Integer.toString(db.getMovieIdAt(ThemeHelper.getDialogueOffset(context))));

                dt.listener = this;
                dt.execute();
            }

        } else {
            // Any failed check ends the pass here.
            markIdle();
        }
    }

    /**
     * Mirrors fetchNextSong for dialogues, but it compares only the movie's dialogue date with the
     * first stored dialogue's modified date, and it is the last stage of the pass. Each branch
     * that starts a task returns, so the markIdle at the end runs only when the chain really
     * stops.
     */
    private void fetchNextDialogue() {
        ThemeHelper.setDialogueOffset(context, ThemeHelper.getDialogueOffset(context) + 1);
        AppUtility.log(TAG,
                "DialogOffset:"
                        + ThemeHelper.getDialogueOffset(context));

        if (util.isNetworkAvailable()
                && util.isSyncEnabled()
                && !util.isAppInForeground(context)
                && !util.isSyncPaused()) {

            if (ThemeHelper.getDialogueOffset(context) < util
                    .getDialogueLimit()) {

                int movieId = db.getMovieIdAt(ThemeHelper
                        .getDialogueOffset(context));
                if (movieId != 0) {
                    String movieDialogueDate = db
                            .getMovieDialogueDate(movieId);
                    if (db.getDialogues(movieId).size() > 0) {
                        // dialogues of this movie are already up to date, move on
                        if (movieDialogueDate
                                .equals(db.getDialogues(movieId)
                                        .get(0).getModifiedDate())) {
                            fetchNextDialogue();
                            // The return keeps this frame from calling markIdle after the
                            // recursive call has already started a task further down the chain.
                            return;
                        } else {
                            DialogueFetchTask dt = new DialogueFetchTask(
                                    Integer.toString(movieId));

                            dt.listener = this;
                            dt.execute();
                            // Without this return, markIdle below would clear the running flag
                            // while the request is still in flight.
                            return;
                        }
                    } else {
                        DialogueFetchTask dt = new DialogueFetchTask(
                                Integer.toString(movieId));

                        dt.listener = this;
                        dt.execute();
                        return;
                    }
                } else {
                    // Passing the end of the stored movies also records this pass's start
                    // timestamp through setLastUpdate; stopping at the limit in the branch below
                    // does not.
                    ThemeHelper.setDialoguesSynced(context, true);
                    db.setLastUpdate(4,
                            timestamp);
                }

            } else {
                ThemeHelper.setDialoguesSynced(context, true);
            }

        }
        // Reached when dialogues are finished, when the limit is hit, or when a check fails.
        markIdle();
    }

    /**
     * Clears the global running flag; called at the points where the chain stops, either by
     * finishing or by failing.
     */
    public void markIdle() {
        AppConfig.isBackgroundUpdateRunning = false;
    }

    /**
     * Handles one page of the full movie list (tag 2), requested by case 1, by case 4 or by
     * itself. Each page replaces the stored rows in its range, then requests the next page at
     * offset + limit until the movie limit is reached, and then starts songs. The offset and limit
     * used here are the callback parameters, not the fields.
     */
    @Override
    public void onMovieListResult(String result, int tag, int offset,
                                    int limit) {

        switch (tag) {
            case 2:

                try {
                    // An exact match, quotes included, means there are no more pages, so movies
                    // are counted as synced and songs begin.
                    if (!result
                            .equals("\"No Record Found\"")) {

                        ja = new JSONArray(result);
                        // Rows in this page's range are deleted before saving, so movies that are
                        // no longer in that range do not stay behind.
                        db.deleteMovies(offset,
                                limit);

                        for (int i = 0; i < ja.length(); i++) {

                            jo = ja.getJSONObject(i);

                            if (jo != null) {
                                Movie m = new Movie();
                                m.movieId = jo.optInt("MovieId");
                                // Html.fromHtml turns markup and entities into plain text for the
                                // display fields; dates, ratings and links are stored as the raw
                                // strings.
                                m.movieName = Html.fromHtml(jo.optString("MovieName")).toString();
                                m.releaseDate = jo.optString("ReleaseDate");
                                m.actors = Html.fromHtml(jo.optString("Actors_Actresses")).toString();
                                // These dates are saved with the movie, and fetchNextSong later
                                // compares the movie's stored modified and song dates against its
                                // first song to decide whether to refetch.
                                m.updateSongDate = jo.optString("UpdateSongDate");
                                m.modifiedDate = jo.optString("ModifiedDate");
                                m.plot = Html.fromHtml(jo.optString("Plot")).toString();
                                m.director = Html.fromHtml(jo.optString("Director")).toString();
                                m.language = Html.fromHtml(jo.optString("Language")).toString();
                                m.country = Html.fromHtml(jo.optString("Country")).toString();
                                m.awards = jo.optString("Awards");
                                m.writer = Html.fromHtml(jo.optString("Writer")).toString();
                                m.rated = jo.optString("Rated");
                                m.runtime = jo.optString("Runtime");
                                m.genre = Html.fromHtml(jo.optString("Genre")).toString();
                                m.metascore = jo.optString("Metascore");
                                m.imdbRating = jo.optString("ImdbRating");
                                m.imdbVotes = jo.optString("ImdbVotes");
                                m.wikiLink = jo.optString("Wiki_Link");
                                m.updateDialoguesDate = jo.optString("UpdateDialoguesDate");

                                db.saveMovie(
                                        m.movieId,
                                        m.releaseDate,
                                        m.movieName,
                                        m.actors,
                                        m.updateSongDate,
                                        m.modifiedDate,
                                        m.plot,
                                        m.director,
                                        m.language,
                                        m.country,
                                        m.awards,
                                        m.writer,
                                        m.rated,
                                        m.runtime,
                                        m.genre,
                                        m.metascore,
                                        m.imdbRating,
                                        m.imdbVotes,
                                        m.wikiLink,
                                        m.updateDialoguesDate);

                            }

                        }

                        // For example, with offset 30 and limit 20 this becomes 50; with a movie
                        // limit of 100 the next page starts at 50, and after the page at 80 the
                        // value 100 is no longer below the limit, so songs begin.
                        this.offset = offset + limit;
                        if (util.isNetworkAvailable()
                                && util.isSyncEnabled()
                                && !util.isAppInForeground(context)
                                && !util.isSyncPaused()) {
                            if (this.offset < util.getMovieLimit()) {
                                MovieFetchTask mt = new MovieFetchTask(
                                        util.getMovieFilter(),
                                        this.offset,
                                        2);
                                mt.listener = this;
                                mt.execute();
                            } else {
                                // The first song request uses the stored song offset as it is.
                                ThemeHelper.setMoviesSynced(context, true);

                                SongFetchTask st = new SongFetchTask(
                                        Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                                st.listener = this;
                                st.execute();
                            }

                        } else {
                            markIdle();
                        }

                    } else {

                        // An empty response is handled the same way as reaching the movie limit.
                        ThemeHelper.setMoviesSynced(context, true);

                        SongFetchTask st = new SongFetchTask(
                                Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                        st.listener = this;
                        st.execute();

                    }

                } catch (Exception e) {
                    // Any parse or database error ends the pass; here it is only printed, not sent
                    // to util.logError.
                    e.printStackTrace();
                    markIdle();
                }
                break;

            // Any other tag is ignored: no next step starts and the running flag is left
            // unchanged.
            default:

                break;
        }

    }

    /**
     * Saves the songs of one movie, then moves to the next movie. A response containing the phrase
     * anywhere is treated as empty, not only an exact match as in the movie steps. Each song is
     * updated first and inserted only if the update changed nothing.
     */
    @Override
    public void onSongResult(String result, RequestInfo r) {

        try {

            if (result.contains("No Record Found")) {

                fetchNextSong();

            } else {

                ja = new JSONArray(result);

                for (int i = 0; i < ja.length(); i++) {
                    jo = ja.getJSONObject(i);

                    if (jo != null) {

                        Song s = new Song();
                        s.songId = jo.optInt("SongId");
                        s.movieId = jo.optInt("MovieId");
                        s.songName = Html.fromHtml(jo.optString("SongName")).toString();
                        s.lyrics = jo.optString("Lyrics");
                        s.artist = Html.fromHtml(jo.optString("Artist")).toString();
                        s.releaseDate = jo.optString("ReleaseDate");
                        s.modifiedDate = jo.optString("ModifiedDate");
                        s.updateSongDate = jo.optString("UpdateSongDate");
                        // lastModifiedDate and modifiedDate are both read from "ModifiedDate".
                        s.lastModifiedDate = jo.optString("ModifiedDate");
                        s.actors = Html.fromHtml(jo.optString("Actors_Actresses")).toString();
                        s.movieName = Html.fromHtml(jo.optString("MovieName")).toString();
                        s.language = jo.optString("Language");
                        s.music = jo.optString("Music");

                        // The movie's modified and song dates are read from the movie row for
                        // every song, which is what lets fetchNextSong match them on a later pass
                        // until the movie row changes.
                        int id = db.updateSong(
                                s.songId,
                                s.movieId,
                                s.songName,
                                s.releaseDate,
                                s.artist,
                                s.lyrics,
                                db.getMovieModifiedDate(s.movieId),
                                db.getMovieSongDate(s.movieId),
                                s.lastModifiedDate,
                                s.actors,
                                s.movieName,
                                s.language,
                                s.music);

                        // nothing was updated, so the song is new
                        if (id == 0) {

                            db.insertSong(
                                    s.songId,
                                    s.movieId,
                                    s.songName,
                                    s.releaseDate,
                                    s.artist,
                                    s.lyrics,
                                    db.getMovieModifiedDate(s.movieId),
                                    db.getMovieSongDate(s.movieId),
                                    s.lastModifiedDate,
                                    s.actors,
                                    s.movieName,
                                    s.language,
                                    s.music);

                        }
                    }
                }

                // The offset moves on only after the whole array is saved; if one object throws,
                // the catch ends the pass with the earlier songs already written and the offset
                // still at this movie.
                fetchNextSong();
            }

        } catch (Exception e) {

            // Any failure is logged with the request info and the pass ends.
            util.logError(e.toString(), "OnProcessFinish",
                    r);
            e.printStackTrace();
            markIdle();
        }

    }

    /**
     * Saves the dialogues of one movie, then moves to the next movie. It works the same way as
     * onSongResult: a response containing the phrase skips the movie, and each dialogue is updated
     * first and inserted only if the update changed nothing.
     */
    @Override
    public void onDialogueResult(String result, RequestInfo r) {
        try {

            if (result.contains("No Record Found")) {
                fetchNextDialogue();
            } else {

                ja = new JSONArray(result);

                for (int i = 0; i < ja.length(); i++) {

                    jo = ja.getJSONObject(i);

                    if (jo != null) {

                        Dialogue d = new Dialogue();
                        d.dialogueId = jo.optInt("Dia_Id");
                        d.movieId = jo.optInt("MovieId");
                        d.movieName = Html.fromHtml(jo.optString("MovieName")).toString();

                        d.movieType = jo.optString("MovieType");

                        d.dialoguesHindi = Html.fromHtml(jo.optString("Dialogues_Hindi")).toString();

                        d.dialoguesEnglish = Html.fromHtml(jo.optString("Dialogues_English")).toString();

                        d.star = Html.fromHtml(jo.optString("Star")).toString();
                        d.category = Html.fromHtml(jo.optString("Category")).toString();

                        // This is the value that fetchNextDialogue compares with the movie's
                        // dialogue date on a later pass.
                        d.modifiedDate = jo.optString("ModifiedDate");
                        d.releaseDate = jo.optString("Release_Date");

                        // The English text is passed through d.getEnglishDialogues() rather than
                        // the parsed field directly.
                        int id = db.updateDialogue(d.dialogueId, d.movieId,
                                d.movieName, d.dialoguesHindi,
                                d.getEnglishDialogues(), d.star,
                                d.category, d.modifiedDate,
                                d.releaseDate);

                        // nothing was updated, so the dialogue is new
                        if (id == 0) {

                            db.insertDialogue(d.dialogueId, d.movieId,
                                    d.movieName, d.dialoguesHindi,
                                    d.getEnglishDialogues(), d.star,
                                    d.category, d.modifiedDate,
                                    d.releaseDate);

                        }
                    }

                }

                // Advances only after all objects are saved; an exception skips this call and ends
                // the pass in the catch.
                fetchNextDialogue();

            }

        } catch (Exception e) {
            e.printStackTrace();

            util.logError(e.toString(), "OnResultOk", r);
            markIdle();
        }

    }

    /**
     * Logs a failed request and ends the pass.
     */
    @Override
    public void onError(String error, RequestInfo r) {

        util.logError(error, "OnError", r);
        markIdle();
    }

    /**
     * Logs only; the chain is not continued and the running flag is not changed here.
     */
    @Override
    public void onErrorResult(String result, RequestInfo r) {

        util.logError(result, "OnErrorResult", r);
    }

    /**
     * Handles the newest-movie responses: what 1 comes from the constructor and what 4 from case 1
     * itself. Both cases share lastMovieId, which case 1 sets and case 4 reads.
     */
    @Override
    public void onProcessFinish(String result, int what, RequestInfo r) {
        switch (what) {

            case 1:
                // An exact match, quotes included, means there are no new movies, so the movie
                // stage is marked done and songs start at the current offset.
                if (result.equals("\"No Record Found\"")) {

                    ThemeHelper.setMoviesSynced(context, true);

                    SongFetchTask st = new SongFetchTask(
                            Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                    st.listener = this;
                    st.execute();
                    break;
                }
                try {

                    ja = new JSONArray(result);

                    // Reset on each call so that an id left from an earlier response is never used
                    // as the stop point.
                    lastMovieId = 0;

                    // For example, with 45 stored movies the id at index 30, the 31st movie,
                    // becomes the stop point; with 30 or fewer it stays 0.
                    if (db.getMovies().size() > 30) {
                        // If reading that row fails, lastMovieId stays 0 and the code goes on as
                        // if 30 or fewer movies were stored.
                        try {
                            lastMovieId = db.getMovies()
                                    .get(30)
                                    .getId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs whatever the count is, before any new movies are saved.
                    db.trimMovies(30);

                    boolean lastMovieSaved = false;

                    // For example, if the response holds ids 50, 49, 48 and so on, and the stored
                    // 31st id was 45, then 50 to 46 are saved and the loop stops at 45.
                    for (int i = 0; i < ja.length(); i++) {

                        jo = ja.getJSONObject(i);
                        if (jo != null) {

                            Movie m = new Movie();
                            m.movieId = jo.optInt("MovieId");
                            m.movieName = Html.fromHtml(jo.optString("MovieName")).toString();
                            m.releaseDate = jo.optString("ReleaseDate");
                            m.actors = Html.fromHtml(jo.optString("Actors_Actresses")).toString();
                            m.updateSongDate = jo.optString("UpdateSongDate");
                            m.modifiedDate = jo.optString("ModifiedDate");
                            m.plot = Html.fromHtml(jo.optString("Plot")).toString();
                            m.director = Html.fromHtml(jo.optString("Director")).toString();
                            m.language = Html.fromHtml(jo.optString("Language")).toString();
                            m.country = Html.fromHtml(jo.optString("Country")).toString();
                            m.awards = jo.optString("Awards");
                            m.writer = Html.fromHtml(jo.optString("Writer")).toString();
                            m.rated = jo.optString("Rated");
                            m.runtime = jo.optString("Runtime");
                            m.genre = Html.fromHtml(jo.optString("Genre")).toString();
                            m.metascore = jo.optString("Metascore");
                            m.imdbRating = jo.optString("ImdbRating");
                            m.imdbVotes = jo.optString("ImdbVotes");
                            m.wikiLink = jo.optString("Wiki_Link");
                            m.updateDialoguesDate = jo.optString("UpdateDialoguesDate");

                            // stop once the movie that was stored at position 30 is reached
                            if (m.movieId == lastMovieId) {
                                // This flag lets the code after the loop tell "reached the old
                                // list" apart from "ran out of new movies".
                                lastMovieSaved = true;
                                break;
                            } else {
                                db.saveMovie(
                                        m.movieId,
                                        m.releaseDate,
                                        m.movieName,
                                        m.actors,
                                        m.updateSongDate,
                                        m.modifiedDate,
                                        m.plot,
                                        m.director,
                                        m.language,
                                        m.country,
                                        m.awards,
                                        m.writer,
                                        m.rated,
                                        m.runtime,
                                        m.genre,
                                        m.metascore,
                                        m.imdbRating,
                                        m.imdbVotes,
                                        m.wikiLink,
                                        m.updateDialoguesDate);
                            }
                        }
                    }

                    if (!lastMovieSaved) {
                        // There is no stop point, so full paging starts from the number of movies
                        // now stored; with 12 stored after saving, the offset is 12.
                        if (lastMovieId == 0) {

                            offset = db.getMovies().size();

                            AppUtility.log(TAG,
                                    "MovieOffset:"
                                            + offset);

                            // If a check fails here, control falls through to markIdle below.
                            if (util.isNetworkAvailable()
                                    && !util.isAppInForeground(context)
                                    && util.isSyncEnabled()
                                    && !util.isSyncPaused()) {
                                MovieFetchTask mt = new MovieFetchTask(
                                        util.getMovieFilter(),
                                        offset,
                                        2);
                                mt.listener = this;
                                mt.execute();
                                return;
                            }
                        } else {
                            // The stop point was not among these movies, so more are requested
                            // with what 4; case 4 keeps saving until it meets lastMovieId, which
                            // stays in the field.
                            NewestMovieFetchTask mt = new NewestMovieFetchTask(
                                    "10",
                                    "40",
                                    4);

                            mt.listener = this;
                            mt.execute();
                            return;

                        }
                    } else {

                        // The newest list has caught up with the stored one, so the first
                        // unfinished stage continues. Paging starts at 30, after the rows that
                        // were kept.
                        if (!ThemeHelper.isMoviesSynced(context)) {

                            offset = 30;
                            if (util.isNetworkAvailable()
                                    && !util.isAppInForeground(context)
                                    && util.isSyncEnabled()
                                    && !util.isSyncPaused()) {
                                MovieFetchTask mt = new MovieFetchTask(
                                        util.getMovieFilter(),
                                        offset,
                                        2);
                                mt.listener = this;
                                mt.execute();
                                return;
                            }

                        } else if (!ThemeHelper.isSongsSynced(context)) {

                            SongFetchTask st = new SongFetchTask(
                                    Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                            st.listener = this;
                            st.execute();
                            return;

                        } else {

                            // If all three stages are synced, no task starts and the pass ends at
                            // markIdle.
                            if (!ThemeHelper.isDialoguesSynced(context)) {

                                DialogueFetchTask dt = new DialogueFetchTask(
                                        Integer.toString(db.getMovieIdAt(ThemeHelper.getDialogueOffset(context))));
                                dt.listener = this;
                                dt.execute();
                                return;

                            }
                        }

                    }

                    // Also reached when a check fails in either movie-paging branch.
                    markIdle();
                } catch (Exception e2) {
                    e2.printStackTrace();

                    // Any exception while saving the newest movies ends the pass.
                    util.logError(e2.toString(), "OnProcessFinish -> case Constant.UPDATE_NEW_DATA:", r);
                    markIdle();
                }
                break;

            // Saves the further newest movies until the id that case 1 recorded. If that id is not
            // in this batch, every movie in it is saved and no more are requested. Then, as in
            // case 1, the first unfinished stage continues.
            case 4:

                try {
                    if (result
                            .equals("\"No Record Found\"")) {

                        // An empty response ends the movie stage and starts songs; this branch
                        // does not reach markIdle.
                        ThemeHelper.setMoviesSynced(context, true);

                        SongFetchTask st = new SongFetchTask(
                                Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                        st.listener = this;
                        st.execute();

                    } else {

                        ja = new JSONArray(result);

                        for (int i = 0; i < ja.length(); i++) {

                            jo = ja.getJSONObject(i);

                            if (jo != null) {

                                Movie m = new Movie();
                                m.movieId = jo.optInt("MovieId");
                                m.movieName = Html.fromHtml(jo.optString("MovieName")).toString();
                                m.releaseDate = jo.optString("ReleaseDate");
                                m.actors = Html.fromHtml(jo.optString("Actors_Actresses")).toString();
                                m.updateSongDate = jo.optString("UpdateSongDate");
                                m.modifiedDate = jo.optString("ModifiedDate");
                                m.plot = Html.fromHtml(jo.optString("Plot")).toString();
                                m.director = Html.fromHtml(jo.optString("Director")).toString();
                                m.language = Html.fromHtml(jo.optString("Language")).toString();
                                m.country = Html.fromHtml(jo.optString("Country")).toString();
                                m.awards = jo.optString("Awards");
                                m.writer = Html.fromHtml(jo.optString("Writer")).toString();
                                m.rated = jo.optString("Rated");
                                m.runtime = jo.optString("Runtime");
                                m.genre = Html.fromHtml(jo.optString("Genre")).toString();
                                m.metascore = jo.optString("Metascore");
                                m.imdbRating = jo.optString("ImdbRating");
                                m.imdbVotes = jo.optString("ImdbVotes");
                                m.wikiLink = jo.optString("Wiki_Link");
                                m.updateDialoguesDate = jo.optString("UpdateDialoguesDate");
                                // lastMovieId still holds the value from case 1 of this same
                                // instance.
                                if (m.movieId != lastMovieId) {
                                    db.saveMovie(
                                            m.movieId,
                                            m.releaseDate,
                                            m.movieName,
                                            m.actors,
                                            m.updateSongDate,
                                            m.modifiedDate,
                                            m.plot,
                                            m.director,
                                            m.language,
                                            m.country,
                                            m.awards,
                                            m.writer,
                                            m.rated,
                                            m.runtime,
                                            m.genre,
                                            m.metascore,
                                            m.imdbRating,
                                            m.imdbVotes,
                                            m.wikiLink,
                                            m.updateDialoguesDate);
                                } else {
                                    break;
                                }
                            }

                        }

                        // Unlike case 1, this does not depend on whether the stop id was found;
                        // only the stage flags, checked in order, decide the next task.
                        if (util.isNetworkAvailable()
                                && !util.isAppInForeground(context)
                                && util.isSyncEnabled()
                                && !util.isSyncPaused()) {
                            if (!ThemeHelper.isMoviesSynced(context)) {
                                // Paging restarts after the first 30 rows, whatever this batch
                                // added.
                                offset = 30;
                                MovieFetchTask mt = new MovieFetchTask(
                                        util.getMovieFilter(),
                                        offset,
                                        2);
                                mt.listener = this;
                                mt.execute();
                                return;
                            }
                            if (!ThemeHelper.isSongsSynced(context)) {
                                SongFetchTask st = new SongFetchTask(
                                        Integer.toString(db.getMovieIdAt(ThemeHelper.getSongOffset(context))));
                                st.listener = this;
                                st.execute();
                                return;
                            }
                            if (!ThemeHelper.isDialoguesSynced(context)) {
                                DialogueFetchTask dt = new DialogueFetchTask(
                                        Integer.toString(db.getMovieIdAt(ThemeHelper.getDialogueOffset(context))));
                                dt.listener = this;
                                dt.execute();
                                return;
                            }
                        }
                        // Reached when a check fails or when all three stages are already synced.
                        markIdle();
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                    util.logError(e.toString(), "OnProcessFinish -> case Constant.LOAD_UN_MATCH_DATA_METHOD:", r);
                    markIdle();
                }

                break;

            // Any other code is ignored and the running flag is left unchanged.
            default:
                break;
        }

    }

    /**
     * A task-level failure is logged and ends the pass.
     */
    @Override
    public void onProcessError(String error, int what, RequestInfo r) {

        util.logError(error, "OnError", r);
        markIdle();
    }

}
