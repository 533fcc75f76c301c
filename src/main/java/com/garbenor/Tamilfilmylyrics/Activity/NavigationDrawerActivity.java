/*
 * The starting screen, built around a navigation drawer. onCreate wires the toolbar's drawer
 * toggle and makes this activity the drawer's item listener. Each selection starts another screen
 * and then closes the drawer.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;

/**
 * The launcher. Its drawer opens the films by year, the song shuffle and the maker's other apps.
 */
public class NavigationDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept so the selection handler can close the drawer after starting a screen.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer. syncState then sets the icon
        // to match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open,
                R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than the two ids checked below opens MovieByYearActivity.
        Class<?> screen = MovieByYearActivity.class;
        if (item.getItemId() == R.id.nav_shuffle_songs) {
            screen = ShuffleSongActivity.class;
        } else if (item.getItemId() == R.id.nav_more_apps) {
            screen = MoreAppActivity.class;
        }
        startActivity(new Intent(this, screen));
        drawer.closeDrawers();
        // Returning true marks the tapped item as the selected one.
        return true;
    }
}
