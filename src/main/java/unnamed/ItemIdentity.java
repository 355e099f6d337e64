/*
 * Value identity made of a name and two ints; equals and hashCode use the same three fields, so
 * equal items hash alike.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ItemIdentity implements Identifiable {
    public int first;
    public int second;
    public String name;


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemIdentity)) {
            return false;
        }
        ItemIdentity other = (ItemIdentity) o;
        // TextUtils.equals counts two null names as equal, and Objects.hash accepts a null name,
        // so null names stay consistent.
        return TextUtils.equals(this.name, other.name) && this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.first, this.second);
    }
}
