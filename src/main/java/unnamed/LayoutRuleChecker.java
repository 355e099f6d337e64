/*
 * Checks four comparisons against the bitmask in flags: left against centerX (bits 0-2), left
 * against centerY (bits 4-6), top against centerX (bits 8-10) and top against centerY (bits
 * 12-14). A group whose bits are all zero is not checked, and the first rejected comparison
 * returns false.
 */
package unnamed;

public final class LayoutRuleChecker {
   public int flags;
   public int centerX;
   public int centerY;
   public int left;
   public int top;

   // each 3-bit group of flags accepts "greater" (1), "equal" (2) or "less" (4) for one pair of values
   public final boolean matches() {
      if ((this.flags & 7) != 0) {
         int value = this.left;
         int bound = this.centerX;
         byte relation;
         if (value > bound) {
            relation = 1;
         } else if (value == bound) {
            relation = 2;
         } else {
            relation = 4;
         }

         if ((this.flags & relation) == 0) {
            return false;
         }
      }

      // Example: flags 48 sets bits 4 and 5, so it accepts left greater than or equal to centerY.
      // With left 5 and centerY 5, relation is 2, shifted to 32, which is set, so the check
      // passes.
      if ((this.flags & 112) != 0) {
         int value = this.left;
         int bound = this.centerY;
         byte relation;
         if (value > bound) {
            relation = 1;
         } else if (value == bound) {
            relation = 2;
         } else {
            relation = 4;
         }

         if ((this.flags & relation << 4) == 0) {
            return false;
         }
      }

      if ((this.flags & 1792) != 0) {
         int value = this.top;
         int bound = this.centerX;
         byte relation;
         if (value > bound) {
            relation = 1;
         } else if (value == bound) {
            relation = 2;
         } else {
            relation = 4;
         }

         if ((this.flags & relation << 8) == 0) {
            return false;
         }
      }

      if ((this.flags & 28672) != 0) {
         int value = this.top;
         int bound = this.centerY;
         byte relation;
         if (value > bound) {
            relation = 1;
         } else if (value == bound) {
            relation = 2;
         } else {
            relation = 4;
         }

         if ((this.flags & relation << 12) == 0) {
            return false;
         }
      }

      // Reached when every active group accepted its comparison, including flags 0, where no group
      // is checked.
      return true;
   }
}
