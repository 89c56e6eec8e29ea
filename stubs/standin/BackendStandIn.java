package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: one HTTP server on 127.0.0.1 that answers every path the
 * program calls (the main, mall, log and captcha hosts all on one port), in the envelopes NetResponseObject and
 * NetResponseObjectArray read. Answers are computed from the plain data set in standin/data/ (DataSet) and from the
 * state that requests change: SMS codes, captchas, accounts and tokens, points, read flags, subscriptions, comments,
 * likes, views, reports, ads, jobs and uploaded files. Start it with {@code BackendStandIn.start()} and point
 * {@code Constances.HOST} at {@link #url()}.
 */
public final class BackendStandIn {

    /** One request's answer: a JSON envelope, or raw bytes for pictures and pages. */
    private interface Route {
        Object answer(Req q) throws Exception;
    }

    /** Raw bytes with their type and extra headers. */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Ends a request with an envelope of this rs and message. */
    private static final class Refusal extends RuntimeException {
        final int rs;

        Refusal(int rs, String message) {
            super(message);
            this.rs = rs;
        }
    }

    private static BackendStandIn instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The data set and every collection that requests change (users, comments, ads, jobs, likes, views …). */
    private JsonObject db;
    private Map<String, String> smsOutbox;
    private Map<String, String> smsValid;
    private Map<String, String> captchas;
    private Map<String, String> tokens;
    private Set<String> expired;
    private Map<String, byte[]> uploads;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        reset();
        routes();
        server.start();
    }

    /** Starts the stand-in once per JVM (later calls return the same one) on a free port of 127.0.0.1. */
    public static synchronized BackendStandIn start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("the backend stand-in can't start", e);
            }
        }
        return instance;
    }

    /** The base address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the data set and drops all state (codes, accounts made since, tokens, uploads …). */
    public synchronized void reset() {
        db = DataSet.load(url());
        smsOutbox = new HashMap<>();
        smsValid = new HashMap<>();
        captchas = new HashMap<>();
        tokens = new HashMap<>();
        expired = new HashSet<>();
        uploads = new HashMap<>();
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsOutbox.get(phone);
    }

    /** Every token issued so far answers rs 401 from now on. */
    public synchronized void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /** The operator's grey-mode switch: {@code switcher} answers {"flag": grey} from now on (until reset()). */
    public synchronized void setSwitch(boolean grey) {
        map("switcher").addProperty("flag", grey);
    }

    // ---------------------------------------------------------------- server

    private void handle(HttpExchange ex) {
        try {
            Object answer;
            try {
                Req q = Req.read(ex);
                synchronized (this) {
                    Route route = route(q.path);
                    answer = route == null ? null : route.answer(q);
                    if (answer instanceof JsonElement) {
                        answer = expand((JsonElement) answer);
                    }
                }
            } catch (Refusal r) {
                answer = envelope(r.rs, r.getMessage(), JsonNull.INSTANCE);
            }
            Raw raw = answer instanceof Raw ? (Raw) answer : answer == null
                    ? new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            ex.getResponseHeaders().add("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.bytes);
            }
        } catch (Exception e) {
            try {
                byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, text.length);
                ex.getResponseBody().write(text);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private Route route(String path) {
        Route exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        if (path.endsWith("getCommentList")) {
            return routes.get("getCommentList");
        }
        if (path.endsWith(".json")) {
            return this::content;
        }
        if (path.endsWith(".html")) {
            return this::page;
        }
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$") || uploads.containsKey(path)) {
            return this::file;
        }
        return null;
    }

    /**
     * A copy of the answer in which every string "news:ID" is that news item, with its views (readCount) and its
     * likes added to countDigg.
     */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(expand(item));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), expand(m.getValue()));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsString().startsWith("news:")) {
            JsonObject news = find(list("news"), "newsId", e.getAsString().substring(5));
            if (news != null) {
                news = news.deepCopy();
                news.addProperty("readCount", n(news, "readCount") + n(map("views"), s(news, "urlNewsId")));
                news.addProperty("countDigg", n(news, "countDigg") + likes(s(news, "newsId")).size());
                return news;
            }
        }
        return e.deepCopy();
    }

    // ---------------------------------------------------------------- envelopes and helpers

    private static final int PAGE = 10;

    private static JsonObject envelope(int rs, String error, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rs", rs);
        o.addProperty("error", error);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "", data);
    }

    /** One page (0-based; size 0: all) of a list, in the NetResponseObjectArray envelope. */
    private static JsonObject page(JsonArray all, int index, int size, int commentCount) {
        JsonObject data = new JsonObject();
        data.add("list", slice(all, index, size));
        data.addProperty("pageAll", size <= 0 ? 1 : (all.size() + size - 1) / size);
        data.addProperty("pageIndex", index);
        data.addProperty("template", 0);
        data.addProperty("commentCount", commentCount);
        return ok(data);
    }

    private static JsonArray slice(JsonArray all, int index, int size) {
        JsonArray part = new JsonArray();
        int from = size <= 0 ? 0 : index * size, to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        for (int i = Math.max(0, from); i < to; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private JsonObject map(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The array kept under this key of the object, made when missing. */
    private static JsonArray arr(JsonObject holder, String key) {
        if (!holder.has(key)) {
            holder.add(key, new JsonArray());
        }
        return holder.getAsJsonArray(key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static int n(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Numbers compare as numbers (7 = "7.0"), anything else as text. */
    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** The first item whose field equals the value, or null. */
    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && compare(s(e.getAsJsonObject(), key), value) == 0) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first item whose field equals the value; rs 400 when there is none. */
    private static JsonObject found(JsonArray items, String key, String value) {
        return found(find(items, key, value)).getAsJsonObject("data");
    }

    private static JsonObject found(JsonObject item) {
        if (item == null) {
            throw new Refusal(400, "数据不存在");
        }
        return ok(item);
    }

    /** The items whose fields equal every given (key, value) pair; an empty value matches anything. */
    private static JsonArray filter(JsonArray items, String... pairs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            boolean match = true;
            for (int i = 0; i + 1 < pairs.length && match; i += 2) {
                match = pairs[i + 1].isEmpty() || compare(s(e.getAsJsonObject(), pairs[i]), pairs[i + 1]) == 0;
            }
            if (match) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray sorted(JsonArray items, String key, boolean descending) {
        List<JsonElement> all = new ArrayList<>();
        items.forEach(all::add);
        Comparator<JsonElement> order = (a, b) -> compare(s(a.getAsJsonObject(), key), s(b.getAsJsonObject(), key));
        all.sort(descending ? order.reversed() : order);
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }

    /** One more than the largest number in the items' ids (ids such as 7 or "c7"). */
    private static int nextId(JsonArray items, String key) {
        int max = 0;
        for (JsonElement e : items) {
            String digits = s(e.getAsJsonObject(), key).replaceAll("\\D", "");
            max = Math.max(max, digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private void routes() {
        // accounts, codes and captchas
        routes.put("captcha", this::captchaImage);
        routes.put("captcha/get", this::puzzle);
        routes.put("captcha/check", this::puzzleCheck);
        routes.put("getAuthCode", this::authCode);
        routes.put("accountLogin", this::login);
        routes.put("getUserInfo", q -> ok(userInfo(user(q, true))));
        routes.put("reviseUserAvatar", this::avatar);
        routes.put("getLicensekey", q -> ok(obj("licenseKey", Integer.toHexString(q.p.toString().hashCode()))));
        // messages and points (mall)
        routes.put("getMsgList", q -> {
            JsonArray all = messages(user(q, true));
            int index = Math.max(1, q.num("pageIndex", 1));
            return ok(obj("pageAll", (all.size() + PAGE - 1) / PAGE, "pageIndex", index, "msgList", slice(all, index - 1, PAGE)));
        });
        routes.put("getIfNews", q -> {
            int unread = 0;
            for (JsonElement m : messages(user(q, true))) {
                unread += n(m.getAsJsonObject(), "status") == 0 ? 1 : 0;
            }
            return ok(obj("count", unread));
        });
        routes.put("setMsgRead", q -> {
            JsonArray read = arr(map("readFlags"), s(user(q, true), "phoneNumber"));
            read.remove(new JsonPrimitive(q.str("msgId")));
            read.add(q.str("msgId"));
            return ok(obj("success", true));
        });
        routes.put("clearMsgList", q -> {
            JsonObject u = user(q, true);
            for (JsonElement m : messages(u)) {
                arr(map("cleared"), s(u, "phoneNumber")).add(m.getAsJsonObject().get("msgId"));
            }
            return ok(obj("success", true));
        });
        routes.put("addIntegral", this::addIntegral);
        routes.put("getSignInfo", q -> {
            JsonObject u = user(q, true);
            JsonArray days = arr(map("signDays"), s(u, "phoneNumber"));
            return ok(obj("signed", days.contains(new JsonPrimitive(today())), "signDays", days.size(), "integral", n(u, "integral")));
        });
        routes.put("addGoodsOrder", this::order);
        routes.put("getOrderList", q -> page(filter(list("orders"), "userId", s(user(q, true), "phoneNumber")), Math.max(0, q.num("pageIndex", 1) - 1), PAGE, 0));
        routes.put("getAddrList", q -> page(filter(list("addresses"), "userId", s(user(q, true), "phoneNumber")), 0, 0, 0));
        routes.put("addAddrInfo", q -> {
            String phone = s(user(q, true), "phoneNumber");
            JsonObject a = fields(q, new JsonObject());
            a.addProperty("addrId", "a" + nextId(list("addresses"), "addrId"));
            a.addProperty("userId", phone);
            a.addProperty("status", filter(list("addresses"), "userId", phone).size() == 0 ? 1 : 0);
            list("addresses").add(a);
            return ok(a);
        });
        routes.put("setDefalutUserAddress", q -> {
            for (JsonElement a : filter(list("addresses"), "userId", s(user(q, true), "phoneNumber"))) {
                a.getAsJsonObject().addProperty("status", s(a.getAsJsonObject(), "addrId").equals(q.str("addrId")) ? 1 : 0);
            }
            return ok(obj("success", true));
        });
        routes.put("checkCode", q -> {
            JsonObject u = user(q, true), inviter = find(list("users"), "phoneNumber", q.str("invitationCode"));
            return ok(obj("success", inviter != null && inviter != u));
        });
        routes.put("getThirdServiceList", q -> ok(obj("serviceList", list("services"))));
        // institutions and subscriptions
        routes.put("getOrgInfoList", q -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : filter(list("institutions"), "nodeId", q.str("nodeId"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("subscibe", false);
                item.addProperty("type", 0);
                items.add(item);
            }
            return ok(obj("dataList", items));
        });
        routes.put("getOrgInfos", q -> found(find(list("institutions"), "institutionId", q.str("institutionId"))));
        routes.put("accountSubscibed", q -> {
            JsonArray mine = arr(map("subscriptions"), s(user(q, true), "phoneNumber"));
            String id = q.str("institutionId");
            found(find(list("institutions"), "institutionId", id));
            mine.remove(new JsonPrimitive(id));
            if (q.num("type", 1) == 1) {
                mine.add(id);
            }
            return ok(obj("institutionId", id, "type", q.num("type", 1) == 1 ? 1 : 0));
        });
        routes.put("getAccountInstitutions", q -> {
            JsonArray mine = arr(map("subscriptions"), s(user(q, true), "phoneNumber")), out = new JsonArray();
            for (JsonElement e : filter(list("institutions"), "nodeId", q.str("nodeId"))) {
                if (mine.contains(e.getAsJsonObject().get("institutionId"))) {
                    out.add(obj("institutionId", s(e.getAsJsonObject(), "institutionId"), "institutionName", s(e.getAsJsonObject(), "institutionName")));
                }
            }
            return page(out, 0, 0, 0);
        });
        // likes, views, comments, timelines
        routes.put("attitudes", q -> {
            JsonPrimitive me = new JsonPrimitive(s(user(q, true), "phoneNumber"));
            JsonArray who = likes(q.has("dynamicId") ? q.str("dynamicId") : q.str("id"));
            if (!who.remove(me)) {
                who.add(me);
            }
            return ok(obj("success", true));
        });
        routes.put("getAttitudes", q -> {
            JsonObject u = user(q, false);
            JsonArray who = likes(q.has("dynamicId") ? q.str("dynamicId") : q.str("id"));
            return ok(obj("count", who.size(), "digg", u != null && who.contains(u.get("phoneNumber"))));
        });
        routes.put("addViews", q -> {
            map("views").addProperty(q.str("id"), n(map("views"), q.str("id")) + 1);
            return ok(obj("success", true));
        });
        routes.put("getViews", q -> ok(obj("id", q.str("id"), "views", views(q.str("id")))));
        routes.put("getViewsList", q -> {
            JsonArray out = new JsonArray();
            JsonElement ids = q.p.get("newsIds");
            for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                String id = s(e.getAsJsonObject(), "id");
                out.add(obj("id", id, "views", views(id)));
            }
            return ok(obj("result", out));
        });
        routes.put("sendComment", this::sendComment);
        routes.put("getCommentList", q -> comments(q.str("sourceId"), q.num("index", 0), q.num("capacity", PAGE)));
        routes.put("getNewestCommentList", q -> comments(q.str("sourceId"), 0, PAGE));
        routes.put("getChatCommentList", q -> chat(q.str("liveId")));
        routes.put("getTimelineList", q -> {
            JsonArray items = filter(list("timeline"), "anchorId", q.str("anchorId"), "isTop", q.num("isTop", 0) == 1 ? "1" : "");
            return page(sorted(items, "createTime", true), q.num("index", 0), q.num("capacity", PAGE), 0);
        });
        routes.put("getMyAnchorTimeLines", q -> page(sorted(filter(list("timeline"), "userId", s(user(q, true), "phoneNumber")), "createTime", true), 0, 0, 0));
        routes.put("sendAnchorTimeLine", q -> {
            JsonObject u = user(q, true), t = fields(q, new JsonObject());
            t.addProperty("id", "t" + nextId(list("timeline"), "id"));
            t.addProperty("userId", s(u, "phoneNumber"));
            t.addProperty("anchorId", q.has("anchorId") ? q.str("anchorId") : s(u, "phoneNumber"));
            t.addProperty("anchorName", s(u, "nickName"));
            t.addProperty("isTop", 0);
            t.addProperty("createTime", now());
            list("timeline").add(t);
            return ok(obj("success", true));
        });
        routes.put("liveroom", q -> page(sorted(filter(list("timeline"), "anchorId", q.str("roomid")), "createTime", true), 0, 0, 0));
        routes.put("getRadioHostDoc", q -> page(filter(list("anchors"), "anchorId", q.str("anchorId")), 0, 0, 0));
        routes.put("liveurl", q -> ok(obj("liveList", list("liveChannels"))));
        // the column list is asked for once, never by page
        routes.put("sctv/index.json", q -> page(map("site").getAsJsonArray(q.path), 0, 0, 0));
        // news lists that are asked for by form
        routes.put("getMoreVideos", this::videos);
        routes.put("getRelateNewsList", q -> page(related(q.str("keyword"), q.str("newsId")), 0, 0, 0));
        routes.put("getAnchorRelateNews", q -> page(related(q.str("keyword"), q.str("newsId")), 0, 0, 0));
        routes.put("keywordOptionSearch", q -> ok(obj("newsList", related(q.str("keyword"), ""))));
        routes.put("keywordOptionSearchFulltext", q -> ok(obj("newsList", related(q.str("keyword"), ""))));
        routes.put("getHotKeyword", q -> ok(obj("keywords", list("hotKeywords"))));
        routes.put("getVoteListInfo", q -> ok(vote(q, user(q, false))));
        routes.put("accountVote", this::castVote);
        // posts by users: disclosures, questions to the government, uploads, logs
        routes.put("sendDiscloseInfo", q -> post(q, "disclosures"));
        routes.put("ext/politick/submit", q -> post(q, "questions"));
        routes.put("ext/politick/list", q -> {
            JsonObject u = user(q, false);
            JsonArray items = u == null ? list("questions") : filter(list("questions"), "userId", s(u, "phoneNumber"));
            return page(sorted(items, "createTime", true), Math.max(0, q.num("pageIndex", 1) - 1), PAGE, 0);
        });
        routes.put("ext/politick/detail", q -> found(find(list("questions"), "id", q.str("id"))));
        routes.put("ext/politick/branchList", q -> ok(obj("branchList", list("branches"))));
        routes.put("findTopicDiscloseInfo", q -> page(sorted(filter(list("disclosures"), "topicId", q.str("topicId")), "createTime", true), 0, 0, 0));
        routes.put("getTopicList", q -> ok(obj("topicList", list("topics"))));
        routes.put("finPrizeImage", q -> ok(obj("imageUrl", "sctv/pic/prize.png")));
        routes.put("uploadingPictures", q -> upload(q, false));
        routes.put("uploadingVideos", q -> upload(q, true));
        Route log = q -> {
            JsonObject entry = fields(q, new JsonObject());
            entry.addProperty("path", q.path);
            list("operations").add(entry);
            return ok(obj("success", true));
        };
        routes.put("addUserOperate", log);
        routes.put("addUserOnline", log);
        routes.put("switcher", q -> ok(map("switcher")));
        // the JSON-body services: reports, ads, shops, jobs, politics, columns
        routes.put("report-manage-class/find", q -> ok(obj("data", list("reportClasses"))));
        routes.put("report-manage/insert", q -> {
            if (!q.has("infoId") || !q.has("reportManageClassTitle")) {
                throw new Refusal(400, "举报信息不全");
            }
            JsonObject report = fields(q, new JsonObject());
            report.addProperty("id", nextId(list("reports"), "id"));
            report.addProperty("createTime", now());
            list("reports").add(report);
            return ok(report);
        });
        routes.put("advertisement/list", q -> ok(obj("data", obj("records", ads(q, false)))));
        routes.put("advertisement/find", q -> ok(obj("data", obj("records", ads(q, true)))));
        routes.put("food/list", q -> {
            q.p.addProperty("advertType", 2);
            return ok(obj("records", ads(q, false)));
        });
        routes.put("advertisement/click", q -> {
            JsonObject ad = found(list("ads"), "id", q.str("id"));
            ad.addProperty("clickNum", n(ad, "clickNum") + 1);
            return ok(obj("clickNum", n(ad, "clickNum")));
        });
        routes.put("advertisement/insert", q -> ok(insert(q, "ads")));
        routes.put("advertisement/update", q -> ok(fields(q, owned(q, "ads"))));
        routes.put("advertisement/remove", q -> {
            list("ads").remove(owned(q, "ads"));
            return ok(new JsonPrimitive(true));
        });
        routes.put("shop/find", q -> {
            JsonArray shops = new JsonArray();
            for (JsonElement e : sorted(filter(list("shops"), "status", q.str("status")), "pinyin", false)) {
                if (s(e.getAsJsonObject(), "title").contains(q.str("title"))) {
                    shops.add(e);
                }
            }
            return ok(obj("data", slice(shops, q.num("current", 1) - 1, q.num("size", PAGE))));
        });
        routes.put("job/list", q -> {
            JsonArray jobs = new JsonArray();
            for (JsonElement e : sorted(list("jobs"), "id", true)) {
                JsonObject job = e.getAsJsonObject();
                if (agrees(q, job, "userId", "jobType", "releaseStatus", "examineStatus", "isOpen")
                        && s(job, "jobName").contains(q.str("jobName")) && s(job, "title").contains(q.str("title"))) {
                    jobs.add(job);
                }
            }
            return ok(obj("data", obj("records", slice(jobs, q.num("current", 1) - 1, q.num("size", PAGE)))));
        });
        routes.put("job/insert", q -> ok(examined(q, insert(q, "jobs"))));
        routes.put("job/update", q -> ok(examined(q, fields(q, owned(q, "jobs")))));
        routes.put("job/remove", q -> {
            list("jobs").remove(owned(q, "jobs"));
            return ok(new JsonPrimitive(true));
        });
        routes.put("job/find", q -> ok(obj("data", filter(list("jobs"), "userId", q.str("userId"), "jobType", q.str("jobType")))));
        routes.put("politics/page", q -> ok(obj("data", obj("records",
                slice(filter(list("politics"), "parentId", q.str("nodeId")), q.num("current", 1) - 1, q.num("size", PAGE))))));
        routes.put("politics/lookMore", q -> {
            JsonObject one = find(list("politics"), "nodeId", q.str("nodeId"));
            JsonArray news = new JsonArray();
            for (int i = 1; one != null && i <= 3; i++) {
                news.addAll(one.getAsJsonArray("infoDetailList" + i));
            }
            return ok(obj("data", slice(news, q.num("current", 1) - 1, q.num("size", PAGE))));
        });
        routes.put("politics/getOne", q -> ok(ok(found(list("politics"), "id", q.str("id")))));
        routes.put("column/find", q -> ok(obj("data", filter(list("homeColumns"), "isShow", q.str("isShow")))));
        routes.put("column-icon/find", q -> {
            JsonArray icons = filter(list("icons"), "nodeId", q.str("nodeId"), "isShow", q.str("isShow"));
            JsonElement banner = map("iconBanners").get(q.str("nodeId"));
            return ok(obj("data", slice(icons, q.num("current", 1) - 1, q.num("size", PAGE)), "list", banner == null ? new JsonArray() : banner));
        });
    }

    // ---------------------------------------------------------------- accounts

    /** The signed-in user the request's token names: null without a token (rs 401 when required), rs 401 for an unknown or expired one. */
    private JsonObject user(Req q, boolean required) {
        String token = q.str("token");
        if (token.isEmpty()) {
            if (required) {
                throw new Refusal(401, "请先登录");
            }
            return null;
        }
        String phone = tokens.get(token);
        if (phone == null || expired.contains(token)) {
            throw new Refusal(401, "登录已失效，请重新登录");
        }
        return find(list("users"), "phoneNumber", phone);
    }

    private static JsonObject userInfo(JsonObject u) {
        JsonObject info = u.deepCopy();
        info.remove("openIds");
        return info;
    }

    private Object captchaImage(Req q) {
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE), code = String.format("%04d", random.nextInt(10000));
        captchas.put(id, code);
        Raw raw = new Raw(200, "image/png", Png.digits(code));
        raw.headers.put("captchaid", id);
        return raw;
    }

    /** A slider captcha: the background with a hole at a random x, the piece, and the token that checks it. */
    private Object puzzle(Req q) {
        int x = 60 + random.nextInt(180);
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        captchas.put("puzzle:" + token, String.valueOf(x));
        Base64.Encoder b64 = Base64.getEncoder();
        return ok(obj("token", token, "originalImageBase64", b64.encodeToString(Png.puzzle(310, 155, x, 47)),
                "jigsawImageBase64", b64.encodeToString(Png.solid(47, 47, 0xf0c040))));
    }

    /** Checks the x the piece was slid to (pointJson {"x":…} or x), within 5 pixels; a token is good for one check. */
    private Object puzzleCheck(Req q) {
        String want = captchas.remove("puzzle:" + q.str("token"));
        String point = q.has("pointJson") ? q.str("pointJson") : "{\"x\":" + q.num("x", -99) + "}";
        double x;
        try {
            x = com.google.gson.JsonParser.parseString(point).getAsJsonObject().get("x").getAsDouble();
        } catch (RuntimeException e) {
            x = -99;
        }
        boolean good = want != null && Math.abs(x - Integer.parseInt(want)) <= 5;
        if (good) {
            captchas.put("verified:" + q.str("token"), "");
        }
        return ok(obj("result", good, "token", q.str("token"), "captchaVerification", good ? q.str("token") : ""));
    }

    /** Sends an SMS code, after the image captcha (captchaId + captcha) or the slider's captchaVerification when given. */
    private Object authCode(Req q) {
        String phone = q.str("phoneNumber");
        if (!phone.matches("0?1[1-9]\\d{9}")) {
            throw new Refusal(400, "手机号码格式不正确");
        }
        if (q.has("captchaId") && !q.str("captcha").equalsIgnoreCase(String.valueOf(captchas.remove(q.str("captchaId"))))) {
            throw new Refusal(400, "图形验证码错误");
        }
        if (q.has("captchaVerification") && captchas.remove("verified:" + q.str("captchaVerification")) == null) {
            throw new Refusal(400, "请先完成滑动验证");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsOutbox.put(phone, code);
        smsValid.put(phone, code);
        return ok(obj("success", true));
    }

    /**
     * Phone login checks the SMS code; third-party login (isOpenLogin) finds the account bound to openType:openId and
     * answers rs 402 when there is none, unless a phone number and its code come along, which binds it and logs in.
     */
    private Object login(Req q) {
        String phone = q.str("phoneNumber"), openKey = q.str("openType") + ":" + q.str("openId");
        boolean open = Boolean.parseBoolean(q.str("isOpenLogin"));
        JsonObject account = null;
        if (open && q.str("openId").isEmpty()) {
            throw new Refusal(400, "第三方登录信息不全");
        }
        if (open && phone.isEmpty()) {
            for (JsonElement e : list("users")) {
                if (e.getAsJsonObject().getAsJsonArray("openIds").contains(new JsonPrimitive(openKey))) {
                    account = e.getAsJsonObject();
                }
            }
            if (account == null) {
                throw new Refusal(402, "请绑定手机号");
            }
        } else {
            String code = smsValid.get(phone);
            if (code == null || !code.equals(q.str("authCode"))) {
                throw new Refusal(400, "验证码错误");
            }
            smsValid.remove(phone);
            account = find(list("users"), "phoneNumber", phone);
            if (account == null) {
                String name = q.has("openName") ? q.str("openName") : "巴州用户" + phone.substring(phone.length() - 4);
                account = obj("userId", phone, "phoneNumber", phone, "nickName", name, "avatar", q.str("openAvatar"),
                        "userType", 1, "integral", 0, "openIds", new JsonArray());
                list("users").add(account);
            }
            if (open) {
                for (JsonElement e : list("users")) {
                    e.getAsJsonObject().getAsJsonArray("openIds").remove(new JsonPrimitive(openKey));
                }
                account.getAsJsonArray("openIds").add(openKey);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(account, "phoneNumber"));
        JsonObject user = userInfo(account);
        user.remove("integral");
        user.addProperty("token", token);
        user.addProperty("bindType", open ? q.num("openType", 0) : 0);
        return ok(user);
    }

    private Object avatar(Req q) {
        JsonObject u = user(q, true);
        JsonObject stored = upload(q, false).getAsJsonObject("data");
        u.addProperty("avatar", s(stored.getAsJsonArray("images").get(0).getAsJsonObject(), "imageUrl"));
        return ok(stored);
    }

    private Object addIntegral(Req q) {
        JsonObject u = user(q, true);
        int points = n(map("integralRules"), q.str("ruleType"));
        if (q.str("ruleType").equals("1")) {
            JsonArray days = arr(map("signDays"), s(u, "phoneNumber"));
            if (days.contains(new JsonPrimitive(today()))) {
                throw new Refusal(400, "今天已经签到过了");
            }
            days.add(today());
        }
        u.addProperty("integral", n(u, "integral") + points);
        return ok(obj("ruleType", q.num("ruleType", 0), "integral", points));
    }

    /** Exchanges points for goods; answers the points left. */
    private Object order(Req q) {
        JsonObject u = user(q, true), goods = found(list("goods"), "goodsId", q.str("goodsId"));
        int cost = n(goods, "goodsIntegral");
        if (n(goods, "stock") <= 0) {
            throw new Refusal(400, "商品已兑完");
        }
        if (n(u, "integral") < cost) {
            throw new Refusal(400, "积分不足");
        }
        u.addProperty("integral", n(u, "integral") - cost);
        goods.addProperty("stock", n(goods, "stock") - 1);
        list("orders").add(obj("orderId", "o" + nextId(list("orders"), "orderId"), "userId", s(u, "phoneNumber"),
                "goodsId", s(goods, "goodsId"), "goodsName", s(goods, "goodsName"), "integral", cost, "addrId", q.str("addrId"), "createTime", now()));
        return ok(obj("integral", n(u, "integral")));
    }

    /** The user's messages, newest first, with status 1 when read. */
    private JsonArray messages(JsonObject u) {
        String phone = s(u, "phoneNumber");
        JsonArray read = arr(map("readFlags"), phone), cleared = arr(map("cleared"), phone), out = new JsonArray();
        for (JsonElement e : sorted(list("messages"), "date", true)) {
            JsonObject m = e.getAsJsonObject();
            if ((s(m, "userId").isEmpty() || s(m, "userId").equals(phone)) && !cleared.contains(m.get("msgId"))) {
                JsonObject copy = m.deepCopy();
                copy.remove("userId");
                copy.addProperty("status", read.contains(m.get("msgId")) ? 1 : 0);
                out.add(copy);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- interaction

    private JsonArray likes(String id) {
        return arr(map("likes"), id);
    }

    private int views(String id) {
        JsonObject news = find(list("news"), "urlNewsId", id);
        return n(map("views"), id) + n(news != null ? news : find(list("news"), "newsId", id), "readCount");
    }

    private Object sendComment(Req q) {
        JsonObject u = user(q, true);
        if (!q.has("sourceId") || q.str("comment").trim().isEmpty()) {
            throw new Refusal(400, "评论内容不能为空");
        }
        JsonArray all = list("comments");
        JsonObject to = find(all, "commentId", q.str("commentId"));
        all.add(obj("commentId", "c" + nextId(all, "commentId"), "sourceId", q.str("sourceId"), "userId", s(u, "phoneNumber"),
                "nickName", s(u, "nickName"), "avatar", s(u, "avatar"), "comment", q.str("comment").trim(),
                "answerTo", to == null ? null : s(to, "nickName"), "commentTime", now()));
        return ok(obj("success", true));
    }

    /** One page (0-based) of a source's comments, newest first, with their count. */
    private JsonObject comments(String sourceId, int index, int size) {
        JsonArray of = sourceId.isEmpty() ? new JsonArray() : sorted(filter(list("comments"), "sourceId", sourceId), "commentTime", true);
        return page(of, index, size <= 0 ? PAGE : size, of.size());
    }

    private JsonObject chat(String liveId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : comments(liveId, 0, 0).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("createTime", s(c, "commentTime"));
            out.add(c);
        }
        return page(out, 0, 0, out.size());
    }

    /** Short videos (news type 6), newest first, of the day pubTime names (y-M-d) if given, with the user's likes. */
    private Object videos(Req q) {
        String[] day = q.str("pubTime").split("-");
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(list("news"), "pubTime", true)) {
            JsonObject news = e.getAsJsonObject();
            String[] at = s(news, "pubTime").split("[- ]");
            boolean sameDay = day.length < 3 || (compare(day[0], at[0]) == 0 && compare(day[1], at[1]) == 0 && compare(day[2], at[2]) == 0);
            if (n(news, "newsType") == 6 && sameDay) {
                JsonObject item = expand(new JsonPrimitive("news:" + s(news, "newsId"))).getAsJsonObject();
                item.addProperty("digg", likes(s(news, "newsId")).contains(new JsonPrimitive(q.str("userId"))));
                out.add(item);
            }
        }
        return page(out, q.num("page", 0), q.num("size", PAGE), 0);
    }

    /** News (not short videos) whose title holds the keyword, or without one those of the same label as newsId. */
    private JsonArray related(String keyword, String newsId) {
        JsonObject self = find(list("news"), "newsId", newsId);
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(list("news"), "pubTime", true)) {
            JsonObject news = e.getAsJsonObject();
            boolean match = keyword.isEmpty() ? self != null && s(self, "lable").equals(s(news, "lable")) : s(news, "newsTitle").contains(keyword);
            if (match && n(news, "newsType") != 6 && !s(news, "newsId").equals(newsId)) {
                out.add("news:" + s(news, "newsId"));
            }
        }
        return out;
    }

    private JsonObject vote(Req q, JsonObject u) {
        JsonObject vote = q.has("voteId") ? found(list("votes"), "voteId", q.str("voteId")) : list("votes").get(0).getAsJsonObject();
        JsonObject out = vote.deepCopy();
        out.addProperty("voted", u != null && arr(map("voters"), s(vote, "voteId")).contains(u.get("phoneNumber")));
        return out;
    }

    private Object castVote(Req q) {
        JsonObject u = user(q, true), vote = vote(q, u);
        if (vote.get("voted").getAsBoolean()) {
            throw new Refusal(400, "您已经投过票了");
        }
        JsonObject stored = find(list("votes"), "voteId", s(vote, "voteId")), option = find(stored.getAsJsonArray("options"), "optionId", q.str("optionId"));
        if (option == null) {
            throw new Refusal(400, "请选择投票选项");
        }
        option.addProperty("count", n(option, "count") + 1);
        arr(map("voters"), s(vote, "voteId")).add(u.get("phoneNumber"));
        return page(stored.getAsJsonArray("options"), 0, 0, 0);
    }

    /** Stores a user's post (a disclosure, a question) with its author and time. */
    private Object post(Req q, String collection) {
        JsonObject u = user(q, true), item = fields(q, new JsonObject());
        int id = nextId(list(collection), "id");
        item.addProperty("id", id);
        item.addProperty("userId", s(u, "phoneNumber"));
        item.addProperty("nickName", s(u, "nickName"));
        item.addProperty("createTime", now());
        list(collection).add(item);
        return ok(obj("success", true, "id", id));
    }

    /** Keeps the uploaded files, served back under the returned relative urls. */
    private JsonObject upload(Req q, boolean video) {
        if (q.files.isEmpty()) {
            throw new Refusal(400, "没有收到文件");
        }
        JsonArray images = new JsonArray();
        String path = "";
        for (Req.Part part : q.files) {
            int dot = part.fileName.lastIndexOf('.');
            path = "upload/" + (uploads.size() + 1) + (dot >= 0 ? part.fileName.substring(dot).toLowerCase() : video ? ".mp4" : ".png");
            uploads.put(path, part.bytes);
            images.add(obj("imageUrl", path));
        }
        return ok(video ? obj("success", true, "videoUrl", path) : obj("success", true, "images", images));
    }

    // ---------------------------------------------------------------- ads and jobs

    /** Ads that agree with the request's filters (type -1 or none: any type), newest first, one page. */
    private JsonArray ads(Req q, boolean banner) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(list("ads"), "id", true)) {
            JsonObject ad = e.getAsJsonObject();
            int type = q.num("type", -1);
            if (agrees(q, ad, "advertType", "releaseStatus", "isTop", "userId") && (type == -1 || type == n(ad, "type"))
                    && s(ad, "title").contains(q.str("title")) && (!banner || n(ad, "isTop") == 1)) {
                out.add(ad);
            }
        }
        return slice(out, q.num("current", 1) - 1, q.num("size", PAGE));
    }

    private JsonObject insert(Req q, String collection) {
        JsonObject item = fields(q, new JsonObject());
        item.addProperty("id", nextId(list(collection), "id"));
        JsonObject owner = find(list("users"), "phoneNumber", q.str("userId"));
        if (collection.equals("ads")) {
            item.addProperty("clickNum", 0);
            item.addProperty("nickName", s(owner, "nickName"));
            item.addProperty("avater", s(owner, "avatar"));
        }
        list(collection).add(item);
        return item;
    }

    /** The stored item the request's id names; rs 403 when the request names another owner. */
    private JsonObject owned(Req q, String collection) {
        JsonObject item = found(list(collection), "id", q.str("id"));
        if (q.has("userId") && compare(q.str("userId"), s(item, "userId")) != 0) {
            throw new Refusal(403, "无权操作");
        }
        return item;
    }

    /** A job leaving draft (isDraft 0) is reviewed at once and passes (examineStatus 1). */
    private static JsonObject examined(Req q, JsonObject job) {
        if (q.has("isDraft") && q.num("isDraft", 1) == 0) {
            job.addProperty("examineStatus", 1);
            job.addProperty("examineValue", "审核通过");
        }
        return job;
    }

    /** Copies the request's parameters (not the token) onto the item: "" clears a field, nested JSON is kept as text. */
    private static JsonObject fields(Req q, JsonObject item) {
        for (String key : q.p.keySet()) {
            JsonElement v = q.p.get(key);
            if (key.equals("token")) {
                continue;
            }
            item.add(key, v.isJsonPrimitive() && v.getAsString().isEmpty() ? JsonNull.INSTANCE
                    : v.isJsonObject() || v.isJsonArray() ? new JsonPrimitive(v.toString()) : v.deepCopy());
        }
        return item;
    }

    /** True when the item agrees with each of these request parameters that is given. */
    private static boolean agrees(Req q, JsonObject item, String... keys) {
        for (String key : keys) {
            if (q.has(key) && compare(q.str(key), s(item, key)) != 0) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- static content

    private static final Pattern PAGED = Pattern.compile("(.*)_(\\d+)\\.json");
    private static final Pattern DATED = Pattern.compile("(.+)/(\\d{4}-\\d{2}-\\d{2})(?:_(\\d+))?\\.json");
    private static final Pattern SCHEDULE = Pattern.compile("sctv/lookback/(\\w+)/(?:\\d{4}/\\d{2}/\\d{2}/)?(\\d{8})\\.json");
    private static final Pattern GOODS = Pattern.compile("sctv/mall/goods/(\\w+)\\.json");
    private static final Pattern NEWS = Pattern.compile("sctv/news/(\\w+)\\.(json|html)");

    /**
     * A ".json" path: a stored object, or one page of a stored list ("x.json" page 0, "x_N.json" page N; "@name"
     * stands for a collection that requests change), a news item's detail, the news of one day under a list of
     * dates, a mall commodity, or the programmes of a channel on one day of the look-back schedule.
     */
    private Object content(Req q) {
        JsonObject site = map("site");
        JsonElement value = site.get(q.path);
        int index = 0;
        Matcher m = PAGED.matcher(q.path);
        if (value == null && m.matches() && site.has(m.group(1) + ".json")) {
            value = site.get(m.group(1) + ".json");
            index = Integer.parseInt(m.group(2));
        }
        if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("@")) {
            value = sorted(list(value.getAsString().substring(1)), "id", true);
        }
        if (value != null) {
            return value.isJsonArray() ? page(value.getAsJsonArray(), index, PAGE, 0) : ok(value);
        }
        m = DATED.matcher(q.path);
        if (m.matches() && site.has(m.group(1) + "/dates.json")) {
            JsonArray day = new JsonArray();
            for (JsonElement e : sorted(list("news"), "pubTime", true)) {
                JsonObject news = e.getAsJsonObject();
                if (s(news, "pubTime").startsWith(m.group(2)) && n(news, "newsType") != 6) {
                    day.add("news:" + s(news, "newsId"));
                }
            }
            return page(day, m.group(3) == null ? 0 : Integer.parseInt(m.group(3)), PAGE, 0);
        }
        m = NEWS.matcher(q.path);
        if (m.matches() && find(list("news"), "newsId", m.group(1)) != null) {
            JsonObject news = expand(new JsonPrimitive("news:" + m.group(1))).getAsJsonObject();
            news.addProperty("newsSource", "巴州区融媒体中心");
            return ok(news);
        }
        m = GOODS.matcher(q.path);
        if (m.matches()) {
            return found(find(list("goods"), "goodsId", m.group(1)));
        }
        m = SCHEDULE.matcher(q.path);
        if (m.matches() && map("schedules").has(m.group(1))) {
            JsonArray day = new JsonArray();
            for (JsonElement e : map("schedules").getAsJsonArray(m.group(1))) {
                String[] item = e.getAsString().split(" ", 2);
                String id = m.group(1) + "-" + m.group(2) + "-" + (day.size() + 1);
                day.add(obj("programmeId", id, "programmeName", item[1], "programmeTitle", item[1] + " " + item[0],
                        "programmeImage", "sctv/pic/" + m.group(1) + ".png", "programmeUrl", "sctv/media/" + id + ".mp4",
                        "sharedUrl", url() + "sctv/lookback/" + m.group(1) + ".html"));
            }
            return page(day, 0, 0, 0);
        }
        return null;
    }

    /** An agreement, privacy or service page of the data set, or a news item's page. */
    private Object page(Req q) {
        JsonObject page = map("pages").getAsJsonObject(q.path);
        Matcher m = NEWS.matcher(q.path);
        JsonObject news = m.matches() ? find(list("news"), "newsId", m.group(1)) : null;
        if (page == null && news != null) {
            page = obj("title", s(news, "newsTitle"), "body", "<p>" + s(news, "pubTime") + " " + s(news, "lable") + "</p>" + s(news, "newsContent"));
        }
        if (page == null) {
            return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(page, "title") + "</title></head><body><h1>"
                + s(page, "title") + "</h1>" + s(page, "body") + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file, or a small picture of its own colour for any other picture path. */
    private Object file(Req q) {
        byte[] stored = uploads.get(q.path);
        if (stored != null) {
            return new Raw(200, q.path.matches("(?i).*\\.(mp4|mov|3gp)$") ? "video/mp4" : "image/png", stored);
        }
        // A picture path that was never uploaded still answers 200, with a generated 16 by 9
        // swatch in place of a stored image. Its colour comes from the path's hash, so a picture
        // link here never gives 404.
        return new Raw(200, "image/png", Png.solid(16, 9, 0x406080 + (q.path.hashCode() & 0x3f3f3f)));
    }
}
