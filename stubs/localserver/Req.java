/*
 * Part of the local stand-in server (see LocalServer.java): one request as the methods see it.
 * For a .ws call, json is its json parameter; for plain HTTP, json holds the JSON body or the
 * form / multipart / query fields, and files the uploaded files by part name.
 * Also the reply helpers every method uses (ok, fail, page).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    /** Service ("cms") and method of a .ws call; for plain HTTP the path. */
    public final String service, method;
    public final JsonObject json;
    /** The caller's IP address. */
    public String remote = "";
    /** Uploaded files: part name to {file name, bytes}. */
    public final Map<String, Upload> files = new LinkedHashMap<>();

    public static final class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private Req(String service, String method, JsonObject json) {
        this.service = service;
        this.method = method;
        this.json = json;
    }

    static Req ws(String service, String method, String jsonText) {
        return new Req(service, method, LocalServer.parseObject(jsonText));
    }

    static Req http(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath();
        Req r = new Req("", path, new JsonObject());
        r.form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : LocalServer.parseObject(text).entrySet())
                r.json.add(e.getKey(), e.getValue());
        } else {
            r.form(text);
        }
        return r;
    }

    private void form(String s) {
        if (s == null || s.isEmpty())
            return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0)
                json.addProperty(LocalServer.decode(kv.substring(0, i)), LocalServer.decode(kv.substring(i + 1)));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // byte for byte
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0)
                continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // less the CRLF
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null)
                files.put(name, new Upload(fileName, data));
            else if (name != null)
                json.addProperty(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0)
            i = headers.indexOf(";" + key + "=\"");
        if (i < 0)
            return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** A string value; IllegalArgumentException (so retFlag "0") when it is missing. */
    public String str(String key) {
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty())
            throw new IllegalArgumentException("缺少参数 " + key);
        return e.getAsString();
    }

    /** A string value, or def when it is missing. */
    public String str(String key, String def) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** A number value, or def when it is missing. */
    public int num(String key, int def) {
        String s = str(key, null);
        return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
    }

    /** retFlag "1" with a retMsg; add the reply's own keys to it. */
    public static JsonObject ok(String retMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("retFlag", "1");
        o.addProperty("retMsg", retMsg);
        return o;
    }

    /** A failure: retFlag "0" with retMsg. */
    public static String fail(String retMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("retFlag", "0");
        o.addProperty("retMsg", retMsg);
        return o.toString();
    }

    /** This request's page (currPage from 1, pageSize) of items. */
    public JsonArray page(JsonArray items) {
        int size = num("pageSize", 10), curr = num("currPage", 1);
        if (size <= 0 || curr <= 0)
            throw new IllegalArgumentException("currPage/pageSize");
        JsonArray out = new JsonArray();
        for (int i = (curr - 1) * size; i < Math.min(items.size(), curr * size); i++)
            out.add(items.get(i).deepCopy());
        return out;
    }

    /** ok() with this request's page of items under listKey and the total under "count". */
    public JsonObject pageReply(JsonArray items, String listKey) {
        JsonObject o = ok("成功");
        o.add("count", new JsonPrimitive(items.size()));
        o.add(listKey, page(items));
        return o;
    }
}
