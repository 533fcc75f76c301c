/*
 * Requests the songs path with movieId URI-encoded into the query. It hands listener the body
 * through onSongResult or the failure text through onError, each with the RequestInfo.
 */
package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Asks for a film's songs.
 */
public class SongFetchTask extends ServerTask {
    public SongFetchListener listener;

    public SongFetchTask(String movieId) {
        super("songs", "movieId", movieId);
    }

    /**
     * Set listener before execute; it is called without a null check.
     */
    @Override
    protected void onSuccess(String body) {
        listener.onSongResult(body, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onError(error, request);
    }

    public interface SongFetchListener {
        void onSongResult(String result, RequestInfo request);

        void onError(String error, RequestInfo request);

        void onErrorResult(String result, RequestInfo request);
    }
}
