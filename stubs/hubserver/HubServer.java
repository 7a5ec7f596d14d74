// Stand-in for the restaurant's server, on the JDK's HTTP server: the REST API the app's
// DataHubService calls, the live update feed its SignalR client long-polls, the reverse-geocoding
// API of OpenStreetMAPHub, a placeholder image, and two operator endpoints for the kitchen and the
// cashier. It starts from the data file hubserver/data.json and keeps what it receives in memory.
package hubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class HubServer {
    public static final String API = "/webapis/v1/";
    private static final long POLL_WAIT_MS = 20000;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer http;
    private final String base;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Map<String, String> deviceNumbers = new HashMap<>();
    private final Map<Integer, JsonObject> orders = new HashMap<>();
    private final Map<Integer, JsonObject> orderLines = new HashMap<>();
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<String> feed = new ArrayList<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final Map<String, Headers> lastHeaders = new HashMap<>();

    public HubServer(int port, String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Settings: -Dport (8080; 0 takes a free one) and -Ddata (the data file).
     */
    public static void main(String[] args) throws IOException {
        HubServer server = new HubServer(Integer.getInteger("port", 8080), System.getProperty("data", "stubs/hubserver/data.json"));
        server.start();
        System.out.println("Server stand-in on " + server.base);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The form fields of the last call of that name, or null.
     */
    public synchronized Map<String, String> lastForm(String call) {
        return lastForms.get(call);
    }

    /**
     * The headers of the last call of that name, or null.
     */
    public synchronized Headers lastHeaders(String call) {
        return lastHeaders.get(call);
    }

    /**
     * The order received under that No, or null.
     */
    public synchronized JsonObject order(int no) {
        return orders.get(no);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/signalr/")) {
                poll(ex, query);
            } else if (path.equals("/reverse")) {
                send(ex, 200, reverse(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
            } else if (path.startsWith("/images/")) {
                image(ex);
            } else if (path.startsWith("/operator/")) {
                Map<String, String> form = form(body(ex));
                send(ex, operator(path.substring("/operator/".length()), form), "");
            } else if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else {
                send(ex, 404, "");
            }
        } catch (RuntimeException e) {
            send(ex, 400, status(400, String.valueOf(e.getMessage())));
        }
    }

    // REST API -----------------------------------------------------------------------------------

    private void api(HttpExchange ex, String call) throws IOException {
        String body = body(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Map<String, String> form = form(body);
        synchronized (this) {
            lastForms.put(call, form);
            lastHeaders.put(call, ex.getRequestHeaders());
            if (call.equals("SecurityKey")) {
                String key = form.get("key");
                String issued = UUID.randomUUID().toString();
                keys.put(key, issued);
                tokens.add(issued);
                JsonObject answer = new JsonObject();
                answer.addProperty("Token", issued);
                answer.addProperty("SecurityKey", key);
                send(ex, 200, answer.toString());
                return;
            }
            if (!tokens.contains(token)) {
                send(ex, 401, status(401, "Unauthorized"));
                return;
            }
            switch (call) {
                case "Login":
                    send(ex, 200, login(form.get("UserName"), form.get("Password")));
                    break;
                case "Member":
                    JsonObject member = find("members", "No", Long.parseLong(form.get("id")));
                    send(ex, 200, member == null ? "{}" : withoutPassword(member).toString());
                    break;
                case "Categories":
                case "Items":
                    send(ex, 200, newerThan(call.toLowerCase(), form.get("MaxDate")).toString());
                    break;
                case "Tables":
                    send(ex, 200, data.get("floors").toString());
                    break;
                case "InsertOrder":
                    send(ex, 200, insertOrder(body));
                    break;
                case "InsertCustomer":
                    JsonObject customer = gson.fromJson(form.get("customerJson"), JsonObject.class);
                    if (customer == null || blank(customer.get("customer"))) {
                        send(ex, 200, status(400, "The customer has no name"));
                    } else {
                        customers.add(customer);
                        send(ex, 200, status(200, "Saved"));
                    }
                    break;
                case "UpdateDeviceNo":
                    deviceNumbers.put(token, form.get("DeviceNo"));
                    send(ex, 200, status(200, "Saved"));
                    break;
                default:
                    send(ex, 404, status(404, "No such call"));
            }
        }
    }

    private String login(String mobile, String password) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (member.get("Mobile").getAsString().equals(mobile) && member.get("Password").getAsString().equals(password)) {
                JsonObject answer = withoutPassword(member);
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                answer.addProperty("Token", token);
                answer.addProperty("GUID", UUID.randomUUID().toString());
                return answer.toString();
            }
        }
        return "{}";
    }

    private JsonArray newerThan(String table, String maxDate) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (maxDate == null || row.getAsJsonObject().get("LastUpdate").getAsString().compareTo(maxDate) > 0) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                if (copy.has("Image")) copy.addProperty("Image", base + copy.get("Image").getAsString());
                rows.add(copy);
            }
        }
        return rows;
    }

    private String insertOrder(String body) {
        JsonObject order;
        try {
            order = gson.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            order = null;
        }
        if (order == null || !order.has("No")) return status(400, "The order cannot be read");
        orders.put(order.get("No").getAsInt(), order);
        if (order.has("tbl_order_details") && order.get("tbl_order_details").isJsonArray()) {
            for (JsonElement line : order.getAsJsonArray("tbl_order_details")) {
                orderLines.put(line.getAsJsonObject().get("No").getAsInt(), line.getAsJsonObject());
            }
        }
        int table = order.has("TableId") ? order.get("TableId").getAsInt() : 0;
        if (table != 0) setTableStatus(table, 1);
        return status(200, "Saved");
    }

    // Operators: the kitchen and the cashier -----------------------------------------------------

    private synchronized int operator(String action, Map<String, String> form) {
        if (action.equals("ready")) {
            JsonObject line = orderLines.get(Integer.parseInt(form.get("line")));
            if (line == null) return 404;
            JsonObject item = find("items", "No", line.get("itemID").getAsLong());
            JsonObject message = new JsonObject();
            message.addProperty("MobileRef", line.get("No").getAsInt());
            message.addProperty("itemName", item == null ? "" : item.get("Name").getAsString());
            publish("ACTION_MALL_COMPLATE", message);
            return 200;
        }
        if (action.equals("table")) {
            return setTableStatus(Integer.parseInt(form.get("table")), Integer.parseInt(form.get("status"))) ? 200 : 404;
        }
        return 404;
    }

    private boolean setTableStatus(int tableNo, int status) {
        for (JsonElement floor : data.getAsJsonArray("floors")) {
            for (JsonElement t : floor.getAsJsonObject().getAsJsonArray("TablesList")) {
                if (t.getAsJsonObject().get("No").getAsInt() == tableNo) {
                    t.getAsJsonObject().addProperty("IsBusy", status);
                    JsonObject message = new JsonObject();
                    message.addProperty("table", tableNo);
                    message.addProperty("status", status);
                    publish("ACTION_TABLE_CHNAGE_STATUS", message);
                    return true;
                }
            }
        }
        return false;
    }

    // Live feed ----------------------------------------------------------------------------------

    private void publish(String action, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.addProperty("data", data.toString());
        publish(message.toString());
    }

    /**
     * Sends one message text, as it is, to every feed.
     */
    public synchronized void publish(String message) {
        feed.add(message);
        notifyAll();
    }

    /**
     * A poll with a cursor gets the messages after it, waiting up to POLL_WAIT_MS for one; a poll
     * without one gets the current cursor.
     */
    private void poll(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject answer = new JsonObject();
        JsonArray messages = new JsonArray();
        synchronized (this) {
            int cursor = query.containsKey("cursor") ? Integer.parseInt(query.get("cursor")) : feed.size();
            long end = System.currentTimeMillis() + POLL_WAIT_MS;
            while (query.containsKey("cursor") && feed.size() <= cursor && System.currentTimeMillis() < end) {
                try {
                    wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            for (int i = cursor; i < feed.size(); i++) messages.add(feed.get(i));
            answer.addProperty("cursor", feed.size());
        }
        answer.add("messages", messages);
        send(ex, 200, answer.toString());
    }

    // Places and images --------------------------------------------------------------------------

    private String reverse(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement p : data.getAsJsonArray("places")) {
            JsonObject place = p.getAsJsonObject();
            double dLat = place.get("lat").getAsDouble() - lat;
            double dLon = (place.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("display_name", nearest == null ? null : nearest.get("name").getAsString());
        return answer.toString();
    }

    private void image(HttpExchange ex) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xFFB74D);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // Helpers ------------------------------------------------------------------------------------

    private JsonObject find(String table, String field, long value) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(field).getAsLong() == value) return row.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("Password");
        return copy;
    }

    private static boolean blank(JsonElement value) {
        return value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
    }

    private static String status(int code, String text) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("status", text);
        return status.toString();
    }

    private static String body(HttpExchange ex) throws IOException {
        StringBuilder body = new StringBuilder();
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) body.append(buffer, 0, n);
        }
        return body.toString();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
