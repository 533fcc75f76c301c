/*
 * Robolectric tests of the screen that lists other apps fetched from the test server's "/apps"
 * path, run in a 480×800 dp configuration. One test opens a row's link and closes the screen with
 * the back icon. The other starts offline, checks the no-internet panel and that nothing was
 * fetched, then marks the shadowed connection as Wi-Fi and pulls to load the apps.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.AppTest;
import com.garbenor.Tamilfilmylyrics.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@Config(qualifiers = "w480dp-h800dp")
public class MoreAppActivityTest extends AppTest {

    private MoreAppActivity open() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View row(MoreAppActivity activity, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured with an
        // unspecified spec (0) and laid out at 480×800 before findViewHolderForAdapterPosition can
        // return the row.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theServersAppsAreListedATapOpensItsLinkAndBackCloses() {
        MoreAppActivity activity = open();
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        View row = row(activity, 1);
        assertEquals("Kollywood Quiz", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // A row click must start an ACTION_VIEW intent whose data is that app's store link.
        row.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.example.kollyquiz",
                link.getData().toString());

        activity.findViewById(R.id.iv_back_home).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheNoInternetPanelShowsAndAPullOnceOnlineLoadsTheApps() throws Exception {
        goOffline();
        MoreAppActivity activity = open();
        assertEquals("No internet connection. Pull down to try again.",
                ((TextView) activity.offlinePanel).getText().toString());
        assertEquals(View.VISIBLE, activity.offlinePanel.getVisibility());
        assertEquals(View.GONE, activity.linearLayout.getVisibility());
        assertTrue(server.requests().isEmpty());

        // Marks a connected Wi-Fi network as the active one on the shadowed ConnectivityManager,
        // so the next pull sees the device as online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        // The pull must hide the offline panel, show the list and make exactly one request, to
        // "/apps", which yields three apps.
        pull(activity.swipeRefreshLayout);
        assertEquals(View.GONE, activity.offlinePanel.getVisibility());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertEquals(Collections.singletonList("/apps"), server.requests());
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
    }
}
