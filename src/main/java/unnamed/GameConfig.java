/*
 * Parses a bundled JSON asset into two cached lists the first time either getter is called, then
 * hands the same lists to every later caller. Both getters run load under the instance lock, and
 * load returns at once when pendingGames is already set, so the asset is read at most once per
 * process. The "pending" array goes through parseSelection and the "games" array through
 * parseGroup. Absent keys become empty strings and absent arrays become empty lists. The
 * application instance must exist before the first call.
 */
package unnamed;

import android.content.Context;

import com.pelmebex.common.DoubleBallApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The number-picking config of the games, read once from assets/game_config.json: "pending" is
 * each game's play types and ball columns (SelectionNums) for the selection pages, "games" each
 * game's DNA ball rows (GroupData). An unreadable file leaves both lists empty.
 */
public final class GameConfig {
    public static final GameConfig INSTANCE = new GameConfig();

    private ArrayList<SelectionNums> pendingGames;
    private ArrayList<GroupData> games;

    private GameConfig() {
    }

    /**
     * Returns the cached list itself, not a copy, so a caller that changes it changes what every
     * later caller sees.
     */
    public synchronized ArrayList<SelectionNums> getPendingGames() {
        load();
        return pendingGames;
    }

    /**
     * Shares the instance lock with getPendingGames, so two threads cannot run load at the same
     * time.
     */
    public synchronized ArrayList<GroupData> getGames() {
        load();
        return games;
    }

    private void load() {
        // pendingGames doubles as the loaded flag. games is always assigned right after it, so
        // games is never null once this check passes.
        if (pendingGames != null) {
            return;
        }
        // Both lists are set before the read starts, so a failed read is not retried. Entries
        // parsed before a JSONException stay in the lists.
        pendingGames = new ArrayList<>();
        games = new ArrayList<>();
        // A null application instance makes getAssets throw NullPointerException, which the catch
        // below does not handle.
        Context context = DoubleBallApplication.instance;
        try (InputStream in = context.getAssets().open("game_config.json")) {
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads until read reports end of stream (-1). For example, a 10,000-byte asset takes
            // reads of 4096, 4096 and 1808 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            JSONArray pending = root.optJSONArray("pending");
            // optJSONArray gives null when the key is absent or is not an array, and the loop
            // condition then skips it. getJSONObject throws when an element is not an object,
            // which ends the whole load.
            for (int i = 0; pending != null && i < pending.length(); i++) {
                pendingGames.add(parseSelection(pending.getJSONObject(i)));
            }
            JSONArray groups = root.optJSONArray("games");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                games.add(parseGroup(groups.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            // Failures are only logged, and the getters then return whatever was parsed so far.
            e.printStackTrace();
        }
    }

    private static SelectionNums parseSelection(JSONObject json) throws JSONException {
        SelectionNums game = new SelectionNums();
        // optString gives "" for a missing key, so these fields are not null for absent keys.
        game.name = json.optString("name");
        game.readme = json.optString("readme");
        game.issue = json.optString("issue");
        game.type = new ArrayList<>();
        JSONArray types = json.optJSONArray("type");
        for (int i = 0; types != null && i < types.length(); i++) {
            JSONObject typeJson = types.getJSONObject(i);
            SelectionNums.TypeBean type = new SelectionNums.TypeBean();
            type.name = typeJson.optString("name");
            type.style = typeJson.optString("style");
            // count, defaultCount and width stay strings here; any numeric meaning is left to
            // their readers.
            type.count = typeJson.optString("count");
            type.defaultCount = typeJson.optString("defaultCount");
            type.shake = typeJson.optString("shake");
            // The list is created even when "columns" is absent, so readers can iterate without a
            // null check.
            type.columns = new ArrayList<>();
            JSONArray columns = typeJson.optJSONArray("columns");
            for (int j = 0; columns != null && j < columns.length(); j++) {
                JSONObject columnJson = columns.getJSONObject(j);
                SelectionNums.TypeBean.ColumnBean column = new SelectionNums.TypeBean.ColumnBean();
                column.title = columnJson.optString("title");
                column.key = columnJson.optString("key");
                column.width = columnJson.optString("width");
                column.align = columnJson.optString("align");
                column.hint = columnJson.optString("hint");
                column.format = columnJson.optString("format");
                column.sort = columnJson.optString("sort");
                type.columns.add(column);
            }
            game.type.add(type);
        }
        return game;
    }

    private static GroupData parseGroup(JSONObject json) throws JSONException {
        GroupData group = new GroupData();
        group.name = json.optString("name");
        // GroupData creates its items and children lists in field initializers, so parsed entries
        // are added straight to them.
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject itemJson = items.getJSONObject(i);
            GroupData.Item item = new GroupData.Item();
            item.name = itemJson.optString("name");
            item.prompt = itemJson.optString("prompt");
            item.subtitle = itemJson.optString("subtitle");
            JSONArray children = itemJson.optJSONArray("children");
            for (int j = 0; children != null && j < children.length(); j++) {
                JSONObject childJson = children.getJSONObject(j);
                GroupData.Item.Detail detail = new GroupData.Item.Detail();
                detail.name = childJson.optString("name");
                detail.description = childJson.optString("description");
                detail.url = childJson.optString("url");
                detail.extra = childJson.optString("extra");
                item.children.add(detail);
            }
            group.items.add(item);
        }
        return group;
    }
}
