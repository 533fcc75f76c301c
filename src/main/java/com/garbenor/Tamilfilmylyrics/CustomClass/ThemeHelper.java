/*
 * Static getters and setters over the default SharedPreferences, one key per value. Every setter
 * goes through one of the two private put overloads. A key that was never written reads as its
 * default. The theme mode and both offsets default to 0, and the tour and the three synced flags
 * default to false. A fresh install therefore reads as light theme, tour not shown, and no sync
 * progress.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored choices and progress: theme mode, whether the film-details tour was shown, and
 * the background sync's song and dialogue cursors and finished phases.
 */
public class ThemeHelper {

    /**
     * The preferences are looked up again on each call and no instance is kept, so callers only
     * need some Context.
     */
    private static SharedPreferences settings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * right after the set already sees the new value.
     */
    private static void put(Context context, String key, boolean value) {
        settings(context).edit().putBoolean(key, value).apply();
    }

    private static void put(Context context, String key, int value) {
        settings(context).edit().putInt(key, value).apply();
    }

    /** 1 for the dark themes, 0 for the light ones. */
    public static int getThemeMode(Context context) {
        // Values other than 0 and 1 are returned as stored; nothing here limits the range.
        return settings(context).getInt("theme_mode", 0);
    }

    public static boolean isInfoTourShown(Context context) {
        return settings(context).getBoolean("info_tour_shown", false);
    }

    public static void setInfoTourShown(Context context, boolean shown) {
        put(context, "info_tour_shown", shown);
    }

    public static int getSongOffset(Context context) {
        // Reads 0 until setSongOffset has stored a value.
        return settings(context).getInt("song_offset", 0);
    }

    public static void setSongOffset(Context context, int offset) {
        put(context, "song_offset", offset);
    }

    public static int getDialogueOffset(Context context) {
        return settings(context).getInt("dialogue_offset", 0);
    }

    public static void setDialogueOffset(Context context, int offset) {
        put(context, "dialogue_offset", offset);
    }

    public static boolean isMoviesSynced(Context context) {
        // The three synced flags are separate keys, so each phase can be marked done or reset on
        // its own.
        return settings(context).getBoolean("movies_synced", false);
    }

    public static void setMoviesSynced(Context context, boolean synced) {
        put(context, "movies_synced", synced);
    }

    public static boolean isSongsSynced(Context context) {
        return settings(context).getBoolean("songs_synced", false);
    }

    public static void setSongsSynced(Context context, boolean synced) {
        put(context, "songs_synced", synced);
    }

    public static boolean isDialoguesSynced(Context context) {
        return settings(context).getBoolean("dialogues_synced", false);
    }

    public static void setDialoguesSynced(Context context, boolean synced) {
        put(context, "dialogues_synced", synced);
    }
}
