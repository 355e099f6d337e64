/*
 * Holds a SparseIntArray of indexes, a list of values and a byte of flags.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.ArrayList;

public final class SparseState {
    public SparseIntArray indexes;
    public ArrayList values;
    public byte flags;
}
