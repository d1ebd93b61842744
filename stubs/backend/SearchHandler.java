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
import java.util.Locale;

/**
 * Stands in for the backend's people and event search: GET /search/users?name=.. and
 * /search/events?name=.. answer the entries of search/users.json or search/events.json whose
 * names contain the text, ignoring case; /search/events?id=.. answers the event with that id.
 */
public class SearchHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean users = path.endsWith("/users");
        if (!users && !path.endsWith("/events")) {
            StubBackend.send(exchange, 404, "[]");
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String name = "";
        String id = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("name=")) {
                    name = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                } else if (pair.startsWith("id=")) {
                    id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
                }
            }
        }
        String needle = name.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        String[] fields = users ? new String[]{"userName", "firstName", "lastName"} : new String[]{"title"};
        JsonArray all = JsonParser.parseString(StubBackend.data(users ? "search/users.json" : "search/events.json")).getAsJsonArray();
        for (JsonElement item : all) {
            JsonObject object = item.getAsJsonObject();
            if (id != null) {
                if (!users && id.equals(object.get("_id").getAsString())) found.add(object);
                continue;
            }
            for (String field : fields) {
                if (!needle.isEmpty() && object.has(field)
                        && object.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(object);
                    break;
                }
            }
        }
        StubBackend.send(exchange, 200, found.toString());
    }
}
