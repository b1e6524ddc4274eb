/*
 * Stand-in for the app's server, which can't be had (see README): the in-memory state of
 * BackendServer, seeded from the one data file /stub/server/seed.json and changed only by requests
 * (or by a test through the public methods below).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class State {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The seed as read; config parts (app, system, share, ...) are served from it. */
    final JsonObject seed;
    final Map<Integer, Drama> dramas = new LinkedHashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> episodeLikes = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Random random;
    private int nextId = 1000;
    private int nextUserId = 10001;
    private long dayOffset;
    int widgetDrama;

    State(JsonObject seed) {
        this.seed = seed;
        this.random = new Random(seed.get("rand_seed").getAsLong());
        for (JsonElement e : seed.getAsJsonArray("dramas")) {
            Drama d = new Drama(e.getAsJsonObject(), this);
            dramas.put(d.id, d);
        }
        widgetDrama = seed.get("widget_drama").getAsInt();
    }

    static State load() {
        try (Reader in = new InputStreamReader(
                State.class.getResourceAsStream("/stub/server/seed.json"), StandardCharsets.UTF_8)) {
            return new State(new Gson().fromJson(in, JsonObject.class));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stub/server/seed.json", e);
        }
    }

    // ---- public access for tests ----

    public int versionCode() {
        return cfg("version").get("version_code").getAsInt();
    }

    public synchronized void setVersionCode(int code) {
        cfg("version").addProperty("version_code", code);
    }

    public synchronized void setForceUpdate(boolean force) {
        cfg("version").addProperty("force_update", force ? 1 : 0);
    }

    public int widgetDrama() {
        return widgetDrama;
    }

    /** Makes the widget path (addons/dramathree/video/one) answer drama {@code dramaId}. */
    public synchronized void setWidgetDrama(int dramaId) {
        if (!dramas.containsKey(dramaId)) throw new IllegalArgumentException("no drama " + dramaId);
        widgetDrama = dramaId;
    }

    public synchronized String dramaTitle(int dramaId) {
        Drama d = dramas.get(dramaId);
        return d == null ? null : d.title;
    }

    /** The home notice switch (system.gg_switch of index/init). */
    public synchronized void setNoticeSwitch(boolean on) {
        cfg("system").addProperty("gg_switch", on ? 1 : 0);
    }

    public synchronized void setDramaTitle(int dramaId, String title) {
        Drama d = dramas.get(dramaId);
        if (d == null) throw new IllegalArgumentException("no drama " + dramaId);
        d.title = title;
    }

    /** Cash balance (yuan, two decimals) of the user of {@code token}; null token = guest. */
    public synchronized String balance(String token) {
        return user(token).money.toPlainString();
    }

    public synchronized void setBalance(String token, String money) {
        user(token).money = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
    }

    /** Gold coins of the user of {@code token}. */
    public synchronized long score(String token) {
        return user(token).score;
    }

    /** The feedback received, oldest first: id, user_id, phone, content, images (count), createtime. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** What no payment path does: marks an order paid (VIP time or bought episodes follow). */
    public synchronized boolean markPaid(String orderSn) {
        for (User u : users.values()) {
            for (Order o : u.orders) {
                if (o.sn.equals(orderSn) && o.status == 0) {
                    o.status = 1;
                    o.paytime = now();
                    if (o.plan != null) {
                        u.vipUntil = Math.max(u.vipUntil, now()) + o.plan.get("num").getAsLong() * 86400L;
                    } else {
                        Drama d = dramas.get(o.dramaId);
                        int last = o.episodes <= 0 ? d.episodes : Math.min(d.episodes, o.fromJi + o.episodes - 1);
                        for (int ji = o.fromJi; ji <= last; ji++) u.unlocked.add(d.key() + "#" + ji);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** Moves the server's clock by whole days (sign-in, daily limits). */
    public synchronized void advanceDays(int days) {
        dayOffset += days;
    }

    // ---- package helpers ----

    long now() {
        return System.currentTimeMillis() / 1000 + dayOffset * 86400L;
    }

    LocalDate today() {
        return LocalDate.ofInstant(Instant.ofEpochSecond(now()), ZONE);
    }

    int nextId() {
        return ++nextId;
    }

    JsonObject cfg(String name) {
        return seed.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The user of a token: absent token = "guest"; unknown token = a guest of its own. */
    User user(String token) {
        String key = token == null || token.isEmpty() ? "guest" : token;
        User u = users.get(key);
        return u != null ? u : newUser(key, "游客" + nextUserId);
    }

    User newUser(String token, String nickname) {
        User u = new User(nextUserId++, token, nickname, now());
        u.money = BigDecimal.ZERO.setScale(2);
        u.score = seed.get("start_score").getAsLong();
        u.inviteCode = Long.toString(36L * 36 * 36 * 36 + u.id * 7919L, 36).toUpperCase();
        users.put(token, u);
        // The start money is a logged credit, so a new wallet log is not empty.
        credit(u, "money", new BigDecimal(seed.get("start_money").getAsString()), "新人红包");
        return u;
    }

    String newToken() {
        return "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(nextId());
    }

    User userById(int id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    Drama dramaByCsj(long csjId) {
        for (Drama d : dramas.values()) if (csjId > 0 && d.csjId == csjId) return d;
        return null;
    }

    /** Adds {@code amount} (may be negative) to a wallet ("money" or "score") and logs it. */
    void credit(User u, String wallet, BigDecimal amount, String title) {
        BigDecimal before = wallet.equals("money") ? u.money : BigDecimal.valueOf(u.score);
        BigDecimal after = before.add(amount);
        if (wallet.equals("money")) {
            u.money = after.setScale(2, RoundingMode.HALF_UP);
        } else {
            u.score = after.longValue();
        }
        u.walletLogs.add(0, new WalletLog(nextId(), wallet, title, before, after, amount, now()));
    }

    int daily(User u, String what) {
        return u.daily.getOrDefault(what + ":" + today(), 0);
    }

    int bumpDaily(User u, String what) {
        return u.daily.merge(what + ":" + today(), 1, Integer::sum);
    }

    // ---- model ----

    /** One drama; its episodes are numbered 1..episodes, episode id = id * 1000 + ji. */
    static final class Drama {
        final int id;
        final long csjId;
        String title;
        final String subtitle, description, flags, badge, onePrice, allPrice;
        final List<String> tags = new ArrayList<>();
        final List<Integer> categories = new ArrayList<>();
        final int area, year, episodes, videoType, duration, createtime, fufeiNum, ggjsNum, baseLikes;
        int views, likes, favorites, shares;

        Drama(JsonObject o, State s) {
            id = o.get("id").getAsInt();
            csjId = o.has("csj_id") ? o.get("csj_id").getAsLong() : 0;
            title = o.get("title").getAsString();
            subtitle = o.get("subtitle").getAsString();
            description = o.get("description").getAsString();
            flags = o.get("flags").getAsString();
            badge = o.get("badge").getAsString();
            onePrice = o.get("one_price").getAsString();
            allPrice = o.get("all_price").getAsString();
            o.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            o.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsInt()));
            area = o.get("area").getAsInt();
            year = o.get("year").getAsInt();
            episodes = o.get("episodes").getAsInt();
            videoType = o.get("video_type").getAsInt();
            duration = o.get("duration").getAsInt();
            createtime = o.get("createtime").getAsInt();
            JsonObject ji = s.cfg("ji");
            fufeiNum = o.has("fufei_num") ? o.get("fufei_num").getAsInt() : ji.get("fufei_num").getAsInt();
            ggjsNum = o.has("ggjs_num") ? o.get("ggjs_num").getAsInt() : ji.get("ggjs_num").getAsInt();
            views = o.get("views").getAsInt();
            likes = o.get("likes").getAsInt();
            baseLikes = likes;
            favorites = o.get("favorites").getAsInt();
            shares = o.get("shares").getAsInt();
        }

        /** A drama of the drama SDK that the seed doesn't hold: known only by its csj id. */
        Drama(long csjId) {
            id = 0;
            this.csjId = csjId;
            title = "短剧" + csjId;
            subtitle = description = flags = badge = "";
            onePrice = allPrice = "0.00";
            area = year = episodes = duration = createtime = fufeiNum = ggjsNum = baseLikes = 0;
            videoType = 2;
        }

        String key() {
            return id > 0 ? "v" + id : "c" + csjId;
        }

        String cover() {
            return "{host}/img/cover_" + (id > 0 ? id : csjId) + ".png";
        }
    }

    static final class User {
        final int id;
        final long createtime;
        String token, nickname, avatar, mobile, password, openid, unionid, inviteCode;
        int parentId, level = 1;
        BigDecimal money = BigDecimal.ZERO;
        long score, vipUntil, inviteEarnings;
        boolean newUserUsedOption;
        final Map<String, Entry> favorites = new LinkedHashMap<>();
        final Map<String, Entry> history = new LinkedHashMap<>();
        final Set<String> likes = new HashSet<>();
        final Set<String> unlocked = new HashSet<>();
        final Set<String> watched = new HashSet<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final Set<LocalDate> watchsignDays = new HashSet<>();
        final Map<String, Integer> daily = new HashMap<>();
        final List<Reward> rewards = new ArrayList<>();
        final List<WalletLog> walletLogs = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        int pendingSpins;

        User(int id, String token, String nickname, long createtime) {
            this.id = id;
            this.token = token;
            this.nickname = nickname;
            this.createtime = createtime;
            this.avatar = "{host}/img/avatar_" + id + ".png";
        }

        boolean vip(long now) {
            return vipUntil > now;
        }
    }

    /** A favourite (追剧) or a watch-history row of one drama. */
    static final class Entry {
        final int id;
        final String key;
        final Drama drama;
        int ji, viewTime;
        long csjEpisodeId, time;

        Entry(int id, Drama drama) {
            this.id = id;
            this.drama = drama;
            this.key = drama.key();
        }
    }

    static final class Reward {
        final int id;
        final String kind, wallet;
        final BigDecimal amount;
        boolean doubled;

        Reward(int id, String kind, String wallet, BigDecimal amount) {
            this.id = id;
            this.kind = kind;
            this.wallet = wallet;
            this.amount = amount;
        }
    }

    record WalletLog(int id, String wallet, String title, BigDecimal before, BigDecimal after,
                     BigDecimal num, long time) {
    }

    /** A VIP order (plan set) or a direct purchase of episodes (dramaId set). Never paid by HTTP. */
    static final class Order {
        final int id;
        final String sn;
        final BigDecimal total;
        final long createtime;
        JsonObject plan;
        int dramaId, fromJi, episodes, zhigouType;
        int status;
        long paytime;
        String payType = "", platform = "App";

        Order(int id, String sn, BigDecimal total, long createtime) {
            this.id = id;
            this.sn = sn;
            this.total = total;
            this.createtime = createtime;
        }
    }
}
