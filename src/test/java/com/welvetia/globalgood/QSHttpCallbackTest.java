/*
 * Tests the shared HTTP callback's error handling with real network calls. One call goes to a port
 * nothing listens on, the other to a local server that answers 200 with an HTML body. The
 * anonymous subclass sets reached[0] when onComplete runs and reached[1] after the base onFailure.
 * post waits on the main looper until the expected flag is set, and the latest toast must then be
 * the base class's message.
 */
package com.welvetia.globalgood;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welvetia.globalgood.http.QSHttpCallback;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.song.http.QSHttp;
import org.song.http.framework.HttpException;
import org.song.http.framework.ResponseParams;

@RunWith(RobolectricTestRunner.class)
public class QSHttpCallbackTest {
    /**
     * Index 0 is set on entry to onComplete, before parsing, so it holds even when parsing then
     * throws.
     */
    private final boolean[] reached = new boolean[2];

    private final QSHttpCallback callback = new QSHttpCallback() {
        @Override
        public void onComplete(ResponseParams response) throws JSONException {
            reached[0] = true;
            // Parsing the HTML body throws JSONException out of onComplete; the expected toast
            // shows that error is turned into a message.
            new JSONObject(response.string());
        }

        @Override
        public void onFailure(HttpException e) {
            // The base handler runs before the flag is set, so its toast is already shown when
            // post returns.
            super.onFailure(e);
            reached[1] = true;
        }
    };

    @Test
    public void refusedConnectionReachesOnFailureAndTellsTheUser() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        post("http://localhost:" + closedPort + "/api/index/index", 1);
        assertEquals("网络请求失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableReplyIsReportedInsteadOfCrashing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>502</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            post("http://localhost:" + server.getAddress().getPort() + "/api/index/index", 0);
        } finally {
            server.stop(0);
        }
        assertEquals("数据解析出错，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private void post(String url, int expected) throws InterruptedException {
        QSHttp.post(url).param(new TreeMap<>()).buildAndExecute(callback);
        ServerTestSupport.await(() -> reached[expected]);
    }
}
