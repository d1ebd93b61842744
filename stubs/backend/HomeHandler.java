package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * The home page's server calls: festival offers (GET lists the package's offers, the active ones first, active
 * when today falls in their yearly days; POST stores one), banners by language, daily-status categories and gods
 * by language, the day's horoscope of the twelve signs, and the app to promote in the menu.
 */
public class HomeHandler implements HttpHandler {
    private final JsonObject store = JsonParser.parseString(StubBackend.data("home/home.json")).getAsJsonObject();

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/home/".length());
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String lang = q.getOrDefault("lang", "en");
        if (path.equals("offer") && exchange.getRequestMethod().equals("POST")) {
            store.getAsJsonArray("offers").add(JsonParser.parseString(StubBackend.body(exchange)));
            StubBackend.send(exchange, 200, "{}");
        } else if (path.equals("offer")) {
            StubBackend.send(exchange, 200, offers(q.get("pkg")).toString());
        } else if (path.equals("banners")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("banners"))
                if (e.getAsJsonObject().getAsJsonArray("langs").contains(new JsonPrimitive(lang))) out.add(e);
            StubBackend.send(exchange, 200, out.toString());
        } else if (path.equals("categories")) {
            JsonObject all = store.getAsJsonObject("categories");
            JsonObject out = new JsonObject();
            out.add("data", all.has(lang) ? all.get(lang) : all.get("en"));
            StubBackend.send(exchange, 200, out.toString());
        } else if (path.equals("gods")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("gods")) {
                JsonObject names = e.getAsJsonObject().getAsJsonObject("names");
                JsonObject god = new JsonObject();
                god.add("god_id", e.getAsJsonObject().get("god_id"));
                god.add("godName", names.has(lang) ? names.get(lang) : names.get("en"));
                out.add(god);
            }
            StubBackend.send(exchange, 200, out.toString());
        } else if (path.equals("horoscope")) {
            String date = q.get("date");
            if (date == null || !date.matches("\\d{2}-\\d{2}-\\d{4}")) {
                StubBackend.send(exchange, 400, "{\"error\":\"date dd-MM-yyyy\"}");
                return;
            }
            JsonObject out = new JsonObject();
            out.add("list", horoscope(lang, date));
            out.add("en_list", horoscope("en", date));
            StubBackend.send(exchange, 200, out.toString());
        } else if (path.equals("promotion")) {
            JsonObject out = new JsonObject();
            for (JsonElement e : store.getAsJsonArray("promotions"))
                if (!e.getAsJsonObject().get("bundleId").getAsString().equals(q.get("pkg"))) {
                    out.add("appToPromote", e);
                    break;
                }
            StubBackend.send(exchange, 200, out.toString());
        } else {
            StubBackend.send(exchange, 404, "{}");
        }
    }

    private JsonArray offers(String pkg) {
        LocalDate today = LocalDate.now();
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        JsonArray out = new JsonArray();
        JsonArray later = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("pkg").getAsString().equals(pkg)) continue;
            LocalDate from = MonthDay.parse(o.get("from").getAsString(), md).atYear(today.getYear());
            LocalDate to = MonthDay.parse(o.get("to").getAsString(), md).atYear(today.getYear());
            if (to.isBefore(from)) to = to.plusYears(1);
            JsonObject item = new JsonObject();
            item.add("title", o.get("title"));
            item.add("description", o.get("description"));
            item.addProperty("startDate", from + " 00:00:00");
            item.addProperty("endDate", to + " 23:59:59");
            item.addProperty("active", !today.isBefore(from) && !today.isAfter(to));
            item.add("images", o.get("images"));
            if (item.get("active").getAsBoolean()) out.add(item);
            else later.add(item);
        }
        out.addAll(later);
        return out;
    }

    /** Two lines of the language's pool per sign, chosen by the date, so each day reads differently. */
    private JsonArray horoscope(String lang, String date) {
        JsonObject pools = store.getAsJsonObject("horoscope");
        JsonArray pool = pools.getAsJsonArray(pools.has(lang) ? lang : "en");
        int seed = Math.floorMod(date.hashCode(), pool.size());
        JsonArray out = new JsonArray();
        for (int sign = 0; sign < 12; sign++) {
            JsonObject item = new JsonObject();
            item.addProperty("rashiDescription", pool.get((seed + sign) % pool.size()).getAsString() + " "
                    + pool.get((seed + sign * 3 + 1) % pool.size()).getAsString());
            out.add(item);
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
