// Stand-in for the app's servers (Parse Server, CDN, web, phone verification, preferences.json, IP lookup): the HTTP face of the Store on 127.0.0.1.
package com.telnovan.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * start(port) serves, under http://127.0.0.1:port/: parse/functions/NAME (POST, cloud functions, header
 * X-Parse-Session-Token), parse/resources (GET, the resources file), parse/files/NAME (saved files), phone/NAME (POST,
 * the phone-verification functions), config/preferences.json, cdn/PATH and web/PATH (files of seed/cdn and seed/web),
 * and any path ending in jsonip (the caller's address).
 */
public final class StubServer {
    private static HttpServer server;
    private static final Gson GSON = Store.GSON;

    private StubServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        Store.get().baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The port serving, once started (start(0) picks a free one). */
    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    /** Hands the replacement the measurement record its initiateInstantMeasurements turns into results (JSON of the "sizes" map). */
    @SuppressWarnings("unchecked")
    public static void setMeasurementRecord(String sizesJson) {
        CloudCode.setMeasurementRecord((Map<String, Object>) GSON.fromJson(sizesJson, Map.class));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("jsonip")) {
                respond(exchange, 200, CloudCode.single("ip", exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else if (path.startsWith("/parse/functions/") || path.startsWith("/phone/")) {
                callFunction(exchange, path.substring(path.lastIndexOf('/') + 1));
            } else if (path.equals("/parse/resources") || path.equals("/config/preferences.json")) {
                respond(exchange, 200, Store.seedJson("resources.json"));
            } else if (path.startsWith("/parse/files/")) {
                byte[] file = Store.get().file(path.substring("/parse/files/".length()));
                if (file == null) notFound(exchange);
                else respondBytes(exchange, 200, "application/octet-stream", file);
            } else if (path.startsWith("/cdn/") || path.startsWith("/web/")) {
                serveSeedFile(exchange, path);
            } else {
                notFound(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static void callFunction(HttpExchange exchange, String name) throws IOException {
        Map<String, Object> params;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            params = GSON.fromJson(body, Map.class);
        }
        // No X-Parse-Application-Id header is checked here, unlike Parse Server, which refuses a
        // request that lacks it.
        try {
            Object result = CloudCode.call(name, params == null ? new HashMap<>() : Store.copy(params),
                    exchange.getRequestHeaders().getFirst("X-Parse-Session-Token"));
            respond(exchange, 200, CloudCode.single("result", result));
        } catch (ServerError e) {
            Map<String, Object> error = CloudCode.single("code", e.code);
            error.put("error", e.getMessage());
            respond(exchange, 400, error);
        }
    }

    private static void serveSeedFile(HttpExchange exchange, String path) throws IOException {
        if (path.contains("..")) {
            notFound(exchange);
            return;
        }
        InputStream seed = StubServer.class.getResourceAsStream("seed" + path);
        if (seed == null) {
            path += ".html";
            seed = StubServer.class.getResourceAsStream("seed" + path);
        }
        try (InputStream in = seed) {
            if (in == null) {
                notFound(exchange);
                return;
            }
            String type = path.endsWith(".json") ? "application/json" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            respondBytes(exchange, 200, type, in.readAllBytes());
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        respondBytes(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, Object json) throws IOException {
        respondBytes(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void respondBytes(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
