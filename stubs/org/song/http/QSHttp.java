// Stand-in for QSHttp (org.song.http), not served by any registry here: sends form POSTs through OkHttp and calls back on the main thread.
package org.song.http;

import android.os.Handler;
import android.os.Looper;

import org.song.http.framework.HttpCallback;
import org.song.http.framework.HttpException;
import org.song.http.framework.ResponseParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QSHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder post(String url) {
        return new Builder(url);
    }

    public static class Builder {
        private final Request.Builder request;
        private final FormBody.Builder form = new FormBody.Builder();

        Builder(String url) {
            request = new Request.Builder().url(url);
        }

        public Builder header(String name, String value) {
            request.header(name, value);
            return this;
        }

        public Builder param(Map<String, String> params) {
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return this;
        }

        public void buildAndExecute(final HttpCallback callback) {
            CLIENT.newCall(request.post(form.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, new HttpException(e.toString(), e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (!response.isSuccessful()) {
                            fail(callback, new HttpException("HTTP " + response.code() + " " + response.message(), null));
                            return;
                        }
                        final ResponseParams params = new ResponseParams(response.body().string());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(params);
                            }
                        });
                    } catch (IOException e) {
                        fail(callback, new HttpException(e.toString(), e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private static void fail(final HttpCallback callback, final HttpException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }
}
