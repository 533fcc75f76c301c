/*
 * Requests movies/byYear with four URI-encoded query values and reports through callback, echoing
 * method back unchanged.
 */
package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.listener.TaskCallback;

/**
 * Asks for the films released between two dates, a page at a time.
 */
public class ServerRequestTask extends ServerTask {
    public TaskCallback callback;
    private final int method;

    public ServerRequestTask(String limit, String offset, String from, String to, int method) {
        // With limit 20 and offset 40 the query starts ?limit=20&offset=40, then adds from and to
        // exactly as the caller formatted them.
        super("movies/byYear", "limit", limit, "offset", offset, "from", from, "to", to);
        this.method = method;
    }

    @Override
    protected void onSuccess(String body) {
        callback.onProcessFinish(body, method, request);
    }

    @Override
    protected void onFailure(String error) {
        callback.onProcessError(error, method, request);
    }
}
