// Stand-in back end (stubs.backend): a loopback HTTP server standing in for the operator's
// servers (remote config, translations, session REST, GraphQL, billing, player licence
// registration, log upload, images). Its answers are computed from backend-data.json and its own
// state. MQTT (wss://mqtt.example:9443/mqtt) is a Debian mosquitto process it starts and stops.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The stand-in back end. {@link #start(int)} serves on 127.0.0.1 (0 = any free port);
 * {@link #url()} is the base URL every route in the served config points at. It also runs a
 * mosquitto broker (anonymous, websockets on a free loopback port) at {@link #mqttUrl()}.
 */
public final class BackEnd {

    /** An issued token: "refresh" (device login) or "session" (clone, get, device-less login). */
    record Token(String kind, String userId, String deviceId, long expires) {}

    static final long TOKEN_SECONDS = 3600;

    final Map<String, Object> data;
    final Model model;
    private final HttpServer server;
    private final String base;
    private final Process mosquitto;
    private final Path mqttLog;
    private final String mqttBase;

    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** Session cookie (set by CheckToken with apply=true) to the token it applied. */
    private final Map<String, String> cookies = new ConcurrentHashMap<>();
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Long> heartbeats = new ConcurrentHashMap<>();
    /** Session tokens ended by logout or device removal: GraphQL answers "session ended". */
    private final java.util.Set<String> revoked = ConcurrentHashMap.newKeySet();

    private BackEnd(int port) throws IOException {
        data = loadData();
        int ws = freePort();
        mqttBase = "ws://127.0.0.1:" + ws;
        mqttLog = Files.createTempFile("mosquitto", ".log");
        // mosquitto 2.0.11 refuses to start with a websockets listener alone: a plain one beside it.
        Path conf = Files.writeString(Files.createTempFile("mosquitto", ".conf"), String.join("\n",
                "listener " + freePort() + " 127.0.0.1", "listener " + ws + " 127.0.0.1", "socket_domain ipv4",
                "protocol websockets", "allow_anonymous true", "log_dest stderr", ""));
        conf.toFile().deleteOnExit();
        mqttLog.toFile().deleteOnExit();
        String bin = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        mosquitto = new ProcessBuilder(bin, "-c", conf.toString()).redirectErrorStream(true)
                .redirectOutput(mqttLog.toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(mosquitto::destroy));
        for (long end = System.currentTimeMillis() + 10_000; ; ) { // until the broker listens
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), ws)) {
                break;
            } catch (IOException e) {
                if (!mosquitto.isAlive() || System.currentTimeMillis() > end) {
                    mosquitto.destroy();
                    throw new IOException("mosquitto did not start: " + mqttLog(), e);
                }
                try { Thread.sleep(50); } catch (InterruptedException ie) { throw new IOException(ie); }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        model = new Model(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-back-end");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    public static BackEnd start(int port) {
        try {
            return new BackEnd(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in back end could not start on port " + port, e);
        }
    }

    /** Base URL, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() { return base; }

    /** The broker's base URL, e.g. ws://127.0.0.1:1884, for the mqtt.url property. */
    public String mqttUrl() { return mqttBase; }

    /** What mosquitto has logged so far (connects name the client id). */
    public String mqttLog() {
        try {
            return Files.readString(mqttLog);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
        mosquitto.destroy();
    }

    /** Billing stand-in: only a test's own call marks a product as paid. */
    public void markPaid(String productId) { model.paid.add(productId); }

    /** A bookmark (position in seconds) saved for an asset, as a player elsewhere in the household would have saved it. */
    public void saveBookmark(String assetId, int position) { model.bookmarks.put(assetId, position); }

    /** Lets every issued token run out, so the app's next call takes the refresh path. */
    public void expireTokens() {
        tokens.replaceAll((k, t) -> new Token(t.kind(), t.userId(), t.deviceId(), 0));
    }

    /** What the app uploaded to /api/log, one entry per request body. */
    public List<String> logs() { synchronized (logs) { return new ArrayList<>(logs); } }

    /** Every request seen, as "METHOD path?query". */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** The ids of the devices the back end knows now: the data's and those registered since. */
    public List<String> deviceIds() { return new ArrayList<>(model.devices.keySet()); }

    /** GraphQL fields the app asked for that the data model could not answer. */
    public List<String> unansweredFields() { return new ArrayList<>(model.gql.missing); }

    public static void main(String[] args) throws InterruptedException {
        BackEnd b = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("stand-in back end at " + b.url() + ", MQTT broker at " + b.mqttUrl());
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() throws IOException {
        try (InputStream in = BackEnd.class.getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json is not on the class path");
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Another environment's routes (see config) lead here too, under /<environment>.
            String path = ex.getRequestURI().getPath().replaceFirst("^/(integration|development)(?=/)", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            String p = path.toLowerCase();
            if (p.startsWith("/img/")) { image(ex, path); return; }
            if (p.startsWith("/drm/") || p.startsWith("/stream/")) { send(ex, 403, "text/plain", "no licence or stream here"); return; }
            if (p.startsWith("/r/register")) { send(ex, 403, "text/plain", "licence registration refused"); return; }
            if (p.startsWith("/api/log")) { logs.add(new String(body, StandardCharsets.UTF_8)); json(ex, 200, Map.of("success", true)); return; }
            if (p.startsWith("/_standin/")) { // what a run shows: uploads, unanswered fields, requests
                json(ex, 200, p.endsWith("logs") ? logs() : p.endsWith("unanswered") ? unansweredFields() : requests());
                return;
            }
            if (p.startsWith("/graphql")) { graphql(ex, q, body); return; }
            if (p.startsWith("/translations/") || p.matches(".*/configandroid/[a-z]{2}\\.json")) {
                String lang = path.replaceAll(".*/([a-zA-Z]{2})(\\.json)?$", "$1").toLowerCase();
                json(ex, 200, Map.of("success", true, "data", model.translations(lang)));
                return;
            }
            if (p.endsWith("config.json") || p.startsWith("/config")) { json(ex, 200, config(q.getOrDefault("customFilters", ""))); return; }
            if (p.startsWith("/session/")) { q.putAll(query(new String(body, StandardCharsets.UTF_8))); session(ex, path.substring("/session/".length()), q); return; }
            json(ex, 404, Map.of("success", false, "err", Map.of("msg", "no route " + path)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Map.of("success", false, "err", Map.of("msg", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            out.merge(k, v, (a, b) -> a + "," + b); // repeated customFilters are joined
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange ex, int status, Object v) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.write(v));
    }

    // ------------------------------------------------------------------ config

    /** Another environment than production, as the app's customFilters name it. */
    private static final java.util.regex.Pattern ENVIRONMENT =
            java.util.regex.Pattern.compile("environment\\[(integration|development)]");

    /**
     * The remote config: the data file's "config" with "${base}" replaced by this server's URL; for
     * another environment than production (the app's customFilters=environment[...]) by that
     * environment's URL here, this server's URL and /integration or /development.
     */
    Map<String, Object> config(String filters) {
        java.util.regex.Matcher env = ENVIRONMENT.matcher(filters);
        String at = env.find() ? base + "/" + env.group(1) : base;
        Object cfg = Json.parse(Json.write(data.get("config")).replace("${base}", at));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", true);
        out.put("servertime", System.currentTimeMillis());
        out.put("transaction_id", UUID.randomUUID().toString());
        out.put("data", cfg);
        return out;
    }

    // ------------------------------------------------------------------ images

    /** /img/<name>-<w>x<h>.png: a solid square whose colour comes from the name. */
    private void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring(5).replaceAll("\\.png$", "");
        int w = 64, h = 64;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.*)-(\\d+)x(\\d+)$").matcher(name);
        if (m.matches()) {
            name = m.group(1);
            w = Math.max(1, Math.min(512, Integer.parseInt(m.group(2))));
            h = Math.max(1, Math.min(512, Integer.parseInt(m.group(3))));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.75f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    String imageUrl(String id, Object width, Object height) {
        int w = width instanceof Number n ? n.intValue() : height instanceof Number n2 ? n2.intValue() * 16 / 9 : 320;
        int h = height instanceof Number n ? n.intValue() : w * 9 / 16;
        return base + "/img/" + id.replaceAll("[^A-Za-z0-9_.-]", "_") + "-" + w + "x" + h + ".png";
    }

    // ------------------------------------------------------------------ session REST

    private String newToken(String kind, String userId, String deviceId) {
        String t = kind + "-" + UUID.randomUUID();
        tokens.put(t, new Token(kind, userId, deviceId, System.currentTimeMillis() / 1000 + TOKEN_SECONDS));
        return t;
    }

    /** The token if it is known and not expired, else null. */
    Token valid(String token) {
        Token t = token == null ? null : tokens.get(token);
        return t != null && t.expires() > System.currentTimeMillis() / 1000 ? t : null;
    }

    private String cookie(HttpExchange ex) {
        String c = ex.getRequestHeaders().getFirst("Cookie");
        if (c == null) return null;
        for (String part : c.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("SDSEVO_SESS")) return kv[1];
        }
        return null;
    }

    private void session(HttpExchange ex, String op, Map<String, String> q) throws IOException {
        String dev = q.getOrDefault("devId", "");
        Map<String, Object> out = new LinkedHashMap<>();
        switch (op) {
            case "Login" -> {
                Map<String, Object> user = model.user(q.get("user"));
                String error = null;
                if (user == null || !String.valueOf(user.get("password")).equals(q.get("pwd"))) error = "errBadUsrNmOrPwd";
                else if (Boolean.FALSE.equals(user.get("enabled"))) error = "errAccountDisabled";
                else if (!dev.isEmpty()) {
                    Map<String, Object> d = model.devices.get(dev);
                    if (d == null) error = "errClDevNotFound";
                    else if (!d.get("household").equals(user.get("household"))) error = "errNotSameHoush";
                }
                if (error != null) { out.put("error_code", error); json(ex, 200, out); return; }
                boolean refresh = !dev.isEmpty() && !"false".equals(q.get("refr"));
                out.put("device_id", dev);
                out.put("user_id", user.get("id"));
                out.put("exp_period", TOKEN_SECONDS);
                out.put("token", newToken(refresh ? "refresh" : "session", (String) user.get("id"), dev));
                json(ex, 200, out);
            }
            case "CheckToken" -> {
                Token t = valid(q.get("token"));
                if (t == null) {
                    out.put("status", "NOK");
                    out.put("error_code", tokens.containsKey(q.get("token")) ? "errExpiredSecToken" : "errBadSecToken");
                } else if (!dev.isEmpty() && !t.deviceId().isEmpty() && !dev.equals(t.deviceId())) {
                    out.put("status", "NOK");
                    out.put("error_code", "errSecTokenSession");
                } else {
                    out.put("status", "OK");
                    if ("true".equals(q.get("apply"))) {
                        String c = UUID.randomUUID().toString();
                        cookies.put(c, q.get("token"));
                        ex.getResponseHeaders().add("Set-Cookie", "SDSEVO_SESS=" + c + "; Path=/");
                    }
                }
                json(ex, 200, out);
            }
            case "CloneToken", "GetToken" -> {
                Token from = valid(cookies.get(String.valueOf(cookie(ex))));
                if (from == null) { // without the cookie: the device's live refresh token
                    for (Token t : tokens.values()) if (t.deviceId().equals(dev) && t.kind().equals("refresh") && valid0(t)) from = t;
                }
                if (from == null) { out.put("error_code", "errNoSession"); json(ex, 200, out); return; }
                out.put("token", newToken("session", from.userId(), dev.isEmpty() ? from.deviceId() : dev));
                json(ex, 200, out);
            }
            case "SessionHB" -> { // session keep-alive, or a playback heartbeat when it names a session
                heartbeats.merge(q.getOrDefault("sid", "session"), 1L, Long::sum);
                if (q.containsKey("sid") && !model.beat(q.get("sid"))) send(ex, 410, "text/plain", "playback session ended");
                else send(ex, 200, "text/plain", "");
            }
            case "Logout" -> {
                String c = cookie(ex);
                String applied = c == null ? null : cookies.remove(c);
                if (applied != null) {
                    Token t = tokens.get(applied);
                    if (t != null) dropSessions(t.userId(), t.deviceId());
                }
                json(ex, 200, Map.of("status", "OK"));
            }
            default -> json(ex, 404, Map.of("status", "NOK", "error_code", "unset"));
        }
    }

    private static boolean valid0(Token t) { return t.expires() > System.currentTimeMillis() / 1000; }

    // ------------------------------------------------------------------ GraphQL

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange ex, Map<String, String> q, byte[] body) throws IOException {
        Map<String, Object> req;
        if (body.length > 0) req = (Map<String, Object>) Json.parse(new String(body, StandardCharsets.UTF_8));
        else {
            req = new LinkedHashMap<>();
            req.put("query", q.get("query"));
            req.put("operationName", q.get("operationName"));
            if (q.get("variables") != null) req.put("variables", Json.parse(q.get("variables")));
        }
        String op = (String) req.getOrDefault("operationName", q.get("gqlquery"));
        String doc = (String) req.get("query");
        Map<String, Object> vars = (Map<String, Object>) req.getOrDefault("variables", Map.of());
        String sent = ex.getRequestHeaders().getFirst("SDSEVO_SESSION_ID");
        Token t = valid(sent);
        Map<String, Object> out = new LinkedHashMap<>();
        if (doc == null) { // an automatic persisted query: ask for the document, as such servers do
            out.put("errors", List.of(error("PERSISTED_QUERY_NOT_FOUND", "PersistedQueryNotFound")));
        } else if (sent != null && revoked.contains(sent)) { // logged out or device removed: log in again
            out.put("data", null);
            out.put("errors", List.of(error("0x02000200", "session ended")));
        } else if (t == null || !t.kind().equals("session")) { // unknown or expired: HTTP 401, refresh the token
            json(ex, 401, Map.of("errors", List.of(error("0x02000000", "session token missing or expired, refresh it"))));
            return;
        } else {
            try {
                out.put("data", model.execute(doc, op, vars, t));
            } catch (Gql.Error e) {
                out.put("data", null);
                out.put("errors", List.of(error(e.code, e.getMessage())));
            } catch (RuntimeException e) { // a document or variables the stand-in cannot take
                e.printStackTrace();
                out.put("data", null);
                out.put("errors", List.of(error("0xFF000001", "stand-in back end: " + e)));
            }
        }
        json(ex, 200, out);
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", message);
        e.put("errorCode", code);
        e.put("extensions", Map.of("errorCode", code));
        return e;
    }

    /** Ends every session token of a device (logout mutation, device removed). */
    void dropSessions(String userId, String deviceId) {
        tokens.entrySet().removeIf(e -> {
            boolean end = e.getValue().userId().equals(userId) && e.getValue().deviceId().equals(deviceId)
                    && e.getValue().kind().equals("session");
            if (end) revoked.add(e.getKey());
            return end;
        });
    }
}
