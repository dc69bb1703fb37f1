// Replacement for the app's server, written for this project's tests and runs: the HTTP side. It serves
// everything under /api/ (the app's base URL), reads parameters from the query string, a url-encoded
// form, multipart text fields or a JSON body, checks the "token" header, and answers {code,msg,data}.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Endpoints that need no token; every other one answers -500 to an absent or unknown token. */
    static final List<String> OPEN = Arrays.asList("web/customer/login", "web/customer/sendVerificationCode",
            "web/customer/checkVeCodeIsValid", "web/customer/updatePassWord", "checkForUpdate/checkForUpdate",
            "app/work/getLdyPlatformAgreement", "app/work/getLdyBusinessLicence");

    /** A business error: answered as code 0 (or the given code) with a readable message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(0, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the endpoints see it. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>(); // {file name, content type}
        final List<byte[]> fileData = new ArrayList<>();
        String base; // http://HOST/api/
        State.User caller; // the token's user, or null
        String token;

        String p(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String msg) {
            String v = p(key);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    public final State state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Names of the files fetched under files/, in order (images, agreements, update packages). */
    public final List<String> fetched = Collections.synchronizedList(new ArrayList<>());

    private Server(int port, State state) throws IOException {
        this.state = state;
        new Api(state).register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one) with state freshly seeded from the data file. */
    public static Server start(int port) {
        try {
            return new Server(port, State.load(dataDir()));
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the replacement server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** stubs/server/data: the system property yclc.serverData, or found from the working directory upwards. */
    static File dataDir() {
        String prop = System.getProperty("yclc.serverData");
        if (prop != null) return new File(prop);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            for (String sub : new String[]{"stubs/server/data", "server/data", "data"}) {
                File f = new File(d, sub);
                if (new File(f, "seed.json").isFile()) return f;
            }
        }
        throw new IllegalStateException("stubs/server/data/seed.json not found; set -Dyclc.serverData");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            path = path.substring(5);
            if (path.startsWith("files/")) {
                byte[] b;
                synchronized (state) {
                    b = state.files.get(path.substring(6));
                }
                fetched.add(path.substring(6));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(0, "接口不存在", null));
                return;
            }
            Req r = read(ex);
            byte[] out;
            synchronized (state) {
                r.caller = state.userByToken(r.token);
                try {
                    if (r.caller == null && !OPEN.contains(path))
                        throw new Fail(-500, "登录失效，请重新登录");
                    out = envelope(1, "success", h.handle(r));
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(0, "服务器异常", null));
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return OUT.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/api/";
        String t = ex.getRequestHeaders().getFirst("token");
        r.token = t == null ? "" : t.trim();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return r;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement el = JsonParser.parseString(text);
            if (el.isJsonObject()) for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull())
                    r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            form(text, r.params);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String b = type.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename"), ct = "";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
            if (file != null) {
                r.fileNames.add(new String[]{file, ct});
                r.fileData.add(data);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
