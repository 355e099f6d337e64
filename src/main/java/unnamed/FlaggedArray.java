/*
 * Small holder whose int flags and Object data serve several unrelated callbacks. For the slot
 * methods, flags is a bitmask of which array entries setSlot has written. perform applies flags as
 * a bottom sheet state, and reportUrlFailure reads flags as a host index and moves on to the next
 * host.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * data's type depends on the method. It is an int[] for the slot methods, a HostSelector for
 * reportUrlFailure, and a BottomSheetBehavior for perform.
 */
public final class FlaggedArray implements AccessibilityViewCommand {
   public final Object data;
   public int flags;

   @Override
   public boolean perform(View view, CommandArguments arguments) {
      ((BottomSheetBehavior)this.data).setState(this.flags);
      return true;
   }

   public int getCachedValue() {
      // Bit 7 (value 128) marks slot 7 as written; for example, after setSlot(7, 42) this returns
      // 42. Otherwise it returns 65535.
      return (this.flags & 128) != 0 ? ((int[])this.data)[7] : 65535;
   }

   public void reportUrlFailure() {
      HostSelector selector = (HostSelector)this.data;
      ArrayList hosts = selector.hosts;
      int index = this.flags;
      AppLog.log("httpdns", "url " + (String)hosts.get(index) + " 解析失败");
      // Tries the host after the failed one; any bound check on index + 1 is left to tryHostAt.
      selector.tryHostAt(index + 1);
   }

   public void setSlot(int slot, int value) {
      int[] values = (int[])this.data;
      // Slots past the array end are ignored; with the ten-entry default array, setSlot(12, 5)
      // changes nothing.
      if(slot < values.length) {
         this.flags |= 1 << slot;
         values[slot] = value;
      }
   }

   public FlaggedArray(int flags, Object data) {
      this.data = data;
      this.flags = flags;
   }

   public FlaggedArray() {
      // flags starts at 0, so no slot counts as written.
      this.data = new int[10];
   }
}
