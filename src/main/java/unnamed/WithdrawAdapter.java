/*
 * List adapter and request callback for a withdraw fragment's records, with the fragment's type
 * choosing the list: 101 for account history, 102 for withdraw list. loadNextPage asks for 50
 * records after maxId. onSuccess parses them into WithdrawRecords, appends them, updates the
 * load-more state and advances maxId. switchContent swaps the fragment's root between the list and
 * a placeholder layout. The fragment's type also serves as the view type of every WithdrawRecord,
 * which picks how bindItem fills the row.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WithdrawAdapter extends BaseItemAdapter implements RequestCallback {

    public final List itemList;
    public final WithdrawFragment fragment;
    /**
     * The id of the last loaded record. 0 marks the first page, so onSuccess swaps the root view
     * instead of touching the load-more state.
     */
    public int maxId = 0;

    public WithdrawAdapter(WithdrawFragment withdrawFragment, FragmentActivity activity, ArrayList items) {
        super(activity, items, (byte) 0);
        this.fragment = withdrawFragment;
        this.itemList = items;
    }

    public final void switchContent(int type) {
        WithdrawFragment withdrawFragment = this.fragment;
        // The root is always cleared first, so only one view shows. Type 1 with a fragment type
        // other than 101 or 102, or any other type, leaves the root empty.
        withdrawFragment.rootView.removeAllViews();
        if (type == 0) {
            this.fragment.rootView.addView(this.fragment.recyclerView);
        } else if (type == 1) {
            if (withdrawFragment.type == 101) {
                View accountView = this.inflater
                        .inflate(R.layout.withdraw_account, this.fragment.rootView, false);
                // Both buttons send their clicks to the fragment itself, which therefore
                // implements View.OnClickListener.
                accountView.findViewById(R.id.goto_forecast).setOnClickListener(this.fragment);
                accountView.findViewById(R.id.goto_community).setOnClickListener(this.fragment);
                this.fragment.rootView.addView(accountView);
            } else {
                if (withdrawFragment.type == 102) {
                    View withdrawView = this.inflater
                            .inflate(R.layout.withdraw_withdrawlist, this.fragment.rootView, false);
                    this.fragment.rootView.addView(withdrawView);
                }
            }
        }
    }

    @Override
    public final void bindItem(CategoryViewHolder holder,
            int position,
            Object payload) {
        int itemViewType = getItemViewType(position);
        WithdrawRecord record = (WithdrawRecord) this.itemList.get(position);
        if (itemViewType == 101) {
            // Account-history amounts get a leading "+ ", so an amount of "12.5" shows as "+
            // 12.5".
            holder.setText(R.id.amount_withdraw_child, "+ " + record.amount);
            holder.setText(R.id.time_withdraw_child,
                    TimeFormatUtils.formatDateTime(record.createTime));
            holder.setText(R.id.name_withdraw_child, record.name);
        } else if (itemViewType == 102) {
            int state = record.state;
            holder.setText(R.id.amount_withdraw_child, record.amount);
            holder.setText(R.id.time_withdraw_child,
                    TimeFormatUtils.formatDateTime(record.createTime));
            holder.setText(R.id.name_withdraw_child, record.name);
            // The state picks colour and label: below 0 is red (224, 0, 0) with 提现失败; above 0 is
            // black with 提现成功; exactly 0 is black with 提现中.
            if (state < 0) {
                ((TextView) holder.getView(R.id.state_withdraw_child))
                        .setTextColor(Color.rgb(224, 0, 0));
            } else {
                ((TextView) holder.getView(R.id.state_withdraw_child)).setTextColor(Color.BLACK);
            }
            ((TextView) holder.getView(R.id.state_withdraw_child)).setText(state < 0 ? "提现失败"
                    : state > 0 ? "提现成功"
                            : "提现中");
            // Only withdraw-list rows (type 102) get a click listener carrying their record.
            holder.rootView.setOnClickListener(
                    new WithdrawItemClickListener(this, record));
        }
    }

    @Override
    public final int getLotteryViewType(int position,
            Object payload) {
        // Same rule as getItemViewType; payload is ignored.
        return this.itemList.get(position) instanceof WithdrawRecord ? this.fragment.type : super.getItemViewType(position);
    }

    public final void loadNextPage() {
        if (this.fragment.type == 101) {
            MasterApi.instance.getClass();
            UrlBuilder urlBuilder = UrlBuilder.instance;
            String[] split = new String[1];
            // The request path carries maxId as max_id and a page size of 50.
            split[0] = StringHelper.appendIntAndString(this.maxId, "/v7/cashout/accounthistory?max_id=", "&count=50");
            urlBuilder.getClass();
            String url = UrlBuilder.build(split);
            ApiRequest request = new ApiRequest();
            // The adapter is the callback, so the reply lands in onSuccess or onError.
            request.authType = 0;
            request.url = url;
            request.callback = this;
            MasterApi.instance.makeRequest(request);
        } else {
            // A fragment type other than 101 or 102 sends no request.
            if (this.fragment.type == 102) {
                MasterApi.instance.getClass();
                UrlBuilder urlBuilder = UrlBuilder.instance;
                String[] split = new String[1];
                split[0] = StringHelper.appendIntAndString(this.maxId, "/v7/cashout/withdrawlist?max_id=", "&count=50");
                urlBuilder.getClass();
                String url = UrlBuilder.build(split);
                ApiRequest request = new ApiRequest();
                request.authType = 0;
                request.url = url;
                request.callback = this;
                MasterApi.instance.makeRequest(request);
            }
        }
    }

    public final void setRefreshState(boolean loaded) {
        // true ends the current load-more, while false tells the list there is no more data.
        if (loaded) {
            this.fragment.recyclerView.loadMoreComplete();
        } else {
            this.fragment.recyclerView.setNoMore(true);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return this.itemList.get(position) instanceof WithdrawRecord ? this.fragment.type : super.getItemViewType(position);
    }

    @Override
    public final boolean onError(int code, Object result, Object extra) {
        // An error keeps a list that already has items; only an empty list switches to the
        // placeholder.
        if (this.items.size() <= 0) {
            this.switchContent(1);
        }

        return false;
    }

    @Override
    public final void onSuccess(int code, Object result, Object extra) {
        JSONObject jsonObject = (JSONObject) result;
        ArrayList records = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("data");
        for (int i = 0; i < array.length(); ++i) {
            JSONObject jsonObject2 = array.optJSONObject(i);
            // The opt getters default missing fields to 0 for numbers and "" for name and amount.
            int state = jsonObject2.optInt("state");
            String name = jsonObject2.optString("name");
            String amount = jsonObject2.optString("amount");
            long create_time = jsonObject2.optLong("create_time");
            int id = jsonObject2.optInt("id");
            WithdrawRecord newWithdraw = new WithdrawRecord();
            newWithdraw.state = state;
            newWithdraw.name = name;
            newWithdraw.amount = amount;
            newWithdraw.createTime = create_time;
            newWithdraw.id = id;
            records.add(newWithdraw);
        }

        if (records.size() > 0) {
            // On the first page, the list replaces whatever placeholder was shown.
            if (this.maxId == 0) {
                this.switchContent(0);
            }

            this.items.addAll(records);
            this.setRefreshState(true);
            this.setRefreshState(true);
            this.notifyDataSetChanged();
        } else {
            // An empty first page shows the placeholder; an empty later page marks the end of
            // data.
            if (this.maxId == 0) {
                this.switchContent(1);
            } else {
                this.setRefreshState(false);
            }
        }

        if (records.size() > 0) {
            // maxId moves to the id of the record that getFromEnd(1, records) returns, and the
            // next loadNextPage sends it; an empty page leaves maxId unchanged.
            this.maxId = ((WithdrawRecord) ListUtils2.getFromEnd(1, records)).id;
        }
    }
}
