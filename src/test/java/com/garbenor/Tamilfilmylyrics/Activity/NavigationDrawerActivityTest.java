/*
 * A Robolectric test that each of three navigation drawer menu entries is handled and starts its
 * own screen.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationDrawerActivityTest extends AppTest {

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // entries and screens are parallel arrays in which index i pairs a menu id with the screen
        // it must start, so both must keep the same length and order.
        int[] entries = {R.id.nav_movies_by_year, R.id.nav_shuffle_songs, R.id.nav_more_apps};
        Class<?>[] screens = {MovieByYearActivity.class, ShuffleSongActivity.class, MoreAppActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertTrue(menu.performIdentifierAction(entries[i], 0));
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the intent its own entry just started.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
