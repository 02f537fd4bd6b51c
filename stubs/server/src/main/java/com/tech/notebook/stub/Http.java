// Part of the stand-in for the app's backend and its OSS file store: a small HTTP/1.1 server on a loopback
// socket. The JDK's HttpServer rewrites every response header name as "Etag", "X-oss-request-id", ..., and the
// OSS SDK looks up "ETag" and "x-oss-request-id" in a map that matches only the exact or the lower-case name,
// so the store's answers must keep the case OSS sends. The handlers still use the JDK's HttpExchange API.
package com.tech.notebook.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpPrincipal;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Accepts loopback connections on a daemon thread and hands each socket to the pool. serve reads
 * the request line, the headers and a body framed by Content-Length or chunked encoding, runs the
 * handler on a buffered Exchange, and discards any body the handler left unread. It then writes
 * the response with its own Content-Length and Connection headers and keeps looping on the same
 * socket while keep-alive holds.
 */
class Http {
    private final ServerSocket socket;
    private final ExecutorService pool;
    private final HttpHandler handler;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    Http(int port, ExecutorService pool, HttpHandler handler) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.pool = pool;
        this.handler = handler;
        Thread accept = new Thread(this::acceptLoop, "stub-server-accept");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                return; // the pool was shut down
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] request = line.split(" ");
                if (request.length < 3) return;
                Headers headers = new Headers();
                String h;
                while ((h = readLine(in)) != null && !h.isEmpty()) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.add(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.getFirst("Expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                InputStream body;
                String length = headers.getFirst("Content-Length");
                if ("chunked".equalsIgnoreCase(headers.getFirst("Transfer-Encoding"))) body = new Chunked(in);
                else body = new Limited(in, length == null ? 0 : Long.parseLong(length.trim()));
                URI uri;
                try {
                    uri = URI.create(request[1]);
                } catch (IllegalArgumentException e) {
                    out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                Exchange ex = new Exchange(s, request[0], uri, request[2], headers, body);
                try {
                    handler.handle(ex);
                } finally {
                    ex.close();
                }
                boolean keep = !"close".equalsIgnoreCase(headers.getFirst("Connection")) && request[2].equals("HTTP/1.1");
                body.transferTo(OutputStream.nullOutputStream());
                ex.write(out, keep);
                if (!keep) return;
            }
        } catch (SocketException ignored) {
        } catch (IOException e) {
            // the client went away
        } finally {
            open.remove(s);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /** Response header names as OSS and the app's callers spell them. */
    static String canonical(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.startsWith("x-oss-")) return lower;
        if (lower.equals("etag")) return "ETag";
        if (lower.equals("content-md5")) return "Content-MD5";
        StringBuilder sb = new StringBuilder();
        for (String part : lower.split("-", -1)) {
            if (sb.length() > 0) sb.append('-');
            if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    private static final class Limited extends InputStream {
        private final InputStream in;
        private long left;

        Limited(InputStream in, long length) {
            this.in = in;
            this.left = length;
        }

        @Override
        public int read() throws IOException {
            if (left <= 0) return -1;
            int c = in.read();
            if (c >= 0) left--;
            return c;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (left <= 0) return -1;
            int n = in.read(b, off, (int) Math.min(len, left));
            if (n > 0) left -= n;
            return n;
        }
    }

    private static final class Chunked extends InputStream {
        private final InputStream in;
        private long left;
        private boolean done;

        Chunked(InputStream in) {
            this.in = in;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (done) return -1;
            if (left == 0) {
                String size = readLine(in);
                if (size == null) return -1;
                int semi = size.indexOf(';');
                left = Long.parseLong((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (left == 0) {
                    String trailer;
                    while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                    }
                    done = true;
                    return -1;
                }
            }
            int n = in.read(b, off, (int) Math.min(len, left));
            if (n < 0) return -1;
            left -= n;
            if (left == 0) readLine(in);
            return n;
        }
    }

    /** One request and its buffered response. */
    private static final class Exchange extends HttpExchange {
        private final Socket socket;
        private final String method, protocol;
        private final URI uri;
        private final Headers requestHeaders, responseHeaders = new Headers();
        private InputStream body;
        private OutputStream responseBody = new ByteArrayOutputStream();
        private final Map<String, Object> attributes = new HashMap<>();
        private int code = -1;
        private long declared;

        Exchange(Socket socket, String method, URI uri, String protocol, Headers headers, InputStream body) {
            this.socket = socket;
            this.method = method;
            this.uri = uri;
            this.protocol = protocol;
            this.requestHeaders = headers;
            this.body = body;
        }

        void write(OutputStream out, boolean keep) throws IOException {
            byte[] bytes = responseBody instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) responseBody).toByteArray() : new byte[0];
            if (code < 0) {
                code = 500;
                bytes = new byte[0];
            }
            boolean head = method.equals("HEAD");
            StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(code).append(' ').append(reason(code)).append("\r\n");
            for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
                String name = canonical(e.getKey());
                if (name.equals("Content-Length") || name.equals("Connection") || name.equals("Transfer-Encoding")) continue;
                for (String v : e.getValue()) sb.append(name).append(": ").append(v).append("\r\n");
            }
            sb.append("Content-Length: ").append(head ? Math.max(0, declared) : bytes.length).append("\r\n");
            sb.append("Connection: ").append(keep ? "keep-alive" : "close").append("\r\n\r\n");
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            if (!head) out.write(bytes);
            out.flush();
        }

        private static String reason(int code) {
            switch (code) {
                case 200: return "OK";
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                default: return code >= 500 ? "Internal Server Error" : "Status";
            }
        }

        @Override public Headers getRequestHeaders() { return requestHeaders; }
        @Override public Headers getResponseHeaders() { return responseHeaders; }
        @Override public URI getRequestURI() { return uri; }
        @Override public String getRequestMethod() { return method; }
        /**
         * This gives null, whereas the JDK's HttpExchange returns the HttpContext the handler was
         * registered under.
         */
        @Override public HttpContext getHttpContext() { return null; }
        /**
         * This does nothing, whereas the JDK's close closes the request body and the response
         * stream and so ends the exchange.
         */
        @Override public void close() { }
        @Override public InputStream getRequestBody() { return body; }
        @Override public OutputStream getResponseBody() { return responseBody; }

        @Override
        public void sendResponseHeaders(int rCode, long responseLength) {
            code = rCode;
            declared = responseLength;
        }

        @Override public InetSocketAddress getRemoteAddress() { return (InetSocketAddress) socket.getRemoteSocketAddress(); }
        @Override public int getResponseCode() { return code; }
        @Override public InetSocketAddress getLocalAddress() { return (InetSocketAddress) socket.getLocalSocketAddress(); }
        @Override public String getProtocol() { return protocol; }
        @Override public Object getAttribute(String name) { return attributes.get(name); }
        @Override public void setAttribute(String name, Object value) { attributes.put(name, value); }

        @Override
        public void setStreams(InputStream i, OutputStream o) {
            if (i != null) body = i;
            if (o != null) responseBody = o;
        }

        @Override public HttpPrincipal getPrincipal() { return null; }
    }
}
