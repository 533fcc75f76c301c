/*
 * Requests the dialogues path with movieId URI-encoded into the query. It then gives listener the
 * body or error text with the RequestInfo, but not the HTTP status.
 */
package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Asks for a film's dialogues.
 */
public class DialogueFetchTask extends ServerTask {
    public DialogueFetchListener listener;

    public DialogueFetchTask(String movieId) {
        super("dialogues", "movieId", movieId);
    }

    /**
     * Set listener before execute; it is called without a null check.
     */
    @Override
    protected void onSuccess(String body) {
        listener.onDialogueResult(body, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onError(error, request);
    }

    public interface DialogueFetchListener {
        void onDialogueResult(String result, RequestInfo request);

        void onError(String error, RequestInfo request);
    }
}
