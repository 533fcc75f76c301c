/*
 * Binds the views of the ShuffleSongActivity layout into the activity's fields and wires the
 * back-home image to the activity's setBackHome method, and unbind reverses both. The constructor
 * finds each view under the given source view by resource id and fails if a required one is
 * missing. The back-home view is kept so unbind can detach its click listener later. unbind may
 * run only once per binding, because it clears the stored target first and a second call finds it
 * null.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.R;

public class ShuffleSongActivity_ViewBinding implements Unbinder {
  private ShuffleSongActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on this view.
   */
  private View backHomeView;

  public ShuffleSongActivity_ViewBinding(final ShuffleSongActivity target, View source) {
    this.target = target;

    View view;
    target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding; the description string names both for the missing-view error message.
    view = Utils.findRequiredView(source, R.id.iv_back_home, "field 'iv_back_home' and method 'setBackHome'");
    target.iv_back_home = Utils.castView(view, R.id.iv_back_home, "field 'iv_back_home'", ImageView.class);
    backHomeView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // setBackHome runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackHome();
      }
    });
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    // The field named linearLayout is bound to the view whose id is scroll_view, cast to
    // LinearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'linearLayout'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_song, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.dummy_view = Utils.findRequiredView(source, R.id.dummy_view, "field 'dummy_view'");
  }

  @Override
  public void unbind() {
    ShuffleSongActivity target = this.target;
    // A second call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_main = null;
    target.iv_back_home = null;
    target.tv_header_name = null;
    target.linearLayout = null;
    target.iv_search = null;
    target.swipe_refresh = null;
    target.dummy_view = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
