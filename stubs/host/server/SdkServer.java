/*
 * Stand-in for the ad union SDK's config and stat server, which can't be had here.
 * GET /service/sdk/config/home?app_id=... answers the config of the data file's app id (code 10000)
 * and code 40001 for any other app id; GET /mobile_union/media.log and /mobile-union/device.log
 * record the request's query (printed and appended to the log file) and answer 200.
 * The data file is {"app_id": "...", "data": {...}}, app_id first and data last.
 * Alone: java stubs/host/server/SdkServer.java PORT [DATA_FILE] [LOG_FILE]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {

    public static final String DATA_FILE = "stubs/host/server/sdk-config.json";

    private final HttpServer http;
    private final String appId;
    private final String data;
    private final Path log;
    /**
     * Each stat request as "path?query", in arrival order.
     */
    public final List<String> stats = new CopyOnWriteArrayList<>();

    public SdkServer(int port, Path dataFile, Path log) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("\"app_id\"\\s*:\\s*\"([^\"]*)\"[\\s\\S]*?\"data\"\\s*:([\\s\\S]*)}\\s*$").matcher(text);
        if (!matcher.find()) {
            throw new IOException("Expected {\"app_id\": ..., \"data\": ...} in " + dataFile);
        }
        this.appId = matcher.group(1);
        this.data = matcher.group(2).trim();
        this.log = log;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/service/sdk/config/home", this::config);
        http.createContext("/mobile_union/media.log", this::stat);
        http.createContext("/mobile-union/device.log", this::stat);
        http.start();
    }

    /**
     * The base URL for the SDK's "adunion.server" setting.
     */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        String requested = param(exchange.getRequestURI().getRawQuery(), "app_id");
        String body = appId.equals(requested)
                ? "{\"code\":10000,\"message\":\"success\",\"data\":" + data + "}"
                : "{\"code\":40001,\"message\":\"Unknown app_id: " + requested + "\"}";
        answer(exchange, body);
    }

    private void stat(HttpExchange exchange) throws IOException {
        String line = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery();
        stats.add(line);
        System.out.println("stat " + line);
        if (log.getParent() != null) {
            Files.createDirectories(log.getParent());
        }
        Files.write(log, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        answer(exchange, "{\"code\":10000}");
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : DATA_FILE);
        Path log = Paths.get(args.length > 2 ? args[2] : "target/stat.log");
        SdkServer server = new SdkServer(port, data, log);
        System.out.println("SDK server stand-in on " + server.base() + " for app_id " + server.appId);
    }
}
