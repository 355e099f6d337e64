/*
 * Stand-in backend (see Server.java): the picker part's endpoints — miss counts of each number, draws of
 * asked issues, the signed-in user's lottery notes (kept under "lottery_notes", per user id), the number
 * filter (缩水), the recommended numbers and the number DNA page — computed from the stored draws and what users write.
 * A game's number ranges are where its first trend group's zones run to; a note's prize levels are the data's
 * "prize_levels" {lottery: {"red hits:blue hits": level name of the draws' detail}}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PickerEndpoints {
    private static final String[] POSITIONS = {"万位", "千位", "百位", "十位", "个位"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Diary days per page. */
    private static final int DAYS_PER_PAGE = 10;
    /** Most tickets a filter expands. */
    private static final int MOST_TICKETS = 100000;

    private PickerEndpoints() {
    }

    /** What the picker needs to know of a stored lottery: how its result splits and its number ranges. */
    static final class Game {
        final Server.Store store;
        final String key;
        final JsonObject lottery;
        final JsonArray draws;
        /** Reds then blues a draw shows (redblue), or the numbers of a draw. */
        final int redCount;
        final int blueCount;
        /** Digit games (3D): each place drawn from 0-9 on its own. */
        final boolean positional;
        final int redMax;
        final int blueMax;

        Game(Server.Store store, String key) {
            this.store = store;
            this.key = key;
            lottery = key == null ? null : store.find("lotteries", "key", key);
            if (lottery == null) {
                throw new Server.Fail("1", "未知彩种: " + key);
            }
            draws = DrawsEndpoints.draws(store, key);
            JsonObject last = DrawsEndpoints.latest(store, key);
            if (lottery.has("styleinfo")) {
                JsonArray info = lottery.getAsJsonArray("styleinfo");
                redCount = info.get(0).getAsInt();
                blueCount = info.get(1).getAsInt();
            } else {
                redCount = last == null ? 0 : DrawsEndpoints.balls(last).length;
                blueCount = 0;
            }
            positional = last != null && Server.text(last, "result").split(",")[0].length() == 1;
            // the numbers its first trend group's zones run to (red, then blue)
            JsonArray groups = store.obj("trend_groups").getAsJsonArray(key);
            if (groups != null && groups.size() > 0) {
                JsonArray zones = groups.get(0).getAsJsonObject().getAsJsonArray("zones");
                redMax = zones.get(0).getAsJsonObject().get("to").getAsInt();
                blueMax = zones.size() > 1 ? zones.get(1).getAsJsonObject().get("to").getAsInt() : 0;
            } else {
                int red = positional ? 9 : 1;
                for (JsonElement e : draws) {
                    for (int n : DrawsEndpoints.balls(e.getAsJsonObject())) {
                        red = Math.max(red, n);
                    }
                }
                redMax = red;
                blueMax = red;
            }
        }

        /** How many numbers a ticket picks: the draw's reds (七乐彩's basic numbers, 快乐8's 选十) and blues. */
        int pickRed() {
            return "jinuo".equals(key) ? 10 : redCount;
        }

        int pickBlue() {
            return "qilecai".equals(key) ? 0 : blueCount;
        }

        /** The numbers a draw gave: a place's digit (digit games), else its blue or its red numbers. */
        int[] drawn(JsonObject draw, boolean blue, int place) {
            return positional ? new int[]{DrawsEndpoints.balls(draw)[place]} : DrawsEndpoints.part(store, key, blue ? "blue" : "red", draw);
        }

        /** The name the app reads a game's blue misses under. */
        String blueName() {
            return "daletou".equals(key) ? "后区" : "qilecai".equals(key) ? "特码" : "蓝球";
        }

        String format(int n) {
            return positional ? String.valueOf(n) : String.format("%02d", n);
        }
    }

    /** Numbers of a ticket text ("01,02,03"), empty for an empty text; a number out of the game's range fails. */
    static List<Integer> numbers(String text, int min, int max) {
        List<Integer> out = new ArrayList<>();
        for (String n : text.replace("(", "").replace(")", "").split(",")) {
            if (n.trim().isEmpty()) {
                continue;
            }
            int value;
            try {
                value = Integer.parseInt(n.trim());
            } catch (NumberFormatException e) {
                throw new Server.Fail("1", "号码格式不正确: " + text);
            }
            if (value < min || value > max) {
                throw new Server.Fail("1", "号码超出范围: " + n.trim());
            }
            if (!out.contains(value)) {
                out.add(value);
            }
        }
        Collections.sort(out);
        return out;
    }

    /** Every way to choose k of the numbers, each ascending. */
    static List<int[]> choose(List<Integer> from, int k) {
        List<int[]> out = new ArrayList<>();
        if (k < 0 || k > from.size()) {
            return out;
        }
        int[] index = new int[k];
        for (int i = 0; i < k; i++) {
            index[i] = i;
        }
        while (true) {
            int[] pick = new int[k];
            for (int i = 0; i < k; i++) {
                pick[i] = from.get(index[i]);
            }
            out.add(pick);
            int i = k - 1;
            while (i >= 0 && index[i] == from.size() - k + i) {
                i--;
            }
            if (i < 0) {
                return out;
            }
            index[i]++;
            for (int j = i + 1; j < k; j++) {
                index[j] = index[j - 1] + 1;
            }
        }
    }

    static long combinations(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        long c = 1;
        for (int i = 1; i <= k; i++) {
            c = c * (n - k + i) / i;
        }
        return c;
    }

    /** One part of a ticket ("01,02" or bankers and drags "01&02,03,04"): every pick of k numbers it stands for. */
    static List<int[]> picks(String part, int k, int min, int max) {
        String[] danTuo = part.split("&", -1);
        if (danTuo.length == 1) {
            return choose(numbers(part, min, max), k);
        }
        List<Integer> dan = numbers(danTuo[0], min, max);
        List<Integer> tuo = numbers(danTuo[1], min, max);
        tuo.removeAll(dan);
        List<int[]> out = new ArrayList<>();
        for (int[] drag : choose(tuo, k - dan.size())) {
            int[] pick = new int[k];
            for (int i = 0; i < dan.size(); i++) {
                pick[i] = dan.get(i);
            }
            System.arraycopy(drag, 0, pick, dan.size(), drag.length);
            Arrays.sort(pick);
            out.add(pick);
        }
        return out;
    }

    /** How many single bets a ticket text ("reds+blues", bankers with "&") stands for; -1 when it can't be told. */
    static long betCount(Game game, String nums) {
        // 快乐8's play (选N) is in the ticket's type, 3D's places in its form: their counts come from the app
        if (game.positional || "jinuo".equals(game.key)) {
            return -1;
        }
        String[] parts = nums.split("\\+", -1);
        long reds = count(parts[0], game.pickRed(), game.redMax);
        long blues = parts.length > 1 && game.pickBlue() > 0 ? count(parts[1], game.pickBlue(), game.blueMax) : 1;
        return reds < 0 || blues < 0 ? -1 : reds * blues;
    }

    private static long count(String part, int k, int max) {
        try {
            String[] danTuo = part.split("&", -1);
            if (danTuo.length == 1) {
                return combinations(numbers(part, 1, max).size(), k);
            }
            int dan = numbers(danTuo[0], 1, max).size();
            return combinations(numbers(danTuo[1], 1, max).size(), k - dan);
        } catch (Server.Fail e) {
            return -1;
        }
    }

    /** Each single bet of a ticket, reds then blues; empty when the ticket's form isn't one the server reads. */
    static List<int[][]> bets(Game game, String nums) {
        List<int[][]> out = new ArrayList<>();
        if (game.positional || betCount(game, nums) <= 0 || betCount(game, nums) > MOST_TICKETS) {
            return out;
        }
        String[] parts = nums.split("\\+", -1);
        List<int[]> blues = parts.length > 1 && game.pickBlue() > 0
                ? picks(parts[1], game.pickBlue(), 1, game.blueMax) : Collections.singletonList(new int[0]);
        for (int[] red : picks(parts[0], game.pickRed(), 1, game.redMax)) {
            for (int[] blue : blues) {
                out.add(new int[][]{red, blue});
            }
        }
        return out;
    }

    static int hits(int[] picked, int[] drawn) {
        int hits = 0;
        for (int p : picked) {
            for (int d : drawn) {
                if (p == d) {
                    hits++;
                }
            }
        }
        return hits;
    }

    /** Draws since each number (1..max, or each digit of a place) last came: index number-1, or the digit. */
    static int[] misses(Game game, int max, boolean blue, int place) {
        int size = game.positional ? 10 : max;
        int[] miss = new int[size];
        Arrays.fill(miss, -1);
        int age = 0;
        for (int i = game.draws.size() - 1; i >= 0; i--, age++) {
            JsonObject draw = game.draws.get(i).getAsJsonObject();
            int[] drawn = game.drawn(draw, blue, place);
            for (int n : drawn) {
                int index = game.positional ? n : n - 1;
                if (index >= 0 && index < size && miss[index] < 0) {
                    miss[index] = age;
                }
            }
        }
        for (int i = 0; i < size; i++) {
            if (miss[i] < 0) {
                miss[i] = game.draws.size();
            }
        }
        return miss;
    }

    private static JsonObject missGroup(String name, Game game, int[] miss) {
        JsonObject item = new JsonObject();
        JsonObject last = game.draws.size() == 0 ? null : game.draws.get(game.draws.size() - 1).getAsJsonObject();
        item.addProperty("issue", last == null ? "" : last.get("issue").getAsString());
        item.addProperty("result", last == null ? "" : last.get("result").getAsString());
        item.add("miss", Server.GSON.toJsonTree(miss));
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("data", data);
        return group;
    }

    /** A stored draw as the draw-list parsers read it (time in ms, open_time in s). */
    static JsonObject entry(JsonObject draw) {
        JsonObject out = DrawsEndpoints.drawObject("", draw);
        out.remove("key");
        out.addProperty("time", draw.get("open_time").getAsLong() * 1000L);
        return out;
    }

    static String now() {
        return LocalDateTime.now(DrawsEndpoints.CHINA).format(TIME);
    }

    /** The signed-in user's notes (written by POST), oldest first. */
    static JsonArray notes(Server.Store store, JsonObject user) {
        JsonObject all = store.obj("lottery_notes");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** A note as the diary reads a bet: its amount, and its winnings once its issue is drawn. */
    static JsonObject bet(Server.Store store, JsonObject note) {
        Game game = new Game(store, note.get("lottery").getAsString());
        JsonObject draw = DrawsEndpoints.draw(store, game.key, note.get("issue").getAsString());
        JsonObject bet = new JsonObject();
        bet.add("id", note.get("id"));
        bet.add("note", note.get("note"));
        bet.addProperty("amount", String.valueOf(note.get("bets").getAsLong() * 2));
        long won = 0;
        JsonArray info = new JsonArray();
        // the prize levels by hits, "red hits:blue hits" -> the name of a level of the draw's detail
        JsonObject levels = store.obj("prize_levels").getAsJsonObject(game.key);
        if (draw != null && levels != null) {
            Map<String, Integer> levelCounts = new TreeMap<>();
            int[] drawnReds = game.drawn(draw, false, 0);
            int[] drawnBlues = game.drawn(draw, true, 0);
            for (int[][] single : bets(game, note.get("nums").getAsString())) {
                // 七乐彩: the blue hit is the special number among the picked ones
                String hits = "qilecai".equals(game.key)
                        ? hits(single[0], drawnReds) + ":" + hits(single[0], drawnBlues)
                        : hits(single[0], drawnReds) + ":" + hits(single[1], drawnBlues);
                if (levels.has(hits)) {
                    levelCounts.merge(levels.get(hits).getAsString(), 1, Integer::sum);
                }
            }
            for (Map.Entry<String, Integer> level : levelCounts.entrySet()) {
                long money = 0;
                for (JsonElement d : draw.getAsJsonArray("detail")) {
                    if (d.getAsJsonObject().get("name").getAsString().equals(level.getKey())) {
                        money = Long.parseLong(d.getAsJsonObject().get("money").getAsString());
                    }
                }
                won += money * level.getValue();
                JsonObject desc = new JsonObject();
                desc.addProperty("desc", level.getKey() + " " + level.getValue() + "注 " + money * level.getValue() + "元");
                info.add(desc);
            }
        }
        bet.addProperty("winning_amount", String.valueOf(won));
        bet.add("winning_info", info);
        JsonObject data = new JsonObject();
        data.add("issue", note.get("issue"));
        data.add("numstype", note.get("numstype"));
        data.add("nums", note.get("nums"));
        data.add("createtime", note.get("createtime"));
        bet.add("data", data);
        return bet;
    }

    // ---- the number filter ----

    /** A condition's value for one ticket, by the condition key's kind; null when the key is none the server computes. */
    static String value(Game game, String key, int[] reds, int[] blues) {
        boolean back = key.startsWith("blue") || key.startsWith("back");
        int[] numbers = back ? blues : reds;
        int max = back ? game.blueMax : game.redMax;
        if (numbers.length == 0) {
            return null;
        }
        int big = 0;
        int odd = 0;
        int sum = 0;
        int consecutive = 0;
        for (int i = 0; i < numbers.length; i++) {
            sum += numbers[i];
            odd += numbers[i] % 2;
            big += numbers[i] > max / 2 ? 1 : 0;
            consecutive += i > 0 && numbers[i] == numbers[i - 1] + 1 ? 1 : 0;
        }
        if (key.endsWith("sum")) {
            return String.valueOf(sum);
        } else if (key.endsWith("span")) {
            return String.valueOf(numbers[numbers.length - 1] - numbers[0]);
        } else if (key.endsWith("consecutive")) {
            return String.valueOf(consecutive);
        } else if (key.endsWith("odd_even")) {
            return numbers.length == 1 && key.startsWith("blue") ? (odd == 1 ? "奇" : "偶") : odd + ":" + (numbers.length - odd);
        } else if (key.endsWith("big_small")) {
            return numbers.length == 1 && key.startsWith("blue") ? (big == 1 ? "大" : "小") : big + ":" + (numbers.length - big);
        }
        return null;
    }

    /** Whether a value is one of the options: "a-b" ranges, "N以上", or the option itself. */
    static boolean matches(String value, JsonArray options) {
        for (JsonElement e : options) {
            String option = e.getAsString().trim();
            if (option.equals(value)) {
                return true;
            }
            try {
                int v = Integer.parseInt(value);
                if (option.endsWith("以上") && v >= Integer.parseInt(option.substring(0, option.length() - 2))) {
                    return true;
                }
                String[] range = option.split("-");
                if (range.length == 2 && v >= Integer.parseInt(range[0]) && v <= Integer.parseInt(range[1])) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                // a ratio or a word: only the exact option matches
            }
        }
        return false;
    }

    static void register(Server server) {
        Server.Store store = server.store;
        // miss counts of each number over the stored draws, in the groups the picker reads
        server.route("GET", "v6/lottery/miss", r -> {
            Game game = new Game(store, r.need("key"));
            JsonArray groups = new JsonArray();
            if (game.positional) {
                int places = game.redCount;
                for (int place = 0; place < places; place++) {
                    groups.add(missGroup(POSITIONS[POSITIONS.length - places + place], game, misses(game, 10, false, place)));
                }
            } else {
                groups.add(missGroup("红球", game, misses(game, game.redMax, false, 0)));
                if (game.blueCount > 0) {
                    groups.add(missGroup(game.blueName(), game, misses(game, game.blueMax, true, 0)));
                }
            }
            return Server.Reply.top("groups", groups);
        });
        // the stored draws of the asked issues (those not drawn yet are left out)
        server.route("GET", "v6/lotterynums/batch", r -> {
            Game game = new Game(store, r.need("key"));
            JsonArray entries = new JsonArray();
            for (String issue : r.need("issues").split(",")) {
                JsonObject draw = DrawsEndpoints.draw(store, game.key, issue.trim());
                if (draw != null) {
                    entries.add(entry(draw));
                }
            }
            return Server.Reply.top("entries", entries);
        });
        // a note of the signed-in user: one bet record per posted ticket
        server.route("POST", "v6/lottery_note/record", r -> {
            JsonObject user = r.needUser();
            Game game = new Game(store, r.need("lottery"));
            String issue = r.need("issue");
            if (!issue.matches("\\d+")) {
                throw new Server.Fail("1", "期号格式不正确: " + issue);
            }
            JsonArray tickets;
            try {
                tickets = JsonParser.parseString(r.need("number")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Server.Fail("1", "号码格式不正确");
            }
            if (tickets.size() == 0) {
                throw new Server.Fail("1", "请选择号码");
            }
            int count = r.intParam("count", tickets.size());
            JsonArray written = new JsonArray();
            for (JsonElement e : tickets) {
                JsonObject ticket = e.getAsJsonObject();
                String nums = ticket.get("nums").getAsString();
                if (nums.replaceAll("[^0-9]", "").isEmpty()) {
                    throw new Server.Fail("1", "请选择号码");
                }
                long bets = betCount(game, nums);
                JsonObject note = new JsonObject();
                note.addProperty("id", store.nextId());
                note.addProperty("lottery", game.key);
                note.addProperty("issue", issue);
                note.addProperty("nums", nums);
                note.addProperty("numstype", ticket.has("numstype") ? ticket.get("numstype").getAsInt() : 0);
                note.addProperty("bets", bets > 0 ? bets : Math.max(1, count / tickets.size()));
                note.addProperty("note", "");
                note.addProperty("createtime", now());
                notes(store, user).add(note);
                written.add(note.get("id"));
            }
            return Server.Reply.ok(written);
        });
        // the signed-in user's notes, newest day first, a page of days at a time
        server.route("GET", "v6/lottery_note/record", r -> {
            JsonObject user = r.needUser();
            int page = r.intParam("page", 1);
            // day -> (lottery + issue) -> notes, newest first
            Map<String, Map<String, List<JsonObject>>> days = new TreeMap<>(Collections.reverseOrder());
            JsonArray notes = notes(store, user);
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject note = notes.get(i).getAsJsonObject();
                String day = note.get("createtime").getAsString().substring(0, 10);
                days.computeIfAbsent(day, d -> new LinkedHashMap<>())
                        .computeIfAbsent(note.get("lottery").getAsString() + " " + note.get("issue").getAsString(), t -> new ArrayList<>())
                        .add(note);
            }
            List<String> dayList = new ArrayList<>(days.keySet());
            JsonArray data = new JsonArray();
            for (int d = (page - 1) * DAYS_PER_PAGE; d >= 0 && d < Math.min(dayList.size(), page * DAYS_PER_PAGE); d++) {
                long amount = 0;
                long prize = 0;
                JsonArray tickets = new JsonArray();
                for (List<JsonObject> group : days.get(dayList.get(d)).values()) {
                    JsonObject first = group.get(0);
                    Game game = new Game(store, first.get("lottery").getAsString());
                    JsonObject draw = DrawsEndpoints.draw(store, game.key, first.get("issue").getAsString());
                    JsonObject ticket = new JsonObject();
                    ticket.add("lottery", first.get("lottery"));
                    ticket.add("issue", first.get("issue"));
                    ticket.addProperty("open_number", draw == null ? "" : draw.get("result").getAsString());
                    ticket.addProperty("open_time", draw == null ? ""
                            : Instant.ofEpochSecond(draw.get("open_time").getAsLong()).atZone(DrawsEndpoints.CHINA).format(MINUTE));
                    JsonArray bets = new JsonArray();
                    for (JsonObject note : group) {
                        JsonObject bet = bet(store, note);
                        amount += bet.get("amount").getAsLong();
                        prize += bet.get("winning_amount").getAsLong();
                        bets.add(bet);
                    }
                    ticket.add("tickets", bets);
                    tickets.add(ticket);
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", dayList.get(d));
                day.addProperty("amount", String.valueOf(amount));
                day.addProperty("prize", String.valueOf(prize));
                day.add("tickets", tickets);
                data.add(day);
            }
            return Server.Reply.ok(data);
        });
        // the filter (缩水): the posted numbers expanded into single tickets, each filter's conditions kept or excluded
        server.route("POST", "v6/shrink/filter/{key}", r -> {
            Game game = new Game(store, r.param("key"));
            JsonObject body;
            try {
                body = r.json();
            } catch (RuntimeException e) {
                throw new Server.Fail("1", "请求格式不正确");
            }
            String nums = body.has("nums") ? body.get("nums").getAsString() : "";
            long before = betCount(game, nums);
            if (before <= 0) {
                throw new Server.Fail("1", "所选号码不足一注");
            }
            if (before > MOST_TICKETS) {
                throw new Server.Fail("1", "所选号码超过" + MOST_TICKETS + "注，请减少号码");
            }
            JsonArray filters = body.has("filters") ? body.getAsJsonArray("filters") : new JsonArray();
            JsonObject data = new JsonObject();
            int after = 0;
            for (int[][] single : bets(game, nums)) {
                JsonObject shown = new JsonObject();
                boolean kept = true;
                for (JsonElement f : filters) {
                    JsonObject filter = f.getAsJsonObject();
                    boolean all = true;
                    for (JsonElement c : filter.getAsJsonArray("conditions")) {
                        JsonObject condition = c.getAsJsonObject();
                        String value = value(game, condition.get("key").getAsString(), single[0], single[1]);
                        if (value == null || !condition.has("data")) {
                            continue;
                        }
                        shown.addProperty(condition.get("name").getAsString(), value);
                        all &= matches(value, condition.getAsJsonArray("data"));
                    }
                    // the app's is_exclude: 0 excludes (排除) the tickets that match, 1 keeps (保留) only them
                    kept &= filter.has("is_exclude") && filter.get("is_exclude").getAsInt() == 0 ? !all : all;
                }
                if (kept) {
                    after++;
                    StringBuilder ticket = new StringBuilder();
                    for (int n : single[0]) {
                        ticket.append(ticket.length() > 0 ? "," : "").append(game.format(n));
                    }
                    for (int n : single[1]) {
                        ticket.append(",").append(game.format(n));
                    }
                    data.add(ticket.toString(), shown);
                }
            }
            return Server.Reply.top("before_shrink", String.valueOf(before), "after_shrink", String.valueOf(after),
                    "shrink_rate", String.format("%.2f%%", after * 100.0 / before), "data", data);
        });
        // the number DNA page (a web page the app opens with the user's sid)
        server.route("GET", "api/v6/dna/lotterykind/{key}/{nums}", r -> dna(r, store));
        // recommended numbers of the next issue: hot, cold, warm and mixed lines from the stored draws
        server.route("GET", "v6/recommend/number", r -> {
            Game game = new Game(store, r.need("lottery"));
            if (game.draws.size() == 0) {
                throw new Server.Fail("1", "暂无开奖数据");
            }
            JsonObject next = DrawsEndpoints.nextIssue(store, game.lottery);
            JsonObject last = game.draws.get(game.draws.size() - 1).getAsJsonObject();
            List<String> lines = new ArrayList<>();
            if (game.positional) {
                for (int line = 0; line < 4; line++) {
                    StringBuilder text = new StringBuilder();
                    for (int place = 0; place < game.redCount; place++) {
                        List<Integer> ranked = ranked(game, 10, false, place, line % 2 == 1);
                        text.append(place > 0 ? "," : "").append(ranked.get(line / 2));
                    }
                    lines.add(text.toString());
                }
            } else {
                for (int line = 0; line < 4; line++) {
                    String text = join(game, pick(game, game.redMax, false, game.pickRed(), line));
                    if (game.pickBlue() > 0) {
                        text += "+" + join(game, pick(game, game.blueMax, true, game.pickBlue(), line));
                    }
                    lines.add(text);
                }
            }
            long balance = last.has("balance") ? Long.parseLong(last.get("balance").getAsString()) : 0;
            return Server.Reply.top("issue", next.get("issue"), "total_prize", String.valueOf(balance / 10000),
                    "open_time", next.get("open_time"), "data", lines);
        });
    }

    /** 号码DNA: each posted number's times drawn and misses in the stored draws, and the reds' sum, odd:even and big:small. */
    static Server.Reply dna(Server.Request r, Server.Store store) {
        Game game = new Game(store, r.param("key"));
        if (r.user() == null) {
            return Server.Reply.html("号码DNA", "请先登录");
        }
        int[] all = DrawsEndpoints.balls(r.param("nums"));
        if (game.positional || all.length < game.pickRed() + game.pickBlue()) {
            return Server.Reply.html("号码DNA", "号码不足: " + r.param("nums"));
        }
        int[] reds = Arrays.copyOf(all, game.pickRed());
        int[] blues = Arrays.copyOfRange(all, game.pickRed(), game.pickRed() + game.pickBlue());
        StringBuilder text = new StringBuilder(game.lottery.get("name").getAsString() + " " + r.param("nums") + "（近"
                + game.draws.size() + "期）");
        for (int part = 0; part < 2; part++) {
            int[] picked = part == 0 ? reds : blues;
            int max = part == 0 ? game.redMax : game.blueMax;
            List<Integer> hot = ranked(game, max, part == 1, 0, false);
            int[] miss = misses(game, max, part == 1, 0);
            for (int n : picked) {
                int times = 0;
                for (JsonElement e : game.draws) {
                    times += hits(new int[]{n}, game.drawn(e.getAsJsonObject(), part == 1, 0));
                }
                text.append("<br>").append(part == 0 ? "红球 " : game.blueName() + " ").append(game.format(n)).append("：开出")
                        .append(times).append("次，遗漏").append(miss[n - 1]).append("期，热度第").append(hot.indexOf(n) + 1);
            }
        }
        text.append("<br>和值 ").append(value(game, "red_sum", reds, blues)).append("，奇偶比 ")
                .append(value(game, "red_odd_even", reds, blues)).append("，大小比 ").append(value(game, "red_big_small", reds, blues));
        return Server.Reply.html("号码DNA", text.toString());
    }

    /** Numbers by how often they came in the stored draws (most first), or by how long they're missing (longest first). */
    static List<Integer> ranked(Game game, int max, boolean blue, int place, boolean cold) {
        int size = game.positional ? 10 : max;
        int[] miss = misses(game, max, blue, place);
        int[] times = new int[size];
        for (JsonElement e : game.draws) {
            JsonObject draw = e.getAsJsonObject();
            int[] drawn = game.drawn(draw, blue, place);
            for (int n : drawn) {
                int index = game.positional ? n : n - 1;
                if (index >= 0 && index < size) {
                    times[index]++;
                }
            }
        }
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            numbers.add(game.positional ? i : i + 1);
        }
        int offset = game.positional ? 0 : 1;
        numbers.sort((a, b) -> cold ? miss[b - offset] - miss[a - offset] : times[b - offset] - times[a - offset]);
        return numbers;
    }

    /** Line 0 the hottest numbers, 1 the coldest, 2 the next hottest, 3 half hot and half cold. */
    static List<Integer> pick(Game game, int max, boolean blue, int count, int line) {
        List<Integer> hot = ranked(game, max, blue, 0, false);
        List<Integer> cold = ranked(game, max, blue, 0, true);
        List<Integer> out = new ArrayList<>();
        List<Integer> from = line == 1 ? cold : hot;
        int skip = line == 2 ? Math.min(count, max - count) : 0;
        for (int i = 0; out.size() < count; i++) {
            Integer n = line == 3 && i % 2 == 1 ? cold.get(i / 2) : line == 3 ? hot.get(i / 2) : from.get(i + skip);
            if (!out.contains(n)) {
                out.add(n);
            }
        }
        Collections.sort(out);
        return out;
    }

    static String join(Game game, List<Integer> numbers) {
        StringBuilder text = new StringBuilder();
        for (int n : numbers) {
            text.append(text.length() > 0 ? "," : "").append(game.format(n));
        }
        return text.toString();
    }
}
