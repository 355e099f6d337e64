/*
 * Serializable group of four strings, each starting empty rather than null.
 */
package unnamed;

import java.io.Serializable;

public final class StringBundle implements Serializable {
    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
}
