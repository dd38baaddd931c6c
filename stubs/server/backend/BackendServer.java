// Stand-in for the platform's backend (API host and image/web host), which cannot be had here.
package backend;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the rider platform's backend, which cannot be had here: the API host and the
 * image/web host of BaseApi, both served from one port on 127.0.0.1 by the JDK's HttpServer.
 * It starts from seed.json beside this file (riders, shops, areas, orders, wallet, notices, award,
 * version) and computes every reply from that state and the request. Replies use the app's
 * envelope {code, msg, data}: 200 success, 401 login expired, 400 refused with a message.
 * Tests start it in their JVM with {@link #start(int)} and read back what a job changed with
 * {@link #state()}, {@link #rider(int)} and {@link #order(int)}.
 */
public class BackendServer {

    static final String SEED_FILE = "stubs/server/backend/seed.json";
    static final long MINUTE = 60_000L;
    static final long EXPIRES_IN = 7200L;
    static final long REFRESH_LIFE = 30L * 24 * 3600 * 1000;
    static final String TOKEN_TYPE = "Bearer";
    static final String EXPIRED = "登录已过期，请重新登录";
    static final String[] ORDER_TIMES = {"pay_time", "ensure_time", "appeared_time", "take_time", "rush_time", "relay_time",
            "confirm_time", "finish_time", "estimated_delivery", "cancel_time", "picked_up_time", "created_at"};
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private JsonObject state;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int uploadSeq;

    static class Session {
        int riderId;
        String access;
        String refresh;
        long expiresAt;
        long refreshExpiresAt;
    }

    /** A refusal: the reply carries this code and message and no data. */
    static class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse(400, msg);
    }

    // ------------------------------------------------------------------ life cycle, test access

    private BackendServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port), state fresh from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/": the address of both hosts (API and image/web). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed: fresh state, no sessions, no uploaded files. */
    public synchronized void reset() {
        Path seed = Paths.get(SEED_FILE);
        try {
            state = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed not found at " + seed.toAbsolutePath() + " (run from the project root)", e);
        }
        state.remove("_comment");
        long now = now();
        keepSeedDays(arr("orders"), "confirm_time", now);
        keepSeedDays(state.getAsJsonObject("award").getAsJsonArray("received"), "created_at", now);
        resolveTimes(state, now);
        for (JsonElement o : arr("orders")) {
            fillOrder(o.getAsJsonObject());
        }
        sessions.clear();
        files.clear();
        uploadSeq = 0;
    }

    /** A copy of the whole state (riders, orders, bills, withdrawals, award, messages, suggestions, uploads ...). */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** A copy of the rider with this user_id (password included), or null. */
    public synchronized JsonObject rider(int userId) {
        JsonObject r = find("riders", "user_id", userId);
        return r == null ? null : r.deepCopy();
    }

    /** A copy of the stored order with this order_id, or null. */
    public synchronized JsonObject order(int orderId) {
        JsonObject o = find("orders", "order_id", orderId);
        return o == null ? null : o.deepCopy();
    }

    /** Every token issued so far stops working: the next authenticated call answers code 401. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expiresAt = 0;
            s.refreshExpiresAt = 0;
        }
    }

    /** The version code `version` answers (the app's own is its manifest versionCode). */
    public synchronized void setVersionCode(int versionCode) {
        state.getAsJsonObject("version").addProperty("version_code", versionCode);
    }

    /** Stores a copy of the order with this order_id under the new id (lists longer than a page). */
    public synchronized void copyOrder(int orderId, int newId) {
        JsonObject copy = find("orders", "order_id", orderId).deepCopy();
        copy.addProperty("order_id", newId);
        arr("orders").add(copy);
    }

    /** Starts it alone: port from args[0] (default 8088). */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Backend stand-in (API and image/web host) at " + server.baseUrl());
        System.out.println("Logins: rider1/123456 (full-time), rider2/123456 (part-time), rider3/123456, rider4/654321");
    }

    // ------------------------------------------------------------------ HTTP

    /** One request: its path (no leading '/'), query and form fields, uploaded parts and the base URL it came to. */
    class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final List<Part> parts = new ArrayList<>();
        final String base;
        final String authorization;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                form = new HashMap<>();
                for (Part part : multipart(body, boundary(type))) {
                    if (part.filename == null) {
                        form.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    } else {
                        parts.add(part);
                    }
                }
            } else {
                form = parseForm(new String(body, StandardCharsets.UTF_8));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            authorization = ex.getRequestHeaders().getFirst("Authorization");
        }

        /** A form field, else a query parameter, else "". */
        String p(String key) {
            String v = form.containsKey(key) ? form.get(key) : query.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Part {
        String name;
        String filename;
        byte[] data;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("uploads/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(r.path);
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, imageType(r.path), bytes);
                }
                return;
            }
            if (r.path.startsWith("download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apkBytes());
                return;
            }
            String html;
            synchronized (this) {
                html = page(r);
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    data = api(r);
                }
                body.addProperty("code", 200);
                body.addProperty("msg", "success");
                body.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Refuse e) {
                body.addProperty("code", e.code);
                body.addProperty("msg", e.getMessage());
                body.add("data", JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("msg", "服务器错误: " + e);
            body.add("data", JsonNull.INSTANCE);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    /** Splits a multipart/form-data body into its parts (name, file name if any, bytes). */
    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            part.name = name.find() ? name.group(1) : "";
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            part.filename = file.find() ? file.group(1) : null;
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String imageType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** The "new version" package the version reply points at: 256 KB of filler, enough to show download progress. */
    static byte[] apkBytes() {
        byte[] bytes = new byte[256 * 1024];
        byte[] head = "PK stand-in package of the rider app (not installable)\n".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = head[i % head.length];
        }
        return bytes;
    }

    // ------------------------------------------------------------------ routing

    private JsonElement api(Req r) {
        switch (r.path) {
            case "login":
                return login(r);
            case "refresh_token":
                return refreshToken(r);
            case "version":
                return version(r);
            case "static_share":
                return share(r);
            case "mobile/api/image":
                return upload(r);
            case "mobile/api/wechatMsg":
                return wechatMsg(r);
            default:
                break;
        }
        JsonObject me = auth(r);
        switch (r.path) {
            case "user_info":
                return userView(me);
            case "change_info":
                return changeInfo(r, me);
            case "change_password":
                return changePassword(r, me);
            case "withdrawal":
                return withdrawal(r, me);
            case "delivery/withdrawal_list":
                return page(r, rowsOf("withdrawals", me), row -> row);
            case "delivery/user_bill":
                return page(r, rowsOf("bills", me), row -> row);
            case "delivery/order_list":
                return orderList(r, me);
            case "order_info":
                return orderView(mustOrder(r));
            case "delivery/scramble":
                return scramble(mustOrder(r), "one", me);
            case "delivery/scramble_order":
                return scramble(mustOrder(r), r.p("phases").isEmpty() ? "one" : r.p("phases"), me);
            case "delivery/take_delivery":
                return takeDelivery(mustOrder(r), r.p("type"), me);
            case "delivery/confirm_connect":
                return confirmConnect(mustOrder(r), me);
            case "delivery/scan_code":
                return scanCode(r, me);
            case "delivery/cancel_connect":
                return cancelConnect(mustOrder(r), me);
            case "delivery/cancel_order":
                return cancelOrder(mustOrder(r), me);
            case "delivery/history_order":
                return historyOrder(r, me);
            case "delivery/statistics":
                return statistics(me);
            case "delivery/index":
                return home(me);
            case "delivery/notice":
                return notices(r);
            case "delivery/zhi_ban":
                return new JsonPrimitive(bool(me, "zhi_ban") ? "true" : "false");
            case "delivery/check_in":
                return checkIn(me);
            case "delivery/group":
                return arr("groups").deepCopy();
            case "delivery/award":
                return awardInfo(me);
            case "delivery/award_visible":
                JsonObject visible = new JsonObject();
                visible.addProperty("visible", bool(state.getAsJsonObject("award"), "visible"));
                return visible;
            case "delivery/receive":
                return receiveAward(me);
            case "suggest_submit":
                return suggest(r, me);
            default:
                throw new Refuse(404, "接口不存在: " + r.path);
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject auth(Req r) {
        if (r.authorization == null || r.authorization.trim().isEmpty()) {
            throw new Refuse(401, EXPIRED);
        }
        String[] words = r.authorization.trim().split("\\s+");
        Session s = words.length == 2 && TOKEN_TYPE.equals(words[0]) ? sessions.get(words[1]) : null;
        if (s == null || s.expiresAt < now()) {
            throw new Refuse(401, EXPIRED);
        }
        JsonObject me = find("riders", "user_id", s.riderId);
        if (me == null) {
            throw new Refuse(401, EXPIRED);
        }
        return me;
    }

    private JsonObject login(Req r) {
        String username = r.p("username");
        String password = r.p("password");
        if (username.isEmpty()) {
            throw refuse("请输入用户名");
        }
        if (password.isEmpty()) {
            throw refuse("请输入密码");
        }
        JsonObject rider = null;
        for (JsonElement e : arr("riders")) {
            if (username.equals(str(e.getAsJsonObject(), "username"))) {
                rider = e.getAsJsonObject();
            }
        }
        if (rider == null) {
            throw refuse("账号不存在");
        }
        if (!password.equals(str(rider, "password"))) {
            throw refuse("密码错误");
        }
        rider.addProperty("last_login", fmt(now()));
        return newSession(num(rider, "user_id"));
    }

    private JsonObject refreshToken(Req r) {
        String refresh = r.p("refresh_token");
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.refresh.equals(refresh)) {
                it.remove();
                if (s.refreshExpiresAt < now()) {
                    break;
                }
                return newSession(s.riderId);
            }
        }
        throw new Refuse(401, EXPIRED);
    }

    private JsonObject newSession(int riderId) {
        Session s = new Session();
        s.riderId = riderId;
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.expiresAt = now() + EXPIRES_IN * 1000;
        s.refreshExpiresAt = now() + REFRESH_LIFE;
        sessions.put(s.access, s);
        JsonObject account = new JsonObject();
        account.addProperty("token_type", TOKEN_TYPE);
        account.addProperty("access_token", s.access);
        account.addProperty("refresh_token", s.refresh);
        account.addProperty("expires_in", EXPIRES_IN);
        return account;
    }

    /** UserInfo: the rider without the password. */
    private JsonObject userView(JsonObject rider) {
        JsonObject v = rider.deepCopy();
        v.remove("password");
        return v;
    }

    private JsonObject changeInfo(Req r, JsonObject me) {
        boolean changed = false;
        if (r.form.containsKey("work_status")) {
            String ws = r.p("work_status");
            if (!ws.equals("0") && !ws.equals("1")) {
                throw refuse("接单状态错误");
            }
            me.addProperty("work_status", Integer.parseInt(ws));
            changed = true;
        }
        for (String key : new String[]{"headimgurl", "alipay_number", "push_id"}) {
            if (r.form.containsKey(key)) {
                me.addProperty(key, r.p(key));
                changed = true;
            }
        }
        if (r.form.containsKey("username")) {
            me.addProperty("nickname", r.p("username"));
            changed = true;
        }
        if (!changed) {
            throw refuse("没有要修改的内容");
        }
        return userView(me);
    }

    private JsonElement changePassword(Req r, JsonObject me) {
        if (!r.p("old_password").equals(str(me, "password"))) {
            throw refuse("原密码错误");
        }
        if (r.p("new_password").isEmpty()) {
            throw refuse("新密码不能为空");
        }
        me.addProperty("password", r.p("new_password"));
        return null;
    }

    // ------------------------------------------------------------------ wallet

    private JsonObject withdrawal(Req r, JsonObject me) {
        BigDecimal money;
        try {
            money = new BigDecimal(r.p("money"));
        } catch (NumberFormatException e) {
            throw refuse("请输入正确的提现金额");
        }
        if (money.signum() <= 0) {
            throw refuse("请输入正确的提现金额");
        }
        BigDecimal balance = money(me, "rider_money");
        if (money.compareTo(balance) > 0) {
            throw refuse("余额不足");
        }
        boolean weixin = r.num("type", 1) == 2;
        String account = r.p("alipay_number");
        if (account.isEmpty()) {
            throw refuse(weixin ? "请先绑定微信" : "请先绑定支付宝账号");
        }
        me.addProperty("rider_money", str(balance.subtract(money)));
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId("withdrawals"));
        w.addProperty("user_id", num(me, "user_id"));
        w.addProperty("type", weixin ? 2 : 1);
        w.addProperty("money", str(money));
        w.addProperty("bank_name", weixin ? "微信" : "支付宝");
        w.addProperty("bank_card", account);
        w.addProperty("status", 0);
        w.addProperty("created_at", fmt(now()));
        arr("withdrawals").add(w);
        addBill(num(me, "user_id"), 2, money, "余额提现", 0);
        return w;
    }

    private void addBill(int userId, int type, BigDecimal money, String remark, int orderId) {
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId("bills"));
        b.addProperty("user_id", userId);
        b.addProperty("type", type);
        b.addProperty("money", str(money));
        b.addProperty("remark", remark);
        if (orderId != 0) {
            b.addProperty("order_id", orderId);
        }
        b.addProperty("created_at", fmt(now()));
        arr("bills").add(b);
    }

    /** The rider's rows of a list (bills, withdrawals), newest first. */
    private List<JsonObject> rowsOf(String list, JsonObject me) {
        List<JsonObject> rows = select(list, o -> num(o, "user_id") == num(me, "user_id"));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).thenComparing(o -> num(o, "id")).reversed());
        return rows;
    }

    /** A paged reply: page from `page` (query), size from `page_size` (default 15). */
    private JsonObject page(Req r, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonElement> view) {
        int page = Math.max(1, r.num("page", 1));
        int per = r.num("page_size", 15);
        if (per <= 0) {
            per = 15;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) {
            data.add(view.apply(rows.get(i)));
        }
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.addProperty("last_page", Math.max(1, (rows.size() + per - 1) / per));
        p.addProperty("per_page", per);
        p.addProperty("total", rows.size());
        p.add("data", data);
        return p;
    }

    // ------------------------------------------------------------------ orders

    /** Fills what the seed leaves out of an order: defaults, order_sn, derived times and amounts. */
    private void fillOrder(JsonObject o) {
        int id = num(o, "order_id");
        o.remove("_about");
        String[][] defaults = {{"order_type", "0"}, {"delivery_type", "0"}, {"pay_status", "1"}, {"ps_id", "0"}, {"relay_id", "0"},
                {"shipping_status", "0"}, {"is_relay", "0"}, {"integral", "0"}, {"give_integral", "0"}, {"is_comment", "0"},
                {"is_closing", "0"}, {"is_refund_account", "0"}, {"delivery_pid", "0"}, {"delivery_id", "0"}, {"build_attr_type", "0"}};
        for (String[] d : defaults) {
            if (!o.has(d[0])) {
                o.addProperty(d[0], Integer.parseInt(d[1]));
            }
        }
        if (!o.has("is_connect")) {
            o.addProperty("is_connect", false);
        }
        for (String key : new String[]{"user_note", "admin_note", "remark", "consignee", "address", "mobile"}) {
            if (!o.has(key)) {
                o.addProperty(key, "");
            }
        }
        for (String key : ORDER_TIMES) {
            if (!o.has(key)) {
                o.addProperty(key, "");
            }
        }
        if (!o.has("user_id")) {
            o.addProperty("user_id", 1000 + id);
        }
        JsonObject shop = find("shops", "shop_id", num(o, "shop_id"));
        JsonObject area = find("areas", "area_id", num(o, "area_id"));
        long pay = parse(str(o, "pay_time"));
        if (str(o, "created_at").isEmpty()) {
            o.addProperty("created_at", str(o, "pay_time"));
        }
        if (str(o, "ensure_time").isEmpty()) {
            o.addProperty("ensure_time", fmt(pay + MINUTE));
        }
        if (str(o, "finish_time").isEmpty()) {
            o.addProperty("finish_time", fmt(pay + (num(shop, "sell_time") + num(area, "process_date")) * MINUTE));
        }
        if (str(o, "estimated_delivery").isEmpty()) {
            o.addProperty("estimated_delivery", str(o, "finish_time"));
        }
        if (!o.has("order_sn")) {
            o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmm").format(new Date(pay)) + id);
        }
        BigDecimal goods = BigDecimal.ZERO;
        if (!o.has("order_goods")) {
            o.add("order_goods", new JsonArray());
        }
        for (JsonElement e : o.getAsJsonArray("order_goods")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("order_id", id);
            if (!g.has("details_figure")) {
                g.addProperty("details_figure", "");
            }
            BigDecimal line = money(g, "goods_price").add(money(g, "spec_price")).multiply(new BigDecimal(num(g, "goods_num")));
            g.addProperty("goods_amount", str(line));
            goods = goods.add(line);
        }
        if (!o.has("order_shop_prom")) {
            o.add("order_shop_prom", new JsonArray());
        }
        BigDecimal off = BigDecimal.ZERO;
        for (JsonElement e : o.getAsJsonArray("order_shop_prom")) {
            off = off.add(money(e.getAsJsonObject(), "deduction_money"));
        }
        if (!o.has("delivery_cost")) {
            o.addProperty("delivery_cost", "3.00");
        }
        if (!o.has("packing_expense")) {
            o.addProperty("packing_expense", "1.00");
        }
        BigDecimal total = goods.add(money(o, "delivery_cost")).add(money(o, "packing_expense")).subtract(off);
        o.addProperty("goods_price", str(goods));
        o.addProperty("total_amount", str(total));
        o.addProperty("order_amount", str(total));
        if (!o.has("horseman_amount")) {
            o.addProperty("horseman_amount", "5.00");
        }
    }

    /** OrderBean / OrderDetails: the stored order plus its shop, area, riders, split and formulas. */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject shop = find("shops", "shop_id", num(o, "shop_id"));
        JsonObject s = new JsonObject();
        for (String key : new String[]{"shop_id", "shop_name", "addr", "mobile", "tel", "logo", "sell_time"}) {
            s.add(key, shop.get(key));
        }
        v.add("order_shop", s);
        JsonObject area = find("areas", "area_id", num(o, "area_id")).deepCopy();
        area.remove("share");
        v.add("area", area);
        JsonElement ps = psView(num(o, "ps_id"));
        v.add("ps_info", ps);
        v.add("order_ps", ps);
        v.add("relay_info", psView(num(o, "relay_id")));
        JsonObject enumBody = new JsonObject();
        enumBody.addProperty("key", 0);
        enumBody.addProperty("value", "平台配送");
        v.add("distribution_status", enumBody);
        JsonObject who = new JsonObject();
        who.addProperty("key", 0);
        who.addProperty("value", "");
        v.add("who_cancel", who);
        v.addProperty("ps_formula", "配送费 " + str(o, "horseman_amount"));
        v.addProperty("rider_amount", money(o, "horseman_amount").doubleValue());
        v.addProperty("basic_distribution_fee", money(o, "horseman_amount").doubleValue());
        if (num(o, "is_relay") == 1) {
            JsonObject d = new JsonObject();
            d.addProperty("order_id", num(o, "order_id"));
            d.addProperty("one_formula", "全职配送(取餐至交接) " + str(o, "one_money"));
            d.addProperty("two_formula", "兼职接力(交接至送达) " + str(o, "two_money"));
            d.addProperty("one_money", str(o, "one_money"));
            d.addProperty("two_money", str(o, "two_money"));
            v.add("order_distribution", d);
        } else {
            v.add("order_distribution", JsonNull.INSTANCE);
        }
        return v;
    }

    /** OrderPsBean of a rider, or null for 0. */
    private JsonElement psView(int riderId) {
        JsonObject rider = riderId == 0 ? null : find("riders", "user_id", riderId);
        if (rider == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject v = new JsonObject();
        for (String key : new String[]{"user_id", "username", "nickname", "realname", "mobile", "headimgurl", "push_id", "area_id",
                "alipay_number", "wechat_number"}) {
            v.add(key, rider.get(key));
        }
        v.addProperty("type", String.valueOf(num(rider, "rider_type")));
        v.addProperty("work_status", String.valueOf(num(rider, "work_status")));
        return v;
    }

    private JsonObject mustOrder(Req r) {
        JsonObject o = find("orders", "order_id", r.num("order_id", -1));
        if (o == null) {
            throw refuse("订单不存在");
        }
        return o;
    }

    static boolean active(JsonObject o) {
        int status = num(o, "order_status");
        return status == 1 || status == 2;
    }

    static boolean mine(JsonObject o, int id) {
        return num(o, "ps_id") == id || num(o, "relay_id") == id;
    }

    /** Handed over from the full-time rider to the relay rider. */
    static boolean relayed(JsonObject o) {
        return num(o, "is_relay") == 1 && num(o, "relay_id") > 0 && bool(o, "is_connect");
    }

    /** Open to this rider's grab: no rider yet, or a relay order of a full-time rider still without a part-time one. */
    private boolean grabbable(JsonObject o, JsonObject me) {
        if (!active(o) || num(o, "area_id") != num(me, "area_id")) {
            return false;
        }
        if (num(o, "ps_id") == 0) {
            return true;
        }
        JsonObject ps = find("riders", "user_id", num(o, "ps_id"));
        return num(o, "is_relay") == 1 && num(o, "relay_id") == 0 && !bool(o, "is_connect") && num(o, "ps_id") != num(me, "user_id")
                && ps != null && num(ps, "rider_type") == 0 && num(me, "rider_type") == 1;
    }

    /** type 0 grab, 1 to pick up, 2 to deliver, 3 completed; attr_type, group_id and search_keyword filter. */
    private JsonObject orderList(Req r, JsonObject me) {
        int type = r.num("type", 0);
        int id = num(me, "user_id");
        String attr = r.p("attr_type");
        int group = r.num("group_id", 0);
        String keyword = r.p("search_keyword");
        List<JsonObject> rows = select("orders", o -> {
            boolean inType;
            switch (type) {
                case 0:
                    inType = grabbable(o, me);
                    break;
                case 1:
                    inType = active(o) && mine(o, id) && num(o, "shipping_status") == 0;
                    break;
                case 2:
                    inType = active(o) && mine(o, id) && num(o, "shipping_status") == 1;
                    break;
                case 3:
                    inType = num(o, "order_status") == 4 && mine(o, id);
                    break;
                default:
                    inType = false;
            }
            JsonObject shop = find("shops", "shop_id", num(o, "shop_id"));
            return inType
                    && (attr.isEmpty() || attr.equals(String.valueOf(num(o, "build_attr_type"))))
                    && (group == 0 || num(shop, "group_id") == group)
                    && (keyword.isEmpty() || matches(o, shop, keyword));
        });
        String key = type == 0 ? "pay_time" : type == 3 ? "confirm_time" : "rush_time";
        Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> str(o, key)).thenComparing(o -> num(o, "order_id"));
        rows.sort(type == 3 ? order.reversed() : order);
        return page(r, rows, this::orderView);
    }

    static boolean matches(JsonObject o, JsonObject shop, String keyword) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"order_sn", "day_num", "consignee", "address", "mobile", "user_note"}) {
            text.append(str(o, key)).append('\n');
        }
        text.append(str(shop, "shop_name")).append('\n');
        for (JsonElement g : o.getAsJsonArray("order_goods")) {
            text.append(str(g.getAsJsonObject(), "goods_name")).append('\n');
        }
        return text.toString().contains(keyword);
    }

    private JsonObject historyOrder(Req r, JsonObject me) {
        int id = num(me, "user_id");
        List<JsonObject> rows = select("orders", o -> num(o, "order_status") == 4 && mine(o, id));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "confirm_time")).reversed());
        return page(r, rows, this::orderView);
    }

    /** Phase one takes the order (full-time rider, or a part-time one alone); phase two joins a relay order as its part-time rider. */
    private JsonObject scramble(JsonObject o, String phase, JsonObject me) {
        int id = num(me, "user_id");
        if (num(me, "work_status") != 1) {
            throw refuse("请先开启接单状态");
        }
        if (!active(o)) {
            throw refuse("订单已失效");
        }
        if (num(o, "area_id") != num(me, "area_id")) {
            throw refuse("该订单不在您的配送区域");
        }
        if ("one".equals(phase)) {
            if (num(o, "ps_id") != 0) {
                throw refuse("该订单已被抢");
            }
            o.addProperty("ps_id", id);
            o.addProperty("rush_time", fmt(now()));
        } else if ("two".equals(phase)) {
            if (num(o, "is_relay") != 1) {
                throw refuse("该订单不是接力订单");
            }
            if (num(o, "ps_id") == 0) {
                throw refuse("该订单还没有全职骑手接单");
            }
            if (num(o, "ps_id") == id) {
                throw refuse("不能接力自己的订单");
            }
            if (num(o, "relay_id") != 0) {
                throw refuse("该订单已被抢");
            }
            if (num(me, "rider_type") != 1) {
                throw refuse("仅兼职骑手可以接力");
            }
            if (!grabbable(o, me)) {
                throw refuse("该订单无需接力");
            }
            o.addProperty("relay_id", id);
        } else {
            throw refuse("参数错误");
        }
        return orderView(o);
    }

    /** take_time: the rider who took the order picks up the food; confirm_time: the order is delivered and the riders paid. */
    private JsonObject takeDelivery(JsonObject o, String type, JsonObject me) {
        int id = num(me, "user_id");
        if (!active(o)) {
            throw refuse("订单已完成");
        }
        if ("take_time".equals(type)) {
            if (num(o, "ps_id") != id) {
                throw refuse("您不是该订单的取餐骑手");
            }
            if (num(o, "shipping_status") != 0) {
                throw refuse("该订单已取餐");
            }
            o.addProperty("shipping_status", 1);
            o.addProperty("take_time", fmt(now()));
            if (num(o, "order_status") == 1) {
                o.addProperty("order_status", 2);
                o.addProperty("appeared_time", fmt(now()));
            }
        } else if ("confirm_time".equals(type)) {
            if (num(o, "is_relay") == 1 && num(o, "relay_id") > 0) {
                if (!bool(o, "is_connect")) {
                    throw refuse("请先完成交接");
                }
                if (num(o, "relay_id") != id) {
                    throw refuse("请由接力骑手确认送达");
                }
            } else if (num(o, "ps_id") != id) {
                throw refuse("您不是该订单的配送骑手");
            }
            if (num(o, "shipping_status") != 1) {
                throw refuse("请先确认取餐");
            }
            o.addProperty("order_status", 4);
            o.addProperty("confirm_time", fmt(now()));
            for (int rider : new int[]{num(o, "ps_id"), num(o, "relay_id")}) {
                BigDecimal income = income(o, rider);
                JsonObject r = find("riders", "user_id", rider);
                if (r != null && income.signum() > 0) {
                    r.addProperty("rider_money", str(money(r, "rider_money").add(income)));
                    addBill(rider, 1, income, "订单配送收入 " + str(o, "day_num"), num(o, "order_id"));
                }
            }
        } else {
            throw refuse("参数错误");
        }
        return orderView(o);
    }

    /** Either rider of a relay order confirms the handover of the food. */
    private JsonObject confirmConnect(JsonObject o, JsonObject me) {
        if (num(o, "is_relay") != 1 || num(o, "relay_id") == 0) {
            throw refuse("该订单没有接力骑手");
        }
        if (!mine(o, num(me, "user_id"))) {
            throw refuse("您不是该订单的配送骑手");
        }
        handOver(o);
        return orderView(o);
    }

    private void handOver(JsonObject o) {
        if (!active(o)) {
            throw refuse("订单已完成");
        }
        if (num(o, "shipping_status") != 1) {
            throw refuse("全职骑手尚未取餐");
        }
        if (bool(o, "is_connect")) {
            throw refuse("该订单已交接");
        }
        o.addProperty("is_connect", true);
        o.addProperty("relay_time", fmt(now()));
    }

    /** A part-time rider scans the full-time rider's order code: joins the relay if free and takes the food over. */
    private JsonObject scanCode(Req r, JsonObject me) {
        JsonObject o = find("orders", "order_id", r.num("order_id", -1));
        if (o == null) {
            throw refuse("无效的订单码");
        }
        int id = num(me, "user_id");
        if (num(o, "is_relay") != 1) {
            throw refuse("该订单不是接力订单");
        }
        if (num(o, "ps_id") == id) {
            throw refuse("不能扫描自己的订单");
        }
        if (num(o, "relay_id") != 0 && num(o, "relay_id") != id) {
            throw refuse("该订单已有接力骑手");
        }
        if (num(me, "rider_type") != 1) {
            throw refuse("仅兼职骑手可以接力");
        }
        if (num(find("riders", "user_id", num(o, "ps_id")), "rider_type") != 0) {
            throw refuse("该订单无需接力");
        }
        handOver(o);
        o.addProperty("relay_id", id);
        return orderView(o);
    }

    /** The part-time rider leaves a relay order before the handover. */
    private JsonObject cancelConnect(JsonObject o, JsonObject me) {
        if (num(o, "relay_id") != num(me, "user_id")) {
            throw refuse("您不是该订单的接力骑手");
        }
        if (bool(o, "is_connect") || !active(o)) {
            throw refuse("订单已交接，无法取消");
        }
        o.addProperty("relay_id", 0);
        return orderView(o);
    }

    /** The rider who took the order gives it back, within 2 minutes of taking it and before picking up. */
    private JsonObject cancelOrder(JsonObject o, JsonObject me) {
        if (num(o, "ps_id") != num(me, "user_id")) {
            throw refuse("您不是该订单的配送骑手");
        }
        if (!active(o) || num(o, "shipping_status") != 0) {
            throw refuse("已取餐的订单无法取消");
        }
        if (now() - parse(str(o, "rush_time")) > 2 * MINUTE) {
            throw refuse("接单已超过2分钟，无法取消");
        }
        o.addProperty("ps_id", 0);
        o.addProperty("relay_id", 0);
        o.addProperty("rush_time", "");
        return orderView(o);
    }

    /** What this rider earns from a completed order: the whole amount, or one leg of a relay. */
    static BigDecimal income(JsonObject o, int riderId) {
        if (riderId == 0 || num(o, "order_status") != 4) {
            return BigDecimal.ZERO;
        }
        if (relayed(o)) {
            return num(o, "ps_id") == riderId ? money(o, "one_money") : num(o, "relay_id") == riderId ? money(o, "two_money") : BigDecimal.ZERO;
        }
        return num(o, "ps_id") == riderId ? money(o, "horseman_amount") : BigDecimal.ZERO;
    }

    /** {minutes used, minutes allowed} of this rider's leg of a completed order. */
    private long[] leg(JsonObject o, int riderId) {
        JsonObject area = find("areas", "area_id", num(o, "area_id"));
        long rush = parse(str(o, "rush_time"));
        long relay = parse(str(o, "relay_time"));
        long confirm = parse(str(o, "confirm_time"));
        if (relayed(o)) {
            return num(o, "ps_id") == riderId
                    ? new long[]{(relay - rush) / MINUTE, num(area, "full_time_delivery")}
                    : new long[]{(confirm - relay) / MINUTE, num(area, "part_time_delivery")};
        }
        return new long[]{(confirm - rush) / MINUTE, num(area, "process_date")};
    }

    private List<JsonObject> completed(JsonObject me, String dayPrefix) {
        int id = num(me, "user_id");
        return select("orders", o -> num(o, "order_status") == 4 && mine(o, id) && str(o, "confirm_time").startsWith(dayPrefix));
    }

    // ------------------------------------------------------------------ home, statistics, duty

    /** HomeData: this month's completed orders, income, average minutes and on-time rate, and the duty card. */
    private JsonObject home(JsonObject me) {
        int id = num(me, "user_id");
        List<JsonObject> done = completed(me, new SimpleDateFormat("yyyy-MM").format(new Date(now())));
        BigDecimal amount = BigDecimal.ZERO;
        long minutes = 0;
        int onTime = 0;
        for (JsonObject o : done) {
            amount = amount.add(income(o, id));
            long[] leg = leg(o, id);
            minutes += leg[0];
            onTime += leg[0] <= leg[1] ? 1 : 0;
        }
        JsonObject month = new JsonObject();
        month.addProperty("day", "本月完成订单(单)");
        month.addProperty("total_number", done.size());
        month.addProperty("total_amount", amount.doubleValue());
        JsonObject h = new JsonObject();
        h.addProperty("is_show", num(me, "duty_show"));
        h.addProperty("time_bucket", str(me, "time_bucket"));
        h.addProperty("check_in_time", str(me, "check_in_time"));
        h.addProperty("is_check_in_time", checkedInToday(id));
        h.addProperty("average_minute", done.isEmpty() ? 0 : Math.round((double) minutes / done.size()));
        h.addProperty("rate", done.isEmpty() ? 0 : onTime * 100 / done.size());
        h.add("order_month", month);
        return h;
    }

    /** StatisticalBean per day of the last 7 days (oldest first): completed orders and income. */
    private JsonArray statistics(JsonObject me) {
        JsonArray days = new JsonArray();
        for (int back = 6; back >= 0; back--) {
            String day = day(now() - back * 24 * 60 * MINUTE);
            BigDecimal amount = BigDecimal.ZERO;
            List<JsonObject> done = completed(me, day);
            for (JsonObject o : done) {
                amount = amount.add(income(o, num(me, "user_id")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.addProperty("total_number", done.size());
            d.addProperty("total_amount", amount.doubleValue());
            days.add(d);
        }
        return days;
    }

    private boolean checkedInToday(int id) {
        String today = day(now());
        return !select("check_ins", c -> num(c, "user_id") == id && str(c, "created_at").startsWith(today)).isEmpty();
    }

    private JsonObject checkIn(JsonObject me) {
        int id = num(me, "user_id");
        if (num(me, "duty_show") == 0) {
            throw refuse("您今天没有值班安排");
        }
        if (checkedInToday(id)) {
            throw refuse("您已经打过卡了");
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", id);
        c.addProperty("created_at", fmt(now()));
        arr("check_ins").add(c);
        return c;
    }

    /** HomeNotice list; each jump_url is this server's notice page. */
    private JsonArray notices(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", num(n, "id"));
            v.addProperty("title", str(n, "title"));
            v.addProperty("jump_url", r.base + "notice/" + num(n, "id"));
            v.addProperty("created_at", str(n, "created_at"));
            list.add(v);
        }
        return list;
    }

    /** InvitationBean of an area: whether inviting is open there and this server's invite page. */
    private JsonObject share(Req r) {
        JsonObject area = find("areas", "area_id", r.num("area_id", -1));
        JsonObject v = new JsonObject();
        v.addProperty("status", area != null && bool(area, "share"));
        v.addProperty("url", area == null ? "" : r.base + "invite?area_id=" + num(area, "area_id"));
        return v;
    }

    private JsonObject version(Req r) {
        JsonObject stored = state.getAsJsonObject("version");
        JsonObject v = new JsonObject();
        v.addProperty("version_code", num(stored, "version_code"));
        v.addProperty("version_name", str(stored, "version_name"));
        v.addProperty("content", str(stored, "content"));
        v.addProperty("uri", r.base + str(stored, "file"));
        return v;
    }

    // ------------------------------------------------------------------ award

    /** RiderAwardInfo: today's completed orders against the condition and today's receivers. */
    private JsonObject awardInfo(JsonObject me) {
        JsonObject award = state.getAsJsonObject("award");
        int id = num(me, "user_id");
        List<JsonObject> today = todaysReceivers();
        int orderNum = completed(me, day(now())).size();
        boolean got = today.stream().anyMatch(u -> num(u, "user_id") == id);
        JsonObject info = new JsonObject();
        info.addProperty("order_num", orderNum);
        info.addProperty("is_receive", !got && orderNum >= num(award, "condition") && today.size() < num(award, "send_num"));
        JsonObject a = new JsonObject();
        a.addProperty("condition", num(award, "condition"));
        a.addProperty("money", award.get("money").getAsDouble());
        a.addProperty("send_num", num(award, "send_num"));
        info.add("award", a);
        JsonArray users = new JsonArray();
        for (JsonObject u : today) {
            JsonObject rider = find("riders", "user_id", num(u, "user_id"));
            JsonObject ps = new JsonObject();
            ps.addProperty("realname", str(rider, "realname"));
            ps.addProperty("headimgurl", str(rider, "headimgurl"));
            JsonObject v = new JsonObject();
            v.addProperty("user_id", num(u, "user_id"));
            v.addProperty("created_at", str(u, "created_at"));
            v.add("ps_info", ps);
            users.add(v);
        }
        info.add("user_list", users);
        return info;
    }

    private List<JsonObject> todaysReceivers() {
        String today = day(now());
        JsonArray received = state.getAsJsonObject("award").getAsJsonArray("received");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : received) {
            if (str(e.getAsJsonObject(), "created_at").startsWith(today)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(u -> str(u, "created_at")));
        return list;
    }

    /** Once a day, when today's completed orders reach the condition and packets are left: pays the money. */
    private JsonObject receiveAward(JsonObject me) {
        JsonObject award = state.getAsJsonObject("award");
        int id = num(me, "user_id");
        List<JsonObject> today = todaysReceivers();
        if (today.stream().anyMatch(u -> num(u, "user_id") == id)) {
            throw refuse("今日已领取");
        }
        if (completed(me, day(now())).size() < num(award, "condition")) {
            throw refuse("今日单量尚未达标");
        }
        if (today.size() >= num(award, "send_num")) {
            throw refuse("今日红包已领完");
        }
        BigDecimal money = money(award, "money");
        me.addProperty("rider_money", str(money(me, "rider_money").add(money)));
        addBill(id, 1, money, "红包奖励", 0);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("money", money.doubleValue());
        u.addProperty("created_at", fmt(now()));
        award.getAsJsonArray("received").add(u);
        return u;
    }

    // ------------------------------------------------------------------ complaints, messages, uploads

    private JsonObject suggest(Req r, JsonObject me) {
        if (r.p("content").isEmpty()) {
            throw refuse("请填写投诉内容");
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", nextId("suggestions"));
        s.addProperty("user_id", num(me, "user_id"));
        s.addProperty("type", r.num("type", 0));
        s.addProperty("client_type", r.num("client_type", 0));
        s.addProperty("content", r.p("content"));
        s.addProperty("picture", r.p("picture"));
        s.addProperty("created_at", fmt(now()));
        arr("suggestions").add(s);
        return s;
    }

    /** Image host: the official-account message to a customer. */
    private JsonElement wechatMsg(Req r) {
        if (r.p("content").isEmpty()) {
            throw refuse("消息内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("user_id", r.num("user_id", 0));
        m.addProperty("content", r.p("content"));
        m.addProperty("created_at", fmt(now()));
        arr("messages").add(m);
        return null;
    }

    /** Image host: stores every file part (file0..fileN) and answers the list of their addresses, in part order. */
    private JsonArray upload(Req r) {
        if (r.parts.isEmpty()) {
            throw refuse("请选择要上传的图片");
        }
        JsonArray urls = new JsonArray();
        for (Part part : r.parts) {
            String path = "uploads/" + (++uploadSeq) + "-" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, part.data);
            JsonObject meta = new JsonObject();
            meta.addProperty("part", part.name);
            meta.addProperty("filename", part.filename);
            meta.addProperty("size", part.data.length);
            meta.addProperty("url", r.base + path);
            arr("uploads").add(meta);
            urls.add(r.base + path);
        }
        return urls;
    }

    // ------------------------------------------------------------------ web pages

    /** The image/web host's plain pages (duty setting, notices, invite), or null when the path is not one. */
    private String page(Req r) {
        if (r.path.equals("mobile/ClockIn/index")) {
            JsonObject rider = find("riders", "user_id", r.num("user_id", -1));
            if (rider == null) {
                return html("值班设置", "<p>未找到该骑手</p>");
            }
            return html("值班设置", "<p>骑手：" + esc(str(rider, "realname")) + "</p>"
                    + (num(rider, "duty_show") == 0 ? "<p>暂无值班安排</p>"
                    : "<p>值班时段：" + esc(str(rider, "time_bucket")) + "</p><p>打卡时间：" + esc(str(rider, "check_in_time"))
                    + "</p><p>今日打卡：" + (checkedInToday(num(rider, "user_id")) ? "已打卡" : "未打卡") + "</p>"));
        }
        if (r.path.startsWith("notice/")) {
            int id;
            try {
                id = Integer.parseInt(r.path.substring("notice/".length()));
            } catch (NumberFormatException e) {
                return null;
            }
            JsonObject n = find("notices", "id", id);
            return n == null ? html("配送公告", "<p>公告不存在</p>")
                    : html(str(n, "title"), "<p>" + esc(str(n, "content")) + "</p><p>" + esc(str(n, "created_at")) + "</p>");
        }
        if (r.path.equals("invite")) {
            JsonObject area = find("areas", "area_id", r.num("area_id", -1));
            return html("邀请好友", "<p>邀请好友加入" + esc(area == null ? "" : str(area, "name")) + "骑手团队，一起接单赚钱！</p>");
        }
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ state helpers

    private JsonArray arr(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : arr(list)) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> select(String list, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(list)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonElement e : arr(list)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static BigDecimal money(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String str(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------ time

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" string; 0 for "" (an unset time). */
    static long parse(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad time " + s, e);
        }
    }

    private static final Pattern RELATIVE = Pattern.compile("now([+-]\\d+)?");

    /**
     * Resolves the records whose `key` the day counts go by (a completed order's confirm time, a red packet's
     * time) against one base: now, moved by the least shift that keeps each key on the day its offset means
     * (rounded to whole days from today). So "today" and "yesterday" stay so at any hour, with the records'
     * order and durations kept.
     */
    static void keepSeedDays(JsonArray records, String key, long now) {
        LocalDate today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
        long low = Long.MIN_VALUE, high = Long.MAX_VALUE;
        List<JsonObject> keyed = new ArrayList<>();
        for (JsonElement e : records) {
            Matcher m = RELATIVE.matcher(str(e.getAsJsonObject(), key));
            if (m.matches()) {
                long minutes = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                LocalDate day = today.plusDays(Math.round(minutes / 1440.0));
                long time = now + minutes * MINUTE;
                low = Math.max(low, startOf(day) - time);
                high = Math.min(high, startOf(day.plusDays(1)) - 1 - time);
                keyed.add(e.getAsJsonObject());
            }
        }
        long shift = Math.max(low, Math.min(0, high));
        for (JsonObject o : keyed) {
            resolveTimes(o, now + shift);
        }
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Turns every seed string "now", "now-30", "now+60" (minutes) into a time string relative to now. */
    static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE.matcher(v.getAsString());
                    if (m.matches()) {
                        long minutes = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                        entry.setValue(new JsonPrimitive(fmt(now + minutes * MINUTE)));
                    }
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                resolveTimes(v, now);
            }
        }
    }
}
