package com.garbenor.Tamilfilmylyrics.task;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Asks for an actor's profile by name.
 */
public class ActorFetchTask extends ServerTask {
    public ActorFetchListener listener;

    public ActorFetchTask(String actorName) {
        super("actor", "name", actorName);
    }

    @Override
    protected void onSuccess(String body) {
        listener.onActorResult(body, code, request);
    }

    @Override
    protected void onFailure(String error) {
        listener.onActorError(error, code, request);
    }

    /** The int is the answer's HTTP status, or -1 when none came. */
    public interface ActorFetchListener {
        void onActorResult(String result, int code, RequestInfo request);

        void onActorError(String error, int code, RequestInfo request);
    }
}
