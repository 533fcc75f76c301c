/*
 * Shows years as centred one-line tiles in a RecyclerView and filters them by typed text. years
 * holds the full list and shown holds what is on screen; both start as the same list. Each filter
 * run builds a new list from years, and publishResults swaps it into shown. Filtering therefore
 * never changes years, and an empty query brings every year back. A tap calls
 * listener.onYearSelected with the tile's year, so listener has to be set before the first tap.
 */
package com.garbenor.Tamilfilmylyrics.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.listener.ResponseListener;

import java.util.ArrayList;

/**
 * The year tiles. Filtering keeps the years whose digits contain the typed text; a tap hands the
 * year to the listener.
 */
public class YearListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set from outside the adapter and read only when a tile is tapped.
     */
    public ResponseListener listener;

    private final Context context;
    private final ArrayList<Integer> years;
    /**
     * Either the full list or the latest filter result. getItemCount and binding both read this
     * list.
     */
    private ArrayList<Integer> shown;

    public YearListAdapter(Context context, ArrayList<Integer> years) {
        this.context = context;
        this.years = years;
        this.shown = years;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        tile.setGravity(Gravity.CENTER);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the tile, which is itself
        // the item view.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The year is captured on each bind, so a recycled tile reports the year it shows now.
        final int year = shown.get(position);
        ((TextView) holder.itemView).setText(Integer.toString(year));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onYearSelected(year);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                ArrayList<Integer> found = new ArrayList<>();
                for (Integer year : years) {
                    // Matches part of the decimal digits: "19" keeps 1985 and 2019, and "" keeps
                    // every year.
                    if (year.toString().contains(text)) {
                        found.add(year);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Runs on the main thread, so swapping the list and notifying the RecyclerView
                // happen there.
                shown = (ArrayList<Integer>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
