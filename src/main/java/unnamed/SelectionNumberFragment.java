/*
 * Builds the number-selection screen for one lottery. onCreateView reads the key, mode, style and
 * related values from the arguments and finds the lottery among GameConfig's pending games. It
 * fills a ViewPager with one page per play type, then requests the next issue, miss statistics and
 * recent draws with this fragment as callback. onSuccess pushes each result into the pages through
 * the adapter. A popup menu behind the set button toggles miss display, which is stored in
 * AppPrefs, shows recent results or the play description, and opens the trend or my-numbers
 * screens.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.PagerTabIndicator;
import com.pelmebex.core.view.PopupMenu;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class SelectionNumberFragment extends SpecFragment implements View.OnClickListener,
		ArgEventHandler, RequestCallback {
	public ViewPager viewPager;
	/**
	 * Pages in tab order. addPage appends to this list and the pager adapter uses the same list,
	 * so index i here is adapter item i.
	 */
	public final ArrayList pageFragments = new ArrayList<>();

	public String nums;
	/**
	 * A non-empty mode switches onCreateView to a reduced page set and makes onSuccess update
	 * pages by play-type name.
	 */
	public String mode;
	public String flag;
	public TicketRecord numbers;
	public PopupMenu popupMenu;
	public SelectionNums currentLottery;
	public FragmentListPagerAdapter pagerAdapter;
	public String lotteryKey;
	public PagerTabIndicator tabIndicator;
	/**
	 * Whether pages show miss counts; it is read from and saved to the _vct_show_miss preference,
	 * and defaults to false.
	 */
	public boolean showMiss;
	/**
	 * Style of the last play type of the current lottery. When non-empty, it is appended to the
	 * miss request URL.
	 */
	public String styleId;

	public int style;
	/**
	 * Miss counts from the action-1 response. baseNums comes from groups whose name contains 红 or
	 * equals 基码, and extraNums from 蓝球, 特码 or 后区 groups. numGroups comes from all other groups.
	 */
	public int[] baseNums;
	public int[][] numGroups;
	public int[] extraNums;
	public ArrayList modes;
	/**
	 * The play type whose style string equals the style argument; null when none matches.
	 */
	public SelectionNums.TypeBean selectedMode;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 reaches every NumberPickFragment page. skipReload is set before
		// showResult and resetAndRefill run.
		if (requestCode == 100) {
			for (int i = 0; i < pageFragments.size(); i++) {
				Object page = pageFragments.get(i);
				if (page instanceof NumberPickFragment) {
					NumberPickFragment fragment = (NumberPickFragment) page;
					if (requestCode == 100) {
						fragment.skipReload = true;
					}
					fragment.showResult(data);
					fragment.resetAndRefill();
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R$layout.fragment_selection_number,
				container, false);
		Bundle arguments = getArguments();
		nums = arguments.getString("nums ");
		lotteryKey = arguments.getString("lottery_key");
		mode = arguments.getString("mode");
		flag = arguments.getString("flag");
		style = arguments.getInt("style");
		numbers = (TicketRecord) arguments.getSerializable("numbers");
		// For the entry named lotteryKey, modes becomes its type list. selectedMode becomes the
		// type whose style text equals style; for example, style 3 matches a type with style "3".
		ArrayList dataVersions = GameConfig.INSTANCE.getPendingGames();
		for (int i = 0; i < dataVersions.size(); i++) {
			if (((SelectionNums) dataVersions.get(i)).name.equals(lotteryKey)) {
				modes = ((SelectionNums) dataVersions.get(i)).type;
				for (int j = 0; j < modes.size(); j++) {
					String string = String.valueOf(style);
					if (string.equals(((SelectionNums.TypeBean) modes.get(j)).style)) {
						selectedMode = ((SelectionNums.TypeBean) modes.get(j));
						break;
					}
				}
			}
		}

		TextView setBtn = (TextView) rootView.findViewById(R$id.set_btn);
		// 0 is View.VISIBLE.
		AppUtils.setVisibility(setBtn, 0);
		setBtn.setText("助手");
		ArrayList games = GameConfig.INSTANCE.getPendingGames();
		if ((games != null) && (games.size() > 0)) {
			for (int i = 0; i < games.size(); i++) {
				SelectionNums localSelectionNums = (SelectionNums) games.get(i);
				if (localSelectionNums.name.equals(lotteryKey)) {
					currentLottery = localSelectionNums;
					// The loop leaves styleId holding the style of the last type in the list.
					for (int i2 = 0; i2 < currentLottery.type.size(); i2++) {
						this.styleId = ((SelectionNums.TypeBean) currentLottery.type.get(i2)).style;
					}
					break;
				}
			}
		}

		applySpecTitle(TrendUtil.getDisplayName(currentLottery.name), rootView);
		final View popupContentView = LayoutInflater.from(getActivity()).inflate(R$layout.selection_number_more, null);
		popupMenu = new PopupMenu(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupMenu.setOnClickListeners(this, R$id.goto_trend, R$id.show_open_nums,
				R$id.hide_miss_nums, R$id.show_tip, R$id.goto_my_nums);

		boolean hasTrendInfo = false;
		// goto_trend is shown only if lotteryKey equals the code of one of the first 13 entries of
		// LotteryTypes.allTypes.
		for (int i = 0; i < 13; i++) {
			String s = TrendUtil.createGame(LotteryTypes.allTypes[i]).code;
			if (this.lotteryKey.equals(s)) {
				hasTrendInfo = true;
				break;
			}
		}
		
		if(popupMenu != null)
		{
			TextView go1 = (TextView) popupMenu.findContentViewById(R$id.goto_trend);
			if (hasTrendInfo)
			{
				go1.setVisibility(View.VISIBLE);
			}
			else
			{
				go1.setVisibility(View.GONE);
			}
		}

		setBtn.setOnClickListener(this);
		viewPager = (ViewPager) rootView.findViewById(R$id.viewpager);

		tabIndicator = (PagerTabIndicator) rootView.findViewById(R$id.pagerIndicator);
		tabIndicator
				.setOnTabItemChangeListener(new MultiModeCallback(this, (byte) 11));
		ArrayList<String> tabTitles = new ArrayList<>();
		ArrayList types = currentLottery.type;
		// Without a mode, every type gets a tab title. With a mode but no nums, every type except
		// 机选 does. With both mode and nums, the tab strip is hidden.
		if ((types != null) && (types.size() > 0)) {
			for (int i = 0; i < types.size(); i++) {
				SelectionNums.TypeBean bean = (SelectionNums.TypeBean) types.get(i);
				if (!TextUtils.isEmpty(mode)) {
					if (!TextUtils.isEmpty(nums)) {
						tabIndicator.setVisibility(View.GONE);
					} else if (!bean.name.equals("机选")) {
						tabTitles.add(bean.name);
					}
				} else
					tabTitles.add(bean.name);
			}
		}
		tabIndicator.setTabItemTitles(tabTitles);

		// With a mode, parsedStyle is selectedMode's style, or -1 if nothing matched. At -1, 普通/直选
		// types get a SubmitPresenter, and other types whose style is not 1 get a
		// LotteryNumsFragment. Style 2 with nums adds one SubmitPresenter for a 普通/直选 mode, and
		// styles 3 to 5 with nums add one LotteryNumsFragment. Any other case adds no page.
		int parsedStyle;
		if (!TextUtils.isEmpty(mode)) {
			if (selectedMode != null) {
				parsedStyle = Integer.parseInt(selectedMode.style);
			} else {
				parsedStyle = -1;
			}
			if (parsedStyle == -1) {
				for (int i2 = 0; i2 < modes.size(); i2++) {
					SelectionNums.TypeBean typeBean = (SelectionNums.TypeBean) modes.get(i2);
					if (typeBean.name.equals("普通") || typeBean.name.equals("直选")) {
						addPage(new SubmitPresenter(), typeBean);
					} else if (Integer.parseInt(typeBean.style) != 1) {
						addPage(new LotteryNumsFragment(), typeBean);
					}
				}
			} else if (parsedStyle == 2 && !TextUtils.isEmpty(nums)) {
				if (selectedMode.name.equals("普通") || selectedMode.name.equals("直选")) {
					addPage(new SubmitPresenter(), selectedMode);
				}
			} else if ((parsedStyle == 3 || parsedStyle == 4 || parsedStyle == 5) && !TextUtils.isEmpty(nums)) {
				addPage(new LotteryNumsFragment(), selectedMode);
			}
		} else {
			// Without a mode, every type gets a page: NumberPickFragment for 机选, SubmitPresenter
			// for 普通/直选, and LotteryNumsFragment otherwise.
			for (int j = 0; j < modes.size(); j++) {
				SelectionNums.TypeBean bean = (SelectionNums.TypeBean) modes.get(j);
				if (bean.name.equals("机选")) {
					addPage(new NumberPickFragment(), bean);
				} else if (bean.name.equals("普通") || bean.name.equals("直选")) {
					addPage(new SubmitPresenter(), bean);
				} else {
					addPage(new LotteryNumsFragment(), bean);
				}
			}
		}

		pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
		new ArrayList<>();
		// The adapter holds pageFragments itself, so getItem(i) returns the page from the i-th
		// addPage call.
		pagerAdapter.fragments = pageFragments;
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPagerCallback(this, (byte) 3));
		if ((pageFragments != null) && (pageFragments.size() != 0)) {
			// Only the first page has shake enabled.
			NumberSelectionFragment fragment = (NumberSelectionFragment) pageFragments.get(0);
			fragment.shakeEnabled = (true);
		}
		showMiss = AppPrefs.INSTANCE.preferences.getBoolean("_vct_show_miss", false);
		if (pagerAdapter != null) {
			for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
				NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);
				fragment.setNeedShowDes(showMiss);
			}
		}
		// The offscreen limit equals the page count, so the pager keeps every page instead of
		// recreating distant ones.
		viewPager.setOffscreenPageLimit(pageFragments.size());

		String lotteryKey = currentLottery.name;
		String styleId = this.styleId;

		MasterApi api = MasterApi.instance;
		// The request codes 0, 1 and 2 used here are the action values that onSuccess switches on.
		api.getNextIssue(0, this, lotteryKey);
		// For example, key K with style 2 gives v6/lottery/miss?key=K&style=2 before
		// UrlBuilder.build. An empty styleId drops the style parameter.
		String url = UrlBuilder.build(new String[]{"v6/lottery/miss?key=" + lotteryKey
				+ (TextUtils.isEmpty(styleId) ? "" : "&style=" + styleId)});
		ApiRequest request = new ApiRequest();
		request.requestCode = 1;
		request.url = url;
		request.callback = this;
		request.parser = new ActionTypeHandler((byte) 5);
		api.makeRequest(request);
		api.getRecentLotteryList(2, this, (LotteryConfig) LotteryCache.configs.get(lotteryKey));
		return rootView;
	}


	/**
	 * Fills a page with the current lottery, play type, nums and mode, then appends it to
	 * pageFragments. It relies on currentLottery already being set.
	 */
	public final void addPage(NumberSelectionFragment page, SelectionNums.TypeBean typeBean) {
		SelectionNums currentLottery = this.currentLottery;
		String nums = this.nums;
		String mode = this.mode;
		page.currentBet = typeBean;
		page.betInfo = currentLottery;
		page.numberText = nums;
		page.filterText = mode;
		// flag and the serialized numbers reach the page only when flag is non-empty.
		if ((flag != null) && (!flag.equals(""))) {
			page.sourceType = flag;
			page.kuai8Option = numbers;
		}
		Bundle arguments = getArguments();
		if (arguments != null) {
			page.loaded = arguments.getBoolean("ComFromLotteryNote");
			// Both issue fields start as the FixIssue argument, or as an empty string when it is
			// absent.
			page.customIssue = page.lastSelection = arguments.getString("FixIssue", "");
		}
		pageFragments.add(page);
	}

	@Override
	public final void onSuccess(int action, Object data, Object tag) {
		final MissHistory nums;
		switch (action) {
			case 0:
				String nextIssue = (String) data;
				// A fixed issue (FixIssue, a history note's chosen issue) stays; the next issue fills the pages otherwise.
				if (pagerAdapter != null && (getArguments() == null || TextUtils.isEmpty(getArguments().getString("FixIssue")))) {
					for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
						NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);
						fragment.customIssue = (nextIssue);
						fragment.lastSelection = nextIssue;
					}
				}
				break;
			case 1:
				nums = (MissHistory) data;
				// Each matching group overwrites the arrays, and each item overwrites the one
				// before it, so the last item of the last matching group wins.
				for (int i = 0; i < nums.groups.size(); i++) {
					if ((((MissHistory.Group) nums.groups.get(i)).name.contains("红"))
							|| ("基码".equals(((MissHistory.Group) nums.groups.get(i)).name))) {
						ArrayList items = ((MissHistory.Group) nums.groups.get(i)).items;
						for (int i1 = 0; i1 < items.size(); i1++) {
							MissHistory.Group.Item item = (MissHistory.Group.Item) items.get(i1);
							baseNums = item.miss;
						}
					} else if (("蓝球".equals(((MissHistory.Group) nums.groups.get(i)).name))
							|| ("特码".equals(((MissHistory.Group) nums.groups.get(i)).name))
							|| ("后区".equals(((MissHistory.Group) nums.groups.get(i)).name))) {

						ArrayList items = ((MissHistory.Group) nums.groups.get(i)).items;
						for (int i1 = 0; i1 < items.size(); i1++) {
							MissHistory.Group.Item item = (MissHistory.Group.Item) items.get(i1);
							extraNums = item.miss;
						}
					} else {
						// Any other group name rebuilds numGroups from scratch. Row j is copied
						// from the first item's miss array of response group j, covering every
						// group and not only the current one.
						numGroups = new int[nums.groups.size()][];
						if (numGroups.length > 0) {
							for (int j = 0; j < numGroups.length; j++) {
								numGroups[j] = new int[((MissHistory.Group.Item) ((MissHistory.Group) nums.groups.get(j)).items.get(0)).miss.length];
								if ((numGroups[j] != null) && (numGroups[j].length > 0)) {
									for (int j2 = 0; j2 < numGroups[j].length; j2++) {
										numGroups[j][j2] = ((MissHistory.Group.Item) ((MissHistory.Group) nums.groups.get(j)).items.get(0)).miss[j2];
									}
								}
							}
						}
					}
				}
				// Without a mode, page i receives index i. With a mode, a 普通/直选 type updates item
				// 0 with index 1, and a 胆拖 type updates item 1 with index 2.
				if (TextUtils.isEmpty(mode)) {
					if (pagerAdapter != null) {
						for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
							NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);
							fragment.updateNumbers(baseNums, extraNums, numGroups, i);
							fragment.setNeedShowDes(showMiss);
						}
					}
				} else {
					ArrayList types = currentLottery.type;
					if ((types != null) && (types.size() > 0)) {
						for (int i2 = 0; i2 < types.size(); i2++) {
							SelectionNums.TypeBean bean = (SelectionNums.TypeBean) types.get(i2);
							NumberSelectionFragment fragment;
							if ((bean.name.equals("普通")) || (bean.name.equals("直选"))) {
								fragment =
										(NumberSelectionFragment) pagerAdapter.getItem(0);
								fragment.updateNumbers(baseNums, extraNums, numGroups, 1);
								fragment.setNeedShowDes(showMiss);
							} else if (bean.name.equals("胆拖")) {
								fragment =
										(NumberSelectionFragment) pagerAdapter.getItem(1);
								fragment.updateNumbers(baseNums, extraNums, numGroups, 2);
								fragment.setNeedShowDes(showMiss);
							}
						}
					}
				}
				break;
			case 2:
				// Every page gets the same results list and redraws its recent-results view.
				ArrayList results = (ArrayList) data;
				if (pagerAdapter != null) {
					for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
						NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);
						fragment.latestResults = (results);
						fragment.showLatestResults();
					}
				}
				break;
		}
	}

	@Override
	public final void dispatch(int what, Object... extras) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R$id.set_btn) {
			// The label is refreshed before each showing: 隐藏遗漏 while misses are shown, 显示遗漏
			// otherwise.
			if (popupMenu != null) {
				((TextView) popupMenu.findContentViewById(R$id.hide_miss_nums)).setText(showMiss ? "隐藏遗漏" : "显示遗漏");
				popupMenu.showAsDropDown(v);
			}
		} else if (id == R$id.goto_trend) {
			FragmentSpec spec = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
			spec.putString("lottery_key", lotteryKey);
			HostActivity.startFragmentSpec(getActivity(), spec);
		} else if (id == R$id.show_open_nums) {
			if (pagerAdapter != null) {
				// At most the first four pages are visited. A page with results toggles its
				// history panel, opening it with a 128 ms vertical scale and fade. The first page
				// without results hides its panel, shows a notice dialog and ends the whole click.
				for (int i = 0; i < pagerAdapter.fragments.size() && i != 4; i++) {
					final NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);

					boolean shouldShow = (fragment.latestResults != null)
							&& (fragment.latestResults.size() > 0);

					if (shouldShow) {
						if (fragment.historyNumsLayout.getVisibility() == View.GONE) {
							fragment.historyNumsLayout.setVisibility(View.VISIBLE);
							ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.1f, 1.0f);
							AlphaAnimation alphaAnimation = new AlphaAnimation(0.62f, 1.0f);
							AnimationSet set = new AnimationSet(true);
							set.addAnimation(scaleAnimation);
							set.addAnimation(alphaAnimation);
							set.setDuration(128L);
							set.setAnimationListener(new AnimationListenerImpl(fragment, (byte) 3));
							fragment.historyNumsLayout.startAnimation(set);
							fragment.setTabGone.setOnClickListener(new OpenNumsCloseListener(this));
						} else {
							fragment.historyNumsLayout.setVisibility(View.GONE);
							fragment.setTabGone.setVisibility(View.GONE);
						}
					} else {
						fragment.historyNumsLayout.setVisibility(View.GONE);
						final CommonDialog dialog =
								CommonDialog.showDialog(getActivity(), "温馨提醒", "未获取开奖信息",
										"确定", true, null);
						dialog.setOkButton("确定", new NoDrawNoticeOkListener(dialog));
						dialog.hideBtnsMidSplit();
						return;
					}
				}
			}
		} else if (id == R$id.hide_miss_nums) {
			if (pagerAdapter != null) {
				// The toggled value is saved before the pages update, so the next onCreateView
				// reads it back.
				showMiss = (!showMiss);
				AppPrefs.INSTANCE.putBoolean("_vct_show_miss", showMiss);
				for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
					NumberSelectionFragment fragment = (NumberSelectionFragment) pagerAdapter.getItem(i);
					fragment.setNeedShowDes(showMiss);
				}
			}
		} else if (id == R$id.show_tip) {
			CommonDialog.showDialog(getActivity(), "玩法说明", currentLottery.readme, "确定", true, null);
		} else if (id == R$id.goto_my_nums) {
			FragmentSpec spec = new FragmentSpec(LotteryInfoFragment.class.getName(), null);
			spec.putString("lottery_key", lotteryKey);
			HostActivity.startFragmentSpec(getActivity(), spec);
		}
	}

	@Override
	public final boolean onError(int action, Object data, Object tag) {
		// Every error returns true and changes nothing, so pages keep their current data.
		return true;
	}
}
