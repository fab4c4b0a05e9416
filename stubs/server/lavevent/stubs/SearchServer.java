// Stand-in for the place-search API, which is not in the tree: an HTTP server on 127.0.0.1 that answers the
// app's search path ({base}/search/{query}.json, as I/LocationSearchJob sends it) from the places in
// places.json, nearest to the geo bias first, with the JSON that the app's search response and error models read.
package lavevent.stubs;

import static lavevent.stubs.RestServer.listen;
import static lavevent.stubs.RestServer.miles;
import static lavevent.stubs.RestServer.o;
import static lavevent.stubs.RestServer.or;
import static lavevent.stubs.RestServer.queryParams;
import static lavevent.stubs.RestServer.send;
import static lavevent.stubs.RestServer.toDouble;
import static lavevent.stubs.RestServer.toInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchServer {

    /** The base path of the app's search URL; "search/{query}.json" follows it. */
    static final String BASE_PATH = "/search/2";
    static final Pattern PATH = Pattern.compile(Pattern.quote(BASE_PATH) + "/search/([^/]*)\\.json");

    private final List<JsonObject> places = new ArrayList<>();
    /** The key that requests must carry in their "key" parameter. */
    private final String apiKey = System.getProperty("lavevent.searchKey", "local-search-key");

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

    private SearchServer(int port) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(SearchServer.class.getClassLoader().getResourceAsStream("places.json"), "places.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("places")) places.add(p.getAsJsonObject());
        listen(port, "search-stub", this::serve);
    }

    public static SearchServer start(int port) {
        return new SearchServer(port);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        start(port);
        System.out.println("http://127.0.0.1:" + port + BASE_PATH);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Matcher m = PATH.matcher(ex.getRequestURI().getRawPath());
            if (!m.matches()) throw new Fail(404, "NotFound", "No such path: " + ex.getRequestURI().getPath());
            Map<String, String> query = queryParams(ex.getRequestURI().getRawQuery());
            String key = query.get("key");
            if (key == null || !key.equals(apiKey)) {
                throw new Fail(403, "Forbidden", key == null ? "An API key is required" : "The API key is not valid");
            }
            send(ex, 200, search(URLDecoder.decode(m.group(1).replace("+", "%2B"), StandardCharsets.UTF_8), query));
        } catch (Fail f) {
            send(ex, f.status, error(f.status, f.code, f.getMessage()));
        } catch (IllegalArgumentException e) {
            send(ex, 400, error(400, "BadRequest", "Malformed request"));
        } catch (RuntimeException e) {
            send(ex, 500, error(500, "InternalServerError", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The places that the query matches, up to the limit, nearest to the geo bias ("lat", "lon") first when one is given. */
    private JsonObject search(String text, Map<String, String> q) {
        long started = System.nanoTime();
        if (text.isBlank()) throw new Fail(400, "BadRequest", "The query is empty");
        Double lat = toDouble(q.get("lat")), lon = toDouble(q.get("lon"));
        String needle = text.trim().toLowerCase(Locale.ROOT);

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : places) {
            // Matching here is a plain substring test on lower-cased text, so a misspelt query
            // finds nothing, unlike the real search service, which matches fuzzily.
            if (!text(p).contains(needle)) continue;
            JsonObject position = p.getAsJsonObject("position");
            // Every result is typed POI and comes from places.json, while the real service also
            // returns streets, addresses and areas.
            JsonObject r = o("type", "POI", "id", p.get("id"), "poi", p.get("poi"), "address", p.get("address"), "position", position);
            if (lat != null && lon != null) {
                r.addProperty("dist", 1609.344 * miles(lat, lon, position.get("lat").getAsDouble(), position.get("lon").getAsDouble()));
            }
            hits.add(r);
        }
        // Results are ordered by distance alone, or left in file order when no bias is given,
        // whereas the real service ranks them by relevance.
        if (lat != null && lon != null) hits.sort(Comparator.comparingDouble(r -> r.get("dist").getAsDouble()));

        JsonArray results = new JsonArray();
        hits.stream().limit(or(toInt(q.get("limit")), 10)).forEach(results::add);
        // queryType and fuzzyLevel are fixed here, whatever the query is, unlike the real service,
        // which reports the detected query type and the fuzzy level it used.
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

    static JsonObject error(int status, String code, String message) {
        return o("errorText", message, "detailedError", o("code", code, "message", message), "httpStatusCode", status);
    }
}
