/*
 * Connects the views of the movie-by-year screen to fields of a MovieByYearActivity and routes
 * taps on six buttons and icons to its handler methods. The constructor looks up each view by id
 * and keeps every clickable view in its own field. That way unbind can detach each listener and
 * clear every reference, and it may run only once.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.R;

public class MovieByYearActivity_ViewBinding implements Unbinder {
  private MovieByYearActivity target;

  /**
   * These six fields exist only so unbind can reach the clickable views; the activity itself gets
   * no field for them.
   */
  private View viewSearchCancel;

  private View viewSearchBack;

  private View viewSearch;

  private View viewBackHome;

  private View viewOkay;

  private View viewRetry;

  public MovieByYearActivity_ViewBinding(final MovieByYearActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the layout lacks that id or holds another view type, so a
    // layout change that drops a view fails here rather than later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_year_movie_list, "field 'listView'", ListView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header'", TextView.class);
    target.ll_movie_list = Utils.findRequiredViewAsType(source, R.id.ll_movie_list, "field 'll_movie_list'", LinearLayout.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The id spelled iv_search_canclce must match the layout resource and the activity's OnClick
    // annotation exactly, or the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_search_canclce, "method 'iv_search_cancel'");
    viewSearchCancel = view;
    // Each debouncing listener drops taps that come too close together, so a fast double tap on
    // retry does not start two server tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_search_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'setIvSearchBack'");
    viewSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvSearchBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'setSearchLayout'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSearchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_home, "method 'setIvBack'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_okay, "method 'okay_press'");
    viewOkay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okay_press();
      }
    });
    // The retry button sits inside the no-data panel, but it is looked up and wired whether or not
    // that panel is showing.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'setRetry'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRetry();
      }
    });
  }

  @Override
  public void unbind() {
    MovieByYearActivity target = this.target;
    // A null target means the bindings were already cleared; a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listView = null;
    target.ll_main = null;
    target.ll_search = null;
    target.et_search = null;
    target.tv_header = null;
    target.ll_movie_list = null;
    target.ll_no_record = null;
    target.ll_no_data = null;

    // Each listener is detached before its field is cleared, because each inner listener holds the
    // activity through the captured target.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewOkay.setOnClickListener(null);
    viewOkay = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
