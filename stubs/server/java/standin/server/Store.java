/**
 * Backend stand-in: the in-memory store. Each data file stubs/server/data/NAME.json is loaded as
 * one JSON value under NAME; endpoints read and change these values, so the next read shows a write.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();

    static Store load() {
        Store store = new Store();
        URL dir = Store.class.getResource("/server/");
        if (dir == null) {
            throw new IllegalStateException("stubs/server/data is not on the class path");
        }
        try {
            File[] list = new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".json"));
            for (File f : list) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                store.data.put(f.getName().substring(0, f.getName().length() - 5), new JsonParser().parse(text));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    /** The value of data file NAME. */
    public synchronized JsonElement get(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            throw new IllegalArgumentException("no data file " + name + ".json");
        }
        return e;
    }

    public JsonArray list(String name) {
        return get(name).getAsJsonArray();
    }

    public JsonObject obj(String name) {
        return get(name).getAsJsonObject();
    }

    /** The first object of list NAME whose field key has the given value, or null. */
    public JsonObject find(String name, String key, String value) {
        return find(list(name), key, value);
    }

    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A field as text ("" when the object or field is absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The whole number in the text, or otherwise. */
    public static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The time now as the app's dates read ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A fresh id with the given prefix: never one that the store already holds. */
    public synchronized String newId(String prefix) {
        String id;
        do {
            id = prefix + ids.incrementAndGet();
        } while (holds(data.values(), id));
        return id;
    }

    /** Whether any of the values holds the text, as a value or inside one. */
    private static boolean holds(Iterable<JsonElement> values, String text) {
        for (JsonElement e : values) {
            if (e.isJsonPrimitive() ? e.getAsString().equals(text)
                    : e.isJsonArray() ? holds(e.getAsJsonArray(), text)
                    : e.isJsonObject() && holds(e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue)::iterator, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The member account whose live session token this is, or null. A clerk's session acts for
     * the clerk's shop, so it gives the shop's account (the clerk goes in the clerk-uuid header).
     */
    public synchronized JsonObject accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject a = find("accounts", "token", token);
        JsonObject clerk = a == null ? find("clerks", "token", token) : null;
        return clerk != null ? find("accounts", "uuid", clerk.get("member_uuid").getAsString()) : a;
    }

    /** Makes a fresh six-digit code for the phone and logs it: the SMS. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS to " + phone + ": code " + code);
        return code;
    }

    /** The code last sent to the phone, or null. */
    public synchronized String codeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** Keeps an uploaded file; returns the path it is served under. */
    public synchronized String putFile(byte[] bytes, String ext) {
        String path = "/files/" + newId("f") + "." + ext;
        files.put(path, bytes);
        return path;
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }
}
