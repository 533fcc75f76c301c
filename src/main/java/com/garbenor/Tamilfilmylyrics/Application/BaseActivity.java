package com.garbenor.Tamilfilmylyrics.Application;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.R;

/**
 * The base of every screen. It counts the started screens, so the app knows when it is in the
 * foreground.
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
