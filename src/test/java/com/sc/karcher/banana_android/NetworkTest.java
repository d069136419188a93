/*
 * Runs the app's request layer against a JDK HttpServer on a loopback port and checks both what
 * reaches the wire and what the callbacks receive. Before each test, the server is started, the
 * system property reader.api.url is pointed at it, and a user token is stored. The handler copies
 * the latest request's method, path, raw query, body and headers into fields, then answers with
 * the current status and reply, which a test may change before calling. Each callback from
 * callBack appends a tagged entry to got, so a test waits for "finally" and then compares the
 * entries in order as one string.
 */
package com.sc.karcher.banana_android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The network layer: signed GET and token POST through RxRequestManager, and the reply envelope filter. */
public class NetworkTest extends AppTest {
    private HttpServer http;
    /**
     * Default answer is HTTP 200 with a code-1 envelope and null data; it serves every test that
     * does not set its own.
     */
    private volatile int status = 200;
    private volatile String reply = "{\"code\":1,\"msg\":\"ok\",\"data\":null}";
    /**
     * Volatile because the server thread writes these fields and the test thread reads them.
     */
    private volatile String method, path, query, body;
    private volatile Headers headers;
    /**
     * Callback entries in arrival order, compared through toString, for example "[success {...},
     * finally]".
     */
    private final List<String> got = new ArrayList<>();

    /** A local server that records each request and answers `reply` with `status`. */
    @Before
    public void startLocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default;
        // the real port is read back below.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // The whole request body is read before the reply is sent, so a POST form is captured
            // before the client sees the answer.
            body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = ex.getRequestURI().getRawQuery();
            headers = ex.getRequestHeaders();
            byte[] out = reply.getBytes(UTF_8);
            // The exact length is sent first; the body is then written, and close ends the
            // exchange.
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        // The URL is built from the bound port, with a trailing slash so that request paths such
        // as api/Book/getRankList append to it.
        System.setProperty("reader.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        // Both request tests expect this token in the usertoken header.
        BaseApplication.getSharedHelper().saveUsertoken("tok-1");
    }

    @After
    public void stopLocalServer() {
        http.stop(0);
    }

    @Test
    public void signedGetCarriesItsParametersAndACheckableSignature() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("gender_type", "2");
        map.put("flag", "3");
        RxRequestManager.getInstance().getBookGetNovelRank(app, map, callBack());
        // The handler records the request before it answers, so once "finally" arrives the fields
        // hold this call.
        waitFor("the reply", () -> got.contains("finally"));
        assertEquals("GET /api/Book/getRankList", method + " " + path);
        // form sorts the keys through a TreeMap, so the order in which the HashMap puts parameters
        // on the wire does not matter.
        assertEquals("{flag=3, gender_type=2, type=1}", form(query).toString());
        String timestamp = headers.getFirst("timestamp");
        // The header is in seconds and must lie within 60 s of the test's own clock.
        assertTrue(Math.abs(Long.parseLong(timestamp) - System.currentTimeMillis() / 1000) < 60);
        // The signed text is every parameter plus the timestamp, sorted by key and joined as
        // key=value with &. Timestamp therefore falls between gender_type and type. The header is
        // the lower-case hex MD5 of that text.
        assertEquals(md5("flag=3&gender_type=2&timestamp=" + timestamp + "&type=1"), headers.getFirst("signature"));
        assertEquals("tok-1", headers.getFirst("usertoken"));
    }

    @Test
    public void tokenPostCarriesTheFormAndOnlyTheToken() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("content", "很好看 & 更新快");
        map.put("phone", "13800138000");
        RxRequestManager.getInstance().postUserDoFeedback(app, map, callBack());
        waitFor("the reply", () -> got.contains("finally"));
        assertEquals("POST /api/User/doFeedback", method + " " + path);
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The & inside the content value must arrive percent-encoded, or form's split on & would
        // cut the pair; decoding restores the original text.
        assertEquals("{content=很好看 & 更新快, phone=13800138000}", form(body).toString());
        assertEquals("tok-1", headers.getFirst("usertoken"));
        assertNull(headers.getFirst("signature"));
        assertNull(headers.getFirst("timestamp"));
    }

    @Test
    public void envelopeFilterDeliversRefusesAndReports() {
        String ok = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"flag\":\"on\"}}";
        assertEquals("[success " + ok + ", finally]", call(200, ok));
        // Code 3 still reaches onSuccessResponse, but the stored token is cleared, as the next
        // line shows.
        String out = "{\"code\":3,\"msg\":\"请先登录\",\"data\":null}";
        assertEquals("[success " + out + ", finally]", call(200, out));
        assertEquals("", token());
        // Code 2 gives no success and no failure, only the finish, and its msg is shown as a
        // toast.
        assertEquals("[finally]", call(200, "{\"code\":2,\"msg\":\"余额不足\",\"data\":null}"));
        assertEquals("余额不足", toast());
        // A body that is not JSON ends in OnFiled with a fixed message.
        assertEquals("[failed 服务器忙，请稍后重试！, finally]", call(200, "<html>busy</html>"));
        // HTTP 500 goes to onNetError and shows a generic toast.
        assertEquals("[net error, finally]", call(500, "oops"));
        assertEquals("数据请求失败", toast());
    }

    @Test
    public void uploadAndDownloadReportAFailedReply() throws Exception {
        // Set before both calls, so the upload and the first download target both get HTTP 500.
        status = 500;
        reply = "oops";
        File photo = new File(app.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The cast is needed because callBack returns the interface type, while this method takes
        // the abstract class.
        RxRequestManager.getInstance().postuploadImag(app, "api", "com/uploadImg", List.of(photo.getPath()), new HashMap<>(),
                (BaserxManager.AbstractNetCallBack) callBack());
        waitFor("the reply", () -> got.contains("finally"));
        assertEquals("[net error, finally]", got.toString());
        // a download: its progress dialog closes on an error reply and when the server can't be reached
        String file = new File(app.getFilesDir(), "book.zip").getPath();
        int closed;
        StringBuilder failures = new StringBuilder();
        // Binds a free port and closes the socket at once, leaving a port number that this socket
        // no longer listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        for (int port : new int[]{http.getAddress().getPort(), closed}) {
            got.clear();
            RxRequestManager.getInstance().getDownFiles(app, "http://127.0.0.1:" + port + "/down/1.zip", file, callBack());
            // Taken right after getDownFiles, so this is the dialog that call opened, and the wait
            // below watches it close.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor("the failure", () -> !got.isEmpty() && !progress.isShowing());
            failures.append(got);
        }
        // An error reply and an unreachable server give different messages, and neither adds a
        // "finally" entry.
        assertEquals("[failed 下载失败,请重试][failed 下载失败！]", failures.toString());
        assertFalse(new File(file).exists());
    }

    /** One signed call answered with the given status and body: what the callback got. */
    private String call(int status, String reply) {
        // "this." is needed because the parameters shadow the fields the handler reads.
        this.status = status;
        this.reply = reply;
        got.clear();
        RxRequestManager.getInstance().postCheckCartoon(app, new HashMap<>(), callBack());
        waitFor("the reply", () -> got.contains("finally"));
        // Drains the main looper, so toasts posted after the callbacks exist before toast() reads
        // them.
        idle();
        return got.toString();
    }

    private BaserxManager.INetCallBack callBack() {
        // The qualified "new" is required because AbstractNetCallBack is an inner class of the
        // manager instance.
        return RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                got.add("success " + result);
            }

            @Override
            public void OnFiled(String error) {
                got.add("failed " + error);
            }

            @Override
            public void onNetError() {
                got.add("net error");
            }

            @Override
            public void onFinallyMethod() {
                got.add("finally");
            }
        };
    }

    private static Map<String, String> form(String encoded) throws Exception {
        Map<String, String> map = new TreeMap<>();
        for (String pair : encoded.split("&")) {
            // The limit of 2 keeps any further "=" in the value. Both sides are URL-decoded, so
            // "+" becomes a space and %26 becomes &.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
            // %02x formats a byte as its unsigned value in two digits, for example -1 gives "ff"
            // and 10 gives "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
