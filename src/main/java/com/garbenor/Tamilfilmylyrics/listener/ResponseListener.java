package com.garbenor.Tamilfilmylyrics.listener;

/**
 * Told which year the user picked in the year list.
 */
public interface ResponseListener {
    void onYearSelected(int year);
}
