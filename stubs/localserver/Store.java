/*
 * Part of the local stand-in server (see LocalServer.java): the in-memory store. Each area's
 * seed file localserver/data/<area>.json (on the class path) is a JSON object of named
 * collections (arrays of objects); load() adds them to the store, where the methods read and
 * change them. "${server}" in a seed value becomes the server's base URL. Files under /files/
 * come from localserver/files/ on the class path, from uploads kept in memory, or (config/<name>)
 * from the collection "configFiles" [{fileName, content}]. Also the helpers the areas read items
 * with (text, num, favourite, now).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Store {

    /** "http://127.0.0.1:port", for the URLs the replies hand out (images, pages). */
    static String base = "http://127.0.0.1:8686";
    private static final Map<String, JsonArray> COLLECTIONS = new HashMap<>();
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static int lastId = 1000;

    private Store() {
    }

    static void clear() {
        COLLECTIONS.clear();
        UPLOADS.clear();
    }

    /** Adds the collections of localserver/data/<area>.json. */
    public static void load(String area) {
        try (InputStream in = Store.class.getResourceAsStream("data/" + area + ".json")) {
            if (in == null)
                throw new IllegalStateException("no seed file localserver/data/" + area + ".json");
            String text = new String(LocalServer.readAll(in), StandardCharsets.UTF_8).replace("${server}", base);
            for (Map.Entry<String, JsonElement> e : LocalServer.parseObject(text).entrySet())
                list(e.getKey()).addAll(e.getValue().getAsJsonArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live collection of that name (empty if no seed file names it). */
    public static JsonArray list(String name) {
        return COLLECTIONS.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The items of a collection whose key holds value (compared as text). */
    public static JsonArray where(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                out.add(e);
        }
        return out;
    }

    /** The first item whose key holds value, or null. */
    public static JsonObject find(String name, String key, String value) {
        JsonArray a = where(name, key, value);
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    /** A value of an item as text; "" when the item or the value is missing. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A value of an item as a number; 0 when it is missing. */
    public static int num(JsonObject o, String key) {
        String s = text(o, key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /**
     * The member's favourite of that collectionType (1 news, 2 product, 3 shop, 5 paid content,
     * 6 classified post, 7 hotel, 8 live service, 9 live shop) and id in "favourites", or null.
     */
    public static JsonObject favourite(String memberId, String type, String id) {
        for (JsonElement e : where("favourites", "memberId", memberId)) {
            JsonObject f = e.getAsJsonObject();
            if (type.equals(text(f, "collectionType")) && text(f, "id").equals(id))
                return f;
        }
        return null;
    }

    /** Now, as the items' times are written ("yyyy-MM-dd HH:mm"). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A new id, unique in this server. */
    public static String newId() {
        return String.valueOf(++lastId);
    }

    /** Keeps an uploaded file; returns its URL. */
    public static String saveUpload(String fileName, byte[] data) {
        String name = "upload/" + newId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        UPLOADS.put(name, data);
        return base + "/files/" + name;
    }

    static byte[] file(String name) throws IOException {
        if (UPLOADS.containsKey(name))
            return UPLOADS.get(name);
        if (name.startsWith("config/")) {
            JsonObject f = find("configFiles", "fileName", name.substring("config/".length()));
            if (f == null)
                return null;
            JsonElement c = f.get("content");
            return (c.isJsonPrimitive() ? c.getAsString() : c.toString()).getBytes(StandardCharsets.UTF_8);
        }
        if (name.contains(".."))
            return null;
        try (InputStream in = Store.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : LocalServer.readAll(in);
        }
    }

    static String contentType(String path) {
        if (path.endsWith(".png"))
            return "image/png";
        if (path.endsWith(".jpg"))
            return "image/jpeg";
        if (path.endsWith(".html") || path.endsWith(".htm"))
            return "text/html; charset=utf-8";
        if (path.endsWith(".json"))
            return "application/json; charset=utf-8";
        if (path.endsWith(".mp4"))
            return "video/mp4";
        return "application/octet-stream";
    }
}
