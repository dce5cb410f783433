// Stand-in for the points server that PointsActivity.BASE_URL names: a small HTTP server on
// loopback, run with the JDK alone, that keeps its users in memory.
//   java stubs/pointsserver/PointsServer.java [port] [points]
// It answers POST /rest with the form fields m=systemUserLogin, or m=loadProfile with email,
// sessionId, regId and countryCode. A new user starts with the points given here.
package pointsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PointsServer {
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final int points;

    PointsServer(int points) {
        this.points = points;
    }

    public static HttpServer start(int port, int points) throws IOException {
        PointsServer app = new PointsServer(points);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rest", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("{\"data\":" + app.answer(parse(body)) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    String answer(Map<String, String> params) {
        String m = String.valueOf(params.get("m"));
        if (m.equals("systemUserLogin")) {
            String email = "user" + (sessions.size() + 1) + "@points.local";
            String sessionId = UUID.randomUUID().toString();
            sessions.put(email, sessionId);
            return "{\"email\":\"" + email + "\",\"sessionId\":\"" + sessionId + "\"}";
        }
        if (m.equals("loadProfile")) {
            String email = params.get("email");
            if (email == null || !params.containsKey("regId") || !params.containsKey("countryCode")) {
                return "{\"error\":\"Missing parameters\"}";
            }
            if (!sessions.containsKey(email) || !sessions.get(email).equals(params.get("sessionId"))) {
                return "{\"error\":\"Invalid session\"}";
            }
            return "{\"points\":\"" + points + "\"}";
        }
        return "{\"error\":\"Unknown method\"}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int points = args.length > 1 ? Integer.parseInt(args[1]) : 100;
        start(port, points);
        System.out.println("Points server on http://127.0.0.1:" + port + "/rest");
    }
}
