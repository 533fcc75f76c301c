/*
 * Connects an InfoActivity to the views of a given layout. The constructor looks up each required
 * view by id and stores it in the matching field of the activity. It also wires two click views to
 * the activity's setSongActivity and setback methods. unbind reverses this by nulling those fields
 * and removing both click listeners. The constructor must run before the activity reads the
 * fields, and unbind may run only once per instance.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private InfoActivity target;

  /**
   * Kept so unbind can detach its click listener; every other view reference lives only in the
   * activity's fields.
   */
  private View viewSongList;

  private View viewCloseInfo;

  /**
   * source is the root view searched for every id. The third argument of each lookup is the text
   * used in the error thrown when a view is absent or of the wrong class.
   */
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_relese_date = Utils.findRequiredViewAsType(source, R.id.tv_relese_date, "field 'tv_relese_date'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.tv_actors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tv_actors'", TextView.class);
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_awards = Utils.findRequiredViewAsType(source, R.id.tv_awards, "field 'tv_awards'", TextView.class);
    target.tv_writer = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tv_writer'", TextView.class);
    target.tv_rated = Utils.findRequiredViewAsType(source, R.id.tv_rated, "field 'tv_rated'", TextView.class);
    target.tv_runtime = Utils.findRequiredViewAsType(source, R.id.tv_runtime, "field 'tv_runtime'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_metascore = Utils.findRequiredViewAsType(source, R.id.tv_metascore, "field 'tv_metascore'", TextView.class);
    target.tv_imdb_rating = Utils.findRequiredViewAsType(source, R.id.tv_imdb_rating, "field 'tv_imdb_rating'", TextView.class);
    target.tv_imdb_votes = Utils.findRequiredViewAsType(source, R.id.tv_imdb_votes, "field 'tv_imdb_votes'", TextView.class);
    target.ll_imdb_rating = Utils.findRequiredViewAsType(source, R.id.ll_imdb_rating, "field 'll_imdb_rating'", LinearLayout.class);
    target.ll_imdb_votes = Utils.findRequiredViewAsType(source, R.id.ll_imdb_votes, "field 'll_imdb_votes'", LinearLayout.class);
    target.ll_fab_dialogues = Utils.findRequiredViewAsType(source, R.id.ll_fab_dialogues, "field 'll_fab_dialogues'", LinearLayout.class);
    target.fab_dialogues = Utils.findRequiredViewAsType(source, R.id.fab_dialogues, "field 'fab_dialogues'", FloatingActionButton.class);
    // Only a click target is needed here, so the untyped lookup is enough.
    view = Utils.findRequiredView(source, R.id.fab_song_list, "method 'setSongActivity'");
    viewSongList = view;
    // The debouncing listener ignores a click that comes before the previous one has been released
    // on the main thread, so a quick double tap calls setSongActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.setSongActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_info, "method 'setback'");
    viewCloseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.setback();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled after the guard.
    InfoActivity target = this.target;
    // A second call finds target null and fails here instead of writing to stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to the layout's views are dropped so they are not held past this
    // point.
    target.tv_movie_name = null;
    target.tv_relese_date = null;
    target.tv_description = null;
    target.tv_director = null;
    target.tv_actors = null;
    target.tv_language = null;
    target.tv_country = null;
    target.tv_awards = null;
    target.tv_writer = null;
    target.tv_rated = null;
    target.tv_runtime = null;
    target.tv_genre = null;
    target.tv_metascore = null;
    target.tv_imdb_rating = null;
    target.tv_imdb_votes = null;
    target.ll_imdb_rating = null;
    target.ll_imdb_votes = null;
    target.ll_fab_dialogues = null;
    target.fab_dialogues = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity.
    viewSongList.setOnClickListener(null);
    viewSongList = null;
    viewCloseInfo.setOnClickListener(null);
    viewCloseInfo = null;
  }
}
