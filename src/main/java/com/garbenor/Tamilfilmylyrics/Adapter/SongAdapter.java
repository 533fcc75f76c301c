/*
 * Binds each Song to a row_song row: the song name with its film in brackets, the lyrics, and a
 * singer line built from clickable spans. The artist text is split on ", " and joined again with
 * the same separator. Each name gets its own ClickableSpan, which starts SingerProfileActivity
 * with that name under "Singer_name". Setting LinkMovementMethod on the singer view is what sends
 * taps to those spans.
 */
package com.garbenor.Tamilfilmylyrics.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbenor.Tamilfilmylyrics.Activity.SingerProfileActivity;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.model.Song;

import java.util.List;

/**
 * A row per song: its name and film, its singers, each a link to the singer's profile, and its
 * lyrics.
 */
public class SongAdapter extends ArrayAdapter<Song> {

    public SongAdapter(Context context, List<Song> songs) {
        super(context, R.layout.row_song, songs);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.row_song, parent, false);
        }
        Song song = getItem(position);
        ((TextView) row.findViewById(R.id.tv_song_name)).setText(song.songName + " (" + song.movieName + ")");
        ((TextView) row.findViewById(R.id.tv_lyrics)).setText(song.lyrics);
        SpannableStringBuilder singers = new SpannableStringBuilder();
        // An artist value without ", " gives one singer. "A, B" gives spans over "A" and "B", with
        // a plain ", " between them.
        for (final String singer : song.artist.split(", ")) {
            // The separator goes only between names, never before the first.
            if (singers.length() > 0) {
                singers.append(", ");
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over the separator that is
            // appended right after it.
            singers.append(singer, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The loop variable is final, so each span captures its own singer's name.
                    Intent intent = new Intent(getContext(), SingerProfileActivity.class);
                    intent.putExtra("Singer_name", singer);
                    getContext().startActivity(intent);
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView singerView = row.findViewById(R.id.tv_singer);
        singerView.setText(singers);
        // Without this movement method the spans still look like links, but taps on them do
        // nothing.
        singerView.setMovementMethod(LinkMovementMethod.getInstance());
        return row;
    }
}
