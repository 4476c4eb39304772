/*
 * Stand-in for the app's backend (https://app.example/api/v2/), which can't be had here: a JDK
 * HttpServer on loopback that serves the endpoints the app calls from the data file data.json beside
 * this class. Each endpoint there lists its rows; the request's values (query string, JSON or form
 * body) pick the rows whose fields named under "match" hold the same values, and "search" names the
 * fields in which the request's "search" text must appear. The system property api.base.url points
 * the app at baseUrl().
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
        JsonElement endpoint = endpoints.get(exchange.getRequestURI().getPath().substring(1));
        if (endpoint == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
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
        send(exchange, 200, select(endpoint.getAsJsonObject(), values).toString());
    }

    /** The endpoint's rows that match the request's values and search text. */
    private JsonArray select(JsonObject endpoint, Map<String, String> values) {
        JsonElement rows = endpoint.get("rows");
        if (rows.isJsonPrimitive()) {
            // the rows of another endpoint, searched here
            rows = endpoints.getAsJsonObject(rows.getAsString()).get("rows");
        }
        JsonArray result = new JsonArray();
        for (JsonElement row : rows.getAsJsonArray()) {
            if (matches(row.getAsJsonObject(), endpoint, values)) {
                result.add(row);
            }
        }
        return result;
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
