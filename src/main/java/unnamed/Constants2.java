/*
 * Holds a single int constant, DEFAULT_VALUE, which is set to 0 in the static initializer.
 */
package unnamed;

import java.util.Locale;

public abstract class Constants2 {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new Locale("", "");
   }
}
