package unnamed;

import java.util.HashMap;

/**
 * Column templates of the live-prediction types that LivePrediction reads. Types "1"/"2" are
 * shuangseqiu predictions (six red numbers, then blue) and "6"/"7" daletou ones (five front, then
 * back), as LivePrediction splits their draw numbers; any other type has no template and its
 * prediction is marked invalid.
 */
public final class PredictionTypeRegistry {
    public static final HashMap<String, PredictionTemplate> templates = new HashMap<>();

    static {
        for (String type : new String[]{"1", "2", "6", "7"}) {
            templates.put(type, new PredictionTemplate().column("\u7ea2\u7403", true).column("\u84dd\u7403", false));
        }
    }

    public static PredictionTemplate find(String type) {
        return type == null ? null : templates.get(type);
    }
}
