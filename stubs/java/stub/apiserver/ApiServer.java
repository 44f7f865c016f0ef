// Stands in for the app's PHP API server: a loopback HTTP server answering POST /api.php by its
// "route" header, the scheduling and IFSC paths and the images, its state in memory, seeded from
// apiserver-seed.json.
package stub.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final String PROJECT = "victory";
    private static final long OTP_MILLIS = 10 * 60 * 1000L;
    private static final List<String> SIGNED_IN = Arrays.asList("master_setting/firebase_token",
            "drivers/fetch_profile", "drivers/update_profile", "master_location/get_state_active",
            "master_location/get_district_active", "master_location/get_city_active",
            "master_setting/active_vehicle", "master_setting/doc_upload", "drivers/doc_upload",
            "drivers/doc_status", "drivers/fetch_acc_details", "drivers/signup_acc",
            "drivers/aval_status_check", "rides/ride_details", "rides/ride_status_update",
            "rides/rideid_data", "rides/complete_ride", "rides/ride_data",
            "rides/schedule_ride_details", "rides/wallet");
    /** Signed-in routes whose reply data is a list: a refused one still carries an empty list. */
    private static final List<String> LIST_ROUTES = Arrays.asList("drivers/fetch_profile",
            "master_location/get_state_active", "master_location/get_district_active",
            "master_location/get_city_active", "master_setting/active_vehicle", "master_setting/doc_upload",
            "drivers/fetch_acc_details", "rides/ride_data", "rides/schedule_ride_details", "rides/ride_details");

    private final HttpServer http;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Long> otpUntil = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private ApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("/apiserver-seed.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonObject s : list("scheduled")) {
            s.addProperty("ride_time", time.format(new Date(System.currentTimeMillis()
                    + s.get("in_minutes").getAsLong() * 60000)));
            price(s, "");
        }
        for (JsonObject r : list("rides")) {
            price(r, "");
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            files.put("/" + e.getKey(), png(Color.decode(e.getValue().getAsString())));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.getInteger("okg.server.port", 8080));
        System.out.println("API server stand-in at http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last sent to this phone and not yet used: the same code the log prints. */
    public synchronized String otpFor(String phone) {
        return otps.get(phone(phone));
    }

    /** Whether the driver with this e-mail is online, as the last availability call left it. */
    public synchronized boolean isOnline(String email) {
        return str(driverBy("email", email), "online").equals("1");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            synchronized (this) {
                if (path.equals("/api.php") && ex.getRequestMethod().equals("POST")) {
                    out = json(api(ex.getRequestHeaders(), read(ex)));
                } else if (files.containsKey(path)) {
                    out = files.get(path);
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else if (path.startsWith("/geolocation/set_sch_ridedata/")) {
                    out = json(startScheduled(path.substring(path.lastIndexOf('/') + 1)));
                } else {
                    JsonObject bank = find(list("ifsc"), "IFSC", path.substring(1));
                    if (bank == null) {
                        code = 404;
                        type = "text/plain";
                    }
                    out = bank == null ? "Not Found".getBytes(StandardCharsets.UTF_8) : json(bank);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = json(fail("Server error"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject api(Headers headers, JsonObject body) {
        if (!PROJECT.equals(headers.getFirst("project"))) {
            return fail("Unknown project");
        }
        String route = String.valueOf(headers.getFirst("route"));
        JsonObject d = null;
        if (SIGNED_IN.contains(route)) {
            d = sessions.get(str(body, "token"));
            if (d == null || !str(d, "email").equalsIgnoreCase(str(body, "uname"))) {
                JsonObject refused = fail("Session expired, please log in again");
                return LIST_ROUTES.contains(route) ? withData(refused, new JsonArray()) : refused;
            }
        }
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        switch (route) {
            case "master_setting/otp_send":
                return sendOtp(phone(str(data, "phone")));
            case "master_setting/otp_verify":
                return verifyOtp(phone(str(data, "phone")), str(data, "otp").trim());
            case "master/verify_phone":
                return driverBy("phone", str(body, "uphone")) != null ? ok("Mobile number registered") : fail("Mobile number not registered");
            case "master/verify_email":
                return verifyEmail(str(body, "uemail"));
            case "drivers/login":
                return loginByEmail(str(data, "email"), str(data, "password"));
            case "drivers/login_phone":
                return loginByPhone(phone(str(data, "phone")));
            case "drivers/google_signin":
                return googleSignIn(data);
            case "drivers/registration":
                return register(data);
            case "master_setting/forgot_password":
                return forgotPassword(phone(str(data, "phone")), str(data, "password"));
            case "master_setting/firebase_token":
                d.addProperty("firebase_token", str(data, "token"));
                JsonObject saved = new JsonObject();
                saved.addProperty("status", true);
                saved.addProperty("response", "Token saved");
                return saved;
            case "master/branding_img":
                JsonObject partner = ok("Partner image");
                partner.addProperty("img", url(seed.get("partner_image").getAsString()));
                return partner;
            case "drivers/fetch_profile":
                return withData(ok("Profile"), profile(d));
            case "drivers/update_profile":
                return updateProfile(d, data);
            case "master_location/get_state_active":
                return withData(ok("States"), rows(list("states"), null, null, "state_id", "id", "state_name", "name"));
            case "master_location/get_district_active":
                return withData(ok("Districts"), rows(list("districts"), "state_id", str(data, "state_id"), "id", "id", "name", "name"));
            case "master_location/get_city_active":
                return withData(ok("Cities"), rows(list("cities"), "district_id", str(data, "dis_id"), "id", "id", "name", "name"));
            case "master_setting/active_vehicle":
                return withData(ok("Vehicle types"), rows(list("vehicle_types"), null, null, "id", "id", "value", "value", "label", "label"));
            case "master_setting/doc_upload":
                return withData(ok("Documents"), documents(d));
            case "drivers/doc_upload":
                return uploadDocument(d, data);
            case "drivers/doc_status":
                JsonObject status = ok("Document status");
                status.addProperty("doc_status", documentsApproved(d));
                return status;
            case "drivers/fetch_acc_details":
                JsonArray accounts = new JsonArray();
                if (d.has("bank")) {
                    accounts.add(d.get("bank"));
                }
                return withData(ok("Bank account"), accounts);
            case "drivers/signup_acc":
                return saveBank(d, data);
            case "drivers/aval_status_check":
                return onlineStatus(d, str(body, "online_status"));
            case "rides/ride_get_passenger":
                return riderOfRequest(str(data, "req_id"));
            case "rides/ride_details":
                return acceptRequest(d, str(body, "req_id"), str(body, "amount"));
            case "rides/ride_status_update":
                return rideStatus(d, str(body, "ride_id"), str(body, "ride_status"));
            case "rides/ride_cancel":
                return cancelRide(str(data, "ride_id"));
            case "rides/rideid_data":
                return tripAmount(d, str(body, "ride_id"));
            case "rides/complete_ride":
                return completeRide(d, str(body, "ride_id"));
            case "rides/ride_data":
                JsonArray earnings = new JsonArray();
                for (JsonObject r : list("rides")) {
                    if (str(r, "driver").equals(str(d, "id")) && r.has("completed")) {
                        earnings.add(rideRow(r));
                    }
                }
                return withData(ok("Earnings"), earnings);
            case "rides/schedule_ride_details":
                return withData(ok("Scheduled rides"), scheduled(d));
            case "rides/wallet":
                JsonObject wallet = ok("Wallet");
                wallet.addProperty("wallet", str(d, "wallet"));
                return wallet;
            default:
                return fail("Unknown route " + route);
        }
    }

    private JsonObject sendOtp(String phone) {
        if (phone.length() != 10) {
            return fail("Please enter a valid mobile number");
        }
        String otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        otps.put(phone, otp);
        otpUntil.put(phone, System.currentTimeMillis() + OTP_MILLIS);
        System.out.println("OTP for " + phone + ": " + otp);
        return ok("OTP sent");
    }

    private JsonObject verifyOtp(String phone, String otp) {
        if (!otps.containsKey(phone) || otpUntil.get(phone) < System.currentTimeMillis()) {
            return fail("OTP expired, please resend");
        }
        if (!otps.get(phone).equals(otp)) {
            return fail("Invalid OTP");
        }
        otps.remove(phone);
        verified.put(phone, System.currentTimeMillis() + OTP_MILLIS);
        return ok("OTP verified");
    }

    /** True once after a successful OTP check of this phone in the last 10 minutes. */
    private boolean useVerified(String phone) {
        Long until = verified.remove(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    private JsonObject verifyEmail(String email) {
        JsonObject d = driverBy("email", email);
        if (d == null) {
            return fail("E-mail not registered");
        }
        return d.get("blocked").getAsBoolean() ? fail("blocked") : login(d, "uid", "node_ref_key");
    }

    private JsonObject loginByEmail(String email, String password) {
        JsonObject d = driverBy("email", email);
        if (d == null || password.isEmpty() || !password.equals(str(d, "password"))) {
            return fail("Invalid e-mail or password");
        }
        return d.get("blocked").getAsBoolean() ? fail("blocked") : login(d, "did", "reference_key");
    }

    private JsonObject loginByPhone(String phone) {
        JsonObject d = driverBy("phone", phone);
        if (d == null) {
            return fail("Mobile number not registered");
        }
        if (!useVerified(phone)) {
            return fail("Please verify the OTP first");
        }
        return d.get("blocked").getAsBoolean() ? fail("blocked") : login(d, "did", "reference_key");
    }

    private JsonObject googleSignIn(JsonObject data) {
        JsonObject d = driverBy("email", str(data, "email"));
        String phone = phone(str(data, "phone"));
        if (d == null) {
            if (driverBy("phone", phone) != null) {
                return fail("Mobile number already registered");
            }
            if (!useVerified(phone)) {
                return fail("Please verify the OTP first");
            }
            d = newDriver(str(data, "name"), "", str(data, "email"), phone, "", "", "");
        }
        return d.get("blocked").getAsBoolean() ? fail("blocked") : login(d, "did", "reference_key");
    }

    private JsonObject register(JsonObject data) {
        String phone = phone(str(data, "phone"));
        String email = str(data, "email").trim();
        if (str(data, "name").trim().isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || phone.length() != 10 || str(data, "password").isEmpty()) {
            return fail("Please fill in name, e-mail, mobile number and password");
        }
        if (driverBy("phone", phone) != null) {
            return fail("Mobile number already registered");
        }
        if (driverBy("email", email) != null) {
            return fail("E-mail already registered");
        }
        if (!useVerified(phone)) {
            return fail("Please verify the OTP first");
        }
        JsonObject d = newDriver(str(data, "name").trim(), str(data, "last_name").trim(), email, phone,
                phone(str(data, "phone_alt")), str(data, "password"), str(data, "address"));
        JsonObject reply = login(d, "pid", "reference");
        reply.addProperty("message", "Registration successful");
        return reply;
    }

    private JsonObject forgotPassword(String phone, String password) {
        JsonObject d = driverBy("phone", phone);
        if (d == null) {
            return fail("Mobile number not registered");
        }
        if (password.isEmpty()) {
            return fail("Please enter a new password");
        }
        if (!useVerified(phone)) {
            return fail("Please verify the OTP first");
        }
        d.addProperty("password", password);
        return ok("Password changed");
    }

    private JsonObject newDriver(String first, String last, String email, String phone, String alt,
                                 String password, String address) {
        JsonObject d = new JsonObject();
        String id = nextId("drivers");
        d.addProperty("id", id);
        d.addProperty("reference", "drv" + id);
        d.addProperty("first_name", first);
        d.addProperty("last_name", last);
        d.addProperty("email", email);
        d.addProperty("phone", phone);
        d.addProperty("phone_alt", alt);
        d.addProperty("password", password);
        d.addProperty("address", address);
        for (String key : new String[]{"sex", "vehicle_type", "vehicle_number", "state", "district", "city", "profile_img"}) {
            d.addProperty(key, "");
        }
        d.addProperty("dob", "0000-00-00");
        d.addProperty("wallet", "0.00");
        d.addProperty("online", "0");
        d.addProperty("blocked", false);
        d.add("documents", new JsonArray());
        seed.getAsJsonArray("drivers").add(d);
        return d;
    }

    private JsonObject login(JsonObject d, String idKey, String referenceKey) {
        String token = new BigInteger(130, random).toString(32);
        sessions.put(token, d);
        JsonObject reply = ok("Login successful");
        reply.addProperty(idKey, str(d, "id"));
        reply.addProperty("token", token);
        reply.addProperty("uname", str(d, "email"));
        reply.addProperty("name", name(d));
        reply.addProperty("profile_img", url(str(d, "profile_img")));
        reply.addProperty(referenceKey, str(d, "reference"));
        return reply;
    }

    private JsonArray profile(JsonObject d) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name(d));
        for (String key : new String[]{"email", "phone", "phone_alt", "sex", "dob", "vehicle_number", "state", "district", "city"}) {
            p.addProperty(key, str(d, key));
        }
        p.addProperty("profile_img", url(str(d, "profile_img")));
        p.addProperty("vehicle_id", str(d, "vehicle_type"));
        p.addProperty("vehicle_name", str(find(list("vehicle_types"), "id", str(d, "vehicle_type")), "label"));
        p.addProperty("subscription_type", str(d, "subscription_type"));
        p.addProperty("sub_expire_on", str(d, "sub_expire_on"));
        JsonArray rows = new JsonArray();
        rows.add(p);
        return rows;
    }

    private JsonObject updateProfile(JsonObject d, JsonObject data) {
        JsonObject city = find(list("cities"), "id", str(data, "city"));
        JsonObject district = find(list("districts"), "id", str(data, "district"));
        if (str(data, "first_name").trim().isEmpty() || city == null || district == null
                || !str(city, "district_id").equals(str(district, "id")) || !str(district, "state_id").equals(str(data, "state"))
                || find(list("vehicle_types"), "id", str(data, "vehicle_id")) == null) {
            return fail("Please fill in name, vehicle type, state, district and city");
        }
        d.addProperty("first_name", str(data, "first_name").trim());
        d.addProperty("last_name", str(data, "last_name").trim());
        d.addProperty("phone_alt", phone(str(data, "phone_alt")));
        d.addProperty("vehicle_type", str(data, "vehicle_id"));
        for (String key : new String[]{"sex", "dob", "vehicle_number", "state", "district", "city"}) {
            d.addProperty(key, str(data, key).trim());
        }
        if (!str(data, "profile_img").isEmpty()) {
            d.addProperty("profile_img", saveImage(str(data, "profile_img")));
        }
        return ok("Profile updated");
    }

    private JsonArray documents(JsonObject d) {
        JsonArray rows = new JsonArray();
        for (JsonObject type : list("document_types")) {
            JsonObject doc = find(objects(d.getAsJsonArray("documents")), "doc_id", str(type, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("doc_id", str(type, "id"));
            row.addProperty("doc_name", str(type, "name"));
            row.addProperty("doc_status", doc == null ? "3" : str(doc, "status"));
            rows.add(row);
        }
        return rows;
    }

    private boolean documentsApproved(JsonObject d) {
        for (JsonElement row : documents(d)) {
            if (!str(row.getAsJsonObject(), "doc_status").equals("1")) {
                return false;
            }
        }
        return true;
    }

    /** An upload with a valid date in the future is approved, in place of an office's review. */
    private JsonObject uploadDocument(JsonObject d, JsonObject data) {
        String docId = str(data, "doc_id");
        if (find(list("document_types"), "id", docId) == null || str(data, "doc_no").trim().isEmpty()
                || str(data, "doc_img").isEmpty()) {
            return fail("Please fill in the document number and image");
        }
        Date valid;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            day.setLenient(false);
            valid = day.parse(str(data, "valid_date"));
        } catch (ParseException e) {
            return fail("Please enter a valid date");
        }
        JsonArray docs = d.getAsJsonArray("documents");
        JsonObject doc = find(objects(docs), "doc_id", docId);
        if (doc == null) {
            doc = new JsonObject();
            doc.addProperty("doc_id", docId);
            docs.add(doc);
        }
        doc.addProperty("doc_no", str(data, "doc_no").trim());
        doc.addProperty("valid_date", str(data, "valid_date"));
        doc.addProperty("doc_img", saveImage(str(data, "doc_img")));
        doc.addProperty("status", valid.after(new Date()) ? "1" : "2");
        return ok(valid.after(new Date()) ? "Document approved" : "Document rejected: the valid date has passed");
    }

    private JsonObject saveBank(JsonObject d, JsonObject data) {
        JsonObject bank = new JsonObject();
        for (String key : new String[]{"acc_holder", "acc_no", "acc_ifsc", "bank", "acc_branch", "acc_city", "acc_state"}) {
            if (str(data, key).trim().isEmpty()) {
                return fail("Please fill in every bank account field");
            }
            bank.addProperty(key, str(data, key).trim());
        }
        if (!bank.get("acc_ifsc").getAsString().matches("[A-Za-z]{4}0[A-Z0-9]{6}") || !bank.get("acc_no").getAsString().matches("\\d{10,17}")) {
            return fail("Please enter a valid IFSC code and account number");
        }
        d.add("bank", bank);
        return ok("Bank account saved");
    }

    private JsonObject onlineStatus(JsonObject d, String online) {
        JsonObject reply = new JsonObject();
        if (online.equals("1") && (!documentsApproved(d) || str(d, "vehicle_type").isEmpty())) {
            reply.addProperty("status", false);
            reply.addProperty("message", "Please get your documents approved and choose a vehicle type");
            return reply;
        }
        d.addProperty("online", online.equals("1") ? "1" : "0");
        reply.addProperty("status", true);
        reply.addProperty("message", online.equals("1") ? "You are online" : "You are offline");
        reply.addProperty("car_type", str(find(list("vehicle_types"), "id", str(d, "vehicle_type")), "value"));
        return reply;
    }

    private JsonObject riderOfRequest(String reqId) {
        JsonObject request = find(list("requests"), "req_id", reqId);
        if (request == null) {
            return fail("No such ride request");
        }
        JsonObject reply = ok("Rider");
        reply.addProperty("reference", str(request, "rider"));
        return reply;
    }

    /** Accepting a request makes it the driver's ride; a custom-fare request keeps the driver's quote. */
    private JsonObject acceptRequest(JsonObject d, String reqId, String quote) {
        JsonObject request = find(list("requests"), "req_id", reqId);
        if (request == null) {
            return fail("No such ride request");
        }
        if (find(list("rides"), "req_id", reqId) != null) {
            return fail("This request is already taken");
        }
        JsonObject ride = request.deepCopy();
        ride.addProperty("id", nextId("rides"));
        ride.addProperty("driver", str(d, "id"));
        ride.addProperty("vehicle_type", str(d, "vehicle_type"));
        ride.addProperty("date", time.format(new Date()));
        ride.addProperty("status", "1");
        price(ride, str(request, "fare_type").equals("custom") ? quote : "");
        seed.getAsJsonArray("rides").add(ride);
        JsonObject reply = ok("Ride accepted");
        reply.addProperty("ride_id", str(ride, "id"));
        return reply;
    }

    private JsonObject rideStatus(JsonObject d, String rideId, String status) {
        JsonObject ride = find(list("rides"), "id", rideId);
        if (ride == null || !str(ride, "driver").equals(str(d, "id"))) {
            return fail("No such ride");
        }
        if (!Arrays.asList("1", "2", "3", "4", "5", "6", "7").contains(status)) {
            return fail("Unknown ride status");
        }
        ride.addProperty("status", status);
        return ok("Ride status updated");
    }

    private JsonObject cancelRide(String rideId) {
        JsonObject ride = find(list("rides"), "id", rideId);
        if (ride == null || ride.has("completed")) {
            return fail("No such ride");
        }
        ride.addProperty("status", "5");
        return ok("Ride cancelled");
    }

    private JsonObject tripAmount(JsonObject d, String rideId) {
        JsonObject ride = find(list("rides"), "id", rideId);
        if (ride == null || !str(ride, "driver").equals(str(d, "id"))) {
            return fail("No such ride");
        }
        JsonObject row = rideRow(ride);
        row.addProperty("current_ride_status", str(ride, "status"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return withData(ok("Trip amount"), rows);
    }

    private JsonObject completeRide(JsonObject d, String rideId) {
        JsonObject ride = find(list("rides"), "id", rideId);
        if (ride == null || !str(ride, "driver").equals(str(d, "id"))) {
            return fail("No such ride");
        }
        if (ride.has("completed")) {
            return fail("Ride already completed");
        }
        ride.addProperty("status", "4");
        ride.addProperty("completed", true);
        d.addProperty("wallet", money(Double.parseDouble(str(d, "wallet")) + Double.parseDouble(str(ride, "amount"))));
        return ok("Ride completed");
    }

    private JsonArray scheduled(JsonObject d) {
        JsonArray rows = new JsonArray();
        for (JsonObject s : list("scheduled")) {
            if (str(s, "driver").equals(str(d, "id")) && !s.has("started")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(s, "id"));
                row.addProperty("ride_amount", str(s, "amount"));
                row.addProperty("ride_time", str(s, "ride_time"));
                row.addProperty("vehicle_name", str(find(list("vehicle_types"), "id", str(s, "vehicle_type")), "label"));
                row.addProperty("pick_address", str(s.getAsJsonObject("pickup"), "address"));
                row.addProperty("drop_address", str(s.getAsJsonObject("drop"), "address"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The scheduling URL: the scheduled ride becomes the driver's accepted ride. */
    private JsonObject startScheduled(String id) {
        JsonObject s = find(list("scheduled"), "id", id);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", s != null && !s.has("started"));
        if (s == null || s.has("started")) {
            reply.addProperty("response", "No such scheduled ride");
            return reply;
        }
        s.addProperty("started", true);
        JsonObject ride = s.deepCopy();
        ride.addProperty("id", nextId("rides"));
        ride.addProperty("date", time.format(new Date()));
        ride.addProperty("status", "1");
        seed.getAsJsonArray("rides").add(ride);
        reply.addProperty("response", "Scheduled ride started");
        return reply;
    }

    private JsonObject rideRow(JsonObject ride) {
        JsonObject driver = find(list("drivers"), "id", str(ride, "driver"));
        JsonObject row = new JsonObject();
        row.addProperty("ride_id", str(ride, "id"));
        row.addProperty("ride_date", str(ride, "date"));
        row.addProperty("ride_distance", str(ride, "distance"));
        row.addProperty("ride_start_loc", str(ride.getAsJsonObject("pickup"), "address"));
        row.addProperty("ride_end_loc", str(ride.getAsJsonObject("drop"), "address"));
        row.addProperty("ride_item_name", str(ride, "item"));
        row.addProperty("ride_amount", str(ride, "amount"));
        row.addProperty("driver_name", driver == null ? "" : name(driver));
        row.addProperty("passenger_name", str(find(list("riders"), "key", str(ride, "rider")), "name"));
        row.addProperty("vehicle_name", str(find(list("vehicle_types"), "id", str(ride, "vehicle_type")), "label"));
        row.addProperty("ride_type", str(ride, "fare_type"));
        for (String key : new String[]{"ride_remark", "ride_person", "ride_item_weight", "quote_id", "ride_hour"}) {
            row.addProperty(key, "");
        }
        return row;
    }

    /** Distance between the ride's points (haversine, km) and its fare: base + per km, or the quote. */
    private void price(JsonObject ride, String quote) {
        JsonObject a = ride.getAsJsonObject("pickup");
        JsonObject b = ride.getAsJsonObject("drop");
        double lat1 = Math.toRadians(a.get("lat").getAsDouble());
        double lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 2 * 6371 * Math.asin(Math.sqrt(h));
        JsonObject type = find(list("vehicle_types"), "id", str(ride, "vehicle_type"));
        double fare = type == null ? 0 : type.get("base_fare").getAsDouble() + type.get("per_km").getAsDouble() * km;
        ride.addProperty("distance", money(km));
        ride.addProperty("amount", quote.matches("\\d+(\\.\\d+)?") ? money(Double.parseDouble(quote)) : money(fare));
    }

    private String saveImage(String base64) {
        String path = "/uploads/" + (files.size() + 1) + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject driverBy(String key, String value) {
        for (JsonObject d : list("drivers")) {
            if (key.equals("phone") ? str(d, key).equals(phone(value)) : str(d, key).equalsIgnoreCase(value.trim())) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> list(String name) {
        return objects(seed.getAsJsonArray(name));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (str(o, key).equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    /** Rows filtered by key = value (all when key is null), renamed by the (to, from) pairs. */
    private static JsonArray rows(List<JsonObject> all, String key, String value, String... names) {
        JsonArray out = new JsonArray();
        for (JsonObject o : all) {
            if (key == null || str(o, key).equals(value)) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < names.length; i += 2) {
                    row.addProperty(names[i], str(o, names[i + 1]));
                }
                out.add(row);
            }
        }
        return out;
    }

    private String nextId(String name) {
        int max = 0;
        for (JsonObject o : list(name)) {
            max = Math.max(max, Integer.parseInt(str(o, "id")));
        }
        return String.valueOf(max + 1);
    }

    private String url(String path) {
        return path.startsWith("/") ? "http://127.0.0.1:" + port() + path : path;
    }

    private static String name(JsonObject d) {
        return (str(d, "first_name") + " " + str(d, "last_name")).trim();
    }

    /** The last 10 digits: "+91 98765 43210", "09876543210" and "9876543210" are one phone. */
    private static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("status", false);
        return o;
    }

    private static JsonObject withData(JsonObject reply, JsonArray data) {
        reply.add("data", data);
        return reply;
    }

    private static JsonObject read(HttpExchange ex) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static byte[] json(JsonObject o) {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
