package unnamed;

/**
 * The four cash figures of the user: commission, available cash, cash being withdrawn and cash withdrawn
 * so far, as the server sends them.
 */
public class CashInfo {
	public String commission;
	public String availableCash;
	public String cashIng;
	public String cumulativeCash;
}
