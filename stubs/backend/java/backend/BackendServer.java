/*
 * A stand-in for the app's backend, which can't be had. It answers every request the app sends
 * (see shared/BACKEND.md) on the paths the app's Config builds from the base address in the
 * system property islamicknowledge.backend. It starts from the sample content in data.json, keeps
 * what it is sent (users, details, tokens, feedback, notifications, oxygen-help entries, password
 * requests) in memory and answers from what it holds. It also stands in for the public prayer-time
 * API, answering v1/timings/dd-MM-yyyy with times computed by adhan (see PrayerTimeApi).
 *
 * Only the JDK's HttpServer, org.json, adhan and timezonemap are used.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The 13 user fields the app reads back from LOG_IN. */
    static final String[] USER_FIELDS = {"UID", "UName", "UEmail", "UPhoneNo", "UFcmID", "UGender",
            "UDOB", "UAddress", "UGetNotiFlag", "UAccStatus", "UCountry", "UAppVersion", "UWarVersion"};

    /** GET_DATA_LIST type -> the key the list is replied under. */
    static final Map<String, String> LIST_KEYS = new LinkedHashMap<>();
    static {
        LIST_KEYS.put("News", "newsList");
        LIST_KEYS.put("Notes", "notesList");
        LIST_KEYS.put("Hadith40", "hadith40List");
        LIST_KEYS.put("Rabana", "rabanaList");
        LIST_KEYS.put("NamesOfAllah", "namesOfAllahList");
        LIST_KEYS.put("Surahs", "surahsList");
        LIST_KEYS.put("AllSurahs", "allSurahsList");
        LIST_KEYS.put("MasnoonDuas", "masnoonDuaList");
        LIST_KEYS.put("O2Help", "o2helpList");
        LIST_KEYS.put("RamadanTime", "ramadanTimeList");
    }

    /** Users by UID; each holds the 13 U* fields plus "password". */
    public final Map<String, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Content lists by GET_DATA_LIST type; each item a JSONArray of strings. */
    public final Map<String, JSONArray> lists = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<JSONObject> feedback = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> notifications = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> fcmRegistrations = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> passwordRequests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private final Path imageDir;

    private BackendServer(int port, Path dataFile, Path imageDir) throws IOException {
        this.imageDir = imageDir;
        load(dataFile);
        PrayerTimeApi.readZoneMap();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, Paths.get("stubs/backend/data.json"),
                Paths.get("stubs/backend/images"));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in running at " + backend.baseUrl());
        System.out.println("The app takes it from -Dislamicknowledge.backend=" + backend.baseUrl());
    }

    private void load(Path dataFile) throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new JSONTokener(Files.readString(dataFile, StandardCharsets.UTF_8)));
            JSONArray userArray = data.getJSONArray("users");
            for (int i = 0; i < userArray.length(); i++) {
                JSONObject user = userArray.getJSONObject(i);
                users.put(user.getString("UID"), user);
            }
            JSONObject listObject = data.getJSONObject("lists");
            for (Iterator<String> types = listObject.keys(); types.hasNext(); ) {
                String type = types.next();
                lists.put(type, listObject.getJSONArray(type));
            }
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage(), e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(readBody(exchange.getRequestBody())));
            if (path.startsWith("/v1/timings/")) {
                JSONObject reply = PrayerTimeApi.timings(path.substring("/v1/timings/".length()), params);
                send(exchange, "200".equals(reply.optString("code")) ? 200 : 400, reply);
                return;
            }
            switch (path) {
                case "/get_img":
                case "/get_image":
                    sendImage(exchange, params.get("imageName"));
                    return;
                default:
                    JSONObject reply = answer(path, params);
                    if (reply == null) {
                        sendBytes(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, reply);
                    }
            }
        } catch (JSONException | RuntimeException e) {
            sendBytes(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The reply to one of the app's POST requests, or null for an unknown path. */
    synchronized JSONObject answer(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/login": return login(p);
            case "/register": return register(p);
            case "/update_fcm_id": return updateFcmId(p);
            case "/update_details": return updateDetails(p);
            case "/get_data_list": return dataList(p);
            case "/feedback": return feedback(p);
            case "/send_noti": return sendNoti(p);
            case "/add_o2_help": return addO2Help(p);
            case "/request_password": return requestPassword(p);
            default: return null;
        }
    }

    // ---- handlers (called under the lock of answer) ----

    private JSONObject login(Map<String, String> p) throws JSONException {
        JSONObject user;
        if ("Profile".equals(p.get("type"))) {
            user = users.get(p.getOrDefault("userID", ""));
            if (user == null) return fail("User not found.");
        } else if ("Login".equals(p.get("type"))) {
            user = userByEmail(p.get("email"));
            if (user == null || !user.optString("password").equals(p.get("password"))) {
                return fail("Wrong email or password.");
            }
            String fcmID = p.getOrDefault("fcmID", "");
            if (!fcmID.isEmpty() && !"null".equals(fcmID)) user.put("UFcmID", fcmID);
        } else {
            return fail("Unknown type.");
        }
        JSONObject reply = ok("Logged in.");
        for (String field : USER_FIELDS) reply.put(field, user.optString(field));
        return reply;
    }

    private JSONObject register(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("uEmail", "").trim();
        if (email.isEmpty() || p.getOrDefault("uPassword", "").isEmpty()) {
            return fail("Email and password are required.");
        }
        if (userByEmail(email) != null) return fail("Email already registered.");
        JSONObject user = new JSONObject();
        for (String field : USER_FIELDS) user.put(field, "");
        String uid = nextId(users.keySet());
        user.put("UID", uid);
        user.put("UName", p.getOrDefault("uName", ""));
        user.put("UEmail", email);
        user.put("UPhoneNo", p.getOrDefault("uPhoneNo", ""));
        user.put("UGetNotiFlag", "1");
        user.put("UAccStatus", "1");
        user.put("password", p.get("uPassword"));
        users.put(uid, user);
        return ok("Registered.").put("UID", uid);
    }

    private JSONObject updateFcmId(Map<String, String> p) throws JSONException {
        String userID = p.getOrDefault("userID", "");
        String fcmID = p.getOrDefault("fcmID", "");
        fcmRegistrations.add(new JSONObject().put("userID", userID).put("fcmID", fcmID)
                .put("appVersion", p.getOrDefault("appVersion", "")));
        JSONObject user = users.get(userID);
        if (user != null) {
            user.put("UFcmID", fcmID);
            user.put("UAppVersion", p.getOrDefault("appVersion", ""));
        }
        return ok("Saved.");
    }

    private JSONObject updateDetails(Map<String, String> p) throws JSONException {
        JSONObject user = users.get(p.getOrDefault("userID", ""));
        if (user == null) return fail("User not found.");
        String[][] mapping = {{"uName", "UName"}, {"uPhoneNo", "UPhoneNo"}, {"uAddress", "UAddress"},
                {"uGender", "UGender"}, {"uDob", "UDOB"}, {"uNotiFlag", "UGetNotiFlag"}, {"uFcmID", "UFcmID"}};
        for (String[] m : mapping) {
            if (p.containsKey(m[0])) user.put(m[1], p.get(m[0]));
        }
        return ok("Saved.");
    }

    private JSONObject dataList(Map<String, String> p) throws JSONException {
        String type = p.getOrDefault("type", "");
        JSONArray list = lists.get(type);
        if (!LIST_KEYS.containsKey(type) || list == null || list.length() == 0) return fail("No data.");
        return ok("").put(LIST_KEYS.get(type), list);
    }

    private JSONObject feedback(Map<String, String> p) throws JSONException {
        feedback.add(pick(p, "userID", "fTitle", "fDesc"));
        return ok("Thank you for your feedback.");
    }

    private JSONObject sendNoti(Map<String, String> p) throws JSONException {
        notifications.add(pick(p, "type", "title", "message", "desp", "imgUrl", "fcmID"));
        return ok("Sent.");
    }

    private JSONObject addO2Help(Map<String, String> p) throws JSONException {
        JSONArray list = lists.computeIfAbsent("O2Help", k -> new JSONArray());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONArray(i).optString(0));
        String[] entry = {nextId(ids), p.getOrDefault("Name", ""), p.getOrDefault("Type", ""),
                p.getOrDefault("Service", ""), p.getOrDefault("Time", ""), p.getOrDefault("OpenHrs", ""),
                p.getOrDefault("PhoneNo", ""), "", "", "", p.getOrDefault("Address", ""),
                p.getOrDefault("Remarks", "")};
        JSONArray item = new JSONArray();
        for (String value : entry) item.put(value);
        list.put(item);
        return ok("Added. Thank you.");
    }

    private JSONObject requestPassword(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("uEmail", "");
        if (userByEmail(email) == null) return fail("Email not registered.");
        passwordRequests.add(new JSONObject().put("uEmail", email));
        return ok("Password reset instructions were sent to your email.");
    }

    // ---- helpers ----

    private JSONObject userByEmail(String email) {
        if (email == null) return null;
        synchronized (users) {
            for (JSONObject user : users.values()) {
                if (user.optString("UEmail").equalsIgnoreCase(email.trim())) return user;
            }
        }
        return null;
    }

    /** One more than the largest numeric id among ids. */
    private static String nextId(Iterable<String> ids) {
        long max = 0;
        for (String id : ids) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids don't count
            }
        }
        return String.valueOf(max + 1);
    }

    private static JSONObject pick(Map<String, String> p, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String key : keys) o.put(key, p.getOrDefault(key, ""));
        return o;
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("success", "1").put("message", message);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("success", "0").put("message", message);
    }

    /** key=value pairs of a form body or query; pairs with an empty key are ignored. */
    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!key.isEmpty()) params.put(key, value);
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        Path file = name == null || name.isEmpty() ? null : imageDir.resolve(name).normalize();
        if (file == null || !file.startsWith(imageDir.normalize()) || !Files.isRegularFile(file)) {
            sendBytes(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendBytes(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, JSONObject reply) throws IOException {
        sendBytes(exchange, status, "application/json; charset=utf-8",
                reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
