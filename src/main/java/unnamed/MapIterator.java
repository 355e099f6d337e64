/*
 * Iterates a BaseAssetFetcher by position and returns itself from next() as the Map.Entry for the
 * current position. index and end bound the walk, and valid marks that next() has produced an
 * entry not yet removed. The entry accessors, equals and hashCode report an illegal state through
 * HttpClientFactory while valid is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator, Map.Entry {

   public final BaseAssetFetcher map;
   public int index;
   public int end;
   public boolean valid;

   public MapIterator(BaseAssetFetcher map) {
      this.map = map;
      this.valid = false;
      // Last valid position; an empty map gives -1, so hasNext is false at once.
      this.end = map.size() - 1;
      // Starts before the first position so the first next() moves to 0.
      this.index = -1;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!this.valid) {
         HttpClientFactory.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return false;
      } else if (!(obj instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
         Object key = other.getKey();
         Object mapKey = this.map.getColumn(this.index, 0);
         // Keys match when both are null or equals holds; values are compared the same way below.
         if (key != mapKey && (key == null || !key.equals(mapKey))) {
            return false;
         } else {
            Object value = other.getValue();
            Object mapValue = this.map.getColumn(this.index, 1);
            return value == mapValue || value != null && value.equals(mapValue);
         }
      }
   }

   @Override
   public final Object getKey() {
      if (!this.valid) {
         HttpClientFactory.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      } else {
         return this.map.getColumn(this.index, 0);
      }
   }

   @Override
   public final Object getValue() {
      if (!this.valid) {
         HttpClientFactory.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      } else {
         return this.map.getColumn(this.index, 1);
      }
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.end;
   }

   @Override
   public final int hashCode() {
      if (!this.valid) {
         HttpClientFactory.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return 0;
      } else {
         Object key = this.map.getColumn(this.index, 0);
         Object value = this.map.getColumn(this.index, 1);
         int keyHash = key == null ? 0 : key.hashCode();
         int valueHash = value == null ? 0 : value.hashCode();
         // Key hash XOR value hash, with null counted as 0, the usual Map.Entry formula; two null
         // sides give 0.
         return keyHash ^ valueHash;
      }
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         ++this.index;
         this.valid = true;
         // The same object is returned each time, so an entry kept by a caller moves on with the
         // next call.
         return this;
      }
   }

   @Override
   public final void remove() {
      if (!this.valid) {
         throw new IllegalStateException();
      } else {
         this.map.removeAt(this.index);
         // index and end both step back, so the same count remains. For example, end 2 and index 1
         // become end 1 and index 0, and next() then reads position 1 again.
         --this.index;
         --this.end;
         // Cleared so a second remove without next() throws.
         this.valid = false;
      }
   }

   @Override
   public final Object setValue(Object value) {
      if (!this.valid) {
         HttpClientFactory.throwIllegalStateMessage("This container does not support retaining Map.Entry objects");
         return null;
      } else {
         return this.map.setValueAt(this.index, value);
      }
   }

   @Override
   public final String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
