package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * keeps its state in memory, starts from the seed file standin-seed.json and answers in the app's
 * BaseEntity shape {resultCode, message, data, total, time} (resultCode 1 is success).
 * Point the app at it with the system property sgb.server (see RetrofitClient.serverUrl()).
 * Run alone: java standin.StandInServer [port].
 */
public class StandInServer {

    /** An endpoint: reads the request, returns the reply's data or throws Fail. */
    public interface Endpoint {
        Object handle(Request request) throws Fail;
    }

    /** A refused request: the reply carries this code and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(0, message);
        }
    }

    /** A reply sent as it is, not in the BaseEntity shape: an HTML page or an image. */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final String token;

        Request(String path, Map<String, String> params, String token) {
            this.path = path;
            this.params = params;
            this.token = token;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int fallback) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Seed files: standin-seed.json, then one per area (an area's file may be absent). */
    static final String[] SEEDS = {"", "-home", "-mine", "-login", "-account", "-discover", "-goods", "-orders", "-shops",
            "-release", "-house", "-wallet", "-cards", "-profile", "-life", "-im", "-distribution", "-legacy"};

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A plain placeholder picture: one solid colour, as a PNG. */
    static final byte[] PLACEHOLDER = png(64, 64, (x, y) -> 0xB0BEC5);

    /** The in-memory tables, by name, as loaded from the seed file. */
    final JsonObject db;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Accounts accounts = new Accounts(this);
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    /** Files stored by uploads (and made by endpoints), by name; served at /files/<name>. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** Total items of the last list reply, sent as "total". */
    private final ThreadLocal<Integer> total = new ThreadLocal<>();

    public StandInServer(int port) throws IOException {
        db = new JsonObject();
        for (String area : SEEDS) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin-seed" + area + ".json")) {
                if (in == null) continue;
                for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    // A table seeded by several areas gets the rows of each.
                    if (db.has(table.getKey()) && db.get(table.getKey()).isJsonArray() && table.getValue().isJsonArray()) {
                        db.getAsJsonArray(table.getKey()).addAll(table.getValue().getAsJsonArray());
                    } else {
                        db.add(table.getKey(), table.getValue());
                    }
                }
            }
        }
        // Each picture that the seeds name at {server}/files/ is served as a plain placeholder.
        java.util.regex.Matcher picture = java.util.regex.Pattern.compile("\\{server}/files/([\\w.-]+\\.png)").matcher(db.toString());
        while (picture.find()) files.put(picture.group(1), PLACEHOLDER);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        StartEndpoints.register(this);
        HomeEndpoints.register(this);
        GoodsEndpoints.register(this);
        OrderEndpoints.register(this);
        MineEndpoints.register(this);
        LoginEndpoints.register(this);
        AccountEndpoints.register(this);
        ImEndpoints.register(this);
        DistributionEndpoints.register(this);
        LegacyEndpoints.register(this);
        LifeEndpoints.register(this);
        CardEndpoints.register(this);
        ProfileEndpoints.register(this);
        ShopEndpoints.register(this);
        ReleaseEndpoints.register(this);
        DiscoverEndpoints.register(this);
        HouseEndpoints.register(this);
        WalletEndpoints.register(this);
        GeocodingEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) throw new IllegalStateException("endpoint registered twice: " + path);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to put in sgb.server, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests reached this path. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The rows of a table whose fields equal the given values, in table order. */
    public List<JsonObject> rows(String table, Object... fieldValuePairs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldValuePairs.length; i += 2) {
                JsonElement v = row.get((String) fieldValuePairs[i]);
                if (v == null || v.isJsonNull() || !v.getAsString().equals(String.valueOf(fieldValuePairs[i + 1]))) {
                    match = false;
                    break;
                }
            }
            if (match) out.add(row);
        }
        return out;
    }

    /** One page (pageNo from 1, pageSize, else showCount) of the rows; sets the reply's total. */
    public List<JsonObject> page(List<JsonObject> rows, Request request) {
        total.set(rows.size());
        int size = request.getInt("pageSize", request.getInt("showCount", 10));
        int from = (request.getInt("pageNo", 1) - 1) * size;
        return rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + size, rows.size()));
    }

    public static List<JsonObject> sortedBy(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(r -> r.get(field).getAsDouble()));
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readParts(type, body, params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        hits.merge(path, 1, Integer::sum);
        JsonObject reply = new JsonObject();
        Endpoint endpoint = endpoints.get(path);
        total.remove();
        if (endpoint == null) {
            reply.addProperty("resultCode", 404);
            reply.addProperty("message", "no such endpoint on the stand-in server: " + path);
        } else {
            try {
                Object data = endpoint.handle(new Request(path, params, exchange.getRequestHeaders().getFirst("token")));
                if (data instanceof Raw) {
                    send(exchange, ((Raw) data).body, ((Raw) data).type);
                    return;
                }
                reply.addProperty("resultCode", 1);
                reply.addProperty("message", "success");
                reply.add("data", withAddress(GSON.toJsonTree(data)));
            } catch (Fail f) {
                reply.addProperty("resultCode", f.code);
                reply.addProperty("message", f.getMessage());
            }
        }
        if (total.get() != null) reply.addProperty("total", total.get());
        reply.addProperty("time", String.valueOf(System.currentTimeMillis()));
        send(exchange, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange exchange, byte[] out, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Seed values that start with "{server}/" name files of this server: they get its address. */
    private JsonElement withAddress(JsonElement e) {
        String text = e.toString();
        return text.contains("{server}/") ? JsonParser.parseString(text.replace("{server}/", url())) : e;
    }

    /** A PNG of the size whose pixel at (x, y) has the colour (0xRRGGBB) that the function gives. */
    static byte[] png(int width, int height, java.util.function.IntBinaryOperator colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, colour.applyAsInt(x, y));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Stores a file; the reply is the address it is served at. */
    public String store(String fileName, byte[] content) {
        String name = (files.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, content);
        return url() + "files/" + name;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        hits.merge(path, 1, Integer::sum);
        byte[] file = files.get(path.substring("files/".length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }

    /** A multipart form: text parts become params, a file part is stored and its param is the file's address. */
    private void readParts(String type, byte[] body, Map<String, String> params) {
        byte[] boundary = ("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, boundary, 0), next; at >= 0; at = next) {
            int start = at + boundary.length + 2;
            next = indexOf(body, boundary, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            params.put(name, file.find() ? store(file.group(1), content) : new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("stand-in server on " + server.url());
    }
}
