// The start example (not a test): starts the stand-in server, launches the app's launcher screen as
// Android would, prints the texts it shows and the drawer's entries, and saves a picture of it in
// target/start-screen.png. Run: mvn -B test -Dtest=StartApp
package com.garbenor.Tamilfilmylyrics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Activity.NavigationDrawerActivity;
import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Robolectric runs the Android framework inside the JVM; NATIVE graphics mode makes draw() paint
 * real pixels, which the saved PNG depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // Set before the activity is built, so whatever the app reads from AppConfig.baseUrl
        // during setup points at this local server.
        AppConfig.baseUrl = server.baseUrl();
        try {
            // setup() drives create, start and resume and makes the window visible, which lays it
            // out; without that the decor has zero size and createBitmap below would throw.
            NavigationDrawerActivity screen = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
            View decor = screen.getWindow().getDecorView();
            System.out.println("Screen texts:");
            printTexts(decor);
            Menu menu = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
            System.out.println("Drawer menu:");
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("  " + menu.getItem(i).getTitle());
            }
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            // In finally so the server stops even when launching or saving fails.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden or empty TextView is neither printed nor, not being a ViewGroup, descended
        // into; hidden ViewGroups are still walked, but their TextViews fail isShown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
