package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Asks for a singer's profile by name.
 */
public class SingerProfileTask extends ServerTask {
    public SingerTaskListener listener;

    public SingerProfileTask(String singerName) {
        super("singer", "name", singerName);
    }

    @Override
    protected void onSuccess(String body) {
        listener.onResult(body, code, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onError(error, code, request);
    }

    /** The int is the answer's HTTP status, or -1 when none came. */
    public interface SingerTaskListener {
        void onResult(String result, int code, RequestInfo request);

        void onError(String error, int code, RequestInfo request);
    }
}
