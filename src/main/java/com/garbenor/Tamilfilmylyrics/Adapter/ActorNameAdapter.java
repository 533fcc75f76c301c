/*
 * Backs a ListView with one text row per actor name. getView reuses a recycled row when given one,
 * sets the name and picks the marker icon by looking the name up in images. It also sets a click
 * listener that opens ActorProfileActivity with the name as the "Actor_name" extra. Positions
 * index names directly, so rows follow the order of the array.
 */
package com.garbenor.Tamilfilmylyrics.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Activity.ActorProfileActivity;
import com.garbenor.Tamilfilmylyrics.R;

import java.util.HashMap;

/**
 * A row per actor of a film. An actor whose profile is stored with an image gets the profile
 * mark. A tap opens the actor's profile.
 */
public class ActorNameAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final String[] names;
    /**
     * Maps an actor name to an image value; only a non-null, non-empty value counts as having an
     * image.
     */
    private final HashMap<String, String> images;

    public ActorNameAdapter(Context context, LayoutInflater inflater, String[] names, HashMap<String, String> images) {
        this.context = context;
        this.inflater = inflater;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as is. The cast works because the root of simple_list_item_1 is
        // a TextView.
        TextView name = (TextView) (row != null ? row
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        final String actor = names[position];
        name.setText(actor);
        String image = images.get(actor);
        // Example: with images {"A"="a.jpg", "B"=""}, A gets ic_actor and B gets 0, meaning no
        // icon. Setting 0 also clears an icon left on a recycled row.
        name.setCompoundDrawablesWithIntrinsicBounds(image != null && image.length() > 0 ? R.drawable.ic_actor : 0,
                0, 0, 0);
        // Set on every bind, so a recycled row opens the actor it now shows.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActorProfileActivity.class);
                intent.putExtra("Actor_name", actor);
                context.startActivity(intent);
            }
        });
        return name;
    }
}
