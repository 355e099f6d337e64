package unnamed;

/**
 * One drawn number of a live prediction's open result: type 1 a main (red) number, 2 an extra
 * (blue) number, 0 the "+" between the two groups.
 */
public final class BallNumber {
    public final int type;
    public final String number;

    public BallNumber(int type, String number) {
        this.type = type;
        this.number = number;
    }
}
