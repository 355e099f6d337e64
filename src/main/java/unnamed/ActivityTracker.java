/*
 * Keeps a count of started activities: onActivityStarted adds one, onActivityStopped takes one
 * away, and isForeground reports whether any are started. The other lifecycle callbacks only log
 * the activity's simple class name under the "activity" tag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities (registered by DoubleBallApplication): above 0 the app is in
 * the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public int activityCount;

    public boolean isForeground() {
        return activityCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero if a stop arrives without a matching
        // start, for example when tracking began after an activity had already started; a count of
        // 0 then stays 0.
        if (activityCount > 0) {
            activityCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLog.log("activity", "created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLog.log("activity", "resumed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLog.log("activity", "paused " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppLog.log("activity", "saving state of " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLog.log("activity", "destroyed " + activity.getClass().getSimpleName());
    }
}
