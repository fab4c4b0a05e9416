// Stand-in for the app's REST back end, which is not in the tree: an in-memory HTTP server on
// 127.0.0.1 that answers the paths of ActivityApi and ApiService2 with the JSON the app's models read.
package lavevent.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's REST paths from in-memory maps behind an HttpServer on the loopback address.
 * The constructor reads award codes, category codes and the FAQ from the frnd.json resource,
 * registers each path with its HTTP method and whether it needs a Bearer token, then starts
 * listening. serve finds the route by lower-cased path, checks method and token, and runs the
 * handler while holding the server's lock, so all handlers share users, tokens, activities,
 * matches, blocks and the ledger. A handler's Fail or a malformed body still goes out with HTTP
 * 200, its status carried in the StatusCode field of the JSON reply.
 */
public final class RestServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String ACTIVE = "A", CANCELLED = "C", ENDED = "E";
    static final String INTEREST = "I", MATCHED = "M";

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long clock;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private final Map<String, Activity> activities = new LinkedHashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private final Set<String> blocks = new HashSet<>();
    private final List<JsonObject> flags = new ArrayList<>();
    private final Map<String, Integer> ratings = new HashMap<>();
    private final List<Entry> ledger = new ArrayList<>();
    private final Map<String, User> inviteCodes = new HashMap<>();
    private final Map<String, Integer> awards = new LinkedHashMap<>();
    private final Map<String, String> categoryCodes = new HashMap<>();
    private final JsonArray faq;
    private volatile String currentVersion = System.getProperty("lavevent.currentVersion", "1.3");
    /** With lavevent.xmpp=ejabberd (or LAVEVENT_XMPP), accounts and rooms are made on the running ejabberd. */
    private final boolean ejabberd = "ejabberd".equals(System.getProperty("lavevent.xmpp", System.getenv("LAVEVENT_XMPP")));
    private final String xmppDomain = System.getProperty("lavevent.xmpp.domain", "localhost");

    static final class User {
        String seq = UUID.randomUUID().toString(), guid = UUID.randomUUID().toString(),
                passwordGuid = UUID.randomUUID().toString();
        String email, password, name, phone, gender, aboutMe, loginType, facebookId, instagramId, appleId;
        String deviceToken, os, inviteCode, redeemedCode;
        Integer age;
        int idStatus;
        boolean verified, bonusGiven, completed;
        boolean notifyMyActivity = true, notifyAcceptMyRequest = true, messageNotification = true;
        final List<Image> images = new ArrayList<>();
        JsonObject filter;
    }

    static final class Image {
        String id, name, type;
        int index;
        byte[] bytes;
    }

    static final class Activity {
        String id = UUID.randomUUID().toString(), host, status = ACTIVE;
        String category, name, description, locationName, locationAddress, lat, lon, start, end;
        String budget, contribution, genderInterest;
        Integer ageMin, ageMax;
        long created;
    }

    static final class Match {
        String activity, host, seeker, status, message, room, roomPassword, created, last;
        boolean hidden, readHost = true, readSeeker = true;
        long touched;
    }

    record Entry(String id, String user, String created, int amount, String description, String type, long at) {}

    record Part(String name, String filename, String type, byte[] data) {}

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    record Route(String method, boolean open, Handler handler) {}

    final class Req {
        final HttpExchange ex;
        final Map<String, String> query;
        JsonElement json = JsonNull.INSTANCE;
        final Map<String, Part> parts = new LinkedHashMap<>();
        User user;
        String token;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            query = queryParams(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Part p : multipart(body, type)) parts.put(p.name(), p);
            } else if (body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
        }

        String s(String key) {
            JsonElement e = json.isJsonObject() ? field(json.getAsJsonObject(), key) : null;
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            Part p = parts.get(key);
            if (p != null && p.filename() == null) return new String(p.data(), StandardCharsets.UTF_8);
            return query.get(key.toLowerCase(Locale.ROOT));
        }

        Integer i(String key) {
            return toInt(s(key));
        }

        boolean b(String key) {
            return Boolean.parseBoolean(s(key));
        }

        Boolean bool(String key) {
            String v = s(key);
            return v == null ? null : Boolean.valueOf(v);
        }
    }

    private RestServer(int port) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(RestServer.class.getClassLoader().getResourceAsStream("frnd.json"), "frnd.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement t : data.getAsJsonArray("transactions")) {
            awards.put(t.getAsJsonObject().get("Code").getAsString(), t.getAsJsonObject().get("Award").getAsInt());
        }
        data.getAsJsonObject("categories").entrySet().forEach(e -> categoryCodes.put(e.getKey(), e.getValue().getAsString()));
        faq = data.getAsJsonArray("faq");
        routes();
        http = listen(port, "rest-stub", this::serve);
    }

    public static RestServer start(int port) {
        return new RestServer(port);
    }

    /** A started server on the loopback address that hands every path to the handler on daemon threads of that name. */
    static HttpServer listen(int port, String threadName, HttpHandler handler) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, threadName);
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", handler);
            http.start();
            return http;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
    }

    public synchronized String codeFor(String email) {
        return email == null ? null : mailbox.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The profile that the back end would send for this email (no token), or null. */
    public synchronized JsonObject user(String email) {
        User u = byEmail(email);
        return u == null ? null : profile(u);
    }

    /** A user as sign-up and its code leave one; with a whole profile (name, age, gender, about me, a photo) when asked. */
    public synchronized void addUser(String email, String password, boolean wholeProfile) {
        User u = newUser(email.trim().toLowerCase(Locale.ROOT));
        u.loginType = "Email";
        u.password = password;
        verify(u);
        if (wholeProfile) {
            u.name = "Alex";
            u.age = 30;
            u.gender = "F";
            u.aboutMe = "Hiking, board games and good coffee.";
            Image img = store(new Part("Image", "photo.png", "image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
            u.images.add(img);
        }
    }

    /** The reports that Profile/FlagActivity took: activity, user, reason and description each. */
    public synchronized List<JsonObject> flags() {
        return new ArrayList<>(flags);
    }

    public void setCurrentVersion(String version) {
        currentVersion = version;
    }

    public static void main(String[] args) {
        RestServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println(server.baseUrl());
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("images/") && ex.getRequestMethod().equals("GET")) {
                serveImage(ex, path.substring(7));
                return;
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (route == null) {
                code = 404;
                out = reply(404, "No such path: " + path, null);
            } else if (!route.method().equals(ex.getRequestMethod())) {
                code = 405;
                out = reply(405, "Use " + route.method(), null);
            } else {
                synchronized (this) {
                    User user = null;
                    String auth = ex.getRequestHeaders().getFirst("Authorization"), token = null;
                    if (auth != null) {
                        token = auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
                        user = tokens.get(token);
                    }
                    if (!route.open() && user == null) {
                        code = 401;
                        out = reply(401, "Unauthorized", null);
                    } else {
                        try {
                            Req r = new Req(ex, body);
                            r.user = user;
                            r.token = token;
                            out = route.handler().handle(r);
                        } catch (Fail f) {
                            out = reply(f.status, f.getMessage(), null);
                        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                            out = reply(400, "Malformed request: " + e.getMessage(), null);
                        }
                    }
                }
            }
            send(ex, code, out);
        } catch (RuntimeException e) {
            send(ex, 500, reply(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    /** Sends out as JSON with the status code. */
    static void send(HttpExchange ex, int code, Object out) throws IOException {
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveImage(HttpExchange ex, String id) throws IOException {
        Image img;
        synchronized (this) {
            img = images.get(id);
        }
        if (img == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", img.type);
        ex.sendResponseHeaders(200, img.bytes.length);
        ex.getResponseBody().write(img.bytes);
    }

    private void on(String method, String path, boolean open, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(method, open, h));
    }

    private void routes() {
        on("POST", "Activity/Version", true, this::version);
        on("POST", "Account/SignUp", true, this::signUp);
        on("POST", "Account/login", true, this::login);
        on("POST", "Account/VerifyOTP", true, this::verifyOtp);
        on("POST", "Account/VerifyEmailByReceiveCode", true, this::verifyEmailByCode);
        on("POST", "Account/ForgotPassword", true, this::forgotPassword);
        on("POST", "Account/ResetPassword", true, this::resetPassword);
        on("POST", "Account/LogoutUser", true, this::logout);
        on("POST", "Account/UpdateDeviceToken", true, this::updateDeviceToken);
        on("POST", "Account/ChangePassword", false, this::changePassword);
        on("POST", "Account/IdVerify", false, this::idVerify);
        on("GET", "Profile/GetMyProfile", false, r -> reply(200, "OK", profile(r.user)));
        on("POST", "Profile/EditProfile", false, this::editProfile);
        on("POST", "Profile/UploadImage", false, this::uploadImage);
        on("POST", "Profile/DeleteImage", false, this::deleteImages);
        on("POST", "Profile/Set_Profile_Image_Index", false, this::setImageIndex);
        on("POST", "Profile/DeleteProfile", false, this::deleteProfile);
        on("POST", "Profile/FlagActivity", false, this::flagActivity);
        on("GET", "Profile/GetInviteCode", false,
                r -> o("StatusCode", 200, "Data", o("ResponseData", o("InviteCode", r.user.inviteCode))));
        on("POST", "Profile/RedeemInviteCode", false, this::redeem);
        on("POST", "Activity/SetFilter", false, this::setFilter);
        on("POST", "Activity/GetFilter", false, r -> {
            if (r.user.filter == null) throw new Fail(404, "No filter saved");
            return reply(200, "OK", r.user.filter);
        });
        on("POST", "Activity/GetActivityByFilter", false, this::activitiesByFilter);
        on("POST", "Activity/GetActivityList", false, this::activityList);
        on("POST", "Activity/CreateActivity", false, this::createActivity);
        on("POST", "Activity/EditActivity", false, this::editActivity);
        on("POST", "Activity/CancelActivity", false, this::cancelActivity);
        on("POST", "Activity/CompleteActivity", false, this::completeActivity);
        on("POST", "Activity/GetActivity", false, this::getActivity);
        on("POST", "Activity/ViewMatchingProfile", false, this::viewMatchingProfile);
        on("POST", "Activity/SeekerSendInterest_In_HostActivity", false, this::sendInterest);
        on("POST", "Activity/Matching", false, this::matching);
        on("POST", "Activity/MatchingByGuid", false, this::matchingByGuid);
        on("GET", "Activity/UserMatchingList", false, this::matchingList);
        on("POST", "Activity/IsMatchExists", false, this::isMatchExists);
        on("POST", "Activity/StartChat", false, this::startChat);
        on("POST", "Activity/SetRoomProperty", false, this::setRoomProperty);
        on("POST", "Activity/SendMessageNotifciations", false, this::sendMessageNotification);
        on("POST", "Activity/Blockuser", false, this::block);
        on("POST", "Activity/Unblockuser", false, this::unblock);
        on("POST", "Activity/GetBlockedUsers", false, this::blockedUsers);
        on("POST", "Activity/GetBlockedStatus", false, r -> {
            User other = users.get(r.s("block_User_GUID"));
            boolean blocked = other != null && blockedEitherWay(r.user, other);
            return o("StatusCode", 200, "Data", o("ResponseData", o("IsBlocked", blocked)));
        });
        on("POST", "Activity/Rating", false, this::rate);
        on("GET", "Frnd/TransTypes", false, r -> {
            JsonArray list = new JsonArray();
            awards.forEach((code, award) -> list.add(o("Code", code, "Award", award)));
            return o("StatusCode", 200, "Data", o("ResponseData", o("transactions", list)));
        });
        on("GET", "Frnd/CheckBalance", false, r -> o("StatusCode", 200, "Message", "OK",
                "Data", o("ResponseData", o("balance", balance(r.user)))));
        on("POST", "Frnd/GetLedger", false, this::ledger);
        on("GET", "Frnd/Faq", false, r -> o("StatusCode", 200, "faq", faq));
    }

    // ---------- Account ----------

    private Object version(Req r) {
        String asked = r.s("version");
        if (asked == null) throw new Fail(400, "version is required");
        boolean outdated = compareVersions(asked, currentVersion) < 0;
        return reply(200, outdated ? "A new version is available" : "Up to date", outdated ? 1 : 0);
    }

    private Object signUp(Req r) {
        String email = email(r.s("email"));
        String password = r.s("password");
        if (password == null || password.isEmpty()) throw new Fail(400, "Password is required");
        User u = byEmail(email);
        if (u != null && u.verified) throw new Fail(409, "An account with this email already exists");
        if (u == null) {
            u = newUser(email);
            u.loginType = or(r.s("loginType"), "Email");
        }
        u.password = password;
        sendCode(email);
        return reply(200, "A verification code was sent to " + email, null);
    }

    private Object login(Req r) {
        String type = or(r.s("loginType"), "Email");
        if (!type.equalsIgnoreCase("Email")) return socialLogin(r, type);
        String email = email(r.s("email"));
        User u = byEmail(email);
        if (u == null) throw new Fail(404, "No account with this email");
        if (u.password == null || !u.password.equals(r.s("password"))) throw new Fail(400, "Incorrect email or password");
        if (!u.verified) {
            String otp = r.s("otP_PIN");
            if (otp == null || otp.isEmpty()) {
                sendCode(email);
                throw new Fail(403, "Please verify your email: a code was sent to " + email);
            }
            checkCode(email, otp);
            verify(u);
        }
        return loggedIn(u);
    }

    private Object socialLogin(Req r, String type) {
        String id = switch (type.toLowerCase(Locale.ROOT)) {
            case "facebook" -> r.s("facebookProfile");
            case "instagram" -> r.s("instagramProfile");
            case "apple" -> r.s("appleId");
            default -> throw new Fail(400, "Unknown login type " + type);
        };
        if (id == null || id.isEmpty()) throw new Fail(400, type + " id is required");
        User u = users.values().stream().filter(x -> id.equals(switch (type.toLowerCase(Locale.ROOT)) {
            case "facebook" -> x.facebookId;
            case "instagram" -> x.instagramId;
            default -> x.appleId;
        })).findFirst().orElse(null);
        String email = r.s("email");
        if (u == null && email != null && !email.isBlank()) u = byEmail(email);
        if (u == null) {
            u = newUser(email == null || email.isBlank() ? null : email(email));
            u.loginType = type;
        }
        switch (type.toLowerCase(Locale.ROOT)) {
            case "facebook" -> u.facebookId = id;
            case "instagram" -> u.instagramId = id;
            default -> u.appleId = id;
        }
        verify(u);
        return loggedIn(u);
    }

    private Object verifyOtp(Req r) {
        String email = email(r.s("email"));
        checkCode(email, r.s("OTP"));
        User u = byEmail(email);
        if (u != null) verify(u);
        return o("StatusCode", 200, "Message", "Code verified");
    }

    private Object verifyEmailByCode(Req r) {
        String email = email(r.s("email"));
        String code = r.s("email_Verification_Code");
        User owner = byEmail(email);
        User u = or(users.get(r.s("user_Seq_GUID")), r.user);
        if (u == null) u = owner;
        if (owner != null && owner != u) throw new Fail(409, "This email belongs to another account");
        if (u != null && u != owner && u != r.user) throw new Fail(403, "Log in to change the email");
        if (code == null || code.isEmpty()) {
            sendCode(email);
            return reply(200, "A verification code was sent to " + email, null);
        }
        checkCode(email, code);
        if (u == null) throw new Fail(404, "No account to verify");
        u.email = email;
        verify(u);
        return reply(200, "Email verified", profile(u));
    }

    private Object forgotPassword(Req r) {
        String email = email(r.s("email"));
        if (byEmail(email) == null) throw new Fail(404, "No account with this email");
        sendCode(email);
        return reply(200, "A code to reset the password was sent to " + email, null);
    }

    private Object resetPassword(Req r) {
        String email = email(r.s("email"));
        User u = byEmail(email);
        if (u == null) throw new Fail(404, "No account with this email");
        checkCode(email, r.s("otP_PIN"));
        String password = r.s("password");
        if (password == null || password.isEmpty()) throw new Fail(400, "Password is required");
        u.password = password;
        mailbox.remove(email);
        verify(u);
        return reply(200, "Password changed", null);
    }

    private Object logout(Req r) {
        String token = r.s("token");
        User u = or(r.user, users.get(r.s("user_Seq_GUID")));
        if (r.token != null) tokens.remove(r.token);
        if (token != null) {
            tokens.remove(token);
            if (u != null && token.equals(u.deviceToken)) u.deviceToken = null;
        }
        return reply(200, "Logged out", null);
    }

    private Object updateDeviceToken(Req r) {
        // Signed out, the app names the user whose device this was (its stored logout record).
        User u = or(r.user, users.get(r.s("user_Seq_GUID")));
        if (u == null) throw new Fail(401, "Unauthorized");
        u.deviceToken = r.s("token");
        u.os = r.s("mobileOSType");
        return reply(200, "Device token saved", null);
    }

    private Object changePassword(Req r) {
        if (!Objects.equals(r.user.password, r.s("oldPassword"))) throw new Fail(400, "The old password is not correct");
        String password = r.s("newPassword");
        if (password == null || password.isEmpty()) throw new Fail(400, "The new password is required");
        r.user.password = password;
        return reply(200, "Password changed", null);
    }

    // ---------- Profile ----------

    private Object editProfile(Req r) {
        User u = r.user;
        String email = r.s("email");
        if (email != null && !email.isBlank() && !email(email).equals(u.email)) {
            if (byEmail(email) != null) throw new Fail(409, "An account with this email already exists");
            u.email = email(email);
        }
        u.name = or(r.s("name"), u.name);
        u.phone = or(r.s("phoneNumber"), u.phone);
        u.gender = or(r.s("gender"), u.gender);
        u.age = or(r.i("age"), u.age);
        u.aboutMe = or(r.s("aboutMe"), u.aboutMe);
        u.notifyMyActivity = or(r.bool("notify_MyActivity"), u.notifyMyActivity);
        u.notifyAcceptMyRequest = or(r.bool("notify_Accept_MyRequest"), u.notifyAcceptMyRequest);
        u.messageNotification = or(r.bool("messageNotification"), u.messageNotification);
        u.completed = or(r.bool("isCompleted"), u.completed);
        return reply(200, "Profile updated", profile(u));
    }

    private Object uploadImage(Req r) {
        Part file = filePart(r);
        if (file != null) {
            Integer index = r.i("Image_Index");
            int at = index != null ? index : r.user.images.stream().mapToInt(i -> i.index + 1).max().orElse(0);
            r.user.images.removeIf(i -> i.index == at && images.remove(i.id) != null);
            Image img = store(file);
            img.index = at;
            r.user.images.add(img);
        }
        return o("StatusCode", 200, "Message", "Image uploaded", "Data", o("ResponseData", imagesJson(r.user)));
    }

    private Object idVerify(Req r) {
        Part file = filePart(r);
        if (file == null) throw new Fail(400, "An image of the ID is required");
        Image img = store(file);
        r.user.idStatus = 1;
        JsonArray list = new JsonArray();
        list.add(imageJson(img));
        return o("StatusCode", 200, "Message", "ID uploaded", "Data", o("ResponseData", list));
    }

    private Object deleteImages(Req r) {
        if (!r.json.isJsonArray()) throw new Fail(400, "A list of images is expected");
        for (JsonElement e : r.json.getAsJsonArray()) {
            String url = str(field(e.getAsJsonObject(), "userImage_URL"));
            String name = str(field(e.getAsJsonObject(), "imageName"));
            r.user.images.removeIf(i -> (imageUrl(i).equals(url) || i.name.equals(name)) && images.remove(i.id) != null);
        }
        return reply(200, "Images deleted", profile(r.user));
    }

    private Object setImageIndex(Req r) {
        JsonObject body = r.json.getAsJsonObject();
        JsonArray urls = field(body, "UserImage_URL").getAsJsonArray();
        JsonArray indexes = field(body, "ImageIndex").getAsJsonArray();
        if (urls.size() != indexes.size()) throw new Fail(400, "UserImage_URL and ImageIndex differ in length");
        for (int k = 0; k < urls.size(); k++) {
            String url = urls.get(k).getAsString();
            int index = indexes.get(k).getAsInt();
            r.user.images.stream().filter(i -> imageUrl(i).equals(url)).forEach(i -> i.index = index);
        }
        return o("StatusCode", 200, "Message", "Order saved");
    }

    private Object deleteProfile(Req r) {
        User u = r.user;
        users.remove(u.seq);
        tokens.values().removeIf(x -> x == u);
        inviteCodes.values().removeIf(x -> x == u);
        u.images.forEach(i -> images.remove(i.id));
        activities.values().stream().filter(a -> a.host.equals(u.seq) && a.status.equals(ACTIVE))
                .forEach(a -> a.status = CANCELLED);
        matches.removeIf(m -> m.host.equals(u.seq) || m.seeker.equals(u.seq));
        blocks.removeIf(b -> b.startsWith(u.seq + ">") || b.endsWith(">" + u.seq));
        return reply(200, "Account deleted", null);
    }

    private Object flagActivity(Req r) {
        Activity a = activity(r.s("activity_Seq_GUID"));
        flags.add(o("activity", a.id, "user", r.user.seq, "reason", r.s("reason_Code"), "description", r.s("description")));
        return reply(200, "Activity reported", null);
    }

    // ---------- Filter and activities ----------

    private Object setFilter(Req r) {
        JsonObject f = new JsonObject();
        for (String key : List.of("CategoryName", "Contribution_Code", "Budget_Code", "Gender_Interest_Mask",
                "Start_DateTime", "End_DateTime", "Address", "MyLocation", "Longitude", "Latitude")) {
            String v = r.s(key);
            if (v != null) f.addProperty(key, v);
        }
        for (String key : List.of("AgeLimitMin", "AgeLimitMax", "Miles")) {
            Integer v = r.i(key);
            if (v != null) f.addProperty(key, v);
        }
        f.addProperty("User_Seq_GUID", r.user.seq);
        r.user.filter = f;
        return reply(200, "Filter saved", null);
    }

    private Object activitiesByFilter(Req r) {
        User me = r.user;
        JsonObject f = me.filter != null ? me.filter : new JsonObject();
        Double lat = toDouble(r.s("latitude")), lon = toDouble(r.s("longitude"));
        boolean myLocation = me.filter == null || "true".equalsIgnoreCase(str(f.get("MyLocation")));
        if (myLocation && lat != null && lon != null) {
            if (me.filter != null && !r.b("SkipUpdateFilter")) {
                f.addProperty("Latitude", String.valueOf(lat));
                f.addProperty("Longitude", String.valueOf(lon));
            }
        } else {
            lat = toDouble(str(f.get("Latitude")));
            lon = toDouble(str(f.get("Longitude")));
        }
        Integer miles = toInt(str(f.get("Miles")));
        Set<String> cats = new HashSet<>();
        for (String c : or(str(f.get("CategoryName")), "").split(",")) if (!c.isBlank()) cats.add(c.trim());
        List<Activity> found = new ArrayList<>();
        Map<Activity, Double> distance = new HashMap<>();
        for (Activity a : activities.values()) {
            User host = users.get(a.host);
            if (!a.status.equals(ACTIVE) || host == null) continue;
            Double d = lat == null || lon == null || toDouble(a.lat) == null || toDouble(a.lon) == null ? null
                    : miles(lat, lon, toDouble(a.lat), toDouble(a.lon));
            distance.put(a, d == null ? Double.MAX_VALUE : d);
            if (host != me && !(!blockedEitherWay(me, host)
                    && (cats.isEmpty() || cats.contains(a.category))
                    && (miles == null || miles <= 0 || d == null || d <= miles)
                    && any(str(f.get("Gender_Interest_Mask")), host.gender)
                    && within(host.age, toInt(str(f.get("AgeLimitMin"))), toInt(str(f.get("AgeLimitMax"))))
                    && any(str(f.get("Budget_Code")), a.budget)
                    && any(str(f.get("Contribution_Code")), a.contribution)
                    && overlaps(a, str(f.get("Start_DateTime")), str(f.get("End_DateTime")))
                    && any(a.genderInterest, me.gender)
                    && within(me.age, a.ageMin, a.ageMax))) continue;
            found.add(a);
        }
        found.sort(Comparator.comparing((Activity a) -> !a.host.equals(me.seq)).thenComparing(distance::get)
                .thenComparing(a -> -a.created));
        JsonArray list = new JsonArray();
        for (Activity a : found) {
            User host = users.get(a.host);
            JsonObject j = activityJson(a);
            j.addProperty("Name", a.name);
            j.addProperty("Location_Addr", a.locationAddress);
            j.addProperty("Category_Code", a.category);
            j.addProperty("Status_Code", a.status);
            j.addProperty("Rating", (int) Math.round(avgRating(host.seq)));
            j.add("created_By", o("Name", host.name, "Images", imagesJson(host)));
            list.add(j);
        }
        return reply(200, "OK", list);
    }

    private Object activityList(Req r) {
        JsonArray list = new JsonArray();
        activities.values().stream().filter(a -> a.host.equals(r.user.seq) && a.status.equals(ACTIVE))
                .sorted(Comparator.comparingLong(a -> -a.created)).forEach(a -> list.add(activityJson(a)));
        return list.isEmpty() ? reply(204, "No activity", null) : reply(200, "OK", list);
    }

    private Object createActivity(Req r) {
        Activity a = new Activity();
        a.host = r.user.seq;
        readActivity(a, r);
        if (blank(a.name) || blank(a.category)) throw new Fail(400, "Activity name and category are required");
        a.created = tick();
        activities.put(a.id, a);
        credit(r.user, "ACTY", "New activity: " + a.name);
        String categoryCode = categoryCodes.get(a.category);
        if (categoryCode != null) credit(r.user, categoryCode, a.category + " activity: " + a.name);
        return reply(200, "Activity created", activityJson(a));
    }

    private Object editActivity(Req r) {
        Activity a = ownActiveActivity(r, "Activity_Seq_GUID");
        readActivity(a, r);
        return reply(200, "Activity updated", activityJson(a));
    }

    private Object cancelActivity(Req r) {
        Activity a = ownActiveActivity(r, "activity_Seq_GUID");
        a.status = CANCELLED;
        Match m = matches.stream().filter(x -> x.activity.equals(a.id) && MATCHED.equals(x.status) && x.room != null)
                .findFirst().orElse(null);
        return reply(200, "Activity cancelled",
                m == null ? null : o("Ejabber_Room_Name_GUID", m.room, "Ejabber_Room_Pass_GUID", m.roomPassword));
    }

    private Object completeActivity(Req r) {
        ownActiveActivity(r, "activity_Seq_GUID").status = ENDED;
        return o("StatusCode", 200, "Message", "Activity completed");
    }

    private Object getActivity(Req r) {
        Activity a = activities.get(r.s("activity_Seq_GUID"));
        User host = a == null ? null : users.get(a.host);
        if (host == null || blockedEitherWay(r.user, host)) return reply(204, "Activity not found", null);
        return reply(200, "OK", activityDetail(a, r.user));
    }

    private Object viewMatchingProfile(Req r) {
        Activity a = activities.get(r.s("activity_Seq_GUID"));
        if (a == null) return reply(204, "Activity not found", null);
        if (!a.host.equals(r.user.seq)) throw new Fail(403, "Only the host sees the matching profile");
        Match m = match(a.id, r.s("userMatching_GUID"));
        User seeker = m == null ? null : users.get(m.seeker);
        if (seeker == null) return reply(204, "No such match", null);
        return reply(200, "OK", o("activity", activityDetail(a, r.user), "user", publicProfile(seeker), "Status_Code", m.status));
    }

    // ---------- Matches and chat ----------

    private Object sendInterest(Req r) {
        Activity a = activity(r.s("activity_Seq_GUID"));
        User host = users.get(a.host);
        if (!a.status.equals(ACTIVE)) throw new Fail(400, "This activity is no longer open");
        if (a.host.equals(r.user.seq)) throw new Fail(400, "This is your own activity");
        if (host == null || blockedEitherWay(r.user, host)) throw new Fail(400, "This activity is not available");
        Match m = match(a.id, r.user.seq);
        if (m != null && !CANCELLED.equals(m.status)) throw new Fail(409, "You already sent your interest");
        if (m == null) {
            m = new Match();
            m.activity = a.id;
            m.host = a.host;
            m.seeker = r.user.seq;
            m.created = now();
            matches.add(m);
        }
        m.status = INTEREST;
        m.message = r.s("description");
        m.hidden = false;
        touch(m);
        return reply(200, "Interest sent", null);
    }

    private Object matching(Req r) {
        String status = r.s("statusCode");
        if (INTEREST.equals(status)) return sendInterest(r);
        Match m = match(r.s("activity_Seq_GUID"), r.s("seeker_User_Seq_GUID"));
        if (m == null) throw new Fail(404, "No such match");
        if (MATCHED.equals(status)) {
            if (!m.host.equals(r.user.seq)) throw new Fail(403, "Only the host accepts a request");
            if (!INTEREST.equals(m.status) && !MATCHED.equals(m.status)) throw new Fail(400, "This request was withdrawn");
            openRoom(m);
            m.status = MATCHED;
        } else if (CANCELLED.equals(status)) {
            if (!m.host.equals(r.user.seq) && !m.seeker.equals(r.user.seq)) throw new Fail(403, "Not your match");
            m.status = CANCELLED;
        } else {
            throw new Fail(400, "Unknown statusCode " + status);
        }
        touch(m);
        return reply(200, "OK", null);
    }

    private Object matchingByGuid(Req r) {
        String me = r.user.seq;
        JsonArray list = new JsonArray();
        matches.stream().filter(m -> m.activity.equals(r.s("Activity_Seq_GUID"))
                        && (m.host.equals(me) || m.seeker.equals(me)) && visible(m))
                // The accepted match first (its callers read the first as the activity's match), then the newest.
                .sorted(Comparator.comparing((Match m) -> !MATCHED.equals(m.status)).thenComparingLong(m -> -m.touched))
                .forEach(m -> list.add(matchJson(m)));
        return list.isEmpty() ? reply(204, "No match", null) : reply(200, "OK", list);
    }

    private Object matchingList(Req r) {
        String me = r.user.seq;
        boolean all = r.b("ShowAll");
        int skip = Math.max(0, or(r.i("Skip"), 0)), limit = or(r.i("limit"), 0);
        JsonArray list = new JsonArray();
        matches.stream().filter(m -> (m.host.equals(me) || m.seeker.equals(me)) && visible(m)
                        && (all || !m.hidden && !CANCELLED.equals(m.status)))
                .sorted(Comparator.comparingLong(m -> -m.touched)).skip(skip).limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(m -> list.add(matchJson(m)));
        return reply(200, "OK", list);
    }

    private Object isMatchExists(Req r) {
        String host = r.s("Host_User_Seq_GUID"), seeker = r.s("Seeker_User_Seq_GUID");
        boolean hostMatched = matches.stream().anyMatch(m -> m.host.equals(host) && MATCHED.equals(m.status) && open(m));
        boolean seekerMatched = matches.stream().anyMatch(m -> m.seeker.equals(seeker) && MATCHED.equals(m.status) && open(m));
        return o("StatusCode", "200", "Message", "OK",
                "Data", o("ResponseData", o("isHostMatches", hostMatched, "isSeekMatches", seekerMatched)));
    }

    private Object startChat(Req r) {
        Match m = match(r.s("activity_Seq_GUID"), r.s("seeker_User_Seq_GUID"));
        if (m == null) throw new Fail(404, "No such match");
        if (!m.host.equals(r.user.seq) && !m.seeker.equals(r.user.seq)) throw new Fail(403, "Not your match");
        openRoom(m);
        return o("StatusCode", 200, "Message", "OK",
                "Data", o("ResponseData", o("Ejabberd_Room_GUID", m.room, "Ejabberd_Room_Password", m.roomPassword)));
    }

    private Object setRoomProperty(Req r) {
        List<String> ids = Arrays.asList(r.s("Host_Seq_GUID"), r.s("seeker_seq_guid"), r.s("activity_Seq_GUID"));
        String me = r.user.seq;
        Match m = matches.stream().filter(x -> ids.contains(x.activity) && ids.contains(x.seeker)
                && (x.host.equals(me) || x.seeker.equals(me))).findFirst().orElseThrow(() -> new Fail(404, "No such match"));
        m.hidden = !"false".equalsIgnoreCase(r.s("IsHidden"));
        return reply(200, m.hidden ? "Chat hidden" : "Chat shown", null);
    }

    private Object sendMessageNotification(Req r) {
        String me = r.user.seq, to = r.s("receiver_Seq_GUID");
        Match m = matches.stream().filter(x -> x.activity.equals(r.s("activity_Seq_GUID"))
                && (x.host.equals(me) && x.seeker.equals(to) || x.seeker.equals(me) && x.host.equals(to)))
                .findFirst().orElseThrow(() -> new Fail(404, "No such match"));
        boolean toHost = m.host.equals(to);
        m.readHost = !toHost;
        m.readSeeker = toHost;
        touch(m);
        return reply(200, "Notification sent", null);
    }

    // ---------- Blocks, rating ----------

    private Object block(Req r) {
        User other = users.get(r.s("block_User_GUID"));
        if (other == null) throw new Fail(404, "No such user");
        if (other == r.user) throw new Fail(400, "You cannot block yourself");
        if (!blocks.add(r.user.seq + ">" + other.seq)) return reply(204, "This user is already blocked", null);
        return reply(200, "User blocked", null);
    }

    private Object unblock(Req r) {
        boolean removed = blocks.remove(r.user.seq + ">" + r.s("block_User_GUID"));
        return o("StatusCode", removed ? 200 : 204, "Message", removed ? "User unblocked" : "This user is not blocked");
    }

    private Object blockedUsers(Req r) {
        JsonArray list = new JsonArray();
        for (String b : blocks) {
            User other = b.startsWith(r.user.seq + ">") ? users.get(b.substring(b.indexOf('>') + 1)) : null;
            if (other != null) list.add(o("User_Seq_GUID", other.seq, "Name", or(other.name, ""), "Images", imagesJson(other)));
        }
        return reply(200, "OK", list);
    }

    private Object rate(Req r) {
        Activity a = activity(r.s("activity_Seq_GUID"));
        Integer rating = r.i("rating");
        if (rating == null || rating < 1 || rating > 5) throw new Fail(400, "A rating is 1 to 5");
        if (a.host.equals(r.user.seq)) throw new Fail(400, "You cannot rate your own activity");
        ratings.put(a.id + "|" + r.user.seq, rating);
        return reply(200, "Thank you for rating", null);
    }

    // ---------- Wallet ----------

    /** SkipPages is the number of entries already shown: the app sends 0, then 10, 20, ... */
    private Object ledger(Req r) {
        int size = Math.max(1, or(r.i("PageSize"), 10)), skip = Math.max(0, or(r.i("SkipPages"), 0));
        JsonArray list = new JsonArray();
        ledger.stream().filter(e -> e.user().equals(r.user.seq)).sorted(Comparator.comparingLong(e -> -e.at()))
                .skip(skip).limit(size)
                .forEach(e -> list.add(o("TransactionGuid", e.id(), "User_Seq_GUID", e.user(), "Created", e.created(),
                        "Amount", e.amount(), "Description", e.description(), "TransactionType", e.type())));
        return o("StatusCode", 200, "Message", "OK", "Data", o("ResponseData", o("Ledger", list)));
    }

    private Object redeem(Req r) {
        String code = or(r.s("InviteCode"), "").trim().toUpperCase(Locale.ROOT);
        User owner = inviteCodes.get(code);
        String message = null;
        int status = 200;
        if (owner == null) {
            status = 404;
            message = "This invite code does not exist";
        } else if (owner == r.user) {
            status = 400;
            message = "You cannot redeem your own invite code";
        } else if (r.user.redeemedCode != null) {
            status = 409;
            message = "You already redeemed an invite code";
        } else {
            r.user.redeemedCode = code;
            credit(r.user, "INVT", "Invite code " + code + " redeemed");
            credit(owner, "INVT", "Your invite code was redeemed");
            message = "Invite code redeemed";
        }
        return o("StatusCode", status, "Message", message, "Data", o("ResponseData", o("balance", balance(r.user))));
    }

    private void credit(User u, String type, String description) {
        Integer amount = awards.get(type);
        if (amount == null || amount == 0) return;
        ledger.add(new Entry(UUID.randomUUID().toString(), u.seq, now(), amount, description, type, tick()));
    }

    private double balance(User u) {
        return ledger.stream().filter(e -> e.user().equals(u.seq)).mapToInt(Entry::amount).sum();
    }

    // ---------- State helpers ----------

    private User newUser(String email) {
        User u = new User();
        ejabberdctl("register", u.guid, xmppDomain, u.passwordGuid);
        u.email = email;
        do {
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 6; k++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            u.inviteCode = sb.toString();
        } while (inviteCodes.containsKey(u.inviteCode));
        inviteCodes.put(u.inviteCode, u);
        users.put(u.seq, u);
        return u;
    }

    private void verify(User u) {
        u.verified = true;
        if (!u.bonusGiven) {
            u.bonusGiven = true;
            credit(u, "SIGN", "Sign-up bonus");
        }
    }

    private Object loggedIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject p = profile(u);
        p.addProperty("Token", token);
        return reply(200, "Logged in", p);
    }

    private User byEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        return users.values().stream().filter(u -> e.equals(u.email)).findFirst().orElse(null);
    }

    private void sendCode(String email) {
        mailbox.put(email, String.format("%04d", random.nextInt(10000)));
    }

    private void checkCode(String email, String code) {
        String sent = mailbox.get(email);
        if (sent == null || !sent.equals(code == null ? null : code.trim())) throw new Fail(400, "The code is not correct");
    }

    private Part filePart(Req r) {
        return r.parts.values().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
    }

    private Image store(Part file) {
        Image img = new Image();
        img.id = UUID.randomUUID().toString().replace("-", "");
        img.name = file.filename().isEmpty() ? img.id : file.filename();
        img.bytes = file.data();
        byte[] b = img.bytes;
        img.type = b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png"
                : b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg"
                : file.type() != null && file.type().startsWith("image/") ? file.type() : "application/octet-stream";
        images.put(img.id, img);
        return img;
    }

    private Activity activity(String id) {
        Activity a = id == null ? null : activities.get(id);
        if (a == null) throw new Fail(404, "Activity not found");
        return a;
    }

    private Activity ownActiveActivity(Req r, String idKey) {
        Activity a = activity(r.s(idKey));
        if (!a.host.equals(r.user.seq)) throw new Fail(403, "This is not your activity");
        if (!a.status.equals(ACTIVE)) throw new Fail(400, "This activity is already closed");
        return a;
    }

    private void readActivity(Activity a, Req r) {
        a.category = or(r.s("categoryName"), a.category);
        a.name = or(r.s("activityName"), a.name);
        a.description = or(r.s("description"), a.description);
        a.locationName = or(r.s("location_Name"), a.locationName);
        a.locationAddress = or(r.s("locationAddress"), a.locationAddress);
        a.lat = or(r.s("latitude"), a.lat);
        a.lon = or(r.s("longitude"), a.lon);
        a.start = or(r.s("start_DateTime"), a.start);
        a.end = or(r.s("end_DateTime"), a.end);
        a.budget = or(r.s("budget_Code"), a.budget);
        a.contribution = or(r.s("contribution_Code"), a.contribution);
        a.genderInterest = or(r.s("gender_Interest"), a.genderInterest);
        a.ageMin = or(r.i("ageLimitMin"), a.ageMin);
        a.ageMax = or(r.i("ageLimitMax"), a.ageMax);
    }

    private Match match(String activity, String seeker) {
        return matches.stream().filter(m -> m.activity.equals(activity) && m.seeker.equals(seeker)).findFirst().orElse(null);
    }

    private void openRoom(Match m) {
        if (m.room == null) {
            String room = UUID.randomUUID().toString(), password = UUID.randomUUID().toString();
            ejabberdctl("create_room", room, "conference." + xmppDomain, xmppDomain);
            ejabberdctl("change_room_option", room, "conference." + xmppDomain, "password", password);
            m.room = room;
            m.roomPassword = password;
        }
    }

    /** Runs one ejabberdctl command when an ejabberd serves the chat; a failed command fails the call. */
    private void ejabberdctl(String... args) {
        if (!ejabberd) return;
        List<String> command = new ArrayList<>(List.of("ejabberdctl"));
        command.addAll(Arrays.asList(args));
        try {
            ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
            pb.environment().put("ERL_EPMD_ADDRESS", "127.0.0.1"); // an epmd that this starts stays on loopback
            Process p = pb.start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split("\n", 2)[0];
            if (p.waitFor() != 0) throw new Fail(502, "ejabberdctl " + args[0] + " failed: " + out);
        } catch (IOException e) {
            throw new Fail(502, "ejabberdctl " + args[0] + " failed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new Fail(502, "ejabberdctl " + args[0] + " was interrupted");
        }
    }

    private void touch(Match m) {
        m.last = now();
        m.touched = tick();
    }

    private boolean open(Match m) {
        Activity a = activities.get(m.activity);
        return a != null && a.status.equals(ACTIVE);
    }

    private boolean visible(Match m) {
        User host = users.get(m.host), seeker = users.get(m.seeker);
        return host != null && seeker != null && activities.containsKey(m.activity) && !blockedEitherWay(host, seeker);
    }

    private boolean blockedEitherWay(User a, User b) {
        return blocks.contains(a.seq + ">" + b.seq) || blocks.contains(b.seq + ">" + a.seq);
    }

    private double avgRating(String host) {
        return ratings.entrySet().stream()
                .filter(e -> host.equals(activities.get(e.getKey().substring(0, e.getKey().indexOf('|'))).host))
                .mapToInt(Map.Entry::getValue).average().orElse(0);
    }

    private synchronized long tick() {
        return ++clock;
    }

    // ---------- JSON shapes ----------

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v != null) j.add((String) kv[k], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return j;
    }

    static JsonObject reply(int status, String message, Object responseData) {
        return o("StatusCode", status, "Message", message, "Data", o("ResponseData", responseData));
    }

    private JsonObject profile(User u) {
        JsonObject j = publicProfile(u);
        o("User_GUID", u.guid, "Password_GUID", u.passwordGuid, "Email", u.email, "PhoneNumber", u.phone,
                "Notify_MyActivity", u.notifyMyActivity, "Notify_Accept_MyRequest", u.notifyAcceptMyRequest,
                "MessageNotification", u.messageNotification, "loginType", u.loginType, "FacebookId", u.facebookId,
                "InstagramId", u.instagramId, "AppleId", u.appleId).entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    /** What other users see of a user. */
    private JsonObject publicProfile(User u) {
        JsonArray imgs = imagesJson(u);
        return o("User_Seq_GUID", u.seq, "Name", u.name, "Age", u.age, "Gender", u.gender, "AboutMe", u.aboutMe,
                "ProfileImage", imgs.isEmpty() ? null : imgs.get(0).getAsJsonObject().get("ImagesUrl"), "Images", imgs,
                "Id_status", u.idStatus, "Avg_Rating", avgRating(u.seq));
    }

    private JsonArray imagesJson(User u) {
        JsonArray list = new JsonArray();
        u.images.stream().sorted(Comparator.comparingInt(i -> i.index)).forEach(i -> list.add(imageJson(i)));
        return list;
    }

    private JsonObject imageJson(Image i) {
        return o("ImagesUrl", imageUrl(i), "ImageName", i.name, "ImageIndex", i.index);
    }

    private String imageUrl(Image i) {
        return baseUrl() + "images/" + i.id;
    }

    private JsonObject activityJson(Activity a) {
        return o("Activity_Seq_GUID", a.id, "User_Seq_GUID", a.host, "CategoryName", a.category, "ActivityName", a.name,
                "Description", a.description, "Location_Name", a.locationName, "LocationAddress", a.locationAddress,
                "Latitude", a.lat, "Longitude", a.lon, "Start_DateTime", a.start, "End_DateTime", a.end,
                "Budget_Code", a.budget, "Contribution_Code", a.contribution, "Gender_Interest", a.genderInterest,
                "AgeLimitMin", a.ageMin, "AgeLimitMax", a.ageMax);
    }

    private JsonObject activityDetail(Activity a, User viewer) {
        JsonObject j = activityJson(a);
        User host = users.get(a.host);
        Match m = match(a.id, viewer.seq);
        j.addProperty("Status_Code", a.status);
        if (host != null) j.add("Created_By", publicProfile(host));
        j.addProperty("Rating", ratings.getOrDefault(a.id + "|" + viewer.seq, 0));
        if (m != null) j.addProperty("matching_status_code", m.status);
        return j;
    }

    private JsonObject matchJson(Match m) {
        Activity a = activities.get(m.activity);
        return o("Ejabberd_Room_GUID", m.room, "Ejabberd_Room_Password", m.roomPassword, "Status_Code", m.status,
                "Activity", o("Activity_Seq_GUID", a.id, "Name", a.name, "Category", a.category, "Status_Code", a.status),
                "IsHidden", m.hidden, "Last_Message_Read_Seeker", m.readSeeker, "Last_Message_Read_Host", m.readHost,
                "Last_Date_Time", m.last, "Created_Date_Time", m.created, "Host", party(users.get(m.host)),
                "Seeker", party(users.get(m.seeker)), "Message", m.message,
                "Rating", ratings.getOrDefault(a.id + "|" + m.seeker, 0));
    }

    private JsonObject party(User u) {
        return o("User_Seq_GUID", u.seq, "Name", u.name, "Images", imagesJson(u), "Age", u.age);
    }

    // ---------- Small utilities ----------

    static JsonElement field(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(key)) return en.getValue();
        return null;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static <T> T or(T value, T fallback) {
        return value != null ? value : fallback;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String email(String raw) {
        if (raw == null || !raw.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid email is required");
        return raw.trim().toLowerCase(Locale.ROOT);
    }

    static Integer toInt(String s) {
        try {
            return s == null ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double toDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A request's query parameters, by their names in lower case. */
    static Map<String, String> queryParams(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) query.put(decode(kv.substring(0, eq)).toLowerCase(Locale.ROOT), decode(kv.substring(eq + 1)));
        }
        return query;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? or(toInt(x[k]), 0) : 0, q = k < y.length ? or(toInt(y[k]), 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** True when the wanted code is empty, "B" (both) or names the actual value. */
    static boolean any(String wanted, String actual) {
        if (blank(wanted) || wanted.equalsIgnoreCase("B") || actual == null) return true;
        return Arrays.stream(wanted.split(",")).anyMatch(w -> w.trim().equalsIgnoreCase(actual));
    }

    static boolean within(Integer value, Integer min, Integer max) {
        return value == null || (min == null || value >= min) && (max == null || value <= max);
    }

    static boolean overlaps(Activity a, String from, String to) {
        Date s = date(a.start), e = date(a.end), f = date(from), t = date(to);
        return (f == null || e == null || !e.before(f)) && (t == null || s == null || !s.after(t));
    }

    static Date date(String s) {
        if (blank(s)) return null;
        for (String p : List.of("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy")) {
            try {
                return new SimpleDateFormat(p, Locale.ROOT).parse(s);
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }

    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = contentType.replaceFirst("(?is).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) return p.substring(key.length() + 1).replaceAll("^\"|\"$", "");
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
