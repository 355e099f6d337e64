package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelmebex.common.live.LiveMsg;

public final class LiveMsgClickListener implements View.OnClickListener {
   public final LiveMessageListAdapter adapter;
   public final LiveMsg msg;

   public LiveMsgClickListener(LiveMessageListAdapter adapter, LiveMsg msg) {
      this.adapter = adapter;
      this.msg = msg;
   }

   @Override
   public void onClick(View view) {
      Activity activity = this.adapter.activity;
      // Any failure, such as a non-numeric userId, is only printed, and the click does
      // nothing.
      try {
         // The page is recognised by its simple class name, so renaming that activity changes the
         // check.
         boolean onSpecialistPage = "SpecialistActivity".equals(activity.getClass().getSimpleName());
         // the page of this specialist is already open
         if (onSpecialistPage && this.msg.user.userId == Integer.parseInt(this.adapter.userId)) {
            return;
         }
         ExpertLauncher.startSpecialistByKey(activity, String.valueOf(this.msg.user.userId), this.msg.user.icon, this.msg.user.name);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
