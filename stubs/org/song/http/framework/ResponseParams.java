// Stand-in for QSHttp's ResponseParams (org.song.http.framework), not served by any registry here: the body of a successful reply.
package org.song.http.framework;

public class ResponseParams {
    private final String body;

    public ResponseParams(String body) {
        this.body = body;
    }

    public String string() {
        return body;
    }
}
