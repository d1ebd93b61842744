package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the backend's users: POST user/create (form lang, email) stores the user and answers its token. */
public class UserHandler implements HttpHandler {
    /** e-mail to token of every user created. */
    public static final Map<String, String> USERS = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : StubBackend.body(exchange).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String email = form.get("email");
        if (!exchange.getRequestURI().getPath().endsWith("/create") || email == null || email.isEmpty()) {
            StubBackend.send(exchange, 400, "{\"message\":\"email required\"}");
            return;
        }
        String token;
        synchronized (USERS) {
            token = USERS.computeIfAbsent(email, e -> UUID.randomUUID().toString());
        }
        StubBackend.send(exchange, 200, "{\"data\":{\"token\":\"" + token + "\",\"email\":\"" + email.replace("\"", "") + "\"}}");
    }
}
