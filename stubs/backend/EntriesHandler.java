package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the backend's store of each user's notes, checklists, holidays and events, the user being the one
 * whose token (from user/create) is in the Authorization header: GET entries lists the user's entries,
 * PUT entries/{id} stores {id, type, data} under that id, DELETE entries/{id} removes it.
 */
public class EntriesHandler implements HttpHandler {
    /** token to entry id to entry. */
    private final Map<String, Map<String, JsonObject>> entries = new HashMap<>();

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (UserHandler.USERS) {
            if (token == null || !UserHandler.USERS.containsValue(token)) {
                StubBackend.send(exchange, 401, "{\"message\":\"sign in required\"}");
                return;
            }
        }
        Map<String, JsonObject> mine = entries.computeIfAbsent(token, t -> new LinkedHashMap<>());
        String id = exchange.getRequestURI().getPath().replaceFirst("^/entries/?", "");
        String method = exchange.getRequestMethod();
        if (id.isEmpty() && method.equals("GET")) {
            JsonArray list = new JsonArray();
            mine.values().forEach(list::add);
            StubBackend.send(exchange, 200, list.toString());
        } else if (!id.isEmpty() && method.equals("PUT")) {
            JsonObject entry;
            try {
                entry = JsonParser.parseString(StubBackend.body(exchange)).getAsJsonObject();
            } catch (RuntimeException e) {
                entry = null;
            }
            if (entry == null || !entry.has("type") || !entry.has("data") || !entry.has("id") || !id.equals(entry.get("id").getAsString())) {
                StubBackend.send(exchange, 400, "{\"message\":\"id, type and data required\"}");
                return;
            }
            mine.put(id, entry);
            StubBackend.send(exchange, 200, "{}");
        } else if (!id.isEmpty() && method.equals("DELETE")) {
            mine.remove(id);
            StubBackend.send(exchange, 200, "{}");
        } else {
            StubBackend.send(exchange, 404, "{\"message\":\"not found\"}");
        }
    }
}
