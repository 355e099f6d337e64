/*
 * Shows a master's prediction record for one lottery: a header with portrait, name and view count,
 * a tab per prediction category, and a table of latest results against the master's predicted
 * categories. Clicking opt_btn requests this issue's prediction, but only when the master has
 * uploaded one. onSuccess branches on the result code. Code 1 shows the draw, hits and prediction
 * in a dialog, and code 2 rebuilds the results table and issue labels. Code 3 opens either the
 * numbers page or a purchase page, whose OK result opens the numbers page through
 * onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.core.view.SegmentLayout;

import java.util.ArrayList;
import java.util.HashMap;

import mango.common.a.HostActivity;

/**
 * Class: 预测历史
 */
public class MasterPredictionHistoryFragment extends PredictionDetailFragment implements RequestCallback {
	/**
	 * 最新预测
	 */
	public LinearLayout latestLayout;
	/**
	 * 预测类别
	 */
	public SegmentLayout categoryLayout;
	/**
	 * Overwritten with each data cell's category key while code 2 builds the table, so afterwards
	 * it holds the key of the last column.
	 */
	public volatile String selectedNumber = "";
	/**
	 * Comma-separated category keys, one for each table column after the first; code 2 builds the
	 * table only when this is non-empty.
	 */
	public volatile String predictedNumbers = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view returned by the parent is discarded, and mRootView is reassigned from this
		// fragment's own layout.
		super.onCreateView(inflater, container, savedInstanceState);
		mRootView = inflater.inflate(R.layout.fragment_prediction_history, container, false);

		String title = TrendUtil.getDisplayName(mPredictionId) + " - 大师预测总战绩";
		applySpecTitle(title, mRootView);
		TextView btn = (TextView) mRootView.findViewById(R.id.set_btn);
		btn.setBackgroundResource(R.drawable.btn_title_bg);
		btn.setText(" 关注 " );
		btn.setOnClickListener(this);
		// The follow button gets this fragment as its listener but starts invisible; onClick acts
		// only on opt_btn, so a click on this button does nothing here.
		btn.setVisibility(View.INVISIBLE);

		HeadPortraitView iconView = (HeadPortraitView) mRootView
				.findViewById(R.id.icon);
		iconView.loadPortrait(mUserIconUrl);

		ImageView paidFlag = (ImageView) mRootView.findViewById(R.id.icon_paid);
		paidFlag.setVisibility(mUserFree ? View.GONE : View.VISIBLE);

		AppUtils.setTextView(mRootView.findViewById(R.id.username),
				TextUtils.isEmpty(mUserName) ? "(无名大神)" : mUserName);
		// The view-count line is hidden when mUserViews is empty, rather than showing the suffix
		// alone.
		if (!TextUtils.isEmpty(mUserViews)) {
			AppUtils.setVisibilityAll(View.VISIBLE, mRootView.findViewById(R.id.views));
			AppUtils.setTextView(mRootView.findViewById(R.id.views), mUserViews + "次查看");
		} else {
			AppUtils.setVisibilityAll(View.GONE, mRootView.findViewById(R.id.views));
		}

		// 查看预测号码
		mTextTitle = (TextView) mRootView.findViewById(R.id.opt_btn);
		mTextTitle.setOnClickListener(this);

		LinearLayout latestLayout2 = (LinearLayout) mRootView.findViewById(R.id.categrory_score_all_layout);

		// 最新预测
		latestLayout = (LinearLayout) mRootView.findViewById(R.id.categrory_score_latest_layout);

		categoryLayout = (SegmentLayout) mRootView.findViewById(R.id.category_type_layout);
		categoryLayout.setSegmentSelectionListener(this);

		ArrayList<NamedEntry> categories = LotteryCategoryUtil.getSortedGroups(mPredictionId);
		// Each tab is added straight into the SegmentLayout's items and children. A category is
		// skipped when there is no activity or its label is null.
		for (NamedEntry en : categories) {
			// one segment tab per category
			Context context = getActivity();
			String label = en.label;
			if (context != null && label != null) {
				TextView tab = new TextView(context);
				tab.setText(label);
				tab.setGravity(Gravity.CENTER);
				tab.setTextColor(context.getResources().getColor(R.color.black3));
				tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
				int padding = AppUtils.dpToPx(context, 30.0F);
				tab.setPadding(0, padding, 0, padding);
				tab.setOnClickListener(categoryLayout);
				categoryLayout.items.add(tab);
				categoryLayout.addView(tab);
				categoryLayout.requestLayout();
			}
		}

		// Preselects the tab of the master's own category: the index of the group whose name
		// matches the item's category. For example, a match at the third group gives 2. With no
		// item or no match, the first tab is used.
		NamedSortableItem usi = LotteryCategoryUtil.getItem(mPredictionId, mUserSiId);
		int sel = 0;
		if (usi != null) {
			ArrayList<NamedEntry> sortedGroups = LotteryCategoryUtil.getSortedGroups(mPredictionId);
			for (int i = 0; i < sortedGroups.size(); i++) {
				NamedEntry namedEntry = sortedGroups.get(i);
				if (namedEntry.name.equals(usi.category.name)) {
					sel = i;
					break;
				}
			}
		}
		categoryLayout.setSelectSome(sel);

		showLoading();
		return mRootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code is accepted. The purchase page started in code 3 uses request 0, and
		// its RESULT_OK opens the numbers page with the same master arguments.
		if (resultCode == Activity.RESULT_OK) {
			startPredictionDetail(PredictionNumbersFragment.class, getActivity(), mPredictionId, mIssue, mMui,
					mUserFree, mUserReady, mUserName, mUserViews + "", mUserIconUrl, mUserSiId, "");
		}
	}

	/**
	 * Builds the dialog body: the draw rendered by LotteryResult, then hits from monthDetail and
	 * the prediction from weekDetail, separated by empty paragraphs. With weekDetail "03,07" and
	 * monthDetail empty, it ends with "命中: (未命中)<p></p>预测: 03,07".
	 */
	public final String buildResultHtml(OrderDetail orderDetail) {
		StringBuilder htmlCut = new StringBuilder("开奖:");

		String predicted;
		if (TextUtils.isEmpty(orderDetail.weekDetail)) {
			predicted = "(无)";
		} else {
			predicted = orderDetail.weekDetail;
		}
		predicted.split(",");

		String monthDetail;
		if (TextUtils.isEmpty(orderDetail.monthDetail)) {
			monthDetail = "(未命中)";
		} else {
			monthDetail = orderDetail.monthDetail;
		}
		monthDetail.split(",");

		return htmlCut.append(LotteryResult.buildDisplayHtml(
				LotteryResult.createFromRaw(mPredictionId, orderDetail.title, orderDetail.basicCharge), false))
				.append("<p></p>").append("命中: ".concat(monthDetail))
				.append("<p></p>").append("预测: ".concat(predicted)).toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.opt_btn) {
			if (mUserReady) {
				showLoading();

				HashMap configs = LotteryCache.configs;
				// Configs are loaded when this lottery has no entry; that entry's itemsByKey is
				// then sent with the master, lottery and issue in the prediction request.
				if (configs.get(mPredictionId) == null) {
					LotteryCache.loadConfigs(getActivity());
				}
				MasterApi.instance.getIssuePrediction(this,
						((LotteryCategoryUtil) configs.get(mPredictionId)).itemsByKey, mPredictionId, mMui, mIssue);
			} else {
				AppUtils.showToastSafe("未上传本期预测号码", getActivity());
			}
		}
	}

	@Override
	public void onSuccess(int code, Object result, Object request) {
		if (code == 1) {
			dismissLoading();
			// Any failure while building or showing the dialog is printed and swallowed; loading
			// has already been dismissed by then.
			try {
				OrderDetail orderDetail = (OrderDetail) result;
				String newContent = buildResultHtml(orderDetail);

				Context context = getActivity();
				String title = LotteryCategoryUtil.getItem(mPredictionId, orderDetail.extraInfo.sortKey).displayName + " - 第" + orderDetail.title + "期";
				// The dialog is created with the raw HTML string, and its content view is then set
				// again from Html.fromHtml so the tags render instead of showing as text.
				CommonDialog messageDialog = CommonDialog.showDialog(context, title, newContent, "确定", true, null);
				if (messageDialog.contentsMain != null) {
					messageDialog.contentsMain.setText(Html.fromHtml(newContent));
					messageDialog.contentsMain.setVisibility(View.VISIBLE);
				}
				messageDialog.hideButtons();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (code == 2) { // 最新预测与开奖
			PageState ps = (PageState) result;
			ArrayList<DataHolder> mList = ps.listeners;
			// The table is rebuilt only when there is at least one row of data and
			// predictedNumbers is non-empty. Otherwise the old rows stay and only the labels below
			// change.
			if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(predictedNumbers)) {
				latestLayout.removeAllViews();
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				// Row -1 is the header, followed by one row per DataHolder. There are as many
				// columns as the first holder has entries, plus one for the issue. Example: 2
				// holders with 3 entries each give 3 rows of 4 cells.
				for (int i = -1; i < mList.size(); i++) {// 行
					LinearLayout row = (LinearLayout) inflater.inflate(R.layout.predication_category_row,
							latestLayout, false);
					DataHolder dh;
					if (i <= -1) {
						dh = new DataHolder();
						dh.entries = new ArrayList(mList.get(0).entries.size());
					} else {
						dh = mList.get(i);
					}
					for (int j = 0; j < mList.get(0).entries.size() + 1; j++) { // 列
						LinearLayout col = (LinearLayout) inflater.inflate(R.layout.cell_item, row, false);
						TextView dataView = (TextView) col.findViewById(R.id.content);
						if (j <= 0 || i <= -1) {
							col.setBackgroundColor(Color.parseColor("#f7f7f7"));
						}
						if (i <= -1) {
							if (j <= 0) {
								dataView.setText("开奖期号");
							} else {
								// predictedNumbers must hold at least as many keys as the first
								// holder has entries, and each key must resolve to an item, or
								// this lookup fails.
								String string = predictedNumbers.split(",")[j - 1];
								NamedSortableItem item = LotteryCategoryUtil
										.getItem(mPredictionId, string);
								dataView.setText(item.displayName);
							}
						} else {
							if (j <= 0) {
								String header = dh.label + "期";
								dataView.setText(header);
							} else {
								// Each entry is a String array. If element 0 equals "1", the cell
								// is a hit, shown in red bold with the right flag; anything else
								// is a miss, shown in orange with the wrong flag. Element 1 is the
								// text shown.
								if (((String[]) dh.entries.get(j - 1))[0].equals("1")) {
									dataView.setTextColor(Color.parseColor("#ee3301"));
									dataView.getPaint().setFakeBoldText(true);
									dataView.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.flag_right, 0, 0, 0);
								} else {
									dataView.setTextColor(Color.parseColor("#f38135"));
									dataView.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.flag_wrong, 0, 0, 0);
								}
								dataView.setText(((String[]) dh.entries.get(j - 1))[1]);
								selectedNumber = predictedNumbers.split(",")[j - 1];
								// The listener receives this row's label and this column's key
								// when it is created, so later overwrites of selectedNumber do not
								// reach it.
								dataView.setOnClickListener(new PredictionRequestListener(this,
										dh.label, selectedNumber));
							}
						}
						row.addView(col);
					}
					latestLayout.addView(row);
				}
			}

			// The issue labels and the button text are updated even when the table was not
			// rebuilt.
			AppUtils.setTextView(mRootView.findViewById(R.id.issue), "第" + mIssue + "期" + " (待开奖)");
			AppUtils.setTextView(mRootView.findViewById(R.id.issue_for_other), "第" + mIssue + "期"
					+ " (待开奖)");
			if (mTextTitle != null) {
				if (!mUserReady) {
					mTextTitle.setText("未上传预测号码");
				} else {
					mTextTitle.setText("查看预测号码");
				}
			}
			dismissLoading();
		} else if (code == 3) {
			dismissLoading();
			boolean enable = ((FlagList) result).enabled;
			// When enabled is true, the numbers page opens at once. Otherwise a purchase page is
			// started for a result, carrying the master, lottery, issue and category, and its
			// result returns through onActivityResult.
			if (enable) {
				startPredictionDetail(PredictionNumbersFragment.class, getActivity(), mPredictionId, mIssue, mMui,
						mUserFree, mUserReady, mUserName, mUserViews + "", mUserIconUrl, mUserSiId, "");
			} else {
				String message = "查看【" + mUserName + "】 第" + mIssue + " 期全部11个类别的预测号码。";

				HashMap param = new HashMap();
				param.put("master_id", mMui);
				param.put("lottery_key", mPredictionId);
				param.put("issue", mIssue);
				param.put("category_id", mUserSiId);
				String bid = "rank";
				param.put("business", bid);

				Bundle bundle = new Bundle();
				bundle.putString("title", "查看预测号码");
				bundle.putString("des", message);
				bundle.putSerializable("data", param);
				HostActivity.startFragmentClassForResult(getActivity(), 0, PreSingleBuyFragment.class, bundle);
			}
		}
	}
}
