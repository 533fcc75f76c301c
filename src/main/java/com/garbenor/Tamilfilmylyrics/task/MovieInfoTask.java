package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Asks for one film's details by its id.
 */
public class MovieInfoTask extends ServerTask {
    public MovieInfoListener listener;

    public MovieInfoTask(String movieId) {
        super("movie", "id", movieId);
    }

    @Override
    protected void onSuccess(String body) {
        listener.onMovieInfoSuccess(body, code, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onMovieInfoError(error, code, request);
    }

    /** The int is the answer's HTTP status, or -1 when none came. */
    public interface MovieInfoListener {
        void onMovieInfoSuccess(String result, int code, RequestInfo request);

        void onMovieInfoError(String error, int code, RequestInfo request);
    }
}
