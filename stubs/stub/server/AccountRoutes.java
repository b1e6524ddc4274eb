/*
 * Stand-in for the app's server, which can't be had (see README): the account paths of
 * BackendServer (app init, version, rich texts, feedback, SMS code, register and logins, VIP plans
 * and orders, prepay, withdrawal, wallet log, invitation and team).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.server.Req.obj;
import static stub.server.Req.refuse;

final class AccountRoutes {

    static final long SEED_TIME = 1704067200L;
    private final State s;
    private final VideoRoutes video;

    AccountRoutes(State s, VideoRoutes video) {
        this.s = s;
        this.video = video;
    }

    void register(Map<String, Function<Req, Object>> r) {
        String p = "addons/dramathree/";
        r.put(p + "index/init", this::init);
        r.put(p + "index/version", this::version);
        r.put(p + "index/richtext", this::richText);
        r.put(p + "index/feedback", this::feedback);
        r.put(p + "sms/send", this::sendCode);
        r.put("user/register", this::register);
        r.put(p + "user/login", this::login);
        r.put(p + "user/wxlogin", this::wxlogin);
        r.put(p + "user/inviteurl", req -> obj("url", "{host}/invite?invite_code=" + req.user.inviteCode
                + "&channel=" + req.num("channel")));
        r.put(p + "Vip/index", this::vipIndex);
        r.put(p + "vip_order/recharge", this::vipRecharge);
        r.put(p + "vip_order/index", this::vipOrders);
        r.put("addons/shopro/pay/prepay", this::prepay);
        r.put(p + "user_wallet_apply/config", this::applyConfig);
        r.put(p + "user_wallet_apply/rule", req -> obj("pay_types", payTypes(req.user)));
        r.put(p + "user_wallet_apply/apply", this::apply);
        r.put(p + "user_wallet/log", this::walletLog);
        r.put(p + "fenxiao/index", this::fenxiao);
        r.put(p + "fenxiao/shengji", this::shengji);
        r.put(p + "fenxiao/team", this::team);
    }

    private static String mask(String name) {
        return name == null || name.isEmpty() ? "***" : name.charAt(0) + "***";
    }

    // ---- app ----

    private Object init(Req r) {
        JsonObject sys = s.cfg("system").deepCopy();
        sys.add("config_g", sys.get("user_protocol"));
        sys.add("config_m", sys.get("privacy_protocol"));
        sys.add("withdrawal_rule_id", sys.get("tixian"));
        long sdk = s.dramas.values().stream().filter(d -> d.videoType == 2).count();
        State.User u = r.user;
        return obj("App", s.cfg("app"), "system", sys,
                "user", obj("group_id", u.vip(s.now()) ? "2" : "1", "avatar", u.avatar, "money", u.money.toPlainString(),
                        "nickname", u.nickname, "score", String.valueOf(u.score)),
                "kaiguan", s.cfg("kaiguan"), "share", s.cfg("share"), "tabbar", s.cfg("tabbar"),
                "wx_drama_num", s.dramas.size() - sdk, "dy_drama_num", sdk, "h5_drama_num", 0,
                "category", video.categoryList(), "payment", s.list("pay_types"));
    }

    private Object version(Req r) {
        JsonObject v = s.cfg("version").deepCopy();
        String channel = r.has("channel_id") ? r.str("channel_id") : "2";
        v.addProperty("download_url", v.get("download_url").getAsString() + "?channel=" + channel);
        v.addProperty("channel_id", channel);
        return v;
    }

    private Object richText(Req r) {
        for (JsonElement e : s.list("rich_texts")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == r.num("id")) {
                return obj("id", t.get("id"), "title", t.get("title"), "content", t.get("content"),
                        "createtime", t.get("createtime"), "updatetime", t.get("createtime"));
            }
        }
        throw refuse("内容不存在");
    }

    private Object feedback(Req r) {
        String content = r.need("content", "请填写反馈内容");
        if (r.has("phone") && !r.str("phone").matches("\\d{5,20}")) throw refuse("联系方式格式不正确");
        int images = r.all("images").size();
        if (images > 9) throw refuse("最多上传9张图片");
        int id = s.nextId();
        s.feedback.add(obj("id", id, "user_id", r.user.id, "phone", r.str("phone"), "content", content,
                "images", images, "createtime", s.now()));
        r.msg = "感谢你的反馈";
        return obj("id", id, "images", images);
    }

    // ---- sign up and log in ----

    private static String mobile(Req r) {
        String m = r.has("mobile") ? r.str("mobile") : r.str("phone");
        if (!m.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        return m;
    }

    private Object sendCode(Req r) {
        String mobile = mobile(r);
        String event = r.has("event") ? r.str("event") : "register";
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        s.smsCodes.put(mobile + "|" + event, code);
        r.msg = "验证码已发送";
        // No text message is sent here as a real sms/send would; the code is only stored for
        // checkCode and returned in the response's data.
        return obj("code", 1, "msg", r.msg, "time", String.valueOf(s.now()),
                "data", obj("mobile", mobile, "event", event, "code", code));
    }

    /** Consumes the code sent to {@code mobile} (for any event). */
    private void checkCode(String mobile, String code) {
        String hit = null;
        for (Map.Entry<String, String> e : s.smsCodes.entrySet()) {
            if (e.getKey().startsWith(mobile + "|") && e.getValue().equals(code)) hit = e.getKey();
        }
        if (hit == null) throw refuse("验证码错误");
        s.smsCodes.remove(hit);
    }

    private State.User byMobile(String mobile) {
        return s.users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private Object register(Req r) {
        String mobile = mobile(r);
        if (byMobile(mobile) != null) throw refuse("手机号已注册");
        String code = r.need("code", "请输入验证码");
        if (r.str("password").length() < 6) throw refuse("密码至少6位");
        checkCode(mobile, code);
        State.User u = s.newUser(s.newToken(), "用户" + mobile.substring(7));
        u.mobile = mobile;
        u.password = r.str("password");
        r.msg = "注册成功";
        return loginData(u, true);
    }

    /** LoginApi: mobile (or phone) with password, or with an SMS code (which also signs up). */
    private Object login(Req r) {
        String mobile = mobile(r);
        State.User u = byMobile(mobile);
        boolean fresh = false;
        if (r.has("code")) {
            checkCode(mobile, r.str("code"));
            if (u == null) {
                u = s.newUser(s.newToken(), "用户" + mobile.substring(7));
                u.mobile = mobile;
                fresh = true;
            }
        } else {
            if (u == null) throw refuse("账号不存在");
            if (!r.str("password").equals(u.password)) throw refuse("密码错误");
        }
        r.msg = "登录成功";
        return loginData(u, fresh);
    }

    private Object wxlogin(Req r) {
        String openid = r.need("openid", "缺少openid");
        State.User u = s.users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
        boolean fresh = u == null;
        if (fresh) {
            u = s.newUser(s.newToken(), r.has("nickname") ? r.str("nickname") : "微信用户");
            u.openid = openid;
            u.unionid = r.str("unionid");
            if (r.has("avatar")) u.avatar = r.str("avatar");
            for (State.User inviter : s.users.values()) {
                if (inviter != u && inviter.inviteCode.equalsIgnoreCase(r.str("spm"))) {
                    u.parentId = inviter.id;
                    long reward = s.seed.get("invite_reward").getAsLong();
                    s.credit(inviter, "score", BigDecimal.valueOf(reward), "邀请好友奖励");
                    inviter.inviteEarnings += reward;
                }
            }
            JsonObject nu = s.cfg("new_user");
            if (nu.get("switch").getAsString().equals("1")) {
                s.credit(u, "money", new BigDecimal(nu.get("hb").getAsString()), "新人红包");
            }
        }
        r.msg = "登录成功";
        return loginData(u, fresh);
    }

    /** WxloginApi.Bean / LoginApi.Bean; hb_data.new_user_status 1 = the red packet was just paid in. */
    private Object loginData(State.User u, boolean fresh) {
        JsonObject nu = s.cfg("new_user");
        String payload = Base64.getEncoder().encodeToString(
                ("{\"user_id\":" + u.id + ",\"ts\":" + s.now() + "}").getBytes(StandardCharsets.UTF_8));
        String sign;
        try {
            sign = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest((payload + u.token).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("bindcode", u.mobile == null ? 1 : 0, "csj_data", obj("payload", payload, "sign", sign),
                "hb_data", obj("new_user_hb", nu.get("hb"), "new_user_nums", nu.get("nums"),
                        "new_user_status", fresh && nu.get("switch").getAsString().equals("1") ? 1 : 0,
                        "new_user_switch", nu.get("switch")),
                "invite_code", u.inviteCode, "token", u.token, "user_id", u.id,
                "user_oauth_id", u.openid == null ? "" : "oauth" + u.id, "type", fresh ? 1 : 0,
                "nickname", u.nickname, "avatar", u.avatar, "money", u.money.toPlainString());
    }

    // ---- VIP and orders ----

    private JsonObject plan(int id) {
        for (JsonElement e : s.list("vip_plans")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw refuse("套餐不存在");
    }

    private Map<String, Object> planMap(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        p.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
        m.putAll(obj("content", s.cfg("vip_content"), "desc", s.seed.get("vip_desc"),
                "image", "{host}/img/vip_" + p.get("id") + ".png", "site_id", 1, "status", "normal",
                "createtime", SEED_TIME, "updatetime", SEED_TIME, "money", p.get("price")));
        return m;
    }

    private Object vipIndex(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("vip_plans")) list.add(planMap(e.getAsJsonObject()));
        return obj("list", list, "vip_desc", s.seed.get("vip_desc"), "is_vip", r.user.vip(s.now()) ? 1 : 0,
                "vip_expire", r.user.vipUntil, "vip_expire_text", r.user.vipUntil > 0 ? VideoRoutes.date(r.user.vipUntil) : "");
    }

    private Object vipRecharge(Req r) {
        JsonObject plan = plan(r.num("vip_id"));
        BigDecimal price = new BigDecimal(plan.get("price").getAsString());
        BigDecimal first = new BigDecimal(plan.get("first_price").getAsString());
        boolean paidBefore = r.user.orders.stream().anyMatch(o -> o.plan != null && o.status == 1);
        BigDecimal total = price;
        if (r.has("total_fee")) {
            total = new BigDecimal(r.str("total_fee"));
            if (total.compareTo(price) != 0 && (paidBefore || total.compareTo(first) != 0)) throw refuse("订单金额不符");
        }
        int id = s.nextId();
        State.Order o = new State.Order(id, "VIP" + VideoRoutes.date(s.now()).replaceAll("\\D", "") + id, total, s.now());
        o.plan = plan;
        r.user.orders.add(o);
        r.msg = "订单已创建";
        return obj("id", String.valueOf(id), "vip_id", plan.get("id").getAsString(), "order_sn", o.sn,
                "user_id", r.user.id, "platform", o.platform, "status", o.status, "total_fee", total,
                "pay_type_text", "", "status_text", VideoRoutes.statusText(o.status), "remark", null, "ext", "",
                "times", plan.get("num"), "createtime", o.createtime, "updatetime", o.createtime,
                "platform_text", o.platform, "paytime_text", "");
    }

    private Object vipOrders(Req r) {
        List<State.Order> mine = new ArrayList<>(r.user.orders.stream().filter(o -> o.plan != null).toList());
        Collections.reverse(mine);
        List<Object> out = new ArrayList<>();
        for (State.Order o : Req.page(mine, r.num("page", 1), r.num("pagesize", 10))) {
            JsonObject p = o.plan;
            Map<String, Object> m = obj("id", o.id, "order_sn", o.sn, "vip_id", p.get("id"), "vip", planMap(p),
                    "title", p.get("title"), "content", p.get("title").getAsString() + " " + p.get("num") + "天",
                    "total_fee", o.total.setScale(2).toPlainString(),
                    "pay_fee", o.status == 1 ? o.total.setScale(2).toPlainString() : "0.00",
                    "pay_type", o.payType, "pay_type_text", VideoRoutes.payTypeText(o.payType), "paytime", o.paytime,
                    "paytime_text", o.paytime > 0 ? VideoRoutes.date(o.paytime) : VideoRoutes.statusText(o.status), "platform", o.platform,
                    "platform_text", o.platform, "product_id", p.get("product_id"), "remark", null, "site_id", 1,
                    "status", o.status, "status_text", VideoRoutes.statusText(o.status), "times", p.get("num"));
            m.putAll(obj("transaction_id", "", "user_id", r.user.id, "createtime", o.createtime,
                    "updatetime", o.createtime, "deletetime", null, "ext", "", "faid", null, "huichuan_status", 0,
                    "mbid", null, "tfid", null, "tsid", null));
            out.add(m);
        }
        return out;
    }

    /** Payment never goes through here: a known unpaid order is answered "unpaid". */
    private Object prepay(Req r) {
        String sn = r.need("order_sn", "缺少订单号");
        State.Order o = r.user.orders.stream().filter(x -> x.sn.equals(sn)).findFirst().orElse(null);
        if (o == null) throw refuse("订单不存在");
        if (o.status == 1) throw refuse("订单已支付");
        if (!knownPayType(r.str("payment"))) throw refuse("不支持的支付方式");
        o.payType = r.str("payment");
        throw refuse("支付通道暂未开通，订单未支付");
    }

    // ---- withdrawal and wallet ----

    private boolean knownPayType(String type) {
        for (JsonElement e : s.list("pay_types")) if (e.getAsString().equals(type)) return true;
        return false;
    }

    private List<String> payTypes(State.User u) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.list("pay_types")) {
            if (!e.getAsString().equals("wechat") || u.openid != null) out.add(e.getAsString());
        }
        return out;
    }

    /** Days still needed before an option may be taken (0 = allowed). */
    private int remaining(JsonObject option, State.User u) {
        int num = option.get("num").getAsInt();
        return switch (option.get("type").getAsInt()) {
            case 3 -> Math.max(0, num - WelfareRoutes.streak(s, u));
            case 4 -> Math.max(0, num - u.watched.size());
            default -> 0;
        };
    }

    private int status(JsonObject option, State.User u) {
        return option.get("type").getAsInt() == 2 && u.newUserUsedOption ? 0 : option.get("status").getAsInt();
    }

    private Object applyConfig(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.list("withdraw_options")) {
            JsonObject o = e.getAsJsonObject();
            list.add(obj("id", o.get("id"), "money", o.get("money"), "type", o.get("type"),
                    "num", remaining(o, r.user), "status", status(o, r.user), "top_text", o.get("top_text")));
        }
        List<Object> marquee = new ArrayList<>();
        for (int i = s.withdrawals.size() - 1; i >= 0 && marquee.size() < 10; i--) {
            Map<String, Object> w = s.withdrawals.get(i);
            marquee.add(obj("username", w.get("name"), "avatar", w.get("avatar"), "name", w.get("name"),
                    "money", obj("amount", w.get("amount"))));
        }
        for (JsonElement e : s.list("withdraw_marquee")) {
            JsonObject m = e.getAsJsonObject();
            marquee.add(obj("username", m.get("username"), "avatar", "{host}/img/avatar_m" + marquee.size() + ".png",
                    "name", m.get("name"), "money", obj("amount", m.get("amount"))));
        }
        return obj("list", list, "user_info", obj("money", r.user.money.toPlainString()), "suiji", marquee);
    }

    private Object apply(Req r) {
        String type = r.need("type", "请选择提现方式");
        if (!knownPayType(type)) throw refuse("不支持的提现方式");
        JsonObject option = null;
        for (JsonElement e : s.list("withdraw_options")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("config_id")) option = e.getAsJsonObject();
        }
        if (option == null) throw refuse("提现档位不存在");
        if (status(option, r.user) != 1) throw refuse("该档位暂不可用");
        BigDecimal amount = new BigDecimal(option.get("money").getAsString());
        if (r.has("money") && new BigDecimal(r.str("money")).compareTo(amount) != 0) throw refuse("提现金额不符");
        int left = remaining(option, r.user);
        if (left > 0) {
            throw refuse(option.get("type").getAsInt() == 3 ? "再连续签到" + left + "天可提现" : "再看" + left + "集可提现");
        }
        if (r.user.money.compareTo(amount) < 0) throw refuse("余额不足");
        s.credit(r.user, "money", amount.negate(), "提现");
        if (option.get("type").getAsInt() == 2) r.user.newUserUsedOption = true;
        int id = s.nextId();
        s.withdrawals.add(obj("id", id, "user_id", r.user.id, "name", r.user.nickname, "avatar", r.user.avatar,
                "amount", amount.toPlainString(), "type", type, "status", "审核中", "createtime", s.now()));
        r.msg = "提现申请已提交";
        return obj("id", id, "money", amount.toPlainString(), "balance", r.user.money.toPlainString());
    }

    /** LogApi: type money (cash, default) or score (gold coins); newest first. */
    private Object walletLog(Req r) {
        String wallet = switch (r.str("type")) {
            case "score", "gold", "coin", "jinbi", "1" -> "score";
            default -> "money";
        };
        List<Object> rows = new ArrayList<>();
        for (State.WalletLog l : r.user.walletLogs) {
            if (!l.wallet().equals(wallet)) continue;
            int scale = wallet.equals("money") ? 2 : 0;
            rows.add(obj("id", l.id(), "type", wallet, "title", l.title(), "memo", l.title(),
                    "before", l.before().setScale(scale).toPlainString(), "after", l.after().setScale(scale).toPlainString(),
                    "num", l.num().setScale(scale).toPlainString(), "createtime", String.valueOf(l.time())));
        }
        return obj("wallet_logs", Req.paged(rows, r.num("page", 1), r.num("pagesize", 10)),
                "money", r.user.money.toPlainString(), "score", r.user.score);
    }

    // ---- invitation ----

    private List<State.User> invited(State.User u) {
        return s.users.values().stream().filter(x -> x.parentId == u.id).toList();
    }

    private List<State.User> invitedSecond(State.User u) {
        List<State.User> out = new ArrayList<>();
        for (State.User child : invited(u)) out.addAll(invited(child));
        return out;
    }

    private Object fenxiao(Req r) {
        JsonObject f = s.cfg("fenxiao");
        JsonArray levels = f.getAsJsonArray("levels");
        JsonObject lv = levels.get(r.user.level - 1).getAsJsonObject();
        State.User u = r.user;
        List<Object> commission = new ArrayList<>();
        for (JsonElement e : levels) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), x.getValue()));
            m.putAll(obj("image", "{host}/img/level_" + m.get("level") + ".png", "zhijie_num", 0, "jinbi_switch", 1,
                    "zhitui_switch", 1, "jiantui_switch", 1, "putong_switch", 1, "createtime", SEED_TIME,
                    "updatetime", SEED_TIME, "deletetime", null));
            commission.add(m);
        }
        return obj("user", obj("id", u.id, "nickname", u.nickname, "nickname_hide", mask(u.nickname), "lid", lv.get("id"),
                        "lname", lv.get("name"), "limage", "{host}/img/level_" + lv.get("level") + ".png", "avatar", u.avatar,
                        "jiantui_rate", lv.get("jiantui_rate"), "zhitui_rate", lv.get("zhitui_rate"), "invite_code", u.inviteCode),
                "my_fx", obj("shouyi", u.inviteEarnings, "jiantui_num", invitedSecond(u).size(), "zhitui_num", invited(u).size()),
                "putong", obj("invite_switch", f.get("invite_switch"), "invite_num", f.get("invite_num")),
                "kaiguan", obj("fenxiao_switch", f.get("switch")), "pugongying", f.get("pugongying"),
                "commission_level", commission);
    }

    /** Moves to the next level when its condition holds (type 3 spends gold coins). */
    private Object shengji(Req r) {
        JsonArray levels = s.cfg("fenxiao").getAsJsonArray("levels");
        State.User u = r.user;
        if (u.level >= levels.size()) throw refuse("已是最高等级");
        JsonObject next = levels.get(u.level).getAsJsonObject();
        int direct = invited(u).size(), second = invitedSecond(u).size();
        boolean ok = switch (next.get("upgrade_type").getAsInt()) {
            case 1 -> direct >= next.get("zhitui_num").getAsInt();
            case 2 -> direct >= next.get("zhitui_num").getAsInt() && second >= next.get("jiantui_num").getAsInt();
            case 3 -> u.score >= next.get("jinbi_num").getAsLong();
            default -> false;
        };
        if (!ok) throw refuse("未达到升级条件");
        if (next.get("upgrade_type").getAsInt() == 3) {
            s.credit(u, "score", BigDecimal.valueOf(-next.get("jinbi_num").getAsLong()), "升级" + next.get("name").getAsString());
        }
        u.level++;
        r.msg = "升级成功";
        return obj("level", u.level, "lname", next.get("name"));
    }

    private Object team(Req r) {
        List<State.User> direct = invited(r.user), second = invitedSecond(r.user);
        List<State.User> all = new ArrayList<>(direct);
        all.addAll(second);
        all.sort(Comparator.comparingLong((State.User x) -> x.createtime).reversed().thenComparingInt(x -> -x.id));
        List<Object> rows = new ArrayList<>();
        for (State.User m : all) {
            boolean isDirect = direct.contains(m);
            rows.add(obj("id", m.id, "createtime", m.createtime, "nickname", m.nickname, "nickname_hide", mask(m.nickname),
                    "avatar", m.avatar, "guanxi", isDirect ? "直推" : "间推", "createtime2", VideoRoutes.date(m.createtime),
                    "parent_user_id", m.parentId, "second_user_id", isDirect ? null : r.user.id));
        }
        return obj("zhitui_num", direct.size(), "jiantui_num", second.size(), "total_num", all.size(),
                "team_list", Req.paged(rows, r.num("page", 1), 10));
    }
}
