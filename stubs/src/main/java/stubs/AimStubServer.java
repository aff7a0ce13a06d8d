/*
 * AimStubServer: stand-in for the app's REST server, for tests and the start command; not the real
 * server. It serves the endpoints of app/remote/api/AimApi.java under http://127.0.0.1:PORT/api/
 * from an in-memory store (Store) loaded from stub-data.json and changed by what the app posts.
 *
 * - Replies use the app's Base envelope {"code","data":[...],"error_message","link","execution_times"};
 *   data is always an array, error_message is null on success.
 * - auth/login (username = email, password) and auth/relogin (email, clientcode) hand out a fresh
 *   token; every other call except reference/getHelp needs header "Authorization: <token>", else
 *   HTTP 401 with {"code":"401","data":[],"error_message":"Expired token"}.
 * - A refused post answers 200 with data [{"result":"not","message":reason}]; a GET for something
 *   unknown answers 200 with code "404", data [] and error_message "Not found".
 * - Uploaded images are served back, without a token, at /files/<name>.
 * - GET /api/help, the page the app's help web view loads, answers a plain HTML help page
 *   (help.html), without a token.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AimStubServer {
    private static final String API = "/api/";
    private static final String FILES = "/files/";
    private static final String HELP = API + "help";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "aim-stub");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Map<String, List<Map<String, String>>> posts = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private AimStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + FILES);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static AimStubServer start() {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 on the given port (0 = a free one). */
    public static AimStubServer start(int port) {
        try {
            return new AimStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's server URL, e.g. "http://127.0.0.1:PORT/api/" (ends with '/'). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: every token issued so far becomes expired (later logins give live ones). */
    public void expireTokens() {
        synchronized (store) {
            store.expireTokens();
        }
    }

    /**
     * Test hook: the fields of every post to {@code path} (e.g. "event/weight" or "/api/event/weight")
     * that passed the token check, oldest first, whether accepted or refused. For multipart posts the
     * text parts are listed and a file part gives its file name.
     */
    public List<Map<String, String>> posts(String path) {
        String key = path.startsWith(API) ? path.substring(API.length()) : path.replaceFirst("^/", "");
        synchronized (store) {
            return new ArrayList<>(posts.getOrDefault(key, List.of()));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        AimStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            serve(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, new Store.Reply(500, "500", List.of(), "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith(FILES)) {
            Store.Upload f;
            synchronized (store) {
                f = store.files.get(path.substring(FILES.length()));
            }
            if (f == null) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, f.contentType() == null ? "application/octet-stream" : f.contentType(), f.bytes());
            }
            return;
        }
        if (path.equals(HELP)) {
            try (var page = AimStubServer.class.getResourceAsStream("/help.html")) {
                send(ex, 200, "text/html; charset=utf-8", page.readAllBytes());
            }
            return;
        }
        if (!path.startsWith(API)) {
            reply(ex, new Store.Reply(404, "404", List.of(), "Not found"));
            return;
        }
        String route = path.substring(API.length());
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        Map<String, Store.Upload> uploads = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(body, type, params, uploads);
        } else if (body.length > 0) {
            params.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        Store.Reply r;
        synchronized (store) {
            r = store.call(ex.getRequestMethod(), route, params, uploads, ex.getRequestHeaders().getFirst("Authorization"));
            if ("POST".equals(ex.getRequestMethod()) && r.status() == 200) {
                Map<String, String> fields = new LinkedHashMap<>(params);
                uploads.forEach((k, v) -> fields.put(k, v.fileName()));
                posts.computeIfAbsent(route, k -> new ArrayList<>()).add(fields);
            }
        }
        reply(ex, r);
    }

    private void reply(HttpExchange ex, Store.Reply r) throws IOException {
        Map<String, Object> base = Store.map("code", r.code(), "data", r.data(), "error_message", r.error(),
                "link", "", "execution_times", "0.001");
        send(ex, r.status(), "application/json; charset=utf-8", gson.toJson(base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** application/x-www-form-urlencoded (also query strings), UTF-8; a repeated key keeps the last value. */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** multipart/form-data: text parts go to params, parts with a filename to uploads. */
    private static void multipart(byte[] body, String contentType, Map<String, String> params, Map<String, Store.Upload> uploads) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // minus CRLF
            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) uploads.put(name, new Store.Upload(fileName, type, content));
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String part : header.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
