/*
 * Starts a local HttpServer on a free port, points the activity's BaseUrl at it and stores a token
 * in the activity's preferences, then fires each request sender of HttpTikTActivity once. The
 * handler records the method, the URI, the SdkVersion, language and Authorization headers, and any
 * body with its content type. It answers a JSON object that echoes the URI, a bare JSON string for
 * /text paths, and status 500 for /fail paths. Screen's callbacks write each answer to a list, and
 * both sides are compared sorted.
 */
package com.cytador.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTikTActivityTest {

    public static class Screen extends HttpTikTActivity {
        /**
         * The callbacks add to this list while the test idles the main looper; waitForAnswers
         * polls its size.
         */
        final List<String> answers = new ArrayList<>();

        @Override
        protected int getContentViewLayoutID() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initEvent() {
        }

        @Override
        protected void onClientSuccess(String url, JSONObject response) {
            answers.add("json " + url + " " + response.optString("Result"));
        }

        @Override
        protected void onClientSuccess(String url, String response) {
            answers.add("text " + url + " " + response);
        }

        @Override
        protected void onClientError(String url, Throwable e) {
            // Calls through so that the base class's own error handling still runs next to the
            // record.
            super.onClientError(url, e);
            answers.add("error " + url);
        }
    }

    /**
     * Synchronized because the server's thread adds to it while the test thread later copies it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private Screen screen;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for BaseUrl below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String uri = exchange.getRequestURI().toString();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // A header missing from the request shows as null, which is how the expected lines
                // tell apart senders that send no Authorization; only the part of the content type
                // before ';' is kept.
                requests.add(exchange.getRequestMethod() + " " + uri
                        + " SdkVersion=" + exchange.getRequestHeaders().getFirst("SdkVersion")
                        + " language=" + exchange.getRequestHeaders().getFirst("language")
                        + " Authorization=" + exchange.getRequestHeaders().getFirst("Authorization")
                        + (body.isEmpty() ? "" : " " + exchange.getRequestHeaders().getFirst("Content-Type").split(";")[0] + " " + body));
                // /text gets a quoted string and not an object, so only the string callback can
                // take it; every other path gets an object whose Result is the full URI, query
                // included.
                String answer = uri.startsWith("/text") ? "\"https://cdn.example/qr.png\""
                        : "{\"Status\":1,\"Result\":\"" + uri + "\"}";
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // The length is sent ahead of the body, so the body must be exactly these bytes.
                exchange.sendResponseHeaders(uri.startsWith("/fail") ? 500 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.BaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // commit writes synchronously, so the token is stored before the first request is sent.
        screen.sp.edit().putString("token", "tok123").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitForAnswers(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        // Idling the main looper lets responses posted to it reach the callbacks; the loop gives
        // up after 20 seconds and leaves the assertions to report what is missing.
        while (screen.answers.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static RequestParams params(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    @Test
    public void eachSenderSendsItsMethodHeadersAndParamsAndItsAnswerReachesItsCallback() throws Exception {
        screen.startGetClientWithAtuh("/a");
        screen.startGetClientWithAtuhParams("/b", params("PageIndex", "2"));
        screen.startGetClientWithHeaderParams("/c", params("phone", "x1"));
        screen.startGetClientWithStringParams("/text", params("path", "/goods"));
        screen.startPostClientWithAtuhParams("/e", params("ID", "7"));
        screen.startPostClientWithHeaderParams("/f", params("Code", "1234"));
        // The query in the path is kept, and the entity goes out as the JSON body.
        screen.startPostClientWithAtuhHttpEntity("/g?ID=9", new StringEntity("{\"BeiZhu\":[]}", "utf-8"));
        // Status 500 leads to onClientError. Callbacks get the path without its query: this call
        // reports as /fail, and /g?ID=9 as /g.
        screen.startGetClientWithAtuh("/fail?x=1");
        waitForAnswers(8);

        // Sorted copies, because the eight requests complete in no fixed order.
        List<String> sent = new ArrayList<>(requests);
        Collections.sort(sent);
        // The senders named WithAtuh send the token and the Header and String ones send none; all
        // of them send SdkVersion 1 and language en, GET params go in the query and POST params go
        // as a form body.
        assertEquals(Arrays.asList(
                "GET /a SdkVersion=1 language=en Authorization=tok123",
                "GET /b?PageIndex=2 SdkVersion=1 language=en Authorization=tok123",
                "GET /c?phone=x1 SdkVersion=1 language=en Authorization=null",
                "GET /fail?x=1 SdkVersion=1 language=en Authorization=tok123",
                "GET /text?path=%2Fgoods SdkVersion=1 language=en Authorization=null",
                "POST /e SdkVersion=1 language=en Authorization=tok123 application/x-www-form-urlencoded ID=7",
                "POST /f SdkVersion=1 language=en Authorization=null application/x-www-form-urlencoded Code=1234",
                "POST /g?ID=9 SdkVersion=1 language=en Authorization=tok123 application/json {\"BeiZhu\":[]}"), sent);

        List<String> answers = new ArrayList<>(screen.answers);
        Collections.sort(answers);
        // Each success lands in the callback that matches the answer's type; the /text string
        // arrives with its quotes kept.
        assertEquals(Arrays.asList(
                "error /fail",
                "json /a /a",
                "json /b /b?PageIndex=2",
                "json /c /c?phone=x1",
                "json /e /e",
                "json /f /f",
                "json /g /g?ID=9",
                "text /text \"https://cdn.example/qr.png\""), answers);
    }
}
