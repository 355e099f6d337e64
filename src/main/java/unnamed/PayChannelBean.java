/*
 * Carries a pay channel's icon, key and name; toString builds a PayChannelBean{...} text from all
 * three fields.
 */
package unnamed;

public class PayChannelBean {
    public String icon;
    public String key;
    public String name;

    @Override
    public final String toString() {
        return StringHelper.appendTwoStrings(new StringBuilder("PayChannelBean{icon='").append(this.icon).append("', key='").append(this.key)
                .append("', name='"), this.name, "'}");
    }
}
