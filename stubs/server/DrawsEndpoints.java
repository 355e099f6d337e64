/*
 * Stand-in backend (see Server.java): the draws part's endpoints — lottery configs, latest draws,
 * today's draws, draw details and history, same issue/weekday, win places, trend charts and number
 * statistics, the next issue, push topics, draw videos, puzzles and shops — computed from the stored
 * lotteries and their draws ("lotteries", "draws") and the records after them ("push_landing",
 * "draw_videos", "trend_groups", "tuzimi", "shops").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DrawsEndpoints {
    static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    /** The fields of a stored draw that the app's draw parsers read. */
    private static final String[] DRAW_FIELDS = {"issue", "open_time", "sales", "balance", "result", "extra", "detail"};

    private DrawsEndpoints() {
    }

    /** A lottery's draws, oldest first, as the data file and later writes hold them. */
    static JsonArray draws(Server.Store store, String key) {
        JsonObject all = store.obj("draws");
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    /** The newest stored draw of a lottery, or null. */
    static JsonObject latest(Server.Store store, String key) {
        JsonArray draws = draws(store, key);
        return draws.size() == 0 ? null : draws.get(draws.size() - 1).getAsJsonObject();
    }

    /** A draw as the app reads it, with its lottery's key. */
    static JsonObject drawObject(String key, JsonObject draw) {
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        for (String field : DRAW_FIELDS) {
            if (draw.has(field)) {
                out.add(field, draw.get(field));
            }
        }
        return out;
    }


    /** A lottery's stored record; an unknown key is answered with the app's error. */
    static JsonObject lottery(Server.Store store, String key) {
        JsonObject lottery = store.find("lotteries", "key", key);
        if (lottery == null) {
            throw new Server.Fail("1", "暂不支持该彩种: " + key);
        }
        return lottery;
    }

    /** Where an issue stands among the lottery's draws (oldest first), or -1 while it is not drawn. */
    static int indexOf(JsonArray draws, String issue) {
        for (int i = 0; i < draws.size(); i++) {
            if (draws.get(i).getAsJsonObject().get("issue").getAsString().equals(issue)) {
                return i;
            }
        }
        return -1;
    }

    /** Where an issue the app asks about stands among the lottery's draws; an unknown issue is answered with the app's error. */
    static int drawIndex(JsonArray draws, String issue) {
        int index = indexOf(draws, issue);
        if (index < 0) {
            throw new Server.Fail("1", "暂无第" + issue + "期开奖数据");
        }
        return index;
    }

    /** The stored draw of a lottery's issue, or null while it is not drawn. */
    static JsonObject draw(Server.Store store, String key, String issue) {
        JsonArray draws = draws(store, key);
        int index = indexOf(draws, issue);
        return index < 0 ? null : draws.get(index).getAsJsonObject();
    }

    /** A draw as the history parsers read it: its time in ms and its sales as money. */
    static JsonObject historyDraw(String key, JsonObject draw) {
        JsonObject out = drawObject(key, draw);
        out.addProperty("time", draw.get("open_time").getAsLong() * 1000);
        out.add("money", draw.get("sales"));
        return out;
    }

    /** The draw after the newest stored one: its issue, its time (s) and the seconds until then, from the lottery's weekdays. */
    static JsonObject nextIssue(Server.Store store, JsonObject lottery) {
        JsonObject last = latest(store, lottery.get("key").getAsString());
        if (last == null) {
            throw new Server.Fail("1", "暂无开奖数据");
        }
        ZonedDateTime time = Instant.ofEpochSecond(last.get("open_time").getAsLong()).atZone(CHINA);
        JsonArray weekdays = lottery.getAsJsonArray("weekdays");
        do {
            time = time.plusDays(1);
        } while (!weekdays.contains(new JsonPrimitive(time.getDayOfWeek().getValue())));
        String issue = last.get("issue").getAsString();
        // issues are the year and a number within it: a new year starts again at 001
        String next = time.getYear() > Integer.parseInt(issue.substring(0, 4)) ? time.getYear() + "001"
                : String.valueOf(Long.parseLong(issue) + 1);
        JsonObject out = new JsonObject();
        out.addProperty("issue", next);
        out.addProperty("open_time", time.toEpochSecond());
        out.addProperty("time_to_next", Math.max(0, time.toEpochSecond() - System.currentTimeMillis() / 1000));
        return out;
    }

    /** The newest count draws of a lottery, oldest first. */
    static List<JsonObject> lastDraws(Server.Store store, String key, int count) {
        JsonArray draws = draws(store, key);
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(0, draws.size() - count); i < draws.size(); i++) {
            out.add(draws.get(i).getAsJsonObject());
        }
        return out;
    }

    /** The numbers of a draw's result. */
    static int[] balls(JsonObject draw) {
        return balls(Server.text(draw, "result"));
    }

    /** The numbers of a result written "n,n,...". */
    static int[] balls(String result) {
        String[] parts = result.split(",");
        int[] balls = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            balls[i] = Integer.parseInt(parts[i].trim());
        }
        return balls;
    }

    /** A draw's red numbers (those before the blue ones, by its lottery's styleinfo), its blue ones, or all of them. */
    static int[] part(Server.Store store, String key, String part, JsonObject draw) {
        int[] balls = balls(draw);
        JsonObject lottery = store.find("lotteries", "key", key);
        int reds = lottery != null && lottery.has("styleinfo") ? Math.min(balls.length, lottery.getAsJsonArray("styleinfo").get(0).getAsInt()) : balls.length;
        return part.equals("red") ? Arrays.copyOf(balls, reds) : part.equals("blue") ? Arrays.copyOfRange(balls, reds, balls.length) : balls;
    }

    /** The balls of a draw that a zone ({from, to, balls:[first, end)}) shows. */
    static int[] inZone(JsonObject zone, int[] balls) {
        JsonArray range = zone.getAsJsonArray("balls");
        return Arrays.copyOfRange(balls, range.get(0).getAsInt(), Math.min(balls.length, range.get(1).getAsInt()));
    }

    /** Whether a zone of a draw holds the number n. */
    static boolean hit(JsonObject zone, int[] balls, int n) {
        for (int ball : inZone(zone, balls)) {
            if (ball == n) {
                return true;
            }
        }
        return false;
    }

    /** A zone's number as the charts write it: two digits when the zone goes past 9. */
    static String number(JsonObject zone, int n) {
        return zone.get("to").getAsInt() > 9 ? String.format("%02d", n) : String.valueOf(n);
    }

    /** A lottery's trend group by key (none asked: its first); an unknown one is answered with the app's error. */
    static JsonObject trendGroup(Server.Store store, String key, String group) {
        JsonArray groups = store.obj("trend_groups").getAsJsonArray(key);
        if (groups == null || groups.size() == 0) {
            throw new Server.Fail("1", "该彩种暂无走势图");
        }
        for (JsonElement e : groups) {
            if (group == null || group.isEmpty() || group.equals("null") || e.getAsJsonObject().get("key").getAsString().equals(group)) {
                return e.getAsJsonObject();
            }
        }
        throw new Server.Fail("1", "未知走势图: " + group);
    }

    /** A chart column: its config and its rows of [text, flag] cells. */
    static JsonObject column(String style, String title, String color, String subTitle, JsonArray rows) {
        JsonObject config = new JsonObject();
        config.addProperty("style", style);
        config.addProperty("title", title);
        config.addProperty("color", color);
        config.addProperty("sub_title", subTitle);
        config.addProperty("style-color", color);
        config.addProperty("background", "#ffffff");
        JsonObject column = new JsonObject();
        column.add("config", config);
        column.addProperty("xuanhao", "");
        column.add("data", rows);
        return column;
    }

    static JsonArray cell(String text, String flag) {
        JsonArray cell = new JsonArray();
        cell.add(text);
        cell.add(flag);
        return cell;
    }

    /** The sum and span of numbers (a zone's balls, or a draw's red ones). */
    static int[] sumAndSpan(int[] numbers) {
        int sum = 0;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int n : numbers) {
            sum += n;
            min = Math.min(min, n);
            max = Math.max(max, n);
        }
        return new int[]{sum, max - min};
    }

    /** A number's statistic of a kind over draws (oldest first): appearances, longest miss, average miss, longest run. */
    static int statistic(String kind, JsonObject zone, List<JsonObject> draws, int n) {
        int hits = 0;
        int miss = 0;
        int maxMiss = 0;
        int run = 0;
        int maxRun = 0;
        for (JsonObject draw : draws) {
            if (hit(zone, balls(draw), n)) {
                hits++;
                miss = 0;
                maxRun = Math.max(maxRun, ++run);
            } else {
                run = 0;
                maxMiss = Math.max(maxMiss, ++miss);
            }
        }
        switch (kind) {
            case "total_appear":
                return hits;
            case "max_miss":
                return maxMiss;
            case "avg_miss":
                return (draws.size() - hits) / (hits + 1);
            case "lian_hao":
                return maxRun;
            default:
                throw new Server.Fail("1", "未知统计: " + kind);
        }
    }

    /** A copy of a record with its pictures (a path or a list of paths on this server) made absolute. */
    static JsonObject withPictures(JsonObject record, Server.Request r, String... pictures) {
        JsonObject copy = record.deepCopy();
        for (String picture : pictures) {
            if (copy.has(picture) && copy.get(picture).isJsonArray()) {
                JsonArray urls = new JsonArray();
                for (JsonElement url : copy.getAsJsonArray(picture)) {
                    urls.add(r.url(url.getAsString()));
                }
                copy.add(picture, urls);
            } else if (copy.has(picture)) {
                copy.addProperty(picture, r.url(copy.get(picture).getAsString()));
            }
        }
        return copy;
    }

    static void register(Server server) {
        Server.Store store = server.store;
        server.route("GET", "v6/lotterynums/config", r -> {
            JsonArray configs = new JsonArray();
            for (JsonElement e : store.array("lotteries")) {
                JsonObject lottery = e.getAsJsonObject().deepCopy();
                // the prize names of its newest draw, as the send-awards table reads them
                JsonArray prizes = new JsonArray();
                JsonObject draw = latest(store, lottery.get("key").getAsString());
                if (draw != null && draw.has("detail")) {
                    for (JsonElement d : draw.getAsJsonArray("detail")) {
                        JsonArray row = new JsonArray();
                        row.add(d.getAsJsonObject().get("name"));
                        row.add(d.getAsJsonObject().get("money"));
                        prizes.add(row);
                    }
                }
                JsonObject play = new JsonObject();
                play.add("prizesm", prizes);
                JsonArray plays = new JsonArray();
                plays.add(play);
                lottery.add("play_method", plays);
                configs.add(lottery);
            }
            return Server.Reply.ok(configs);
        });
        // the newest draw of every lottery: national ones, then local and high-frequency ones by province
        server.route("GET", "v6/lotterynums/latest/all", r -> {
            JsonObject data = new JsonObject();
            data.add("quanguo", new JsonArray());
            Map<String, Map<String, JsonArray>> regions = new LinkedHashMap<>();
            regions.put("difang", new LinkedHashMap<>());
            regions.put("gaopin", new LinkedHashMap<>());
            for (JsonElement e : store.array("lotteries")) {
                JsonObject lottery = e.getAsJsonObject();
                String key = lottery.get("key").getAsString();
                JsonObject draw = latest(store, key);
                if (draw == null) {
                    continue;
                }
                String category = lottery.get("category").getAsString();
                if (category.equals("quanguo")) {
                    data.getAsJsonArray("quanguo").add(drawObject(key, draw));
                } else {
                    regions.get(category).computeIfAbsent(lottery.get("province").getAsString(), p -> new JsonArray()).add(drawObject(key, draw));
                }
            }
            for (Map.Entry<String, Map<String, JsonArray>> region : regions.entrySet()) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonArray> province : region.getValue().entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("province", province.getKey());
                    group.add("data", province.getValue());
                    list.add(group);
                }
                data.add(region.getKey(), list);
            }
            return Server.Reply.ok(data);
        });
        // the lotteries that draw today (China's date), by their draw weekdays
        server.route("GET", "v6/lotterynums/lotterytoday", r -> {
            int weekday = LocalDate.now(CHINA).getDayOfWeek().getValue();
            JsonArray national = new JsonArray();
            JsonArray local = new JsonArray();
            for (JsonElement e : store.array("lotteries")) {
                JsonObject lottery = e.getAsJsonObject();
                if (!lottery.getAsJsonArray("weekdays").contains(new JsonPrimitive(weekday))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("key", lottery.get("key"));
                if (lottery.get("category").getAsString().equals("quanguo")) {
                    item.addProperty("icon", r.url(lottery.get("icon").getAsString()));
                    national.add(item);
                } else {
                    local.add(item);
                }
            }
            JsonObject lotteries = new JsonObject();
            lotteries.add("quanguo", national);
            lotteries.add("difang", local);
            JsonObject data = new JsonObject();
            data.add("lottery", lotteries);
            return Server.Reply.ok(data);
        });
        // the topic tabs under a lottery's result page
        server.route("GET", "v7/pushlanding/getpushlanding", r -> {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : store.all("push_landing", "key", lottery(store, r.need("key")).get("key").getAsString())) {
                JsonObject copy = topic.deepCopy();
                copy.remove("key");
                topics.add(copy);
            }
            return Server.Reply.ok(topics);
        });
        // a lottery's newest draw, with the next draw's issue and time; on the next draw's day (China's date) the status
        // counts down to it (preopen), then it is drawing (opening) while its result is not stored; else opened
        server.route("GET", "v6/lotterynums/detail/{key}", r -> {
            String key = r.param("key");
            JsonObject next = nextIssue(store, lottery(store, key));
            JsonObject draw = drawObject(key, latest(store, key));
            draw.add("time_to_next", next.get("time_to_next"));
            JsonObject reply = Server.Reply.ok(draw);
            boolean drawDay = Instant.ofEpochSecond(next.get("open_time").getAsLong()).atZone(CHINA).toLocalDate().equals(LocalDate.now(CHINA));
            reply.addProperty("open_status", !drawDay ? "opened" : next.get("time_to_next").getAsLong() > 0 ? "preopen" : "opening");
            reply.add("next_issue", next.get("issue"));
            reply.addProperty("next_open_time", next.get("open_time").getAsLong() * 1000);
            reply.add("time_to_next", next.get("time_to_next"));
            return reply;
        });
        // the draw in progress (开奖中): the balls drawn so far of the lottery's live draw (live_draws {key: {balls: reds
        // then blues in drawing order, freq: seconds between polls}}), a ball not yet drawn left out; state 1 once all are in
        server.route("GET", "api/v6/live/{key}", r -> {
            JsonObject lottery = lottery(store, r.param("key"));
            JsonObject live = store.obj("live_draws").getAsJsonObject(lottery.get("key").getAsString());
            if (live == null) {
                throw new Server.Fail("1", "暂无开奖直播");
            }
            JsonArray balls = live.getAsJsonArray("balls");
            int reds = lottery.getAsJsonArray("styleinfo").get(0).getAsInt();
            int all = reds + lottery.getAsJsonArray("styleinfo").get(1).getAsInt();
            JsonObject value = new JsonObject();
            for (int i = 0; i < balls.size() && i < all; i++) {
                value.add(i < reds ? "red" + (i + 1) : all - reds == 1 ? "blue" : "blue" + (i - reds + 1), balls.get(i));
            }
            boolean drawn = balls.size() >= all;
            value.addProperty("state", drawn ? 1 : 0);
            value.addProperty("state_info", drawn ? "开奖完成" : "正在开奖，已开出" + balls.size() + "个号码");
            return Server.Reply.top("value", value, "freq", live.get("freq"));
        });
        // one issue's draw and its neighbours [next, previous] ("" = none)
        server.route("GET", "v6/lotterynums/detail/{key}/{issue}", r -> {
            String key = lottery(store, r.param("key")).get("key").getAsString();
            JsonArray draws = draws(store, key);
            int index = drawIndex(draws, r.param("issue"));
            JsonArray neighbours = new JsonArray();
            neighbours.add(index + 1 < draws.size() ? draws.get(index + 1).getAsJsonObject().get("issue").getAsString() : "");
            neighbours.add(index > 0 ? draws.get(index - 1).getAsJsonObject().get("issue").getAsString() : "");
            JsonObject reply = Server.Reply.ok(drawObject(key, draws.get(index).getAsJsonObject()));
            reply.add("neighbours", neighbours);
            return reply;
        });
        // the five draws before an issue: issue, numbers, sum and span of the red numbers (all of a game without blue ones)
        server.route("GET", "v6/lotterynums/previousdraws", r -> {
            String key = r.need("key");
            JsonArray draws = draws(store, key);
            int index = drawIndex(draws, r.need("issue"));
            JsonArray rows = new JsonArray();
            JsonArray names = new JsonArray();
            for (String name : new String[]{"期号", "开奖号码", "和值", "跨度"}) {
                names.add(name);
            }
            rows.add(names);
            for (int i = index - 1; i >= Math.max(0, index - 5); i--) {
                JsonObject draw = draws.get(i).getAsJsonObject();
                int[] sumAndSpan = sumAndSpan(part(store, key, "red", draw));
                JsonArray row = new JsonArray();
                row.add(draw.get("issue").getAsString());
                row.add(draw.get("result").getAsString().replace(",", " "));
                row.add(String.valueOf(sumAndSpan[0]));
                row.add(String.valueOf(sumAndSpan[1]));
                rows.add(row);
            }
            return Server.Reply.ok(rows);
        });
        // win places per province (3D: direct/group wins; 双色球: wins per prize), else the first-prize details
        server.route("POST", "v7/provinces/lotteryinfo", r -> {
            String key = lottery(store, r.need("key")).get("key").getAsString();
            JsonArray draws = draws(store, key);
            JsonObject draw = draws.get(drawIndex(draws, r.need("issue"))).getAsJsonObject();
            JsonArray rows = new JsonArray();
            if (draw.has("provinces")) {
                for (JsonElement e : draw.getAsJsonArray("provinces")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("id", rows.size() + 1);
                    rows.add(row);
                }
            }
            JsonObject reply = Server.Reply.ok(rows);
            if (rows.size() == 0 && draw.has("first_prizes")) {
                JsonObject extra = new JsonObject();
                extra.add("detail", draw.get("first_prizes"));
                reply.add("extra", extra);
            }
            return reply;
        });
        // a draw's video, "" when none is stored
        server.route("GET", "v6/live/livevideo", r -> {
            String key = lottery(store, r.need("lottery")).get("key").getAsString();
            String issue = r.need("issue");
            JsonObject data = new JsonObject();
            data.addProperty("url", "");
            for (JsonObject video : store.all("draw_videos", "lottery", key)) {
                if (video.get("issue").getAsString().equals(issue)) {
                    data.addProperty("url", r.url(video.get("url").getAsString()));
                }
            }
            return Server.Reply.ok(data);
        });
        // the video screen's countdown to the next draw (status as a number, as that screen reads it)
        server.route("GET", "v6/chatroom/nextissuecountdown", r -> {
            JsonObject next = nextIssue(store, lottery(store, r.need("lottery")));
            JsonObject reply = Server.Reply.top("opentime_count_down", next.get("time_to_next"), "video_issue", next.get("issue"));
            reply.addProperty("status", 0);
            return reply;
        });
        // a lottery's draw videos, newest first, in pages (from 0) of count
        server.route("GET", "v6/live/livevideos", r -> {
            String key = lottery(store, r.need("lottery")).get("key").getAsString();
            int count = r.intParam("count", 20);
            int page = Math.max(0, r.intParam("page", 0));
            List<JsonObject> videos = store.all("draw_videos", "lottery", key);
            JsonArray draws = draws(store, key);
            JsonArray items = new JsonArray();
            for (int i = videos.size() - 1 - page * count; i >= 0 && i > videos.size() - 1 - (page + 1) * count; i--) {
                JsonObject video = videos.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.add("open_time", draws.get(drawIndex(draws, video.get("issue").getAsString())).getAsJsonObject().get("open_time"));
                item.add("issue", video.get("issue"));
                item.addProperty("lottery", key);
                item.addProperty("url", r.url(video.get("url").getAsString()));
                items.add(item);
            }
            return Server.Reply.ok(items);
        });
        // the draw history in pages of ten: page p holds draws p*10 .. p*10+9 (oldest first), newest first;
        // page -1 is the newest page, page 0 the last one asked
        server.route("GET", "v6/lotterynums/list/{key}/{page}", r -> {
            String key = lottery(store, r.param("key")).get("key").getAsString();
            JsonArray draws = draws(store, key);
            int pages = Math.max(1, (draws.size() + 9) / 10);
            int page = r.intParam("page", -1);
            if (page == -1) {
                page = pages - 1;
            }
            if (page < 0 || page >= pages) {
                throw new Server.Fail("1", "没有更多开奖数据了");
            }
            JsonArray entries = new JsonArray();
            for (int i = Math.min(draws.size(), page * 10 + 10) - 1; i >= page * 10; i--) {
                entries.add(drawObject(key, draws.get(i).getAsJsonObject()));
            }
            return Server.Reply.top("current", page, "total", draws.size(), "entries", entries);
        });
        // the draws with the same number within their year (the issue's last three digits), newest first
        server.route("GET", "v6/lottery/sameissue", r -> {
            String key = lottery(store, r.need("key")).get("key").getAsString();
            String issue = r.need("issue");
            String number = issue.substring(Math.max(0, issue.length() - 3));
            JsonArray draws = draws(store, key);
            JsonArray entries = new JsonArray();
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject draw = draws.get(i).getAsJsonObject();
                if (draw.get("issue").getAsString().endsWith(number)) {
                    entries.add(historyDraw(key, draw));
                }
            }
            return Server.Reply.top("entries", entries);
        });
        // the draws on a weekday (1 = Monday ... 7 = Sunday, China's time), newest first
        server.route("GET", "v6/lottery/sameweek", r -> {
            String key = lottery(store, r.need("key")).get("key").getAsString();
            int week = r.intParam("week", 0);
            if (week < 1 || week > 7) {
                throw new Server.Fail("1", "参数 week 应为 1-7");
            }
            JsonArray draws = draws(store, key);
            JsonArray entries = new JsonArray();
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject draw = draws.get(i).getAsJsonObject();
                if (Instant.ofEpochSecond(draw.get("open_time").getAsLong()).atZone(CHINA).getDayOfWeek().getValue() == week) {
                    entries.add(historyDraw(key, draw));
                }
            }
            return Server.Reply.top("entries", entries);
        });
        // the newest draws of a lottery (count, default 10), newest first
        server.route("GET", "v6/lotterynums/recentlist", r -> {
            String key = lottery(store, r.need("lottery_key")).get("key").getAsString();
            List<JsonObject> draws = lastDraws(store, key, r.intParam("count", 10));
            JsonArray entries = new JsonArray();
            for (int i = draws.size() - 1; i >= 0; i--) {
                entries.add(historyDraw(key, draws.get(i)));
            }
            return Server.Reply.top("entries", entries);
        });
        // the issues of a lottery's stored draws, newest first (购彩随记's 添加历史笔记 picks one)
        server.route("GET", "v6/lotterynums/recentlistsimple", r -> {
            JsonArray draws = draws(store, lottery(store, r.need("lottery_key")).get("key").getAsString());
            JsonArray entries = new JsonArray();
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject entry = new JsonObject();
                entry.add("issue", draws.get(i).getAsJsonObject().get("issue"));
                entries.add(entry);
            }
            return Server.Reply.top("entries", entries);
        });
        // the next draw's issue and time, at the top level
        server.route("GET", "v6/lottery/nextissue", r -> {
            JsonObject next = nextIssue(store, lottery(store, r.need("key")));
            return Server.Reply.top("issue", next.get("issue"), "open_time", next.get("open_time"), "time_to_next", next.get("time_to_next"));
        });
        // today's draws (China's date): the drawn ones with their numbers, the coming ones with their time
        server.route("GET", "v6/lotterynums/lotterytodaylive", r -> {
            LocalDate today = LocalDate.now(CHINA);
            JsonArray national = new JsonArray();
            JsonArray local = new JsonArray();
            for (JsonElement e : store.array("lotteries")) {
                JsonObject lottery = e.getAsJsonObject();
                String key = lottery.get("key").getAsString();
                JsonObject draw = latest(store, key);
                if (!lottery.getAsJsonArray("weekdays").contains(new JsonPrimitive(today.getDayOfWeek().getValue())) || draw == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                boolean nationwide = lottery.get("category").getAsString().equals("quanguo");
                item.addProperty("category", nationwide ? "全国" : lottery.get("province").getAsString());
                item.addProperty("key", key);
                if (Instant.ofEpochSecond(draw.get("open_time").getAsLong()).atZone(CHINA).toLocalDate().equals(today)) {
                    item.add("issue", draw.get("issue"));
                    item.add("open_time", draw.get("open_time"));
                    item.add("result", draw.get("result"));
                } else {
                    JsonObject next = nextIssue(store, lottery);
                    item.add("issue", next.get("issue"));
                    item.add("open_time", next.get("open_time"));
                    item.addProperty("result", "");
                }
                (nationwide ? national : local).add(item);
            }
            JsonObject data = new JsonObject();
            data.add("quanguo", national);
            data.add("difang", local);
            return Server.Reply.ok(data);
        });
        // a lottery's trend groups
        server.route("GET", "v6/lottery/trend", r -> {
            String key = lottery(store, r.need("lotteryKey")).get("key").getAsString();
            JsonArray groups = new JsonArray();
            JsonArray stored = store.obj("trend_groups").getAsJsonArray(key);
            for (JsonElement e : stored == null ? new JsonArray() : stored) {
                JsonObject group = new JsonObject();
                group.add("key", e.getAsJsonObject().get("key"));
                group.add("name", e.getAsJsonObject().get("name"));
                groups.add(group);
            }
            return Server.Reply.ok(groups);
        });
        // a trend chart over the newest amount draws: the issue column, then per zone each number's cell,
        // the number where drawn (flag 1) else its miss count; a group with "sum" shows sum and span instead
        server.route("GET", "v6/lottery/trendgroup", r -> {
            String key = lottery(store, r.need("lotteryKey")).get("key").getAsString();
            JsonObject group = trendGroup(store, key, r.param("trendGroup"));
            int amount = r.intParam("amount", 30);
            if (amount <= 0) {
                throw new Server.Fail("1", "参数 amount 应大于 0");
            }
            List<JsonObject> draws = lastDraws(store, key, amount);
            // miss counts run over every stored draw, so the window's first rows count the draws before it too
            List<JsonObject> all = lastDraws(store, key, Integer.MAX_VALUE);
            JsonArray innerGroups = new JsonArray();
            JsonArray columns = new JsonArray();
            JsonArray issues = new JsonArray();
            for (JsonObject draw : draws) {
                JsonArray row = new JsonArray();
                row.add(cell(draw.get("issue").getAsString(), "0"));
                issues.add(row);
            }
            columns.add(column("text", "期号", "#333333", "", issues));
            JsonObject span = new JsonObject();
            span.addProperty("length", 1);
            span.addProperty("name", "");
            innerGroups.add(span);
            for (JsonElement z : group.getAsJsonArray("zones")) {
                JsonObject zone = z.getAsJsonObject();
                JsonArray rows = new JsonArray();
                List<String> titles = new ArrayList<>();
                if (group.has("sum")) {
                    titles.add("和值");
                    titles.add("跨度");
                    for (JsonObject draw : draws) {
                        int[] sumAndSpan = sumAndSpan(inZone(zone, balls(draw)));
                        JsonArray row = new JsonArray();
                        row.add(cell(String.valueOf(sumAndSpan[0]), "0"));
                        row.add(cell(String.valueOf(sumAndSpan[1]), "0"));
                        rows.add(row);
                    }
                    columns.add(column("text", zone.get("name").getAsString(), zone.get("color").getAsString(), String.join(",", titles), rows));
                } else {
                    int from = zone.get("from").getAsInt();
                    int to = zone.get("to").getAsInt();
                    int[] miss = new int[to + 1];
                    for (int n = from; n <= to; n++) {
                        titles.add(number(zone, n));
                    }
                    for (int i = 0; i < all.size(); i++) {
                        int[] balls = balls(all.get(i));
                        JsonArray row = new JsonArray();
                        for (int n = from; n <= to; n++) {
                            if (hit(zone, balls, n)) {
                                miss[n] = 0;
                                row.add(cell(number(zone, n), "1"));
                            } else {
                                row.add(cell(String.valueOf(++miss[n]), "0"));
                            }
                        }
                        if (i >= all.size() - draws.size()) {
                            rows.add(row);
                        }
                    }
                    columns.add(column("ball", zone.get("name").getAsString(), zone.get("color").getAsString(), String.join(",", titles), rows));
                }
                JsonObject zoneSpan = new JsonObject();
                zoneSpan.addProperty("length", 1);
                zoneSpan.add("name", zone.get("name"));
                innerGroups.add(zoneSpan);
            }
            JsonObject data = new JsonObject();
            data.add("title", group.get("name"));
            data.add("inner_group", innerGroups);
            data.add("sub", columns);
            return Server.Reply.ok(data);
        });
        // number statistics of a kind (total_appear, max_miss, avg_miss, lian_hao) over the newest 30 ... 500 draws,
        // per zone of the lottery's first trend group
        server.route("GET", "v6/lottery/numquerybigshit", r -> {
            String key = lottery(store, r.need("key")).get("key").getAsString();
            String kind = r.need("kind");
            JsonArray zones = trendGroup(store, key, null).getAsJsonArray("zones");
            JsonObject data = new JsonObject();
            for (int range : new int[]{30, 50, 100, 200, 500}) {
                List<JsonObject> draws = lastDraws(store, key, range);
                JsonArray groups = new JsonArray();
                for (JsonElement z : zones) {
                    JsonObject zone = z.getAsJsonObject();
                    JsonArray numbers = new JsonArray();
                    for (int n = zone.get("from").getAsInt(); n <= zone.get("to").getAsInt(); n++) {
                        JsonObject item = new JsonObject();
                        item.addProperty("name", number(zone, n));
                        item.addProperty("data", statistic(kind, zone, draws, n));
                        numbers.add(item);
                    }
                    JsonObject group = new JsonObject();
                    group.add("name", zone.get("name"));
                    group.add("data", numbers);
                    groups.add(group);
                }
                data.add("data_" + range, groups);
            }
            return Server.Reply.ok(data);
        });
        // picture puzzles (tuku) and word puzzles (zimi) of a lottery, newest first, in pages (from 1) of count
        server.route("GET", "v7/tuzimi/tuzimilist", r -> {
            String category = r.need("category");
            String key = lottery(store, r.need("caizhong")).get("key").getAsString();
            int count = r.intParam("count", 20);
            int page = r.intParam("page", 1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : store.all("tuzimi", "caizhong", key)) {
                if (item.get("category").getAsString().equals(category)) {
                    found.add(0, item);
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * count; i >= 0 && i < Math.min(found.size(), page * count); i++) {
                JsonObject item = withPictures(found.get(i), r, "images");
                item.remove("category");
                items.add(item);
            }
            return Server.Reply.ok(items);
        });
        // the shops shown where origin asks (zoushitu, haomaku, xuanhao, hemai), only the one shopid names if given
        server.route("GET", "v6/gongbingshop/shopdata", r -> {
            String origin = r.need("origin");
            String shopId = r.param("shopid");
            JsonArray shops = new JsonArray();
            for (JsonElement e : store.array("shops")) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.getAsJsonArray("origins").contains(new JsonPrimitive(origin))
                        && (shopId == null || shopId.isEmpty() || shop.get("id").getAsString().equals(shopId))) {
                    JsonObject copy = withPictures(shop, r, "wechatPic", "shopPic");
                    copy.remove("origins");
                    shops.add(copy);
                }
            }
            return Server.Reply.ok(shops);
        });
    }
}
