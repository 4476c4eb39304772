/*
 * Stand-in for the app's backend (https://app.example/api/v2/), which can't be had here: a JDK
 * HttpServer on loopback that serves the endpoints the app calls from the data file data.json beside
 * this class. Each endpoint there lists its rows; the request's values (query string, JSON or form
 * body) pick the rows whose fields named under "match" hold the same values, and "search" names the
 * fields in which the request's "search" text must appear. Rows may be another endpoint's; "each"
 * names a list inside each row whose items become the rows, and "as" renames fields (new: old). An
 * endpoint with "case" answers with the spec under "cases" that the request's value of that name
 * picks, and one with "object" answers with an object whose members are such lists, or counts
 * ("count") of an earlier member or of another endpoint asked with the values under "with". An
 * endpoint with "store" keeps the posted values of the fields it names as a new numbered row, and
 * answers with that row and the members under "reply"; fields under "random" get new random
 * numbers in the row, as a one-time code and a session token do; "into" also adds a row made from the
 * kept one to another endpoint, with the values under "set" and, for each part under "take", the
 * fields named under "as" (new: old) of the kept row or, for a part with "rows", of the first row
 * that its "match" fields pick there, their values taken from the kept row's fields named under
 * "from" (as a booking becomes the session's transaction). A request's Authorization header counts as
 * its value "Authorization", and "per_page" with "page" answer one page of the rows, or 400 past
 * the last one, as a WordPress feed does. The system properties api.base.url and the news feeds'
 * URLs point the app at baseUrl(). Under /files/ it serves the placeholder image and sound in files/
 * for any .png or .wav name, as the hosts named in a notification message would serve theirs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInBackend {

    private final HttpServer server;
    private final JsonObject endpoints;
    private final java.util.Random random = new java.util.Random();

    private StandInBackend(int port) throws IOException {
        try (InputStream in = StandInBackend.class.getResourceAsStream("data.json")) {
            endpoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port (0: any free one). */
    public static StandInBackend start(int port) throws IOException {
        return new StandInBackend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/ip")) {  // the SDK's public IP lookup: the caller's address
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            send(exchange, 200, ip.toString());
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {  // images and sounds that the SDK's notifications name
            serveFile(exchange, path);
            return;
        }
        JsonElement endpoint = endpoints.get(path.substring(1));
        if (endpoint == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        if (endpoint.isJsonArray()) {  // a plain list, as the SDK's package filter
            send(exchange, 200, endpoint.toString());
            return;
        }
        Map<String, String> values = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), values);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet()
                    .forEach(e -> values.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        } else {
            readForm(body, values);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            values.put("Authorization", authorization);
        }
        if (endpoint.getAsJsonObject().has("store")) {
            send(exchange, 200, store(endpoint.getAsJsonObject(), values).toString());
            return;
        }
        JsonElement answer = answer(endpoint.getAsJsonObject(), values);
        if (values.containsKey("per_page")) {
            int size = Integer.parseInt(values.get("per_page"));
            int from = (Integer.parseInt(values.getOrDefault("page", "1")) - 1) * size;
            JsonArray rows = answer.getAsJsonArray();
            // Page 1 of no rows gives an empty list here, as in WordPress. Unlike WordPress, this
            // stub sends no X-WP-Total or X-WP-TotalPages headers on any page.
            if (from >= rows.size() && from > 0) {
                // Unlike WordPress, whose error body also holds a message and data with the
                // status, this body holds only the code.
                send(exchange, 400, "{\"code\":\"rest_post_invalid_page_number\"}");
                return;
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, rows.size()); i++) {
                page.add(rows.get(i));
            }
            answer = page;
        }
        send(exchange, 200, answer.toString());
    }

    /** Any .png under /files/ is the placeholder image, any .wav the placeholder sound; else 404. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String type = path.endsWith(".png") ? "png" : path.endsWith(".wav") ? "wav" : null;
        InputStream in = type == null ? null : StandInBackend.class.getResourceAsStream("files/placeholder." + type);
        if (in == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes;
        try (in) {
            bytes = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", type.equals("png") ? "image/png" : "audio/wav");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the posted values as the endpoint's next row and answers with it and the reply. */
    private synchronized JsonObject store(JsonObject endpoint, Map<String, String> values) {
        JsonArray rows = endpoint.getAsJsonArray("rows");
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(rows.size() + 1));
        for (JsonElement key : endpoint.getAsJsonArray("store")) {
            row.addProperty(key.getAsString(), values.get(key.getAsString()));
        }
        for (JsonElement key : endpoint.has("random") ? endpoint.getAsJsonArray("random") : new JsonArray()) {
            row.addProperty(key.getAsString(), String.valueOf(10000 + random.nextInt(90000)));
        }
        rows.add(row);
        if (endpoint.has("into")) {
            record(endpoint.getAsJsonObject("into"), row);
        }
        JsonObject answer = row.deepCopy();
        endpoint.getAsJsonObject("reply").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** Adds the row that "into" makes from a kept row to the endpoint it names. */
    private void record(JsonObject into, JsonObject kept) {
        JsonObject record = into.getAsJsonObject("set").deepCopy();
        for (JsonElement part : into.getAsJsonArray("take")) {
            JsonObject spec = part.getAsJsonObject();
            JsonObject source = kept;
            if (spec.has("rows")) {
                Map<String, String> values = new HashMap<>();
                spec.getAsJsonObject("from").entrySet().forEach(e -> {
                    JsonElement value = kept.get(e.getValue().getAsString());
                    values.put(e.getKey(), value == null || value.isJsonNull() ? null : value.getAsString());
                });
                JsonObject lookup = spec.deepCopy();
                lookup.remove("as");
                JsonArray found = select(lookup, values);
                source = found.isEmpty() ? new JsonObject() : found.get(0).getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> field : spec.getAsJsonObject("as").entrySet()) {
                record.add(field.getKey(), source.get(field.getValue().getAsString()));
            }
        }
        endpoints.getAsJsonObject(into.get("endpoint").getAsString()).getAsJsonArray("rows").add(record);
    }

    private JsonElement answer(JsonObject spec, Map<String, String> values) {
        if (spec.has("case")) {
            JsonElement picked = spec.getAsJsonObject("cases").get(values.get(spec.get("case").getAsString()));
            return picked == null ? new JsonArray() : answer(picked.getAsJsonObject(), values);
        }
        if (!spec.has("object")) {
            return select(spec, values);
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> member : spec.getAsJsonObject("object").entrySet()) {
            JsonObject part = member.getValue().getAsJsonObject();
            if (!part.has("count")) {
                result.add(member.getKey(), answer(part, values));
                continue;
            }
            String counted = part.get("count").getAsString();
            JsonElement rows = result.get(counted);
            if (rows == null) {
                Map<String, String> asked = new HashMap<>(values);
                part.getAsJsonObject("with").entrySet().forEach(e -> asked.put(e.getKey(), e.getValue().getAsString()));
                rows = answer(endpoints.getAsJsonObject(counted), asked);
            }
            result.addProperty(member.getKey(), rows.getAsJsonArray().size());
        }
        return result;
    }

    /** The endpoint's rows that match the request's values and search text. */
    private JsonArray select(JsonObject endpoint, Map<String, String> values) {
        JsonElement rows = endpoint.get("rows");
        if (rows.isJsonPrimitive()) {
            // the rows of another endpoint, searched here
            rows = endpoints.getAsJsonObject(rows.getAsString()).get("rows");
        }
        JsonArray result = new JsonArray();
        for (JsonElement source : rows.getAsJsonArray()) {
            JsonArray items = new JsonArray();
            if (endpoint.has("each")) {
                items = source.getAsJsonObject().getAsJsonArray(endpoint.get("each").getAsString());
            } else {
                items.add(source);
            }
            for (JsonElement item : items) {
                JsonObject row = rename(item.getAsJsonObject(), endpoint);
                if (matches(row, endpoint, values)) {
                    result.add(row);
                }
            }
        }
        return result;
    }

    private static JsonObject rename(JsonObject item, JsonObject endpoint) {
        if (!endpoint.has("as")) {
            return item;
        }
        JsonObject row = new JsonObject();
        endpoint.getAsJsonObject("as").entrySet().forEach(e -> row.add(e.getKey(), item.get(e.getValue().getAsString())));
        return row;
    }

    private static boolean matches(JsonObject row, JsonObject endpoint, Map<String, String> values) {
        if (endpoint.has("match")) {
            for (JsonElement key : endpoint.getAsJsonArray("match")) {
                JsonElement field = row.get(key.getAsString());
                if (field == null || !field.getAsString().equals(values.get(key.getAsString()))) {
                    return false;
                }
            }
        }
        if (!endpoint.has("search")) {
            return true;
        }
        String text = values.get("search");
        for (JsonElement key : endpoint.getAsJsonArray("search")) {
            JsonElement field = row.get(key.getAsString());
            if (text != null && field != null && field.getAsString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void readForm(String form, Map<String, String> values) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

}
