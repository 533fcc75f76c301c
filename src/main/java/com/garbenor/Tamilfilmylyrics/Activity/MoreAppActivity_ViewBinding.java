/*
 * Connects the views of the more-apps screen to the fields of a MoreAppActivity and routes taps on
 * the back-home icon to its setHomeBack method. The constructor fills the fields and registers the
 * listener; unbind later clears both, and may run only once per binding.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.R;

public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  private View viewBackHome;

  /**
   * Each lookup fails at once if the layout lacks that id or holds another view type, so the
   * activity never keeps a missing view as null.
   */
  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    View view;
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_more_app, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_app, "field 'linearLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'setHomeBack'");
    viewBackHome = view;
    // A debouncing listener drops taps that come too close together, so a double tap calls
    // setHomeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setHomeBack();
      }
    });
  }

  @Override
  public void unbind() {
    MoreAppActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_name = null;
    target.iv_search = null;
    target.recyclerView = null;
    target.linearLayout = null;
    target.swipeRefreshLayout = null;
    target.viewStub = null;

    // Removing the listener drops the inner class's hold on the activity, which it captured
    // through the final target parameter.
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
