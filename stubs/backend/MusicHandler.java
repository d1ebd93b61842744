package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the music backend. GET /music/list?god=..&category=.. answers the god's tracks of
 * that category from music/tracks.json, each with the link it plays and downloads from;
 * GET /music/file/<music_id>.mp3 answers that track's audio (a second of silence as WAV) or 404.
 */
public class MusicHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject gods = JsonParser.parseString(StubBackend.data("music/tracks.json")).getAsJsonObject();
        if (path.equals("/music/list")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonArray answer = new JsonArray();
            JsonObject god = gods.getAsJsonObject(query.getOrDefault("god", ""));
            JsonArray tracks = god == null ? null : god.getAsJsonArray(query.getOrDefault("category", ""));
            String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/music/file/";
            if (tracks != null) {
                for (JsonElement element : tracks) {
                    JsonObject track = element.getAsJsonObject().deepCopy();
                    track.addProperty("id", track.get("music_id").getAsString());
                    track.addProperty("link", base + track.get("music_id").getAsString() + ".mp3");
                    answer.add(track);
                }
            }
            StubBackend.send(exchange, 200, answer.toString());
        } else if (path.startsWith("/music/file/") && path.endsWith(".mp3") && known(gods, path.substring(12, path.length() - 4))) {
            byte[] audio = silence();
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
        } else {
            StubBackend.send(exchange, 404, "{}");
        }
    }

    private static boolean known(JsonObject gods, String musicId) {
        for (Map.Entry<String, JsonElement> god : gods.entrySet()) {
            for (Map.Entry<String, JsonElement> category : god.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement track : category.getValue().getAsJsonArray()) {
                    if (track.getAsJsonObject().get("music_id").getAsString().equals(musicId)) return true;
                }
            }
        }
        return false;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) 128);
        return wav.array();
    }
}
