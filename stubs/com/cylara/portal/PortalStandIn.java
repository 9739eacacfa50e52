// Stand-in for the survey portal server, written for the tests and local runs.
// It answers the four /nhp/data_entry/*.php requests the app makes, reading its
// masters from stubs/portal-data.json and keeping every upload in memory only.
package com.cylara.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PortalStandIn {

    private static final String PREFIX = "/nhp/data_entry/";

    /** Columns of an hrm row, in the order the portal sends them. */
    private static final String[] HRM_KEYS = {"id", "empcode", "fullname", "designation", "fathername",
            "dob", "doj", "district", "spousename", "spouseprofession", "servicecaseorderno",
            "modeofrecruitment", "aadharno", "tribecategory", "castcategory", "tribename", "backwardtype",
            "classes", "ddocode", "gpfpranno", "servicecaseorderdate", "dateofjoiningpresentrank",
            "servicelength", "servicecategory", "servicecase", "retirement", "officeaddress", "officelevel",
            "officebranch", "cadre", "subcadre", "rop", "payscale", "difficultarea", "qualification",
            "mobilenumber", "photograph", "bankname", "bankacnumber", "appointmentletter", "idcard",
            "created_date", "updated_date", "person_uid"};

    private static final String[] ANSWER_KEYS = {"id", "dst_id", "indicator", "value", "person_eid",
            "user_id", "status"};

    private static final String[] TAG_KEYS = {"geo_uniqueid", "dist_id", "dh_id", "block_id", "chc_id",
            "phc_id", "subcenter_id", "latitude", "longitude", "photo_1", "photo_2", "photo_3", "photo_4",
            "photo_5", "entry_date", "updated_date", "user_id", "month", "year"};

    private static final String[] MASTERS = {"blockdata", "chc_master", "phc_master", "subcenter",
            "district", "designation", "dh_master", "hr_form"};

    /** The parsed data file; tests may change it between requests. */
    public final JsonObject data;

    private final JsonArray answers = new JsonArray();
    private final JsonArray tags = new JsonArray();
    private int lastAnswerId = 0;
    private final HttpServer server;

    private PortalStandIn(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the given port (0 = any free port). */
    public static PortalStandIn start(int port) throws IOException {
        File file = new File("stubs/portal-data.json");
        if (!file.isFile() && System.getProperty("nhp.portal.data") != null) {
            file = new File(System.getProperty("nhp.portal.data"));
        }
        if (!file.isFile()) throw new FileNotFoundException("portal data file not found: " + file);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new PortalStandIn(JsonParser.parseString(text).getAsJsonObject(), port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** hrm_entry answers uploaded so far. */
    public synchronized JsonArray answers() {
        return answers.deepCopy();
    }

    /** Facility geo tags uploaded so far, as sent. */
    public synchronized JsonArray tags() {
        return tags.deepCopy();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            if (!name.equals("master_data_nhm.php") && !name.equals("master_data_sync.php")
                    && !name.equals("syncdata_apps.php") && !name.equals("getVersion.php")) {
                send(ex, 404, status("0", "Not found"));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject answer;
            try {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                if (name.equals("master_data_nhm.php")) {
                    answer = login(req, false);
                } else if (name.equals("master_data_sync.php")) {
                    answer = login(req, true);
                } else if (name.equals("syncdata_apps.php")) {
                    answer = sync(req);
                } else {
                    answer = status("1", "Version");
                    answer.addProperty("version_code", str(data, "version_code"));
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                // not JSON, not an object, or an element of the wrong shape
                answer = status("0", "Bad request");
            }
            send(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    /** master_data_nhm.php (full login) and master_data_sync.php (masters only). */
    private JsonObject login(JsonObject req, boolean mastersOnly) {
        JsonObject login = req.getAsJsonObject("loginJSON");
        if (login == null) return status("0", "Bad request");
        JsonObject user = findUser(str(login, "id"));
        if (user == null || !hash(str(user, "password")).equalsIgnoreCase(str(login, "password"))) {
            return status("0", "Invalid user id or password");
        }
        JsonObject out = new JsonObject();
        for (String name : MASTERS) out.add(name, array(data, name).deepCopy());
        JsonObject answer = status("1", mastersOnly ? "Masters synced" : "Login successful");
        if (!mastersOnly) {
            JsonObject userdata = user.deepCopy();
            userdata.remove("password");
            JsonArray users = new JsonArray();
            users.add(userdata);
            out.add("userdata", users);
            out.add("hrm", pickAll(array(data, "hrm"), HRM_KEYS));
            out.add("hrm_entry", pickAll(answers, ANSWER_KEYS));
            out.add("facility_geo_tagging", pickAll(tags, TAG_KEYS));
        }
        answer.add("response_data", out);
        return answer;
    }

    /** syncdata_apps.php: stores hrm answers and facility tags. */
    private JsonObject sync(JsonObject req) {
        String userId = str(req, "user_unique_id");
        JsonObject user = findUser(userId);
        String dstId = user == null ? "" : str(user, "dst_id");
        JsonArray hrm = array(data, "hrm");

        for (JsonElement e : array(req, "hrmEntry")) {
            JsonObject entry = e.getAsJsonObject();
            String personId = str(entry, "person_id");
            String eid = str(entry, "person_eid");
            // drop this person's earlier answers, then store the new ones
            for (int i = answers.size() - 1; i >= 0; i--) {
                if (eid.equals(str(answers.get(i).getAsJsonObject(), "person_eid"))) answers.remove(i);
            }
            JsonObject newRow = new JsonObject();
            for (JsonElement d : array(entry, "data_arr")) {
                JsonObject item = d.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(++lastAnswerId));
                a.addProperty("dst_id", dstId);
                a.addProperty("indicator", str(item, "indicator"));
                a.addProperty("value", str(item, "value"));
                a.addProperty("person_eid", eid);
                a.addProperty("user_id", userId);
                a.addProperty("status", str(item, "status"));
                answers.add(a);
                // indicator N (1..40) is column N of the hrm row
                String ind = str(item, "indicator");
                if (ind.matches("\\d+")) {
                    int n = Integer.parseInt(ind);
                    if (n >= 1 && n <= 40) newRow.addProperty(HRM_KEYS[n], str(item, "value"));
                }
            }
            if (personId.equals("0")) {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                newRow.addProperty("id", String.valueOf(maxId(hrm) + 1));
                newRow.addProperty("created_date", today);
                newRow.addProperty("updated_date", today);
                newRow.addProperty("person_uid", eid);
                hrm.add(pick(newRow, HRM_KEYS));
            } else {
                for (JsonElement r : hrm) {
                    JsonObject row = r.getAsJsonObject();
                    if (personId.equals(str(row, "id"))) {
                        // the answered columns replace the employee's, as for a new person
                        for (String key : newRow.keySet()) row.add(key, newRow.get(key));
                        row.addProperty("person_uid", eid);
                    }
                }
            }
        }

        for (JsonElement e : array(req, "geoEntry")) {
            JsonObject tag = e.getAsJsonObject();
            String uid = str(tag, "geo_uniqueid");
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (uid.equals(str(tags.get(i).getAsJsonObject(), "geo_uniqueid"))) tags.remove(i);
            }
            tags.add(tag.deepCopy());
        }

        JsonArray uids = new JsonArray();
        for (JsonElement r : hrm) {
            JsonObject row = r.getAsJsonObject();
            if (!str(row, "person_uid").isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(row, "id"));
                o.addProperty("person_uid", str(row, "person_uid"));
                uids.add(o);
            }
        }
        JsonObject answer = status("1", "Data synced successfully");
        answer.add("hrm_entry", pickAll(answers, ANSWER_KEYS));
        answer.add("hrm", uids);
        answer.add("facility_geo_tagging", pickAll(tags, TAG_KEYS));
        return answer;
    }

    // ---- helpers ----

    private JsonObject findUser(String id) {
        for (JsonElement e : array(data, "users")) {
            if (str(e.getAsJsonObject(), "user_unique_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int maxId(JsonArray rows) {
        int max = 0;
        for (JsonElement e : rows) {
            String id = str(e.getAsJsonObject(), "id");
            if (id.matches("\\d+")) max = Math.max(max, Integer.parseInt(id));
        }
        return max;
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A member as a string: "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A copy of the object holding exactly the given keys, in order, as strings. */
    private static JsonObject pick(JsonObject o, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.addProperty(k, str(o, k));
        return out;
    }

    private static JsonArray pickAll(JsonArray rows, String[] keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(pick(e.getAsJsonObject(), keys));
        return out;
    }

    /** What the app sends as the password: md5(sha1(plain)), both lowercase hex. */
    static String hash(String plain) {
        return hex("MD5", hex("SHA-1", plain));
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
