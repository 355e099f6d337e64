/*
 * Stand-in backend (see Server.java): the experts part's endpoints.
 *
 * Data: masters [{id, name, icon}], predictions [{id, master_id, lottery_key, category, issue, prediction}].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExpertsEndpoints {
    private ExpertsEndpoints() {
    }

    static void register(Server server) {
        Server.Store store = server.store;
        // A lottery's masters category by category, each with his record against the stored draws (a prediction
        // hits when one of its numbers was drawn); read by the rank landing and AiCaiHistoryFragment. Minimal:
        // written by the start part for the master prediction history page.
        server.route("GET", "v2/rank/landing", r -> {
            String lotteryKey = r.need("lottery_key");
            Map<String, String> results = new LinkedHashMap<>();
            for (JsonElement e : DrawsEndpoints.draws(store, lotteryKey)) {
                results.put(e.getAsJsonObject().get("issue").getAsString(), e.getAsJsonObject().get("result").getAsString());
            }
            // category -> master -> his predictions, newest issue first
            Map<String, Map<String, List<JsonObject>>> byCategory = new LinkedHashMap<>();
            List<JsonObject> predictions = store.all("predictions", "lottery_key", lotteryKey);
            predictions.sort((a, b) -> b.get("issue").getAsString().compareTo(a.get("issue").getAsString()));
            for (JsonObject p : predictions) {
                byCategory.computeIfAbsent(p.get("category").getAsString(), k -> new LinkedHashMap<>())
                        .computeIfAbsent(p.get("master_id").getAsString(), k -> new ArrayList<>()).add(p);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Map<String, List<JsonObject>>> category : byCategory.entrySet()) {
                List<JsonObject> entries = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> master : category.getValue().entrySet()) {
                    int drawn = 0, hits = 0, run = 0, maxRun = 0, recentHit = -1;
                    for (JsonObject p : master.getValue()) {
                        String result = results.get(p.get("issue").getAsString());
                        if (result == null) {
                            continue;
                        }
                        List<String> open = Arrays.asList(result.split(","));
                        boolean hit = Arrays.stream(p.get("prediction").getAsString().split(",")).anyMatch(open::contains);
                        drawn++;
                        hits += hit ? 1 : 0;
                        run = hit ? run + 1 : 0;
                        maxRun = Math.max(maxRun, run);
                        if (!hit && recentHit < 0) {
                            recentHit = drawn - 1;
                        }
                    }
                    JsonObject person = store.find("masters", "id", master.getKey());
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", master.getKey());
                    entry.addProperty("master_id", master.getKey());
                    entry.addProperty("master_name", person == null ? "" : person.get("name").getAsString());
                    entry.addProperty("master_icon", person == null ? "" : r.base() + person.get("icon").getAsString());
                    entry.addProperty("recent_result", "近" + drawn + "期中" + hits + "期");
                    entry.addProperty("recent_hit", recentHit < 0 ? drawn : recentHit);
                    entry.addProperty("max_hit", maxRun);
                    entry.addProperty("hits", hits);
                    entries.add(entry);
                }
                entries.sort((a, b) -> b.get("hits").getAsInt() - a.get("hits").getAsInt());
                JsonObject group = new JsonObject();
                group.addProperty("category", category.getKey());
                JsonArray ranked = new JsonArray();
                for (int i = 0; i < entries.size(); i++) {
                    entries.get(i).remove("hits");
                    entries.get(i).addProperty("rank", i + 1);
                    ranked.add(entries.get(i));
                }
                group.add("data", ranked);
                data.add(group);
            }
            return Server.Reply.ok(data);
        });
    }
}
