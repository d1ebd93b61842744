package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the astrology service: the time zone of a place (nearest entry of kundali/places.json)
 * and the reports, served from kundali/reports.json after the birth details sent are checked. Nothing
 * is computed.
 */
public final class KundaliHandler implements HttpHandler {
    private static final String[] FIELDS = {"day", "month", "year", "hour", "min", "lat", "lon", "tzone"};
    private static final double[][] RANGES = {{1, 31}, {1, 12}, {1, 9999}, {0, 23}, {0, 59}, {-90, 90}, {-180, 180}, {-12, 14}};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/v1/".length());
        Map<String, String> form = PlacesHandler.form(StubBackend.body(exchange));
        if (name.equals("timezone_with_dst")) {
            timeZone(exchange, form);
            return;
        }
        JsonElement report = JsonParser.parseString(StubBackend.data("kundali/reports.json")).getAsJsonObject().get(name);
        if (report == null) {
            StubBackend.send(exchange, 404, error("Unknown report: " + name));
            return;
        }
        boolean match = name.startsWith("match_") || name.equals("partner_report") || name.equals("papasamyam_details");
        for (String prefix : match ? new String[]{"m_", "f_"} : new String[]{""}) {
            for (int i = 0; i < FIELDS.length; i++) {
                if (!inRange(form.get(prefix + FIELDS[i]), RANGES[i])) {
                    StubBackend.send(exchange, 400, error("Invalid birth details: " + prefix + FIELDS[i]));
                    return;
                }
            }
        }
        if (name.equals("numero_table")) report.getAsJsonObject().addProperty("name", form.getOrDefault("name", ""));
        StubBackend.send(exchange, 200, report.toString());
    }

    private static void timeZone(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!inRange(form.get("latitude"), RANGES[5]) || !inRange(form.get("longitude"), RANGES[6])) {
            StubBackend.send(exchange, 400, error("Invalid latitude or longitude"));
            return;
        }
        double lat = Double.parseDouble(form.get("latitude")), lng = Double.parseDouble(form.get("longitude"));
        JsonObject best = null;
        double bestDistance = 1.0;
        for (JsonElement e : PlacesHandler.places()) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng);
            if (d <= bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        if (best == null) {
            StubBackend.send(exchange, 404, error("No time zone known for this place"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("timezone", best.get("timezone"));
        StubBackend.send(exchange, 200, answer.toString());
    }

    private static boolean inRange(String value, double[] range) {
        try {
            double v = Double.parseDouble(value);
            return v >= range[0] && v <= range[1];
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o.toString();
    }
}
