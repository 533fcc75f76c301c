/*
 * Requests movies/newest with limit and offset as given and reports to a TaskCallback, echoing
 * method back so one callback can tell its calls apart.
 */
package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.listener.TaskCallback;

/**
 * Asks for the newest films, a page at a time.
 */
public class NewestMovieFetchTask extends ServerTask {
    public TaskCallback listener;
    /**
     * Stored untouched and returned on both success and failure.
     */
    private final int method;

    public NewestMovieFetchTask(String limit, String offset, int method) {
        super("movies/newest", "limit", limit, "offset", offset);
        this.method = method;
    }

    @Override
    protected void onSuccess(String body) {
        listener.onProcessFinish(body, method, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onProcessError(error, method, request);
    }
}
