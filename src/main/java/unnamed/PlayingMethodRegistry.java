package unnamed;

import com.pelmebex.common.trend.TrendUtil;

import java.util.HashMap;

/**
 * The lottery each known live-prediction type belongs to (see PredictionTypeRegistry): "1"/"2"
 * shuangseqiu, "6"/"7" daletou. An unknown type has none, and the layout keeps its text.
 */
public final class PlayingMethodRegistry {
    public static final HashMap<String, PlayingMethod> methods = new HashMap<>();

    static {
        PlayingMethod shuangseqiu = new PlayingMethod(TrendUtil.getDisplayName("shuangseqiu"));
        PlayingMethod daletou = new PlayingMethod(TrendUtil.getDisplayName("daletou"));
        methods.put("1", shuangseqiu);
        methods.put("2", shuangseqiu);
        methods.put("6", daletou);
        methods.put("7", daletou);
    }

    public static PlayingMethod getByType(String type) {
        return type == null ? null : methods.get(type);
    }
}
