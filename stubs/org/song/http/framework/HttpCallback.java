// Stand-in for QSHttp's HttpCallback (org.song.http.framework), not served by any registry here: the result of one request.
package org.song.http.framework;

public interface HttpCallback {
    void onSuccess(ResponseParams response);

    void onFailure(HttpException e);
}
