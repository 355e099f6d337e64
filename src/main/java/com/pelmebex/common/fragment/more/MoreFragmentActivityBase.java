/*
 * Shows a "more" page with clear-cache, mobile data and contact entries plus a logout button.
 * createMenuItems builds the entries, and onCreate sorts them and hands them to an
 * ActionListAdapter that also handles item clicks. The RequestCallback methods act only on the
 * logout request, action 1001.
 */
package com.pelmebex.common.fragment.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActionListAdapter;
import unnamed.ActivityClickListener;
import unnamed.CacheStore;
import unnamed.CloseActivityOnClickListener;
import unnamed.FlowSettingClickListener;
import unnamed.FileSizeUtils;
import unnamed.AppLog;
import unnamed.LogoutPromptListener;
import unnamed.MessagePageItem;
import unnamed.RequestCallback;
import unnamed.TypedComparator;

public class MoreFragmentActivityBase extends ActivityBase implements RequestCallback {
	public ListView listView;
	public ActionListAdapter adapter;
	public static final int initialPosition = 0;

	public ArrayList createMenuItems() {
		ArrayList actions = new ArrayList();

		try {
			File cacheDir = getCacheDir();
			// Subtitle is the size of the glide_cache folder with "MB" appended; an exception here
			// drops only the clear-cache entry, and the other items are still added.
			String size = FileSizeUtils.getFolderSize(cacheDir == null ? null : new File(cacheDir, "glide_cache")) + "" + "MB";
			ActivityClickListener clearCache = new ActivityClickListener("清除缓存", null, 1);
			clearCache.activity = this;
			clearCache.subtitle = size;
			actions.add(clearCache);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Subtitle follows the stored "flow_flag": true means original images, false the
		// data-saving mode.
		String sub = CacheStore.getBoolean(this, "flow_flag") ? "最佳效果(下载原图)" : "较省流量(智能下图)";
		FlowSettingClickListener flowSetting = new FlowSettingClickListener("非Wi-Fi网络流量", null, 1);
		flowSetting.activity = this;
		flowSetting.subtitle = sub;
		actions.add(flowSetting);
		Context applicationContext = getApplicationContext();
		MessagePageItem contactUs = new MessagePageItem("联系我们", "", 9);
		contactUs.context = applicationContext;
		actions.add(contactUs);

		return actions;

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_page_1);

		// The logout button is visible only to a logged-in user, yet it always gets the prompt
		// listener.
		if (!User.isCurrentUserLogin()) {
			findViewById(R.id.logout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.logout).setVisibility(View.VISIBLE);
		}

		findViewById(R.id.logout).setOnClickListener(new LogoutPromptListener(this));
		listView = (ListView) findViewById(R.id.list);
		((TextView) findViewById(R.id.page_header_title)).setText("更多");
		findViewById(R.id.page_header_back_btn).setOnClickListener(new CloseActivityOnClickListener(this));
		ArrayList actions = createMenuItems();
		adapter = new ActionListAdapter();
		// Sorting happens before the items reach the adapter, so list order follows the
		// comparator, not creation order.
		Collections.sort(actions, new TypedComparator((byte) 11));
		adapter.items = actions;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
	}

	@Override
	public final boolean onError(int action, Object what, Object data) {
		// Errors from the logout request are swallowed and reported as handled; all others go to
		// the base activity.
		boolean ignore = false;
		switch (action) {
		// logout request
		case 1001:
			ignore = true;
			break;
		default: {
			return super.onError(action, what, data);
		}
		}
		return ignore;
	}


	@Override
	public final void onSuccess(int action, Object data, Object data3) {
		// Only the logout reply is acted on, by logging it; other actions are ignored.
		switch (action) {
		// logout request
		case 1001:
			AppLog.log("request_log_out:", "server success!");

			break;
		}
	}
}
