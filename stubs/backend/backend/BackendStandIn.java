/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 with
 * only the endpoints that the app calls, keeping real state. StartApp and the tests seed and read
 * it through its Java API. Test class path only.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BackendStandIn {
    public final String token;
    /** Alerts by id, each with the keys of a push's data. */
    public final TreeMap<Long, JSONObject> alerts = new TreeMap<>();
    /** The request that an alert belongs to, by alert id. */
    public final Map<Long, Long> requestOfAlert = new HashMap<>();
    public final List<Long> acknowledged = new ArrayList<>();
    /** Each request's decision ("approve" or "deny"), null while open. */
    public final Map<Long, String> decisions = new HashMap<>();
    public final List<String> pushTokens = new ArrayList<>();
    public final List<String> calls = new ArrayList<>();
    public volatile boolean venueOff;
    private final HttpServer server;
    private long nextId = 1;

    public BackendStandIn(String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/admin/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A customer presses "Call staff": a help alert. Returns its id. */
    public synchronized long addCall(String title, String body) {
        return addAlert("help", title, body, "help-call", "1", "");
    }

    /** A customer's request that staff approve or deny. Returns its alert's id. */
    public synchronized long addRequest(String title, String body) {
        long requestId = nextId++;
        decisions.put(requestId, null);
        long alertId = addAlert("request", title, body, "request", "0", "req:" + requestId);
        requestOfAlert.put(alertId, requestId);
        return alertId;
    }

    private long addAlert(String kind, String title, String body, String tag, String urgent, String dkey) {
        long id = nextId++;
        JSONObject alert = new JSONObject();
        try {
            alert.put("alertId", id).put("type", "alert").put("kind", kind).put("title", title)
                .put("body", body).put("tag", tag).put("urgent", urgent).put("dkey", dkey);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        alerts.put(id, alert);
        return id;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(method + " " + path + (query != null ? "?" + query : ""));
        int code = 200;
        String answer = "{}";
        try {
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                code = 401;
            } else if (method.equals("GET") && path.equals("/api/admin/alerts")) {
                if (venueOff) {
                    code = 403;
                } else {
                    long after = Long.parseLong(query.substring(query.indexOf("after=") + 6));
                    answer = new JSONArray(alerts.tailMap(after, false).values()).toString();
                }
            } else if (method.equals("POST") && path.equals("/api/admin/push-token")) {
                pushTokens.add(new JSONObject(body).getString("token"));
            } else if (method.equals("POST") && path.startsWith("/api/admin/alerts/")) {
                long id = Long.parseLong(path.substring(18));
                if (!alerts.containsKey(id)) {
                    code = 404;
                } else {
                    acknowledged.add(id);
                    if (requestOfAlert.containsKey(id)) answer = "{\"requestId\":" + requestOfAlert.get(id) + "}";
                }
            } else if (method.equals("POST") && path.startsWith("/api/admin/requests/")) {
                long id = Long.parseLong(path.substring(20));
                if (!decisions.containsKey(id)) {
                    code = 404;
                } else if (decisions.get(id) != null) {
                    code = 409;
                    answer = "{\"error\":\"Request already handled\"}";
                } else {
                    decisions.put(id, new JSONObject(body).getString("action"));
                }
            } else {
                code = 404;
            }
        } catch (Exception e) {
            code = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
