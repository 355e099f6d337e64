/*
 * Tracks layout info per RecyclerView ViewHolder. Each holder maps to a pooled record: flag 4
 * reads its head and flag 8 reads its tail, and bits in its position field say which of them are
 * present. A record is taken from PooledEntry's pool on first use. It goes back to the pool, with
 * its fields cleared, once both bits 4 and 8 are cleared by popFromLayoutStep or when its holder
 * is removed. goneViewHolders is a separate sparse array from which removeViewHolder also drops
 * the holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewInfoStore {

    public final BaseArrayMap infoMap = new BaseArrayMap();

    /**
     * Entries are removed by marking the slot DELETED and flagging compaction, not by shifting the
     * array.
     */
    public final SparseHolderArray goneViewHolders = new SparseHolderArray();

    public void addToPostLayout(RecyclerView.ViewHolder holder, ItemHolderInfo info) {
        PooledEntry record = (PooledEntry) infoMap.getOrDefault(holder, null);
        if (record == null) {
            record = PooledEntry.obtain();
            infoMap.put(holder, record);
        }
        record.tail = info;
        // Bit 8 marks the tail as present, and the other bits are kept. Example: a record at 4
        // becomes 12.
        record.position |= 8;
    }

    public void removeFromDisappearedInLayout(RecyclerView.ViewHolder holder) {
        PooledEntry record = (PooledEntry) infoMap.getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        // Clears only bit 1. The record stays mapped even if no bits remain.
        record.position &= ~1;
    }

    public ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder holder, int flag) {
        final int index = infoMap.indexOfKey(holder);
        if (index >= 0) {
            final PooledEntry record = (PooledEntry) infoMap.valueAt(index);
            // A flag whose bit is not set returns null and leaves the record untouched. Valid
            // flags are 4 and 8. Example: bits 12 with flag 8 return the tail, leave bits at 4,
            // and keep the record.
            if (record != null && (record.position & flag) != 0) {
                record.position &= ~flag;
                final ItemHolderInfo result;
                if (flag == 4) {
                    result = record.head;
                } else if (flag == 8) {
                    result = record.tail;
                } else {
                    throwIllegalArgumentOnly("Must provide flag PRE or POST");
                    return null;
                }
                // Remove the info if both flags are unset.
                if ((record.position & (4 | 8)) == 0) {
                    // The record's fields are cleared before release, so the pooled object holds
                    // no info from this holder.
                    infoMap.removeAt(index);
                    record.position = 0;
                    record.head = null;
                    record.tail = null;
                    PooledEntry.POOL.release(record);
                }
                return result;
            }
        }
        return null;
    }

    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Scans from the end and stops at the first slot holding this holder. A slot that is
        // already DELETED is left unchanged.
        for (int i = goneViewHolders.size() - 1; i >= 0; --i) {
            if (holder == goneViewHolders.valueAt(i)) {
                if (goneViewHolders.values[i] != SparseHolderArray.DELETED) {
                    goneViewHolders.values[i] = SparseHolderArray.DELETED;
                    goneViewHolders.needsCompaction = true;
                }
                break;
            }
        }
        PooledEntry record = (PooledEntry) infoMap.remove(holder);
        if (record != null) {
            record.position = 0;
            record.head = null;
            record.tail = null;
            PooledEntry.POOL.release(record);

        }
    }

}
