package unnamed;

import java.util.ArrayList;

/**
 * Ball layout config of one game for the DNA and shake pickers: a game (name = lottery key) has
 * items (plays); an item's children are its ball rows, each with its range ("1-33" in name or
 * description), its colour in url ("red"/"blue") and a hint in extra.
 */
public class GroupData {
    public String name;
    public ArrayList items = new ArrayList();

    public static class Item {
        public String name;
        public String prompt;
        public String subtitle;
        public ArrayList children = new ArrayList();

        public static class Detail {
            public String name;
            public String description;
            public String url;
            public String extra;
        }
    }
}
