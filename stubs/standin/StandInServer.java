// Stand-in of the app's server (its own backend can't be had): JDK HttpServer + Gson, state in memory, seeded from seed.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every call is {@code /<Handler>.ashx?cmd=...}; handler paths and cmds match case-insensitively.
 * The login token comes in the request header {@code token}; operations that need a user answer
 * {@code {"Code":0,"Message":"error001"}} (用户未登录) without a valid one.
 */
public class StandInServer {

    /** One operation: gets the request, returns the app's envelope. */
    interface Op {
        JsonObject run(Req r) throws Exception;
    }

    /** A parsed request: parameters (keys case-insensitive), the logged-in user, an uploaded file. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject user;
        byte[] upload;

        /** First non-empty value among the given keys (several keys = names the callers may use). */
        String get(String... keys) {
            for (String k : keys) {
                String v = p.get(k.toLowerCase());
                if (v != null && !v.isEmpty()) return v.trim();
            }
            return "";
        }

        int getInt(String... keys) {
            try {
                return (int) Double.parseDouble(get(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double getDouble(String... keys) {
            try {
                return Double.parseDouble(get(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<String> log = new ArrayList<>();
    private boolean echo;
    private final Map<String, Op> ops = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Map<String, String> byCmd = new HashMap<>();

    // In-memory state: the seed tables plus what the calls add.
    final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, JsonObject> prepays = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 10000;

    private StandInServer(int port) throws IOException {
        db = loadSeed();
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            for (JsonElement t : u.getAsJsonArray("Tokens")) tokens.put(t.getAsString(), i(u, "Id"));
        }
        for (Map.Entry<String, JsonElement> f : db.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey().toLowerCase(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        AccountOps.register(this);
        RoomOps.register(this);
        PayOps.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
            if (echo) System.out.println(line);
        }
    }

    /** WeChat tells the server that the prepay order was paid: the paid thing is done server-side. */
    public void wechatPaid(String prepayId) {
        synchronized (this) {
            JsonObject pp = prepays.get(prepayId);
            if (pp == null) throw new IllegalArgumentException("unknown prepay id " + prepayId);
            if (!pp.get("Paid").getAsBoolean()) {
                PayOps.settlePrepay(this, pp);
                pp.addProperty("Paid", true);
            }
            log("WXPAID " + prepayId);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        synchronized (s.log) {
            for (String l : s.log) System.out.println(l);
            s.echo = true;
        }
        try {
            Thread.currentThread().join(); // serve until the process is stopped
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ---------------------------------------------------------------- routing

    void op(String handler, String cmd, boolean auth, Op op) {
        String key = handler.toLowerCase() + "|" + cmd.toLowerCase();
        ops.put(key, op);
        needsUser.put(key, auth);
        byCmd.put(cmd.toLowerCase(), byCmd.containsKey(cmd.toLowerCase()) ? "" : key);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            Req r = new Req();
            parseParams(ex.getRequestURI().getRawQuery(), r);
            readBody(ex, r);
            if (lower.endsWith(".ashx")) {
                String handler = lower.replaceAll("^/+", "");
                log("CALL " + handler + " " + r.get("cmd"));
                sendJson(ex, 200, call(handler, r, ex.getRequestHeaders().getFirst("token")));
            } else if (lower.equals("/verify/verifycode.aspx")) {
                send(ex, 200, "image/png", captcha(r.get("mobile")));
            } else if (lower.equals("/shengfutong/banklist.js") || lower.equals("/shengfutong/creditbanklist.js")) {
                JsonArray list;
                synchronized (this) {
                    list = AccountOps.bankList(this, lower.contains("credit"));
                }
                sendJson(ex, 200, list);
            } else {
                byte[] data;
                synchronized (this) {
                    data = files.get(lower.replaceAll("^/+", ""));
                }
                if (data == null) sendJson(ex, 404, env(0, "文件不存在"));
                else send(ex, 200, lower.endsWith(".png") ? "image/png" : "application/octet-stream", data);
            }
        } catch (Exception e) {
            log("ERROR " + e);
            sendJson(ex, 500, env(0, "系统错误"));
        } finally {
            ex.close();
        }
    }

    private JsonElement call(String handler, Req r, String token) throws Exception {
        String cmd = r.get("cmd").toLowerCase();
        String key = handler + "|" + cmd;
        if (!ops.containsKey(key)) {
            String alt = byCmd.get(cmd); // e.g. CheckIdCard, whose handler path the app keeps elsewhere
            if (alt == null || alt.isEmpty()) return env(0, "未知接口: " + handler + " " + r.get("cmd"));
            key = alt;
        }
        synchronized (this) {
            PayOps.expireBookings(this);
            Integer uid = token == null ? null : tokens.get(token.trim());
            r.user = uid == null ? null : find("users", "Id", uid);
            if (needsUser.get(key) && r.user == null) return env(0, "error001");
            return ops.get(key).run(r);
        }
    }

    private static void parseParams(String raw, Req r) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            parseMultipart(body, ("--" + (semi < 0 ? boundary : boundary.substring(0, semi))).getBytes(StandardCharsets.ISO_8859_1), r);
        } else {
            r.upload = body;
        }
    }

    /** Text parts become parameters; the part named {@code file} (or any part with a filename) the upload. */
    private static void parseMultipart(byte[] body, byte[] delim, Req r) {
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=") || name.startsWith("file")) r.upload = data;
            else r.p.put(name.toLowerCase(), new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        String text = json.toString().replace("{base}", baseUrl());
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A 4-char picture code for the phone, drawn as PNG; the code is logged as CAPTCHA. */
    private byte[] captcha(String phone) throws IOException {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < 4; k++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        synchronized (this) {
            captchas.put(phone, code.toString());
        }
        log("CAPTCHA " + phone + " " + code);
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF5EE));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x2E7D32));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        for (int k = 0; k < 4; k++) g.drawString(String.valueOf(code.charAt(k)), 6 + k * 18, 22 + (k % 2) * 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
        if (in == null) throw new IOException("resource /standin/seed.json not found");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- state helpers

    synchronized int newId() {
        return ++nextId;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, long id) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    List<JsonObject> where(String table, String key, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) out.add(o);
        }
        return out;
    }

    /** "Sends" an SMS code to the phone: its SMS side is this log. */
    String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS " + phone + " " + code);
        return code;
    }

    /** True (and the code used up) when the code is the last one sent to the phone. */
    boolean useSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || code.isEmpty() || !sent.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    String newToken(int userId) {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder("tk");
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), userId);
        return t.toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject env(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = env(1, message);
        if (data != null) o.add("Data", data);
        return o;
    }

    static JsonObject okList(String message, JsonArray list) {
        JsonObject o = env(1, message);
        o.add("DataList", list);
        return o;
    }

    static JsonObject fail(String message) {
        return env(0, message);
    }

    /** Object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** A copy of the named fields of src. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int i(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    static double d(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** Offset paging: start = records the app already holds. */
    static <T> List<T> page(List<T> list, int start, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, Math.min(start, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isPhone(String v) {
        return v.matches("1\\d{10}");
    }
}
