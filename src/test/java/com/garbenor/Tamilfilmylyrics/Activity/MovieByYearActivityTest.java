/*
 * Robolectric tests of the screen that lists years in a grid, filters them through a search field
 * and, once a year is picked, fetches and shows that year's films. A year is picked either by
 * typing into et_search and clicking the one grid cell left, or by calling onYearSelected
 * directly. The tests cover storing the fetched films, falling back offline to stored films, the
 * no-record and no-data panels, the retry button, a screen closed in the middle of a load, and
 * back navigation between the list and the grid.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w480dp-h800dp")
public class MovieByYearActivityTest extends AppTest {

    private MovieByYearActivity open() {
        return Robolectric.buildActivity(MovieByYearActivity.class).setup().get();
    }

    /**
     * The typed text must leave exactly one year in the grid, which a full four-digit year does.
     * The grid is then measured and laid out so the remaining cell's view holder exists, and
     * idle() lets the year's fetch answer.
     */
    private void tapYear(final MovieByYearActivity activity, String typed) throws Exception {
        activity.et_search.setText(typed);
        idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void aPickedYearListsItsFilmsAndStoresThem() throws Exception {
        MovieByYearActivity activity = open();
        tapYear(activity, "2019");

        // The 2019 answer holds seven films, and all seven are stored. Row 0 is film 30, with its
        // release date shown as day, short month and year. Its click starts the details screen
        // with that movie and position 0.
        assertEquals("2019 films", activity.tv_header.getText().toString());
        assertEquals(7, activity.listView.getAdapter().getCount());
        assertEquals("Kootu Kudumbam", ((Movie) activity.listView.getAdapter().getItem(0)).getName());
        assertEquals(7, db.getMoviesByYear(2019).size());

        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("20 Dec 2019", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoScrollingActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(30, ((Movie) details.getParcelableExtra("MovieList")).getId());
        assertEquals(0, details.getIntExtra("Position", -1));
    }

    @Test
    public void yearsRunNewestFirstToThe1930sInColumnsThatFitAndFilterAsTyped() throws Exception {
        final MovieByYearActivity activity = open();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from the current year down to 1930 inclusive, which makes thisYear − 1930 + 1
        // = thisYear − 1929 cells; in this 480dp-wide configuration the grid is expected to have
        // five columns.
        assertEquals(thisYear - 1929, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(thisYear, (int) activity.years.get(0));
        assertEquals(1930, (int) activity.years.get(activity.years.size() - 1));
        assertEquals(5, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());

        // Typing "193" keeps 1930 to 1939, which is ten cells; the clear icon then empties the
        // field and restores the full list.
        activity.et_search.setText("193");
        idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 10);
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());

        activity.findViewById(com.garbenor.Tamilfilmylyrics.R.id.iv_search_canclce).performClick();
        idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() > 10);
        assertEquals("", activity.et_search.getText().toString());
        assertEquals(thisYear - 1929, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void offlineTheStoredFilmsOfTheYearShowOrTheNoRecordPanel() throws Exception {
        // Film 99 is stored before going offline, so 2018 lists it without any request. 2017, with
        // nothing stored, shows the no-record panel and hides the list.
        store(movie(99, "Stored Film", "2018-05-05"));
        goOffline();
        MovieByYearActivity activity = open();

        tapYear(activity, "2018");
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertTrue(server.requests().isEmpty());

        // Back returns to the year grid, so tapYear can pick another year.
        activity.onBackPressed();
        tapYear(activity, "2017");
        assertEquals(View.VISIBLE, activity.ll_no_record.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void aYearWithoutFilmsShowsTheNoRecordPanel() throws Exception {
        // 1950 is expected to yield no films, so the no-record panel replaces the list.
        MovieByYearActivity activity = open();
        tapYear(activity, "1950");

        assertEquals(View.VISIBLE, activity.ll_no_record.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void aServerFailureShowsTheNoDataPanelAndRetryLoadsAgain() throws Exception {
        // With the server stopped, the year fetch fails and the no-data panel replaces the list.
        // After startServer(), btn_retry fetches again, hides the panel and lists the seven films.
        server.stop();
        MovieByYearActivity activity = open();
        tapYear(activity, "2016");
        assertEquals(View.VISIBLE, activity.ll_no_data.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());

        startServer();
        activity.findViewById(com.garbenor.Tamilfilmylyrics.R.id.btn_retry).performClick();
        idle();
        assertEquals(View.GONE, activity.ll_no_data.getVisibility());
        assertEquals(7, activity.listView.getAdapter().getCount());
    }

    @Test
    public void anOfflineRetryAfterAServerFailureHidesTheNoDataPanel() throws Exception {
        server.stop();
        MovieByYearActivity activity = open();
        tapYear(activity, "2016");
        // Going offline between the failure and the retry must swap the no-data panel for the
        // no-record panel rather than leave it up.
        goOffline();
        activity.findViewById(com.garbenor.Tamilfilmylyrics.R.id.btn_retry).performClick();
        idle();

        assertEquals(View.GONE, activity.ll_no_data.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_no_record.getVisibility());
    }

    @Test
    public void closingTheScreenWhileAYearLoadsClosesItsDialogAndDropsTheAnswer() {
        ActivityController<MovieByYearActivity> controller = Robolectric.buildActivity(MovieByYearActivity.class).setup();
        MovieByYearActivity activity = controller.get();
        // onYearSelected starts the fetch with the progress dialog showing. Destroying the screen
        // must dismiss the dialog, and the answer that arrives on idle() must not give the list an
        // adapter.
        activity.onYearSelected(2019);
        assertTrue(activity.progressDialog.isShowing());

        controller.pause().stop().destroy();
        assertFalse(activity.progressDialog.isShowing());
        idle();
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void backReturnsFromAListToTheYearsAndThenCloses() throws Exception {
        ActivityController<MovieByYearActivity> controller = Robolectric.buildActivity(MovieByYearActivity.class).setup();
        MovieByYearActivity activity = controller.get();
        tapYear(activity, "2020");

        // From a year's list, both the back icon and onBackPressed return to the grid without
        // finishing the screen; the back icon also hides ll_main. Only a back press made on the
        // grid finishes the screen.
        activity.findViewById(com.garbenor.Tamilfilmylyrics.R.id.iv_back_home).performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.ll_main.getVisibility());

        tapYear(activity, "2020");
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
