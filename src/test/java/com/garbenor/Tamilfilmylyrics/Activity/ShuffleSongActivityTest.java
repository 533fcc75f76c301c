/*
 * Checks the shuffle screen end to end. It seeds four songs through the shared database helper and
 * builds the activity under Robolectric. It then asserts three things: the list holds exactly the
 * songs with non-empty lyrics, a pull-to-refresh installs a new adapter over the same set and
 * stops the spinner, and the back icon finishes the activity.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.model.Song;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShuffleSongActivityTest extends AppTest {

    /**
     * Every song is stored under the same fixed arguments except id and lyrics. The "Film"
     * argument is the text the row title is expected to show in brackets after the song name.
     */
    private void song(int id, String lyrics) {
        db.insertSong(id, 1, "Song " + id, "", "Singer", lyrics, "", "", "", "", "Film", "", "");
    }

    /**
     * Collects the ids into a TreeSet so the check ignores the shuffled order: songs 4, 1, 3 in
     * any order still print as "[1, 3, 4]".
     */
    private static Set<Integer> ids(ListAdapter adapter) {
        Set<Integer> ids = new TreeSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Song) adapter.getItem(i)).songId);
        }
        return ids;
    }

    @Test
    public void theStoredSongsWithLyricsAreListedAPullReshufflesAndBackCloses() throws Exception {
        song(1, "La la");
        // Song 2 has empty lyrics and is expected to be left out of the list.
        song(2, "");
        song(3, "Na na");
        song(4, "Ta ta");
        ShuffleSongActivity activity = Robolectric.buildActivity(ShuffleSongActivity.class).setup().get();

        ListAdapter shown = activity.lv_main.getAdapter();
        assertEquals("[1, 3, 4]", ids(shown).toString());
        Song first = (Song) shown.getItem(0);
        // Only the first row is rendered. Its expected title comes from the adapter's own first
        // item, so the check holds whatever order the shuffle chose.
        TextView name = shown.getView(0, null, activity.lv_main).findViewById(R.id.tv_song_name);
        assertEquals(first.songName + " (Film)", name.getText().toString());

        // The spinner is switched on by hand so that the later isRefreshing check proves the
        // refresh handler turns it off.
        activity.swipe_refresh.setRefreshing(true);
        pull(activity.swipe_refresh);
        // Comparing identity shows the pull built a fresh adapter rather than leaving the old one
        // in place.
        assertNotSame(shown, activity.lv_main.getAdapter());
        assertEquals("[1, 3, 4]", ids(activity.lv_main.getAdapter()).toString());
        assertFalse(activity.swipe_refresh.isRefreshing());

        activity.iv_back_home.performClick();
        // Runs pending main-looper work before checking that the activity is finishing.
        idle();
        assertTrue(activity.isFinishing());
    }
}
