/*
 * Mutable holder pairing a text label, empty by default, with an untyped list.
 */
package unnamed;

import java.util.ArrayList;

public class DataHolder {

    public String label = "";

    public ArrayList entries = new ArrayList<>();

}
