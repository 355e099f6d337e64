/*
 * Debounced click handler tied to an activity, where the byte given at construction picks the
 * action: 0 refreshes the activity's result handler when one is set, and any other value finishes
 * the activity.
 */
package unnamed;

import com.pelmebex.core.base.ActivityBase;

public final class ActivityCloseTask extends DebouncedClickListener {
   public final byte _index;
   public final ActivityBase activity;

   public ActivityCloseTask(ActivityBase activity, byte index) {
      super();
      this._index = index;
      this.activity = activity;
   }

   @Override
   public final void onDebouncedClick() {
      byte index = this._index;
      ActivityBase activity = this.activity;
      switch(index) {
      case 0:
         Refreshable handler = activity.resultHandler;
         if (handler != null) {
            handler.refresh();
         }
         break;
      default:
         // A non-null state first gets result -1 set on its own activity, before the finish.
         PayActivityCallback state = activity.state;
         if (state != null) {
            state.activity.setResult(-1);
         }

         activity.finish();
      }

   }
}
