/*
 * Routes page-change events either to a ViewPager2 or to a list of listeners, chosen by a type
 * byte fixed at construction. The two-argument constructor stores the pager and the given type.
 * The no-argument one uses type 2 with an empty list of initial capacity 3. Each of the three
 * event methods switches on type. onEvent fans out to the list for any type other than 0 and 1.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

// Types 0 and 1 act on a ViewPager2; type 2 forwards every event to a list of callbacks.
public final class PageChangeDispatcher extends ListenerAdapter {
   /**
    * Set once. onEvent treats every value besides 0 and 1 as the list case, while onStateChanged
    * and onProgressChanged reach the list only for exactly 2.
    */
   public final byte type;
   /**
    * A ViewPager2 for types 0 and 1, otherwise an ArrayList of ListenerAdapter.
    */
   public final Object target;

   public PageChangeDispatcher(ViewPager2 viewPager, byte b) {
      super();
      this.type = b;
      this.target = viewPager;
   }

   public PageChangeDispatcher() {
      super();
      this.type = 2;
      this.target = new ArrayList(3);
   }

   @Override
   public final void onEvent(int event) {
      byte type = this.type;
      Object t = this.target;
      switch (type) {
         case 0:
            ViewPager2 viewPager2 = (ViewPager2) t;
            // Only a changed value is stored in d and followed by s() on t, so repeated equal
            // events do nothing.
            if (viewPager2.d != event) {
               viewPager2.d = event;
               viewPager2.t.s();
            }
            break;
         case 1:
            ViewPager2 viewPager = (ViewPager2) t;
            viewPager.clearFocus();
            if (viewPager.hasFocus()) {
               viewPager.j.requestFocus(2);
            }
            break;
         default:
            // A list changed while being iterated makes the iterator throw
            // ConcurrentModificationException. It is rethrown as IllegalStateException with the
            // cause kept.
            try {
               Iterator iterator = ((ArrayList) t).iterator();

               while (iterator.hasNext()) {
                  ListenerAdapter callback = (ListenerAdapter) iterator.next();
                  callback.onEvent(event);
               }
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
      }
   }

   @Override
   public void onStateChanged(int state) {
      byte type = this.type;
      Object t = this.target;
      switch (type) {
         case 0:
            // Type 0 acts only on state 0. Type 1 ignores state changes.
            if (state == 0) {
               ViewPager2 viewPager2 = (ViewPager2) t;
               viewPager2.d();
            }

            return;
         case 2:
            try {
               Iterator iterator = ((ArrayList) t).iterator();

               while (iterator.hasNext()) {
                  ListenerAdapter callback = (ListenerAdapter) iterator.next();
                  callback.onStateChanged(state);
               }
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }

            return;
         default:
      }
   }

   @Override
   public void onProgressChanged(int position, float positionOffset, int positionOffsetPixels) {
      // Only type 2 forwards progress; every other type drops it.
      switch (this.type) {
         case 2:
            try {
               Iterator iterator = ((ArrayList) this.target).iterator();

               while (iterator.hasNext()) {
                  ListenerAdapter callback = (ListenerAdapter) iterator.next();
                  callback.onProgressChanged(position, positionOffset, positionOffsetPixels);
               }
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }

            return;
         default:
      }
   }
}
