/*
 * Maps an achievement's number to a lottery name, one name per fixed range of numbers.
 */
package unnamed;

public class MasterAchievement {
    public int code;
    public String name;
    public int number;

    /**
     * Blocks are 1-11, 12-22, 23-33, 34-44 and 45-52. Any other number, including 0 or a negative,
     * gives "".
     */
    public final String getTypeName() {
        int i = this.number;
        if (i >= 1 && i <= 11) {
            return "双色球";
        }
        if (i >= 12 && i <= 22) {
            return "福彩3D";
        }
        if (i >= 23 && i <= 33) {
            return "大乐透";
        }
        if (i >= 34 && i <= 44) {
            return "排列3";
        }
        // Numbers up to 44 have already returned, so only 45 to 52 pass this check. For example,
        // 50 returns 七乐彩, while 53 gets the empty name.
        if (i < 45 || i > 52) {
            return "";
        }
        return "七乐彩";
    }
}
