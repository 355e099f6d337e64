/*
 * Click listener that forwards every click on its view to the held RewardAdapter's handleClick
 * method.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final RewardAdapter target;

   public ClickForwarder(RewardAdapter target) {
      this.target = target;
   }

   @Override
   public void onClick(View view) {
      this.target.handleClick();
   }
}
