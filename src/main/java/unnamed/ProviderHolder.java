/*
 * Holds one PaymentRequester, set once in the constructor and never reassigned.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public final class ProviderHolder {

    public final PaymentRequester provider;

    public ProviderHolder(PaymentRequester provider) {
        this.provider = provider;
    }
}
