/*
 * Loads a list of apps from the server and shows each one as a two-line row that opens its link
 * when tapped. onCreate binds the views, attaches pull-to-refresh to loadApps and calls it once,
 * so every later load comes from a pull. loadApps first chooses between the list area and the
 * offline panel. Only when online does it start a ServerTask, whose success callback parses the
 * body and passes the array to showApps. The offline panel is the one piece of state kept across
 * loads.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.task.ServerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The maker's other apps, from the server; a tap opens the app's link. Offline, the ViewStub's
 * panel shows instead. Pulling down loads again.
 */
public class MoreAppActivity extends BaseActivity {
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rv_more_app)
    RecyclerView recyclerView;
    @BindView(R.id.ll_more_app)
    LinearLayout linearLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * Null until the first offline load inflates the stub. Later loads only change this view's
     * visibility, because a ViewStub can be inflated only once.
     */
    View offlinePanel;
    AppUtility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        // Must follow setContentView, since the bound ids are looked up in the layout set just
        // above.
        ButterKnife.bind(this);
        utility = new AppUtility(this);
        tv_header_name.setText("More apps");
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApps();
            }
        });
        // This is the first load; the refresh listener above reruns the same method on each pull.
        loadApps();
    }

    private void loadApps() {
        boolean online = utility.isNetworkAvailable();
        linearLayout.setVisibility(online ? View.VISIBLE : View.GONE);
        // Inflating replaces the stub in the layout, so it happens at most once. When online with
        // the panel never inflated, there is nothing to hide.
        if (offlinePanel == null && !online) {
            offlinePanel = viewStub.inflate();
        } else if (offlinePanel != null) {
            // Later loads reuse the kept panel: going from offline to online hides it and shows
            // the list area again.
            offlinePanel.setVisibility(online ? View.GONE : View.VISIBLE);
        }
        if (!online) {
            // No request will run, so the spinner started by a pull has to be stopped here.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        new ServerTask("apps") {
            @Override
            protected void onSuccess(String body) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    // A body containing "No Record Found" becomes an empty array, which gives zero
                    // rows instead of a parse error. Any other body must be a JSON array.
                    showApps(body.contains("No Record Found") ? new JSONArray() : new JSONArray(body));
                } catch (JSONException e) {
                    utility.logError(e.toString(), "loadApps", request);
                }
            }

            @Override
            protected void onFailure(String error) {
                // The spinner stops on both outcomes, before logging.
                swipeRefreshLayout.setRefreshing(false);
                utility.logError(error, "loadApps", request);
            }
        }.execute();
    }

    /**
     * Each load sets a new adapter that replaces the old list. Rows read straight from apps, so
     * the count and contents are fixed at this call.
     */
    private void showApps(final JSONArray apps) {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater()
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final JSONObject app = apps.optJSONObject(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(app.optString("AppName"));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(app.optString("AppDescription"));
                // The listener is set on every bind, so a recycled row opens the link of the app
                // it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_VIEW lets the system pick the app that handles the AppLink URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("AppLink"))));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return apps.length();
            }
        });
    }

    @OnClick(R.id.iv_back_home)
    public void setHomeBack() {
        finish();
    }
}
