/*
 * Lookup key pairing a size with a bitmap config for hash-based maps. Two keys are equal when
 * their sizes match and their configs are equal or both null. The pool reference plays no part in
 * equality or hashing.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey {
   public int size;
   public Bitmap.Config config;
   public final ObjectPools pool;

   public BitmapKey(ObjectPools pool) {
      this.pool = pool;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof BitmapKey) {
         BitmapKey key = (BitmapKey)other;
         if(this.size == key.size) {
            Bitmap.Config config = this.config;
            Bitmap.Config otherConfig = key.config;
            if(config == null ? otherConfig == null : config.equals(otherConfig)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Example: size 100 with a null config hashes to 3100.
      int hash = this.size * 31;
      Bitmap.Config config = this.config;
      int configHash;
      if(config != null) {
         configHash = config.hashCode();
      } else {
         configHash = 0;
      }

      return hash + configHash;
   }

   @Override
   public final String toString() {
      return SizeConfigKeys.describe(this.size, this.config);
   }
}
