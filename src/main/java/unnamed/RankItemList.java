package unnamed;

import java.util.ArrayList;

/**
 * A list of masters from the rank landing reply ("prior" or "latest"), one RankItem each.
 */
public final class RankItemList {
    public final ArrayList items = new ArrayList();
}
