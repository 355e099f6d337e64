/*
 * Shows the user's points balance and its history list, and lets the user exchange points for
 * coins at 100 points per coin. The balance string jifenAmount comes first from the fragment
 * arguments and later from account reloads. The coin limit maxExchangeAmount is derived from it on
 * each update, and the dialog's add and subtract buttons step the amount within that limit. The
 * confirm button starts an exchange request, and onStop starts an account reload. Results with
 * code 1 arrive in onSuccess, which refreshes the balance and limit, shows a toast for a pending
 * exchange and reloads the history list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.UserManager;

import java.util.Locale;

import org.json.JSONObject;

public class PointsExchangeFragment extends SpecFragment implements View.OnClickListener, RequestCallback {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account_jifen, container, false);
		
		((ActivityBase) getActivity()).showTitleBar();
		((ActivityBase) getActivity()).setTitleText("我的金币");
		
		
		((ActivityBase) getActivity()).showRightLayout();
		((ActivityBase) getActivity()).showRightText("金币说明");
		((ActivityBase) getActivity()).resultHandler = new TypedDelegate(this, (byte) 3);
		
		AppUtils.setClickListeners(view, this, R.id.exchange_btn);
		pointsText = (TextView) view.findViewById(R.id.opt_text);
		
		// The arguments must hold this key. A non-numeric value makes Integer.parseInt throw; for
		// example, "350" gives a limit of 3 coins.
		jifenAmount = getArguments().getString("jifen_amount");

		//算上分数，有多少可以兑换的金币
		int maxPoints;
		if (TextUtils.isEmpty(jifenAmount)) {
			maxPoints = 0;
		}else {
			maxPoints = Integer.parseInt(jifenAmount)/100;
		}
		maxExchangeAmount = maxPoints;

		// An empty string is still shown, while null leaves the layout's own text in place.
		if (jifenAmount != null) {
			((TextView) view.findViewById(R.id.opt_text)).setText(jifenAmount);
		}
		listView = (ListView) view.findViewById(R.id.list);
		emptyView = view.findViewById(R.id.list_empty_des);
		historyAdapter = new AccountHistoryAdapter(this);
		listView.setAdapter(historyAdapter);
		

		// The dialog is built once per view and reused on every click of the exchange button;
		// onDestroyView dismisses it if it is still showing.
		exchangeDialog = new Dialog(getActivity());
		View dialogView = inflater.inflate(R.layout.exchange_gold_dialog, null, false);
		ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		exchangeDialog.addContentView(dialogView, mParams);


		amountEdit = (EditText) dialogView.findViewById(R.id.editView);
		addButton = (Button) dialogView.findViewById(R.id.add);
		subButton = (Button) dialogView.findViewById(R.id.sub);
		descText = (TextView) dialogView.findViewById(R.id.des);
		
		dialogView.findViewById(R.id.dialog_close).setOnClickListener(new DialogCloseListener(this));
		AppUtils.setClickListeners(dialogView, this, R.id.add, R.id.sub, R.id.exchange);
		//监听输入栏金额的变化
		amountEdit.addTextChangedListener(new TextWatcherDispatcher(this, (byte) 0));
		return view;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (exchangeDialog!=null && exchangeDialog.isShowing()) {
			exchangeDialog.dismiss();
		}
	}


	@Override
	public final void onStop() {
		super.onStop();
		// The reload reports back with code 1, so onSuccess updates the balance shown and the
		// limit.
		if (AppUtils.isNetworkAvailable()&&User.isCurrentUserLogin()) {
			UserManager.getInstance().asyncLoadUserAccount(1, this);
		}
	}

	/**
	 * Steps the amount in the dialog by one, toggling the buttons at the bounds. With a limit of
	 * 3, the text "2" becomes "3"; a further add finds 3+1 > 3, shows a toast and disables add.
	 * The 9999 cap is checked only once the limit allows the step. Subtracting from empty text
	 * writes "0", and at "0" it disables subtract; any other subtraction re-enables add.
	 * Non-numeric text makes Integer.parseInt throw.
	 */
	public final void adjustAmount(boolean isAddOp) {

		String originalAmount = amountEdit.getEditableText().toString().trim();

		//add
		if (isAddOp) {
			//初始的时候没有值
			if (TextUtils.isEmpty(originalAmount)) {
				if (maxExchangeAmount==0) {
					AppUtils.showToastSafe("积分不足", getContext());
					return;
				}else {
					amountEdit.setText("1");
				}
			}
			//输入0的话重置为1
			else if("0".equals(originalAmount)){
				if (maxExchangeAmount==0) {
					AppUtils.showToastSafe("积分不足", getContext());
					return;
				}else {
					subButton.setEnabled(true);
					amountEdit.setText(String.valueOf(Integer.parseInt(originalAmount)+1));
				}
			}else if(Integer.parseInt(originalAmount)+1 > maxExchangeAmount){
				AppUtils.showToastSafe("积分不足", getContext());
				addButton.setEnabled(false);
			}else if(Integer.parseInt(originalAmount)==9999){
				addButton.setEnabled(false);
			}else {
				amountEdit.setText(String.valueOf(Integer.parseInt(originalAmount)+1));
			}
		}else {
			if (TextUtils.isEmpty(originalAmount)) {
				amountEdit.setText("0");
				subButton.setEnabled(false);
			}else if("0".equals(originalAmount)){
				subButton.setEnabled(false);
			}else {
				addButton.setEnabled(true);
				int newAmount = Integer.parseInt(originalAmount)-1;
				amountEdit.setText(String.valueOf(newAmount));
			}
		}
	}


	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.exchange_btn) {
			if (exchangeDialog!=null&&!exchangeDialog.isShowing()) {
				exchangeDialog.show();
				//设置dialog默认为可兑换的最大额度
				try {


					// The hint shows the maximum coins for the current balance; a parse failure is
					// caught and printed, and the dialog stays open.
					amountEdit.setHint(String.format(Locale.CHINA,"可兑换%d彩币", TextUtils.isEmpty(jifenAmount) ? 0 :Integer.parseInt(jifenAmount)/100));

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}else if (id == R.id.add) {
			adjustAmount(true);
		}else if (id == R.id.sub) {
			adjustAmount(false);
		}else if (id == R.id.exchange) {
			//隐藏输入键盘
			((InputMethodManager) amountEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
			String amountStr = amountEdit.getEditableText().toString().trim();
			if (!TextUtils.isEmpty(amountStr))
			{			
				// Only the typed amount is checked against the limit. The amount sent and stored
				// in exchangedAmount is read from descText, with empty text counting as 0.
				if ((TextUtils.isEmpty(jifenAmount) ? 0 : Integer.parseInt(jifenAmount)/100) >= Integer.parseInt(amountStr)) {
					if (exchangeDialog!=null&&exchangeDialog.isShowing()) {
						exchangeDialog.dismiss();
					}
					// A nonzero value marks an exchange in progress, so the next code 1 success
					// shows the toast. The toast divides by 100, so "500" is reported as 5.
					exchangedAmount = Integer.parseInt(TextUtils.isEmpty(descText.getText().toString())?"0":descText.getText().toString());
					UserManager.getInstance().exchangeGold(1, this, Integer.parseInt(!TextUtils.isEmpty(descText.getText().toString())?descText.getText().toString():"0"));
				}else {
					AppUtils.showToastSafe("积分不足", this.getContext());
				}
			}else {
				AppUtils.showToastSafe("请输入想要兑换的金币数", this.getContext());
			}
		}	
	}

	@Override
	public final void onSuccess(int what, Object resultMsg, Object resultObj) {
		switch (what) {
		case 1:
			/*解析返回的json串*/
			JSONObject result = (JSONObject)resultMsg;
			JSONObject data = result.optJSONObject("data");
			String s_jifen = data.optString("jifen", "0");
			pointsText.setText(s_jifen);
			jifenAmount = s_jifen;
			//根据新的jifen重新计算
			//更新兑换的最大额度
			maxExchangeAmount = TextUtils.isEmpty(jifenAmount) ? 0 :Integer.parseInt(jifenAmount)/100;
			//进行兑换操作并更新可兑换余额
			if(this.exchangedAmount != 0){
				AppUtils.showToastSafe("您已成功兑换"+exchangedAmount/100+"旺彩币!",
						this.getContext());
				this.exchangedAmount=0;
			}
			// The flag is set before the history load so the adapter can handle the reply, which
			// comes back with code 0.
			historyAdapter.refreshing = true;
			UserManager.getInstance().asyncLoadAccountHistory(0, historyAdapter, "jifen", 1);
			break;
		default:
			break;
		}
	}

	public AccountHistoryAdapter historyAdapter;
	public TextView pointsText;
	public ListView listView;
	public View emptyView;
	/**
	 * Raw balance string; maxExchangeAmount must be recomputed whenever it changes.
	 */
	public String jifenAmount;
	public int maxExchangeAmount;
	public Dialog exchangeDialog;
	public EditText amountEdit;
	public Button addButton;
	public Button subButton;
	public TextView descText;
    /**
     * Amount of the last exchange request; 0 means no exchange is awaiting confirmation.
     */
    public int exchangedAmount;
	
}
