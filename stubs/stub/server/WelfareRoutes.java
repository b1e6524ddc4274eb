/*
 * Stand-in for the app's server, which can't be had (see README): the welfare paths of
 * BackendServer (timed watching tasks, sign-in, watch sign, turntable, doubling, tab grid).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.server.Req.obj;
import static stub.server.Req.refuse;

final class WelfareRoutes {

    private final State s;

    WelfareRoutes(State s) {
        this.s = s;
    }

    void register(Map<String, Function<Req, Object>> r) {
        String p = "addons/dramathree/";
        r.put(p + "fuli/index", this::welfare);
        r.put(p + "fuli/signin", this::signin);
        r.put(p + "fuli/watchsign", this::watchsign);
        r.put(p + "fuli/getturntable", this::prizes);
        r.put(p + "fuli/watchturntable", this::chargeSpin);
        r.put(p + "fuli/selectturntable", this::spin);
        r.put(p + "fuli/moreonce", this::again);
        r.put(p + "fuli/doafter", this::doAfter);
        r.put(p + "fuli/dolong", this::doLong);
        r.put(p + "index/banner_list", req -> obj("tabbar", s.list("banner_list")));
    }

    /** Consecutive sign-in days up to today (or up to yesterday when today is not signed yet). */
    static int streak(State s, State.User u) {
        LocalDate day = s.today();
        if (!u.signDays.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (u.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private State.Reward reward(State.User u, String kind, String wallet, BigDecimal amount, String title) {
        State.Reward rw = new State.Reward(s.nextId(), kind, wallet, amount);
        s.credit(u, wallet, amount, title);
        u.rewards.add(rw);
        return rw;
    }

    /** id/log_id name the reward (for AgainApi); type 3 = gold coins, 1 = cash. */
    private Map<String, Object> rewardData(State.Reward rw, State.User u) {
        return obj("id", rw.id, "log_id", rw.id, "num", rw.amount.toPlainString(),
                "type", rw.wallet.equals("score") ? 3 : 1, "wallet", rw.wallet,
                "balance", u.money.toPlainString(), "score", u.score);
    }

    /** One trans_id (an ad's reward transaction) pays out once. */
    private void useTransaction(Req r) {
        if (r.has("trans_id") && r.user.daily.putIfAbsent("trans:" + r.str("trans_id"), 1) != null) {
            throw refuse("该广告奖励已领取");
        }
    }

    // ---- timed watching tasks ----

    private JsonObject task(int id) {
        for (JsonElement e : s.list("long_tasks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw refuse("任务不存在");
    }

    /** LongListDTO / LongLogDTO: title = name, cover = coins, type = seconds, url = task id. */
    private static Map<String, Object> taskItem(JsonObject t) {
        String seconds = t.get("seconds").getAsString();
        return obj("title", t.get("title"), "cover", t.get("num").getAsString(), "type", seconds,
                "url", t.get("id").getAsString(), "duration", seconds,
                "id", t.get("id"), "num", t.get("num"), "seconds", t.get("seconds"));
    }

    private Object welfare(Req r) {
        State.User u = r.user;
        List<Object> tasks = new ArrayList<>(), done = new ArrayList<>();
        for (JsonElement e : s.list("long_tasks")) {
            JsonObject t = e.getAsJsonObject();
            tasks.add(taskItem(t));
            if (s.daily(u, "long" + t.get("id")) > 0) done.add(taskItem(t));
        }
        JsonObject after = s.cfg("long_after");
        JsonObject watch = s.cfg("watchsign");
        int spins = s.cfg("turntable").get("spins_per_day").getAsInt();
        return obj("long_data", obj("long_list_items", tasks, "long_log_items", done),
                "long_after_data", obj("headline", after.get("switch").getAsString(),
                        "duration", after.get("seconds").getAsString(), "subtitle", after.get("num").getAsString(),
                        "link", after.get("title"), "switch", after.get("switch"), "seconds", after.get("seconds"),
                        "num", after.get("num"), "title", after.get("title"),
                        "left", after.get("max_per_day").getAsInt() - s.daily(u, "after")),
                "signin", obj("days", streak(s, u), "today", u.signDays.contains(s.today()) ? 1 : 0,
                        "rewards", s.cfg("signin").get("rewards")),
                "watchsign", obj("today", s.daily(u, "watchsign"), "max", watch.get("max_per_day"),
                        "days", u.watchsignDays.size(), "all_days", watch.get("all_days")),
                "turntable", obj("left", spins - s.daily(u, "spin"), "total", spins, "pending", u.pendingSpins),
                "user", obj("money", u.money.toPlainString(), "score", u.score));
    }

    /** DolongApi: a timed task finished; each task pays once a day. */
    private Object doLong(Req r) {
        JsonObject t = task(r.num("id"));
        if (s.daily(r.user, "long" + t.get("id")) > 0) throw refuse("今日已领取该任务奖励");
        s.bumpDaily(r.user, "long" + t.get("id"));
        State.Reward rw = reward(r.user, "dolong", "score", t.get("num").getAsBigDecimal(), t.get("title").getAsString());
        return obj("num", rw.amount.toPlainString(), "type", t.get("seconds").getAsString(), "id", t.get("id"),
                "title", t.get("title"), "time", t.get("seconds").getAsString(), "log_id", rw.id, "score", r.user.score);
    }

    /** DoafterApi: one cycle of the circular task after all timed tasks, up to max_per_day. */
    private Object doAfter(Req r) {
        JsonObject after = s.cfg("long_after");
        if (!after.get("switch").getAsString().equals("1")) throw refuse("循环任务未开启");
        if (s.daily(r.user, "after") >= after.get("max_per_day").getAsInt()) throw refuse("今日循环奖励已领完");
        s.bumpDaily(r.user, "after");
        State.Reward rw = reward(r.user, "doafter", "score", after.get("num").getAsBigDecimal(), after.get("title").getAsString());
        Map<String, Object> m = rewardData(rw, r.user);
        m.put("title", after.get("title"));
        return m;
    }

    // ---- sign-in ----

    private Object signin(Req r) {
        State.User u = r.user;
        if (u.signDays.contains(s.today())) throw refuse("今日已签到");
        int days = streak(s, u) + 1;
        u.signDays.add(s.today());
        JsonArray rewards = s.cfg("signin").getAsJsonArray("rewards");
        int index = (days - 1) % rewards.size();
        State.Reward rw = reward(u, "signin", "score", rewards.get(index).getAsBigDecimal(), "签到奖励");
        r.msg = "签到成功";
        Map<String, Object> m = rewardData(rw, u);
        m.putAll(obj("days", days, "index", index));
        return m;
    }

    /** WatchsignApi: a sign earned by watching a video, max_per_day times a day. */
    private Object watchsign(Req r) {
        JsonObject cfg = s.cfg("watchsign");
        State.User u = r.user;
        if (s.daily(u, "watchsign") >= cfg.get("max_per_day").getAsInt()) throw refuse("今日观看签到次数已用完");
        int n = s.bumpDaily(u, "watchsign");
        u.watchsignDays.add(s.today());
        int type = cfg.get("type").getAsInt();
        State.Reward rw = reward(u, "watchsign", type == 3 ? "score" : "money", cfg.get("num").getAsBigDecimal(), "看视频签到");
        return obj("all_days", cfg.get("all_days"), "date", s.today().toString(), "days", u.watchsignDays.size(),
                "id", String.valueOf(rw.id), "log_id", rw.id, "num", cfg.get("num").getAsInt(), "type", type,
                "user_id", u.id, "watch_id", n);
    }

    // ---- turntable ----

    private Object prizes(Req r) {
        List<Object> out = new ArrayList<>();
        JsonArray prizes = s.cfg("turntable").getAsJsonArray("prizes");
        for (int i = 0; i < prizes.size(); i++) {
            JsonObject p = prizes.get(i).getAsJsonObject();
            out.add(obj("id", p.get("id"), "title", p.get("title"), "money", p.get("money"), "chance", p.get("chance"),
                    "image", "{host}/img/prize_" + p.get("id") + ".png", "weigh", prizes.size() - i, "unit", p.get("unit"),
                    "createtime", AccountRoutes.SEED_TIME, "updatetime", AccountRoutes.SEED_TIME, "deletetime", null));
        }
        return out;
    }

    /** WatchturntableApi: an ad watched, one spin of today's spins_per_day charged. */
    private Object chargeSpin(Req r) {
        int perDay = s.cfg("turntable").get("spins_per_day").getAsInt();
        int used = s.daily(r.user, "spin");
        if (used >= perDay) throw refuse("今日抽奖次数已用完");
        useTransaction(r);
        s.bumpDaily(r.user, "spin");
        r.user.pendingSpins++;
        return obj("left", perDay - used - 1, "next", used + 1);
    }

    /** SeletApi: spends a charged spin; the prize is drawn by chance weight from the seeded random. */
    private Object spin(Req r) {
        State.User u = r.user;
        if (u.pendingSpins <= 0) throw refuse("请先观看视频获得抽奖机会");
        JsonArray prizes = s.cfg("turntable").getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) total += e.getAsJsonObject().get("chance").getAsInt();
        int roll = s.random.nextInt(total), index = 0;
        while (roll >= prizes.get(index).getAsJsonObject().get("chance").getAsInt()) {
            roll -= prizes.get(index).getAsJsonObject().get("chance").getAsInt();
            index++;
        }
        JsonObject p = prizes.get(index).getAsJsonObject();
        u.pendingSpins--;
        State.Reward rw = reward(u, "turntable", p.get("unit").getAsString(), p.get("money").getAsBigDecimal(),
                "幸运转盘" + p.get("title").getAsString());
        Map<String, Object> m = rewardData(rw, u);
        m.putAll(obj("index", index, "prize_id", p.get("id"), "title", p.get("title"), "money", p.get("money"),
                "left", s.cfg("turntable").get("spins_per_day").getAsInt() - s.daily(u, "spin"), "select_type", r.num("type")));
        return m;
    }

    /** AgainApi: pays a reward (id, else the last one of kind type, else the last) once more. */
    private Object again(Req r) {
        State.User u = r.user;
        State.Reward target = null;
        for (State.Reward rw : u.rewards) {
            boolean match = r.has("id") ? String.valueOf(rw.id).equals(r.str("id"))
                    : !r.has("type") || rw.kind.equals(r.str("type")) || u.rewards.stream().noneMatch(x -> x.kind.equals(r.str("type")));
            if (match && !rw.kind.equals("double")) target = rw;
        }
        if (target == null) throw refuse(r.has("id") ? "奖励记录不存在" : "没有可翻倍的奖励");
        if (target.doubled) throw refuse("该奖励已翻倍");
        useTransaction(r);
        target.doubled = true;
        State.Reward rw = reward(u, "double", target.wallet, target.amount, "奖励翻倍");
        Map<String, Object> m = rewardData(rw, u);
        m.put("from_id", target.id);
        return m;
    }
}
