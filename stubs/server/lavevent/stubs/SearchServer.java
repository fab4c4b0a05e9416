// Stand-in for the place-search API, which is not in the tree: an HTTP server on 127.0.0.1 that answers the
// app's search paths ({base}/search, categorySearch, geometrySearch, searchAlongRoute /{query}.json) from the
// places in places.json, with the JSON that the app's search response and error models read.
package lavevent.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The base path of the app's search URL; the endpoint and "{query}.json" follow it. */
    static final String BASE_PATH = "/search/2";
    static final Pattern PATH = Pattern.compile(Pattern.quote(BASE_PATH)
            + "/(search|categorySearch|geometrySearch|searchAlongRoute)/([^/]*)\\.json");
    /** Parameters that let a search go without a query, as the app's search options allow. */
    static final List<String> FILTERS = List.of("categorySet", "brandSet", "connectorSet", "fuelSet", "minPowerKW", "maxPowerKW");
    /** Metres a second: turns the length of a detour from a route into its time. */
    static final double SPEED = 50 / 3.6;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<JsonObject> places = new ArrayList<>();
    private volatile String apiKey = System.getProperty("lavevent.searchKey", "local-search-key");

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private SearchServer(int port) throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(SearchServer.class.getClassLoader().getResourceAsStream("places.json"), "places.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("places")) places.add(p.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "search-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public static SearchServer start(int port) {
        try {
            return new SearchServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's search base URL must be for its paths to land here. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The key that requests must carry in their "key" parameter. */
    public void setApiKey(String key) {
        apiKey = key;
    }

    public static void main(String[] args) {
        SearchServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println(server.baseUrl());
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            try {
                Matcher m = PATH.matcher(ex.getRequestURI().getRawPath());
                if (!m.matches()) throw new Fail(404, "NotFound", "No such path: " + ex.getRequestURI().getPath());
                String endpoint = m.group(1);
                String method = endpoint.equals("geometrySearch") || endpoint.equals("searchAlongRoute") ? "POST" : "GET";
                if (!ex.getRequestMethod().equals(method)) throw new Fail(405, "MethodNotAllowed", "Use " + method);
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                String key = query.get("key");
                if (key == null || !key.equals(apiKey)) {
                    throw new Fail(403, "Forbidden", key == null ? "An API key is required" : "The API key is not valid");
                }
                out = search(endpoint, URLDecoder.decode(m.group(2).replace("+", "%2B"), StandardCharsets.UTF_8), query, body);
            } catch (Fail f) {
                code = f.status;
                out = error(f.status, f.code, f.getMessage());
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException | NullPointerException
                     | ClassCastException | UnsupportedOperationException | IndexOutOfBoundsException e) {
                code = 400;
                out = error(400, "BadRequest", "Malformed request");
            }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            byte[] bytes = GSON.toJson(error(500, "InternalServerError", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    // ---------- Search ----------

    private JsonObject search(String endpoint, String text, Map<String, String> q, byte[] body) {
        long started = System.nanoTime();
        if (text.isBlank() && FILTERS.stream().noneMatch(q::containsKey)) throw new Fail(400, "BadRequest", "The query is empty");
        boolean alongRoute = endpoint.equals("searchAlongRoute");
        int max = alongRoute ? 20 : 100;
        Integer limit = q.containsKey("limit") ? toInt(q.get("limit")) : Integer.valueOf(10);
        if (limit == null || limit < 1 || limit > max) throw new Fail(400, "BadRequest", "limit must be from 1 to " + max);
        JsonObject json = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        List<double[]> route = new ArrayList<>();
        if (alongRoute) json.getAsJsonObject("route").getAsJsonArray("points").forEach(p -> route.add(
                new double[] {p.getAsJsonObject().get("lat").getAsDouble(), p.getAsJsonObject().get("lon").getAsDouble()}));
        List<JsonObject> areas = new ArrayList<>();
        if (endpoint.equals("geometrySearch")) json.getAsJsonArray("geometryList").forEach(g -> areas.add(g.getAsJsonObject()));
        if (alongRoute && route.isEmpty()) throw new Fail(400, "BadRequest", "The route has no points");
        if (endpoint.equals("geometrySearch") && areas.isEmpty()) throw new Fail(400, "BadRequest", "The geometry list is empty");
        Double lat = toDouble(q.get("lat")), lon = toDouble(q.get("lon"));
        double[] topLeft = point(q.get("topLeft")), btmRight = point(q.get("btmRight"));
        Integer maxDetour = toInt(q.get("maxDetourTime"));
        String needle = text.trim().toLowerCase(Locale.ROOT);

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : places) {
            JsonObject poi = p.getAsJsonObject("poi"), address = p.getAsJsonObject("address"), position = p.getAsJsonObject("position");
            double plat = position.get("lat").getAsDouble(), plon = position.get("lon").getAsDouble();
            if (!needle.isEmpty() && !text(p).contains(needle)) continue;
            if (!inSet(q.get("countrySet"), values(address, "countryCode", "countryCodeISO3"))) continue;
            if (!inSet(q.get("categorySet"), list(poi.getAsJsonArray("categorySet"), "id"))) continue;
            if (!inSet(q.get("brandSet"), list(poi.getAsJsonArray("brands"), "name"))) continue;
            // No place here has chargers or fuel, so a charger or fuel filter leaves none.
            if (!inSet(q.get("connectorSet"), Set.of()) || !inSet(q.get("fuelSet"), Set.of())
                    || q.containsKey("minPowerKW") || q.containsKey("maxPowerKW")) continue;
            if (topLeft != null && btmRight != null && (plat > topLeft[0] || plat < btmRight[0] || plon < topLeft[1] || plon > btmRight[1])) continue;
            if (!areas.isEmpty() && areas.stream().noneMatch(g -> inside(g, plat, plon))) continue;
            JsonObject r = o("type", "POI", "id", p.get("id"), "poi", poi, "address", address, "position", position);
            if (lat != null && lon != null) r.addProperty("dist", metres(lat, lon, plat, plon));
            if (alongRoute) {
                int[] detour = detour(route, plat, plon);
                if (maxDetour != null && detour[0] > maxDetour) continue;
                r.addProperty("detourTime", detour[0]);
                r.addProperty("detourOffset", detour[1]);
                r.addProperty("detourDistance", detour[2]);
            }
            hits.add(r);
        }
        if (alongRoute) {
            String by = q.getOrDefault("sortBy", "").matches("detourOffset|detourDistance") ? q.get("sortBy") : "detourTime";
            hits.sort(Comparator.comparingInt(r -> r.get(by).getAsInt()));
        } else if (lat != null && lon != null) {
            hits.sort(Comparator.comparingDouble(r -> r.get("dist").getAsDouble()));
        }

        JsonArray results = new JsonArray();
        hits.stream().limit(limit).forEach(results::add);
        JsonObject summary = o("query", text, "queryType", "NON_NEAR", "queryTime", (int) ((System.nanoTime() - started) / 1_000_000),
                "numResults", results.size(), "totalResults", hits.size(), "fuzzyLevel", 1,
                "geoBias", lat != null && lon != null ? o("lat", lat, "lon", lon) : null);
        return o("summary", summary, "results", results);
    }

    /** What a query is matched against: the name, the address and the category names, in lower case. */
    private static String text(JsonObject place) {
        StringBuilder s = new StringBuilder(place.getAsJsonObject("poi").get("name").getAsString());
        JsonElement address = place.getAsJsonObject("address").get("freeformAddress");
        if (address != null) s.append('\n').append(address.getAsString());
        place.getAsJsonArray("categories").forEach(c -> s.append('\n').append(c.getAsString()));
        return s.toString().toLowerCase(Locale.ROOT);
    }

    /** A circle ("position" "lat,lon" and "radius" in metres) or a polygon ("vertices" of "lat,lon"). */
    private static boolean inside(JsonObject geometry, double lat, double lon) {
        if (geometry.has("radius")) {
            double[] c = point(geometry.get("position").getAsString());
            return metres(c[0], c[1], lat, lon) <= geometry.get("radius").getAsDouble();
        }
        List<double[]> v = new ArrayList<>();
        geometry.getAsJsonArray("vertices").forEach(e -> v.add(point(e.getAsString())));
        boolean in = false;
        for (int i = 0, j = v.size() - 1; i < v.size(); j = i++) {
            double[] a = v.get(i), b = v.get(j);
            if ((a[0] > lat) != (b[0] > lat) && lon < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /**
     * The way off the route to the place and back: its time in seconds, the time along the route to where
     * it leaves (seconds) and its length in metres.
     */
    private static int[] detour(List<double[]> route, double lat, double lon) {
        double best = Double.MAX_VALUE, offset = 0, along = 0;
        double k = Math.cos(Math.toRadians(lat)) * 6371000 * Math.PI / 180, m = 6371000 * Math.PI / 180;
        for (int i = 0; i < route.size(); i++) {
            double[] a = route.get(i), b = route.get(Math.min(i + 1, route.size() - 1));
            double ax = (a[1] - lon) * k, ay = (a[0] - lat) * m, dx = (b[1] - a[1]) * k, dy = (b[0] - a[0]) * m;
            double length = Math.hypot(dx, dy);
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (length * length)));
            double d = Math.hypot(ax + t * dx, ay + t * dy);
            if (d < best) {
                best = d;
                offset = along + t * length;
            }
            along += length;
        }
        return new int[] {(int) Math.round(2 * best / SPEED), (int) Math.round(offset / SPEED), (int) Math.round(2 * best)};
    }

    // ---------- JSON shapes ----------

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v != null) j.add((String) kv[k], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return j;
    }

    static JsonObject error(int status, String code, String message) {
        return o("errorText", message, "detailedError", o("code", code, "message", message), "httpStatusCode", status);
    }

    // ---------- Small utilities ----------

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** True when no set is wanted or one of its comma-separated values (a value may be quoted) is had. */
    static boolean inSet(String wanted, Set<String> have) {
        if (wanted == null) return true;
        for (String w : wanted.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
            if (have.contains(w.trim().replaceAll("^\"|\"$", "").trim().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    static Set<String> values(JsonObject o, String... keys) {
        Set<String> set = new HashSet<>();
        for (String key : keys) if (o.has(key)) set.add(o.get(key).getAsString().toLowerCase(Locale.ROOT));
        return set;
    }

    static Set<String> list(JsonArray array, String key) {
        Set<String> set = new HashSet<>();
        if (array != null) array.forEach(e -> set.addAll(values(e.getAsJsonObject(), key)));
        return set;
    }

    /** "lat,lon" as {lat, lon}, or null. */
    static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double toDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }
}
