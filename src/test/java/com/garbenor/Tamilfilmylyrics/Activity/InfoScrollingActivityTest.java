/*
 * Robolectric tests of the film details screen, which is opened with a Movie parcelable under the
 * "MovieList" extra, either directly through open() or from the year list. They check the header
 * texts, the two rows of rating stars, the actor list, the dialogue and song buttons,
 * pull-to-refresh and the tour popups shown on a first visit. Fetches go to the base class's test
 * server and their results land in its database. Several tests therefore call idle() before
 * asserting, and count server.requests() to tell whether a fetch happened.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.CustomClass.ThemeHelper;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScrollingActivityTest extends AppTest {

    private InfoScrollingActivity open(Movie movie) {
        // setup() runs the lifecycle through to visible, so the returned screen has already drawn
        // the given movie; the tests below call idle() before checking anything that a fetch fills
        // in.
        return Robolectric.buildActivity(InfoScrollingActivity.class,
                new Intent(app, InfoScrollingActivity.class).putExtra("MovieList", movie)).setup().get();
    }

    private Movie film26() throws Exception {
        Movie movie = movie(26, "Vaanam Thodum Kaadhal", "2019-06-14");
        // The dialogues update date is what storedDialoguesAreFetchedAgainOnlyWhenTheirDateDiffers
        // compares with the stored rows' modified date; a stored row carrying this same date is
        // expected not to be fetched again.
        movie.updateDialoguesDate = "2021-03-27";
        return movie;
    }

    /** A finger's tap at the middle of the view, dispatched through the activity's window. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The midpoint is taken in window coordinates, so the events hit the view wherever it sits
        // in the scrolled layout; for example, a 56×56 view at (100, 400) is tapped at (128, 428).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one time and one point, so the pair forms a plain tap; idle() then
        // lets any work the click posted run.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int star(ImageView view) {
        // Returns the resource id the star's drawable was created from, read through its
        // Robolectric shadow, so tests compare drawable ids rather than pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFilmTappedInItsYearShowsItsDetailsActorsAndFetchedDialogues() throws Exception {
        // Reaches the details the way a user does, through the 2019 year list and then the row at
        // position 4. The intent that row started is replayed into a new InfoScrollingActivity,
        // and the later checks on id 26 show that row is expected to be the film that film26()
        // also builds.
        MovieByYearActivity years = Robolectric.buildActivity(MovieByYearActivity.class).setup().get();
        years.onYearSelected(2019);
        idle();
        years.listView.getAdapter().getView(4, null, years.listView).performClick();
        InfoScrollingActivity activity = Robolectric.buildActivity(InfoScrollingActivity.class,
                shadowOf(years).getNextStartedActivity()).setup().get();
        idle();

        assertEquals("Vaanam Thodum Kaadhal", activity.collaps_toolbar.getTitle().toString());
        assertEquals("2019", activity.tv_header_year.getText().toString());
        assertEquals("14 Jun", activity.tv_header_date.getText().toString());
        assertEquals("14 Jun 2019", activity.tv_release_date.getText().toString());
        assertEquals("Arul Selvan\nMeena Raghavan", activity.tv_writer.getText().toString());
        assertEquals("7.3/10", activity.tv_imdb_rating.getText().toString());
        assertEquals("(12,345 votes)", activity.tv_imdb_votes.getText().toString());
        // 7.3 out of 10 is 3.65 out of 5, and the expected row is three full stars, one half star
        // and one empty star; both star rows must match it.
        int full = R.drawable.ic_rating_fill_star_small, half = R.drawable.ic_rating_halfstar,
                empty = R.drawable.ic_rating_empty_star;
        for (java.util.List<ImageView> stars : Arrays.asList(activity.ratingStars, activity.rating_red_star)) {
            assertEquals(Arrays.asList(full, full, full, half, empty),
                    Arrays.asList(star(stars.get(0)), star(stars.get(1)), star(stars.get(2)), star(stars.get(3)),
                            star(stars.get(4))));
        }
        // Four actors are listed, and clicking row 1 must start a screen that carries that actor's
        // name under "Actor_name".
        assertEquals(4, activity.lv_actors.getAdapter().getCount());
        activity.lv_actors.getAdapter().getView(1, null, activity.lv_actors).performClick();
        assertEquals("Nila Devaraj", shadowOf(activity).getNextStartedActivity().getStringExtra("Actor_name"));

        // The three dialogues are stored by the time of the idle() above. The dialogues button is
        // tapped through real touch events, and the intent it starts carries film id 26 under
        // "DialoguesList". The dialogues screen built from that intent lists the same three rows.
        assertEquals(3, db.getDialogues(26).size());
        assertEquals(View.VISIBLE, activity.fab_dialogues.getVisibility());
        tap(activity, activity.fab_dialogues);
        Intent dialogues = shadowOf(activity).getNextStartedActivity();
        assertEquals(26, dialogues.getIntExtra("DialoguesList", 0));
        ListView list = Robolectric.buildActivity(DialoguesActivity.class, dialogues).setup().get().findViewById(R.id.lv_main);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void withoutRatingOrActorsTheirTextsShowInstead() throws Exception {
        // "N/A" in the rating, the votes and the actors must swap the rating row and the actor
        // list for their placeholder texts; the first star still holds the empty-star drawable,
        // and the actor list gets no adapter.
        Movie movie = film26();
        movie.imdbRating = "N/A";
        movie.imdbVotes = "N/A";
        movie.actors = "N/A";
        InfoScrollingActivity activity = open(movie);

        assertEquals(View.VISIBLE, activity.tv_no_rating.getVisibility());
        assertEquals(View.GONE, activity.ll_rating.getVisibility());
        assertEquals(R.drawable.ic_rating_empty_star, star(activity.ratingStars.get(0)));
        assertEquals(View.VISIBLE, activity.tv_no_actors.getVisibility());
        assertNull(activity.lv_actors.getAdapter());
    }

    @Test
    public void storedDialoguesAreFetchedAgainOnlyWhenTheirDateDiffers() throws Exception {
        // Seeds one stored dialogue for film 26 whose modified date differs from the film's update
        // date, so opening the screen must fetch; afterwards the three fetched rows replace it and
        // carry the film's date.
        db.insertDialogue(10, 26, "", "", "Old line", "", "", "2020-01-01", "");
        InfoScrollingActivity activity = open(film26());
        assertEquals(View.VISIBLE, activity.fab_dialogues.getVisibility());
        idle();
        assertEquals(3, db.getDialogues(26).size());
        assertEquals("2021-03-27", db.getDialogues(26).get(0).getModifiedDate());
        // The first open makes one request; the second open, whose stored date now matches, must
        // leave the count at one.
        assertEquals(1, server.requests().size());

        open(film26());
        idle();
        assertEquals(1, server.requests().size());
    }

    @Test
    public void pullingFetchesTheDetailsAgainAndRedraws() throws Exception {
        InfoScrollingActivity activity = open(film26());
        // The overview starts out empty for the movie film26() builds. A pull must fetch the
        // details again, fill the overview, keep the 7.3/10 rating and end with the refresh
        // indicator off.
        assertEquals("", activity.tv_overview.getText().toString());

        pull(activity.swipeRefreshLayout);
        assertTrue(activity.tv_overview.getText().length() > 0);
        assertEquals("7.3/10", activity.tv_imdb_rating.getText().toString());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theTourRunsOnTheFirstVisitOnlyAndSkipEndsIt() throws Exception {
        // A first visit shows a tour popup, and tv_next replaces it with a second one whose skip
        // text must be shown. Skip then closes the tour and records it, as
        // ThemeHelper.isInfoTourShown reports.
        open(film26());
        PopupWindow first = shadowOf(app).getLatestPopupWindow();
        assertTrue(first.isShowing());
        first.getContentView().findViewById(R.id.tv_next).performClick();
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(((TextView) second.getContentView().findViewById(R.id.tv_skip)).isShown());
        second.getContentView().findViewById(R.id.tv_skip).performClick();
        assertFalse(second.isShowing());
        assertTrue(ThemeHelper.isInfoTourShown(app));

        // On a second visit the latest popup is not showing, so no new tour step appeared.
        open(film26());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theSongListShowsTheFetchedSongsAndLeadsToSingersAndTheFilmInfo() throws Exception {
        // idle() lets the detail fetches finish. fab_song_list is then tapped through touch
        // events; it must start the song list and finish the details screen.
        InfoScrollingActivity details = open(film26());
        idle();
        assertEquals(View.VISIBLE, details.fab_dialogues.getVisibility());
        tap(details, details.fab_song_list);
        Intent songsIntent = shadowOf(details).getNextStartedActivity();
        assertTrue(details.isFinishing());
        SongListActivity songs = Robolectric.buildActivity(SongListActivity.class, songsIntent).setup().get();
        idle();

        // Three songs are fetched and stored for film 26.
        assertEquals(3, songs.listView.getAdapter().getCount());
        assertEquals(3, db.getSongs(26).size());
        View row = songs.listView.getAdapter().getView(0, null, songs.listView);
        TextView singers = row.findViewById(R.id.tv_singer);
        assertEquals("Rahul Anandan, Yazhini Subramani", singers.getText().toString());
        // The singers text holds one clickable span for each name; links[1] is the second name, so
        // clicking it must open that singer's profile.
        ClickableSpan[] links = ((android.text.Spanned) singers.getText()).getSpans(0, singers.length(), ClickableSpan.class);
        links[1].onClick(singers);
        Intent singer = shadowOf(songs).getNextStartedActivity();
        assertEquals(SingerProfileActivity.class.getName(), singer.getComponent().getClassName());
        assertEquals("Yazhini Subramani", singer.getStringExtra("Singer_name"));

        // btn_info leads to InfoActivity for the same film, and its dialogues and song-list
        // buttons each start their own screen; the song-list button also finishes InfoActivity.
        songs.findViewById(R.id.btn_info).performClick();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(songs).getNextStartedActivity())
                .setup().get();
        assertEquals("Vaanam Thodum Kaadhal", info.tv_movie_name.getText().toString());
        assertEquals(View.VISIBLE, info.ll_fab_dialogues.getVisibility());
        info.fab_dialogues.performClick();
        assertEquals(26, shadowOf(info).getNextStartedActivity().getIntExtra("DialoguesList", 0));
        info.findViewById(R.id.fab_song_list).performClick();
        idle();
        assertEquals(SongListActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
