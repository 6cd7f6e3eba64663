// Stand-in for QSHttp's HttpException (org.song.http.framework), not served by any registry here: a non-2xx reply or an I/O error.
package org.song.http.framework;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
