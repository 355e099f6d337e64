/*
 * Holds four shared BoundSource values built once at class load: two with no callback and two with
 * MultiTypeCallback2.KIND_TWO, each with the boolean off and on.
 */
package unnamed;

public abstract class BetTypeConstants {
    public static final BoundSource plain = new BoundSource(null, false);
    public static final BoundSource plainFlagged = new BoundSource(null, true);
    public static final BoundSource scoped;
    public static final BoundSource scopedFlagged;

    static {
        MultiTypeCallback2 multiTypeCallback2 = MultiTypeCallback2.KIND_TWO;
        scoped = new BoundSource(multiTypeCallback2, false);
        scopedFlagged = new BoundSource(multiTypeCallback2, true);
    }
}
