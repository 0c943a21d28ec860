/*
 * Stand-in for the app's backend server (which can't be had): a small local HTTP server on
 * loopback, plain JDK (com.sun.net.httpserver) + Gson. It speaks the SOAP 1.1 form that
 * cn.cyrenia.vertify.network.request.WebServiceRequest sends for every /v2.0/*.ws path (the
 * namespace is ignored), plain HTTP for the *.action, servlet, form and upload URLs, and serves
 * files under /files/. The methods themselves live in one class per area (see Services.java);
 * they compute their replies from the request and the in-memory Store.
 *
 * Start: main(port) or main() with the port of system property cyrenia.server (default 8686);
 * tests call LocalServer.start(port) in their own JVM.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class LocalServer {

    /** One server method: computes the reply from the request; a String goes out as it is, anything else as JSON. */
    public interface Method {
        Object call(Req r) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Method> WS = new HashMap<>();
    private static final Map<String, Method> HTTP = new HashMap<>();
    private static HttpServer server;

    private LocalServer() {
    }

    /**
     * Registers method {@code method} of service {@code service} ("cms" for /v2.0/cms.ws); a name
     * registered already keeps its first method and this throws IllegalStateException.
     */
    public static void ws(String service, String method, Method m) {
        if (WS.putIfAbsent(service + "/" + method, m) != null)
            throw new IllegalStateException(service + ".ws " + method + " is registered twice (one method per name: see Services.java)");
    }

    /** Registers a plain HTTP URL by the last part of its path ("apliay_sign.action"); a name once, as ws(). */
    public static void http(String name, Method m) {
        if (HTTP.putIfAbsent(name, m) != null)
            throw new IllegalStateException(name + " is registered twice (one method per name: see Services.java)");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portOf(System.getProperty("cyrenia.server"));
        start(port);
        System.out.println("local server on " + Store.base);
    }

    /** The port of a "http://host:port" setting; 8686 when it names none. */
    public static int portOf(String url) {
        if (url == null)
            return 8686;
        int p = URI.create(url).getPort();
        return p > 0 ? p : 8686;
    }

    /**
     * Starts the server on loopback. Starting it again in the same JVM (Robolectric loads the
     * classes anew per test class) keeps the running one.
     */
    public static synchronized void start(int port) throws IOException {
        String mark = "localserver.running." + port;
        if (server != null || System.getProperty(mark) != null)
            return;
        Store.base = "http://127.0.0.1:" + port;
        WS.clear(); // from a start that failed
        HTTP.clear();
        Store.clear();
        Services.registerAll();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", LocalServer::handle);
        server.start(); // one thread: the handlers need no locks
        System.setProperty(mark, "1");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = Store.file(path.substring("/files/".length()));
                if (file == null)
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else
                    send(ex, 200, Store.contentType(path), file);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".ws") && "POST".equals(ex.getRequestMethod())) {
                soap(ex, name.substring(0, name.length() - 3), body);
                return;
            }
            Method m = HTTP.get(name);
            String reply = m == null ? Req.fail("未知地址: " + name) : run(m, () -> Req.http(ex, body), ex);
            String type = reply.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            send(ex, 200, type, reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** SOAP 1.1: Body holds the method element, whose one child holds the json text. */
    private static void soap(HttpExchange ex, String service, byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        Document doc = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(body));
        Element bodyEl = (Element) doc.getElementsByTagNameNS("*", "Body").item(0);
        Element call = firstElement(bodyEl);
        Element param = firstElement(call);
        String method = call.getLocalName();
        String ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
        Method m = WS.get(service + "/" + method);
        String reply;
        if (m == null) {
            System.err.println("localserver: no method " + service + ".ws " + method);
            reply = Req.fail("未知方法: " + method);
        } else {
            reply = run(m, () -> Req.ws(service, method, param == null ? "" : param.getTextContent()), ex);
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns1:" + method + "Response xmlns:ns1=\"" + escape(ns) + "\"><return>" + escape(reply)
                + "</return></ns1:" + method + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a method; a request it can't serve (bad json, missing keys) answers retFlag "0". */
    private static String run(Method m, Callable<Req> request, HttpExchange ex) {
        try {
            Req r = request.call();
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            Object o = m.call(r);
            return o instanceof String ? (String) o : GSON.toJson(o);
        } catch (Exception e) {
            return Req.fail("请求错误: " + e.getMessage());
        }
    }

    private static Element firstElement(Node n) {
        if (n == null)
            return null;
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element)
                return (Element) c;
        return null;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonObject parseObject(String s) {
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject())
            throw new IllegalArgumentException("json is no object");
        return e.getAsJsonObject();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }
}
