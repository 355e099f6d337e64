/*
 * Stand-in backend (see Server.java): the draws part's endpoints — lottery configs, latest draws,
 * today's draws — computed from the stored lotteries and their draws.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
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
                    item.addProperty("icon", r.base() + lottery.get("icon").getAsString());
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
    }
}
