/*
 * Mutable holder for a list of OrderInfo entries with counters, a loading flag and a StyleConfig;
 * the nested types are plain field bags with no behaviour of their own.
 */
package unnamed;

import java.util.ArrayList;

public class PickerState {
    public final ArrayList<OrderInfo> items = new ArrayList<>();
    public StyleConfig config;
    public int current;
    public int count;
    public int total;
    public boolean loading;

    public static class OrderInfo {
        public int id;
        public String title;
        public String summary;
        public String imageUrl;
        /**
         * Created with each OrderInfo, so tags is never null.
         */
        public final ArrayList tags = new ArrayList();
    }

    public static class KeyValue {
        public String key;
        public String value;
    }

    public static class StyleConfig {
        public String caption;
        public int color;
        public int marginLeft;
        public int gravity;
        public int marginTop;
        public int width;
        public int height;
        public String fontName;
    }
}
