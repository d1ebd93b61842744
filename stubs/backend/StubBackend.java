package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers (its backend, the places search and the astrology service): a
 * small HTTP server on 127.0.0.1, started in-process by the start and by the tests. Each area
 * registers its handlers in ROUTES by path prefix; the handlers do the work on what they are sent,
 * with small data files under stubs/resources/backend.
 */
public final class StubBackend {
    private static final Map<String, HttpHandler> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;

    static {
        ROUTES.put("/search/", new SearchHandler());
        ROUTES.put("/music/", new MusicHandler());
        ROUTES.put("/home/", new HomeHandler());
        ROUTES.put("/user/", new UserHandler());
        ROUTES.put("/entries", new EntriesHandler());
        ROUTES.put("/weather/", new WeatherHandler());
        ROUTES.put("/maps/api/place/", new PlacesHandler());
        ROUTES.put("/v1/", new KundaliHandler());
    }

    private StubBackend() {
    }

    /** Starts the server once and returns its base URL, such as http://127.0.0.1:40123/. */
    public static synchronized String start() {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                for (Map.Entry<String, HttpHandler> route : ROUTES.entrySet()) {
                    server.createContext(route.getKey(), route.getValue());
                }
                server.start();
            }
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String body(HttpExchange exchange) throws IOException {
        return read(exchange.getRequestBody());
    }

    /** A data file from stubs/resources/backend. */
    public static String data(String name) {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/" + name)) {
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
