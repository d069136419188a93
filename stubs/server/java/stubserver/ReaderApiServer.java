// A stand-in for the reader app's own backend server, which can't be had: the app's API over an in-memory store.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves api/... (paths matched ignoring case) with the envelope {"code","msg","data"}: 1 "ok", 2 error text,
 * 3 log in first. Signed calls are checked like the app's AboutNetWork signs them. Images (img/...), uploads
 * (upload/...) and book zips (down/...) are served from the same port. Catalogue: stubserver/catalog.json.
 */
public final class ReaderApiServer {

    /**
     * Routes whose calls must carry a signature header equal to the MD5 of the sorted parameters
     * plus the timestamp header; api also checks any call that sends a signature, listed or not.
     */
    private static final Set<String> SIGNED = new HashSet<>(Arrays.asList(
            "com/checkcartoon", "com/getversion", "com/getstartimg", "com/sendmsg", "user/doregister", "user/dologin",
            "user/doforgetpwd", "user/getaboutmsg", "book/getbanners", "book/getareabooklist", "book/getselectedbooklist",
            "book/getselectedpagelist", "book/getareamorelist", "book/getcategory", "book/getcategorybooklist",
            "book/getranklist", "book/gettimelimitbooklist", "book/getfreebooklist", "book/getbookinfo", "book/getchapter",
            "book/doread", "book/getgiftlist", "book/getcomments", "book/docommentszan", "book/getrecommendbooklist",
            "search/dosearch", "search/gethotsearch"));
    /**
     * Routes refused with code 3 when no user matches the usertoken; book/docommentszan is in both
     * sets, so it needs a signature and a login.
     */
    private static final Set<String> LOGIN = new HashSet<>(Arrays.asList(
            "user/getuserinfo", "user/changeusermsg", "com/uploadimg", "user/changephone", "com/getsharemsg", "user/dofillsharecode",
            "user/getmymessage", "user/getmyfeedback", "user/dofeedback", "user/getsigninfo", "user/dosign",
            "user/getmyhistory", "user/getmycollect", "user/doremovebook", "user/getmyconsumelist", "user/getmychargelist",
            "book/docollect", "book/download", "book/doreward", "book/docomments", "book/docommentszan",
            "book/docomplaint", "charge/doreward", "charge/docharge", "charge/doactivitycharge", "charge/doactivity",
            "activity/getinfo"));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The data file as loaded, live: a test may change the configuration, e.g. data.getJSONObject("version"). */
    public final JSONObject data;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final LocalDate day0 = LocalDate.now();
    private final Random random = new Random();
    /**
     * Accounts, codes, comments, rewards, orders and uploads live only in these collections, so
     * stopping the server loses them; users is keyed by phone, which changephone rekeys.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsSent = new HashMap<>(), smsValid = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final List<JSONObject> comments = new ArrayList<>(), rewards = new ArrayList<>(),
            orders = new ArrayList<>(), complaints = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Ids start at 10001 for users and at 1 for comments and uploaded files; the catalogue's seed
     * users and comments take the first ones in the constructor.
     */
    private int nextUser = 10001, nextComment = 1, nextFile = 1;
    // the request being handled (one at a time)
    private Map<String, String> params;
    /**
     * Like params, base and me are set at the start of each api call and read by p, img and call;
     * they hold for one request only while api keeps the lock.
     */
    private String base;
    private User me;

    private ReaderApiServer(int port) throws IOException {
        try (InputStream in = ReaderApiServer.class.getResourceAsStream("/stubserver/catalog.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), UTF_8), Feature.OrderedField);
        }
        for (JSONObject j : list(data, "users")) {
            newUser(j.getString("phone"), j.getString("password")).nickname = j.getString("nickname");
        }
        for (JSONObject c : list(data, "comments")) {
            c.put("id", nextComment++);
            c.put("zans", new JSONArray());
            comments.add(c);
        }
        for (Map.Entry<String, Object> e : data.getJSONObject("hot_words").entrySet()) {
            searches.put(e.getKey(), (Integer) e.getValue());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ReaderApiServer start(int port) {
        try {
            return new ReaderApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The SMS stand-in: the last code sent to the phone for the type ("1" register/bind, "2" password), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        return smsSent.get(phone + "/" + type);
    }

    /** The live record of a registered user (tests may set e.g. coins), or null. */
    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1), lower = path.toLowerCase(Locale.ROOT);
            Headers h = ex.getRequestHeaders();
            // Links in replies are built from the request's Host header, so a client reaching the
            // server under another address gets links with that address; without Host they fall
            // back to baseUrl.
            String host = h.getFirst("Host"), base = host == null ? baseUrl() : "http://" + host + "/";
            if (!lower.startsWith("api/")) {
                // img/ paths are drawn anew on each request; any other path must match an uploaded
                // or downloaded file by its exact, case-kept path, else 404 with an empty body.
                byte[] b = lower.startsWith("img/") ? png(lower) : files.get(path);
                send(ex, b == null ? 404 : 200, lower.endsWith(".zip") ? "application/zip" : lower.endsWith(".png")
                        ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            Map<String, String> ps = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), ps, false);
            byte[] body = ex.getRequestBody().readAllBytes(), file = null;
            String type = String.valueOf(h.getFirst("Content-Type")), fileName = null;
            if (type.contains("urlencoded")) {
                parse(new String(body, UTF_8), ps, true);
            } else if (type.contains("multipart")) {
                // The body is split on --boundary as ISO-8859-1 text so file bytes map one-to-one
                // to chars; text fields are turned back into UTF-8 below.
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                    int i = part.indexOf("\r\n\r\n");
                    if (i < 0) {
                        continue;
                    }
                    // Drops the CRLF that ends each part; Math.max keeps an empty value from
                    // making a negative range.
                    String head = part.substring(0, i), value = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
                    String name = attr(head, "name"), fn = attr(head, "filename");
                    if (fn != null) {
                        fileName = fn;
                        file = value.getBytes(ISO_8859_1);
                    } else if (name != null) {
                        ps.put(name, new String(value.getBytes(ISO_8859_1), UTF_8));
                    }
                }
            }
            JSONObject reply = api(lower.substring(4), h, ps, base, file, fileName);
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", "" + b.length);
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
        }
        ex.close();
    }

    /** query strings keep '+' (OkHttp leaves it as is there); form bodies encode a space as '+' */
    private static void parse(String s, Map<String, String> into, boolean form) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            // Example: query a=1+2 gives "1+2", while the form body a=1+2 gives "1 2".
            into.put(URLDecoder.decode(form ? k : k.replace("+", "%2B"), UTF_8),
                    URLDecoder.decode(form ? v : v.replace("+", "%2B"), UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** k1=v1&k2=v2 sorted by key, as the app signs */
    private static String joined(Map<String, String> m) {
        return new TreeMap<>(m).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }

    /** A small solid-colour PNG; the colour comes from the path, the size from the kind (img/<kind>/<key>.png). */
    private static byte[] png(String path) throws IOException {
        String kind = path.split("/")[1];
        int w = kind.equals("banner") || kind.equals("page") ? 360 : kind.equals("cover") ? 90 : 96;
        int h = kind.equals("banner") ? 150 : kind.equals("page") ? 480 : kind.equals("cover") ? 120 : 96;
        // The path's hash times a fixed odd constant picks the fill colour; each channel stays in
        // 40..219, and the same path always gets the same colour.
        int x = path.hashCode() * 0x9E3779B1;
        byte[] rgb = {(byte) (40 + (x >>> 24) % 180), (byte) (40 + (x >>> 12 & 0xff) % 180), (byte) (40 + (x & 0xff) % 180)};
        // Each of the h rows is a filter byte 0 followed by w RGB triples, the layout IHDR
        // declares (8-bit depth, colour type 2); e.g. a 90×120 cover gives 120 × 271 = 32520
        // bytes.
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int col = i % (1 + w * 3);
            raw[i] = col == 0 ? 0 : rgb[(col - 1) % 3];
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] b) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(b);
        d.writeInt(b.length);
        d.writeBytes(type);
        d.write(b);
        // The CRC covers the chunk type and data but not the length, as PNG requires.
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- helpers

    /** A refusal: code 2 (msg toasted by the app), 3 (log in first) or 1 where the caller shows msg itself. */
    private static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(2, msg, null);
    }

    /**
     * Builds an ordered JSON object from alternating keys and values, e.g. o("a", 1, "b", 2) gives
     * {"a":1,"b":2}; an odd count throws.
     */
    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    /** the live list of objects under key */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(JSONObject j, String key) {
        return (List<JSONObject>) (List<?>) j.getJSONArray(key);
    }

    private String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    private int pi(String key, int def) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String img(String kind, Object key) {
        return base + "img/" + kind + "/" + key + ".png";
    }

    private String avatar(User u) {
        return u.headimgurl.isEmpty() ? img("avatar", u.id) : u.headimgurl;
    }

    /** one page of a list: page (1-based) from the request, size given or the data file's page_size */
    private <T> List<T> page(List<T> all, int size) {
        // Example: page 3 with size 10 starts at 20; page 0 or a non-number counts as 1, and a
        // start past the end gives an empty list.
        int from = (Math.max(1, pi("page", 1)) - 1) * size;
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private <T> List<T> page(List<T> all) {
        return page(all, data.getIntValue("page_size"));
    }

    private List<JSONObject> books() {
        return list(data, "books");
    }

    private JSONObject book(String id) {
        return books().stream().filter(b -> b.getString("id").equals(id)).findFirst().orElseThrow(() -> fail("书籍不存在"));
    }

    private static JSONObject chapter(JSONObject b, int n) {
        JSONArray chs = b.getJSONArray("chapters");
        if (n < 1 || n > chs.size()) {
            throw fail("章节不存在");
        }
        return chs.getJSONObject(n - 1);
    }

    /** books of the requested type and gender channel (gender_type absent/"0" = both), best first by key */
    private List<JSONObject> books(Predicate<JSONObject> filter, String by) {
        String t = p("type"), g = p("gender_type");
        // create_time compares as text, other keys as ints; reversed puts the largest first.
        Comparator<JSONObject> order = by.equals("create_time") ? Comparator.comparing(b -> b.getString(by))
                : Comparator.comparingInt(b -> b.getIntValue(by));
        return books().stream().filter(b -> (t.isEmpty() || t.equals(b.getString("type")))
                        && (g.isEmpty() || g.equals("0") || g.equals(b.getString("gender"))) && filter.test(b))
                .sorted(order.reversed()).collect(Collectors.toList());
    }

    private JSONObject card(JSONObject b) {
        return o("id", b.getString("id"), "type", b.getString("type"), "name", b.getString("name"),
                "author", b.getString("author"), "cover", img("cover", b.getString("id")), "summary", b.getString("summary"),
                "category", b.getJSONArray("category"), "over_type", b.getIntValue("over_type"),
                "hot_num", b.getString("clicks"), "total_chapter", "" + b.getJSONArray("chapters").size());
    }

    private List<JSONObject> cards(List<JSONObject> books) {
        return books.stream().map(this::card).collect(Collectors.toList());
    }

    /** [first, last] day of a window given as day offsets from the server's start */
    private LocalDate[] days(JSONArray offsets) {
        return new LocalDate[]{day0.plusDays(offsets.getIntValue(0)), day0.plusDays(offsets.getIntValue(1))};
    }

    /** time-limited free: the book's "free" day offsets (from the server's start) include today */
    private boolean freeNow(JSONObject b) {
        if (b.getJSONArray("free") == null) {
            return false;
        }
        LocalDate[] d = days(b.getJSONArray("free"));
        return !LocalDate.now().isBefore(d[0]) && !LocalDate.now().isAfter(d[1]);
    }

    private int price(JSONObject b, int n) {
        return freeNow(b) ? 0 : chapter(b, n).getIntValue("money");
    }

    private String html(JSONObject b, int n) {
        JSONArray ps = b.getJSONArray("paras");
        StringBuilder s = new StringBuilder("<p>" + chapter(b, n).getString("text") + "</p>");
        // Pads the chapter with paragraphs from paras, starting at index n-1 and wrapping round,
        // until the text reaches 1200 characters, so chapter 2 starts its padding with the second
        // paragraph.
        for (int i = n - 1; s.length() < 1200; i++) {
            s.append("<p>").append(ps.getString(i % ps.size())).append("</p>");
        }
        return s.toString();
    }

    private User newUser(String phone, String password) {
        User u = new User(nextUser++, phone, password);
        users.put(phone, u);
        return u;
    }

    private User byToken(String token) {
        for (User u : users.values()) {
            // A null or empty token never matches, not even a user who has not logged in and so
            // has no token.
            if (token != null && !token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private static void phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入有效的手机号码");
        }
    }

    /** checks and uses up the SMS code sent to the phone for the type */
    private void smsCode(String phone, String type) {
        String code = p("code");
        if (code.isEmpty() || !code.equals(smsValid.get(phone + "/" + type))) {
            throw fail("验证码错误");
        }
        // Removing the code makes each SMS code good for one use; lastSmsCode still reports it
        // from smsSent.
        smsValid.remove(phone + "/" + type);
    }

    private String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    private void spend(JSONObject b, int money, String what) {
        me.coins -= money;
        me.consume.add(o("book_id", b.getString("id"), "cover", img("cover", b.getString("id")), "name", b.getString("name"),
                "summary", what, "money", "" + money, "create_time", now()));
    }

    /** an unpaid WeChat order (payment is the billing service's part: orders stay unpaid) */
    private JSONObject order(String name, String money, String coin, String sendCoin) {
        JSONObject wx = data.getJSONObject("wechat");
        String sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (orders.size() + 1);
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", wx.getString("appid"));
        pay.put("partnerid", wx.getString("partnerid"));
        pay.put("prepayid", "wx" + sn);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.put("timestamp", "" + System.currentTimeMillis() / 1000);
        JSONObject payMsg = new JSONObject(true);
        payMsg.putAll(pay);
        payMsg.put("sign", md5(joined(pay) + "&key=" + wx.getString("key")).toUpperCase(Locale.ROOT));
        orders.add(o("order_sn", sn, "user_id", me.id, "name", name, "money", money, "coin", coin, "send_coin", sendCoin,
                "status", "0", "status_str", "未支付", "create_time", now()));
        return o("order_sn", sn, "pay_msg", payMsg);
    }

    private JSONObject activity() {
        JSONObject a = data.getJSONObject("activity");
        LocalDate[] d = days(a.getJSONArray("days"));
        return o("id", a.getString("id"), "name", a.getString("name"), "money", a.getString("money"),
                "coin", a.getString("coin"), "img", img("activity", a.getString("id")),
                "start_time", d[0].toString(), "end_time", d[1].toString());
    }

    /** 7-day sign-in: day k of the current run of consecutive days gets sign_coins[k-1] */
    private JSONObject signInfo() {
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(me.lastSign);
        int run = signed || today.minusDays(1).equals(me.lastSign) ? me.signDays : 0;
        // done is how many days of the current 7-day cycle are marked; e.g. signed today with run
        // 8 gives 1 and with run 7 gives 7, while not yet signed with run 7 gives 0, a fresh
        // cycle.
        int done = run == 0 ? 0 : signed ? (run - 1) % 7 + 1 : run % 7;
        JSONObject days = new JSONObject(true);
        for (int k = 1; k <= 7; k++) {
            days.put("day" + k, o("day", k, "is_sign", k <= done ? "yes" : "no",
                    "money", data.getJSONArray("sign_coins").getIntValue(k - 1)));
        }
        return o("cur_sign", signed ? "yes" : "no", "total", "" + me.signTotal, "list", days);
    }

    private JSONObject comment(JSONObject c) {
        User u = users.values().stream().filter(x -> x.id == c.getIntValue("user_id")).findFirst().orElse(null);
        return o("id", c.getString("id"), "headimgurl", u == null ? img("avatar", "c" + c.get("id")) : avatar(u),
                "nickname", u == null ? c.getString("nickname") : u.nickname, "create_time", c.getString("create_time"),
                "zan_num", c.getString("zan_num"), "content", c.getString("content"),
                "is_zan", me != null && c.getJSONArray("zans").contains(me.id) ? 1 : 0);
    }

    private JSONObject gift(String key) {
        for (JSONObject g : list(data, "gifts")) {
            if (g.getString("gift_key").equals(key)) {
                g.put("src", img("gift", key));
                return g;
            }
        }
        throw fail("请选择礼物");
    }

    private byte[] zip(JSONObject b) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int n = 1; n <= b.getJSONArray("chapters").size(); n++) {
                z.putNextEntry(new ZipEntry(n + ".html"));
                z.write(html(b, n).getBytes(UTF_8));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- the API

    private synchronized JSONObject api(String route, Headers h, Map<String, String> ps, String base, byte[] file,
                                        String fileName) throws IOException {
        params = ps;
        this.base = base;
        String token = h.getFirst("usertoken");
        me = byToken(token == null || token.isEmpty() ? ps.get("usertoken") : token);
        try {
            String sig = h.getFirst("signature");
            if (sig != null || SIGNED.contains(route)) {
                Map<String, String> signed = new HashMap<>(ps);
                // The timestamp header joins the parameters before hashing; a missing header
                // counts as the text "null".
                signed.put("timestamp", String.valueOf(h.getFirst("timestamp")));
                if (!md5(joined(signed)).equals(sig)) {
                    throw fail("签名错误");
                }
            }
            if (me == null && LOGIN.contains(route)) {
                throw new Fail(3, "请先登录", null);
            }
            // Refusals thrown as Fail anywhere in call come back as HTTP 200 with their code and
            // msg; other exceptions reach handle and give a 500.
            return o("code", 1, "msg", "ok", "data", call(route, file, fileName));
        } catch (Fail f) {
            return o("code", f.code, "msg", f.getMessage(), "data", f.data);
        }
    }

    private Object call(String route, byte[] file, String fileName) throws IOException {
        JSONObject b;
        User u;
        String phone = p("phone");
        switch (route) {
            // ---- app
            case "com/checkcartoon":
                return o("flag", data.getString("cartoon"));
            case "com/getversion":
                return data.getJSONObject("version");
            case "com/getstartimg":
                return o("img", img("start", 1), "url", data.getJSONObject("start_img").getString("url"),
                        "sec", data.getJSONObject("start_img").getString("sec"), "logo", img("logo", 1));
            case "user/getaboutmsg":
                JSONObject about = o("logo", img("logo", 1), "qrcode", img("qrcode", 1));
                about.putAll(data.getJSONObject("about"));
                return about;
            // ---- account
            case "com/sendmsg":
                phone(phone);
                if (!p("type").equals("1") && !p("type").equals("2")) {
                    throw fail("参数错误");
                }
                if (p("type").equals("1") == users.containsKey(phone)) {
                    throw fail(users.containsKey(phone) ? "该手机号已注册" : "该手机号未注册");
                }
                StringBuilder code = new StringBuilder();
                for (int i = 4 + random.nextInt(3); i > 0; i--) {
                    code.append(random.nextInt(10));
                }
                smsSent.put(phone + "/" + p("type"), code.toString());
                smsValid.put(phone + "/" + p("type"), code.toString());
                // The code is only printed and kept for lastSmsCode; no message leaves the
                // process.
                System.out.println("[stub sms] " + phone + " type " + p("type") + ": " + code);
                return null;
            case "user/doregister":   // RegisterActivity shows msg when data is null: refusals come as code 1
                try {
                    phone(phone);
                    if (users.containsKey(phone)) {
                        throw fail("该手机号已注册");
                    }
                    if (p("password").isEmpty()) {
                        throw fail("请输入密码");
                    }
                    smsCode(phone, "1");
                } catch (Fail f) {
                    throw new Fail(1, f.getMessage(), null);
                }
                u = newUser(phone, p("password"));
                u.inviteCode = p("invite_code");
                u.spreadId = p("spread_id");
                u.jpushRegId = p("jpush_reg_id");
                return o("usertoken", login(u));
            case "user/dologin":
                u = users.get(phone);
                if (u == null || !u.password.equals(p("password"))) {
                    throw fail(u == null ? "该手机号未注册" : "密码错误");
                }
                return o("usertoken", login(u));
            case "user/doforgetpwd":   // step 1 (phone, code) hands out an edit_key; step 2 sets the password for that key
                boolean one = p("step").equals("1");
                u = one ? users.get(phone) : users.values().stream().filter(x -> p("edit_key").equals(x.editKey)).findFirst().orElse(null);
                if (!one && !p("step").equals("2") || u == null) {
                    throw fail(u == null && one ? "该手机号未注册" : "参数错误");
                }
                if (p("password").isEmpty()) {
                    throw fail("请输入密码");
                }
                if (one) {
                    smsCode(phone, "2");
                }
                u.password = p("password");
                // The edit_key lives until step 2 clears it; step 1 already sets the password, and
                // step 2 sets it again.
                u.editKey = one ? UUID.randomUUID().toString().replace("-", "") : null;
                return one ? o("edit_key", u.editKey) : null;
            case "user/changephone":
                phone(phone);
                if (users.containsKey(phone)) {
                    throw fail("该手机号已注册");
                }
                smsCode(phone, "1");
                users.remove(me.phone);
                me.phone = phone;
                users.put(phone, me);
                return null;
            case "user/getuserinfo":
                return o("id", "" + me.id, "phone", me.phone, "headimgurl", avatar(me), "nickname", me.nickname,
                        "sex", me.sex, "vip_str", "", "money", "" + me.coins, "feedback_msg",
                        me.feedback.isEmpty() ? "" : "已收到您的" + me.feedback.size() + "条意见反馈，感谢支持");
            case "user/changeusermsg":
                if (p("nickname").isEmpty()) {
                    throw fail("请输入您的昵称");
                }
                me.nickname = p("nickname");
                me.headimgurl = p("headimgurl").equals(img("avatar", me.id)) ? "" : p("headimgurl");
                me.sex = pi("sex", me.sex);
                return null;
            case "com/uploadimg":
                if (file == null || file.length == 0) {
                    throw fail("请选择图片");
                }
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
                String name = "upload/" + nextFile++ + ext;
                files.put(name, file);
                return o("url", base + name);
            case "com/getsharemsg":
                JSONObject share = o("url", base + "share?code=R" + me.id);
                share.putAll(data.getJSONObject("share"));
                return share;
            case "user/dofillsharecode":   // another user's code as getShareMsg hands it out, once per user
                u = users.values().stream().filter(x -> p("invite_code").equals("R" + x.id)).findFirst().orElse(null);
                if (u == null || u == me || me.invitedBy != 0) {
                    throw fail(u == null ? "邀请码不存在" : u == me ? "不能填写自己的邀请码" : "您已填写过邀请码");
                }
                me.invitedBy = u.id;
                return null;
            case "user/getmymessage":
                List<JSONObject> msgs = new ArrayList<>(list(data, "messages"));
                msgs.sort(Comparator.comparing((JSONObject m) -> m.getString("create_time")).reversed());
                return page(msgs);
            case "user/dofeedback":
                if (p("content").isEmpty()) {
                    throw fail("请输入您的意见建议");
                }
                me.feedback.add(0, o("content", p("content"), "phone", p("phone"), "reply", "", "create_time", now()));
                return null;
            case "user/getmyfeedback":
                return page(me.feedback).stream().map(f -> o("headimgurl", avatar(me), "nickname", me.nickname,
                        "create_time", f.get("create_time"), "content", f.get("content"), "reply", f.get("reply")))
                        .collect(Collectors.toList());
            case "user/getsigninfo":
                return signInfo();
            case "user/dosign":   // WelfareCenterActivity shows msg when data is null
                if (LocalDate.now().equals(me.lastSign)) {
                    throw new Fail(1, "今天已经签到过了", null);
                }
                // A sign-in the day after the last one extends the run and any gap restarts it at
                // 1; day k of each 7-day cycle pays sign_coins[(k-1) % 7], e.g. run 9 pays
                // sign_coins[1].
                me.signDays = LocalDate.now().minusDays(1).equals(me.lastSign) ? me.signDays + 1 : 1;
                me.lastSign = LocalDate.now();
                int coins = data.getJSONArray("sign_coins").getIntValue((me.signDays - 1) % 7);
                me.coins += coins;
                me.signTotal += coins;
                return signInfo();
            case "user/getmyconsumelist":
                List<JSONObject> spent = new ArrayList<>(me.consume);
                Collections.reverse(spent);
                return page(spent);
            case "user/getmychargelist":
                // Orders are stored with status "0" and no route here sets "1", so this list stays
                // empty and no order ever adds coins.
                List<JSONObject> mine = orders.stream().filter(x -> x.getIntValue("user_id") == me.id && x.getString("status").equals("1"))
                        .collect(Collectors.toList());
                Collections.reverse(mine);
                return page(mine);
            // ---- shelf and history
            case "user/getmycollect":
                List<String> shelf = new ArrayList<>(me.shelf.keySet());
                Collections.reverse(shelf);
                return page(shelf).stream().map(id -> {
                    JSONObject c = card(book(id));
                    return o("book_id", id, "type", c.get("type"), "cover", c.get("cover"), "name", c.get("name"),
                            "hot_num", c.get("hot_num"));
                }).collect(Collectors.toList());
            case "user/getmyhistory":
                List<String> read = new ArrayList<>(me.history.keySet());
                Collections.reverse(read);
                return page(read).stream().map(id -> {
                    JSONObject x = book(id), hi = me.history.get(id);
                    return o("book_id", id, "type", x.getIntValue("type"), "number", hi.getString("number"),
                            "cover", img("cover", id), "name", x.getString("name"),
                            "chapter_name", chapter(x, hi.getIntValue("number")).getString("name"),
                            "create_time", hi.getString("time"));
                }).collect(Collectors.toList());
            case "user/doremovebook":
                if (!p("flag").equals("1") && !p("flag").equals("2")) {
                    throw fail("参数错误");
                }
                for (String id : p("book_ids").split(",")) {
                    if (p("flag").equals("1")) {
                        me.history.remove(id.trim());
                    } else if (me.shelf.remove(id.trim()) != null) {
                        b = book(id.trim());
                        b.put("collects", b.getIntValue("collects") - 1);
                    }
                }
                return null;
            case "book/docollect":
                b = book(p("book_id"));
                if (p("event").equals("join") && !me.shelf.containsKey(b.getString("id"))) {
                    me.shelf.put(b.getString("id"), now());
                    b.put("collects", b.getIntValue("collects") + 1);
                } else if (p("event").equals("remove") && me.shelf.remove(b.getString("id")) != null) {
                    b.put("collects", b.getIntValue("collects") - 1);
                } else if (!p("event").equals("join") && !p("event").equals("remove")) {
                    throw fail("参数错误");
                }
                return null;
            case "book/getrecommendbooklist":
                List<JSONObject> rmd = books(x -> me == null || !me.shelf.containsKey(x.getString("id")), "clicks");
                int limit = Math.max(1, pi("limit", 3)), from = (Math.max(1, pi("page", 1)) - 1) * limit;
                List<JSONObject> pick = new ArrayList<>();
                for (int i = 0; i < Math.min(limit, rmd.size()); i++) {   // wraps round, so 换一换 keeps changing
                    // Example: limit 3 and page 2 over 5 books pick indexes 3, 4 and 0.
                    pick.add(card(rmd.get((from + i) % rmd.size())));
                }
                return pick;
            // ---- catalogue
            case "book/getbanners":
                List<JSONObject> banners = new ArrayList<>();
                List<JSONObject> all = list(data, "banners");
                for (int i = 0; i < all.size(); i++) {
                    JSONObject x = all.get(i);
                    if (x.getString("type").equals(p("type")) && (p("gender_type").isEmpty() || x.getString("gender").equals(p("gender_type")))) {
                        banners.add(o("src", img("banner", i + 1), "link", x.getString("link"), "book_id", x.getIntValue("book_id")));
                    }
                }
                return banners;
            case "book/getareabooklist":
                List<JSONObject> areas = new ArrayList<>();
                for (Object area : data.getJSONObject("areas").getJSONArray(p("type"))) {
                    List<JSONObject> in = books(x -> x.getJSONArray("areas").contains(area), "clicks");
                    if (!in.isEmpty()) {
                        areas.add(o("area", area, "book_list", cards(in.subList(0, Math.min(3, in.size())))));
                    }
                }
                return areas;
            case "book/getareamorelist":
                return page(cards(books(x -> x.getJSONArray("areas").contains(p("area")), "clicks")));
            case "book/getselectedbooklist":
            case "book/getselectedpagelist":
                return page(cards(books(x -> true, "clicks")));
            case "book/getcategory":
                return data.getJSONObject("categories").getJSONArray(p("type"));
            case "book/getcategorybooklist":
                String order = p("orderby").equals("2") ? "create_time" : "clicks";
                return page(cards(books(x -> (p("category").isEmpty() || x.getJSONArray("category").contains(p("category")))
                        && (!p("orderby").equals("3") || x.getIntValue("over_type") == 2), order)));
            case "book/getranklist":
                String[] keys = {"sales", "create_time", "collects", "clicks"};
                // flag 1 to 4 picks sales, create_time, collects or clicks; values outside are
                // clamped, e.g. 0 gives sales and 9 gives clicks.
                return cards(books(x -> true, keys[Math.min(4, Math.max(1, pi("flag", 1))) - 1]));
            case "book/gettimelimitbooklist":
                return page(books(this::freeNow, "clicks")).stream().map(x -> {
                    LocalDate[] d = days(x.getJSONArray("free"));
                    JSONObject c = card(x);
                    c.put("start_date", d[0].format(DateTimeFormatter.ofPattern("MM.dd")));
                    c.put("end_date", d[1].format(DateTimeFormatter.ofPattern("MM.dd")));
                    return c;
                }).collect(Collectors.toList());
            case "book/getfreebooklist":
                List<JSONObject> pub = page(cards(books(x -> x.getBooleanValue("publish"), "clicks")));
                pub.forEach(c -> c.put("info_url", ""));
                return pub;
            case "search/dosearch":
                String kw = p("keyword");
                if (!kw.isEmpty() && pi("page", 1) == 1) {
                    searches.merge(kw, 1, Integer::sum);
                }
                return page(cards(books().stream().filter(x -> !kw.isEmpty() && (x.getString("name").contains(kw)
                        || x.getString("author").contains(kw) || x.getJSONArray("category").contains(kw)))
                        .collect(Collectors.toList())));
            case "search/gethotsearch":
                return searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
            // ---- a book
            case "book/getbookinfo":
                b = book(p("book_id"));
                JSONArray chs = b.getJSONArray("chapters");
                Map<Integer, Integer> given = new LinkedHashMap<>();
                for (JSONObject r : rewards) {
                    if (r.getString("book_id").equals(b.getString("id"))) {
                        given.merge(r.getIntValue("user_id"), r.getIntValue("money") * r.getIntValue("count"), Integer::sum);
                    }
                }
                JSONObject info = card(b);
                info.put("is_collect", me != null && me.shelf.containsKey(b.getString("id")) ? 1 : 2);
                info.put("chapter", o("num", "" + chs.size(), "first", o("name", chs.getJSONObject(0).getString("name")),
                        "end", o("name", chs.getJSONObject(chs.size() - 1).getString("name"))));
                info.put("reward", given.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed())
                        .limit(3).map(e -> {
                            User x = users.values().stream().filter(v -> v.id == e.getKey()).findFirst().get();
                            return o("headimgurl", avatar(x), "nickname", x.nickname, "money", "" + e.getValue());
                        }).collect(Collectors.toList()));
                return info;
            case "book/getchapter":
                b = book(p("book_id"));
                List<JSONObject> toc = new ArrayList<>();
                for (int n = 1; n <= b.getJSONArray("chapters").size(); n++) {
                    toc.add(o("number", n, "name", chapter(b, n).getString("name"), "money", price(b, n)));
                }
                return toc;
            case "book/doread":
                b = book(p("book_id"));
                int n = pi("number", 0), cost = price(b, n);
                String key = b.getString("id") + "/" + n, title = chapter(b, n).getString("name");
                // A chapter costs nothing while time-limited free; a paid one is charged once per
                // user, after which its key in unlocked lets rereads through.
                if (cost > 0 && (me == null || !me.unlocked.contains(key))) {
                    if (me == null) {
                        throw new Fail(3, "请先登录", o("chapter_title", title));
                    }
                    if (me.coins < cost) {
                        // Too few coins gives code 1 with is_charge "1" and no content, charging
                        // nothing.
                        return o("chapter_title", title, "is_charge", "1");
                    }
                    spend(b, cost, title);
                    me.unlocked.add(key);
                    b.put("sales", b.getIntValue("sales") + cost);
                }
                b.put("clicks", b.getIntValue("clicks") + 1);
                if (me != null) {
                    me.history.remove(b.getString("id"));
                    me.history.put(b.getString("id"), o("number", "" + n, "time", now()));
                }
                if (b.getString("type").equals("1")) {
                    return o("chapter_title", title, "is_charge", "0", "content", html(b, n));
                }
                List<String> pics = new ArrayList<>();
                for (int k = 1; k <= chapter(b, n).getIntValue("pages"); k++) {
                    pics.add(img("page", b.getString("id") + "-" + n + "-" + k));
                }
                return o("chapter_title", title, "is_charge", "0", "content", pics);
            case "book/download":
                b = book(p("book_id"));
                if (!b.getString("type").equals("1")) {
                    throw fail("该书不支持下载");
                }
                int need = 0;
                for (int c = 1; c <= b.getJSONArray("chapters").size(); c++) {
                    // need sums the current price of each chapter not yet unlocked; chapters in a
                    // free window add 0.
                    need += me.unlocked.contains(b.getString("id") + "/" + c) ? 0 : price(b, c);
                }
                JSONObject down = o("need_money", "" + need, "flag", me.coins >= need ? 1 : 2, "zip_file", "",
                        "msg", me.coins >= need ? "" : "您的书币余额不足，下载本书需要" + need + "书币，请先充值");
                if (p("is_confirm").equals("1") && me.coins >= need) {
                    if (need > 0) {
                        spend(b, need, "下载全本");
                        b.put("sales", b.getIntValue("sales") + need);
                    }
                    for (int c = 1; c <= b.getJSONArray("chapters").size(); c++) {
                        me.unlocked.add(b.getString("id") + "/" + c);
                    }
                    String zipName = "down/" + UUID.randomUUID().toString().replace("-", "") + "/" + b.getString("id") + ".zip";
                    files.put(zipName, zip(b));
                    down.put("zip_file", base + zipName);
                }
                return down;
            // ---- comments, gifts and rewards
            case "book/getcomments":
                String bookId = book(p("book_id")).getString("id");
                return page(comments.stream().filter(c -> c.getString("book_id").equals(bookId))
                        .sorted(Comparator.comparingInt((JSONObject c) -> c.getIntValue("id")).reversed())
                        .map(this::comment).collect(Collectors.toList()));
            case "book/docomments":
                b = book(p("pid"));
                if (p("content").isEmpty()) {
                    throw fail("请输入您的评论哦");
                }
                comments.add(o("id", nextComment++, "book_id", b.getString("id"), "user_id", me.id, "content", p("content"),
                        "zan_num", 0, "create_time", now(), "zans", new JSONArray()));
                return null;
            case "book/docommentszan":
                JSONObject liked = comments.stream().filter(c -> c.getString("id").equals(p("cid"))).findFirst()
                        .orElseThrow(() -> fail("评论不存在"));
                if (liked.getJSONArray("zans").contains(me.id)) {
                    throw fail("您已经点过赞了");
                }
                liked.getJSONArray("zans").add(me.id);
                liked.put("zan_num", liked.getIntValue("zan_num") + 1);
                return null;
            case "book/getgiftlist":
                return o("gift", list(data, "gifts").stream().map(g -> gift(g.getString("gift_key"))).collect(Collectors.toList()));
            case "book/doreward":
                b = book(p("pid"));
                JSONObject g = gift(p("gift_key"));
                int count = pi("count", 0), total = g.getIntValue("money") * count;
                if (count < 1) {
                    throw fail("礼物数量不能为0");
                }
                if (me.coins < total) {
                    throw fail("您的书币余额不足，请先充值");
                }
                spend(b, total, "打赏" + g.getString("name") + "×" + count);
                rewards.add(o("book_id", b.getString("id"), "user_id", me.id, "gift_key", g.getString("gift_key"),
                        "money", g.getIntValue("money"), "count", count, "create_time", now()));
                return null;
            case "book/getrewardlist":
                if (p("book_id").isEmpty()) {
                    return data.getJSONArray("reward_amounts");
                }
                b = book(p("book_id"));
                List<JSONObject> records = new ArrayList<>();
                for (JSONObject r : rewards) {
                    if (r.getString("book_id").equals(b.getString("id"))) {
                        User x = users.values().stream().filter(v -> v.id == r.getIntValue("user_id")).findFirst().get();
                        JSONObject giftInfo = gift(r.getString("gift_key"));
                        records.add(0, o("nickname", x.nickname, "headimgurl", avatar(x), "count", r.getString("count"),
                                "create_time", r.getString("create_time"), "gift", o("gift_key", giftInfo.getString("gift_key"),
                                        "name", giftInfo.getString("name"), "src", giftInfo.getString("src"), "money", r.getString("money"))));
                    }
                }
                return page(records, Math.max(1, pi("limit", data.getIntValue("page_size"))));
            case "book/docomplaint":
                b = book(p("book_id"));
                JSONObject complaint = new JSONObject(true);
                complaint.putAll(params);
                complaint.put("book_name", b.getString("name"));
                complaint.put("user_id", me.id);
                complaint.put("create_time", now());
                complaints.add(complaint);
                return null;
            // ---- recharge and WeChat tips (orders stay unpaid)
            case "charge/getchargelist":
                List<JSONObject> packs = list(data, "charges");
                for (int i = 0; i < packs.size(); i++) {
                    packs.get(i).put("is_check", i == 0 ? "1" : "2");
                }
                return packs;
            case "charge/docharge":
                String id = p("charge_id").isEmpty() ? p("id") : p("charge_id");
                JSONObject pack = list(data, "charges").stream().filter(c -> c.getString("id").equals(id)).findFirst()
                        .orElseThrow(() -> fail("请选择充值金额"));
                return order(pack.getString("vip_type").isEmpty() ? "充值" + pack.getString("coin") + "书币" : "开通会员",
                        pack.getString("money"), pack.getString("coin"), pack.getString("send_coin"));
            case "charge/doreward":
                b = book(p("book_id"));
                if (!p("money").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(p("money")) <= 0) {
                    throw fail("请选择打赏金额");
                }
                return order("打赏《" + b.getString("name") + "》", p("money"), "0", "0");
            case "activity/getinfo":
                return o("user", o("id", "" + me.id, "nickname", me.nickname, "money", "" + me.coins), "activity", activity());
            case "charge/doactivitycharge":
            case "charge/doactivity":
                JSONObject act = activity();
                if (!act.getString("id").equals(p("activity_id"))) {
                    throw fail("活动不存在");
                }
                if (LocalDate.now().isAfter(LocalDate.parse(act.getString("end_time")))) {
                    throw fail("活动已结束");
                }
                return order(act.getString("name"), act.getString("money"), act.getString("coin"), "0");
            default:
                throw fail("接口不存在：" + route);
        }
    }
}
