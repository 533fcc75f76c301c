/*
 * Robolectric tests of the actor and singer profile screens, each opened with a name extra and
 * each fetching that name's row from the test server. launch() returns before the answer is
 * applied, so a test can first see the row already in the database and then, after idle(), the
 * server's row and its write-back. Other tests cover which rows and cards show for the texts
 * present and the age in the born header. They also cover the no-record panel, skipped fetches,
 * the counts and their links to listing screens, and where back leads from a notification.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Movie;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends AppTest {

    /** Starts the screen; the answers of its fetches wait for idle(). */
    private <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        // The intent's component is set to the screen, so callers can pass a bare Intent that
        // carries only extras.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).create().start().postCreate(null)
                .resume();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Adds visible() on top of launch(); answers to fetches still wait for idle().
        return launch(screen, intent).visible().get();
    }

    private ActorProfileActivity actor(String name) {
        return open(ActorProfileActivity.class, new Intent().putExtra("Actor_name", name));
    }

    private SingerProfileActivity singer(String name) {
        return open(SingerProfileActivity.class, new Intent().putExtra("Singer_name", name));
    }

    /** Stores an actor (insertActorInfo) or singer (saveSinger) row, every text empty but these. */
    private void storeProfile(String method, String name, String nick, String other, String description)
            throws Exception {
        // Every argument starts as an empty string, and row[0] becomes an Integer so that the
        // reflected signature is one int followed by 33 Strings. Indexes 2, 7, 28 and 30 take the
        // given texts, and index 8 takes a fixed date string.
        Object[] row = new Object[34];
        Arrays.fill(row, "");
        row[0] = 0;
        row[2] = name;
        row[7] = nick;
        row[8] = "1980-01-01";
        row[28] = other;
        row[30] = description;
        // Integer arguments map to int and all others to String, so getMethod finds the named
        // DatabaseHelper method by these types; invoke unboxes row[0].
        DatabaseHelper.class.getMethod(method, Arrays.stream(row)
                .map(v -> v instanceof Integer ? int.class : String.class).toArray(Class[]::new)).invoke(db, row);
    }

    /**
     * Clicks the view, lets posted work run, and returns the intent the click started, or null if
     * none was started.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Checks the started screen and its extra, then opens it as the intent says. */
    private static Activity opened(Intent intent, Class<? extends Activity> screen, String key, String value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Counts the rows in the screen's lv_main list, which is used to check that a listing screen
     * matches the count shown on the profile.
     */
    private static int listed(Activity screen) {
        return ((ListView) screen.findViewById(R.id.lv_main)).getAdapter().getCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names of those views that are visible. */
    private static String visible(Activity screen, int... ids) {
        // Names come from getResourceEntryName in the order the ids are given and print through
        // List.toString, for example "[ll_songs, ll_wiki]"; an empty result prints "[]".
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(screen.getResources().getResourceEntryName(id));
            }
        }
        return shown.toString();
    }

    private static String age(int year, int month, int day) {
        // Period.getYears counts only completed years up to today, so the age rises on the
        // birthday itself rather than at the start of the year.
        return Period.between(LocalDate.of(year, month, day), LocalDate.now()).getYears() + " years";
    }

    private void storeFilm(int id, String name, String actors) throws Exception {
        // Stores a film with a fixed release date whose actors text is the given comma-separated
        // names; the counts below are expected to match these rows.
        Movie m = movie(id, name, "2010-01-01");
        m.actors = actors;
        store(m);
    }

    @Test
    public void actorProfileShowsTheStoredRowAtOnceThenTheServersRow() throws Exception {
        // launch() without idle() shows the stored description and nick name at once. After
        // idle(), exactly one request goes out, with the space in the name encoded as %20. The
        // server's texts then replace the stored ones and are written back to the database.
        storeProfile("insertActorInfo", "Aravind Kumaresan", "Old nick", "", "Old description");
        ActorProfileActivity a = launch(ActorProfileActivity.class,
                new Intent().putExtra("Actor_name", "Aravind Kumaresan")).get();
        assertEquals("Old description", text(a, R.id.tv_description));
        assertEquals("Old nick", text(a, R.id.tv_nick_name));

        idle();
        assertEquals(Arrays.asList("/actor?name=Aravind%20Kumaresan"), server.requests());
        assertEquals("Popular Tamil film actor.", text(a, R.id.tv_description));
        assertEquals("Aru", text(a, R.id.tv_nick_name));
        assertEquals("21 Jul 1988 (" + age(1988, 7, 21) + ")", text(a, R.id.tv_born_header));
        assertEquals("Puyal Paravai", text(a, R.id.tv_debut_movie));
        assertEquals("Popular Tamil film actor.", db.getActorInfo("Aravind Kumaresan").getDescription());
    }

    @Test
    public void singerProfileShowsTheStoredRowAtOnceThenTheServersRow() throws Exception {
        // The same holds for a singer, and of the four section rows only the songs row and the
        // wiki row show.
        storeProfile("saveSinger", "Yazhini Subramani", "", "", "Old description");
        SingerProfileActivity s = launch(SingerProfileActivity.class,
                new Intent().putExtra("Singer_name", "Yazhini Subramani")).get();
        assertEquals("Old description", text(s, R.id.tv_description));

        idle();
        assertEquals(Arrays.asList("/singer?name=Yazhini%20Subramani"), server.requests());
        assertEquals("Tamil playback singer.", text(s, R.id.tv_description));
        assertEquals("9 Sep 1992 (" + age(1992, 9, 9) + ")", text(s, R.id.tv_born_header));
        assertEquals("Songs by Yazhini Subramani", text(s, R.id.tv_songs));
        assertEquals("[ll_songs, ll_wiki]", visible(s, R.id.ll_movies, R.id.ll_songs, R.id.ll_diaogues, R.id.ll_wiki));
        assertEquals("Tamil playback singer.", db.getSingerDetails("Yazhini Subramani").getDescription());
    }

    /** Kavya's and Rahul's server rows have no nick name, weight or other text. */
    @Test
    public void rowsAndCardsShowOnlyWithTextAndSpousesOnePerLine() throws Exception {
        // A single idle() lets both fetches finish, and spouse names are expected one per line.
        // The actor shows three cards and three rows; the singer shows only the description and
        // family cards and the spouse row.
        ActorProfileActivity a = actor("Kavya Ramanathan");
        SingerProfileActivity s = singer("Rahul Anandan");
        idle();

        assertEquals("Arjun Pillai\nRavi Shankar Iyer", text(a, R.id.tv_spouse));
        assertEquals("Preethi Rahul", text(s, R.id.tv_spouse));
        int[] ids = {R.id.cv_description, R.id.cv_family_info, R.id.cv_body_info, R.id.cv_other, R.id.tr_spouse,
                R.id.tr_birth_name, R.id.tr_height, R.id.tr_weight, R.id.tr_nick_name, R.id.tr_death_date};
        assertEquals("[cv_description, cv_family_info, cv_body_info, tr_spouse, tr_birth_name, tr_height]",
                visible(a, ids));
        assertEquals("[cv_description, cv_family_info, tr_spouse]", visible(s, ids));
    }

    @Test
    public void closingAProfileWhileItsFetchRunsClosesItsDialogAndDropsTheAnswer() {
        // Both screens are launched without idle(), so their fetches are pending and their
        // progress dialogs are up. Destroying them must dismiss the dialogs, and the answers that
        // arrive on idle() must leave the spouse text empty.
        ActivityController<ActorProfileActivity> a = launch(ActorProfileActivity.class,
                new Intent().putExtra("Actor_name", "Kavya Ramanathan"));
        ActivityController<SingerProfileActivity> s = launch(SingerProfileActivity.class,
                new Intent().putExtra("Singer_name", "Rahul Anandan"));
        assertTrue(a.get().progressDialog.isShowing());
        assertTrue(s.get().progressDialog.isShowing());

        a.pause().stop().destroy();
        s.pause().stop().destroy();
        assertFalse(a.get().progressDialog.isShowing());
        assertFalse(s.get().progressDialog.isShowing());
        idle();
        assertEquals("", text(a.get(), R.id.tv_spouse));
        assertEquals("", text(s.get(), R.id.tv_spouse));
    }

    @Test
    public void withADeathDateTheBornHeaderGivesTheAgeAtDeath() {
        // With a death date, the age is counted up to the death, so the expected numbers do not
        // change with today's date; the singer shows both the born header row and the death date
        // row.
        ActorProfileActivity a = actor("Senthil Murugappan");
        SingerProfileActivity s = singer("Ilango Mariappan");
        idle();

        assertEquals("10 May 1930 (65 years)", text(a, R.id.tv_born_header));
        assertEquals("3 Feb 1940 (70 years)", text(s, R.id.tv_born_header));
        assertEquals("[tr_born_header, tr_death_date]", visible(s, R.id.tr_born_header, R.id.tr_death_date));
    }

    @Test
    public void anEmptyAnswerShowsTheNoRecordPanel() {
        // An empty server answer shows only the no-record panel and hides ll_info.
        ActorProfileActivity a = actor("Nobody Known");
        SingerProfileActivity s = singer("Nobody Known");
        idle();

        assertEquals("[ll_no_record]", visible(a, R.id.ll_no_record, R.id.ll_info));
        assertEquals("[ll_no_record]", visible(s, R.id.ll_no_record, R.id.ll_info));
    }

    @Test
    public void noFetchForAOneLetterNameOrOfflineWhereOnlyNothingStoredGivesTheNoInternetToast()
            throws Exception {
        // While still online, a one-letter actor name and an empty singer name are opened; the
        // final check that no request was made shows that neither one was fetched.
        actor("A");
        singer("");
        storeProfile("insertActorInfo", "Stored Actor", "", "", "Kept");
        goOffline();
        ShadowToast.reset();

        // Offline with a stored row, the stored description shows, the movie count stays empty,
        // the wiki parts and the no-record panel stay hidden, and no toast appears. Only names
        // with nothing stored bring the no-internet toast, and the toasts are reset between checks
        // so each is seen on its own.
        ActorProfileActivity stored = actor("Stored Actor");
        idle();
        assertEquals("Kept", text(stored, R.id.tv_description));
        assertEquals("", text(stored, R.id.tv_movie_count));
        assertEquals("[]", visible(stored, R.id.ll_wiki, R.id.tv_wiki, R.id.ll_no_record));
        assertNull(ShadowToast.getTextOfLatestToast());

        actor("Nobody Known");
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        singer("Nobody Known");
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void actorCountsAndLinksOpenScreensListingTheCountedRows() throws Exception {
        // The actor appears in films 50 and 51, in song 60 and in dialogues 70 and 71, so the
        // expected counts are 2, 1 and 2; the rows naming the other actor must not count. Each
        // count link opens a listing screen with the name under "Actor_name" and as many rows as
        // its count. The debut row opens film 50 by name under "Movie_name".
        storeFilm(50, "Puyal Paravai", "Aravind Kumaresan, Nila Devaraj");
        storeFilm(51, "Irandam Padam", "Aravind Kumaresan");
        storeFilm(52, "Yaaro", "Nila Devaraj");
        db.insertSong(60, 50, "", "", "", "", "", "", "", "Aravind Kumaresan", "", "", "");
        db.insertSong(61, 52, "", "", "", "", "", "", "", "Nila Devaraj", "", "", "");
        db.insertDialogue(70, 50, "", "", "", "Aravind Kumaresan", "", "", "");
        db.insertDialogue(71, 51, "", "", "", "Aravind Kumaresan", "", "", "");
        db.insertDialogue(72, 52, "", "", "", "Nila Devaraj", "", "", "");
        ActorProfileActivity a = actor("Aravind Kumaresan");
        idle();

        assertEquals("(2)", text(a, R.id.tv_movie_count));
        assertEquals("(1)", text(a, R.id.tv_song_count));
        assertEquals("(2)", text(a, R.id.tv_dialogue_count));
        String name = "Aravind Kumaresan";
        assertEquals(2, listed(opened(click(a, R.id.tv_movies), ActorMoviesActivity.class, "Actor_name", name)));
        assertEquals(1, listed(opened(click(a, R.id.ll_songs), ActorSongsActivity.class, "Actor_name", name)));
        assertEquals(2, listed(opened(click(a, R.id.tv_dialogues), ActorDialoguesActivity.class, "Actor_name",
                name)));
        assertEquals(1, listed(opened(click(a, R.id.tr_debut_movie), DebutMovieActivity.class, "Movie_name",
                "Puyal Paravai")));
        // The wiki row passes the full link under "WikiLinkKey", and the screen it opens shows the
        // name and loads that link in its WebView. The birthday card menu item opens a card that
        // greets the same name.
        String link = "https://en.wikipedia.org/wiki/Aravind_Kumaresan";
        Activity wiki = opened(click(a, R.id.ll_wiki), WikiLinkActivity.class, "WikiLinkKey", link);
        assertEquals(name, text(wiki, R.id.tv_header_name));
        assertEquals(link, shadowOf((WebView) wiki.findViewById(R.id.web_view)).getLastLoadedUrl());
        shadowOf(a).clickMenuItem(R.id.birthday_card);
        Activity card = opened(shadowOf(a).getNextStartedActivity(), BirthdayCardActivity.class, "name", name);
        assertEquals("Happy Birthday,\n" + name + "!", text(card, R.id.tv_greeting));
    }

    @Test
    public void singerCountAndLinksOpenScreensListingTheCountedRows() throws Exception {
        // Songs 62 and 63 name this singer, 63 alongside a second singer in one comma-separated
        // text, while 64 names only the other singer, so the count is (2); the debut row opens
        // film 53, the only film stored.
        storeFilm(53, "Thendral Veedu", "");
        db.insertSong(62, 53, "", "", "Yazhini Subramani", "", "", "", "", "", "", "", "");
        db.insertSong(63, 53, "", "", "Rahul Anandan, Yazhini Subramani", "", "", "", "", "", "", "", "");
        db.insertSong(64, 53, "", "", "Rahul Anandan", "", "", "", "", "", "", "", "");
        SingerProfileActivity s = singer("Yazhini Subramani");
        idle();

        String name = "Yazhini Subramani";
        assertEquals("(2)", text(s, R.id.tv_song_count));
        assertEquals(2, listed(opened(click(s, R.id.ll_songs), SingerSongsActivity.class, "Singer_name", name)));
        assertEquals(1, listed(opened(click(s, R.id.tr_debut_movie), DebutMovieActivity.class, "Movie_name",
                "Thendral Veedu")));
        // Unlike the actor's wiki row, the singer's wiki text passes the singer's name under
        // "MovieWikiLinkKey" rather than a link.
        opened(click(s, R.id.tv_wiki), WikiLinkActivity.class, "MovieWikiLinkKey", name);
        shadowOf(s).clickMenuItem(R.id.birthday_card);
        opened(shadowOf(s).getNextStartedActivity(), BirthdayCardActivity.class, "name", name);
    }

    /**
     * A screen that must return to the drawer has started NavigationDrawerActivity and is
     * finishing.
     */
    private static void assertDrawerOpensAndScreenCloses(Activity screen) {
        assertEquals(NavigationDrawerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOrUpFromANotificationOpensTheDrawerAndCloses() {
        // With "isFromNotification" true, both back and the home up item start the drawer and
        // finish the screen; without that extra, back only finishes the screen and starts nothing.
        ActorProfileActivity a = open(ActorProfileActivity.class,
                new Intent().putExtra("Actor_name", "Nila Devaraj").putExtra("isFromNotification", true));
        a.onBackPressed();
        assertDrawerOpensAndScreenCloses(a);
        SingerProfileActivity s = open(SingerProfileActivity.class,
                new Intent().putExtra("Singer_name", "Rahul Anandan").putExtra("isFromNotification", true));
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertDrawerOpensAndScreenCloses(s);

        ActorProfileActivity plain = actor("Nila Devaraj");
        plain.onBackPressed();
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }
}
