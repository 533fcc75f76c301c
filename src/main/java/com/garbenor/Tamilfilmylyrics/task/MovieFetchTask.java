package com.garbenor.Tamilfilmylyrics.task;

/**
 * Asks for a page of all films. Its listener has a single method, so a failure reaches it there
 * too, as the failure's text in place of the page.
 */
public class MovieFetchTask extends ServerTask {
    public MovieTaskCallback listener;
    private final int offset, limit, tag;

    public MovieFetchTask(String limit, int offset, int tag) {
        super("movies/all", "limit", limit, "offset", Integer.toString(offset));
        this.offset = offset;
        this.limit = Integer.parseInt(limit);
        this.tag = tag;
    }

    @Override
    protected void onSuccess(String body) {
        listener.onMovieListResult(body, tag, offset, limit);
    }

    @Override
    protected void onFailure(String error) {
        listener.onMovieListResult(error, tag, offset, limit);
    }

    /** Receives a page of MovieFetchTask with the tag, offset and limit it was asked with. */
    public interface MovieTaskCallback {
        void onMovieListResult(String result, int tag, int offset, int limit);
    }
}
