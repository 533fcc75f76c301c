/*
 * Exercises DatabaseHelper on the Robolectric application's database. It covers the order of
 * stored films and their removal by position, the year filter, the update-or-insert pattern for
 * songs and dialogues, and the per-person counts across films, songs and dialogues. Every exact
 * assertion relies on each test starting with empty tables.
 */
package com.garbenor.Tamilfilmylyrics.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbenor.Tamilfilmylyrics.model.ActorStats;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Only id, release date and actors vary; the title is "Film " plus the id and every other text
     * is empty.
     */
    private void movie(int id, String released, String actors) {
        db.saveMovie(id, released, "Film " + id, actors, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "");
    }

    /**
     * Lists the ids in getMovies order separated by spaces, for example "5 3 2 4 1".
     */
    private String ids() {
        StringBuilder ids = new StringBuilder();
        for (Movie m : db.getMovies()) {
            ids.append(m.getId()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void moviesKeepOneOrderNewestFirstThroughTrimAndDelete() {
        movie(1, "2016-05-01", "");
        movie(2, "2019-08-09", "");
        movie(3, "2019-08-09", "");
        movie(4, "2018-01-01", "");
        movie(5, "2020-02-02", "");

        // Sorted by release date descending. Films 2 and 3 share a date and the higher id comes
        // first.
        assertEquals("5 3 2 4 1", ids());
        // getMovieIdAt counts from zero in that same order: position 1 is film 3. Position 5 is
        // past the last of five rows and gives 0.
        assertEquals(3, db.getMovieIdAt(1));
        assertEquals(0, db.getMovieIdAt(5));

        // Removes the films at positions 1 and 2, films 3 and 2, so "5 3 2 4 1" becomes "5 4 1".
        db.deleteMovies(1, 2);
        assertEquals("5 4 1", ids());
        // Keeps the first two films in order and drops film 1. Positions then shift, so position 1
        // now holds film 4.
        db.trimMovies(2);
        assertEquals("5 4", ids());
        assertEquals(4, db.getMovieIdAt(1));
    }

    @Test
    public void moviesByYearAreThatYearsOnly() {
        movie(1, "2019-01-15", "");
        // The last day of 2019 is included and the first day of 2020 is not.
        movie(2, "2019-12-31", "");
        movie(3, "2020-01-01", "");

        assertEquals(2, db.getMoviesByYear(2019).size());
        assertTrue(db.getMoviesByYear(1950).isEmpty());
    }

    @Test
    public void updateChangesNothingForANewRowWhichIsThenInsertedAndLaterReplaced() {
        // updateSong reports the rows it changed, which is 0 for an id not yet stored, so the
        // caller has to insert in that case. After the insert the same call replaces the row and
        // adds no second one.
        assertEquals(0, db.updateSong(7, 1, "Old", "", "", "", "", "", "", "", "", "", ""));
        db.insertSong(7, 1, "Old", "", "", "", "", "", "", "", "", "", "");
        assertEquals(1, db.updateSong(7, 1, "New", "", "", "", "", "", "", "", "", "", ""));
        assertEquals(1, db.getSongs(1).size());
        assertEquals("New", db.getSongs(1).get(0).songName);

        // Dialogues follow the same pattern. The replacement also carries the new modified date,
        // d2 in place of d1.
        assertEquals(0, db.updateDialogue(9, 1, "", "", "Old", "", "", "d1", ""));
        db.insertDialogue(9, 1, "", "", "Old", "", "", "d1", "");
        assertEquals(1, db.updateDialogue(9, 1, "", "", "New", "", "", "d2", ""));
        assertEquals(1, db.getDialogues(1).size());
        assertEquals("New", db.getDialogues(1).get(0).getEnglishDialogues());
        assertEquals("d2", db.getDialogues(1).get(0).getModifiedDate());
    }

    @Test
    public void statsCountTheStoredRowsNamingThePerson() {
        // The actors text is a comma-separated list. The person named in films 1 and 2 gets a
        // movie count of 2, and appears once among the song rows, giving a song count of 1.
        movie(1, "2019-01-01", "Nila Devaraj, Aravind Kumaresan");
        movie(2, "2019-02-01", "Aravind Kumaresan");
        movie(3, "2019-03-01", "Uma Sekar");
        // The first singer appears here in a list and alone in the next song, for a count of 2.
        // The second name in this list still counts once, so names after a comma are matched too.
        db.insertSong(1, 1, "", "", "Rahul Anandan, Yazhini Subramani", "", "", "", "", "Nila Devaraj", "", "", "");
        db.insertSong(2, 2, "", "", "Rahul Anandan", "", "", "", "", "Aravind Kumaresan", "", "", "");
        // Each dialogue row names one person, so the dialogue count for that name is 1.
        db.insertDialogue(1, 1, "", "", "", "Nila Devaraj", "", "", "");
        db.insertDialogue(2, 1, "", "", "", "Aravind Kumaresan", "", "", "");

        ActorStats actor = db.getStats("Actor", "Aravind Kumaresan").get(0);
        assertEquals(2, actor.getMovieCount());
        assertEquals(1, actor.getSongCount());
        assertEquals(1, db.getStats("ActorByDialogues", "Nila Devaraj").get(0).getDialogueCount());
        ArrayList<ActorStats> singer = db.getStats("Singer", "Rahul Anandan");
        assertEquals(2, singer.get(0).getSongCount());
        assertEquals(1, db.getStats("Singer", "Yazhini Subramani").get(0).getSongCount());
    }
}
