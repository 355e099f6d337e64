/*
 * Static helper that sets the given Bundle as extras on a platform PlaybackState.Builder.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public abstract class PlaybackStateBuilderHelper {
   public static void setExtras(PlaybackState.Builder builder, Bundle bundle) {
      builder.setExtras(bundle);
   }
}
