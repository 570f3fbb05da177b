// Stand-in for PTA's device verification service (DIRBS API gateway, app/network/api/DirbsTokenApi): a plain
// HTTP server on 127.0.0.1 that issues tokens for the client-credentials grant and checks IMEIs sent with a
// valid token against the registered list in the resource pta-registered-imeis.txt.
package standin.pta;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DirbsServer {
    /** Path of the gateway under the host, as in the address the app names. */
    public static final String BASE_PATH = "/dvs_dirbs_api_gateway/";
    static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static String baseUrl;

    private final Set<String> registered = new HashSet<>();
    /** Issued token -> expiry time in ms. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    /** Starts the server once (per class loader) on a free port; returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                DirbsServer dirbs = new DirbsServer();
                server.createContext(BASE_PATH + "oauth/token", dirbs::token);
                server.createContext(BASE_PATH + "imei/check", dirbs::check);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl;
    }

    private DirbsServer() throws IOException {
        InputStream in = DirbsServer.class.getResourceAsStream("/pta-registered-imeis.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    registered.add(line);
                }
            }
        }
    }

    /** POST oauth/token, form grant_type=client_credentials: a bearer token. */
    private void token(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error("invalid_request", "Use POST"));
            return;
        }
        Map<String, String> form = form(exchange);
        if (!"client_credentials".equals(form.get("grant_type"))) {
            reply(exchange, 400, error("unsupported_grant_type", "Only the client_credentials grant is supported"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        body.addProperty("scope", "imei_check");
        reply(exchange, 200, body);
    }

    /** POST imei/check, form IMEI and access_token: the device's status, or an error description. */
    private void check(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error("invalid_request", "Use POST"));
            return;
        }
        Map<String, String> form = form(exchange);
        String token = form.get("access_token");
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            reply(exchange, 401, error("invalid_token", "The access token is missing, invalid or expired"));
            return;
        }
        String imei = form.get("IMEI") == null ? "" : form.get("IMEI").trim();
        if (!imei.matches("[0-9]{15}")) {
            reply(exchange, 200, error("invalid_imei", "IMEI " + imei + " is not valid: an IMEI has 15 digits"));
            return;
        }
        if (!luhnValid(imei)) {
            reply(exchange, 200, error("invalid_imei", "IMEI " + imei + " is not valid: its check digit is wrong"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("imei", imei);
        if (registered.contains(imei)) {
            body.addProperty("status", "compliant");
            body.addProperty("message", "IMEI " + imei + " is compliant: this device is registered with PTA");
        } else {
            body.addProperty("status", "not_registered");
            body.addProperty("message", "IMEI " + imei + " is not registered with PTA");
        }
        reply(exchange, 200, body);
    }

    /** Luhn check over all 15 digits: every second digit from the right is doubled. */
    static boolean luhnValid(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonObject error(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
