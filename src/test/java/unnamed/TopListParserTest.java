/*
 * Checks ItemListParser on top-list replies. Mode 1 reads buyer rows: each row's priority is the
 * sum of its three lottery counts, its icon goes into tag, and sorting puts the larger sum first.
 * Mode 0 reads sales rows with id and label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top lists' replies (MasterApi.getTopList): buyers rank by their three lotteries' counts together. */
@RunWith(RobolectricTestRunner.class)
public class TopListParserTest {
    @Test
    public void buyListRowsRankByTheSumOfTheirCounts() throws Exception {
        // Sums: a is 2 + 5 + 1 = 8 and b is 9 + 0 + 3 = 12.
        JSONObject reply = new JSONObject("{\"data\":["
                + "{\"name\":\"a\",\"icon\":\"ia\",\"daletou\":2,\"fucai3d\":5,\"shuangseqiu\":1},"
                + "{\"name\":\"b\",\"icon\":\"ib\",\"daletou\":9,\"fucai3d\":0,\"shuangseqiu\":3}]}");
        ArrayList rows = (ArrayList) new ItemListParser(1).parse(reply);
        // The natural order sorts by priority, highest first, so b with 12 comes before a with 8.
        Collections.sort(rows);
        PriorityItem first = (PriorityItem) rows.get(0);
        assertEquals("b", first.name);
        assertEquals("ib", first.tag);
        assertEquals(12, first.priority);
        assertEquals(8, ((PriorityItem) rows.get(1)).priority);

        // Mode 0 makes TopListItem rows, keeping id and label.
        ArrayList sales = (ArrayList) new ItemListParser(0).parse(new JSONObject(
                "{\"data\":[{\"id\":7,\"name\":\"s\",\"label\":\"l\"}]}"));
        assertEquals(7, ((TopListItem) sales.get(0)).id);
        assertEquals("l", ((TopListItem) sales.get(0)).label);
    }
}
