/*
 * Hosts one or more fragment pages described by a HostActivitySpec, in a ViewPager with an
 * optional header and tab strip. The static start methods wrap a single FragmentSpec in a spec and
 * put it in the intent. onCreate reads it back, builds the header, pager and tabs from the spec's
 * flags, and opens the start page through selectPage, which keeps the pager, tab strip,
 * currentFragment and selectedPage in step. onPause saves the selected index to preferences, and
 * the next onCreate can restore it. Results of startActivityForResult go back to the fragment that
 * made the request.
 */
package mango.common.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.rank.TabStrip;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.HostActivityHolder;
import unnamed.IntentClickListener;
import unnamed.ResultLoadingListener;
import unnamed.AppLog;
import unnamed.MultiTypePagerAdapter;
import unnamed.OnTabSelectedListener;
import unnamed.SpecFragment;
import unnamed.StringHelper;
import unnamed.RequestErrorHandler;

public class HostActivity extends ActivityBase implements OnTabSelectedListener {

	public static final int DEFAULT_REQUEST = 0;

	public CustViewPager viewPager;
	public HostActivityHolder creator;

	public LinearLayout rootLayout;
	public TabStrip tabStrip;

	public MultiTypePagerAdapter adapter;

	public SpecFragment currentFragment;
	public String pageKey;// 分别为各个栏目记录上次选择的选项

	/**
	 * -1 means no page is selected yet, so the first selectPage call always proceeds and onPause
	 * skips saving.
	 */
	public int selectedPage = -1;

	public final ResultLoadingListener pageChangeListener = new ResultLoadingListener(this, (byte) 25);

	/**
	 * Set by startActivityForResult and cleared by onActivityResult; holds the fragment that
	 * receives the next result.
	 */
	public SpecFragment pendingFragment = null;

	public static final Intent createIntent(Context context, FragmentSpec fragmentSpec) {
		Intent intent = new Intent(context, HostActivity.class);
		// Starting an activity from the application context rather than from an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (context instanceof DoubleBallApplication)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The wrapper spec has a null className and keeps its defaults (no header, tabMode 0),
		// with this FragmentSpec as its only page.
		HostActivitySpec hostActivitySpec = new HostActivitySpec(null);
		hostActivitySpec.fragmentSpecs.add(fragmentSpec);
		intent.putExtra("khaf13x", hostActivitySpec);

		return intent;
	}

	public static void startFragmentClass(Context context, Class clazz, Bundle bundle) {
		FragmentSpec fragmentSpec = new FragmentSpec(clazz.getName(), null);
		if (bundle != null)
			fragmentSpec.putExtras(bundle);

		startFragmentSpec(context, fragmentSpec);
	}

	public static void startFragmentSpec(Context context, FragmentSpec fragmentSpec) {
		Intent intent = new Intent(context, HostActivity.class);
		if (context instanceof DoubleBallApplication)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		HostActivitySpec hostActivitySpec = new HostActivitySpec(null);
		hostActivitySpec.fragmentSpecs.add(fragmentSpec);
		intent.putExtra("khaf13x", hostActivitySpec);

		context.startActivity(intent);
	}

	public static void startFragmentClassForResult(Activity activity, int requestCode, Class clazz, Bundle bundle) {
		FragmentSpec fragmentSpec = new FragmentSpec(clazz.getName(), null);
		if (bundle != null)
			fragmentSpec.putExtras(bundle);

		startFragmentSpecForResult(activity, requestCode, fragmentSpec);
	}

	public static void startFragmentSpecForResult(Activity activity, int requestCode, FragmentSpec fragmentSpec) {
		// An Activity context needs no NEW_TASK flag, and the request code comes back to the
		// caller's onActivityResult.
		Intent intent = new Intent(activity, HostActivity.class);

		HostActivitySpec hostActivitySpec = new HostActivitySpec(null);
		hostActivitySpec.fragmentSpecs.add(fragmentSpec);
		intent.putExtra("khaf13x", hostActivitySpec);

		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// pendingFragment is one-shot: the first result after a request goes to it, and later
		// results reach the superclass.
		if (pendingFragment != null) {
			pendingFragment.onActivityResult(requestCode, resultCode, data);
			pendingFragment = null;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onBackPressed() {
		// Back leaves the activity only while it is resumed and the current fragment reports its
		// title bar hidden; otherwise the press is ignored.
		if (resumed && currentFragment != null) {
			boolean titleBarVisible = currentFragment.isTitleBarVisible();
			if (currentFragment != null && !titleBarVisible) {
				super.onBackPressed();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// super.onCreate gets an emptied bundle and has nothing to restore, so pages are always
		// rebuilt from the intent; onSaveInstanceState saves nothing either.
		if (savedInstanceState != null)
			savedInstanceState.clear();

		super.onCreate(savedInstanceState);

		HostActivitySpec hostSpec = (HostActivitySpec) getIntent().getParcelableExtra("khaf13x");

		if (hostSpec != null) {
			creator = new HostActivityHolder();
			creator.spec = hostSpec;
		}

		// 如果类实例不存在，尝试重新加载
		if (creator == null) {
			final Class clazz;
			
			// Fallback: a holder class named in the intent, created by reflection through its
			// no-argument constructor. Any failure leaves creator null.
			final String className = getIntent().getStringExtra("kfc13d");
			
			if (className != null) {
				try {
					clazz = Class.forName(className);
					creator = (HostActivityHolder) clazz.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (creator == null) {
			AppLog.log("error", "No valid creator spec");
			finish();
			return;
		}

		this.setContentView(R.layout.fragment_multi_tab);

		// Built from the spec's className and a fixed suffix, this key names the preference that
		// holds the last selected page.
		pageKey = StringHelper.appendTwoStrings(new StringBuilder(), creator.spec.className, "_klasti13x");

		rootLayout = new LinearLayout(this);
		rootLayout.setBackgroundColor(Color.WHITE);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(rootLayout);

		LayoutInflater inflater = LayoutInflater.from(this);

		if (creator.spec.showHeader) {
			final ViewGroup group;

			// With showTitle the back button is hidden; without it, the delegate binds the back
			// button to this activity.
			if (creator.spec.showTitle) {
				final View layoutView = inflater.inflate(R.layout.header_4, rootLayout);

				group = (ViewGroup) layoutView.findViewById(R.id.page_header_root);

				// hide the back button
				getDelegate();
				View backButton = findViewById(R.id.page_header_back_btn);
				if (backButton != null)
					backButton.setVisibility(View.GONE);

			} else {
				group = (ViewGroup) inflater.inflate(R.layout.header_4, rootLayout).findViewById(R.id.page_header_root);

				getDelegate().bindBackButton(this);
			}

			String title = creator.spec.title;
			getDelegate();
			RequestErrorHandler.setHeaderTitle(this, title);

			String settingText = creator.spec.settingText;
			TextView setting = ((TextView) rootLayout.findViewById(R.id.page_header_setting));

			// The setting button shows only for non-empty text; null or "" hides it.
			if (!TextUtils.isEmpty(settingText)) {
				AppUtils.setVisibilityAll(View.VISIBLE, setting);
				setting.setText(settingText);
				setting.setOnClickListener(new IntentClickListener(this));
			} else {
				AppUtils.setVisibilityAll(View.GONE, setting);
			}
		}

		viewPager = new CustViewPager(this);
		viewPager.setId(R.id.holder);
		// Height 0 with weight 1 gives the pager all the vertical space left after the header and
		// tab strip.
		final LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		listParams.weight = 1;
		viewPager.setLayoutParams(listParams);

		tabStrip = new TabStrip(this);

		// tabMode 2 puts the strip above the pager and 3 puts it below. With any other value, such
		// as the default 0, the strip is built but never added to the layout.
		if (creator.spec.tabMode == 2)
			rootLayout.addView(tabStrip);

		rootLayout.addView(viewPager);

		if (creator.spec.tabMode == 3)
			rootLayout.addView(tabStrip);

		int count = creator.spec.fragmentSpecs.size();

		viewPager.pagingEnabled = creator.spec.showSettings;
		viewPager.setTransAnimateEnabled(creator.spec.transAnimate);

		adapter = new MultiTypePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		// 添加ViewPager监听
		viewPager.setOnPageChangeListener(pageChangeListener);

		// Replaces the limit of 10 set in the CustViewPager constructor with the spec's value.
		viewPager.setOffscreenPageLimit(creator.spec.offscreenLimit);

		// Titles and icons are parallel lists, indexed by page position.
		ArrayList pageTitles = new ArrayList();
		for (int i = 0; i < count; i++)
			pageTitles.add(((FragmentSpec) creator.spec.fragmentSpecs.get(i)).tabTitle);

		ArrayList pIcon = new ArrayList();
		for (int i = 0; i < count; i++)
			pIcon.add(Integer.valueOf(((FragmentSpec) creator.spec.fragmentSpecs.get(i)).tabIcon));

		tabStrip.populateTabs(pageTitles, pIcon, creator.spec.showTabs);
		tabStrip.setOnTabSelectedListener(this);

		int startPage = 0;

		if (creator.spec.restoreLastPage) {

			int lastPage = AppPrefs.SettingsPrefs.preferences.getInt(pageKey, 0);
			// A stored page at or beyond the page count is ignored: with 3 pages, a stored 4
			// starts at page 0.
			if (lastPage < count)
				startPage = lastPage;

		}
		selectPage(startPage, true);
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Only hosts with more than one page remember a page, and only after a page has been
		// selected.
		if ((creator.spec.fragmentSpecs.size() > 1) && selectedPage != -1)
			AppPrefs.SettingsPrefs.editor.putInt(pageKey, selectedPage).commit();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// nothing is saved
	}

	public final void selectPage(int position, boolean requestFocus) {
		if (position == selectedPage)
			return;

		// CustViewPager's override smooth-scrolls only while transition animation is enabled.
		if (viewPager.getCurrentItem() != position)
			viewPager.setCurrentItem(position);

		tabStrip.selectTab(position, requestFocus);

		// The adapter supplies the fragment, which becomes the target for back presses and
		// activity results.
		SpecFragment selectedFragment = (SpecFragment) adapter.getItem(position);

		currentFragment = selectedFragment;
		selectedPage = position;

		// check pending
		if (selectedFragment.pendingRefresh)
			selectedFragment.refreshIfPending();
	}

	/** Hides the tab strip, for a page that shows no tabs. */
	public final void hideTabs() {
		tabStrip.setVisibility(View.GONE);
	}

	@Override
	public final void startActivityForResult(Intent intent, int requestCode) {
		// Records the requesting fragment so that onActivityResult can hand the result back to it.
		pendingFragment = currentFragment;

		super.startActivityForResult(intent, requestCode);
	}

}
