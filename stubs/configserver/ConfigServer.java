// Stand-in for the app's config server (the one ApiConfig.baseUrl names): answers
// POST <base>api/queryConfigByKey with the AdConfigModel JSON stored for the form field "key".
// The stored answers are in configs.json beside this file (on the class path as /configserver/configs.json).
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigServer {
    private static final String NOT_FOUND = "{\"code\":0,\"msg\":\"没有该配置\"}";

    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final String base;

    private ConfigServer(HttpServer server, String base) {
        this.server = server;
        this.base = base;
    }

    /** Starts on 127.0.0.1 at this port (0: a free one) under /m/, with the answers of /configserver/configs.json. */
    public static ConfigServer start(int port) throws IOException {
        return start(port, "/m/", null);
    }

    /** As start(port), under this base path, with the answers in this file (null: the class path's). */
    public static ConfigServer start(int port, String base, File configs) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer config = new ConfigServer(server, base);
        try (InputStream in = configs == null
                ? ConfigServer.class.getResourceAsStream("/configserver/configs.json") : new FileInputStream(configs)) {
            if (in == null) {
                throw new IOException("/configserver/configs.json is not on the class path");
            }
            JsonElement stored = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject().entrySet()) {
                config.put(entry.getKey(), entry.getValue().toString());
            }
        }
        server.createContext(base + "api/queryConfigByKey", config::handle);
        server.start();
        return config;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + base;
    }

    /** From now on answers this JSON for the key. */
    public void put(String key, String json) {
        configs.put(key, json);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(base + "api/queryConfigByKey")) {
            send(exchange, 404, "");
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
        } else {
            String key = formField(readAll(exchange.getRequestBody()), "key");
            String json = key == null ? null : configs.get(key);
            send(exchange, 200, json == null ? NOT_FOUND : json);
        }
    }

    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String field = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (field.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server (args: [port [base [configs.json]]]) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        ConfigServer config = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "/m/", args.length > 2 ? new File(args[2]) : null);
        System.out.println(config.baseUrl());
    }
}
