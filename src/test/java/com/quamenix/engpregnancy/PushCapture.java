/*
 * install registers, once per JVM, a stream handler factory that gives every https URL a
 * PushCapture connection and leaves other protocols to the default handlers. The app writes its
 * request body into the connection's in-memory buffer. Reading the response code records URL,
 * Authorization header and body in REQUESTS and returns 200, and the input stream yields "{}".
 * connect does nothing, so no request goes over the network.
 */
package com.quamenix.engpregnancy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps HTTPS requests on this machine: each one is recorded (URL, headers, body) and answered
 * with an empty JSON object, so a test sees the request the app builds and nothing leaves.
 */
final class PushCapture extends HttpURLConnection {
    /**
     * Shared by all connections and tests; install clears it, and a test polls it to wait for a
     * request.
     */
    static final BlockingQueue<String[]> REQUESTS = new LinkedBlockingQueue<>();
    /**
     * URL.setURLStreamHandlerFactory may be called only once per JVM and throws an Error on a
     * second call, hence this flag and the synchronized install.
     */
    private static boolean installed;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    private PushCapture(URL url) {
        super(url);
    }

    static synchronized void install() {
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new PushCapture(url);
                }
            });
            installed = true;
        }
        REQUESTS.clear();
    }

    @Override
    public OutputStream getOutputStream() {
        // The same buffer is returned on every call, so all writes add to one body.
        return body;
    }

    @Override
    public int getResponseCode() {
        Map<String, java.util.List<String>> headers = getRequestProperties();
        // Each call to getResponseCode adds another entry, so reading the code twice records the
        // request twice.
        REQUESTS.add(new String[]{url.toString(), String.valueOf(headers.get("Authorization")), body.toString(StandardCharsets.UTF_8)});
        return 200;
    }

    @Override
    public InputStream getInputStream() {
        // Returns a fresh stream on every call, each holding an empty JSON object.
        return new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean usingProxy() {
        return false;
    }
}
