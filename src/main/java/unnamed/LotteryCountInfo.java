/*
 * Plain holder for a named list of lottery counts, with a nested name-and-number pair; both types
 * only print their fields in toString.
 */
package unnamed;

import java.util.ArrayList;

public class LotteryCountInfo {

    public String name;

    /**
     * Raw list whose elements are printed through ArrayList's own toString.
     */
    public ArrayList data;

    @Override
    public final String toString() {
        return "LotteryCountInfoBean{" +
                "name='" + name + '\'' +
                ", data=" + data +
                '}';
    }

    public static class LotteryCountItem {

        public int data;

        public String name;

        @Override
        public final String toString() {
            return StringHelper.appendTwoStrings(
                    new StringBuilder("DataBean{data=").append(data).append(", name='"), name, "'}");
        }
    }

}
