/*
 * Stand-in backend (see Server.java): the experts part's endpoints — masters and their predictions,
 * each prediction's hits against the stored draw, rankings computed from those results, views,
 * favourites per user, search, purchases paid with the user's coins (the account part's
 * "caibi" field of the user record), orders that stay unpaid with Alipay, plans, refunds for bought
 * predictions that missed, and the predictions masters publish.
 *
 * Data ("masters" and the keys after it in data.json):
 *   masters     [{id, name, icon, description, v_tag, views, create_time, <lottery>_price}]  (a price above 0 = paid)
 *   predictions [{id, master_id, lottery_key, category, issue, prediction}]  ("01,05,…"; its hits are computed)
 *   categories  {lottery: {category id: [part, kind, name(, field, n)]}}  part red/blue/all of the draw, kind
 *               code/dan/kill; a kind masters publish takes the first n numbers of that field of a publication
 *   plans       [{id, name, lottery_key, price, sale, days, times, issue, color, icon_url, master_names}]
 * Written while running: master_favs, purchases, plan_orders (start_time in ms, times_left, used: the "master/issue"
 * predictions opened through the plan), orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ExpertsEndpoints {
    private ExpertsEndpoints() {
    }

    // ---- predictions and their hits against the stored draws ----

    /** A master's user record ("users": name, icon, description), as the account part keeps users. */
    static JsonObject person(Server.Store store, JsonObject master) {
        JsonObject user = store.find("users", "id", Server.text(master, "id"));
        return user != null ? user : master;
    }

    static double price(JsonObject master, String lotteryKey) {
        String field = lotteryKey + "_price";
        return master.has(field) ? master.get(field).getAsDouble() : 0;
    }

    /** The issue after a lottery's newest stored draw: the one masters predict now. */
    static String nextIssue(Server.Store store, String lotteryKey) {
        return DrawsEndpoints.latest(store, lotteryKey) == null ? ""
                : DrawsEndpoints.nextIssue(store, DrawsEndpoints.lottery(store, lotteryKey)).get("issue").getAsString();
    }

    static String[] categoryRule(Server.Store store, String lotteryKey, String category) {
        JsonObject rules = store.obj("categories");
        JsonObject lottery = rules.has(lotteryKey) ? rules.getAsJsonObject(lotteryKey) : new JsonObject();
        if (!lottery.has(category)) {
            return new String[]{"all", "code", category};
        }
        JsonArray rule = lottery.getAsJsonArray(category);
        return new String[]{rule.get(0).getAsString(), rule.get(1).getAsString(), rule.get(2).getAsString()};
    }

    /** The title of a category's part of the draw: 红球, 蓝球, or none for all of it. */
    static String partName(String part) {
        return part.equals("red") ? "红球" : part.equals("blue") ? "蓝球" : "";
    }

    /**
     * A prediction as the app reads it: hit = its numbers found in its draw's part, result 1 when it
     * came true (code: every number of the part caught; dan: one caught; kill: none of them drawn).
     */
    static JsonObject predictionItem(Server.Store store, JsonObject p) {
        JsonObject item = new JsonObject();
        String lotteryKey = Server.text(p, "lottery_key");
        item.addProperty("id", Server.text(p, "id"));
        item.addProperty("category", Server.text(p, "category"));
        item.addProperty("issue", Server.text(p, "issue"));
        item.addProperty("prediction", Server.text(p, "prediction"));
        JsonObject draw = DrawsEndpoints.draw(store, lotteryKey, Server.text(p, "issue"));
        if (draw == null) {
            item.addProperty("hit", "");
            item.addProperty("open", "");
            item.addProperty("result", 0);
            return item;
        }
        String[] rule = categoryRule(store, lotteryKey, Server.text(p, "category"));
        int[] part = DrawsEndpoints.part(store, lotteryKey, rule[0], draw);
        List<String> hits = new ArrayList<>();
        for (String n : Server.text(p, "prediction").split(",")) {
            if (!n.trim().isEmpty() && Arrays.stream(part).anyMatch(ball -> ball == Integer.parseInt(n.trim()))) {
                hits.add(n.trim());
            }
        }
        boolean right = rule[1].equals("kill") ? hits.isEmpty()
                : rule[1].equals("dan") ? !hits.isEmpty() : hits.size() >= Arrays.stream(part).distinct().count();
        item.addProperty("hit", String.join(",", hits));
        item.addProperty("open", Server.text(draw, "result"));
        item.addProperty("result", right ? 1 : 0);
        return item;
    }

    /** A master's predictions of a lottery (and category, when given), newest issue first. */
    static List<JsonObject> predictions(Server.Store store, String masterId, String lotteryKey, String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.array("predictions")) {
            JsonObject p = e.getAsJsonObject();
            if (Server.text(p, "master_id").equals(masterId) && Server.text(p, "lottery_key").equals(lotteryKey)
                    && (category == null || Server.text(p, "category").equals(category))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(Server.text(p, "issue"))).reversed());
        return found;
    }

    /** Results (1/0) of a master's drawn predictions in a category, newest first, up to issue (inclusive). */
    static List<Integer> results(Server.Store store, String masterId, String lotteryKey, String category, long upTo) {
        List<Integer> results = new ArrayList<>();
        for (JsonObject p : predictions(store, masterId, lotteryKey, category)) {
            if (Long.parseLong(Server.text(p, "issue")) <= upTo && DrawsEndpoints.draw(store, lotteryKey, Server.text(p, "issue")) != null) {
                results.add(predictionItem(store, p).get("result").getAsInt());
            }
        }
        return results;
    }

    /** Hits in the last ten drawn, the current streak, the longest streak. */
    static int[] record(List<Integer> results) {
        int recent = 0;
        for (int i = 0; i < results.size() && i < 10; i++) {
            recent += results.get(i);
        }
        int streak = 0;
        while (streak < results.size() && results.get(streak) == 1) {
            streak++;
        }
        int max = 0;
        int run = 0;
        for (int r : results) {
            run = r == 1 ? run + 1 : 0;
            max = Math.max(max, run);
        }
        return new int[]{recent, streak, max};
    }

    /** The masters who predict a lottery's category, ranked by their record up to an issue. */
    static List<JsonObject> ranking(Server.Store store, String lotteryKey, String category, long upTo) {
        Map<String, int[]> records = new LinkedHashMap<>();
        for (JsonElement e : store.array("predictions")) {
            JsonObject p = e.getAsJsonObject();
            if (Server.text(p, "lottery_key").equals(lotteryKey) && Server.text(p, "category").equals(category)) {
                records.computeIfAbsent(Server.text(p, "master_id"), id -> record(results(store, id, lotteryKey, category, upTo)));
            }
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (Map.Entry<String, int[]> r : records.entrySet()) {
            JsonObject master = store.find("masters", "id", r.getKey());
            if (master == null) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("master_id", r.getKey());
            entry.addProperty("recent", r.getValue()[0]);
            entry.addProperty("recent_hit", r.getValue()[1]);
            entry.addProperty("max_hit", r.getValue()[2]);
            ranked.add(entry);
        }
        ranked.sort(Comparator.comparingInt((JsonObject o) -> -o.get("recent").getAsInt())
                .thenComparingInt(o -> -o.get("recent_hit").getAsInt())
                .thenComparingInt(o -> -o.get("max_hit").getAsInt())
                .thenComparing(o -> Server.text(o, "master_id")));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("rank", i + 1);
        }
        return ranked;
    }

    /** A lottery category's rank entries as the app reads them, with the change since the draw before. */
    static List<JsonObject> rankEntries(Server.Request r, String lotteryKey, String category) {
        Server.Store store = r.store;
        JsonArray draws = DrawsEndpoints.draws(store, lotteryKey);
        long latest = draws.size() == 0 ? 0 : Long.parseLong(Server.text(draws.get(draws.size() - 1).getAsJsonObject(), "issue"));
        long before = draws.size() < 2 ? 0 : Long.parseLong(Server.text(draws.get(draws.size() - 2).getAsJsonObject(), "issue"));
        Map<String, Integer> previous = new LinkedHashMap<>();
        for (JsonObject o : ranking(store, lotteryKey, category, before)) {
            previous.put(Server.text(o, "master_id"), o.get("rank").getAsInt());
        }
        String next = nextIssue(store, lotteryKey);
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject o : ranking(store, lotteryKey, category, latest)) {
            String id = Server.text(o, "master_id");
            JsonObject master = store.find("masters", "id", id);
            List<JsonObject> own = predictions(store, id, lotteryKey, category);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", own.isEmpty() ? "" : Server.text(own.get(0), "id"));
            entry.addProperty("master_id", id);
            entry.addProperty("master_name", Server.text(person(store, master), "name"));
            entry.addProperty("master_icon", r.url(Server.text(person(store, master), "icon")));
            entry.addProperty("recent_result", "近10期中" + o.get("recent").getAsInt() + "期");
            entry.addProperty("recent_hit", o.get("recent_hit").getAsInt());
            entry.addProperty("max_hit", o.get("max_hit").getAsInt());
            int rank = o.get("rank").getAsInt();
            entry.addProperty("rank", rank);
            entry.addProperty("rank_change", previous.containsKey(id) ? previous.get(id) - rank : 0);
            entry.addProperty("views", master.has("views") ? master.get("views").getAsInt() : 0);
            entry.addProperty("price", price(master, lotteryKey));
            entry.addProperty("issue", next);
            entry.addProperty("v_tag", master.has("v_tag") ? master.get("v_tag").getAsInt() : 0);
            entry.addProperty("predicted", !predictionsOf(store, id, lotteryKey, next).isEmpty());
            entries.add(entry);
        }
        return entries;
    }

    static List<JsonObject> predictionsOf(Server.Store store, String masterId, String lotteryKey, String issue) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : predictions(store, masterId, lotteryKey, null)) {
            if (Server.text(p, "issue").equals(issue)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The prediction cards of a master's profile (v7/user/userinfo's data.predict): lotteries he predicts next. */
    static JsonArray predictCards(Server.Store store, String masterId) {
        JsonArray cards = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : store.array("predictions")) {
            JsonObject p = e.getAsJsonObject();
            String key = Server.text(p, "lottery_key");
            if (Server.text(p, "master_id").equals(masterId) && Server.text(p, "issue").equals(nextIssue(store, key)) && seen.add(key)) {
                JsonObject card = new JsonObject();
                card.addProperty("lottery_key", key);
                card.addProperty("issue", Server.text(p, "issue"));
                cards.add(card);
            }
        }
        return cards;
    }

    static JsonObject master(Server.Request r, String param) {
        JsonObject master = r.store.find("masters", "id", r.need(param));
        if (master == null) {
            throw new Server.Fail("1", "专家不存在");
        }
        return master;
    }

    static double coins(JsonObject user) {
        return user.has("caibi") ? user.get("caibi").getAsDouble() : 0;
    }

    /** Coins back for each of the user's bought predictions that missed once its draw is stored. */
    static void settleRefunds(Server.Store store, JsonObject user) {
        for (JsonObject buy : store.all("purchases", "user_id", Server.text(user, "id"))) {
            if (buy.has("refunded") || DrawsEndpoints.draw(store, Server.text(buy, "lottery_key"), Server.text(buy, "issue")) == null) {
                continue;
            }
            boolean missed = true;
            for (JsonObject p : predictionsOf(store, Server.text(buy, "master_id"), Server.text(buy, "lottery_key"), Server.text(buy, "issue"))) {
                if (predictionItem(store, p).get("result").getAsInt() == 1) {
                    missed = false;
                }
            }
            buy.addProperty("refunded", missed ? buy.get("price").getAsDouble() : 0);
            if (missed) {
                JsonObject lottery = store.find("lotteries", "key", Server.text(buy, "lottery_key"));
                AccountEndpoints.change(store, user, "caibi", buy.get("price").getAsInt(), "不中退款", Server.text(lottery, "name") + Server.text(buy, "issue") + "期");
            }
        }
    }

    static boolean bought(Server.Store store, JsonObject user, String masterId, String lotteryKey, String issue, boolean open) {
        for (JsonObject buy : store.all("purchases", "user_id", Server.text(user, "id"))) {
            if (Server.text(buy, "master_id").equals(masterId) && Server.text(buy, "lottery_key").equals(lotteryKey) && Server.text(buy, "issue").equals(issue)) {
                return true;
            }
        }
        // a plan of the lottery, while its days run: a prediction whose numbers are opened (open) through it uses one of
        // its times; a page that only asks whether it is paid spends none
        String opened = masterId + "/" + issue;
        for (JsonObject plan : store.all("plan_orders", "user_id", Server.text(user, "id"))) {
            JsonObject product = store.find("plans", "id", Server.text(plan, "plan_id"));
            if (product == null || !Server.text(product, "lottery_key").equals(lotteryKey) || AccountEndpoints.now() >= planEnd(product, plan)) {
                continue;
            }
            JsonArray used = plan.has("used") ? plan.getAsJsonArray("used") : new JsonArray();
            if (used.contains(new JsonPrimitive(opened))) {
                return true;
            }
            if (open && plan.get("times_left").getAsInt() > 0 && !predictionsOf(store, masterId, lotteryKey, issue).isEmpty()) {
                used.add(opened);
                plan.add("used", used);
                plan.addProperty("times_left", plan.get("times_left").getAsInt() - 1);
                return true;
            }
        }
        return false;
    }

    /** When a bought plan runs out (ms): its days from its start. */
    static long planEnd(JsonObject plan, JsonObject order) {
        return order.get("start_time").getAsLong() + plan.get("days").getAsLong() * 86400000L;
    }

    /** What an order of the purchase map is: its subject and price. */
    static Object[] orderOf(Server.Request r) {
        String business = r.need("business");
        if (business.equals("taocan")) {
            JsonObject plan = r.store.find("plans", "id", r.need("product_id"));
            if (plan == null) {
                throw new Server.Fail("1", "套餐不存在");
            }
            return new Object[]{Server.text(plan, "name"), plan.get("sale").getAsDouble()};
        }
        if (business.equals("caibi")) {
            // the account part's coin recharge
            return AccountEndpoints.caibiOrderOf(r);
        }
        JsonObject master = master(r, "master_id");
        String lotteryKey = r.need("lottery_key");
        JsonObject lottery = r.store.find("lotteries", "key", lotteryKey);
        return new Object[]{Server.text(person(r.store, master), "name") + " " + (lottery != null ? Server.text(lottery, "name") : lotteryKey) + " 第" + r.need("issue") + "期预测",
                price(master, lotteryKey)};
    }

    static JsonObject channel(Server.Request r, String key, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("name", name);
        c.addProperty("icon", r.url("img/pay_" + key + ".png"));
        return c;
    }

    static JsonObject favItem(Server.Request r, JsonObject fav) {
        JsonObject master = r.store.find("masters", "id", Server.text(fav, "master_id"));
        JsonObject item = new JsonObject();
        item.add("id", fav.get("id"));
        item.addProperty("master_id", Integer.parseInt(Server.text(master, "id")));
        item.addProperty("name", Server.text(person(r.store, master), "name"));
        item.addProperty("icon", r.url(Server.text(person(r.store, master), "icon")));
        item.addProperty("message", Server.text(person(r.store, master), "description"));
        item.addProperty("views", master.has("views") ? master.get("views").getAsInt() : 0);
        item.addProperty("favs", r.store.all("master_favs", "master_id", Server.text(master, "id")).size());
        item.addProperty("v_tag", master.has("v_tag") ? master.get("v_tag").getAsInt() : 0);
        return item;
    }

    /** A category's masters for the v7 rank pages: by the ranking (rank_type 0) or by the current run of hits (1), renumbered. */
    static List<JsonObject> rankByType(Server.Store store, String lotteryKey, String category, int rankType) {
        List<JsonObject> ranked = ranking(store, lotteryKey, category, Long.MAX_VALUE);
        if (rankType == 1) {
            ranked.sort(Comparator.comparingInt((JsonObject o) -> -o.get("recent_hit").getAsInt())
                    .thenComparingInt(o -> o.get("rank").getAsInt()));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).addProperty("rank", i + 1);
            }
        }
        return ranked;
    }

    /** A ranked master's record as the v7 rank pages show it: hits in the last ten, or the current run. */
    static String rankRecord(Server.Store store, String lotteryKey, String category, JsonObject ranked, int rankType) {
        int drawn = results(store, Server.text(ranked, "master_id"), lotteryKey, category, Long.MAX_VALUE).size();
        return rankType == 1 ? ranked.get("recent_hit").getAsInt() + "连中" : Math.min(10, drawn) + "中" + ranked.get("recent").getAsInt();
    }

    /** The "user" of a v7 rank entry: the master's name, icon, tag and prices. */
    static JsonObject rankUser(Server.Request r, JsonObject master) {
        JsonObject user = new JsonObject();
        user.addProperty("id", Integer.parseInt(Server.text(master, "id")));
        user.addProperty("name", Server.text(person(r.store, master), "name"));
        user.addProperty("icon", r.url(Server.text(person(r.store, master), "icon")));
        user.addProperty("v_tag", master.has("v_tag") ? master.get("v_tag").getAsInt() : 0);
        user.addProperty("is_master", 1);
        for (Map.Entry<String, JsonElement> field : master.entrySet()) {
            if (field.getKey().endsWith("_price")) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return user;
    }

    /** The week (type 1, Monday to Sunday) or month (type 2) a stored draw opened in, China time. */
    static String period(JsonObject draw, int type) {
        LocalDate day = Instant.ofEpochSecond(draw.get("open_time").getAsLong()).atZone(DrawsEndpoints.CHINA).toLocalDate();
        return type == 1 ? day.with(DayOfWeek.MONDAY).toString() : day.withDayOfMonth(1).toString();
    }

    static void register(Server server) {
        Server.Store store = server.store;

        // job 18: one page per lottery, each category's top masters
        server.route("GET", "v2/rank/landing", r -> {
            String lotteryKey = r.need("lottery_key");
            Set<String> categories = new LinkedHashSet<>();
            JsonObject rules = store.obj("categories");
            if (rules.has(lotteryKey)) {
                categories.addAll(rules.getAsJsonObject(lotteryKey).keySet());
            }
            JsonArray data = new JsonArray();
            for (String category : categories) {
                JsonObject group = new JsonObject();
                group.addProperty("category", category);
                JsonArray entries = new JsonArray();
                for (JsonObject entry : rankEntries(r, lotteryKey, category)) {
                    entries.add(entry);
                }
                group.add("data", entries);
                data.add(group);
            }
            return Server.Reply.ok(data);
        });
        // a category's whole ranking: paid or free masters, those who predicted the next issue, paged
        Server.Handler rank = r -> {
            String category = r.need("category");
            String type = r.param("master_type");
            boolean predicted = "1".equals(r.param("has_predicted"));
            String lotteryKey = null;
            for (JsonElement e : store.array("predictions")) {
                if (Server.text(e.getAsJsonObject(), "category").equals(category)) {
                    lotteryKey = Server.text(e.getAsJsonObject(), "lottery_key");
                    break;
                }
            }
            List<JsonObject> shown = new ArrayList<>();
            if (lotteryKey != null) {
                for (JsonObject entry : rankEntries(r, lotteryKey, category)) {
                    boolean paid = entry.get("price").getAsDouble() > 0;
                    if ((type == null || type.isEmpty() || type.equals("paid") == paid) && (!predicted || entry.get("predicted").getAsBoolean())) {
                        shown.add(entry);
                    }
                }
            }
            int start = r.intParam("start", 0);
            int count = r.intParam("count", 20);
            return Server.Reply.ok(shown.subList(Math.min(start, shown.size()), Math.min(start + count, shown.size())));
        };
        server.route("GET", "v2/rank/rank/{category}", rank);
        server.route("GET", "v3/rank/rank/{category}", rank);
        // the rank grid (push link / 最大连中): each category of the lottery under its part, with its first three masters
        server.route("GET", "v7/rank/rankindex", r -> {
            String lotteryKey = r.need("lottery_key");
            int rankType = r.intParam("rank_type", 0);
            JsonObject rules = store.obj("categories");
            JsonArray data = new JsonArray();
            for (String category : rules.has(lotteryKey) ? rules.getAsJsonObject(lotteryKey).keySet() : new HashSet<String>()) {
                String[] rule = categoryRule(store, lotteryKey, category);
                JsonObject item = new JsonObject();
                item.addProperty("title", partName(rule[0]));
                item.addProperty("id", Integer.parseInt(category));
                item.addProperty("name", rule[2]);
                JsonArray masters = new JsonArray();
                for (JsonObject o : rankByType(store, lotteryKey, category, rankType)) {
                    if (masters.size() == 3) {
                        break;
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", Integer.parseInt(Server.text(o, "master_id")));
                    entry.add("rank", o.get("rank"));
                    entry.addProperty("record", rankRecord(store, lotteryKey, category, o, rankType));
                    entry.add("user", rankUser(r, store.find("masters", "id", Server.text(o, "master_id"))));
                    masters.add(entry);
                }
                item.add("masters", masters);
                data.add(item);
            }
            return Server.Reply.ok(data);
        });
        // one category's whole rank (predict_id): paid/free masters, those who published the next issue, after max_rank
        server.route("GET", "v7/rank/ranklist", r -> {
            String lotteryKey = r.need("lottery_key");
            String category = r.need("predict_id");
            int rankType = r.intParam("rank_type", 0);
            String type = r.param("master_type");
            boolean published = "1".equals(r.param("is_predict"));
            String next = nextIssue(store, lotteryKey);
            List<String> publishers = new ArrayList<>();
            for (JsonElement e : store.array("predictions")) {
                JsonObject p = e.getAsJsonObject();
                if (Server.text(p, "lottery_key").equals(lotteryKey) && Server.text(p, "category").equals(category) && Server.text(p, "issue").equals(next)) {
                    publishers.add(Server.text(p, "master_id"));
                }
            }
            int after = r.intParam("max_rank", 0);
            int count = r.intParam("count", 20);
            JsonArray data = new JsonArray();
            for (JsonObject o : rankByType(store, lotteryKey, category, rankType)) {
                JsonObject master = store.find("masters", "id", Server.text(o, "master_id"));
                boolean paid = price(master, lotteryKey) > 0;
                if (o.get("rank").getAsInt() <= after || data.size() == count
                        || (type != null && (type.equals("paid") || type.equals("free")) && type.equals("paid") != paid)
                        || (published && !publishers.contains(Server.text(master, "id")))) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.add("rank", o.get("rank"));
                entry.addProperty("n_in_m", rankRecord(store, lotteryKey, category, o, rankType));
                entry.addProperty("review_count", String.valueOf(master.has("views") ? master.get("views").getAsInt() : 0));
                entry.add("user", rankUser(r, master));
                data.add(entry);
            }
            return Server.Reply.ok(data);
        });
        // the week/month rank of a kind: each period of the stored draws named by its last issue (newest first), and the
        // masters by their hits among the period's drawn predictions; issue 0 is the newest period
        server.route("GET", "v7/rank/periodranklist", r -> {
            String lotteryKey = r.need("lottery_key");
            String category = r.need("predict_id");
            int type = r.intParam("type", 1);
            JsonArray draws = DrawsEndpoints.draws(store, lotteryKey);
            Map<String, String> lastIssues = new LinkedHashMap<>();
            Map<String, String> periods = new LinkedHashMap<>();
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject draw = draws.get(i).getAsJsonObject();
                lastIssues.putIfAbsent(period(draw, type), Server.text(draw, "issue"));
                periods.put(Server.text(draw, "issue"), period(draw, type));
            }
            String issue = r.param("issue");
            String shown = issue == null || issue.equals("0") ? (lastIssues.isEmpty() ? null : lastIssues.keySet().iterator().next()) : periods.get(issue);
            if (issue != null && !issue.equals("0") && shown == null) {
                throw new Server.Fail("1", "没有这一期");
            }
            List<JsonObject> ranked = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : store.array("predictions")) {
                JsonObject p = e.getAsJsonObject();
                String masterId = Server.text(p, "master_id");
                if (!Server.text(p, "lottery_key").equals(lotteryKey) || !Server.text(p, "category").equals(category) || !seen.add(masterId)) {
                    continue;
                }
                int drawn = 0;
                int hits = 0;
                int run = 0;
                int longest = 0;
                List<JsonObject> own = predictions(store, masterId, lotteryKey, category);
                for (int i = own.size() - 1; i >= 0; i--) {
                    if (shown != null && shown.equals(periods.get(Server.text(own.get(i), "issue")))) {
                        int result = predictionItem(store, own.get(i)).get("result").getAsInt();
                        drawn++;
                        hits += result;
                        run = result == 1 ? run + 1 : 0;
                        longest = Math.max(longest, run);
                    }
                }
                JsonObject master = store.find("masters", "id", masterId);
                if (drawn == 0 || master == null) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("hits", hits);
                entry.addProperty("hit_rate", String.format(Locale.ROOT, "%.2f", hits / (double) drawn));
                entry.addProperty("n_in_m", drawn + "中" + hits);
                entry.addProperty("even_in", String.valueOf(longest));
                entry.addProperty("views", String.valueOf(master.has("views") ? master.get("views").getAsInt() : 0));
                entry.add("user", rankUser(r, master));
                ranked.add(entry);
            }
            ranked.sort(Comparator.comparingInt((JsonObject o) -> -o.get("hits").getAsInt())
                    .thenComparing(o -> -Double.parseDouble(Server.text(o, "hit_rate")))
                    .thenComparingInt(o -> o.getAsJsonObject("user").get("id").getAsInt()));
            int after = r.intParam("max_rank", 0);
            int count = r.intParam("count", 20);
            JsonArray masters = new JsonArray();
            for (int i = after; i < ranked.size() && masters.size() < count; i++) {
                ranked.get(i).remove("hits");
                ranked.get(i).addProperty("rank", i + 1);
                masters.add(ranked.get(i));
            }
            JsonArray issueList = new JsonArray();
            for (String last : lastIssues.values()) {
                issueList.add(last);
            }
            JsonObject data = new JsonObject();
            data.add("issue_list", issueList);
            data.add("masters", masters);
            return Server.Reply.ok(data);
        });
        server.route("*", "v2/rank/views", r -> {
            JsonObject master = master(r, "master_id");
            master.addProperty("views", (master.has("views") ? master.get("views").getAsInt() : 0) + 1);
            return Server.Reply.top();
        });

        // job 19: a master's predictions of a category, his relation to the user, his issue's numbers
        server.route("GET", "v2/rank/recentprediction", r -> {
            JsonObject master = master(r, "master_id");
            String lotteryKey = r.need("lottery_key");
            String category = r.need("category");
            String next = nextIssue(store, lotteryKey);
            JsonObject current = new JsonObject();
            current.addProperty("issue", next);
            current.addProperty("price", price(master, lotteryKey));
            current.addProperty("state", predictionsOf(store, Server.text(master, "id"), lotteryKey, next).isEmpty() ? 0 : 1);
            JsonArray history = new JsonArray();
            int maxId = r.intParam("max_id", 0);
            int count = r.intParam("issue_count", 20);
            for (JsonObject p : predictions(store, Server.text(master, "id"), lotteryKey, category)) {
                if (DrawsEndpoints.draw(store, lotteryKey, Server.text(p, "issue")) != null && (maxId == 0 || p.get("id").getAsInt() < maxId) && history.size() < count) {
                    history.add(predictionItem(store, p));
                }
            }
            int[] record = record(results(store, Server.text(master, "id"), lotteryKey, category, Long.MAX_VALUE));
            JsonArray summary = new JsonArray();
            summary.add(Server.GSON.toJsonTree(new String[]{"近10期", "中" + record[0] + "期", "连中" + record[1] + "期"}));
            summary.add(Server.GSON.toJsonTree(new String[]{"最长连中", record[2] + "期", ""}));
            return Server.Reply.top("current_prediction", current, "history", history, "summary", summary);
        });
        // the numbers page's 查看总战绩: the master's last drawn issues, a cell per selected category (1 when it came true, the hits)
        server.route("GET", "v2/rank/recentresult", r -> {
            JsonObject master = master(r, "master_id");
            String masterId = Server.text(master, "id");
            String lotteryKey = r.need("lottery_key");
            String next = nextIssue(store, lotteryKey);
            JsonObject current = new JsonObject();
            current.addProperty("issue", next);
            current.addProperty("price", price(master, lotteryKey));
            current.addProperty("state", predictionsOf(store, masterId, lotteryKey, next).isEmpty() ? 0 : 1);
            List<String> categories = new ArrayList<>();
            for (String c : r.param("selected_category") == null ? new String[0] : r.param("selected_category").split(",")) {
                if (!c.trim().isEmpty()) {
                    categories.add(c.trim());
                }
            }
            List<String> issues = new ArrayList<>();
            for (JsonObject p : predictions(store, masterId, lotteryKey, null)) {
                if (categories.contains(Server.text(p, "category")) && !issues.contains(Server.text(p, "issue"))
                        && DrawsEndpoints.draw(store, lotteryKey, Server.text(p, "issue")) != null && issues.size() < r.intParam("issue_count", 10)) {
                    issues.add(Server.text(p, "issue"));
                }
            }
            JsonArray data = new JsonArray();
            for (String issue : issues) {
                JsonArray row = new JsonArray();
                row.add(issue);
                for (String category : categories) {
                    String[] cell = {"0", "未预测"};
                    for (JsonObject p : predictionsOf(store, masterId, lotteryKey, issue)) {
                        if (Server.text(p, "category").equals(category)) {
                            JsonObject item = predictionItem(store, p);
                            cell = new String[]{Server.text(item, "result"), Server.text(item, "hit").isEmpty() ? "无" : Server.text(item, "hit")};
                        }
                    }
                    row.add(Server.GSON.toJsonTree(cell));
                }
                data.add(row);
            }
            return Server.Reply.top("current_prediction", current, "data", data);
        });
        // the 不中退款 list's master page: a tab per category he predicts of the lottery (the asked predict_id first), with
        // his record and his newest issue's numbers (shown when free or bought), and that issue's draw once it is stored
        server.route("GET", "v7/rank/currentpredict", r -> {
            JsonObject master = master(r, "master_id");
            String masterId = Server.text(master, "id");
            String lotteryKey = r.need("lottery_key");
            String next = nextIssue(store, lotteryKey);
            boolean free = price(master, lotteryKey) <= 0;
            List<JsonObject> all = predictions(store, masterId, lotteryKey, null);
            String issue = all.isEmpty() ? next : Server.text(all.get(0), "issue");
            JsonObject user = r.user();
            boolean paid = user != null && !free && bought(store, user, masterId, lotteryKey, issue, false);
            JsonObject draw = DrawsEndpoints.draw(store, lotteryKey, issue);
            List<JsonObject> own = predictionsOf(store, masterId, lotteryKey, issue);
            JsonArray infos = new JsonArray();
            all.sort(Comparator.comparing((JsonObject p) -> !Server.text(p, "category").equals(r.param("predict_id"))));
            Set<String> categories = new LinkedHashSet<>();
            for (JsonObject p : all) {
                categories.add(Server.text(p, "category"));
            }
            for (String category : categories) {
                List<Integer> results = results(store, masterId, lotteryKey, category, Long.MAX_VALUE);
                int[] record = record(results);
                JsonObject info = new JsonObject();
                info.addProperty("predict_id", Integer.parseInt(category));
                info.addProperty("predict_name", categoryRule(store, lotteryKey, category)[2]);
                info.addProperty("n", String.valueOf(Math.min(10, results.size())));
                info.addProperty("m", String.valueOf(record[0]));
                info.addProperty("max_m", record[2]);
                int place = 0;
                for (JsonObject o : ranking(store, lotteryKey, category, Long.MAX_VALUE)) {
                    place = Server.text(o, "master_id").equals(masterId) ? o.get("rank").getAsInt() : place;
                }
                info.addProperty("rank", "排名第" + place);
                info.addProperty("data", "");
                info.addProperty("hit", "");
                for (JsonObject p : own) {
                    if (free && Server.text(p, "category").equals(category)) {
                        info.addProperty("data", Server.text(p, "prediction"));
                        info.add("hit", predictionItem(store, p).get("hit"));
                    }
                }
                infos.add(info);
            }
            // his numbers of that issue, a row a kind under its part of the draw, when free or bought
            JsonArray shown = new JsonArray();
            for (JsonObject p : own) {
                String[] rule = categoryRule(store, lotteryKey, Server.text(p, "category"));
                JsonObject item = predictionItem(store, p);
                JsonObject row = new JsonObject();
                row.addProperty("title", partName(rule[0]));
                row.addProperty("predict_name", rule[2]);
                row.addProperty("data", Server.text(p, "prediction"));
                row.add("hit", item.get("hit"));
                row.add("result", item.get("result"));
                row.addProperty("issue", issue);
                row.addProperty("lottery_key", lotteryKey);
                if (free || paid) {
                    shown.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_predicted", own.isEmpty() ? 0 : 1);
            data.addProperty("master_type", free ? 0 : 1);
            data.addProperty("is_paid", paid ? 1 : 0);
            data.addProperty("is_free", free ? 1 : 0);
            data.addProperty("issue", issue);
            data.addProperty("will_issue", next);
            data.addProperty("is_lottery", draw != null ? 1 : 0);
            data.addProperty("kj_data", draw != null ? Server.text(draw, "result") : "");
            data.add("predict_info", infos);
            data.add("cur_predict", shown);
            return Server.Reply.ok(data);
        });
        // a category's drawn predictions of the master, after max_id (0: the newest), is_hit=1 those that came true
        server.route("GET", "v7/rank/previouspredict", r -> {
            JsonObject master = master(r, "master_id");
            String lotteryKey = r.need("lottery_key");
            String category = r.need("predict_id");
            int maxId = r.intParam("max_id", 0);
            boolean hitsOnly = "1".equals(r.param("is_hit"));
            JsonArray data = new JsonArray();
            for (JsonObject p : predictions(store, Server.text(master, "id"), lotteryKey, category)) {
                if (DrawsEndpoints.draw(store, lotteryKey, Server.text(p, "issue")) == null || (maxId > 0 && p.get("id").getAsInt() >= maxId) || data.size() >= 10) {
                    continue;
                }
                JsonObject item = predictionItem(store, p);
                if (hitsOnly && item.get("result").getAsInt() != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", p.get("id"));
                row.addProperty("issue", Server.text(p, "issue"));
                row.addProperty("predict_id", Integer.parseInt(category));
                row.addProperty("predict_name", categoryRule(store, lotteryKey, category)[2]);
                row.addProperty("data", Server.text(p, "prediction"));
                row.addProperty("hit", Server.text(item, "hit"));
                row.addProperty("hit_size", Server.text(item, "hit").isEmpty() ? 0 : Server.text(item, "hit").split(",").length);
                row.addProperty("result", item.get("result").getAsInt());
                row.addProperty("open_result", Server.text(item, "open"));
                data.add(row);
            }
            return Server.Reply.ok(data);
        });
        // a cell of that table: the master's drawn prediction of the category and issue, with its hits
        server.route("GET", "v2/rank/predictiondata", r -> {
            JsonObject master = master(r, "master_id");
            String category = r.need("category");
            String issue = r.need("issue");
            for (JsonElement e : store.array("predictions")) {
                JsonObject p = e.getAsJsonObject();
                if (Server.text(p, "master_id").equals(Server.text(master, "id")) && Server.text(p, "category").equals(category) && Server.text(p, "issue").equals(issue)
                        && DrawsEndpoints.draw(store, Server.text(p, "lottery_key"), issue) != null) {
                    return Server.Reply.ok(predictionItem(store, p));
                }
            }
            throw new Server.Fail("1", "该专家没有第" + issue + "期的这项预测");
        });
        server.route("GET", "v2/rank/relation", r -> {
            JsonObject user = r.needUser();
            String masterId = r.need("master_id");
            boolean fav = false;
            for (JsonObject f : store.all("master_favs", "user_id", Server.text(user, "id"))) {
                fav |= Server.text(f, "master_id").equals(masterId);
            }
            return Server.Reply.top("has_up", 0, "has_fav", fav ? 1 : 0);
        });
        server.route("*", "v2/rank/fav", r -> {
            JsonObject user = r.needUser();
            String masterId = Server.text(master(r, "master_id"), "id");
            JsonArray favs = store.array("master_favs");
            for (int i = 0; i < favs.size(); i++) {
                JsonObject f = favs.get(i).getAsJsonObject();
                if (Server.text(f, "user_id").equals(Server.text(user, "id")) && Server.text(f, "master_id").equals(masterId)) {
                    favs.remove(i);
                    return Server.Reply.top("has_fav", 0);
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", store.nextId());
            f.addProperty("user_id", Server.text(user, "id"));
            f.addProperty("master_id", masterId);
            favs.add(f);
            return Server.Reply.top("has_fav", 1);
        });
        server.route("GET", "v2/rank/issueprediction", r -> {
            JsonObject user = r.needUser();
            JsonObject master = master(r, "master_id");
            String lotteryKey = r.need("lottery_key");
            String issue = r.need("issue");
            settleRefunds(store, user);
            String masterId = Server.text(master, "id");
            if (price(master, lotteryKey) > 0 && !masterId.equals(Server.text(user, "id")) && !bought(store, user, masterId, lotteryKey, issue, true)) {
                JsonObject balance = new JsonObject();
                balance.addProperty("caibi", coins(user));
                return Server.Reply.top("is_paid", "0", "price", price(master, lotteryKey), "can_use_exchange_code", "0",
                        "remain_exchange_code", 0, "balance", balance);
            }
            List<JsonObject> own = predictionsOf(store, masterId, lotteryKey, issue);
            if (own.isEmpty()) {
                throw new Server.Fail("1", "该专家未上传第" + issue + "期预测");
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : own) {
                data.add(predictionItem(store, p));
            }
            List<String> issues = new ArrayList<>();
            for (JsonObject p : predictions(store, masterId, lotteryKey, null)) {
                if (!issues.contains(Server.text(p, "issue"))) {
                    issues.add(0, Server.text(p, "issue"));
                }
            }
            int at = issues.indexOf(issue);
            return Server.Reply.top("issue", issue, "number", String.valueOf(own.size()),
                    "next", at + 1 < issues.size() ? issues.get(at + 1) : "", "previous", at > 0 ? issues.get(at - 1) : "", "data", data);
        });

        // job 20: orders, pay channels, coins, Alipay orders (left unpaid), plans, refunds
        server.route("GET", "v3/trade/orderinfo", r -> {
            JsonObject user = r.needUser();
            settleRefunds(store, user);
            Object[] order = orderOf(r);
            double price = (Double) order[1];
            JsonArray channels = new JsonArray();
            if (!"caibi".equals(r.param("business"))) {
                // coins pay for predictions and plans, not for coins
                channels.add(channel(r, coins(user) >= price ? "caibi" : "caibi_lack", "旺彩币"));
            }
            channels.add(channel(r, "alipay", "支付宝"));
            return Server.Reply.top("subject", order[0], "price", price, "channel_list", channels);
        });
        server.route("*", "v2/caibi/rankpay", r -> {
            JsonObject user = r.needUser();
            settleRefunds(store, user);
            Object[] order = orderOf(r);
            double price = (Double) order[1];
            if (coins(user) < price) {
                throw new Server.Fail("30001", "旺彩币余额不足");
            }
            AccountEndpoints.change(store, user, "caibi", -(int) price, r.param("product_id") != null ? "购买套餐" : "购买预测", (String) order[0]);
            JsonObject buy = new JsonObject();
            buy.addProperty("id", store.nextId());
            buy.addProperty("user_id", Server.text(user, "id"));
            buy.addProperty("price", price);
            if (r.param("product_id") != null) {
                JsonObject plan = store.find("plans", "id", r.param("product_id"));
                buy.addProperty("plan_id", Server.text(plan, "id"));
                buy.addProperty("times_left", plan.get("times").getAsInt());
                buy.addProperty("start_time", System.currentTimeMillis());
                store.array("plan_orders").add(buy);
            } else {
                buy.addProperty("master_id", r.need("master_id"));
                buy.addProperty("lottery_key", r.need("lottery_key"));
                buy.addProperty("issue", r.need("issue"));
                buy.addProperty("category", r.param("category"));
                store.array("purchases").add(buy);
            }
            return Server.Reply.top();
        });
        server.route("*", "v3/trade/orders", r -> {
            JsonObject user = r.needUser();
            Object[] order = orderOf(r);
            String id = "E" + store.nextId();
            JsonObject record = new JsonObject();
            record.addProperty("orders_id", id);
            record.addProperty("user_id", Server.text(user, "id"));
            record.addProperty("channel", r.need("channel"));
            record.addProperty("subject", (String) order[0]);
            record.addProperty("price", (Double) order[1]);
            record.addProperty("status", 0);
            store.array("orders").add(record);
            // the order string handed to Alipay; the Alipay stub answers it unpaid
            String pay = "out_trade_no=\"" + id + "\"&subject=\"" + order[0] + "\"&total_fee=\"" + order[1] + "\"";
            return Server.Reply.top("orders_id", id, "data", pay);
        });
        server.route("GET", "v3/trade/status", r -> {
            r.needUser();
            JsonObject order = store.find("orders", "orders_id", r.need("orders_id"));
            if (order == null) {
                throw new Server.Fail("1", "订单不存在");
            }
            return Server.Reply.top("orders_status", order.get("status").getAsInt());
        });
        server.route("GET", "v5/taocan/products", r -> {
            JsonObject user = r.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : store.array("plans")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                plan.addProperty("icon_url", r.url(Server.text(plan, "icon_url")));
                plan.addProperty("times_left", 0);
                // its masters and times (in seconds) go out only with the signed-in user's own order, while it runs
                plan.remove("master_names");
                if (user != null) {
                    for (JsonObject own : store.all("plan_orders", "user_id", Server.text(user, "id"))) {
                        if (Server.text(own, "plan_id").equals(Server.text(plan, "id")) && AccountEndpoints.now() < planEnd(plan, own)) {
                            plan.add("times_left", own.get("times_left"));
                            plan.add("master_names", e.getAsJsonObject().get("master_names"));
                            plan.addProperty("start_time", own.get("start_time").getAsLong() / 1000);
                            plan.addProperty("end_time", planEnd(plan, own) / 1000);
                        }
                    }
                }
                data.add(plan);
            }
            return Server.Reply.ok(data);
        });
        // the 不中退款 page: the ten masters recommended for the lottery, best record first
        server.route("GET", "v7/rank/recommendmaster", r -> {
            String lotteryKey = r.need("lottery_key");
            int page = r.intParam("page", 0);
            int count = r.intParam("count", 10);
            List<String> ids = new ArrayList<>();
            JsonObject rules = store.obj("categories");
            for (String category : rules.has(lotteryKey) ? rules.getAsJsonObject(lotteryKey).keySet() : new HashSet<String>()) {
                for (JsonObject o : ranking(store, lotteryKey, category, Long.MAX_VALUE)) {
                    if (!ids.contains(Server.text(o, "master_id"))) {
                        ids.add(Server.text(o, "master_id"));
                    }
                }
            }
            JsonArray data = new JsonArray();
            for (int i = page * count; i < ids.size() && i < (page + 1) * count; i++) {
                JsonObject master = store.find("masters", "id", ids.get(i));
                JsonObject user = new JsonObject();
                user.addProperty("id", Integer.parseInt(ids.get(i)));
                user.addProperty("user_id", Integer.parseInt(ids.get(i)));
                user.addProperty("name", Server.text(person(store, master), "name"));
                user.addProperty("icon", r.url(Server.text(person(store, master), "icon")));
                user.addProperty(lotteryKey + "_price", price(master, lotteryKey));
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("user_id", Integer.parseInt(ids.get(i)));
                item.addProperty("recommend_reason", Server.text(person(store, master), "description"));
                item.addProperty("views", Server.text(master, "views"));
                item.add("user", user);
                data.add(item);
            }
            return Server.Reply.ok(data);
        });

        // job 21: hot masters, search, favourites
        server.route("GET", "v6/rank/masterhot", r -> {
            List<JsonObject> masters = new ArrayList<>();
            for (JsonElement e : store.array("masters")) {
                masters.add(e.getAsJsonObject());
            }
            masters.sort(Comparator.comparingInt((JsonObject m) -> -(m.has("views") ? m.get("views").getAsInt() : 0)));
            JsonArray data = new JsonArray();
            for (JsonObject m : masters.subList(0, Math.min(8, masters.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("master_id", Server.text(m, "id"));
                item.addProperty("master_name", Server.text(person(store, m), "name"));
                item.addProperty("master_icon", r.url(Server.text(person(store, m), "icon")));
                data.add(item);
            }
            return Server.Reply.ok(data);
        });
        server.route("GET", "v6/rank/searchmaster", r -> {
            String word = r.need("kword").trim();
            int page = r.intParam("page", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.array("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (Server.text(person(store, m), "name").contains(word)) {
                    found.add(m);
                }
            }
            JsonArray data = new JsonArray();
            for (int i = page * 20; i < found.size() && i < (page + 1) * 20; i++) {
                JsonObject m = found.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("master_id", Integer.parseInt(Server.text(m, "id")));
                item.addProperty("master_name", Server.text(person(store, m), "name"));
                item.addProperty("master_icon", r.url(Server.text(person(store, m), "icon")));
                item.addProperty("views", m.has("views") ? m.get("views").getAsInt() : 0);
                item.addProperty("favs", store.all("master_favs", "master_id", Server.text(m, "id")).size());
                data.add(item);
            }
            return Server.Reply.ok(data);
        });
        server.route("GET", "v2/rank/favlist", r -> {
            JsonObject user = r.needUser();
            long maxId = r.intParam("max_id", 0);
            List<JsonObject> favs = store.all("master_favs", "user_id", Server.text(user, "id"));
            favs.sort(Comparator.comparingLong((JsonObject f) -> -f.get("id").getAsLong()));
            JsonArray data = new JsonArray();
            for (JsonObject f : favs) {
                if ((maxId == 0 || f.get("id").getAsLong() < maxId) && data.size() < 20) {
                    data.add(favItem(r, f));
                }
            }
            return Server.Reply.ok(data);
        });

        // job 22: the prediction statistics page asks whether the request's session is live
        server.route("GET", "v7/user/checksid", r -> Server.Reply.ok(Map.of("is_login", r.user() != null ? 1 : 0)));

        // job 23: a master publishes his picks for the next issue (双色球 v2, 七乐彩 v3; raw JSON body)
        server.route("*", "v2/master/publish", r -> publish(r, "shuangseqiu"));
        server.route("*", "v3/master/publish", r -> publish(r, "qilecai"));
    }

    /**
     * A publication's fields are ordered picks, most likely first; each category of the lottery whose rule names the
     * field takes its first n (e.g. 双色球 hong_dan's first 25 are 红球25码, its first one 红球独胆).
     */
    static JsonObject publish(Server.Request r, String lotteryKey) {
        JsonObject user = r.needUser();
        if (r.store.find("masters", "id", Server.text(user, "id")) == null) {
            throw new Server.Fail("1", "您还不是专家，不能发布预测");
        }
        String key = r.param("lottery_key") != null ? r.param("lottery_key") : lotteryKey;
        String issue = nextIssue(r.store, key);
        JsonObject body = r.json();
        JsonObject rules = r.store.obj("categories").has(key) ? r.store.obj("categories").getAsJsonObject(key) : new JsonObject();
        List<JsonObject> made = new ArrayList<>();
        for (String field : body.keySet()) {
            String[] numbers = body.get(field).getAsString().trim().split(",");
            int before = made.size();
            for (Map.Entry<String, JsonElement> category : rules.entrySet()) {
                JsonArray rule = category.getValue().getAsJsonArray();
                if (rule.size() < 5 || !rule.get(3).getAsString().equals(field)) {
                    continue;
                }
                if (numbers.length < rule.get(4).getAsInt()) {
                    throw new Server.Fail("1", field + " 的号码个数不对: " + numbers.length);
                }
                List<Integer> picks = new ArrayList<>();
                for (int i = 0; i < rule.get(4).getAsInt(); i++) {
                    picks.add(Integer.parseInt(numbers[i].trim()));
                }
                picks.sort(null);
                List<String> padded = new ArrayList<>();
                for (int n : picks) {
                    padded.add(String.format("%02d", n));
                }
                JsonObject p = new JsonObject();
                p.addProperty("id", r.store.nextId());
                p.addProperty("master_id", Server.text(user, "id"));
                p.addProperty("lottery_key", key);
                p.addProperty("category", category.getKey());
                p.addProperty("issue", issue);
                p.addProperty("prediction", String.join(",", padded));
                made.add(p);
            }
            if (made.size() == before) {
                throw new Server.Fail("1", "不能发布 " + field);
            }
        }
        if (made.isEmpty()) {
            throw new Server.Fail("1", "没有可发布的号码");
        }
        JsonArray all = r.store.array("predictions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            for (JsonObject m : made) {
                if (Server.text(p, "master_id").equals(Server.text(m, "master_id")) && Server.text(p, "lottery_key").equals(key)
                        && Server.text(p, "issue").equals(issue) && Server.text(p, "category").equals(Server.text(m, "category"))) {
                    all.remove(i);
                    break;
                }
            }
        }
        for (JsonObject m : made) {
            all.add(m);
        }
        return Server.Reply.top();
    }
}
