package com.garbenor.Tamilfilmylyrics.listener;

import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

/**
 * Receives a film-list request's answer, or its failure, with the method number it was started with.
 */
public interface TaskCallback {
    void onProcessFinish(String result, int method, RequestInfo request);

    void onProcessError(String error, int method, RequestInfo request);
}
