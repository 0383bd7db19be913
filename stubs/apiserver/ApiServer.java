package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app API server, which is not available here. Answers GET /api/v1/apps/{key}
 * with the GenericResponse envelope (status, success, data) holding that key's config, read from
 * the data file (apps.json beside this file) on each request; an unknown key gets 404.
 */
public final class ApiServer {

    private static final String PREFIX = "/api/v1/apps/";

    private ApiServer() {}

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, exchange -> {
            String key = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
            JsonElement config = JsonParser.parseString(json).getAsJsonObject().get(key);
            int status = config != null && "GET".equals(exchange.getRequestMethod()) ? 200 : 404;
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("success", status == 200);
            body.add("data", status == 200 ? config : null);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /**
     * Arguments: port (8089, as the app's api_base_url setting says) and data file.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/apiserver/apps.json");
        start(port, data);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + PREFIX);
    }
}
