/*
 * Shows the details of one withdrawal. onCreateView reads the id argument, binds nine text views,
 * and requests the detail with request code 10001. onSuccess then fills the views from the
 * response's data object. cash_state chooses one of three pairs of title and state text by its
 * sign, and only a negative state turns the description red.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;

import org.json.JSONObject;

public class WithdrawDetailFragment extends SpecFragment implements RequestCallback {

    public TextView indentNumberText;
    public TextView accountNumberText;
    public TextView accountNameText;
    public TextView timeText;
    public TextView stateText;
    public TextView descText;
    public TextView titleText;
    public TextView feeText;
    public TextView realAmountText;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.withdraw_particular_layout, container, false);
        applySpecTitle("\u63d0\u73b0\u8be6\u60c5",view);
        String indentNumber=getArguments().getString("id");
        // A missing or empty id shows a toast and finishes the activity, but the code that follows
        // still runs, binding the views and sending the request.
        if (TextUtils.isEmpty(indentNumber)) {
            AppUtils.showToastSafe("cach out id error", getActivity());
            getActivity().finish();
        }
        indentNumberText=view.findViewById(R.id.indent_number);
        accountNumberText=view.findViewById(R.id.account_number);
        accountNameText=view.findViewById(R.id.indent_account);
        timeText=view.findViewById(R.id.indent_time);
        stateText=view.findViewById(R.id.indent_state);
        descText=view.findViewById(R.id.indent_desc);
        titleText=view.findViewById(R.id.indent_title);
        feeText=view.findViewById(R.id.indent_fee);
        realAmountText=view.findViewById(R.id.indent_real);
        MasterApi netManager=MasterApi.instance;
        // The id is appended to the query unencoded.
        String url=UrlBuilder.build(new String[]{"/v7/cashout/withdrawdetail?id=" + indentNumber});
        ApiRequest params=new ApiRequest();
        params.requestCode=10001;
        params.url=url;
        params.callback= this;
        // This fragment is the callback, so the response arrives in onSuccess.
        netManager.makeRequest(params);
        return view;
    }

    @Override
    public void onSuccess(int requestId, Object result, Object parameter) {
        JSONObject json=(JSONObject) result;
        WithdrawDetail detail=new WithdrawDetail();
        // Without a data object, the detail keeps its default field values.
        JSONObject data=json.optJSONObject("data");
        if (data!=null) {
            // The opt getters return an empty string or 0 for missing keys instead of throwing.
            detail.amount=data.optString("amount");
            detail.createTime=data.optLong("create_time");
            detail.cashState=data.optInt("cash_state");
            detail.accountName=data.optString("account_name");
            detail.msg=data.optString("msg");
            detail.orderNumber=data.optString("order_number");
            detail.fee=data.optString("fee");
            detail.realAmount=data.optString("real_amount");
        }
        indentNumberText.setText(detail.orderNumber);
        // The view names and the fields they show differ: accountNumberText shows the account name
        // and accountNameText shows the amount.
        accountNumberText.setText(detail.accountName);
        accountNameText.setText(detail.amount.concat("\u5143"));
        timeText.setText(TimeFormatUtils.formatDateTime(detail.createTime));
        feeText.setText(detail.fee.concat("\u5143"));
        realAmountText.setText(detail.realAmount.concat("\u5143"));
        if (detail.cashState>0) {
            titleText.setText("\u5230\u8d26\u65f6\u95f4");
            stateText.setText("\u5df2\u6253\u6b3e");
        }
        else if (detail.cashState<0) {
            titleText.setText("\u5931\u8d25\u539f\u56e0");
            stateText.setText("\u63d0\u73b0\u5931\u8d25");
            // Only this branch changes the description colour; the other branches leave the colour
            // from the layout.
            descText.setTextColor(Color.rgb(224, 0, 0));//0xFFE00000
        }
        else {
            titleText.setText("\u9884\u8ba1\u5230\u8d26\u65f6\u95f4");
            stateText.setText("\u63d0\u73b0\u4e2d");
        }
        descText.setText(detail.msg);
    }
}
