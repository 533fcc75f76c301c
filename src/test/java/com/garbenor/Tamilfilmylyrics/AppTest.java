/*
 * Base class for the app's Robolectric tests. Before each test it starts a fresh StubServer and
 * points AppConfig.baseUrl at it. It also clears the static flags the app keeps between screens
 * and installs an AsyncTask executor that runs work on the calling thread; after each test it
 * stops the server. Helpers let subclasses drain the main looper, drop the network, fire a
 * pull-to-refresh and seed films into the shared DatabaseHelper.
 */
package com.garbenor.Tamilfilmylyrics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server: tasks run as soon as they are
 * started and their answers arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own helper over the
     * application Robolectric prepares for that test.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final DatabaseHelper db = new DatabaseHelper(app);
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        // The server's port can differ from one start to the next, so the URL is set after each
        // start rather than once.
        AppConfig.baseUrl = server.baseUrl();
        // These statics outlive a single test. Resetting them stops a running-sync flag or a
        // started-screen count left by an earlier test from changing what the next test sees.
        AppConfig.isBackgroundUpdateRunning = false;
        BaseActivity.startedScreens = 0;
        // Each submitted task runs at once on the thread that submits it. This is reinstalled
        // before every test, so a test that swaps in its own executor only affects itself.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs everything queued on the main looper, including results posted back by tasks.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work of the framework's own threads. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        idle();
        // Polls at most 500 times with 10 ms sleeps, roughly five seconds, then returns without
        // failing. The caller must still assert the condition itself.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    protected void goOffline() {
        // Clears the active network info, so connectivity checks report no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** What a pull-down on the layout does. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is held in the private field mListener and is read through
        // reflection. Calling onRefresh directly skips the gesture, so callers set the spinner
        // state themselves when they need it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Idles so that work posted by the refresh handler has finished before the caller asserts.
        idle();
    }

    /** A film with every text empty but those given. */
    protected static Movie movie(int id, String name, String releaseDate) throws Exception {
        Movie movie = new Movie();
        // getFields sees public fields only. Blanking every public String field means store()
        // passes empty strings instead of nulls for the texts not given.
        for (Field field : Movie.class.getFields()) {
            if (field.getType() == String.class) {
                field.set(movie, "");
            }
        }
        movie.movieId = id;
        movie.movieName = name;
        movie.releaseDate = releaseDate;
        return movie;
    }

    /**
     * The arguments follow saveMovie's parameter order, so any change to that signature has to be
     * mirrored here.
     */
    protected void store(Movie m) {
        db.saveMovie(m.movieId, m.releaseDate, m.movieName, m.actors, m.updateSongDate, m.modifiedDate, m.plot,
                m.director, m.language, m.country, m.awards, m.writer, m.rated, m.runtime, m.genre, m.metascore,
                m.imdbRating, m.imdbVotes, m.wikiLink, m.updateDialoguesDate);
    }
}
