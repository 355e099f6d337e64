/*
 * Pairs an index with a play item carrying an id, title and code.
 */
package unnamed;

public class LotteryPlay {
    public int index;
    public PlayItem item;

    public static class PlayItem{
        public int id;
        public String title;
        public String code;
    }

}
