/*
 * Stand-in backend state: everything in memory, seeded from seed.json. Seed strings "@day+N" /
 * "@day-N" become the date N days from today (yyyy-MM-dd), so calendars stay current.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

public class Store {
    public JsonObject data;
    /** Issued tokens: token → studentId. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The last code "sent" to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files, served at /files/<id>. */
    public final Map<String, byte[]> files = new HashMap<>();
    int nextId = 1000;
    static final String[] AREAS = {"profile", "home", "study", "course", "record", "shop", "order"};

    Store() {
        reset();
    }

    void reset() {
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            data = (JsonObject) dates(BackendServer.GSON.fromJson(r, JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Each area keeps its own seed beside seed.json; its top-level keys join the state, lists of one name join up.
        for (String area : AREAS) {
            java.io.InputStream in = Store.class.getResourceAsStream("seed-" + area + ".json");
            if (in == null) continue;
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Entry<String, JsonElement> e : BackendServer.GSON.fromJson(r, JsonObject.class).entrySet()) {
                    JsonElement v = dates(e.getValue());
                    if (v.isJsonArray() && data.get(e.getKey()) instanceof JsonArray) data.getAsJsonArray(e.getKey()).addAll(v.getAsJsonArray());
                    else data.add(e.getKey(), v);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        tokens.clear();
        codes.clear();
        files.clear();
        // Seed files ({name, base64} in the list "seedFiles") are served at /files/<name> like uploads.
        for (JsonElement f : list("seedFiles")) files.put(s(f.getAsJsonObject(), "name"), java.util.Base64.getDecoder().decode(s(f.getAsJsonObject(), "base64")));
    }

    static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(dates(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("@day")) {
            return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(e.getAsString().substring(4).replace("+", ""))).toString());
        }
        return e;
    }

    public JsonArray list(String key) {
        JsonElement e = data.get(key);
        if (e == null) data.add(key, e = new JsonArray());
        return e.getAsJsonArray();
    }

    public String id() {
        return String.valueOf(nextId++);
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject studentByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("students", "studentId", id);
    }

    /** A login name is the phone number or the user name. */
    public JsonObject studentByLogin(String login) {
        JsonObject s = find("students", "phone", login);
        return s != null ? s : find("students", "userName", login);
    }

    public String issueToken(JsonObject student) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(student, "studentId"));
        return t;
    }

    /** "Sends" a 6-digit code to a phone: keeps it and logs it. */
    public String sendCode(String phone) {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        codes.put(phone, code);
        System.out.println("[stand-in backend] SMS code for " + phone + ": " + code);
        return code;
    }

    public boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }
}
