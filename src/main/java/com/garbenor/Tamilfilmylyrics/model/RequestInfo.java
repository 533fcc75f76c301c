package com.garbenor.Tamilfilmylyrics.model;

/**
 * What a server task asked for: handed to its listener and logged with any failure.
 */
public class RequestInfo {
    public final String url;

    public RequestInfo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
