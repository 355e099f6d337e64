package com.pelmebex.kotlin.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmebex.doubleball.MainActivity;

import unnamed.LotteryCache;

/**
 * Registered by MainActivity for ACTION_CLOSE_SYSTEM_DIALOGS: when the home or recent-apps key
 * sends the app to the background, the thumbs-up maps are saved, as MainActivity does when it
 * finishes, since the process may be ended while in the background.
 */
public class HomeKeyBroadcastReceiver extends BroadcastReceiver {
    public MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (activity != null && ("homekey".equals(reason) || "recentapps".equals(reason))) {
            MainActivity.saveThumbsUpConfig(LotteryCache.commentThumbsUp, "save_comment_thumbsup_config");
            MainActivity.saveThumbsUpConfig(LotteryCache.articleThumbsUp, "save_article_thumbsup_config");
        }
    }
}
