package com.garbenor.Tamilfilmylyrics.Application;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.CustomClass.BackgroundDataSync;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;

/**
 * The base of every screen. It counts the started screens, so the app knows when it is in the
 * foreground, and starts the background sync when the last of them stops.
 */
public class BaseActivity extends AppCompatActivity {
    public static int startedScreens = 0;

    @Override
    protected void onStart() {
        super.onStart();
        startedScreens++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedScreens--;
        if (startedScreens == 0 && !AppConfig.isBackgroundUpdateRunning) {
            AppConfig.isBackgroundUpdateRunning = true;
            new BackgroundDataSync(getApplicationContext());
        }
    }

    /** Shows the shared list screen, a header with the title and a back button over the list. */
    protected ListView showList(String title) {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_header_name)).setText(title);
        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView list = findViewById(R.id.lv_main);
        list.setEmptyView(findViewById(R.id.tv_empty));
        return list;
    }
}
