/*
 * Groups a dialog, its item list and a type byte, all set once in the constructor.
 */
package unnamed;

import android.app.Dialog;

import java.util.ArrayList;

public final class DialogEntry {
    public final byte type;
    public final Dialog dialog;
    public final ArrayList items;

    public DialogEntry(ArrayList items, Dialog dialog, byte type) {
        this.type = type;
        this.items = items;
        this.dialog = dialog;
    }
}
