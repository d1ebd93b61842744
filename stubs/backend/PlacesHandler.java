package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stand-in for the place search ("find place from text"): searches kundali/places.json by name and address. */
public final class PlacesHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/findplacefromtext/json")) {
            StubBackend.send(exchange, 404, "{\"error\":\"Not found\"}");
            return;
        }
        // The real find-place-from-text call also requires key and inputtype and returns only the
        // fields asked for; this stub ignores every parameter except input.
        String input = form(exchange.getRequestURI().getRawQuery()).getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        JsonArray candidates = new JsonArray();
        if (!input.isEmpty()) {
            for (JsonElement e : places()) {
                JsonObject p = e.getAsJsonObject();
                String name = p.get("name").getAsString(), address = p.get("formatted_address").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(input) || address.toLowerCase(Locale.ROOT).contains(input)) {
                    JsonObject location = new JsonObject();
                    location.add("lat", p.get("lat"));
                    location.add("lng", p.get("lng"));
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    JsonObject c = new JsonObject();
                    c.addProperty("name", name);
                    c.addProperty("formatted_address", address);
                    c.add("geometry", geometry);
                    candidates.add(c);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("candidates", candidates);
        // Blank input gives ZERO_RESULTS here; the real call answers INVALID_REQUEST.
        answer.addProperty("status", candidates.size() == 0 ? "ZERO_RESULTS" : "OK");
        StubBackend.send(exchange, 200, answer.toString());
    }

    static JsonArray places() {
        return JsonParser.parseString(StubBackend.data("kundali/places.json")).getAsJsonArray();
    }

    /** Decodes a query string or a form-encoded body. */
    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
