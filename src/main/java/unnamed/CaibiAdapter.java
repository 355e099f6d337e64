/*
 * Pages one account-history list through the shared loading logic of LoadMoreAdapter. Each
 * loadNextPage asks UserManager for the "caibi" history at pageIndex, and the answer comes back to
 * onSuccess or onError on this object. onSuccess moves pageIndex on only when a page has rows,
 * appends the rows, and then shows either the owner fragment's list or its empty view. Errors go
 * to the owner fragment.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.model.AccountHistoryModel;
import com.pelmebex.core.R;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;

public final class CaibiAdapter extends LoadMoreAdapter implements RequestCallback {
    public int pageIndex = 1;
    public final AccountCaibiFragment owner;

    public CaibiAdapter(AccountCaibiFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void loadNextPage() {
        // The current pageIndex is sent as it is; it only moves forward in onSuccess, after a page
        // that has rows.
        UserManager.getInstance().asyncLoadAccountHistory(0, this, "caibi", pageIndex);
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder cached in the view's tag when the list recycles a row, so views are
        // looked up only when a row is first inflated.
        TextViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_history_item, parent, false);
            holder = new TextViewHolder();

            // The holder fields do not match the view ids: titleText holds the content view,
            // contentText holds the time and buttonText holds the amount.
            holder.titleText = (TextView) convertView.findViewById(R.id.content);
            holder.contentText = (TextView) convertView.findViewById(R.id.time);
            holder.buttonText = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        AccountHistoryModel history = (AccountHistoryModel) items.get(position);
        holder.titleText.setText(history.title + ":" + history.summary);
        // time is multiplied by 1000 before formatting, so it is read as seconds and formatted as
        // milliseconds.
        holder.contentText.setText(TimeFormatUtils.formatDateTime(history.time * 1000L));

        holder.buttonText.setText(String.valueOf(history.balance - history.amount));
        // The shown value is balance minus amount, cast to int; for example, balance 120 and
        // amount 20 give 100.
        int amountValueInt = (int) (history.balance - history.amount);
        TextView amountText = holder.buttonText;
        // Only a value above zero gets the first color; zero and negative values get the second.
        if (amountValueInt > 0) {
            amountText.setTextColor(Color.parseColor("#D9223B"));
        } else {
            amountText.setTextColor(Color.parseColor("#52bd91"));
        }

        // "+" is passed only for positive values, so 100 gets "+" and zero or negative values get
        // an empty string.
        holder.buttonText.setText(StringHelper.appendInt(amountValueInt, amountValueInt > 0 ? "+" : ""));
        return convertView;
    }

    @Override
    public final void onSuccess(int requestId, Object response, Object requestContext) {
        ArrayList data = (ArrayList) response;
        // A null or empty page ends paging; onPageLoaded also clears hasMore in that case.
        if (data == null || data.size() == 0) {
            hasMore = false;
        } else {
            pageIndex++;
        }
        onPageLoaded(data);
        AccountCaibiFragment fragment = owner;
        // Stops here when the owner's list or empty view is not there, after the rows have already
        // been added.
        if (fragment.listView == null || fragment.emptyView == null) {
            return;
        }
        // This count comes after onPageLoaded has removed the loading rows, so it counts real rows
        // only.
        fragment.emptyView.setVisibility(fragment.adapter.items.size() > 0 ? View.GONE : View.VISIBLE);
        ((TextView) fragment.emptyView).setText("暂无旺彩币明细");
        fragment.listView.setVisibility(fragment.adapter.items.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onError(int requestId, Object invocationInfo, Object requestContext) {
        // Returns the owner's result unchanged.
        return owner.onError(requestId, invocationInfo, requestContext);
    }
}
