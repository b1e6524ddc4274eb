/*
 * Stand-in for the app's server, which can't be had (see README): the drama paths of
 * BackendServer (categories, lists, detail, widget, likes, favourites, watch logs, unlocking,
 * direct purchase orders).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.server.Req.obj;
import static stub.server.Req.refuse;

final class VideoRoutes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final State s;

    VideoRoutes(State s) {
        this.s = s;
    }

    void register(Map<String, Function<Req, Object>> r) {
        String p = "addons/dramathree/";
        r.put(p + "category/index", this::categories);
        r.put(p + "video/index", this::index);
        r.put(p + "video/recommend", this::recommend);
        r.put(p + "video/detail", this::detail);
        r.put(p + "video/one", this::widget);
        r.put(p + "video/likenum", this::likenum);
        r.put(p + "video/favorite", this::like);
        r.put(p + "video/log", this::log);
        r.put(p + "video/addlog", this::addLog);
        r.put(p + "video/favoriteList", this::favoriteList);
        r.put(p + "video/loglist", this::logList);
        r.put(p + "video/dellog", this::delLog);
        r.put(p + "index/get_ji", req -> obj("fufei_num", s.cfg("ji").get("fufei_num"),
                "ggjs_num", s.cfg("ji").get("ggjs_num")));
        r.put(p + "zhigou/zhigou_price", this::zhigouPrice);
        r.put(p + "zhigou/recharge", this::zhigouRecharge);
    }

    // ---- shapes ----

    static String date(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), State.ZONE).format(DATE);
    }

    static String statusText(int status) {
        return status == 1 ? "已支付" : "待支付";
    }

    static String payTypeText(String payType) {
        return switch (payType) {
            case "wechat" -> "微信支付";
            case "alipay" -> "支付宝支付";
            default -> "";
        };
    }

    List<Object> categoryList() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("id", c.get("id"), "pid", 0, "type", "video", "name", c.get("name"),
                    "image", "{host}/img/cat_" + c.get("id") + ".png", "description", c.get("description"),
                    "csj_category_ids", "", "csj_category_name", "", "weigh", c.get("weigh"),
                    "tag", c.get("tag"), "style", c.get("style")));
        }
        return out;
    }

    private Object categories(Req r) {
        return categoryList();
    }

    /** Every field the app's video beans read (a superset; Gson skips the rest). */
    Map<String, Object> dramaMap(State.Drama d, State.User u) {
        List<String> cats = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            if (d.categories.contains(e.getAsJsonObject().get("id").getAsInt())) {
                cats.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        String area = d.area > 0 ? s.list("areas").get(d.area - 1).getAsString() : "";
        String year = d.year > 0 ? s.list("years").get(d.year - 1).getAsString() : "";
        int favorites = favoriteNum(d);
        Map<String, Object> m = obj("id", d.id, "title", d.title, "subtitle", d.subtitle, "image", d.cover(),
                "category_ids", String.join(",", d.categories.stream().map(String::valueOf).toList()),
                "category_text_arr", cats, "area_id", d.area, "area_text", area, "year_id", d.year, "year_text", year,
                "tags", String.join(",", d.tags), "tags_arr", d.tags, "description", d.description,
                "content", d.description, "flags", d.flags, "episodes", d.episodes, "video_type", d.videoType,
                "platform", d.videoType, "views", d.views, "likes", d.likes, "favorites", favorites, "shares", d.shares);
        m.putAll(obj("fake_views", d.views, "fake_likes", d.likes, "fake_favorites", favorites, "fake_shares", d.shares,
                "fufei_num", d.fufeiNum, "ggjs_num", d.ggjsNum, "createtime", d.createtime, "updatetime", d.createtime,
                "android_one_episode_price", d.onePrice, "android_all_episode_price", d.allPrice,
                "ios_one_episode_price", d.onePrice, "ios_all_episode_price", d.allPrice,
                "djapi_id", d.csjId, "djapi_sync_time", 0, "shortplay_id", d.csjId, "csj_status", d.csjId > 0 ? 1 : 0,
                "csj_category_id", 0, "csj_category_name", "", "csj_update_time", 0, "icp_number", "",
                "level_label", 0, "source_novel_name", "", "source_novel_author", "",
                "is_favorite", u.favorites.containsKey(d.key()) ? 1 : 0, "is_new", d.flags.contains("new") ? 1 : 0));
        // names the app's list screens read besides the bean fields
        m.putAll(obj("cover", d.cover(), "name", d.title, "total_episodes", d.episodes, "play_count", d.views,
                "badge_type", d.badge, "image_url", d.cover()));
        return m;
    }

    boolean open(State.User u, State.Drama d, int ji) {
        return d.id == 0 || ji <= d.fufeiNum || u.vip(s.now()) || u.unlocked.contains(d.key() + "#" + ji);
    }

    String videoUrl(State.User u, State.Drama d, int ji) {
        return open(u, d, ji) ? "{host}/video/" + d.id + "_" + ji + ".mp4" : "";
    }

    /** Price of one episode in fen (the int price fields). */
    static int fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).intValue();
    }

    Map<String, Object> episodeMap(State.Drama d, int ji, State.User u) {
        String key = d.key() + "#" + ji;
        return obj("vid", d.id, "id", d.id * 1000 + ji, "djapi_id", d.csjId > 0 ? d.csjId * 1000 + ji : 0,
                "duration", d.duration, "name", "第" + ji + "集", "image", d.cover(), "jiesuo", open(u, d, ji) ? 1 : 0,
                "vprice", 0, "price", fen(d.onePrice), "ji", ji, "url", videoUrl(u, d, ji), "shares", d.shares / Math.max(1, d.episodes),
                "favorites", favoriteNum(d), "is_favorite", u.favorites.containsKey(d.key()) ? 1 : 0,
                "likes", likeNum(d, key), "is_like", u.likes.contains(key) ? 1 : 0, "views", d.views / Math.max(1, d.episodes),
                "createtime", d.createtime, "updatetime", d.createtime, "video", dramaMap(d, u));
    }

    int likeNum(State.Drama d, String episodeKey) {
        return (d.episodes > 0 ? d.baseLikes / d.episodes : 0) + s.episodeLikes.getOrDefault(episodeKey, 0);
    }

    int favoriteNum(State.Drama d) {
        if (d.id > 0) return d.favorites;
        return (int) s.users.values().stream().filter(x -> x.favorites.containsKey(d.key())).count();
    }

    // ---- request helpers ----

    /** The drama named by video_id (or vid / id), else by csj_video_id (unknown csj ids are tracked too). */
    State.Drama drama(Req r, boolean required) {
        int id = r.num("video_id") > 0 ? r.num("video_id") : r.num("vid") > 0 ? r.num("vid") : r.num("id");
        if (id > 0) {
            State.Drama d = s.dramas.get(id);
            if (d == null) throw refuse("短剧不存在");
            return d;
        }
        long csj = r.lng("csj_video_id");
        if (csj > 0) {
            State.Drama d = s.dramaByCsj(csj);
            return d != null ? d : new State.Drama(csj);
        }
        if (required) throw refuse("缺少短剧参数");
        return null;
    }

    int ji(Req r, State.Drama d) {
        if (r.num("ji") > 0) return r.num("ji");
        if (r.num("episode_id") > 0) return r.num("episode_id") % 1000;
        if (d.id > 0 && d.csjId > 0 && r.lng("csj_episode_id") > 0) return (int) (r.lng("csj_episode_id") % 1000);
        return 0;
    }

    String episodeKey(Req r, State.Drama d) {
        if (d.id == 0 && r.lng("csj_episode_id") > 0) return d.key() + "#c" + r.lng("csj_episode_id");
        int ji = ji(r, d);
        if (ji <= 0) throw refuse("缺少剧集参数");
        if (d.id > 0 && ji > d.episodes) throw refuse("剧集不存在");
        return d.key() + "#" + ji;
    }

    // ---- lists and detail ----

    private Object index(Req r) {
        int cat = r.num("category_id");
        String q = r.str("search");
        List<State.Drama> list = new ArrayList<>();
        for (State.Drama d : s.dramas.values()) {
            boolean text = q.isEmpty() || d.title.contains(q) || d.subtitle.contains(q) || d.tags.contains(q);
            if ((cat == 0 || d.categories.contains(cat)) && text) list.add(d);
        }
        switch (r.str("type")) {
            case "hot" -> list.sort(Comparator.comparingInt((State.Drama d) -> d.views).reversed());
            case "new" -> list.sort(Comparator.comparingInt((State.Drama d) -> d.createtime).reversed());
            case "like", "likes" -> list.sort(Comparator.comparingInt((State.Drama d) -> d.likes).reversed());
            default -> { }
        }
        List<Object> out = new ArrayList<>();
        for (State.Drama d : Req.page(list, r.num("page", 1), r.num("pagesize", 10))) {
            Map<String, Object> m = dramaMap(d, r.user);
            m.put("url", videoUrl(r.user, d, 1));
            out.add(m);
        }
        return out;
    }

    /** The feed: recommended dramas first, each at the episode the user reached (or 1). */
    private Object recommend(Req r) {
        List<State.Drama> list = new ArrayList<>(s.dramas.values());
        list.sort(Comparator.comparing((State.Drama d) -> !d.flags.contains("recommend"))
                .thenComparing(Comparator.comparingInt((State.Drama d) -> d.views).reversed()));
        List<Object> out = new ArrayList<>();
        for (State.Drama d : Req.page(list, r.num("page", 1), r.num("pagesize", 10))) {
            State.Entry h = r.user.history.get(d.key());
            int ji = h == null ? 1 : h.ji;
            Map<String, Object> m = dramaMap(d, r.user);
            String key = d.key() + "#" + ji;
            m.putAll(obj("id", d.id * 1000 + ji, "vid", d.id, "ji", ji, "ji_id", d.id * 1000 + ji, "name", "第" + ji + "集",
                    "url", videoUrl(r.user, d, ji), "duration", d.duration, "is_like", r.user.likes.contains(key) ? 1 : 0,
                    "likes", likeNum(d, key), "price", fen(d.onePrice), "vprice", 0, "video", dramaMap(d, r.user)));
            out.add(m);
        }
        return out;
    }

    private Object detail(Req r) {
        State.Drama d = s.dramas.get(r.num("id"));
        if (d == null) throw refuse("短剧不存在");
        d.views++;
        State.Entry h = r.user.history.get(d.key());
        Map<String, Object> m = dramaMap(d, r.user);
        List<Object> episodes = new ArrayList<>();
        for (int ji = 1; ji <= d.episodes; ji++) episodes.add(episodeMap(d, ji, r.user));
        m.putAll(obj("episode_id", d.id * 1000 + (h == null ? 1 : h.ji), "view_time", h == null ? 0 : h.viewTime,
                "start_number", h == null ? 1 : h.ji, "performer_list", List.of(), "episodes_list", episodes));
        return m;
    }

    /** The widget's drama: the worker reads the whole envelope as WidgetApi.Bean (data = the drama). */
    private Object widget(Req r) {
        return dramaMap(s.dramas.get(s.widgetDrama), r.user);
    }

    // ---- likes, favourites, logs ----

    private Object likenum(Req r) {
        State.Drama d = drama(r, true);
        boolean episode = r.num("ji") > 0 || r.num("episode_id") > 0 || r.lng("csj_episode_id") > 0;
        String key = episode ? episodeKey(r, d) : null;
        return obj("favorite_num", favoriteNum(d), "is_favorite", r.user.favorites.containsKey(d.key()) ? 1 : 0,
                "like_num", key == null ? d.likes : likeNum(d, key),
                "is_like", key != null && r.user.likes.contains(key) ? 1 : 0);
    }

    /** video/favorite: toggles the like of one episode (SetLikeApi); type 1 = liked now. */
    private Object like(Req r) {
        State.Drama d = drama(r, true);
        String key = episodeKey(r, d);
        boolean liked = !r.user.likes.remove(key);
        if (liked) r.user.likes.add(key);
        s.episodeLikes.merge(key, liked ? 1 : -1, Integer::sum);
        d.likes += liked ? 1 : -1;
        r.msg = liked ? "点赞成功" : "已取消点赞";
        return obj("type", liked ? 1 : 0, "like_num", likeNum(d, key));
    }

    /** video/log: type favorite = follow (追剧), unlock = unlock episodes after an ad, else progress. */
    private Object log(Req r) {
        State.Drama d = drama(r, true);
        String type = r.str("type");
        if (type.equals("favorite")) {
            if (r.user.favorites.containsKey(d.key())) throw refuse("已在追剧列表中");
            State.Entry e = new State.Entry(s.nextId(), d);
            e.ji = Math.max(1, ji(r, d));
            e.csjEpisodeId = r.lng("csj_episode_id");
            e.time = s.now();
            r.user.favorites.put(d.key(), e);
            d.favorites++;
            r.msg = "追剧成功";
            return obj("id", e.id, "favorite_num", favoriteNum(d));
        }
        if (type.equals("unlock")) {
            if (d.id == 0) throw refuse("该短剧不支持解锁");
            int from = ji(r, d);
            if (from <= 0 || from > d.episodes) throw refuse("剧集不存在");
            List<Integer> done = new ArrayList<>();
            for (int ji = from; ji <= d.episodes && done.size() < Math.max(1, d.ggjsNum); ji++) {
                if (!open(r.user, d, ji)) {
                    r.user.unlocked.add(d.key() + "#" + ji);
                    done.add(ji);
                }
            }
            if (done.isEmpty()) throw refuse("该集无需解锁");
            r.msg = "解锁成功";
            return obj("unlocked", done, "ggjs_num", d.ggjsNum);
        }
        return obj("id", watch(r, d).id);
    }

    private Object addLog(Req r) {
        State.Drama d = drama(r, true);
        d.views++;
        return obj("id", watch(r, d).id);
    }

    private State.Entry watch(Req r, State.Drama d) {
        int ji = Math.max(1, ji(r, d));
        State.Entry e = r.user.history.remove(d.key());
        if (e == null) e = new State.Entry(s.nextId(), d);
        e.ji = ji;
        e.csjEpisodeId = r.lng("csj_episode_id");
        e.viewTime = r.num("view_time");
        e.time = s.now();
        r.user.history.put(d.key(), e);
        r.user.watched.add(d.id == 0 && e.csjEpisodeId > 0 ? d.key() + "#c" + e.csjEpisodeId : d.key() + "#" + ji);
        return e;
    }

    private static List<State.Entry> newestFirst(Map<String, State.Entry> rows) {
        List<State.Entry> list = new ArrayList<>(rows.values());
        Collections.reverse(list);
        return list;
    }

    private Object favoriteList(Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Entry e : Req.page(newestFirst(r.user.favorites), r.num("page", 1), r.num("pagesize", 10))) {
            State.Drama d = e.drama;
            out.add(obj("id", e.id, "user_id", r.user.id, "csj_video_id", d.csjId, "csj_episode_id", e.csjEpisodeId,
                    "type", "favorite", "createtime", String.valueOf(e.time), "vid", d.id,
                    "episode_id", d.id * 1000 + e.ji, "ji", e.ji, "video", dramaMap(d, r.user),
                    "episode", d.id > 0 ? episodeMap(d, e.ji, r.user) : null));
        }
        return out;
    }

    /** LogListApi: type favorite = the 追剧 list, anything else = watch history; newest first. */
    private Object logList(Req r) {
        boolean fav = r.str("type").equals("favorite");
        List<Object> out = new ArrayList<>();
        for (State.Entry e : Req.page(newestFirst(fav ? r.user.favorites : r.user.history),
                r.num("page", 1), r.num("pagesize", 10))) {
            Map<String, Object> video = dramaMap(e.drama, r.user);
            video.put("tags", e.drama.tags);
            video.put("thumb", e.drama.cover());
            out.add(obj("id", e.id, "vid", e.drama.id, "ji", e.ji, "episode", e.ji,
                    "episode_id", e.drama.id * 1000 + e.ji, "csj_video_id", e.drama.csjId,
                    "csj_episode_id", e.csjEpisodeId, "view_time", e.viewTime, "type", fav ? "favorite" : "log",
                    "createtime", String.valueOf(e.time), "video", video));
        }
        return out;
    }

    /** DelLogApi: removes rows by ids, or the row of the named drama. */
    private Object delLog(Req r) {
        boolean fav = r.str("type").equals("favorite");
        Map<String, State.Entry> rows = fav ? r.user.favorites : r.user.history;
        List<State.Entry> gone = new ArrayList<>();
        List<String> ids = r.all("ids");
        if (!ids.isEmpty()) {
            for (State.Entry e : rows.values()) if (ids.contains(String.valueOf(e.id))) gone.add(e);
        } else {
            State.Drama d = drama(r, false);
            if (d != null && rows.containsKey(d.key())) gone.add(rows.get(d.key()));
        }
        if (gone.isEmpty()) throw refuse("记录不存在");
        for (State.Entry e : gone) {
            rows.remove(e.key);
            if (fav && e.drama.id > 0) e.drama.favorites--;
        }
        r.msg = "删除成功";
        return obj("deleted", gone.size());
    }

    // ---- direct purchase (never paid over HTTP) ----

    private JsonObject zhigouType(int id) {
        for (JsonElement e : s.list("zhigou_types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw refuse("购买方式不存在");
    }

    private static BigDecimal zhigouPrice(State.Drama d, JsonObject type) {
        String num = type.get("num").getAsString();
        return num.equals("all") ? new BigDecimal(d.allPrice)
                : new BigDecimal(d.onePrice).multiply(new BigDecimal(num)).min(new BigDecimal(d.allPrice));
    }

    private Object zhigouPrice(Req r) {
        State.Drama d = s.dramas.get(r.num("video_id"));
        if (d == null) throw refuse("短剧不存在");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.list("zhigou_types")) {
            JsonObject t = e.getAsJsonObject();
            out.add(obj("id", t.get("id"), "title", t.get("title"), "num", t.get("num"),
                    "price", zhigouPrice(d, t).setScale(2).toPlainString(),
                    "android_one_episode_price", d.onePrice, "android_all_episode_price", d.allPrice,
                    "ios_one_episode_price", d.onePrice, "ios_all_episode_price", d.allPrice,
                    "createtime", d.createtime, "updatetime", d.createtime));
        }
        return out;
    }

    private Object zhigouRecharge(Req r) {
        State.Drama d = s.dramas.get(r.num("video_id"));
        if (d == null) throw refuse("短剧不存在");
        JsonObject type = zhigouType(r.num("zhigou_type"));
        int ji = Math.max(1, r.num("ji"));
        if (ji > d.episodes) throw refuse("剧集不存在");
        int id = s.nextId();
        State.Order o = new State.Order(id, "ZG" + date(s.now()).replaceAll("\\D", "") + id,
                zhigouPrice(d, type).setScale(2), s.now());
        o.dramaId = d.id;
        o.fromJi = ji;
        o.episodes = type.get("num").getAsString().equals("all") ? 0 : type.get("num").getAsInt();
        o.zhigouType = type.get("id").getAsInt();
        o.platform = r.has("platform") ? r.str("platform") : "App";
        r.user.orders.add(o);
        r.msg = "订单已创建";
        return obj("id", String.valueOf(o.id), "status", o.status, "status_text", statusText(o.status),
                "pay_type_text", payTypeText(o.payType), "order_sn", o.sn, "discount_id", "", "rate", 0,
                "total_fee", o.total.doubleValue(), "auto_num", type.get("num").getAsString(),
                "zhigou_type", String.valueOf(o.zhigouType), "ext", "{\"ji\":" + ji + "}", "user_id", r.user.id,
                "site_id", 1, "video_id", String.valueOf(d.id), "createtime", o.createtime, "updatetime", o.createtime,
                "paytime_text", "", "platform", o.platform, "platform_text", o.platform, "remark", null);
    }
}
