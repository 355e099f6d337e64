package unnamed;

/**
 * Four independent string slots with no validation.
 */
public class CashInfo {
	public String first;
	public String second;
	public String third;
	public String fourth;
}
