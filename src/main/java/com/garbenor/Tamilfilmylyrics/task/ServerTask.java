package com.garbenor.Tamilfilmylyrics.task;

import android.net.Uri;
import android.os.AsyncTask;

import com.garbenor.Tamilfilmylyrics.Utility.AppConfig;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The one way the tasks ask the server: a GET of AppConfig.baseUrl + path with the given query
 * parameters, made in the background. The body, or the failure, is handed on on the main thread.
 */
public abstract class ServerTask extends AsyncTask<Void, Void, String> {
    protected final RequestInfo request;
    /** The HTTP status of the answer, or -1 when none came. */
    protected int code = -1;
    private String error;

    /** params are name, value pairs. */
    protected ServerTask(String path, String... params) {
        StringBuilder url = new StringBuilder(AppConfig.baseUrl).append(path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(Uri.encode(params[i + 1]));
        }
        request = new RequestInfo(url.toString());
    }

    @Override
    protected String doInBackground(Void... none) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            error = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            onFailure(error);
        } else {
            onSuccess(body);
        }
    }

    protected abstract void onSuccess(String body);

    protected abstract void onFailure(String error);
}
