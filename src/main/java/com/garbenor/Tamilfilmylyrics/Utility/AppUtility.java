package com.garbenor.Tamilfilmylyrics.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Network state, the sync's settings, logging, and the dates the server sends (yyyy-MM-dd).
 */
public class AppUtility {
    private static final String TAG = "AppUtility";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    private final Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void logError(String error, String where, RequestInfo request) {
        Log.e(TAG, where + ": " + error + " (request " + request + ")");
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True while any screen of the app is started. */
    public boolean isAppInForeground(Context context) {
        return BaseActivity.startedScreens > 0;
    }

    private SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isSyncEnabled() {
        return settings().getBoolean("sync_enabled", true);
    }

    public boolean isSyncPaused() {
        return settings().getBoolean("sync_paused", false);
    }

    /** The sync stores songs for at most this many films. */
    public int getSongLimit() {
        return 500;
    }

    /** The sync stores dialogues for at most this many films. */
    public int getDialogueLimit() {
        return 500;
    }

    /** The sync pages through at most this many films. */
    public int getMovieLimit() {
        return 500;
    }

    /** The number of films in each page the sync asks for. */
    public String getMovieFilter() {
        return "20";
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The first day of that year, as the server's queries take it. */
    public String getYearFrom(int year) {
        return year + "-01-01";
    }

    /** The last day of that year, as the server's queries take it. */
    public String getYearTo(int year) {
        return year + "-12-31";
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public String getYear(String date) throws ParseException {
        return format("yyyy", parse(date));
    }

    public String getDayMonth(String date) throws ParseException {
        return format("d MMM", parse(date));
    }

    /** A server date as "12 Mar 1985"; anything else as given. */
    public String formatDate(String date) {
        try {
            return format("d MMM yyyy", parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Whole years from birth to today, e.g. "39 years"; "" for a date that doesn't parse. */
    public String getAge(String birth) {
        return getAgeText(birth, format(SERVER_DATE, new Date()));
    }

    /** Whole years from birth to the second date, e.g. the age at death; "" for a date that doesn't parse. */
    public String getAgeText(String birth, String death) {
        try {
            Calendar from = Calendar.getInstance();
            from.setTime(parse(birth));
            Calendar to = Calendar.getInstance();
            to.setTime(parse(death));
            int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
            if (to.get(Calendar.MONTH) < from.get(Calendar.MONTH) || (to.get(Calendar.MONTH) == from.get(Calendar.MONTH)
                    && to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) {
                years--;
            }
            return years + " years";
        } catch (ParseException e) {
            return "";
        }
    }
}
