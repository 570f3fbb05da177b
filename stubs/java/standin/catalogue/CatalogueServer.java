// Stand-in for the phone catalogue web API that app/network/api/MobileApi calls (paths fetch, search, filter,
// filter/count, phone): a plain HTTP server on 127.0.0.1 answering from stubs/resources/catalogue-data.json in the
// catalogue's text form (a JSON body followed by " - No errors"), and serving tiny generated PNGs under img/.
package standin.catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class CatalogueServer {
    /** The setting RemoteApiClient reads the catalogue base address from. */
    public static final String PROPERTY = "catalogue.baseUrl";
    /** Phones on one page of a list. */
    public static final int PAGE_SIZE = 20;
    private static final String MARKER = " - No errors";

    private static String baseUrl;
    private final JsonArray brands;
    private final List<JsonObject> phones = new ArrayList<>();
    private final String base;

    private CatalogueServer(String base) {
        this.base = base;
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                CatalogueServer.class.getClassLoader().getResourceAsStream("catalogue-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        brands = data.getAsJsonArray("brands");
        for (JsonElement phone : data.getAsJsonArray("phones")) {
            phones.add(phone.getAsJsonObject());
        }
    }

    /**
     * Starts the server once per class loader on a free port, sets the {@link #PROPERTY} setting to its base
     * address and returns that address (ending in '/').
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                CatalogueServer catalogue = new CatalogueServer(url);
                server.createContext("/", catalogue::handle);
                server.setExecutor(null);
                server.start();
                baseUrl = url;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "text/html; charset=UTF-8";
        int code = 200;
        if (path.startsWith("img/")) {
            body = png(path);
            type = "image/png";
        } else if (path.equals("fetch") && "brands".equals(query.get("type"))) {
            body = text(withImages(brands));
        } else if (path.equals("search")) {
            body = text(page(search(query), query));
        } else if (path.equals("filter")) {
            body = text(page(filter(query), query));
        } else if (path.equals("filter/count")) {
            body = ("\"" + filter(query).size() + "\"" + MARKER).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("phone") && phone(query.get("id")) != null) {
            body = text(withImages(phone(query.get("id"))));
        } else {
            code = 404;
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] text(JsonElement json) {
        return (new Gson().toJson(json) + MARKER).getBytes(StandardCharsets.UTF_8);
    }

    /** search_by=brand lists a brand's phones; otherwise the keyword is looked for in brand and model. */
    private List<JsonObject> search(Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        Predicate<JsonObject> match = "brand".equals(query.get("search_by"))
                ? p -> str(p, "brand").equalsIgnoreCase(keyword)
                : p -> name(p).toLowerCase(Locale.ROOT).contains(keyword);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject phone : phones) {
            if (match.test(phone) && available(phone, query.get("availability"))) {
                found.add(phone);
            }
        }
        found.sort(order(query.get("sort")));
        return found;
    }

    /**
     * The filter form: every criterion sent narrows the list; absent criteria are ignored. Ranges are "low,high"
     * (either end may be min or max; RAM and storage in MB), sim is "0" single or "1" dual or more, and each
     * feature or sensor sent must be present.
     */
    private List<JsonObject> filter(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : phones) {
            if (query.containsKey("brand") && !str(p, "brand").equalsIgnoreCase(query.get("brand"))) continue;
            if (!available(p, query.get("availability"))) continue;
            if (query.containsKey("sim") && str(p, "sim").contains("Dual") != query.get("sim").equals("1")) continue;
            if (!inRange(number(str(p, "price")), query.get("price"))) continue;
            if (!inRange(megabytes(str(p, "ram")), query.get("ram"))) continue;
            if (!inRange(megabytes(str(p, "storage")), query.get("storage"))) continue;
            if (!inRange(number(str(p, "primary_camera")), query.get("back_camera"))) continue;
            if (!inRange(number(str(p, "front_camera")), query.get("front_camera"))) continue;
            if (!inRange(number(str(p, "battery")), query.get("battery"))) continue;
            if (query.containsKey("3g") && str(p, "band_3g").isEmpty()) continue;
            if (query.containsKey("4g") && str(p, "band_4g").isEmpty()) continue;
            if (query.containsKey("wifi") && str(p, "wlan").isEmpty()) continue;
            if (query.containsKey("fm_radio") && !str(p, "fm").equalsIgnoreCase("yes")) continue;
            if (query.containsKey("fast_charging")
                    && !str(p, "battery_extra").toLowerCase(Locale.ROOT).contains("fast charging")) continue;
            boolean sensors = true;
            for (String key : new String[]{"accelerometer", "gyro", "compass", "proximity", "barometer",
                    "temperature", "humidity", "heart_rate", "fingerprint"}) {
                if (query.containsKey(key) && !hasSensor(p, query.get(key))) sensors = false;
            }
            if (sensors) found.add(p);
        }
        found.sort(order(query.getOrDefault("sort", "name_asc_latest")));
        return found;
    }

    private JsonObject page(List<JsonObject> found, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray mobiles = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            mobiles.add(withImages(found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("mobiles", mobiles);
        result.addProperty("current_page", page);
        result.addProperty("has_next_page", page * PAGE_SIZE < found.size());
        return result;
    }

    private JsonObject phone(String id) {
        for (JsonObject phone : phones) {
            if (phone.get("id").getAsString().equals(id)) return phone;
        }
        return null;
    }

    /** availability: available, coming_soon, discontinued (or as shown: "Coming Soon"), or not_available. */
    private static boolean available(JsonObject phone, String availability) {
        if (availability == null || availability.isEmpty()) return true;
        String status = str(phone, "status").toLowerCase(Locale.ROOT).replace(' ', '_');
        availability = availability.toLowerCase(Locale.ROOT).replace(' ', '_');
        return availability.equals("not_available") ? !status.equals("available") : status.equals(availability);
    }

    /** latest (newest id first), name_asc, name_desc, price_asc, price_desc; name_asc_latest by name. */
    private static Comparator<JsonObject> order(String sort) {
        Comparator<JsonObject> byName = Comparator.comparing(p -> name(p).toLowerCase(Locale.ROOT));
        Comparator<JsonObject> byPrice = Comparator.comparingLong(p -> number(str(p, "price")));
        switch (sort == null ? "" : sort) {
            case "name_desc": return byName.reversed();
            case "price_asc": return byPrice;
            case "price_desc": return byPrice.reversed();
            case "latest": return Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed();
            default: return byName;
        }
    }

    /** A range "low,high" where either end may be "min" or "max". */
    private static boolean inRange(long value, String range) {
        if (range == null) return true;
        String[] ends = range.split(",");
        long low = ends[0].trim().equals("min") ? Long.MIN_VALUE : number(ends[0]);
        long high = ends.length < 2 || ends[1].trim().equals("max") ? Long.MAX_VALUE : number(ends[1]);
        return value >= low && value <= high;
    }

    private static boolean hasSensor(JsonObject phone, String sensor) {
        if (!phone.has("sensors")) return false;
        for (JsonElement s : phone.getAsJsonArray("sensors")) {
            if (s.getAsString().replace("_", "").equalsIgnoreCase(sensor.replace("_", ""))) return true;
        }
        return false;
    }

    /** The first whole number in a text ("4,015 mAh" is 4015), -1 when there is none. */
    private static long number(String text) {
        String digits = text.replaceAll("^[^0-9]*([0-9][0-9,]*).*$", "$1").replace(",", "");
        return digits.isEmpty() || !Character.isDigit(digits.charAt(0)) ? -1 : Long.parseLong(digits);
    }

    /** Memory sizes in MB, as the app's RAM and storage filters send them ("4 GB" is 4000). */
    private static long megabytes(String text) {
        long n = number(text);
        return text.toUpperCase(Locale.ROOT).contains("GB") ? n * 1000 : n;
    }

    private static String name(JsonObject phone) {
        return str(phone, "brand") + " " + str(phone, "model");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A copy whose relative image paths point at this server. */
    private JsonElement withImages(JsonElement json) {
        JsonElement copy = json.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, withImages(array.get(i)));
        } else if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                e.setValue(withImages(e.getValue()));
            }
        } else if (copy.isJsonPrimitive() && copy.getAsString().startsWith("img/")) {
            return new com.google.gson.JsonPrimitive(base + copy.getAsString());
        }
        return copy;
    }

    /** A small square PNG whose colour follows the file name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
