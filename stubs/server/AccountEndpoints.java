/*
 * Stand-in backend (see Server.java): the account part's endpoints — sign-in by phone with a password or an
 * SMS code (the codes it makes are printed on the console), sessions, profiles, password and phone, the daily
 * sign-in, coins (caibi) and points (jifen) with their histories and exchange, coin recharge orders (they stay
 * unpaid: the Alipay stub answers unpaid), cash and withdrawals, purchase records, follows and fans, a user's
 * page, unread messages, feedback and logout.
 *
 * Store keys: "users" {id, phone, passwd, name, icon, create_time (ms), description, label, state, v_tag,
 * is_master, caibi, jifen, attend_days, attend_date}, "sessions" {sid: user id}, "sms_codes", "attend_amounts"
 * (the reward of each day of a sign-in week), "account_history" {user_id, kind caibi|jifen, type, body,
 * amount, before_balance, after_balance, create_time (s)}, "caibi_products", "orders", "cash_records"
 * {user_id, kind income|withdraw, state, name, amount, create_time (ms), ...}, "purchases" {user_id,
 * master_id, lottery_key, issue, category, price, result}, "follows" {user_id follows followed_id},
 * "messages" {user_id, read}, "feedback", "posts" {id, user_id, content, publish_time (ms), thumb_up_count,
 * comment_count, images [paths], predict_data?} (a user's 动态), "rewards" {id, user_id (rewarded), from_id (giver),
 * amount, create_time (s)}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The routes registered below work on the server's shared Store, so the records they change are
 * the ones later requests read. The static helpers here turn stored records into reply shapes,
 * page lists and move balances, and the routes share them. The class keeps no state but the SMS
 * lifetime and one random source.
 */
final class AccountEndpoints {
    /** How long an SMS code holds (the app's SMS text says five minutes). */
    private static final long CODE_MILLIS = 5 * 60 * 1000L;
    /**
     * The single source for SMS codes, which are four digits from 0000 to 9999.
     */
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /**
     * A missing or JSON-null field reads as 0, so records written without a field, such as a new
     * user's attend_days, need no default. A non-numeric value makes Gson's getAsInt throw.
     */
    static int num(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsInt() : 0;
    }

    static String md5(String text) throws Exception {
        // %032x gives lowercase hex left-padded to 32 digits, so a digest with leading zero bytes
        // still yields 32 characters; sendsms compares the app's secret_key against this form.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The public part of a user (UserInfo), as seen by the signed-in viewer (or null). */
    static JsonObject userInfo(Server.Request r, Server.Store store, JsonObject user, JsonObject viewer) {
        JsonObject info = new JsonObject();
        info.addProperty("id", num(user, "id"));
        info.addProperty("name", Server.text(user, "name"));
        info.addProperty("icon", r.url(Server.text(user, "icon")));
        info.addProperty("v_tag", num(user, "v_tag"));
        info.addProperty("create_time", user.has("create_time") ? user.get("create_time").getAsLong() : 0L);
        // Anonymous viewers get false. userObject passes the user as his own viewer, so there it
        // asks whether he follows himself, which the follow route refuses to record.
        info.addProperty("is_followed", viewer != null && isFollowing(store, Server.text(viewer, "id"), Server.text(user, "id")));
        info.addProperty("is_master", num(user, "is_master"));
        // An absent state defaults to 1 here, unlike num's 0.
        info.addProperty("state", user.has("state") ? num(user, "state") : 1);
        // Gives a price for each of the five lottery keys, 0 for a plain user; someone overwrites
        // them from a masters record.
        for (String lottery : new String[]{"shuangseqiu", "daletou", "fucai3d", "pailie3", "qilecai"}) {
            info.addProperty(lottery + "_price", num(user, lottery + "_price"));
        }
        JsonObject level = new JsonObject();
        // The level goes up in steps of 100 exp: exp 250 gives user_level 3 with now_exp 50 of
        // up_exp 100, and no exp gives level 1 with now_exp 0.
        int exp = num(user, "exp");
        level.addProperty("user_level", 1 + exp / 100);
        level.addProperty("up_exp", 100);
        level.addProperty("now_exp", exp % 100);
        info.add("user_level", level);
        return info;
    }

    static JsonObject profile(Server.Store store, JsonObject user) {
        String id = Server.text(user, "id");
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", num(user, "id"));
        profile.addProperty("description", Server.text(user, "description"));
        // Both counts are taken live from "follows". Fans are rows whose followed_id is this user,
        // and follows are rows whose user_id is this user.
        profile.addProperty("fans_count", store.all("follows", "followed_id", id).size());
        profile.addProperty("follow_count", store.all("follows", "user_id", id).size());
        profile.addProperty("label", Server.text(user, "label"));
        profile.addProperty("phone", Server.text(user, "phone"));
        profile.addProperty("ups", num(user, "ups"));
        return profile;
    }

    /** The User object of the login replies and myinfo. */
    static JsonObject userObject(Server.Request r, Server.Store store, JsonObject user, String sid) {
        JsonObject out = new JsonObject();
        out.addProperty("sid", sid);
        // token is the MD5 of the sid with the user id appended, so it changes with every new
        // session of the same user.
        out.addProperty("token", md5Quiet(sid + Server.text(user, "id")));
        // Users made by SMS or QQ/WeChat sign-in start with an empty passwd, so has_password stays
        // false until resetpasswd or updateinfo sets one.
        out.addProperty("has_password", !Server.text(user, "passwd").isEmpty());
        // attend compares the stored attend_date text with today's China date, the form dotask
        // writes.
        out.addProperty("attend", today().equals(Server.text(user, "attend_date")));
        out.add("user", userInfo(r, store, user, user));
        out.add("profile", profile(store, user));
        return out;
    }

    /**
     * Wraps md5's checked exception so that it can be used inside expressions. MD5 is an algorithm
     * that every Java platform must provide.
     */
    static String md5Quiet(String text) {
        try {
            return md5(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sid this request carries (header, else query). */
    static String sid(Server.Request r) {
        String sid = r.header("sid");
        // An empty header counts as absent and falls back to the query parameter; the result is
        // null when neither is sent.
        return sid == null || sid.isEmpty() ? r.param("sid") : sid;
    }

    /** A new session for the user, written to "sessions", and the login reply. */
    static JsonObject login(Server.Request r, Server.Store store, JsonObject user) {
        // The sid is 32 hex characters of a random UUID with the dashes removed. Earlier sessions
        // are not removed, so one user can hold several valid sids at once.
        String sid = UUID.randomUUID().toString().replace("-", "");
        store.obj("sessions").addProperty(sid, Server.text(user, "id"));
        return Server.Reply.ok(userObject(r, store, user, sid));
    }

    /** A new user (of a new phone, or of a new QQ/WeChat token with no phone), written to "users". */
    static JsonObject register(Server.Request r, Server.Store store, String phone) {
        JsonObject user = new JsonObject();
        // The id comes from store.nextId(), the same call that numbers SMS ids, history rows and
        // feedback.
        long id = store.nextId();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        // An empty passwd means no password, and phonelogin refuses such a user even when the
        // request's passwd is empty too.
        user.addProperty("passwd", "");
        // The default nickname is built from the id, so id 42 gives 彩友42 until updateinfo changes
        // it.
        user.addProperty("name", "彩友" + id);
        user.addProperty("icon", "");
        user.addProperty("create_time", now());
        user.addProperty("description", "");
        user.addProperty("state", 1);
        user.addProperty("caibi", 0);
        user.addProperty("jifen", 0);
        // channel is null when the request sends none.
        user.addProperty("channel", r.param("channel"));
        store.array("users").add(user);
        return user;
    }

    static boolean isFollowing(Server.Store store, String userId, String followId) {
        for (JsonObject follow : store.all("follows", "user_id", userId)) {
            if (Server.text(follow, "followed_id").equals(followId)) {
                return true;
            }
        }
        return false;
    }

    static String today() {
        // Gives ISO yyyy-MM-dd in China's zone, the text stored in attend_date and compared as a
        // string.
        return LocalDate.now(DrawsEndpoints.CHINA).toString();
    }

    /** The SMS code the app was sent for sms_id: a wrong, unknown or expired code is the app's error. */
    static JsonObject checkCode(Server.Store store, String phone, String smsId, String code) {
        // The code is found by sms_id, and it must also have been sent to the same phone and match
        // exactly, so a code sent to one phone cannot serve another.
        JsonObject sent = store.find("sms_codes", "sms_id", smsId);
        if (sent == null || !Server.text(sent, "phone").equals(phone) || !Server.text(sent, "code").equals(code)) {
            throw new Server.Fail("2003", "验证码错误");
        }
        // Age is measured in ms from the stored send time, so a code 5 min 1 s old fails with
        // 2004. Only nopasswordreg removes a code, so checksms, resetpasswd and bindphone accept
        // the same code until it expires.
        if (now() - sent.get("time").getAsLong() > CODE_MILLIS) {
            throw new Server.Fail("2004", "验证码已过期，请重新获取");
        }
        return sent;
    }

    /** A coin or points change of the user, written with its history row. */
    static void change(Server.Store store, JsonObject user, String kind, int amount, String type, String body) {
        // There is no floor: a negative amount larger than the balance leaves it negative, so the
        // caller has to check funds, as jifen2caibi does.
        int before = num(user, kind);
        user.addProperty(kind, before + amount);
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("user_id", num(user, "id"));
        row.addProperty("kind", kind);
        row.addProperty("type", type);
        row.addProperty("body", body);
        row.addProperty("amount", amount);
        row.addProperty("before_balance", before);
        row.addProperty("after_balance", before + amount);
        // History times are in seconds, unlike the users' create_time in ms.
        row.addProperty("create_time", now() / 1000);
        store.array("account_history").add(row);
    }

    /** Sign-in: days signed in a row (counting today when signed), and whether today is signed. */
    static JsonObject attendStatus(Server.Store store, JsonObject user, String msg) {
        JsonArray weekly = store.array("attend_amounts");
        int days = 0;
        boolean signed = false;
        if (user != null) {
            String last = Server.text(user, "attend_date");
            signed = today().equals(last);
            // The streak survives only when the last sign-in was today or yesterday. A last
            // sign-in two days ago gives days 0, so the next sign-in restarts at day 1.
            boolean running = signed || LocalDate.now(DrawsEndpoints.CHINA).minusDays(1).toString().equals(last);
            days = running ? num(user, "attend_days") : 0;
        }
        JsonObject data = new JsonObject();
        // signed: tomorrow's reward; else today's
        data.addProperty("amount", weekly.get(days % weekly.size()).getAsInt());
        // state 0 means already signed today and 1 means signing is still open; dotask refuses on
        // 0.
        data.addProperty("state", signed ? 0 : 1);
        data.addProperty("days", days);
        data.add("amount_weekly", weekly);
        JsonObject reply = Server.Reply.ok(data);
        // Setting msg after Reply.ok replaces any msg that ok put on the reply.
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Cash figures of a user, from the stored income and withdrawals. */
    static BigDecimal[] cash(Server.Store store, String userId) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JsonObject record : store.all("cash_records", "user_id", userId)) {
            // amount is stored as text and parsed exactly, so "12.30" keeps its two decimals in
            // the sums.
            BigDecimal amount = new BigDecimal(Server.text(record, "amount"));
            if (Server.text(record, "kind").equals("income")) {
                income = income.add(amount);
            } else if (num(record, "state") == 0) {
                pending = pending.add(amount);
            } else if (num(record, "state") > 0) {
                withdrawn = withdrawn.add(amount);
            }
        }
        // The order is income, available, pending, withdrawn. Income 100 with 20 pending and 30
        // withdrawn gives available 50, and the account and cashout routes index into this array.
        return new BigDecimal[]{income, income.subtract(pending).subtract(withdrawn), pending, withdrawn};
    }

    /** Records after the cursor max_id (0 or absent: from the newest), newest first, at most count. */
    static JsonArray page(List<JsonObject> records, int maxId, int count) {
        List<JsonObject> sorted = new ArrayList<>(records);
        // Sorting by id descending before filtering makes the cursor independent of the order
        // records sit in the store.
        sorted.sort((a, b) -> Integer.compare(num(b, "id"), num(a, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject record : sorted) {
            // Keeps records whose id is strictly below maxId, up to count. Ids 9, 7, 5, 3 with
            // maxId 7 and count 2 give 5 and 3, so a client passes the last id it saw. A count of
            // 0 or less gives an empty page.
            if ((maxId <= 0 || num(record, "id") < maxId) && out.size() < count) {
                out.add(record);
            }
        }
        return out;
    }

    /** A user by id, as UserInfo: the "users" record, a master's prices from the experts' "masters". */
    static JsonObject someone(Server.Request r, Server.Store store, String id, JsonObject viewer) {
        // An id may match a master, a user or both. The users record supplies the base fields when
        // it exists, and any master match forces is_master 1 and the master's five prices.
        JsonObject master = store.find("masters", "id", id);
        JsonObject user = store.find("users", "id", id);
        if (user == null && master == null) {
            throw new Server.Fail("1", "用户不存在");
        }
        JsonObject info = userInfo(r, store, user != null ? user : master, viewer);
        if (master != null) {
            info.addProperty("is_master", 1);
            for (String lottery : new String[]{"shuangseqiu", "daletou", "fucai3d", "pailie3", "qilecai"}) {
                info.addProperty(lottery + "_price", num(master, lottery + "_price"));
            }
        }
        return info;
    }

    /** The order a recharge asks for: a typed amount or a product (1 coin = 1 yuan). */
    static JsonObject caibiOrder(Server.Store store, Server.Request r) {
        JsonObject order = new JsonObject();
        order.addProperty("business", "caibi");
        String productId = r.param("product_id");
        // A non-empty product_id takes precedence over amount, and an empty one counts as none.
        if (productId != null && !productId.isEmpty()) {
            JsonObject product = store.find("caibi_products", "id", productId);
            if (product == null) {
                throw new Server.Fail("1", "商品不存在");
            }
            order.addProperty("product_id", num(product, "id"));
            order.addProperty("amount", num(product, "amount"));
            // amount is the number of coins granted and price is the product's sale, so the two
            // can differ.
            order.addProperty("price", product.get("sale").getAsDouble());
        } else {
            // A typed amount buys that many coins at 1 yuan each: amount 30 gives price 30.0 and
            // subject 30旺彩币. An absent amount, or one of 0 or below, fails.
            int amount = r.intParam("amount", 0);
            if (amount <= 0) {
                throw new Server.Fail("1", "请输入充值金额");
            }
            order.addProperty("amount", amount);
            order.addProperty("price", (double) amount);
        }
        // The subject is read back from the order, so it shows the product's coin amount or the
        // typed one alike.
        order.addProperty("subject", num(order, "amount") + "旺彩币");
        return order;
    }

    /**
     * A recharge order's subject and price, in the shape of ExpertsEndpoints.orderOf (the trade requests of
     * the other businesses: the two parts' v3/trade routes are one at the merge).
     */
    static Object[] caibiOrderOf(Server.Request r) {
        // Fails in the same cases as caibiOrder; the order is built only to take its subject and
        // price.
        JsonObject order = caibiOrder(r.store, r);
        return new Object[]{Server.text(order, "subject"), order.get("price").getAsDouble()};
    }

    /**
     * Each route lambda captures the same store. A route answers with a Server.Reply object, or
     * throws Server.Fail with an error code and a message.
     */
    static void register(Server server) {
        Server.Store store = server.store;

        // ---- sign-in (job 25) ----
        server.route("GET", "v2/verify/gettime", r -> Server.Reply.top("timestamp", String.valueOf(now() / 1000)));
        server.route("POST", "v2/verify/sendsms", r -> {
            String phone = r.need("phone");
            String buzi = r.need("buzi_id");
            String timestamp = r.need("timestamp");
            // The signed text is phone=...&buzi_id=... with the timestamp appended directly, with
            // no separator. A missing secret_key never equals the digest, so the request fails.
            if (!md5("phone=" + phone + "&buzi_id=" + buzi + timestamp).equals(r.param("secret_key"))) {
                throw new Server.Fail("1", "签名错误");
            }
            // The phone needs exactly 11 digits starting with 1, and this check runs only after
            // the signature has passed.
            if (!phone.matches("1\\d{10}")) {
                throw new Server.Fail("2000", "手机号格式不正确");
            }
            JsonObject sent = new JsonObject();
            // sms_id is a store id in text form, and checkCode and nopasswordreg look codes up by
            // it.
            sent.addProperty("sms_id", String.valueOf(store.nextId()));
            sent.addProperty("phone", phone);
            sent.addProperty("buzi_id", buzi);
            // %04d keeps leading zeros, so 42 becomes 0042.
            sent.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            sent.addProperty("time", now());
            store.array("sms_codes").add(sent);
            // No SMS is sent; the code appears only on standard output.
            System.out.println("server: SMS to " + phone + ": 【旺彩】您的验证码是" + Server.text(sent, "code") + "，5分钟内有效");
            return Server.Reply.top("sms_id", Server.text(sent, "sms_id"));
        });
        server.route("POST", "v2/verify/checksms", r -> {
            checkCode(store, r.need("phone"), r.need("sms_id"), r.need("code"));
            return Server.Reply.top();
        });
        server.route("POST", "v6/user/phonelogin", r -> {
            JsonObject user = store.find("users", "phone", r.need("phone"));
            if (user == null) {
                throw new Server.Fail("2002", "该手机号未注册");
            }
            // An account without a password cannot sign in this way at all, and a missing passwd
            // parameter never matches.
            if (Server.text(user, "passwd").isEmpty() || !Server.text(user, "passwd").equals(r.param("passwd"))) {
                throw new Server.Fail("2001", "密码错误");
            }
            return login(r, store, user);
        });
        // SMS login: a phone that no account holds registers a new user
        server.route("POST", "v6/user/nopasswordreg", r -> {
            String phone = r.need("phone");
            checkCode(store, phone, r.need("sms_id"), r.need("code"));
            // The code is removed only after checkCode has found it, so it cannot sign in a second
            // time.
            store.array("sms_codes").remove(store.find("sms_codes", "sms_id", r.param("sms_id")));
            JsonObject user = store.find("users", "phone", phone);
            // A phone without an account gets a new user here, so this route both signs in and
            // registers.
            if (user == null) {
                user = register(r, store, phone);
            }
            return login(r, store, user);
        });
        // QQ and WeChat sign-in: the token the app was given (QQ's access_token, WeChat's code) seen before signs in the
        // same user, a new one registers a user
        server.route("POST", "v6/user/login", r -> {
            // type qq gives the field qq_token, type weixin gives weixin_token, and any other type
            // fails.
            String field = r.need("type") + "_token";
            if (!field.equals("qq_token") && !field.equals("weixin_token")) {
                throw new Server.Fail("1", "不支持的登录方式 " + r.param("type"));
            }
            JsonObject user = store.find("users", field, r.need("token"));
            if (user == null) {
                // The new user's phone is empty, and bindphone can set it later.
                user = register(r, store, "");
                user.addProperty(field, r.param("token"));
            }
            return login(r, store, user);
        });
        // Answers in the same shape as a login reply but reuses the caller's sid instead of
        // opening a new session.
        server.route("GET", "v7/user/myinfo", r -> Server.Reply.ok(userObject(r, store, r.needUser(), sid(r))));
        server.route("GET", "v6/user/unreadcount", r -> {
            int unread = 0;
            for (JsonObject message : store.all("messages", "user_id", Server.text(r.needUser(), "id"))) {
                // A message counts as unread unless it has read set to true, so a missing read
                // field counts as unread.
                unread += message.has("read") && message.get("read").getAsBoolean() ? 0 : 1;
            }
            return Server.Reply.ok(unread);
        });
        server.route("POST", "v6/user/logout", r -> {
            String sid = sid(r);
            // Only this sid is removed, so the user's other sessions stay valid. An absent or
            // unknown sid still gets a success answer.
            if (sid != null) {
                store.obj("sessions").remove(sid);
            }
            return Server.Reply.top();
        });
        // the signed-in user on (or off) the device record of the push token (written by push/v1/bind/device)
        for (String bind : new String[]{"bind", "unbind"}) {
            server.route("POST", "push/v1/" + bind + "/user", r -> {
                // The device must already be stored under its push token. The user_id written is
                // the one the request sends.
                JsonObject device = store.find("devices", "push_token", r.need("token"));
                if (device == null) {
                    throw new Server.Fail("1", "未知设备 " + r.param("token"));
                }
                if (bind.equals("bind")) {
                    device.addProperty("user_id", r.need("user_id"));
                } else {
                    device.remove("user_id");
                }
                return Server.Reply.top();
            });
        }

        // ---- password, phone (job 26) ----
        server.route("GET", "v6/user/phoneisregistered", r ->
                Server.Reply.top("is_registered", store.find("users", "phone", r.need("phone")) != null ? 1 : 0));
        // A valid SMS code for the phone is required, and the new password is stored as sent,
        // without the 6 to 16 rule of updateinfo.
        server.route("POST", "v6/user/resetpasswd", r -> {
            String phone = r.need("phone");
            checkCode(store, phone, r.need("sms_id"), r.need("code"));
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw new Server.Fail("2002", "该手机号未注册");
            }
            user.addProperty("passwd", r.need("passwd"));
            return Server.Reply.top();
        });
        server.route("POST", "v7/user/bindphone", r -> {
            JsonObject user = r.needUser();
            String phone = r.need("phone");
            checkCode(store, phone, r.need("sms_id"), r.need("code"));
            JsonObject holder = store.find("users", "phone", phone);
            // A phone held by another account is refused, while binding the user's own phone again
            // passes.
            if (holder != null && holder != user) {
                throw new Server.Fail("2006", "该手机号已绑定其他账号");
            }
            user.addProperty("phone", phone);
            return Server.Reply.top();
        });
        // nickname, password (set: no old one yet; change: the old one must match), phone
        server.route("POST", "v6/user/updateinfo", r -> {
            JsonObject user = r.needUser();
            String name = r.param("name");
            if (name != null) {
                name = name.trim();
                // The holder is looked up with the trimmed name, and a blank name then fails with
                // 2007 whatever the lookup found.
                JsonObject holder = store.find("users", "name", name);
                if (name.isEmpty()) {
                    throw new Server.Fail("2007", "昵称不能为空");
                }
                // Keeping one's own name passes, because the holder is then the user himself.
                if (holder != null && holder != user) {
                    throw new Server.Fail("2005", "该昵称已被使用");
                }
                user.addProperty("name", name);
            }
            String password = r.param("passwd_new");
            if (password != null) {
                // A user without a password may set one without passwd_old; once a password
                // exists, passwd_old must match it.
                if (!Server.text(user, "passwd").isEmpty() && !Server.text(user, "passwd").equals(r.param("passwd_old"))) {
                    throw new Server.Fail("2001", "原密码错误");
                }
                // Length is counted in chars, 6 to 16 inclusive, so 5 or 17 characters fail.
                if (password.length() < 6 || password.length() > 16) {
                    throw new Server.Fail("2008", "密码应为6到16位");
                }
                user.addProperty("passwd", password);
            }
            String phone = r.param("phone");
            // Unlike bindphone, this path stores the phone as sent, with no code and no holder
            // check.
            if (phone != null) {
                user.addProperty("phone", phone);
            }
            return Server.Reply.top();
        });

        // ---- profile (job 27) ----
        server.route("GET", "v5/userinfo/userdesc", r -> {
            // The description goes out wrapped in a one-element array of objects.
            JsonObject desc = new JsonObject();
            desc.addProperty("description", Server.text(r.needUser(), "description"));
            JsonArray data = new JsonArray();
            data.add(desc);
            return Server.Reply.ok(data);
        });
        server.route("POST", "v6/user/updatedesc", r -> {
            // A missing description clears it, and a given one is trimmed.
            r.needUser().addProperty("description", r.param("description") == null ? "" : r.param("description").trim());
            return Server.Reply.top();
        });
        server.route("POST", "v6/lotteryshop/modifylotteryshopmessage", r -> {
            // This route takes its address from r.json(), not from the parameters, and stores it
            // as shop_address; a missing address clears it.
            r.needUser().addProperty("shop_address", r.json().has("address") ? r.json().get("address").getAsString() : "");
            return Server.Reply.top();
        });

        // ---- my zone: sign-in and balances (job 28) ----
        server.route("GET", "v8/new_task/attendstatus", r -> attendStatus(store, r.user(), ""));
        server.route("POST", "v8/new_task/dotask", r -> {
            JsonObject user = r.needUser();
            // Only task_type attend is handled, and every other task fails.
            if (!"attend".equals(r.param("task_type"))) {
                throw new Server.Fail("1", "未知任务 " + r.param("task_type"));
            }
            // The status is computed before any write, so days is the streak up to yesterday and
            // amount is today's reward.
            JsonObject status = attendStatus(store, user, "");
            JsonObject data = status.getAsJsonObject("data");
            if (num(data, "state") == 0) {
                throw new Server.Fail("3002", "今日已签到");
            }
            int reward = num(data, "amount");
            // The streak becomes days + 1: with 2 days running, today makes 3 and the history body
            // reads 连续签到3天.
            user.addProperty("attend_days", num(data, "days") + 1);
            user.addProperty("attend_date", today());
            change(store, user, "jifen", reward, "每日签到", "连续签到" + (num(data, "days") + 1) + "天");
            // The status is computed again after the write, so the reply shows state 0 and the
            // next day's reward.
            return attendStatus(store, user, "签到成功");
        });
        server.route("GET", "v6/user/account", r -> {
            JsonObject user = r.needUser();
            // Refunds are settled before the balance is read, so the figures include them.
            ExpertsEndpoints.settleRefunds(store, user);
            JsonObject data = new JsonObject();
            // rmb is the available cash, entry 1 of cash().
            data.addProperty("rmb", cash(store, Server.text(user, "id"))[1].toPlainString());
            data.addProperty("caibi", String.valueOf(num(user, "caibi")));
            data.addProperty("jifen", String.valueOf(num(user, "jifen")));
            return Server.Reply.ok(data);
        });
        server.route("GET", "v7/rank/myinfo", r -> {
            JsonObject user = r.needUser();
            ExpertsEndpoints.settleRefunds(store, user);
            // a plan bought with coins (the experts' plan_orders) that still runs: its lottery and the minutes left
            JsonObject taocan = new JsonObject();
            for (JsonObject order : store.all("plan_orders", "user_id", Server.text(user, "id"))) {
                JsonObject plan = store.find("plans", "id", Server.text(order, "plan_id"));
                // planEnd and now() are both in ms here, and left turns negative once the plan has
                // ended.
                long left = ExpertsEndpoints.planEnd(plan, order) - now();
                // A plan counts only while both time and uses remain. When several run, the last
                // one found in plan_orders fills taocan, and with none taocan stays an empty
                // object.
                if (left > 0 && num(order, "times_left") > 0) {
                    taocan.addProperty("is_opened", 1);
                    // Whole minutes, rounded down, so 150000 ms left gives 2.
                    taocan.addProperty("minutes", String.valueOf(left / 60000));
                    taocan.addProperty("lottery_name", Server.text(store.find("lotteries", "key", Server.text(plan, "lottery_key")), "name"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("caibi", num(user, "caibi"));
            data.addProperty("myfavs", store.all("master_favs", "user_id", Server.text(user, "id")).size());
            data.add("taocan", taocan);
            return Server.Reply.ok(data);
        });

        // ---- coins, points, recharge (job 29) ----
        server.route("GET", "v6/user/accounthistory/{kind}", r -> {
            // coins are read here: a missed bought issue's refund is settled first (as in the pay routes)
            JsonObject user = r.needUser();
            ExpertsEndpoints.settleRefunds(store, user);
            String userId = Server.text(user, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.all("account_history", "user_id", userId)) {
                // The kind from the request, caibi or jifen, picks which history is listed.
                if (Server.text(row, "kind").equals(r.param("kind"))) {
                    rows.add(row);
                }
            }
            // Newest first by create_time in seconds, and rows from the same second keep their
            // store order because List.sort is stable.
            rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            // Pages hold 20 rows and start at 1, and a page of 0 or below is treated as 1. Page 3
            // covers rows 40 to 59, and a page past the end is empty.
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
                data.add(rows.get(i));
            }
            return Server.Reply.ok(data);
        });
        server.route("GET", "v7/user/account", r -> {
            JsonObject user = r.needUser();
            ExpertsEndpoints.settleRefunds(store, user);
            JsonObject data = new JsonObject();
            data.addProperty("caibi", num(user, "caibi"));
            return Server.Reply.ok(data);
        });
        server.route("GET", "v6/store/jifen2caibi", r -> {
            JsonObject user = r.needUser();
            int points = r.intParam("amount", 0);
            // An exchange needs at least 100 points, and more points than the balance fails.
            if (points < 100) {
                throw new Server.Fail("3003", "兑换数量不正确");
            }
            if (points > num(user, "jifen")) {
                throw new Server.Fail("3001", "积分不足");
            }
            // 100 points buy one coin, rounded down, so 250 points buy 2 coins and only 200 are
            // taken.
            int coins = points / 100;
            // The two changes each write a history row, one under jifen and one under caibi.
            change(store, user, "jifen", -coins * 100, "兑换旺彩币", "兑换" + coins + "旺彩币");
            change(store, user, "caibi", coins, "积分兑换", coins * 100 + "积分兑换");
            JsonObject data = new JsonObject();
            data.addProperty("jifen", String.valueOf(num(user, "jifen")));
            return Server.Reply.ok(data);
        });
        server.route("GET", "v2/caibi/products", r -> Server.Reply.top("items", store.array("caibi_products")));
        server.route("GET", "v7/trade/paychannels", r -> {
            JsonObject data = new JsonObject();
            JsonArray sort = new JsonArray();
            // Coins are offered for paying for anything except buying coins, Alipay is always
            // offered, and sort gives the order the channels appear in.
            if (!"caibi".equals(r.param("business"))) {
                data.add("caibi", channel(r, "caibi", "旺彩币"));
                sort.add("caibi");
            }
            data.add("alipay", channel(r, "alipay", "支付宝"));
            sort.add("alipay");
            data.add("sort", sort);
            return Server.Reply.ok(data);
        });
        // ---- cash (job 30) ----
        server.route("GET", "v7/cashout/rmb", r -> {
            BigDecimal[] cash = cash(store, Server.text(r.needUser(), "id"));
            JsonObject data = new JsonObject();
            data.addProperty("commission", cash[0].toPlainString());
            data.addProperty("available_cash", cash[1].toPlainString());
            data.addProperty("cash_ing", cash[2].toPlainString());
            data.addProperty("cumulative_cash", cash[3].toPlainString());
            return Server.Reply.ok(data);
        });
        // One lambda serves two list routes: accounthistory lists income records and withdrawlist
        // lists withdrawals, each paged by max_id with 50 rows by default.
        for (String[] list : new String[][]{{"accounthistory", "income"}, {"withdrawlist", "withdraw"}}) {
            server.route("GET", "v7/cashout/" + list[0], r -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject record : store.all("cash_records", "user_id", Server.text(r.needUser(), "id"))) {
                    if (Server.text(record, "kind").equals(list[1])) {
                        rows.add(record);
                    }
                }
                return Server.Reply.ok(page(rows, r.intParam("max_id", 0), r.intParam("count", 50)));
            });
        }
        server.route("GET", "v7/cashout/withdrawdetail", r -> {
            JsonObject record = store.find("cash_records", "id", r.need("id"));
            // Another user's record is answered as not found, the same as a missing one.
            if (record == null || num(record, "user_id") != num(r.needUser(), "id")) {
                throw new Server.Fail("1", "记录不存在");
            }
            // The copy gets the extra cash_state, a repeat of state, while the stored record stays
            // unchanged.
            JsonObject data = record.deepCopy();
            data.addProperty("cash_state", num(record, "state"));
            return Server.Reply.ok(data);
        });

        // ---- purchase records (job 31) ----
        server.route("GET", "v7/rank/mypurchase", r -> {
            JsonObject user = r.needUser();
            JsonArray data = new JsonArray();
            // Purchases are paged 20 at a time, newest first by id.
            for (JsonElement e : page(store.all("purchases", "user_id", Server.text(user, "id")), r.intParam("max_id", 0), 20)) {
                JsonObject purchase = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", num(purchase, "id"));
                row.addProperty("master_id", Server.text(purchase, "master_id"));
                row.addProperty("issue", Server.text(purchase, "issue"));
                row.addProperty("lottery_key", Server.text(purchase, "lottery_key"));
                JsonObject lottery = store.find("lotteries", "key", Server.text(purchase, "lottery_key"));
                row.addProperty("key_name", lottery != null ? Server.text(lottery, "name") : Server.text(purchase, "lottery_key"));
                // the draw of that issue, when stored: its numbers; else "-1" (waiting). is_unwin 0 marks a miss
                // (the experts' purchases refund a missed prediction's price: "refunded" above 0)
                String result = "-1";
                // Every stored draw of the lottery is scanned, and the last one with the same
                // issue gives result.
                for (JsonElement d : DrawsEndpoints.draws(store, Server.text(purchase, "lottery_key"))) {
                    if (Server.text(d.getAsJsonObject(), "issue").equals(Server.text(purchase, "issue"))) {
                        result = Server.text(d.getAsJsonObject(), "result");
                    }
                }
                row.addProperty("result", result);
                // is_unwin is 0 only when a positive refunded amount is stored, and 1 in every
                // other case.
                row.addProperty("is_unwin", purchase.has("refunded") && purchase.get("refunded").getAsDouble() > 0 ? 0 : 1);
                // someone throws when the master id is found in neither users nor masters, and
                // that fails the whole list.
                row.add("master", someone(r, store, Server.text(purchase, "master_id"), user));
                data.add(row);
            }
            return Server.Reply.ok(data);
        });

        // ---- follows, fans, a user's page (job 32) ----
        for (String list : new String[]{"followerlist", "followlist"}) {
            // With fans true the route lists who follows user_id; with false it lists whom user_id
            // follows.
            boolean fans = list.equals("followerlist");
            server.route("GET", "v6/social/" + list, r -> {
                JsonObject viewer = r.user();
                // the cursor is a follow's place in "follows" (the experts' follows carry no id)
                List<JsonObject> rows = new ArrayList<>();
                JsonArray follows = store.array("follows");
                for (int i = 0; i < follows.size(); i++) {
                    JsonObject follow = follows.get(i).getAsJsonObject();
                    if (Server.text(follow, fans ? "followed_id" : "user_id").equals(r.need("user_id"))) {
                        JsonObject row = new JsonObject();
                        // The row's id is its 1-based position in follows, so the third row gets
                        // 3, and positions are recomputed on every request.
                        row.addProperty("id", i + 1);
                        row.addProperty("other", Server.text(follow, fans ? "user_id" : "followed_id"));
                        rows.add(row);
                    }
                }
                JsonArray data = new JsonArray();
                for (JsonElement e : page(rows, r.intParam("max_id", 0), 20)) {
                    String otherId = Server.text(e.getAsJsonObject(), "other");
                    JsonObject other = store.find("users", "id", otherId);
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Server.text(e.getAsJsonObject(), "id"));
                    row.add("user", someone(r, store, otherId, viewer));
                    // A master without a users record gets an empty profile object.
                    row.add("profile", other != null ? profile(store, other) : new JsonObject());
                    data.add(row);
                }
                return Server.Reply.ok(data);
            });
        }
        server.route("GET", "v6/user/follow", r -> {
            JsonObject user = r.needUser();
            String target = r.need("user_id");
            // The call is made only so that it fails when the target exists in neither users nor
            // masters.
            someone(r, store, target, user);
            if (target.equals(Server.text(user, "id"))) {
                throw new Server.Fail("4001", "不能关注自己");
            }
            // Following the same user a second time adds no row.
            if (!isFollowing(store, Server.text(user, "id"), target)) {
                JsonObject follow = new JsonObject();
                follow.addProperty("user_id", Server.text(user, "id"));
                follow.addProperty("followed_id", target);
                store.array("follows").add(follow);
            }
            return Server.Reply.top();
        });
        server.route("GET", "v6/user/unfollow", r -> {
            JsonObject user = r.needUser();
            String target = r.need("user_id");
            for (JsonObject follow : store.all("follows", "user_id", Server.text(user, "id"))) {
                if (Server.text(follow, "followed_id").equals(target)) {
                    store.array("follows").remove(follow);
                }
            }
            return Server.Reply.top();
        });
        server.route("GET", "v7/user/userinfo", r -> {
            String id = r.need("user_id");
            JsonObject viewer = r.user();
            JsonObject user = store.find("users", "id", id);
            JsonObject master = store.find("masters", "id", id);
            JsonObject data = new JsonObject();
            data.add("user", someone(r, store, id, viewer));
            JsonObject profile = user != null ? profile(store, user) : new JsonObject();
            if (user == null) {
                // A profile for a master without a users record is built here from the follows and
                // the master's description; parseInt needs a numeric id.
                profile.addProperty("user_id", Integer.parseInt(id));
                profile.addProperty("fans_count", store.all("follows", "followed_id", id).size());
                profile.addProperty("follow_count", store.all("follows", "user_id", id).size());
                profile.addProperty("description", Server.text(master, "description"));
            }
            data.add("profile", profile);
            // a master's current predictions (his profile's 预测 cards)
            data.add("predict", ExpertsEndpoints.predictCards(store, id));
            // the profile's 打赏 row: how many users rewarded him
            data.addProperty("award_count", store.all("rewards", "user_id", id).stream().map(w -> Server.text(w, "from_id")).distinct().count());
            return Server.Reply.ok(data);
        });

        // ---- a user's posts (我的动态) with their 赞, and the rewards he was given (打赏) (job 19) ----
        server.route("GET", "v6/social/userlist", r -> {
            String userId = r.need("user_id");
            JsonArray data = new JsonArray();
            // Posts come newest first by id, 10 by default, and each one is copied, so replacing
            // images and user_id leaves the stored post unchanged.
            for (JsonElement e : page(store.all("posts", "user_id", userId), r.intParam("max_id", 0), r.intParam("count", 10))) {
                JsonObject post = e.getAsJsonObject().deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement image : post.has("images") ? post.getAsJsonArray("images") : new JsonArray()) {
                    // Each stored image path goes out through r.url.
                    images.add(r.url(image.getAsString()));
                }
                post.add("images", images);
                post.remove("user_id");
                // The poster's UserInfo, as seen by the caller, takes the place of user_id.
                post.add("user", someone(r, store, userId, r.user()));
                data.add(post);
            }
            return Server.Reply.ok(data);
        });
        server.route("GET", "v6/social/upmessage", r -> {
            r.needUser();
            JsonObject post = store.find("posts", "id", r.need("message_id"));
            if (post == null) {
                throw new Server.Fail("1", "动态不存在");
            }
            // Each call adds one like, and the liker is not recorded.
            post.addProperty("thumb_up_count", num(post, "thumb_up_count") + 1);
            return Server.Reply.top();
        });
        server.route("GET", "v6/social/isfollow", r ->
                Server.Reply.top("followed", isFollowing(store, Server.text(r.needUser(), "id"), r.need("user_id"))));
        server.route("GET", "v6/social/rewardlist", r -> {
            JsonArray data = new JsonArray();
            // Lists rewards received by user_id, newest first by id and 20 by default, and each
            // row carries the giver's UserInfo.
            for (JsonElement e : page(store.all("rewards", "user_id", r.need("user_id")), r.intParam("max_id", 0), r.intParam("count", 20))) {
                JsonObject reward = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", reward.get("id"));
                row.add("amount", reward.get("amount"));
                row.add("create_time", reward.get("create_time"));
                row.add("user", someone(r, store, Server.text(reward, "from_id"), r.user()));
                data.add(row);
            }
            return Server.Reply.ok(data);
        });

        // ---- feedback, contact page ----
        server.route("POST", "v6/other/userfeedback", r -> {
            // A detail that is blank, spaces only included, is refused.
            if (r.param("detail") == null || r.param("detail").trim().isEmpty()) {
                throw new Server.Fail("1", "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId());
            JsonObject user = r.user();
            // Anonymous feedback is stored with user_id 0.
            feedback.addProperty("user_id", user != null ? num(user, "id") : 0);
            feedback.addProperty("contact", r.param("contact"));
            feedback.addProperty("detail", r.param("detail"));
            feedback.addProperty("create_time", now() / 1000);
            store.array("feedback").add(feedback);
            return Server.Reply.top();
        });
    }

    /**
     * Wraps the ExpertsEndpoints channel in a one-element array, the form paychannels sends for
     * each key.
     */
    static JsonArray channel(Server.Request r, String key, String name) {
        JsonArray list = new JsonArray();
        list.add(ExpertsEndpoints.channel(r, key, name));
        return list;
    }
}
