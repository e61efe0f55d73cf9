package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, its survey server (under /survey/) and the Google web APIs the
 * app calls (geocode, place search, distance matrix under /maps/api/). Plain JDK HTTP server on
 * 127.0.0.1. Master data comes from the JSON files in stubs/server/data (or the folder named by
 * the system property standin.data); whatever the app sends is kept in memory and answered back
 * from there. Place answers come from the administrative areas it serves; distances are straight
 * lines between coordinates, durations assume 40 km/h.
 */
public class StandInServer {

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: query, form, JSON and multipart fields merged into p; uploaded files in files. */
    static class Req {
        String method, path;
        List<String> rest = new ArrayList<>();
        Map<String, String> p = new HashMap<>();
        Map<String, Upload> files = new HashMap<>();

        String get(String k) { return p.get(k); }
        String get(String k, String def) { String v = p.get(k); return blank(v) ? def : v; }
    }

    static class Upload {
        final String name, type; final byte[] data;
        Upload(String name, String type, byte[] data) { this.name = name; this.type = type; this.data = data; }
    }

    private static final double SPEED_KMH = 40;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path data;

    // master data
    private final JsonObject categories, settings;
    private final JsonArray verification, areas, stations, paslon, kasus, surveyForm;
    // state
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), reports = new LinkedHashMap<>(),
            surveys = new LinkedHashMap<>();
    private final List<JsonObject> media = new ArrayList<>(), actUploads = new ArrayList<>(), comments = new ArrayList<>(), evidence = new ArrayList<>(),
            messages = new ArrayList<>(), userStations = new ArrayList<>(), voteCounts = new ArrayList<>(),
            locations = new ArrayList<>(), abuse = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>(), resetTokens = new HashMap<>();
    private int seq;

    private StandInServer(int port) throws IOException {
        data = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        categories = load("categories.json").getAsJsonObject();
        settings = load("settings.json").getAsJsonObject();
        verification = load("verification.json").getAsJsonArray();
        areas = load("areas.json").getAsJsonArray();
        stations = load("polling_stations.json").getAsJsonArray();
        paslon = load("paslon.json").getAsJsonArray();
        kasus = load("kasus.json").getAsJsonArray();
        surveyForm = load("survey_form.json").getAsJsonArray();
        for (JsonElement e : load("users.json").getAsJsonArray()) addUser(e.getAsJsonObject());
        for (JsonElement e : load("messages.json").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("message_id", String.valueOf(++seq));
            m.addProperty("send_time", String.valueOf(System.currentTimeMillis() / 1000));
            messages.add(m);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException { return new StandInServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** From now on path answers status with body as given, whatever is sent (a server's broken page). */
    public void answer(String path, int status, String body) {
        http.createContext(path, ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        });
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + " (data: " + s.data.toAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- routing table

    private void routes() {
        // accounts
        on("/mlogin", this::login);
        on("/mlogin/facebook", this::login);
        on("/checklogin", this::login);
        on("/mlogin/socmed", this::loginSocmed);
        on("/mlogin/newpassword", this::newPassword);
        on("/mlogout", r -> { devices.remove(r.get("device_id", "")); return o("status", "loggedout"); });
        on("/mregister", r -> register(r, false));
        on("/mregister/host", r -> register(r, true));
        on("/mregister/facebook", this::registerFacebook);
        on("/mresetpassword", this::resetPassword);
        on("/api/profile/gcmregister", this::gcmRegister);
        on("/set_fcm_users", r -> {
            if (blank(r.get("device_id"))) return o("success", false, "message", "device_id is required");
            devices.put(r.get("device_id"), r.get("gcm_id"));
            return o("success", true, "message", "device registered");
        });
        on("/mobile/savelocation", r -> {
            locations.add(gson.toJsonTree(r.p).getAsJsonObject());
            return o("success", true, "info", "location saved");
        });
        // profile
        on("/user/getprofile", r -> { JsonObject u = user(r.get("username")); return u == null ? o("error", "user not found") : profile(u); });
        on("/user/editprofile/*", this::editProfile);
        on("/user/changepassword/*", this::changePassword);
        on("/user/deleteavatar", this::deleteAvatar);
        on("/user/updateavatar/*", this::updateAvatar);
        on("/user/getorgan", r -> o("status", "granted", "piiorgan", map(areas, a -> o("id", a.get("id"),
                "nama_organ", a.get("name"), "id_parent", a.get("parent"), "level", a.get("level")))));
        on("/user/getmessages/*", this::userMessages);
        on("/mobile/admin_info", r -> o("data", settings.get("admin")));
        // master data
        on("/category/getdata", r -> categories);
        on("/category/view/getdata", r -> categories.get("category"));
        on("/getbidang", r -> o("bidang", map(filter(categories.getAsJsonArray("category"), c -> num(c, "parent_id") == 0),
                c -> o("id", c.get("id"), "name", c.get("name")))));
        on("/activity/getverifiedata", r -> o("verified_stats", verification));
        on("/paslon/api/get_paslon", r -> o("data", map(paslon, x -> o("id", x.get("id"), "no_urut", x.get("no_urut"),
                "nama_paslon", x.get("nama_paslon"), "foto_paslon", x.get("foto_paslon"), "type", x.get("type")))));
        on("/mobile/votecount/case", r -> o("result", kasus));
        // reports
        on("/activity/savedata", this::saveActivity);
        on("/mobile/getactivity", this::activities);
        on("/activity/getdetaillaporan/*", this::detail);
        on("/activity/getnolaporan/*", r -> {
            JsonObject a = reports.get(String.join("/", r.rest));
            return a == null ? o("success", false) : o("success", true, "nomor_laporan", a.get("nomor_laporan"));
        });
        on("/activity/report", r -> {
            if (!reports.containsKey(r.get("id_act", ""))) return o("success", false, "info", "activity not found");
            abuse.add(gson.toJsonTree(r.p).getAsJsonObject());
            return o("success", true, "info", "report received");
        });
        on("/photo/upload", r -> upload(r, "photo", "activity_photo"));
        on("/video/upload", r -> upload(r, "video", "activity_video"));
        on("/photo/savedata", r -> saveMedia(r, 1));
        on("/video/savedata", r -> saveMedia(r, 2));
        on("/media/delete", this::deleteMedia);
        on("/mobile/vote", this::vote);
        on("/mobile/count", this::seen);
        on("/mobile/verification/history", r -> {
            JsonObject a = reports.get(r.get("id_act", ""));
            return o("data", a == null ? new JsonArray() : a.get("history"));
        });
        on("/feedback/savedata", this::feedback);
        on("/photofeedback/savedata", this::feedbackPhoto);
        // comments and evidence
        on("/comment/savedata", this::saveComment);
        on("/activity/getcomments/*", r -> o("success", true, "comments", map(filter(comments, c ->
                c.get("id_act").getAsString().equals(arg(r, 0)) && num(c, "comment_date") > since(arg(r, 1))), this::comment)));
        on("/activity/getusercomments/*", r -> o("success", true, "comments", map(filter(comments, c ->
                c.get("username").getAsString().equalsIgnoreCase(arg(r, 0)) && num(c, "id") > since(arg(r, 1))), this::comment)));
        on("/evidence/upload/photo", r -> upload(r, "photo", "evidence_photo"));
        on("/evidence/upload/video", r -> upload(r, "video", "evidence_video"));
        on("/evidence/savedata/photo", r -> saveEvidence(r, 1));
        on("/evidence/savedata/video", r -> saveEvidence(r, 2));
        on("/evidence/evidencebycomment", r -> o("success", true, "evidence",
                filter(evidence, e -> e.get("comment_id").getAsString().equals(r.get("id_comment", "")))));
        // real count
        on("/mobile/votecount/adm_area", this::tpsArea);
        on("/mobile/votecount/user_poll_station", this::userStation);
        on("/mobile/votecount/user_poll_station/removal", r -> {
            JsonObject s = findStation(r);
            if (s == null) return o("success", false, "info", "User Polling Station Not Found");
            userStations.remove(s);
            return o("success", true, "info", "User Polling Station Removed");
        });
        on("/mobile/votecount", this::voteCount);
        // survey server
        on("/survey/getform2", r -> o("data", surveyForm));
        on("/survey/getlistsurvey2", r -> surveyList(r, s -> true));
        on("/survey/search", this::surveySearch);
        on("/survey/postsurvey2", this::postSurvey);
        // Google web APIs
        on("/maps/api/geocode/json", this::geocode);
        on("/maps/api/place/textsearch/json", r -> places(r.get("query", ""), "results"));
        on("/maps/api/place/findplacefromtext/json", r -> places(r.get("input", ""), "candidates"));
        on("/maps/api/distancematrix/json", this::distance);
        // media
        on("/upload/*", this::file);
    }

    private void on(String path, Handler h) { routes.put(path, h); }

    private Object route(Req r) throws Exception {
        String path = r.path.replaceAll("/+$", "");
        Handler h = routes.get(path);
        for (String k = path; h == null && k.lastIndexOf('/') > 0; ) {
            k = k.substring(0, k.lastIndexOf('/'));
            h = routes.get(k + "/*");
            if (h != null) for (String s : path.substring(k.length()).split("/")) if (!s.isEmpty()) r.rest.add(s);
        }
        return h == null ? null : h.handle(r);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req r = parse(ex);
            Object out;
            synchronized (this) { out = route(r); }
            if (out == null) { code = 404; body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8); }
            else if (out instanceof Upload) { type = ((Upload) out).type; body = ((Upload) out).data; }
            else body = gson.toJson(out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = gson.toJson(o("success", false, "error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] b = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(b, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) multipart(r, b, ex.getRequestHeaders().getFirst("Content-Type"));
        else if (ct.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(r, text);
        return r;
    }

    private static void form(Req r, String s) {
        if (blank(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] b, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(b, delim, 0); i >= 0; ) {
            int start = i + delim.length + 2, next = indexOf(b, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (file != null) r.files.put(name, new Upload(file, t.find() ? t.group(1) : guess(file), part));
            else if (name != null) r.p.put(name, new String(part, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- accounts

    private void addUser(JsonObject u) {
        u.addProperty("id", String.valueOf(++seq));
        if (!u.has("activated")) u.addProperty("activated", 1);
        if (!u.has("status")) u.addProperty("status", "granted");
        u.addProperty("hash", hash(str(u, "user_name") + ":" + str(u, "password")));
        u.addProperty("update_time", now());
        users.put(str(u, "user_name").toLowerCase(Locale.ROOT), u);
    }

    /** Finds a user by user name, e-mail, phone number or linked social-media id. */
    private JsonObject user(String unique) {
        if (blank(unique)) return null;
        JsonObject u = users.get(unique.toLowerCase(Locale.ROOT));
        if (u != null) return u;
        for (JsonObject x : users.values())
            for (String k : new String[]{"email", "mobile_phone", "socmed_id"})
                if (unique.equalsIgnoreCase(str(x, k))) return x;
        return null;
    }

    private static boolean secretOk(JsonObject u, String secret) {
        return u != null && secret != null && (secret.equals(str(u, "password")) || secret.equals(str(u, "hash")));
    }

    /** Log-in answer shared by mlogin, mlogin/facebook, checklogin and mlogin/socmed. */
    private JsonObject session(JsonObject u, String status) {
        String name = str(u, "user_name");
        return o("status", status, "hash", str(u, "hash"), "token", str(u, "hash"), "is_activate", u.get("activated"),
                "role", "user", "struktur_tniad", 0, "can_delete_log", 0, "mobile_phone", list(str(u, "mobile_phone")),
                "user_mode", "public", "user_mode_status", true, "hirarki_name", "", "user_adm_area", admArea(u),
                "username", name, "real_username", name, "can_report", true, "can_view", true,
                "cannot_report_reason", "", "time_record", settings.get("time_record"), "division_id", "0", "division_name", "");
    }

    private Object login(Req r) {
        JsonObject u = user(r.get("unique", r.get("username")));
        if (!secretOk(u, r.get("password")))
            return o("status", "denied", "is_activate", 0, "hash", null, "role", null, "time_record", settings.get("time_record"));
        if (!blank(r.get("device_id"))) u.addProperty("device_id", r.get("device_id"));
        return session(u, str(u, "status"));
    }

    private Object loginSocmed(Req r) {
        String id = r.get("socmed_id"), email = r.get("email");
        if (blank(email)) return o("status", "no_email");
        if (blank(id)) return o("status", "denied");
        JsonObject u = user(id);
        if (u == null) u = user(email);
        if (u == null) {
            u = o("user_name", id, "password", UUID.randomUUID().toString(), "email", email,
                    "first_name", r.get("username"), "photo_profile", r.get("photo_profile"));
            addUser(u);
        }
        u.addProperty("socmed_id", id);
        u.addProperty("socmed_type", r.get("socmed_type"));
        if (!blank(r.get("device_id"))) u.addProperty("device_id", r.get("device_id"));
        String status = str(u, "status");
        return session(u, "granted".equals(status) && blank(str(u, "kecamatan")) ? "uncompleted-register" : status);
    }

    /** mregister answers {status: boolean, message}; mregister/host answers status granted or denied. */
    private Object register(Req r, boolean host) {
        String name = r.get("username"), email = r.get("email"), error = null;
        if (blank(name) && !blank(email)) name = email.split("@")[0];
        if (blank(name) || blank(r.get("password"))) error = "username and password are required";
        else if (user(name) != null) error = "username already registered";
        else if (!blank(email) && user(email) != null) error = "email already registered";
        if (error != null) return host ? o("status", "denied", "message", error) : o("status", false, "message", error);
        JsonObject u = o("user_name", name, "password", r.get("password"), "email", email, "first_name", r.get("name"),
                "nik", r.get("nik"), "gender", r.get("gender"), "birth_place", r.get("birth_place"), "birth_date", r.get("birth_date"),
                "kecamatan", r.get("kecamatan"), "desa", r.get("kelurahan"), "address", r.get("address"), "mobile_phone", r.get("no_hp"),
                "rt", r.get("erte"), "job", r.get("job"), "jabatan_awal", r.get("firstworkdate"), "jabatan_akhir", r.get("endworkdate"));
        addUser(u);
        return host ? o("status", "granted", "message", "registration successful") : o("status", true, "message", "registration successful");
    }

    /** Registers (or finds) the account tied to a Facebook token; the app then logs in with the answer. */
    private Object registerFacebook(Req r) {
        String token = r.get("user_token");
        if (blank(token)) return o("status", "denied", "message", "user_token is required");
        JsonObject u = user(token);
        if (u == null) {
            u = o("user_name", "fb_" + hash(token).substring(0, 10), "password", UUID.randomUUID().toString(), "socmed_id", token, "socmed_type", "fb");
            addUser(u);
        }
        return o("status", "granted", "username", str(u, "user_name"), "password", str(u, "hash"));
    }

    private Object resetPassword(Req r) {
        JsonObject u = user(r.get("account_id"));
        if (u == null) return o("status", false, "message", "account not registered");
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, str(u, "user_name"));
        System.out.println("Stand-in: password reset link for " + str(u, "user_name") + ": http://127.0.0.1:" + port() + "/newpassword?token=" + token);
        return o("status", true, "message", "reset link sent to " + str(u, "email"));
    }

    private Object newPassword(Req r) {
        String name = resetTokens.remove(r.get("token", ""));
        if (name == null || blank(r.get("new_password"))) return o("status", false, "message", "invalid or used token");
        setPassword(user(name), r.get("new_password"));
        return o("status", true, "message", "password changed");
    }

    private void setPassword(JsonObject u, String pw) {
        u.addProperty("password", pw);
        u.addProperty("hash", hash(str(u, "user_name") + ":" + pw));
    }

    private Object gcmRegister(Req r) {
        JsonObject u = user(r.get("username"));
        if (!secretOk(u, r.get("hash"))) return o("success", false, "message", "unknown user or hash");
        u.addProperty("gcm_id", r.get("gcm_id"));
        return o("success", true, "message", "gcm id registered");
    }

    // ---------------------------------------------------------------- profile

    private static final String[] PROFILE = {"user_name", "email", "first_name", "last_name", "nik", "mobile_phone", "home_phone",
            "office_phone", "company_name", "company_address", "address", "birth_place", "birth_date", "gender", "job", "nrp",
            "photo_profile", "kecamatan", "desa", "rt", "rw", "jabatan_awal", "jabatan_akhir", "gcm_id", "activated", "update_time"};

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", str(u, "id"));
        for (String k : PROFILE) p.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        p.addProperty("kota", str(admArea(u), "kota"));
        p.addProperty("user_type", "user");
        p.addProperty("user_mode", "public");
        p.addProperty("can_delete_log", 0);
        p.addProperty("token", str(u, "hash"));
        p.add("handphone", list(str(u, "mobile_phone")));
        return p;
    }

    /** Profile form fields and the profile keys they set. */
    private static final String[][] EDIT = {{"nik", "nik"}, {"first_name", "first_name"}, {"last_name", "last_name"},
            {"email", "email"}, {"mobile_phone", "mobile_phone"}, {"address", "address"}, {"birth_place", "birth_place"},
            {"birth_date", "birth_date"}, {"subdistrict", "kecamatan"}, {"village", "desa"}, {"rt", "rt"}, {"gender", "gender"},
            {"job", "job"}, {"firstworkdate", "jabatan_awal"}, {"endworkdate", "jabatan_akhir"}};

    private Object editProfile(Req r) {
        JsonObject u = user(arg(r, 0));
        if (u == null) return o("success", false, "info", "user not found");
        JsonObject other = user(r.get("email"));
        if (other != null && other != u) return o("success", false, "info", "email already used by another account");
        for (String[] f : EDIT) if (r.p.containsKey(f[0])) u.addProperty(f[1], r.get(f[0]));
        u.addProperty("update_time", now());
        return o("success", true, "info", "profile saved");
    }

    private Object changePassword(Req r) {
        JsonObject u = user(arg(r, 0));
        if (u == null || !secretOk(u, r.get("oldPassword"))) return o("success", false, "info", "old password is wrong", "hash", null);
        if (blank(r.get("newPassword"))) return o("success", false, "info", "new password is empty", "hash", null);
        setPassword(u, r.get("newPassword"));
        return o("success", true, "info", "password changed", "hash", str(u, "hash"));
    }

    private Object deleteAvatar(Req r) {
        JsonObject u = user(r.get("username"));
        if (u == null || blank(str(u, "photo_profile"))) return o("success", false, "info", "no avatar to delete", "error", "not found");
        uploads.remove(str(u, "photo_profile"));
        u.add("photo_profile", JsonNull.INSTANCE);
        return o("success", true, "info", "avatar deleted", "error", null);
    }

    private Object updateAvatar(Req r) {
        JsonObject u = user(r.get("username", arg(r, 0)));
        Upload f = r.files.get("avatar_file");
        if (u == null || f == null) return o("success", false, "info", "avatar not saved: ", "error", u == null ? "user not found" : "no avatar_file");
        uploads.remove(str(u, "photo_profile"));
        u.addProperty("photo_profile", store("avatar", f));
        return o("success", true, "info", "avatar saved", "path", str(u, "photo_profile"));
    }

    private Object userMessages(Req r) {
        long after = since(arg(r, 1));
        return o("success", true, "message", filter(messages, m -> (blank(str(m, "to")) || str(m, "to").equalsIgnoreCase(arg(r, 0)))
                && num(m, "send_time") > after));
    }

    private void message(String to, String subject, String text) {
        messages.add(o("message_id", String.valueOf(++seq), "sender", "Admin", "subject", subject, "message", text, "to", to,
                "send_time", String.valueOf(System.currentTimeMillis() / 1000), "id_bidang", "0", "id_sub_bidang", "0"));
    }

    // ---------------------------------------------------------------- reports

    private Object saveActivity(Req r) {
        JsonObject d = JsonParser.parseString(r.get("data", "{}")).getAsJsonObject();
        String id = str(d, "id");
        if (blank(id)) return o("success", false, "error", "id is required");
        if (reports.containsKey(id)) return o("success", false, "error", "Duplicate entry '" + id + "' for key 'PRIMARY'");
        long created = since(str(d, "created_time")) > 0 ? since(str(d, "created_time")) : System.currentTimeMillis() / 1000;
        d.addProperty("created_epoch", created);
        d.addProperty("created_time", time(created * 1000));
        touch(d);
        d.addProperty("nomor_laporan", "LP-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + String.format("%04d", reports.size() + 1));
        d.addProperty("id_verified", num(verification.get(0).getAsJsonObject(), "id"));
        JsonObject village = nearest(dbl(d, "latitude"), dbl(d, "longitude"));
        for (JsonObject a = village; a != null; a = area(num(a, "parent"))) d.add("map_adm_area_" + num(a, "level") + "_id", a.get("id"));
        d.add("feedback", new JsonArray());
        d.add("votes", new JsonObject());
        d.add("views", new JsonArray());
        d.add("history", list(o("id", ++seq, "id_act", id, "create_time", now(), "status_name", str(verification.get(0).getAsJsonObject(), "verified_name"),
                "description", "report received", "verifier_name", "system", "created_by", str(d, "created_by"), "id_verified", num(d, "id_verified"))));
        reports.put(id, d);
        return o("success", true, "id", id, "nomor_laporan", str(d, "nomor_laporan"));
    }

    private static void touch(JsonObject a) {
        a.addProperty("update_epoch", System.currentTimeMillis() / 1000);
        a.addProperty("update_time", now());
    }

    private Object activities(Req r) {
        String user = r.get("user_name"), kw = r.get("keyword", "").toLowerCase(Locale.ROOT), desc = r.get("description", "").toLowerCase(Locale.ROOT);
        List<String> ids = new ArrayList<>();
        String by = r.get("by_id_act", "");
        if (by.startsWith("{")) for (JsonElement e : JsonParser.parseString(by).getAsJsonObject().getAsJsonArray("by_id_act")) ids.add(e.getAsString());
        else if (!by.isEmpty()) ids.addAll(Arrays.asList(by.split(",")));
        List<JsonObject> all = new ArrayList<>(reports.values());
        Collections.reverse(all);
        List<JsonObject> hits = filter(all, a -> (blank(user) || user.equalsIgnoreCase(str(a, "created_by")))
                && (ids.isEmpty() || ids.contains(str(a, "id")))
                && (kw.isEmpty() || (str(a, "caption") + " " + str(a, "desc") + " " + str(a, "nomor_laporan")).toLowerCase(Locale.ROOT).contains(kw))
                && (desc.isEmpty() || String.valueOf(str(a, "desc")).toLowerCase(Locale.ROOT).contains(desc))
                && (blank(r.get("id_cat")) || r.get("id_cat").equals(str(a, "id_cat")) || r.get("id_cat").equals(str(category(num(a, "id_cat")), "parent_id")))
                && (blank(r.get("region_id")) || r.get("region_id").equals(str(a, "map_adm_area_2_id"))
                        || r.get("region_id").equals(str(a, "map_adm_area_3_id")) || r.get("region_id").equals(str(a, "map_adm_area_4_id")))
                && (blank(r.get("kecamatan")) || r.get("kecamatan").equals(str(a, "map_adm_area_3_id")))
                && (blank(r.get("kelurahan")) || r.get("kelurahan").equals(str(a, "map_adm_area_4_id")))
                && (blank(r.get("rt")) || r.get("rt").equals(str(creator(a), "rt")))
                && (blank(r.get("verified_stat")) || r.get("verified_stat").equals(str(a, "id_verified")))
                && num(a, "created_epoch") >= since(r.get("from")) && (since(r.get("to")) == 0 || num(a, "created_epoch") <= since(r.get("to")))
                && num(a, "update_epoch") > since(r.get("since_id")) && (since(r.get("max_id")) == 0 || num(a, "update_epoch") < since(r.get("max_id"))));
        int start = (int) Math.min(hits.size(), Math.max(0, since(r.get("start"))));
        long size = since(r.get("page_size"));
        JsonArray out = list(o("totalRecord", hits.size()));
        for (JsonObject a : hits.subList(start, (int) Math.min(hits.size(), size > 0 ? start + size : hits.size()))) out.add(laporan(a));
        return out;
    }

    private static final String[] REPORT_TEXT = {"id", "nomor_laporan", "caption", "desc", "latitude", "longitude", "location_desc",
            "location_country", "location_adm_area_1", "location_adm_area_2", "location_adm_area_3", "location_political_misc",
            "location_postal_code", "created_by", "created_time", "update_by", "update_time", "device", "actor", "id_partai", "id_paslon"};
    private static final String[] REPORT_NUM = {"id_cat", "id_status", "struktur_tniad_id", "jenis_pemilihan", "id_verified",
            "map_adm_area_3_id", "map_adm_area_4_id"};

    /** A report in the list shape (ListLaporan; also read with org.json by the Volley callers). */
    private JsonObject laporan(JsonObject a) {
        JsonObject o = new JsonObject(), u = creator(a);
        for (String k : REPORT_TEXT) o.addProperty(k, a.has(k) && !a.get(k).isJsonNull() ? a.get(k).getAsString() : "");
        for (String k : REPORT_NUM) o.add(k, a.has(k) && num(a, k) != Long.MIN_VALUE ? new JsonPrimitive(num(a, k)) : JsonNull.INSTANCE);
        for (int i = 1; i <= 2; i++) o.add("map_adm_area_" + i + "_id", a.has("map_adm_area_" + i + "_id") ? a.get("map_adm_area_" + i + "_id") : JsonNull.INSTANCE);
        JsonArray photos = map(filter(media, m -> str(m, "id_act").equals(str(a, "id"))), this::photo);
        JsonArray fb = a.getAsJsonArray("feedback");
        JsonObject last = fb.size() == 0 ? null : fb.get(fb.size() - 1).getAsJsonObject(), cat = category(num(a, "id_cat"));
        JsonObject parent = cat != null && num(cat, "parent_id") > 0 ? category(num(cat, "parent_id")) : cat;
        JsonObject ver = find(verification, v -> num(v, "id") == num(a, "id_verified")), st = find(categories.getAsJsonArray("activity_status"), s -> num(s, "id") == num(a, "id_status"));
        JsonObject pas = find(paslon, p -> str(p, "id").equals(str(a, "id_paslon")));
        JsonObject rtArea = u == null ? null : area(num(u, "rt"));
        o.addProperty("num_photo", photos.size());
        o.addProperty("banned", "0");
        o.addProperty("is_process", 0);
        o.addProperty("response", fb.size());
        o.add("id_rt", rtArea == null ? JsonNull.INSTANCE : rtArea.get("id"));
        o.addProperty("name_rt", rtArea == null ? "" : str(rtArea, "name"));
        o.addProperty("creator_name", u == null ? str(a, "created_by") : str(u, "first_name"));
        o.addProperty("creator_photo", u == null ? "" : nz(str(u, "photo_profile")));
        o.addProperty("total_comment", filter(comments, c -> str(c, "id_act").equals(str(a, "id"))).size());
        o.addProperty("total_vote", a.getAsJsonObject("votes").size());
        o.addProperty("total_view", a.getAsJsonArray("views").size());
        o.add("feedback", o("last_report", last == null ? null : last.get("status"), "path_photo", last == null || last.getAsJsonArray("photo").size() == 0
                ? null : last.getAsJsonArray("photo").get(0).getAsJsonObject().get("path"), "comment", last == null ? null : last.get("comment"),
                "claim", last == null ? null : last.get("claim"), "claim_by", last == null ? null : last.get("claim_by")));
        o.add("photos", photos);
        o.add("category", cat);
        o.add("parent_category", parent);
        o.add("user_adm_area", u == null ? o("kota", "", "kecamatan", "", "desa", "") : admArea(u));
        o.add("status", st);
        o.add("paslon", pas == null ? null : o("id", str(pas, "id"), "no_urut", str(pas, "no_urut"), "nama_status", pas.get("nama_paslon"), "foto_paslon", pas.get("foto_paslon"), "partai", null));
        o.addProperty("status_verifikasi", ver == null ? "" : str(ver, "verified_name"));
        o.addProperty("verifikasi_color", ver == null ? "" : str(ver, "color"));
        o.addProperty("alasan", "");
        return o;
    }

    private JsonObject photo(JsonObject m) {
        return o("id", str(m, "id"), "id_act", str(m, "id_act"), "path", str(m, "path"), "caption", str(m, "caption"), "desc", str(m, "desc"),
                "type", String.valueOf(num(m, "type")), "thumb_path", str(m, "path"), "file_name", str(m, "file_name"));
    }

    /** The report detail with its progress history (ShowLIstProgress). */
    private Object detail(Req r) {
        JsonObject a = find(reports.values(), x -> str(x, "nomor_laporan").equals(String.join("/", r.rest)));
        if (a == null) return o("data", null);
        JsonObject l = laporan(a), u = creator(a), d = new JsonObject();
        for (String k : new String[]{"id", "id_cat", "id_status", "caption", "desc", "location_desc", "location_country", "location_adm_area_1",
                "location_adm_area_2", "location_adm_area_3", "location_political_misc", "location_postal_code", "response", "nomor_laporan",
                "created_by", "created_time", "struktur_tniad_id", "banned", "update_time", "photos"}) d.add(k, l.get(k));
        JsonObject cat = l.get("category").isJsonNull() ? null : l.getAsJsonObject("category");
        d.add("category", cat == null ? null : cat.get("name"));
        d.add("id_parent", cat == null ? null : cat.get("parent_id"));
        d.add("cat_active", cat == null ? null : cat.get("active"));
        d.add("status", l.get("status").isJsonNull() ? null : l.getAsJsonObject("status").get("status_name"));
        d.addProperty("name", l.get("creator_name").getAsString());
        d.addProperty("username", str(a, "created_by"));
        if (u != null) {
            JsonObject adm = admArea(u);
            d.add("kecamatan", numOrNull(u, "kecamatan"));
            d.add("desa", numOrNull(u, "desa"));
            d.addProperty("rt", str(u, "rt"));
            d.addProperty("kota", str(adm, "kota"));
            d.addProperty("usr_kecamatan", str(adm, "kecamatan"));
            d.addProperty("usr_desa", str(adm, "desa"));
        }
        JsonArray fb = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("feedback")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            JsonObject st = find(categories.getAsJsonArray("activity_status"), s -> num(s, "id") == num(f, "status"));
            f.addProperty("status_name", st == null ? str(f, "status") : str(st, "status_name"));
            fb.add(f);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = fb.size() - 1; i >= 0; i--) newestFirst.add(fb.get(i));
        d.add("feedback", newestFirst);
        return o("data", d);
    }

    private Object feedback(Req r) {
        JsonObject a = find(reports.values(), x -> str(x, "nomor_laporan").equals(r.get("nomor_laporan", "")));
        if (a == null) return o("success", false, "info", "report not found");
        long status = since(r.get("status"));
        JsonObject f = o("id", ++seq, "status", status > 0 ? status : 1, "comment", r.get("comment", ""), "claim", r.get("claim", ""),
                "claim_by", r.get("claim_by", ""), "update_by", r.get("update_by", ""), "update_time", now(), "photo", new JsonArray());
        a.getAsJsonArray("feedback").add(f);
        a.add("id_status", f.get("status"));
        a.addProperty("update_by", r.get("update_by", ""));
        touch(a);
        JsonObject st = find(categories.getAsJsonArray("activity_status"), s -> num(s, "id") == num(f, "status"));
        a.getAsJsonArray("history").add(o("id", ++seq, "id_act", str(a, "id"), "create_time", now(), "status_name", st == null ? str(f, "status") : str(st, "status_name"),
                "description", str(f, "comment"), "verifier_name", str(f, "update_by"), "created_by", str(f, "update_by"), "id_verified", num(a, "id_verified")));
        message(str(a, "created_by"), "Laporan " + str(a, "nomor_laporan"), (st == null ? "" : str(st, "status_name") + ": ") + str(f, "comment"));
        return o("success", true, "id_feedback", f.get("id"), "feedback", o("last_report", f.get("status"), "path_photo", null,
                "comment", f.get("comment"), "claim", f.get("claim"), "claim_by", f.get("claim_by")));
    }

    private Object feedbackPhoto(Req r) {
        JsonObject f = null;
        for (JsonObject a : reports.values())
            for (JsonElement e : a.getAsJsonArray("feedback")) if (str(e.getAsJsonObject(), "id").equals(r.get("id_feedback"))) f = e.getAsJsonObject();
        Upload file = r.files.get("photo");
        if (f == null || file == null) return o("success", false, "info", f == null ? "feedback not found" : "no photo");
        String path = store("feedback_photo", file);
        f.getAsJsonArray("photo").add(o("id", ++seq, "path", path, "file_name", file.name));
        return o("success", true, "path", path, "file_name", file.name, "info", "photo saved");
    }

    private Object upload(Req r, String field, String kind) {
        Upload f = r.files.get(field);
        if (f == null) return o("success", false, "info", "no " + field + " uploaded");
        String path = store(kind, f);
        if (!blank(r.get("id_act"))) actUploads.add(o("id_act", r.get("id_act"), "path", path, "kind", kind));
        return o("success", true, "path", path, "file_name", f.name, "info", "upload success");
    }

    /** Media info of a report (photo/savedata, video/savedata): links an uploaded file to the report. */
    private Object saveMedia(Req r, int type) {
        String act = r.get("id_act", ""), cid = r.get("id", "");
        if (!reports.containsKey(act)) return o("success", false, "error", "activity not found");
        if (find(media, m -> act.equals(str(m, "id_act")) && cid.equals(str(m, "client_id"))) != null)
            return o("success", false, "error", "Duplicate entry '" + cid + "'");
        JsonObject m = o("id", String.valueOf(++seq), "client_id", cid, "id_act", act, "type", type, "path", r.get("path", ""),
                "caption", r.get("caption", ""), "desc", r.get("desc", ""), "file_name", r.get("file_name", ""), "orientation", r.get("orientation"));
        media.add(m);
        return o("success", true, "id", m.get("id"));
    }

    /** Cancels a report's upload: drops the files uploaded for it and their media info, of one type (1 photo, 2 video). */
    private Object deleteMedia(Req r) {
        String act = r.get("id_act", "");
        int type = "2".equals(r.get("type")) ? 2 : 1;
        List<JsonObject> files = filter(actUploads, m -> act.equals(str(m, "id_act")) && str(m, "kind").equals(type == 2 ? "activity_video" : "activity_photo"));
        for (JsonObject m : files) uploads.remove(str(m, "path"));
        actUploads.removeAll(files);
        media.removeAll(filter(media, m -> act.equals(str(m, "id_act")) && num(m, "type") == type));
        return o("success", true, "info", "Cancel Photo Success", "deleted", files.size());
    }

    private Object vote(Req r) {
        JsonObject a = reports.get(r.get("id_act", "")), u = user(r.get("user_id"));
        if (a == null || u == null) return o("success", false, "vote", null);
        JsonObject votes = a.getAsJsonObject("votes");
        if (votes.has(str(u, "user_name"))) return o("success", false, "vote", votes.get(str(u, "user_name")));
        votes.addProperty(str(u, "user_name"), r.get("vote", "1"));
        return o("success", true, "vote", r.get("vote", "1"));
    }

    private Object seen(Req r) {
        JsonObject a = reports.get(r.get("id_act", "")), u = user(r.get("user_id"));
        String name = u == null ? r.get("user_id", "") : str(u, "user_name");
        if (a == null) return o("data", o("vote", null), "success", false);
        if (!a.getAsJsonArray("views").contains(new JsonPrimitive(name))) a.getAsJsonArray("views").add(name);
        return o("success", true, "data", o("vote", a.getAsJsonObject("votes").get(name)), "total_view", a.getAsJsonArray("views").size());
    }

    // ---------------------------------------------------------------- comments and evidence

    private Object saveComment(Req r) {
        JsonObject d = JsonParser.parseString(r.get("data", "{}")).getAsJsonObject();
        String act = String.valueOf(str(d, "id_act")), date = blank(str(d, "comment_date")) ? String.valueOf(System.currentTimeMillis() / 1000) : str(d, "comment_date");
        if (!reports.containsKey(act) || blank(str(d, "username"))) return o("success", false, "error", "activity or user not found");
        if (find(comments, c -> str(c, "id_act").equals(act) && str(c, "username").equals(str(d, "username")) && str(c, "comment_date").equals(date)) != null)
            return o("success", false, "error", "Duplicate entry");
        JsonObject c = o("id", String.valueOf(++seq), "id_act", act, "username", str(d, "username"), "comment", str(d, "comment"),
                "comment_date", date, "status", str(d, "status"));
        comments.add(c);
        return o("success", true, "comment_id", c.get("id"), "comment_date", date);
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = user(str(c, "username")), e = find(evidence, x -> str(x, "comment_id").equals(str(c, "id")));
        JsonObject out = c.deepCopy();
        out.addProperty("path", e == null ? "" : str(e, "media_path"));
        out.add("evidence", gson.toJsonTree(filter(evidence, x -> str(x, "comment_id").equals(str(c, "id")))));
        out.addProperty("banned", "0");
        out.add("user", o("first_name", u == null ? str(c, "username") : str(u, "first_name")));
        return out;
    }

    private Object saveEvidence(Req r, int type) {
        String cid = r.get("comment_id", ""), path = r.get("media_path", "");
        if (find(comments, c -> str(c, "id").equals(cid)) == null) return o("success", false, "error", "comment not found");
        if (find(evidence, e -> str(e, "comment_id").equals(cid) && str(e, "media_path").equals(path)) != null)
            return o("success", false, "error", "Duplicate entry");
        JsonObject e = o("id", String.valueOf(++seq), "type", String.valueOf(type), "media_path", path, "media_thumb", path, "comment_id", cid,
                "file_name", r.get("file_name"), "upload_by", r.get("upload_by"), "upload_time", r.get("upload_time"));
        evidence.add(e);
        return o("success", true, "id", e.get("id"));
    }

    // ---------------------------------------------------------------- real count

    /** Level follows the names given: p2 city, p3 district, p4 village (p1 province, optional); below a village come its polling stations. */
    private Object tpsArea(Req r) {
        JsonObject at = blank(r.get("p1")) ? null : find(areas, a -> num(a, "level") == 1 && str(a, "name").equalsIgnoreCase(r.get("p1")));
        if (!blank(r.get("p1")) && at == null) return o("result", new JsonArray());
        int level = 2;
        for (; level <= 4 && !blank(r.get("p" + level)); level++) {
            JsonObject parent = at;
            final int l = level;
            at = find(areas, a -> num(a, "level") == l && str(a, "name").equalsIgnoreCase(r.get("p" + l)) && (parent == null || num(a, "parent") == num(parent, "id")));
            if (at == null) return o("result", new JsonArray());
        }
        JsonObject parent = at;
        if (level > 4) return o("result", map(filter(stations, s -> num(s, "area") == num(parent, "id")), s ->
                o("id", num(s, "area") + "-" + str(s, "name"), "name", s.get("name"), "is_quick_count_sample", s.get("quick_count"))));
        final int l = level;
        return o("result", map(filter(areas, a -> num(a, "level") == l && (parent == null || num(a, "parent") == num(parent, "id"))),
                a -> o("id", str(a, "id"), "name", a.get("name"))));
    }

    private JsonObject findStation(Req r) {
        return find(userStations, s -> str(s, "username").equalsIgnoreCase(r.get("uname", "")) && str(s, "adm_area_2").equalsIgnoreCase(r.get("admarea2", ""))
                && str(s, "adm_area_3").equalsIgnoreCase(r.get("admarea3", "")) && str(s, "adm_area_4").equalsIgnoreCase(r.get("admarea4", ""))
                && str(s, "polling_station").equalsIgnoreCase(r.get("pollstation", "")));
    }

    private Object userStation(Req r) {
        if (!"POST".equals(r.method))
            return o("result", filter(userStations, s -> str(s, "username").equalsIgnoreCase(r.get("uname", ""))));
        Req q = new Req();
        for (int i = 2; i <= 4; i++) q.p.put("p" + i, r.get("admarea" + i, ""));
        JsonArray list = ((JsonObject) tpsArea(q)).getAsJsonArray("result");
        JsonObject st = find(list, s -> str(s, "name").equalsIgnoreCase(r.get("pollstation", "")));
        if (blank(r.get("uname")) || st == null) return o("success", false, "info", "Polling Station Not Found");
        if (findStation(r) != null) return o("success", false, "info", "User Polling Station Already Registered Before");
        userStations.add(o("username", r.get("uname"), "adm_area_1", r.get("admarea1", ""), "adm_area_2", r.get("admarea2"), "adm_area_3", r.get("admarea3"),
                "adm_area_4", r.get("admarea4"), "polling_station", st.get("name"), "is_quick_count_sample", st.get("is_quick_count_sample")));
        return o("success", true, "info", "User Polling Station Registered");
    }

    /** GET lists a user's vote counts (uname); POST stores one from a JSON body in the same keys, by uname or created_by;
     *  its photos come as {file_name, caption, desc, image (the file in Base64)} or {path} of a file already on the server. */
    private Object voteCount(Req r) {
        if (!"POST".equals(r.method))
            return o("result", filter(voteCounts, v -> str(v, "created_by").equalsIgnoreCase(r.get("uname", ""))));
        String by = r.get("uname", r.get("created_by"));
        if (blank(by) || blank(r.get("polling_station"))) return o("success", false, "info", "uname and polling_station are required");
        JsonObject v = find(voteCounts, x -> str(x, "created_by").equalsIgnoreCase(by) && str(x, "polling_station").equals(r.get("polling_station"))
                && str(x, "adm_area_4").equals(r.get("adm_area_4", "")));
        if (v == null) voteCounts.add(v = o("id", String.valueOf(++seq), "created_by", by, "created_time", now(), "status", 1, "case_status", 0, "resolve_status", 0));
        for (String k : new String[]{"adm_area_1", "adm_area_2", "adm_area_3", "adm_area_4", "polling_station", "case_other"}) v.addProperty(k, r.get(k, ""));
        for (String k : new String[]{"invalid_vote", "case", "candidate_1_vote", "candidate_2_vote", "candidate_3_vote", "candidate_4_vote", "candidate_5_vote"})
            v.addProperty(k, Math.max(0, since(r.get(k))));
        for (int i = 1; i <= 5; i++) {
            final int n = i;
            JsonObject p = find(paslon, x -> num(x, "type") == 1 && num(x, "no_urut") == n);
            v.add("candidate_" + i + "_color", p == null ? null : p.get("color"));
        }
        JsonArray photos = new JsonArray();
        if (r.get("photos") != null) for (JsonElement e : JsonParser.parseString(r.get("photos")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String path = p.has("image") ? store("votecount", new Upload(nz(str(p, "file_name")), "image/jpeg", Base64.getDecoder().decode(str(p, "image")))) : nz(str(p, "path"));
            photos.add(o("id", String.valueOf(++seq), "id_vote_count", v.get("id"), "caption", nz(str(p, "caption")), "desc", nz(str(p, "desc")),
                    "path", path, "file_name", nz(str(p, "file_name")), "type", 1, "thumb_path", path));
        }
        v.add("photos", photos);
        v.addProperty("update_time", now());
        v.addProperty("upload_time", now());
        return o("success", true, "id", v.get("id"), "info", "vote count saved");
    }

    // ---------------------------------------------------------------- survey server

    private Object postSurvey(Req r) {
        String uuid = r.get("uuid"), username = r.get("username");
        if (blank(uuid) || blank(username)) return o("success", false, "error", "username and uuid are required");
        JsonObject s = surveys.containsKey(uuid) ? surveys.get(uuid) : o("id", uuid, "username", username);
        JsonArray detail = new JsonArray();
        for (JsonElement e : surveyForm) {
            JsonObject el = e.getAsJsonObject();
            String name = str(el, "parameter_name"), q = String.valueOf(str(el, "question_type"));
            Upload f = r.files.get(name);
            JsonElement value = f != null ? new JsonPrimitive(store("survey", f)) : r.get(name) == null ? null : new JsonPrimitive(r.get(name));
            if (value == null) continue;
            if ("radio".equals(str(el, "input_type")) && el.has("list")) {
                String id = value.getAsString().split(";", 2)[0], essay = value.getAsString().contains(";") ? value.getAsString().split(";", 2)[1] : null;
                JsonObject opt = find(el.getAsJsonArray("list"), x -> str(x, "id").equals(id));
                if (opt != null) { opt = opt.deepCopy(); opt.addProperty("essay", essay); value = opt; }
            }
            if ("name".equals(q)) s.add("actor", value);
            if ("maps".equals(q)) s.add("lokasi", value);
            detail.add(o("parameter", name, "parameter_id", str(el, "parameter_id"), "value", value));
        }
        s.add("detail", detail);
        s.addProperty("waktu", now());
        surveys.put(uuid, s);
        return o("success", true, "error", null);
    }

    private Object surveyList(Req r, Predicate<JsonObject> when) {
        List<JsonObject> all = new ArrayList<>(surveys.values());
        Collections.reverse(all);
        List<JsonObject> hits = filter(all, s -> str(s, "username").equalsIgnoreCase(r.get("uname", "")) && when.test(s));
        return o("total_record", hits.size(), "data", hits);
    }

    private Object surveySearch(Req r) {
        String who = r.get("responden", "").toLowerCase(Locale.ROOT), where = r.get("lokasi", "").toLowerCase(Locale.ROOT);
        String from = r.get("tanggal", r.get("start", "")), to = r.get("end", r.get("tanggal", ""));
        return surveyList(r, s -> String.valueOf(str(s, "actor")).toLowerCase(Locale.ROOT).contains(who)
                && String.valueOf(str(s, "lokasi")).toLowerCase(Locale.ROOT).contains(where)
                && (from.isEmpty() || str(s, "waktu").substring(0, 10).compareTo(from) >= 0)
                && (to.isEmpty() || str(s, "waktu").substring(0, 10).compareTo(to) <= 0));
    }

    // ---------------------------------------------------------------- Google web APIs

    private Object geocode(Req r) {
        String[] ll = r.get("latlng", "").split(",");
        if (ll.length != 2) return o("results", new JsonArray(), "status", "INVALID_REQUEST", "error_message", "latlng is required");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        JsonObject v = nearest(lat, lng);
        if (v == null) return o("results", new JsonArray(), "status", "ZERO_RESULTS", "error_message", "no area data");
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject a = v; a != null; a = area(num(a, "parent"))) chain.add(a);
        JsonArray comps = new JsonArray(), results = new JsonArray();
        for (JsonObject a : chain) comps.add(component(str(a, "name"), "administrative_area_level_" + num(a, "level"), "political"));
        comps.add(component("Indonesia", "country", "political"));
        if (!blank(str(v, "postal"))) comps.add(component(str(v, "postal"), "postal_code"));
        JsonArray streetComps = list(component(str(v, "street"), "route"));
        streetComps.addAll(comps);
        if (!blank(str(v, "street"))) results.add(result(streetComps, lat, lng, "route"));
        for (int i = 0; i < chain.size(); i++) {
            JsonArray c = new JsonArray();
            for (int j = i; j < comps.size() && !(j == comps.size() - 1 && !blank(str(v, "postal"))); j++) c.add(comps.get(j));
            results.add(result(c, dbl(chain.get(i), "lat"), dbl(chain.get(i), "lng"), "administrative_area_level_" + num(chain.get(i), "level"), "political"));
        }
        if (!blank(str(v, "postal"))) results.add(result(list(comps.get(comps.size() - 1)), dbl(v, "lat"), dbl(v, "lng"), "postal_code"));
        results.add(result(list(comps.get(chain.size())), dbl(v, "lat"), dbl(v, "lng"), "country", "political"));
        return o("results", results, "status", "OK");
    }

    private JsonObject component(String name, String... types) { return o("long_name", name, "short_name", name, "types", types); }

    private JsonObject result(JsonArray comps, double lat, double lng, String... types) {
        List<String> parts = new ArrayList<>();
        for (JsonElement c : comps) parts.add(str(c.getAsJsonObject(), "long_name"));
        return o("address_components", comps, "formatted_address", String.join(", ", parts), "types", types,
                "place_id", "standin-" + String.join("-", types) + "-" + parts.get(0).hashCode(), "geometry", o("location", o("lat", lat, "lng", lng)));
    }

    private Object places(String query, String key) {
        String q = query.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> hits = filter(areas, a -> a.has("lat") && !q.isEmpty()
                && (str(a, "name").toLowerCase(Locale.ROOT).contains(q) || q.contains(str(a, "name").toLowerCase(Locale.ROOT))));
        hits.sort((a, b) -> Long.compare(num(b, "level"), num(a, "level")));
        JsonArray out = new JsonArray();
        for (JsonObject a : hits) {
            List<String> names = new ArrayList<>();
            for (JsonObject x = a; x != null; x = area(num(x, "parent"))) names.add(str(x, "name"));
            names.add("Indonesia");
            out.add(o("name", a.get("name"), "formatted_address", String.join(", ", names), "place_id", "standin-area-" + str(a, "id"),
                    "geometry", o("location", o("lat", a.get("lat"), "lng", a.get("lng")))));
        }
        return o(key, out, "status", out.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private Object distance(Req r) {
        List<double[]> from = points(r.get("origins", "")), to = points(r.get("destinations", ""));
        JsonArray rows = new JsonArray(), fromNames = new JsonArray(), toNames = new JsonArray();
        for (double[] p : from) fromNames.add(p == null ? "" : address(p));
        for (double[] p : to) toNames.add(p == null ? "" : address(p));
        for (double[] a : from) {
            JsonArray els = new JsonArray();
            for (double[] b : to) {
                if (a == null || b == null) { els.add(o("status", "NOT_FOUND")); continue; }
                long m = Math.round(haversine(a[0], a[1], b[0], b[1]) * 1000), s = Math.round(m / (SPEED_KMH / 3.6));
                els.add(o("status", "OK", "distance", o("text", m >= 1000 ? String.format(Locale.US, "%.1f km", m / 1000.0) : m + " m", "value", m),
                        "duration", o("text", Math.max(1, Math.round(s / 60.0)) + " mins", "value", s)));
            }
            rows.add(o("elements", els));
        }
        return o("origin_addresses", fromNames, "destination_addresses", toNames, "rows", rows, "status", from.isEmpty() || to.isEmpty() ? "INVALID_REQUEST" : "OK");
    }

    /** "lat,lng|lat,lng|place name"; a place name is looked up among the areas; null where nothing matches. */
    private List<double[]> points(String s) {
        List<double[]> out = new ArrayList<>();
        for (String p : s.split("\\|")) {
            if (p.trim().isEmpty()) continue;
            Matcher m = Pattern.compile("\\s*(-?[0-9.]+)\\s*,\\s*(-?[0-9.]+)\\s*").matcher(p);
            JsonObject a = m.matches() ? null : find(areas, x -> x.has("lat") && str(x, "name").equalsIgnoreCase(p.trim()));
            out.add(m.matches() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))}
                    : a == null ? null : new double[]{dbl(a, "lat"), dbl(a, "lng")});
        }
        return out;
    }

    private String address(double[] p) {
        List<String> names = new ArrayList<>();
        for (JsonObject x = nearest(p[0], p[1]); x != null; x = area(num(x, "parent"))) names.add(str(x, "name"));
        names.add("Indonesia");
        return String.join(", ", names);
    }

    private JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        if (Double.isNaN(lat) || Double.isNaN(lng)) return null;
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "level") == 4 && a.has("lat") && (best == null
                    || haversine(lat, lng, dbl(a, "lat"), dbl(a, "lng")) < haversine(lat, lng, dbl(best, "lat"), dbl(best, "lng")))) best = a;
        }
        return best;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- files

    private String store(String kind, Upload f) {
        String path = "upload/" + kind + "/" + (++seq) + "_" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, f);
        return path;
    }

    /** Files the app uploaded, else seed files under the data folder (category and candidate pictures). */
    private Object file(Req r) throws IOException {
        String path = r.path.substring(1);
        if (uploads.containsKey(path)) return uploads.get(path);
        Path p = data.resolve(path).normalize();
        return p.startsWith(data.normalize()) && Files.isRegularFile(p) ? new Upload(path, guess(path), Files.readAllBytes(p)) : null;
    }

    private static String guess(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement load(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
    }

    private JsonObject area(long id) { return find(areas, a -> num(a, "id") == id); }

    private JsonObject category(long id) { return find(categories.getAsJsonArray("category"), c -> num(c, "id") == id); }

    private JsonObject creator(JsonObject report) { return user(str(report, "created_by")); }

    /** Names of a user's city, district and village (user_adm_area). */
    private JsonObject admArea(JsonObject u) {
        JsonObject kec = area(num(u, "kecamatan")), desa = area(num(u, "desa")), kota = kec == null ? null : area(num(kec, "parent"));
        return o("kota", kota == null ? "" : str(kota, "name"), "kecamatan", kec == null ? "" : str(kec, "name"), "desa", desa == null ? "" : str(desa, "name"));
    }

    private JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return j;
    }

    private JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x == null ? JsonNull.INSTANCE : x instanceof JsonElement ? (JsonElement) x : gson.toJsonTree(x));
        return a;
    }

    private static List<JsonObject> filter(Iterable<?> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (Object x : items) if (keep.test((JsonObject) x)) out.add((JsonObject) x);
        return out;
    }

    private static JsonObject find(Iterable<?> items, Predicate<JsonObject> keep) {
        List<JsonObject> l = filter(items, keep);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonArray map(Iterable<?> items, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(f.apply(x instanceof JsonElement ? ((JsonElement) x).getAsJsonObject() : (JsonObject) x));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A whole number, or Long.MIN_VALUE when absent or not a number. */
    static long num(JsonObject o, String k) {
        try { return (long) Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return Long.MIN_VALUE; }
    }

    private static JsonElement numOrNull(JsonObject o, String k) { return num(o, k) == Long.MIN_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(num(o, k)); }

    private static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return Double.NaN; }
    }

    private static String arg(Req r, int i) { return r.rest.size() > i ? r.rest.get(i) : ""; }

    /** A time or count from the app: epoch seconds, epoch milliseconds, "yyyy-MM-dd HH:mm:ss" or a number; 0 when none. */
    static long since(String s) {
        if (blank(s)) return 0;
        s = s.replace("%20", " ").trim();
        if (s.matches("\\d+")) return s.length() > 11 ? Long.parseLong(s) / 1000 : Long.parseLong(s);
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000; } catch (Exception e) { return 0; }
    }

    private static String now() { return time(System.currentTimeMillis()); }

    private static String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }

    private static String nz(String s) { return s == null ? "" : s; }

    static boolean blank(String s) { return s == null || s.trim().isEmpty() || s.equals("null"); }

    private static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.substring(0, 32);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
