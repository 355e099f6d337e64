package unnamed;

/**
 * The latest draw row of the my-numbers list: its issue and its numbers ("01,02+03").
 */
public final class ResultNumbersItem {
    public String issue;
    public String numbers;
}
