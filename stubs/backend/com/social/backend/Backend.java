// Backend replacement: a small HTTP server on loopback standing in for the app's backend. It keeps
// its own state (accounts, tokens, sockets), seeded from stubs/backend/seed.json, and answers the
// endpoints that the joined code calls with the envelope {code, msg, data}, and the long
// connection at /ws with protobuf frames (src/main/proto/basic.proto).
package com.social.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import okio.ByteString;
import toheart.pb.Basic;

public final class Backend extends Dispatcher {
    public static final class Account {
        public String id;
        public String password;
        public String nickname;
        public int diamonds;
        public int login_type;
        public boolean review_mode;
        /** Given with the login: the web role (4: asked the album tip), the kind (4: no rating, levels or rewarded box ad), restricted settings, whether it has paid before, where it came from. */
        public int web_sg_role_flag;
        public int user_type;
        public boolean restricted;
        public boolean recharge_user;
        public String source_type = "";
        public String device_id;
        public String avatar;
        public int level;
        public int vip_state = 3;
        public String vip_expire_at;
        public int card_num;
        /** The code of the account that invited this one, once bound. */
        public String invite_code;
        public boolean show_ads;
        /** Whether the Mine tab shows the invite row (user info's invite_switch). */
        public int invite_switch;
    }

    /** A host (anchor) of the feeds, with the video her card plays. */
    public static final class Host {
        public int id;
        public String name;
        public String birthday;
        public String country_name;
        public String country_img;
        public String avatar;
        public String video_url;
        public int gender;
        public int online_state;
        public boolean is_follow;
        /** The language the home feed files her under, and her call price. */
        public String language;
        public int call_price;
        /** Her app's version (the call screen shows its chat, gift and program row past 1.1.0). */
        public String version = "1.2.0";
    }

    private static final class Seed {
        Account[] accounts;
        Host[] hosts;
        String upgrade_url;
        JsonArray products;
        JsonArray extra_products;
        JsonArray payments;
        JsonArray vip_products;
        JsonElement languages;
        String default_language;
        JsonElement labels;
        JsonElement banners;
        JsonObject match_data;
        String ab_index_list;
        long day_box_seconds;
        JsonArray tasks;
        JsonArray levels;
        // games, files served for download, blurred cards
        JsonObject[] games;
        Map<String, String> files;
        // gifts and the host's profile page
        JsonArray gifts;
        JsonObject free_gifts, albums;
        // feeds: the hosts that liked each account
        Map<String, List<String>> host_likes;
        JsonArray subscript_bundles;
        long promotion_seconds;
        // in-call programs, by host id
        JsonObject programs;
        // day box: the diamonds an opened box pays and the turntable's entries
        int day_box_diamonds;
        JsonArray day_box_turntable;
        // the host's answer scripts
        JsonArray answer_scripts;
        // the config's links and official account
        JsonObject app_config;
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();   // token -> account id
    public final List<Host> hosts = new ArrayList<>();
    /** Hosts per page of the cards tab. */
    public static final int CARD_PAGE_SIZE = 10;
    private long nextId = 200001;
    private final String upgradeUrl;
    /** The long connection: the signed-in socket of each account, what each last said of its app. */
    public final Map<String, WebSocket> sockets = new LinkedHashMap<>();
    public final Map<String, Boolean> appShown = new LinkedHashMap<>();
    public final List<String> reports = new ArrayList<>();
    /** Whom each account has blocked. */
    public final Map<String, Set<String>> blocks = new LinkedHashMap<>();
    public int heartBeats;
    /** The RTM relay: RTM tokens (token -> account id) and each account's inbox of peer messages. */
    public final Map<String, String> rtmTokens = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> peerMessages = new LinkedHashMap<>();
    /** Ads: the pages that show ads, the ad calls reported, seconds of ads seen and ads looked at per account. */
    public final Set<String> adPages = new LinkedHashSet<>(List.of("pay"));
    public final List<String> adCalls = new ArrayList<>();
    public final Map<String, Long> adSeconds = new LinkedHashMap<>();
    public final Map<String, Map<String, Integer>> adLooks = new LinkedHashMap<>();
    /** The store: products (with the diamonds each gives), payment ways, and orders by id. */
    private JsonArray products;
    private JsonArray extraProducts;
    private JsonArray payments;
    private JsonArray vipProducts;
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    /** The home feed's view of the same hosts (anchorOf). */
    public final List<JsonObject> anchors = new ArrayList<>();
    /** seed.json as read: the language chips, labels, banners and the rest of the seeded data. */
    private final Seed seed;
    public static final int PAGE_SIZE = 6;
    /** Whom each account likes, whom it greeted, and when its day box opens (ms). */
    public final Map<String, Set<String>> likes = new LinkedHashMap<>();
    public final Map<String, Set<String>> greeted = new LinkedHashMap<>();
    public final Map<String, Long> dayBoxAt = new LinkedHashMap<>();
    /** Random match: the hosts each account was matched with, latest last. */
    public final Map<String, List<Host>> matchHistory = new LinkedHashMap<>();
    /** Stand-in only: each path here answers its next request with a server error (500), then as usual. */
    public final Set<String> failOnce = ConcurrentHashMap.newKeySet();

    public Backend(String seedFile) throws IOException {
        try (Reader in = new FileReader(seedFile)) {
            seed = gson.fromJson(in, Seed.class);
            for (Account a : seed.accounts) accounts.put(a.id, a);
            if (seed.hosts != null) for (Host h : seed.hosts) { hosts.add(h); anchors.add(anchorOf(h)); }
            upgradeUrl = seed.upgrade_url;
            products = seed.products;
            extraProducts = seed.extra_products;
            payments = seed.payments;
            vipProducts = seed.vip_products;
        }
        server.setDispatcher(this);
    }

    /** Starts on a free loopback port and points the app's API setting at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        backend.server.start(InetAddress.getLoopbackAddress(), 0);
        backend.servePictures();
        System.setProperty("app.api.base", backend.url());
        return backend;
    }

    private static Backend shared;

    /** One server for the whole test run: the app's HTTP client keeps the first base URL it sees. */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath().replaceFirst("\\?.*", "");
        JsonObject body = request.getBodySize() > 0
                ? gson.fromJson(request.getBody().readUtf8(), JsonObject.class) : new JsonObject();
        if (failOnce.remove(path)) return new MockResponse().setResponseCode(500);
        if (path.equals("/ws")) return new MockResponse().withWebSocketUpgrade(new SocketSide());
        if (path.equals("/v1/user/token")) return token(body);
        if (path.startsWith("/rtm/")) return rtm(path, body);
        if (path.equals("/h5/payment/transaction")) return transaction(request);
        if (path.equals("/v1/payment/orders")) return ordersPage(request);
        if (path.startsWith("/img/")) return picture(path);
        if (path.equals("/v1/anchor/languages")) {
            JsonObject data = new JsonObject();
            data.addProperty("defaultSelectLanguage", seed.default_language);
            data.add("languages", seed.languages);
            data.add("new_languages", seed.languages);
            return reply(0, "ok", data);
        }
        if (path.equals("/v1/common/labels")) {
            JsonObject data = new JsonObject();
            data.add("labels", seed.labels);
            return reply(0, "ok", data);
        }
        if (request.getMethod().matches("GET|HEAD")) return file(path);
        Account me = accounts.get(tokens.get(str(body, "token")));
        if (me == null) return reply(401, "token error", null);
        switch (path) {
            case "/v1/anchor/list/card": {
                // The hosts the account has not blocked, a page at a time.
                Set<String> blocked = blockedBy(me);
                List<Host> shown = new ArrayList<>();
                for (Host h : hosts) if (!blocked.contains(String.valueOf(h.id))) shown.add(h);
                int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
                int from = Math.min(shown.size(), (page - 1) * CARD_PAGE_SIZE);
                JsonObject data = new JsonObject();
                data.add("list", gson.toJsonTree(shown.subList(from, Math.min(shown.size(), from + CARD_PAGE_SIZE))));
                return reply(0, "ok", data);
            }
            case "/v1/user/account": {
                JsonObject data = new JsonObject();
                data.addProperty("diamonds", me.diamonds);
                return reply(0, "ok", data);
            }
            case "/v1/common/config": {
                JsonObject user = new JsonObject();
                user.addProperty("id", me.id);
                user.addProperty("password", me.password);
                JsonObject data = new JsonObject();
                if (upgradeOffered) data.addProperty("link_url", upgradeUrl);
                data.add("user_info", user);
                for (String key : seed.app_config.keySet()) data.add(key, seed.app_config.get(key));
                return reply(0, "ok", data);
            }
            case "/v1/user/pwd": {
                JsonObject data = new JsonObject();
                data.addProperty("id", Long.parseLong(me.id));
                data.addProperty("pwd", me.password);
                return reply(0, "ok", data);
            }
            case "/v1/user/destroy":
                accounts.remove(me.id);
                tokens.values().removeIf(me.id::equals);
                return reply(0, "ok", null);
            case "/v1/user/info":
                return reply(0, "ok", userInfo(me));
            case "/v1/user/bind_invite_code": {
                String code = str(body, "invite_code");
                if (me.invite_code != null) return reply(1, "invite code already bound", null);
                if (code.equals(me.id) || !accounts.containsKey(code)) return reply(2, "invalid invite code", null);
                me.invite_code = code;
                return reply(0, "ok", null);
            }
            case "/v1/user/block/check": {
                JsonObject data = new JsonObject();
                data.addProperty("block", blockedBy(me).contains(str(body, "anchor_id")));
                return reply(0, "ok", data);
            }
            case "/v1/user/block":
                blockedBy(me).add(str(body, "anchor_id"));
                return reply(0, "ok", null);
            case "/v1/user/block/remove":
                blockedBy(me).remove(str(body, "anchor_id"));
                return reply(0, "ok", null);
            case "/v1/user/report":
                reports.add("report " + str(body, "anchor_id") + " type " + str(body, "type") + ": "
                        + str(body, "content") + " by " + me.id);
                return reply(0, "ok", null);
            case "/v1/token/rtm": {
                String rtmToken = UUID.randomUUID().toString();
                rtmTokens.put(rtmToken, me.id);
                JsonObject data = new JsonObject();
                data.addProperty("token", rtmToken);
                return reply(0, "ok", data);
            }
            case "/v1/report/troas":
                reports.add("troas " + str(body, "fb_troas_id") + " by " + me.id);
                return reply(0, "ok", null);
            case "/v1/ad/code":
                adCalls.add(str(body, "code") + " at " + str(body, "placement") + " by " + me.id);
                return reply(0, "ok", null);
            case "/v1/ad/view": {
                JsonObject data = new JsonObject();
                data.addProperty("is_view", me.show_ads && adPages.contains(str(body, "page_type")));
                return reply(0, "ok", data);
            }
            case "/v1/ad/count_down":
                adSeconds.merge(me.id, body.get("count_down").getAsLong(), Long::sum);
                return reply(0, "ok", null);
            case "/v1/ad/look":
                adLooks.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).merge(str(body, "type"), 1, Integer::sum);
                return reply(0, "ok", null);
            case "/v1/ad/view/config": {
                JsonObject data = new JsonObject();
                data.addProperty("type", str(body, "type"));
                data.addProperty("looked", adLooks.getOrDefault(me.id, Map.of()).getOrDefault(str(body, "type"), 0));
                return reply(0, "ok", data);
            }
            case "/v1/payment/product/newDiamondStore": {
                JsonObject data = new JsonObject();
                data.add("list", products);
                data.add("extra_list", extraProducts);
                return reply(0, "ok", data);
            }
            case "/v1/payment/product/diamondPopup": {
                JsonObject data = new JsonObject();
                data.add("list", products);
                return reply(0, "ok", data);
            }
            case "/v1/payment/product/vipStore": {
                JsonObject data = new JsonObject();
                data.add("list", vipProducts);
                return reply(0, "ok", data);
            }
            case "/v1/payment/product/ways": {
                JsonObject data = new JsonObject();
                data.add("payments", payments);
                return reply(0, "ok", data);
            }
            case "/v1/report/location":
                reports.add("location " + str(body, "location") + " by " + me.id);
                return reply(0, "ok", null);
            case "/v1/payment/order/create": {
                if (product(str(body, "product_id")) == null || find(payments, str(body, "payment_id")) == null) {
                    return reply(1, "no such product or payment way", null);
                }
                JsonObject order = new JsonObject();
                order.addProperty("order_id", "order-" + (orders.size() + 1));
                order.addProperty("account", me.id);
                order.addProperty("product_id", str(body, "product_id"));
                order.addProperty("payment_id", str(body, "payment_id"));
                order.addProperty("source", str(body, "source"));
                order.addProperty("paid", false);
                orders.put(str(order, "order_id"), order);
                return reply(0, "ok", order);
            }
            case "/v1/payment/order/query": {
                JsonObject order = orders.get(str(body, "order_id"));
                if (order == null || !me.id.equals(str(order, "account"))) return reply(1, "no such order", null);
                return reply(0, "ok", order);
            }
            case "/v1/anchor/home_list":
                return reply(0, "ok", anchorPage(me, body, "user_country_code"));
            case "/v1/anchor/label_list":
                return reply(0, "ok", anchorPage(me, body, "user_country_code"));
            case "/v1/anchor/language_list":
                return reply(0, "ok", anchorPage(me, body, "language_code"));
            case "/v1/anchor/say_hi/list": {
                JsonArray list = new JsonArray();
                for (JsonObject a : anchors) {
                    if (a.get("online").getAsInt() == 3 && !greetedBy(me).contains(str(a, "id")) && list.size() < 4) list.add(a);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return reply(0, "ok", data);
            }
            case "/v1/anchor/say_hi":
                for (JsonElement id : body.getAsJsonArray("anchor_id_list")) greetedBy(me).add(id.getAsString());
                return reply(0, "ok", null);
            case "/v1/user/banner/list": {
                JsonObject data = new JsonObject();
                data.add("list", seed.banners);
                return reply(0, "ok", data);
            }
            case "/v1/user/banner/switch": {
                JsonObject data = new JsonObject();
                JsonArray banners = seed.banners.getAsJsonArray();
                data.addProperty("banner_switch", banners.size() > 0);
                data.addProperty("banner_url", banners.size() > 0 ? str(banners.get(0).getAsJsonObject(), "url") : "");
                // the match strip counts the online hosts the account has not blocked, with their avatars
                JsonObject match = seed.match_data.deepCopy();
                JsonArray avatars = new JsonArray();
                for (Host h : hosts) if (h.online_state == 3 && !blockedBy(me).contains(String.valueOf(h.id))) avatars.add(h.avatar);
                match.add("match_avatars", avatars);
                match.addProperty("match_num", avatars.size());
                data.add("match_data", match);
                return reply(0, "ok", data);
            }
            case "/v1/user/ab/config": {
                JsonObject data = new JsonObject();
                data.addProperty("index_list", seed.ab_index_list);
                return reply(0, "ok", data);
            }
            case "/v1/user/task/box_config": {
                long at = dayBoxAt.computeIfAbsent(me.id, k -> System.currentTimeMillis() + seed.day_box_seconds * 1000);
                JsonObject data = new JsonObject();
                data.addProperty("next_seconds", Math.max(0, (at - System.currentTimeMillis() + 999) / 1000));
                data.addProperty("total_seconds", seed.day_box_seconds);
                data.add("sign_turntable_config", seed.day_box_turntable);
                return reply(0, "ok", data);
            }
            case "/v1/user/profile": {
                // a seeded host's profile page: the host, its album, its likes and the account's own like
                String anchorId = str(body, "anchor_id");
                JsonObject host = anchors.stream().filter(a -> str(a, "id").equals(anchorId)).findFirst().orElse(null);
                if (host == null) return reply(3, "no such host", null);
                JsonObject data = new JsonObject();
                data.add("anchor", host);
                data.add("album", host.has("album") ? host.get("album") : new JsonArray());
                if (seed.albums != null && seed.albums.has(anchorId)) data.add("album", seed.albums.get(anchorId));
                data.addProperty("albums_unlock", isVip(me));
                data.add("subscriptBundles", seed.subscript_bundles);
                JsonObject profile = new JsonObject();
                profile.addProperty("like", likes.values().stream().filter(ids -> ids.contains(anchorId)).count());
                data.add("profile", profile);
                data.addProperty("checkLike", likes.getOrDefault(me.id, Set.of()).contains(anchorId) ? 1 : 0);
                JsonObject price = new JsonObject();
                price.addProperty("call_price", host.has("call_price") ? host.get("call_price").getAsInt() : 0);
                price.addProperty("is_view", !me.review_mode);
                data.add("call_price", price);
                return reply(0, "ok", data);
            }
            case "/v1/profile/like": {
                String anchorId = str(body, "anchor_id");
                if (anchors.stream().noneMatch(a -> str(a, "id").equals(anchorId))) return reply(3, "no such host", null);
                Set<String> mine = likes.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
                if (!mine.remove(anchorId)) mine.add(anchorId);
                return reply(0, "ok", null);
            }
            case "/v1/match/process":
                return reply(0, "ok", null);
            case "/v1/match/random": {
                // Two online hosts (state 3) the account has not blocked, in a random order; the
                // first is the match and goes into the account's history.
                Set<String> blocked = blocks.getOrDefault(me.id, Set.of());
                List<Host> online = new ArrayList<>();
                for (Host h : hosts) if (h.online_state == 3 && !blocked.contains(String.valueOf(h.id))) online.add(h);
                if (online.isEmpty()) return reply(2, "no host online", null);
                Collections.shuffle(online);
                JsonArray list = new JsonArray();
                for (Host h : online.subList(0, Math.min(2, online.size()))) list.add(matchAnchor(h));
                matchHistory.computeIfAbsent(me.id, k -> new ArrayList<>()).add(online.get(0));
                JsonObject data = new JsonObject();
                data.add("list", list);
                return reply(0, "ok", data);
            }
            case "/v1/match/wait_num": {
                int n = 0;
                for (Host h : hosts) if (h.online_state == 3) n++;
                return reply(0, "ok", new JsonPrimitive(n));
            }
            case "/v1/rank/income": {
                // hosts by the likes they have from every account, most first
                Map<String, Integer> liked = new LinkedHashMap<>();
                for (JsonObject a : anchors) liked.put(str(a, "id"), 0);
                for (Set<String> ids : likes.values()) for (String id : ids) liked.merge(id, 1, Integer::sum);
                JsonArray list = new JsonArray();
                for (JsonObject a : anchors) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(a, "id"));
                    row.addProperty("nickname", str(a, "nickname"));
                    row.addProperty("coins", liked.get(str(a, "id")));
                    row.addProperty("avatar", str(a, "avatar"));
                    row.addProperty("country_img", str(a, "country_icon"));
                    if (a.has("location")) row.addProperty("country_name", str(a.getAsJsonObject("location"), "country_name"));
                    list.add(row);
                }
                List<JsonElement> rows = new ArrayList<>(list.asList());
                rows.sort((x, y) -> y.getAsJsonObject().get("coins").getAsInt() - x.getAsJsonObject().get("coins").getAsInt());
                JsonObject data = new JsonObject();
                JsonArray sorted = new JsonArray();
                rows.forEach(sorted::add);
                data.add("list", sorted);
                return reply(0, "ok", data);
            }
            case "/v1/rank/charge": {
                // accounts by their diamonds, most first
                List<Account> all = new ArrayList<>(accounts.values());
                all.sort((x, y) -> y.diamonds - x.diamonds);
                JsonArray list = new JsonArray();
                for (Account a : all) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", a.id);
                    row.addProperty("nickname", a.nickname);
                    row.addProperty("coins", a.diamonds);
                    row.addProperty("avatar", a.avatar);
                    row.addProperty("levels", a.level);
                    list.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return reply(0, "ok", data);
            }
            // Mine pages: profile, phone, tasks, level, blacklist, languages
            case "/v1/user/update":
                return updateProfile(me, body);
            case "/v1/user/phone/status":
                return reply(0, "ok", phoneStatus(me));
            case "/v1/user/phone/bind": {
                String phone = str(body, "phone_num");
                if (!phone.matches("\\+?\\d{6,15}")) return reply(6, "invalid phone number", null);
                mineProfile(me).addProperty("phone_num", phone);
                return reply(0, "ok", phoneStatus(me));
            }
            case "/v1/user/taskV2/list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.tasks) {
                    JsonObject task = e.getAsJsonObject().deepCopy();
                    task.addProperty("status", taskStatus(me, task));
                    task.remove("rule");
                    list.add(task);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return reply(0, "ok", data);
            }
            case "/v1/user/taskV2/getAward": {
                JsonObject task = find(seed.tasks, str(body, "task_id"));
                if (task == null) return reply(3, "no such task", null);
                int status = taskStatus(me, task);
                if (status == 2) return reply(5, "award already claimed", null);
                if (status == 0) return reply(4, "task not finished", null);
                claimedTasks.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(str(task, "id"));
                me.diamonds += task.get("award").getAsInt();
                return reply(0, "ok", null);
            }
            case "/v1/user/levels/config": {
                JsonObject data = new JsonObject();
                data.addProperty("user_levels", me.level);
                data.add("levels", seed.levels);
                return reply(0, "ok", data);
            }
            case "/v1/user/block/list": {
                JsonArray list = new JsonArray();
                for (String id : blockedBy(me)) {
                    JsonObject a = anchors.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
                    if (a != null) list.add(a);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", list.size());
                data.add("list", list);
                return reply(0, "ok", data);
            }
            case "/v1/user/language/getNew": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.languages.getAsJsonArray()) if (!"ALL".equals(str(e.getAsJsonObject(), "code"))) list.add(e);
                JsonObject data = new JsonObject();
                data.add("languages", list);
                data.addProperty("selected", str(mineProfile(me), "language"));
                return reply(0, "ok", data);
            }
            case "/v1/user/language/set": {
                String code = str(body, "language");
                boolean known = false;
                for (JsonElement e : seed.languages.getAsJsonArray()) known |= !code.equals("ALL") && code.equals(str(e.getAsJsonObject(), "code"));
                if (!known) return reply(7, "unknown language", null);
                mineProfile(me).addProperty("language", code);
                return reply(0, "ok", null);
            }
            // games and the blurred cards
            case "/v1/game/list":
                return reply(0, "ok", gameList(me));
            case "/v1/game/play": {
                JsonObject game = game(str(body, "url"));
                if (game == null) return reply(1, "no such game", null);
                game.addProperty("play_count", game.get("play_count").getAsInt() + 1);
                List<String> mine = played.computeIfAbsent(me.id, k -> new ArrayList<>());
                mine.remove(str(game, "id"));
                mine.add(0, str(game, "id"));
                return reply(0, "ok", null);
            }
            case "/v1/user/card/unlock_video_list":
                return reply(0, "ok", unlockedVideos(me));
            // chat: the follow list
            case "/v1/anchor/list/like": {
                // the seeded hosts the account likes, ten a page
                Set<String> liked = likes.getOrDefault(me.id, Set.of());
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject a : anchors) if (liked.contains(str(a, "id"))) mine.add(a);
                int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) list.add(mine.get(i));
                JsonObject data = new JsonObject();
                data.add("likelist", list);
                return reply(0, "ok", data);
            }
            // Discover: the match history and the host video feed
            case "/v1/match/history": {
                List<Host> mine = new ArrayList<>(matchHistory.getOrDefault(me.id, List.of()));
                Collections.reverse(mine);
                JsonArray list = new JsonArray();
                for (Host h : mine) list.add(matchAnchor(h));
                return reply(0, "ok", list);
            }
            case "/v1/anchor/video/list": {
                // The hosts with a video the account has not blocked, a page at a time.
                Set<String> blocked = blockedBy(me);
                List<Host> shown = new ArrayList<>();
                for (Host h : hosts) if (h.video_url != null && !blocked.contains(String.valueOf(h.id))) shown.add(h);
                int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
                int from = Math.min(shown.size(), (page - 1) * CARD_PAGE_SIZE);
                JsonObject data = new JsonObject();
                data.add("list", gson.toJsonTree(shown.subList(from, Math.min(shown.size(), from + CARD_PAGE_SIZE))));
                return reply(0, "ok", data);
            }
            // Video call: place a call to a seeded host, take an incoming one, end it (charged per started minute)
            case "/v1/call/make": {
                Host h = hostById(str(body, "anchor_id"));
                if (h == null) return reply(3, "no such host", null);
                if (h.online_state == 2) return reply(2, "The host is busy", null);
                if (h.online_state != 3) return reply(1, "The host is offline", null);
                if (me.diamonds < callPrice(h.id)) return reply(4, "insufficient balance", null);
                Call call = newCall(me.id, String.valueOf(h.id), me.id, true);
                answers.schedule(() -> hostAnswers(call), HOST_ANSWER_MS, TimeUnit.MILLISECONDS);
                return reply(0, "ok", callData(call));
            }
            case "/v1/call/agree": {
                Call call = calls.get(str(body, "channel_name"));
                if (call == null || call.ended || !call.calleeId.equals(me.id)) return reply(5, "no such call", null);
                if (me.diamonds < callPrice(Integer.parseInt(call.hostId))) return reply(4, "insufficient balance", null);
                call.acceptedAt = System.currentTimeMillis();
                return reply(0, "ok", callData(call));
            }
            case "/v1/call/end": {
                Call call = calls.get(str(body, "channel_name"));
                if (call == null || !me.id.equals(call.accountId)) return reply(5, "no such call", null);
                if (!call.ended) {
                    call.ended = true;
                    call.closeReason = str(body, "close_reason");
                    if (call.acceptedAt > 0 && body.has("complete") && body.get("complete").getAsBoolean()) {
                        long minutes = Math.max(1, (System.currentTimeMillis() - call.acceptedAt + 59_999) / 60_000);
                        call.charged = (int) Math.min(me.diamonds, minutes * callPrice(Integer.parseInt(call.hostId)));
                        me.diamonds -= call.charged;
                    }
                }
                return reply(0, "ok", null);
            }
            // gifts and the host's profile page
            case "/v1/gift/list": {
                JsonObject data = new JsonObject();
                data.add("list", seed.gifts);
                JsonObject free = seed.free_gifts == null ? null : seed.free_gifts.getAsJsonObject(me.id);
                if (free != null) {
                    JsonObject row = new JsonObject();
                    row.add("prop_num", free.get("prop_num"));
                    row.add("extra_info", find(seed.gifts, str(free, "gift_id")));
                    data.add("free_gift", row);
                }
                return reply(0, "ok", data);
            }
            case "/v1/gift/send": {
                // the gift's price times the count, from the account's diamonds; a short balance is refused
                JsonObject gift = find(seed.gifts, str(body, "gift_id"));
                String dstId = str(body, "dst_id");
                int count = body.has("count") ? body.get("count").getAsInt() : 0;
                if (gift == null || count < 1 || anchors.stream().noneMatch(a -> str(a, "id").equals(dstId))) {
                    return reply(3, "no such gift or host", null);
                }
                int cost = gift.get("price").getAsInt() * count;
                if (cost > me.diamonds) return reply(GIFT_BALANCE_SHORT, "insufficient balance", null);
                me.diamonds -= cost;
                JsonObject sent = body.deepCopy();
                sent.remove("token");
                sent.addProperty("from", me.id);
                giftsSent.add(sent);
                return reply(0, "ok", null);
            }
            case "/v1/user/check_vip": {
                JsonObject data = new JsonObject();
                data.addProperty("is_vip", isVip(me));
                return reply(0, "ok", data);
            }
            case "/v1/user/report_script":
                scriptReports.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(str(body, "anchor_id"));
                return reply(0, "ok", null);
            // Store popups: VIP popup products, the promotion's end, popup closes, host subscriptions
            case "/v1/payment/product/vipPopup": {
                JsonObject data = new JsonObject();
                data.add("list", vipProducts);
                return reply(0, "ok", data);
            }
            case "/v1/payment/product/diamondPopupTimes": {
                long end = promotionEnd.computeIfAbsent(me.id, k -> System.currentTimeMillis() / 1000 + seed.promotion_seconds);
                JsonObject data = new JsonObject();
                data.addProperty("end_time", end);
                return reply(0, "ok", data);
            }
            case "/v1/common/pop/close":
                popupCloses.computeIfAbsent(me.id, k -> new ArrayList<>()).add(str(body, "code"));
                return reply(0, "ok", null);
            case "/v1/anchor/subscribe/buy": {
                JsonObject bundle = find(seed.subscript_bundles, str(body, "bundle_id"), "bundle_id");
                if (bundle == null) return reply(3, "no such offer", null);
                int price = bundle.get("price").getAsInt();
                if (me.diamonds < price) return reply(5, "not enough diamonds", null);
                me.diamonds -= price;
                subscriptions.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(str(body, "anchor_id"));
                return reply(0, "ok", null);
            }
            // In-call programs: the seeded programs, ordered for their price in diamonds
            case "/v1/anchor/list/program_guides": {
                JsonObject data = new JsonObject();
                data.add("list", programsOf(str(body, "anchor_id")));
                return reply(0, "ok", data);
            }
            case "/v1/user/program/add_order": {
                JsonObject program = find(programsOf(str(body, "anchor_id")), str(body, "program_id"));
                if (program == null) return reply(3, "no such program", null);
                int price = program.get("diamonds").getAsInt();
                if (me.diamonds < price) return reply(5, "not enough diamonds", null);
                me.diamonds -= price;
                JsonObject order = body.deepCopy();
                order.remove("token");
                order.addProperty("from", me.id);
                programOrders.add(order);
                return reply(0, "ok", null);
            }
            // feeds: the hosts that liked the account
            case "/v1/message/like/list":
                return likeMeList(me, body);
            // Day box: index 1 opens the box, 2 doubles its award after the ad, 3 spins the turntable
            case "/v1/user/task/open_box":
                return dayBoxAward(me, body.has("index") ? body.get("index").getAsInt() : 1);
            // chat: the intimacy page
            case "/v1/message/friend/list":
                return intimateFriends(me);
            // the hosts online now
            case "/v1/anchor/list/close_call": {
                JsonArray list = new JsonArray();
                Set<String> blocked = blockedBy(me);
                for (JsonObject a : anchors) {
                    if (a.get("online").getAsInt() == 3 && !blocked.contains(str(a, "id"))) list.add(a);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return reply(0, "ok", data);
            }
            case "/v1/user/answer_script/v2": {
                // A host's recorded call: her video with its sound, the seeded lines a step apart, then the blur.
                Host h = hostById(str(body, "anchor_id"));
                if (h == null) return reply(3, "no such host", null);
                JsonObject data = new JsonObject();
                data.addProperty("video_url", h.video_url);
                data.addProperty("voice", true);
                JsonArray list = new JsonArray();
                int second = 0;
                for (JsonElement line : seed.answer_scripts) {
                    JsonObject row = new JsonObject();
                    row.addProperty("second", second += SCRIPT_STEP_SECONDS);
                    row.addProperty("content", line.getAsString());
                    list.add(row);
                }
                data.add("list", list);
                data.addProperty("blur_second", second + SCRIPT_STEP_SECONDS);
                return reply(0, "ok", data);
            }
            // Private media: the hosts' album photos (resource_type 1) or videos (2), a page of hosts
            case "/v1/anchor/private_media/list":
                return privateMedia(me, body.has("resource_type") && body.get("resource_type").getAsInt() == 1,
                        Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private Set<String> greetedBy(Account me) {
        return greeted.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
    }

    /**
     * One page of the hosts the account has not blocked speaking the language under [key] ("ALL": every
     * host), each with whether the account likes her (like_state). With none, total is 0 and recommend_list holds that page of all of them instead.
     */
    private JsonObject anchorPage(Account me, JsonObject body, String key) {
        String language = str(body, key);
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        List<JsonObject> shown = new ArrayList<>(), matching = new ArrayList<>();
        Set<String> blocked = blockedBy(me);
        for (JsonObject a : anchors) {
            if (blocked.contains(str(a, "id"))) continue;
            JsonObject mine = a.deepCopy();
            mine.addProperty("like_state", likes.getOrDefault(me.id, Set.of()).contains(str(a, "id")));
            shown.add(mine);
        }
        for (JsonObject a : shown) {
            if (language.isEmpty() || language.equals("ALL") || language.equals(str(a, "language"))) matching.add(a);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", matching.size());
        data.add(matching.isEmpty() ? "recommend_list" : "list", page(matching.isEmpty() ? shown : matching, page));
        return data;
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) list.add(all.get(i));
        return list;
    }

    /** Sends the account's socket a push: {"event_type": type, "data": data}. */
    public synchronized void push(String userId, int eventType, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("event_type", eventType);
        push.add("data", data);
        send(sockets.get(userId), Basic.Pn.PUSH, Basic.PushMessage.newBuilder().setMsg(push.toString()).build());
    }

    /** Tells the account's socket of an error, such as its token expiring (3) or another device (4). */
    public synchronized void error(String userId, int code) {
        send(sockets.get(userId), Basic.Pn.ERROR, Basic.ErrorResponse.newBuilder().setErrorCodeValue(code).build());
    }

    private static void send(WebSocket socket, Basic.Pn pn, com.google.protobuf.Message body) {
        Basic.Message frame = Basic.Message.newBuilder().setPn(pn).setMsg(Any.pack(body)).build();
        socket.send(ByteString.of(frame.toByteArray()));
    }

    /** The server's end of one connection: login by token, heartbeats, the app's show state. */
    private final class SocketSide extends WebSocketListener {
        private String userId;

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            synchronized (Backend.this) {
                try {
                    Basic.Message message = Basic.Message.parseFrom(bytes.toByteArray());
                    switch (message.getPn()) {
                        case LOGIN: {
                            String token = message.getMsg().unpack(Basic.LoginRequest.class).getToken();
                            userId = tokens.get(token);
                            if (userId == null) {
                                send(socket, Basic.Pn.ERROR, Basic.ErrorResponse.newBuilder().setErrorCode(Basic.ErrorCode.TOKEN_ERROR).build());
                                return;
                            }
                            sockets.put(userId, socket);
                            send(socket, Basic.Pn.LOGIN, Basic.LoginResponse.newBuilder().setUserId(userId).build());
                            return;
                        }
                        case HEART_BEAT:
                            heartBeats++;
                            send(socket, Basic.Pn.HEART_BEAT, Basic.HeartBeatResponse.newBuilder()
                                    .setTime(message.getMsg().unpack(Basic.HeartBeatRequest.class).getTime()).build());
                            return;
                        case APP_SHOW_STATE: {
                            boolean show = message.getMsg().unpack(Basic.AppShowStateRequest.class).getShow();
                            if (userId != null) appShown.put(userId, show);
                            send(socket, Basic.Pn.APP_SHOW_STATE, Basic.AppShowStateResponse.newBuilder().setShow(show).build());
                            return;
                        }
                        default:
                            send(socket, Basic.Pn.ERROR, Basic.ErrorResponse.newBuilder().setErrorCode(Basic.ErrorCode.PARSE_ERROR).build());
                    }
                } catch (InvalidProtocolBufferException e) {
                    send(socket, Basic.Pn.ERROR, Basic.ErrorResponse.newBuilder().setErrorCode(Basic.ErrorCode.PARSE_ERROR).build());
                }
            }
        }

        /** The app closes (at logout): the server closes its end too. */
        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (Backend.this) {
                if (userId != null) sockets.remove(userId, socket);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onClosed(socket, 0, "");
        }
    }

    /**
     * The RTM stand-in's calls: login checks the RTM token belongs to the user; a peer message
     * from a signed-in token goes to the peer's inbox. Codes are Agora's: 5 invalid token,
     * 102 not logged in, 3 peer unreachable.
     */
    private MockResponse rtm(String path, JsonObject body) {
        String userId = rtmTokens.get(str(body, "rtm_token"));
        switch (path) {
            case "/rtm/login":
                return userId != null && userId.equals(str(body, "user_id"))
                        ? reply(0, "ok", null) : reply(5, "invalid token", null);
            case "/rtm/peer/message": {
                if (userId == null) return reply(102, "not logged in", null);
                String peer = str(body, "peer_id");
                if (!accounts.containsKey(peer) && !isHost(peer)) return reply(3, "peer unreachable", null);
                JsonObject message = new JsonObject();
                message.addProperty("from", userId);
                message.addProperty("text", str(body, "text"));
                peerMessages.computeIfAbsent(peer, k -> new ArrayList<>()).add(message);
                return reply(0, "ok", null);
            }
            // chat: the account's relayed messages not delivered yet
            case "/rtm/peer/messages": {
                if (userId == null) return reply(102, "not logged in", null);
                List<JsonObject> inbox = peerMessages.getOrDefault(userId, List.of());
                int from = Math.min(delivered.getOrDefault(userId, 0), inbox.size());
                delivered.put(userId, inbox.size());
                JsonArray list = new JsonArray();
                inbox.subList(from, inbox.size()).forEach(list::add);
                return reply(0, "ok", list);
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** Login: account_id with password, or a device_id that gets (or keeps) its visitor account. */
    private MockResponse token(JsonObject body) {
        Account account;
        if (body.has("account_id") || body.has("password")) {
            account = accounts.get(str(body, "account_id"));
            if (account == null || !account.password.equals(str(body, "password"))) {
                return reply(1001, "wrong account or password", null);
            }
        } else {
            String device = str(body, "device_id");
            if (device.isEmpty()) return reply(1002, "no device", null);
            account = accounts.values().stream().filter(a -> device.equals(a.device_id)).findFirst().orElse(null);
            if (account == null) {
                account = new Account();
                account.id = String.valueOf(nextId++);
                account.password = UUID.randomUUID().toString().substring(0, 8);
                account.nickname = "Visitor" + account.id;
                account.login_type = 1;
                account.device_id = device;
                accounts.put(account.id, account);
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.id);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("user_id", account.id);
        data.addProperty("login_type", account.login_type);
        data.addProperty("review_mode", account.review_mode);
        data.addProperty("web_sg_role_flag", account.web_sg_role_flag);
        data.addProperty("user_type", account.user_type);
        data.addProperty("restricted", account.restricted);
        data.addProperty("recharge_user", account.recharge_user);
        data.addProperty("source_type", account.source_type);
        return reply(0, "ok", data);
    }

    /** The Mine tab's view of an account: profile, VIP, level, diamonds, cards and invite code. */
    private JsonObject userInfo(Account me) {
        JsonObject user = new JsonObject();
        user.addProperty("id", Long.parseLong(me.id));
        user.addProperty("nickname", me.nickname);
        user.addProperty("avatar", me.avatar);
        user.addProperty("vip_state", vipState(me));
        user.addProperty("vip_expire_at", me.vip_expire_at);
        user.addProperty("gender", mineProfile(me).has("gender") ? mineProfile(me).get("gender").getAsInt() : 3);
        user.addProperty("birthday", str(mineProfile(me), "birthday"));
        JsonObject levels = new JsonObject();
        levels.addProperty("user_levels", me.level);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("user_levels_info", levels);
        data.addProperty("diamonds", me.diamonds);
        data.addProperty("card_num", me.card_num);
        data.addProperty("is_card_flag", me.card_num > 0);
        data.addProperty("displayInviteCode", true);
        data.addProperty("invite_switch", me.invite_switch);
        data.addProperty("invite_code", me.invite_code == null ? "" : me.invite_code);
        return data;
    }

    /** The account whose token a page's query carries (GET pages), or null. */
    private Account pageAccount(RecordedRequest request) {
        return accounts.get(tokens.get(request.getRequestUrl().queryParameter("token")));
    }

    /** The web payment page: shows the account's oldest unpaid order of the product by that way, unpaid until payOrder. */
    private MockResponse transaction(RecordedRequest request) {
        Account me = pageAccount(request);
        String productId = request.getRequestUrl().queryParameter("id");
        if (me == null) return reply(401, "token error", null);
        String payment = request.getRequestUrl().queryParameter("payment");
        for (JsonObject order : orders.values()) {
            JsonObject way = find(payments, str(order, "payment_id"));
            if (me.id.equals(str(order, "account")) && productId.equals(str(order, "product_id"))
                    && payment.equals(str(way, "name")) && !order.get("paid").getAsBoolean()) {
                return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>Payment</h1><p>"
                        + str(order, "order_id") + " " + str(product(productId), "name") + " unpaid</p></body></html>");
            }
        }
        return new MockResponse().setHeader("Content-Type", "text/html").setBody("<script>alert('no order')</script>");
    }

    /**
     * Stand-in only, as the payment provider's notice: marks an unpaid order paid and adds its product's diamonds
     * or VIP days (VIP state 2 until the end date, days added to a running VIP); false for an unknown or paid order.
     */
    public synchronized boolean payOrder(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || order.get("paid").getAsBoolean()) return false;
        order.addProperty("paid", true);
        Account me = accounts.get(str(order, "account"));
        JsonObject product = product(str(order, "product_id"));
        if (product.has("diamonds")) me.diamonds += product.get("diamonds").getAsInt();
        if (product.has("vip_days")) {
            LocalDate from = LocalDate.now();
            if (isVip(me) && me.vip_expire_at != null) from = LocalDate.parse(me.vip_expire_at);
            if (me.vip_state != 1) me.vip_state = 2;
            me.vip_expire_at = from.plusDays(product.get("vip_days").getAsInt()).toString();
        }
        return true;
    }

    /** The order history page (GET, the token in the query): the account's orders, newest first, and whether each was paid. */
    private MockResponse ordersPage(RecordedRequest request) {
        Account me = pageAccount(request);
        if (me == null) return reply(401, "token error", null);
        StringBuilder rows = new StringBuilder();
        for (JsonObject order : orders.values()) {
            if (!me.id.equals(str(order, "account"))) continue;
            JsonObject product = product(str(order, "product_id"));
            rows.insert(0, "<li>" + str(order, "order_id") + " " + (product == null ? "" : str(product, "name"))
                    + (order.get("paid").getAsBoolean() ? " paid" : " unpaid") + "</li>");
        }
        return new MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><h1>Orders</h1><ul>" + rows + "</ul></body></html>");
    }

    /** A diamond, extra or VIP product by id. */
    private JsonObject product(String id) {
        JsonObject product = find(products, id);
        if (product == null) product = find(extraProducts, id);
        return product != null ? product : find(vipProducts, id);
    }

    private static JsonObject find(JsonArray list, String id) {
        if (list == null) return null;
        for (JsonElement e : list) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private Set<String> blockedBy(Account me) {
        return blocks.computeIfAbsent(me.id, id -> new LinkedHashSet<>());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A host as the match screens read it (ConstellationUserList.ConstellationAnchor). */
    private static JsonObject matchAnchor(Host h) {
        JsonObject a = new JsonObject();
        a.addProperty("id", h.id);
        a.addProperty("avatar", h.avatar);
        a.addProperty("name", h.name);
        a.addProperty("birthday", h.birthday);
        a.addProperty("videoUrl", h.video_url);
        a.addProperty("imgUrl", h.avatar);
        return a;
    }

    // Mine pages: each account's gender, birthday, phone and language, and the tasks whose award it claimed.
    public final Map<String, JsonObject> mineProfiles = new LinkedHashMap<>();
    public final Map<String, Set<String>> claimedTasks = new LinkedHashMap<>();

    public JsonObject mineProfile(Account me) {
        return mineProfiles.computeIfAbsent(me.id, k -> new JsonObject());
    }

    private JsonObject phoneStatus(Account me) {
        JsonObject data = new JsonObject();
        data.addProperty("is_show_entrance", true);
        data.addProperty("phone_num", str(mineProfile(me), "phone_num"));
        return data;
    }

    /** 2 claimed, 1 done (its rule's field is set: phone_num, birthday, or the bound invite code), 0 to do. */
    private int taskStatus(Account me, JsonObject task) {
        if (claimedTasks.getOrDefault(me.id, Set.of()).contains(str(task, "id"))) return 2;
        String rule = str(task, "rule");
        boolean done = rule.equals("invite_code") ? me.invite_code != null : !str(mineProfile(me), rule).isEmpty();
        return done ? 1 : 0;
    }

    /** Changes the fields sent: a name must not be blank, a gender is 2 or 3, a birthday yyyy-MM-dd. */
    private MockResponse updateProfile(Account me, JsonObject body) {
        if (body.has("nickname") && str(body, "nickname").isBlank()) return reply(8, "name is empty", null);
        if (body.has("gender") && !str(body, "gender").matches("[23]")) return reply(8, "invalid gender", null);
        if (body.has("birthday") && !str(body, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) return reply(8, "invalid birthday", null);
        if (body.has("nickname")) me.nickname = str(body, "nickname").trim();
        if (body.has("avatar")) me.avatar = str(body, "avatar");
        if (body.has("gender")) mineProfile(me).addProperty("gender", body.get("gender").getAsInt());
        if (body.has("birthday")) mineProfile(me).addProperty("birthday", str(body, "birthday"));
        return reply(0, "ok", null);
    }

    // One seed list of hosts, and the pictures this server serves for them.
    /** A host as the home feed, ranks and profile read her (AnchorBean). */
    private JsonObject anchorOf(Host h) {
        JsonObject a = gson.toJsonTree(h).getAsJsonObject();
        a.addProperty("id", String.valueOf(h.id));
        a.addProperty("nickname", h.name);
        a.addProperty("country_icon", h.country_img);
        JsonObject location = new JsonObject();
        location.addProperty("country_name", h.country_name);
        a.add("location", location);
        a.addProperty("online", h.online_state);
        return a;
    }

    /** Points the hosts', albums' and banners' picture paths (/img/...) at this server. */
    private void servePictures() {
        anchors.clear();
        for (Host h : hosts) {
            h.avatar = url() + h.avatar;
            h.country_img = url() + h.country_img;
            anchors.add(anchorOf(h));
        }
        for (JsonElement b : seed.banners.getAsJsonArray()) {
            JsonObject banner = b.getAsJsonObject();
            banner.addProperty("image", url() + banner.get("image").getAsString());
        }
        if (seed.albums != null) for (String id : seed.albums.keySet()) {
            for (JsonElement e : seed.albums.getAsJsonArray(id)) e.getAsJsonObject().addProperty("url", url() + str(e.getAsJsonObject(), "url"));
        }
    }

    /** A plain placeholder picture: one solid PNG whose colour the path picks. */
    private static MockResponse picture(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(new Random(path.hashCode()).nextFloat(), 0.45f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }

    // games, files and blurred cards: the games each account played (ids, latest first)
    // and the hosts whose card videos it unlocked
    public final Map<String, List<String>> played = new LinkedHashMap<>();
    public final Map<String, List<Integer>> unlocked = new LinkedHashMap<>();

    /** A file of seed.json's "files", as bytes, each on its own connection; 404 for any other GET or HEAD. */
    private MockResponse file(String path) {
        if (seed.files == null || !seed.files.containsKey(path)) return new MockResponse().setResponseCode(404);
        String type = seed.files.get(path).startsWith("<html") ? "text/html" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setHeader("Connection", "close")
                .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END).setBody(new Buffer().writeUtf8(seed.files.get(path)));
    }

    /** The game whose page is at this url. */
    private JsonObject game(String url) {
        for (JsonObject g : seed.games) if ((url() + str(g, "page")).equals(url)) return g;
        return null;
    }

    private JsonObject gameCell(JsonObject g) {
        JsonObject cell = new JsonObject();
        cell.addProperty("icon", str(g, "icon"));
        cell.addProperty("game_title", str(g, "game_title"));
        cell.addProperty("play_count", str(g, "play_count"));
        cell.addProperty("url", url() + str(g, "page"));
        return cell;
    }

    /** Every game, most played first, and the games the account played, latest first. */
    private JsonObject gameList(Account me) {
        List<JsonObject> all = new ArrayList<>(List.of(seed.games));
        all.sort((x, y) -> y.get("play_count").getAsInt() - x.get("play_count").getAsInt());
        JsonArray hot = new JsonArray();
        for (JsonObject g : all) hot.add(gameCell(g));
        JsonArray mine = new JsonArray();
        for (String id : played.getOrDefault(me.id, List.of())) {
            for (JsonObject g : seed.games) if (id.equals(str(g, "id"))) mine.add(gameCell(g));
        }
        JsonObject data = new JsonObject();
        data.add("hot_list", hot);
        data.add("my_list", mine);
        return data;
    }

    /** The card videos the account unlocked (BlurMsgEntity). */
    private JsonObject unlockedVideos(Account me) {
        JsonArray list = new JsonArray();
        for (int id : unlocked.getOrDefault(me.id, List.of())) {
            for (Host h : hosts) {
                if (h.id != id) continue;
                JsonObject video = new JsonObject();
                video.addProperty("anchorId", String.valueOf(h.id));
                video.addProperty("id", h.id);
                video.addProperty("url", url() + h.video_url);
                list.add(video);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("card_type", "video");
        return data;
    }

    // chat: the RTM relay's hosts and delivery
    /** How many of each account's relayed messages its RTM client has been given. */
    private final Map<String, Integer> delivered = new LinkedHashMap<>();

    /** A seeded host is an RTM peer too. */
    private boolean isHost(String id) {
        return hosts.stream().anyMatch(h -> String.valueOf(h.id).equals(id)) || anchors.stream().anyMatch(a -> str(a, "id").equals(id));
    }

    /**
     * A seeded host's text message to an account, relayed into the account's inbox in the form the
     * app sends its own (a serialized text ChatMessage); false when either is unknown.
     */
    public synchronized boolean hostMessage(String hostId, String userId, String text) {
        if (!isHost(hostId) || !accounts.containsKey(userId)) return false;
        JsonObject content = new JsonObject();
        content.addProperty("message_content", text);
        JsonObject chat = new JsonObject();
        chat.addProperty("messageId", UUID.randomUUID().toString());
        chat.addProperty("senderId", hostId);
        chat.addProperty("receiverId", userId);
        chat.addProperty("timestamp", System.currentTimeMillis());
        chat.addProperty("identity", "text");
        chat.add("content", content);
        JsonObject message = new JsonObject();
        message.addProperty("from", hostId);
        message.addProperty("text", chat.toString());
        peerMessages.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
        return true;
    }

    // Video call: the calls by channel, each between an account and a seeded host.
    public static final class Call {
        public String channel;
        public String callerId;
        public String calleeId;
        public String accountId;
        public String hostId;
        public long acceptedAt;
        public boolean ended;
        public String closeReason;
        public int charged;
    }

    public final Map<String, Call> calls = new LinkedHashMap<>();
    /** How long a called online host takes to accept. */
    public static final long HOST_ANSWER_MS = 1000;
    private final ScheduledExecutorService answers =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "host-answers");
                t.setDaemon(true);
                return t;
            });

    private Host hostById(String id) {
        for (Host h : hosts) if (String.valueOf(h.id).equals(id)) return h;
        return null;
    }

    /** The host's price a minute (diamonds), from her home-feed entry. */
    private int callPrice(int hostId) {
        for (JsonObject a : anchors) {
            if (str(a, "id").equals(String.valueOf(hostId)) && a.has("call_price")) return a.get("call_price").getAsInt();
        }
        return 0;
    }

    private Call newCall(String callerId, String calleeId, String accountId, boolean outgoing) {
        Call call = new Call();
        call.channel = "call_" + (calls.size() + 1);
        call.callerId = callerId;
        call.calleeId = calleeId;
        call.accountId = accountId;
        call.hostId = outgoing ? calleeId : callerId;
        calls.put(call.channel, call);
        return call;
    }

    private JsonObject callData(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("channel_name", call.channel);
        data.addProperty("room_id", call.channel);
        data.addProperty("app_token", "rtc-" + call.channel);
        data.addProperty("caller_id", call.callerId);
        data.addProperty("caller_uid", call.callerId);
        data.addProperty("callee_uid", call.calleeId);
        // the seconds the account's diamonds still pay for, told when they pay for less than two minutes
        Account account = accounts.get(call.accountId);
        int price = callPrice(Integer.parseInt(call.hostId));
        if (account != null && price > 0 && account.diamonds < 2 * price) data.addProperty("free_seconds", account.diamonds / price * 60);
        return data;
    }

    /** The called host picks up a call still ringing: the caller hears it on the long connection. */
    private synchronized void hostAnswers(Call call) {
        if (call.ended || call.acceptedAt > 0) return;
        call.acceptedAt = System.currentTimeMillis();
        callPush(call, "accept");
    }

    private void callPush(Call call, String action) {
        if (!sockets.containsKey(call.accountId)) return;
        JsonObject data = callData(call);
        data.addProperty("action", action);
        push(call.accountId, 1000, data);
    }

    /** Stand-in only: a seeded host calls the account; the invite goes out over the long connection. */
    public synchronized String ringAccount(int hostId, String accountId) {
        Call call = newCall(String.valueOf(hostId), accountId, accountId, false);
        callPush(call, "invite");
        return call.channel;
    }

    /** Seconds between the lines of a host's answer script, and from the last to the blur. */
    public static final int SCRIPT_STEP_SECONDS = 3;

    /** Stand-in only: a host's recorded call (strategy_call) rings the account; taken, it plays her answer script. */
    public synchronized void ringStrategyCall(int hostId, String accountId) {
        if (hostById(String.valueOf(hostId)) == null || !sockets.containsKey(accountId)) return;
        JsonObject data = new JsonObject();
        data.addProperty("action", "invite");
        data.addProperty("strategy_name", "strategy_call");
        data.addProperty("caller_id", String.valueOf(hostId));
        data.addProperty("caller_uid", String.valueOf(hostId));
        data.addProperty("callee_uid", accountId);
        push(accountId, 1000, data);
    }

    /** Stand-in only: the calling host gives up before the account picks up. */
    public synchronized void cancelCall(String channel) {
        Call call = calls.get(channel);
        if (call == null || call.ended || call.acceptedAt > 0) return;
        call.ended = true;
        call.closeReason = "cancelled by host";
        callPush(call, "cancel");
    }

    /** Stand-in only: the host hangs up a call going on; the server tells the account (push 2003). */
    public synchronized void hangUpCall(String channel) {
        Call call = calls.get(channel);
        if (call == null || !sockets.containsKey(call.accountId)) return;
        JsonObject data = new JsonObject();
        data.addProperty("channel_name", channel);
        push(call.accountId, 2003, data);
    }

    // Gifts and the host's profile page: the gifts sent (from, dst_id, gift_id, count, ...), the
    // hosts whose album each account opened, and VIP by the account's state.
    public static final int GIFT_BALANCE_SHORT = 1012;
    public final List<JsonObject> giftsSent = new ArrayList<>();
    public final Map<String, Set<String>> scriptReports = new LinkedHashMap<>();

    private static boolean isVip(Account me) {
        return vipState(me) == 1 || vipState(me) == 2;
    }

    /** The account's VIP state: 2 (until a date) lapses to 3 on vip_expire_at. */
    private static int vipState(Account me) {
        boolean ended = me.vip_expire_at != null && !LocalDate.now().isBefore(LocalDate.parse(me.vip_expire_at));
        return me.vip_state == 2 && ended ? 3 : me.vip_state;
    }

    // Store popups: each account's promotion end (epoch s), the popups it closed, the hosts it subscribed to
    public final Map<String, Long> promotionEnd = new LinkedHashMap<>();
    public final Map<String, List<String>> popupCloses = new LinkedHashMap<>();
    public final Map<String, Set<String>> subscriptions = new LinkedHashMap<>();

    private static JsonObject find(JsonArray list, String id, String key) {
        if (list == null) return null;
        for (JsonElement e : list) {
            if (id.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    // In-call programs: the orders placed (from, anchor_id, program_id, channel_name)
    public final List<JsonObject> programOrders = new ArrayList<>();

    /** The programs a host offers (seed "programs", by host id). */
    private JsonArray programsOf(String anchorId) {
        return seed.programs != null && seed.programs.has(anchorId) ? seed.programs.getAsJsonArray(anchorId) : new JsonArray();
    }
    // feeds: the hosts that liked each account (seed "host_likes"), in the order they liked it
    public final Map<String, Set<String>> hostLikes = new LinkedHashMap<>();

    private Set<String> likedBy(String userId) {
        return hostLikes.computeIfAbsent(userId, k -> new LinkedHashSet<>(
                seed.host_likes == null ? List.of() : seed.host_likes.getOrDefault(k, List.of())));
    }

    /** A page (ten) of the hosts that liked the account; locked, with the 9008 popup, unless it is VIP. */
    private MockResponse likeMeList(Account me, JsonObject body) {
        List<JsonObject> mine = new ArrayList<>();
        Set<String> ids = likedBy(me.id);
        for (JsonObject a : anchors) if (ids.contains(str(a, "id"))) mine.add(a);
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) list.add(mine.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(mine.size()));
        data.addProperty("is_lock", !isVip(me));
        data.addProperty("dialog_code", isVip(me) ? "" : "9008");
        data.add("list", list);
        return reply(0, "ok", data);
    }

    /** Stand-in only: a seeded host likes the account, which hears of it over the long connection (push 3001). */
    public synchronized boolean hostLike(String hostId, String userId) {
        JsonObject host = anchors.stream().filter(a -> str(a, "id").equals(hostId)).findFirst().orElse(null);
        if (host == null || !accounts.containsKey(userId)) return false;
        likedBy(userId).add(hostId);
        if (sockets.containsKey(userId)) push(userId, 3001, host);
        return true;
    }

    // Day box: each account's last opened box: its award, the multiple paid so far and the step
    // reached (1 opened, 2 doubled after the ad, 3 turntable spun). Each step pays once, in order; opening needs
    // the box's countdown (dayBoxAt) to have run out and starts the next one.
    public static final class DayBox { public int base, multiple, step; }
    public final Map<String, DayBox> dayBoxes = new LinkedHashMap<>();
    private final Random turntable = new Random();

    private MockResponse dayBoxAward(Account me, int index) {
        DayBox box = dayBoxes.computeIfAbsent(me.id, k -> new DayBox());
        long now = System.currentTimeMillis();
        JsonArray hostsToCall = new JsonArray();
        if (index == 1) {
            if (dayBoxAt.computeIfAbsent(me.id, k -> now + seed.day_box_seconds * 1000) > now) return reply(6, "the box is not open yet", null);
            dayBoxAt.put(me.id, now + seed.day_box_seconds * 1000);
            box.base = seed.day_box_diamonds;
            box.multiple = 0;
            box.step = 1;
            Set<String> blocked = blockedBy(me);
            for (JsonObject a : anchors) {
                if (a.get("online").getAsInt() == 3 && !blocked.contains(str(a, "id")) && hostsToCall.size() < 3) hostsToCall.add(a);
            }
        } else if (index == box.step + 1 && (index == 2 || index == 3)) {
            box.step = index;
        } else {
            return reply(7, "no box award to raise", null);
        }
        int multiple = box.step == 1 ? 1 : box.step == 2 ? 2 : box.multiple;
        if (box.step == 3) {
            String entry = seed.day_box_turntable.get(turntable.nextInt(seed.day_box_turntable.size())).getAsString();
            multiple = Math.max(box.multiple, Integer.parseInt(entry.substring(1)));
        }
        me.diamonds += box.base * (multiple - box.multiple);
        box.multiple = multiple;
        JsonObject data = new JsonObject();
        data.addProperty("diamonds", box.base * multiple);
        data.addProperty("multiple", multiple);
        if (index == 1) data.add("anchors", hostsToCall);
        return reply(0, "ok", data);
    }

    // chat: the account's intimate friends, the hosts it sent gifts to or had a call with, most intimate first;
    // the intimacy is the diamonds spent on the host (gifts' price x count, calls' charge), its level the
    // highest of the level table ("levels") that the intimacy reaches.
    private MockResponse intimateFriends(Account me) {
        Map<String, Integer> spent = new LinkedHashMap<>();
        for (JsonObject sent : giftsSent) {
            Integer diamonds = giftDiamonds(sent);
            if (diamonds != null && me.id.equals(str(sent, "from"))) spent.merge(str(sent, "dst_id"), diamonds, Integer::sum);
        }
        for (Call call : calls.values()) if (me.id.equals(call.accountId) && call.acceptedAt > 0) spent.merge(call.hostId, call.charged, Integer::sum);
        JsonArray list = new JsonArray();
        spent.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
            Host h = hostById(e.getKey());
            if (h == null) return;
            int level = 0;
            for (JsonElement l : seed.levels) if (e.getValue() >= l.getAsJsonObject().get("need").getAsInt()) level = l.getAsJsonObject().get("level").getAsInt();
            JsonObject friend = new JsonObject();
            friend.addProperty("anchor_avatar", h.avatar);
            friend.addProperty("nickname", h.name);
            friend.addProperty("country_img", h.country_img);
            friend.addProperty("online", h.online_state);
            friend.addProperty("intimate_value", e.getValue());
            friend.addProperty("intimate_levels", level);
            list.add(friend);
        });
        return reply(0, "ok", list);
    }

    /** The diamonds a sending of gifts was worth (its gift's price times the count), null for an unknown gift. */
    private Integer giftDiamonds(JsonObject sent) {
        JsonObject gift = find(seed.gifts, str(sent, "gift_id"));
        return gift == null ? null : gift.get("price").getAsInt() * sent.get("count").getAsInt();
    }

    // Private media: each host the account has not blocked with her album's photos, or her
    // videos (the album's and her card video), PAGE_SIZE hosts a page. Locked without VIP, as the
    // profile's album is; a card video the account unlocked with card coins stays open.
    private MockResponse privateMedia(Account me, boolean photos, int page) {
        List<JsonObject> shown = new ArrayList<>();
        Set<String> blocked = blockedBy(me);
        for (Host h : hosts) {
            String id = String.valueOf(h.id);
            if (blocked.contains(id)) continue;
            JsonArray media = new JsonArray();
            for (JsonElement e : seed.albums != null && seed.albums.has(id) ? seed.albums.getAsJsonArray(id) : new JsonArray()) {
                if (e.getAsJsonObject().get("is_photo").getAsBoolean() == photos) media.add(mediaItem(me, h.id * 10 + media.size(), str(e.getAsJsonObject(), "url"), photos, false));
            }
            if (!photos && h.video_url != null) media.add(mediaItem(me, h.id * 10 + media.size(), url() + h.video_url, false, unlocked.getOrDefault(me.id, List.of()).contains(h.id)));
            if (media.isEmpty()) continue;
            JsonObject anchor = new JsonObject();
            anchor.addProperty("id", h.id);
            anchor.addProperty("nickname", h.name);
            anchor.addProperty("avatar", h.avatar);
            anchor.add("list", media);
            shown.add(anchor);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(shown, page));
        return reply(0, "ok", data);
    }

    private JsonObject mediaItem(Account me, int id, String url, boolean photo, boolean open) {
        boolean locked = !open && !isVip(me);
        JsonObject item = new JsonObject();
        item.addProperty("recurse_id", id);
        item.addProperty("url", url);
        item.addProperty("is_photo", photo);
        for (String count : List.of("like_count", "view_count", "message_count")) item.addProperty(count, "0");
        item.addProperty("content", "");
        item.addProperty("is_lock", locked);
        item.addProperty("show_dialog", locked);
        item.addProperty("dialog_code", 9014);
        return item;
    }

    // Stand-in only: whether the config offers the upgrade (link_url), as a new version would
    public boolean upgradeOffered;

    private MockResponse reply(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope.toString());
    }
}
