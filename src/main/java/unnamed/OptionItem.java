/*
 * Describes one option with a fixed label, value and type and a mutable selected flag. The int
 * type is cast to byte, so 200 is stored as -56.
 */
package unnamed;

public final class OptionItem {
   public OptionItem(int type, String label, String value, boolean selected) {
      this.label = label;
      this.value = value;
      this.selected = selected;
      this.type = (byte) type;
   }

   public final String label;
   public final String value;
   public boolean selected;
   public final byte type;
}
