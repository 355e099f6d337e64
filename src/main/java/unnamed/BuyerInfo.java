/*
 * Mutable holder of lottery fields; status starts at 0, every other field null.
 */
package unnamed;

public final class BuyerInfo {
    public String lotteryName;
    public Integer numbersType;
    public String issueNumber;
    public Long timeMillis;
    public Integer status = 0;

    public BuyerInfo() {
    }
}
