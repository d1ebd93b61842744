package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/** The weather of a place id (GET /weather/?id=...) now and by the hour, looked up in cal/weather.json; an unknown id gets 404. */
public class WeatherHandler implements HttpHandler {
    private final JsonObject places = JsonParser.parseString(StubBackend.data("cal/weather.json")).getAsJsonObject();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        if (places.has(id)) StubBackend.send(exchange, 200, places.get(id).toString());
        else StubBackend.send(exchange, 404, "{\"error\":\"unknown place\"}");
    }
}
