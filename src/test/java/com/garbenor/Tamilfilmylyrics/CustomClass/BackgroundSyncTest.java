/*
 * Tests the background sync that follows pausing and stopping a NavigationDrawerActivity. Each
 * test seeds the database through store(), drives the screen's lifecycle and drains the main
 * looper. It then checks the exact requests the StubServer logged, the row counts of the local
 * tables and AppConfig.isBackgroundUpdateRunning, which is set while a sync runs and cleared when
 * it ends.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;

import com.garbenor.Tamilfilmylyrics.Activity.NavigationDrawerActivity;
import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The sync that starts when the last started screen stops. */
public class BackgroundSyncTest extends AppTest {

    /**
     * setup() takes the screen through create, start and resume, so it counts as started until
     * stop() is called on it.
     */
    private ActivityController<NavigationDrawerActivity> screen() {
        return Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
    }

    private static void stop(ActivityController<?> screen) {
        // Pausing before stopping keeps the lifecycle order; the stop is the step that may start a
        // sync.
        screen.pause().stop();
    }

    private void setting(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    /**
     * Counts every row of the named table.
     */
    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    /**
     * Positions follow getMovies order, newest release first, so 0 is the newest stored film.
     */
    private String name(int position) {
        return db.getMovies().get(position).movieName;
    }

    @Test
    public void theLastScreenStoppingSyncsFilmsThenPagesThenSongsThenDialogues() throws Exception {
        // Seeds two films, with ids 26 and 1 and their release dates, before the sync.
        store(movie(26, "Old", "2019-06-14"));
        store(movie(1, "Old", "1985-03-15"));
        stop(screen());
        // The flag is already set straight after the stop, before the looper has run the task's
        // result.
        assertTrue(AppConfig.isBackgroundUpdateRunning);
        idle();

        // The expected log has four parts in order. First comes one request for the newest 40
        // films. Then paging starts at offset 36, just past the 36 films the sync ends up holding.
        // After that, songs are asked for each film id from 36 down to 1, and then dialogues in
        // the same order.
        List<String> expected = new ArrayList<>(Arrays.asList("/movies/newest?limit=40&offset=0",
                "/movies/all?limit=20&offset=36"));
        for (String kind : new String[]{"/songs", "/dialogues"}) {
            for (int id = 36; id > 0; id--) {
                expected.add(kind + "?movieId=" + id);
            }
        }
        assertEquals(expected, server.requests());
        assertEquals(36, count("movies"));
        assertEquals("Vaanam Thodum Kaadhal", name(10));
        // Asserts 18 song rows and 14 dialogue rows, saved from the per-film answers.
        assertEquals(18, count("songs"));
        assertEquals(14, count("dialogues"));
        // After a full sync the time stored in the last_update row with id 4 starts with today's
        // date in dd-MM-yyyy form.
        Cursor last = db.getReadableDatabase().rawQuery("SELECT time FROM last_update WHERE id = 4", null);
        assertTrue(last.moveToFirst());
        assertTrue(last.getString(0).startsWith(new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
        last.close();
        assertFalse(AppConfig.isBackgroundUpdateRunning);
    }

    @Test
    public void theOlderSyncClassAlsoSavesTheNewestFilmsWhenNoneAreStored() {
        // Only the constructor is called before idle(), so constructing the task is enough to
        // start its work.
        new BackgroundUpdateTask(app);
        idle();
        assertEquals(36, count("movies"));
        assertFalse(AppConfig.isBackgroundUpdateRunning);
    }

    @Test
    public void nothingIsAskedWhileAScreenIsStartedOfflineWithSyncOffOrPausedOrWhileASyncRuns() {
        // With the flag already set, the stop must not start a second sync. The flag is still set
        // afterwards because no sync of this test ran to clear it.
        AppConfig.isBackgroundUpdateRunning = true;
        stop(screen());
        idle();
        assertTrue(AppConfig.isBackgroundUpdateRunning);

        AppConfig.isBackgroundUpdateRunning = false;
        // sync_paused and sync_enabled are booleans in the default SharedPreferences. Each one is
        // undone before the next case, so only one condition blocks the sync at a time.
        setting("sync_paused", true);
        stop(screen());
        idle();
        assertFalse(AppConfig.isBackgroundUpdateRunning);

        setting("sync_paused", false);
        setting("sync_enabled", false);
        stop(screen());
        idle();
        assertFalse(AppConfig.isBackgroundUpdateRunning);

        setting("sync_enabled", true);
        // This screen stays started, so stopping the next one is not the last stop and starts
        // nothing.
        ActivityController<NavigationDrawerActivity> other = screen();
        stop(screen());
        idle();
        assertFalse(AppConfig.isBackgroundUpdateRunning);

        // Now the last started screen stops, but with no network. The empty log that follows shows
        // none of the five cases reached the server.
        goOffline();
        stop(other);
        idle();
        assertFalse(AppConfig.isBackgroundUpdateRunning);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void withMoreThan30FilmsTheNewestAreSavedUpToTheMarkerAndPagingResumesAt30() throws Exception {
        // Reads the same data file the server answers from. The \A delimiter makes Scanner return
        // the whole stream as one token.
        JSONArray rows = new JSONObject(new Scanner(getClass().getResourceAsStream("/server-data.json"), "UTF-8")
                .useDelimiter("\\A").next()).getJSONObject("movies").getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.getJSONArray(i);
            // Only films with id up to 32 are stored, each with its real release date, so the
            // local order matches the server's for them.
            if (row.getInt(0) <= 32) {
                store(movie(row.getInt(0), "Old", row.getString(2)));
            }
        }
        // Tasks are queued instead of run. The test can then run the first one alone and look at
        // the database before the tasks it queues next.
        Queue<Runnable> tasks = new ArrayDeque<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        stop(screen());
        // Runs just the first task, then idles so its result is handled; anything it started waits
        // in the queue.
        tasks.remove().run();
        idle();

        // After that first step 34 films are stored, and the film at position 33 has already been
        // replaced by its server name.
        assertEquals(34, count("movies"));
        assertEquals("Puyal Paravai", name(33));
        // Drains the remaining tasks, idling after each so every result is handled before the next
        // task runs.
        while (!tasks.isEmpty()) {
            tasks.remove().run();
            idle();
        }
        // Only the first four requests are compared. Paging starts at offset 30 and steps by the
        // limit of 20 to offset 50, and then songs are asked starting with film 36.
        assertEquals(Arrays.asList("/movies/newest?limit=40&offset=0", "/movies/all?limit=20&offset=30",
                "/movies/all?limit=20&offset=50", "/songs?movieId=36"), server.requests().subList(0, 4));
        assertEquals(36, count("movies"));
        assertEquals("Kaaval Thozhan", name(35));
        assertFalse(AppConfig.isBackgroundUpdateRunning);
    }
}
