package com.garbenor.Tamilfilmylyrics.Utility;

/**
 * App-wide settings and state.
 */
public class AppConfig {
    /** Where the server's requests go; ends with a slash. Point it at the server before the first request. */
    public static String baseUrl = "http://localhost:8080/";

    /** True from the start of a background sync until its chain ends. */
    public static boolean isBackgroundUpdateRunning = false;
}
