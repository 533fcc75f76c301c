/*
 * Looks up the scrolling film screen's views under source and stores them into
 * InfoScrollingActivity's fields, grouping two sets of five star images into lists, and makes
 * fab_song_list call setSongActivity on click; unbind() clears all of it. Every lookup is
 * required, so a missing id or a wrong view type throws in the constructor with a message naming
 * the field.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.CustomClass.ExpandableHeightListView;
import com.garbenor.Tamilfilmylyrics.R;

/**
 * Binds InfoScrollingActivity's views, star lists and song list click handler.
 */
public class InfoScrollingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a second unbind() call is detected.
   */
  private InfoScrollingActivity target;

  /**
   * Kept so unbind() can remove the listener after the activity's fab_song_list field is nulled.
   */
  private View viewSongList;

  /**
   * source is the root searched, so the constructor must run after that layout holds all these
   * ids.
   */
  public InfoScrollingActivity_ViewBinding(final InfoScrollingActivity target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here and on the next two lines, so renaming
    // toolbar_scroll_activity, swipe_refresh_info_scrolling or collaps_toolbar_layout must be
    // matched in this file.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_scroll_activity, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_info_scrolling, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.collaps_toolbar = Utils.findRequiredViewAsType(source, R.id.collaps_toolbar_layout, "field 'collaps_toolbar'", CollapsingToolbarLayout.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.tv_no_rating = Utils.findRequiredViewAsType(source, R.id.tv_no_rating, "field 'tv_no_rating'", TextView.class);
    target.tv_no_actors = Utils.findRequiredViewAsType(source, R.id.tv_no_actors, "field 'tv_no_actors'", TextView.class);
    target.tv_overview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tv_overview'", TextView.class);
    // Fetched untyped first because the view gets both a typed field and a listener; the message
    // names both for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.fab_song_list, "field 'fab_song_list' and method 'setSongActivity'");
    target.fab_song_list = Utils.castView(view, R.id.fab_song_list, "field 'fab_song_list'", FloatingActionButton.class);
    viewSongList = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // queue once, so a quick double tap calls setSongActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSongActivity();
      }
    });
    // fab_dialogues is bound but gets no listener from this binding.
    target.fab_dialogues = Utils.findRequiredViewAsType(source, R.id.fab_dialogues, "field 'fab_dialogues'", FloatingActionButton.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_runtime = Utils.findRequiredViewAsType(source, R.id.tv_runtime, "field 'tv_runtime'", TextView.class);
    target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_awards = Utils.findRequiredViewAsType(source, R.id.tv_awards, "field 'tv_awards'", TextView.class);
    target.tv_writer = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tv_writer'", TextView.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.tv_genre, "field 'tv_genre'", TextView.class);
    target.tv_metascore = Utils.findRequiredViewAsType(source, R.id.tv_metascore, "field 'tv_metascore'", TextView.class);
    target.tv_imdb_rating = Utils.findRequiredViewAsType(source, R.id.tv_imdb_rating, "field 'tv_imdb_rating'", TextView.class);
    target.tv_imdb_votes = Utils.findRequiredViewAsType(source, R.id.tv_imdb_votes, "field 'tv_imdb_votes'", TextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.dummy_swipe_view = Utils.findRequiredView(source, R.id.dummy_swipe_view, "field 'dummy_swipe_view'");
    target.lv_actors = Utils.findRequiredViewAsType(source, R.id.lv_actors, "field 'lv_actors'", ExpandableHeightListView.class);
    target.tv_header_year = Utils.findRequiredViewAsType(source, R.id.tv_header_year, "field 'tv_header_year'", TextView.class);
    target.tv_header_date = Utils.findRequiredViewAsType(source, R.id.tv_header_date, "field 'tv_header_date'", TextView.class);
    target.tv_sub_header_text = Utils.findRequiredViewAsType(source, R.id.tv_sub_header_text, "field 'tv_sub_header_text'", TextView.class);
    // Order fixes the indexes: firstStar is element 0 and fifthStar element 4, and the same holds
    // for the red stars below.
    target.ratingStars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.firstStar, "field 'ratingStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.secondStar, "field 'ratingStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.thirdStar, "field 'ratingStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fourthStar, "field 'ratingStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fifthStar, "field 'ratingStars'", ImageView.class));
    target.rating_red_star = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.firstStarRed, "field 'rating_red_star'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.secondStarRed, "field 'rating_red_star'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.thirdStarRed, "field 'rating_red_star'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fourthStarRed, "field 'rating_red_star'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.fifthStarRed, "field 'rating_red_star'", ImageView.class));
  }

  @Override
  public void unbind() {
    // The target field is cleared before the views, so a second unbind() throws instead of
    // clearing again.
    InfoScrollingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field of the activity, the two star lists included, is null,
    // so code touching them after unbind() gets a NullPointerException.
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.collaps_toolbar = null;
    target.ll_rating = null;
    target.tv_no_rating = null;
    target.tv_no_actors = null;
    target.tv_overview = null;
    target.fab_song_list = null;
    target.fab_dialogues = null;
    target.tv_release_date = null;
    target.tv_runtime = null;
    target.tv_director = null;
    target.tv_language = null;
    target.tv_country = null;
    target.tv_awards = null;
    target.tv_writer = null;
    target.tv_genre = null;
    target.tv_metascore = null;
    target.tv_imdb_rating = null;
    target.tv_imdb_votes = null;
    target.dummy_swipe_view = null;
    target.lv_actors = null;
    target.tv_header_year = null;
    target.tv_header_date = null;
    target.tv_sub_header_text = null;
    target.ratingStars = null;
    target.rating_red_star = null;

    // Uses the saved view, since target.fab_song_list is already null.
    viewSongList.setOnClickListener(null);
    viewSongList = null;
  }
}
