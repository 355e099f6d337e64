/*
 * Implements many one-method callback interfaces in one class: the type byte fixed at construction
 * picks the branch each method runs, and target holds the object that some branches act on. Type
 * 19 with a PreviousPredictActivity target forms a paging loop. onCancel and onConfirm build a
 * request through requestPreviousPredicts, with this object as both parser and callback; parse
 * turns the reply into predictions, and onSuccess or onError then update the screen's cache and
 * list. Other types parse JSON replies, download bitmaps, supply empty collections and pass WeChat
 * share responses on to the app's share listener.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import retrofit2.Converter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pelmebex.common.model.AccountHistoryModel;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.experimentalprediction.PreviousPredictActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Shared implementation of several callbacks; {@code type} selects the behaviour. */
public final class MultiTypeHandler2 implements Converter, Transform, ResponseParser, Function, ValueProvider, WxRespListener, Predicate, LoadingListener, RequestCallback {
    public static MultiTypeHandler2 instance;
    /**
     * Shared instances for types 1 and 2, built without a target.
     */
    public static final MultiTypeHandler2 typeOne = new MultiTypeHandler2((byte) 1);
    public static final MultiTypeHandler2 typeTwo = new MultiTypeHandler2((byte) 2);
    public final byte type;
    /** The screen a listener type works on (type 19: the PreviousPredictActivity whose list pages). */
    public final Object target;

    /**
     * Use this constructor for types whose branches read target, such as 19, which casts it to
     * PreviousPredictActivity.
     */
    public MultiTypeHandler2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    private final void handleResponse(BaseResp baseResp) {
    }

    /**
     * Leaves target null, so it suits only types whose branches never read target.
     */
    public MultiTypeHandler2(byte type) {
        this.type = type;
        this.target = null;
    }

    @Override // unnamed.LoadingListener
    public final boolean onError(int id, Object result, Object extras) {
        // Type 19 calls reset on the screen's list, shows a toast and returns false; every other
        // type logs a failed push unbind and returns true.
        if (this.type == 19) {
            PreviousPredictActivity activity = (PreviousPredictActivity) this.target;
            activity.list.reset();
            AppUtils.showToastSafe("获取数据失败", activity);
            return false;
        }
        AppLog.error("push:", "unbind user to server failed!");
        return true;
    }

    @Override // unnamed.LoadingListener
    public final void onSuccess(int id, Object result, Object extras) {
        if (this.type == 19) {
            // A page of previous predictions: an empty one ends paging; otherwise it is kept under the
            // filter it was asked for (1: all, 0: hits only) and appended to the list, unless the
            // filter changed meanwhile.
            PreviousPredictActivity activity = (PreviousPredictActivity) this.target;
            ArrayList page = (ArrayList) result;
            // reset runs before the empty check, so it happens for empty and non-empty pages
            // alike.
            activity.list.reset();
            if (page.isEmpty()) {
                AppUtils.showToastSafe("没有更多数据了", activity);
                return;
            }
            activity.pageCache.put(extras, page);
            // extras is a boxed Integer compared by equals with the current filter boxed the same
            // way. For example, a page requested as 1 arriving after showAll became false is
            // cached but not shown.
            if (extras.equals(activity.showAll ? 1 : 0)) {
                activity.refreshList();
            }
            return;
        }
        // Every type other than 19 only logs a successful push unbind.
        AppLog.info("push:", "unbind user to server success!");
    }

    /**
     * Type 19: asks for the page of the screen's master's previous predictions (of its lottery and
     * prediction kind, all or hits only as the screen's filter is) that comes after maxId (0: the
     * newest page).
     */
    private void requestPreviousPredicts(int maxId) {
        PreviousPredictActivity activity = (PreviousPredictActivity) this.target;
        Intent intent = activity.getIntent();
        // The master and prediction ids come from the activity's intent extras. The flag sent is
        // "0" when showAll is set and "1" otherwise, the reverse of the 1/0 stored in
        // request.extra.
        ApiRequest request = CurrentForecastFragment.previousPredictRequest(intent.getStringExtra("com.wangcai.intent_extra_param_masterid"),
                activity.lotteryKey, intent.getStringExtra("com.wangcai.intent_extra_param_predictid"), activity.showAll ? "0" : "1", maxId);
        // This 1/0 uses the same encoding that onSuccess compares its extras with.
        request.extra = activity.showAll ? 1 : 0;
        // This object both parses the reply (parse, case 19) and receives the outcome
        // (onSuccess/onError), so it has to carry type 19.
        request.parser = this;
        request.callback = this;
        MasterApi.instance.makeRequest(request);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Type 7 turns a URL string into a downloaded bitmap. Every other type reads a NumsView's
        // sub-item string, giving "" for a null view or when the read throws.
        switch (this.type) {
            case 7:
                return BitmapUtils.downloadBitmap((String) obj);
            default:
                NumsView numsView = (NumsView) obj;
                String subItems = "";
                try {
                    if (numsView != null) {
                        subItems = numsView.getSubItemsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return subItems;
        }
    }

    @Override // unnamed.Converter
    public final Object convert(Object obj) {
        // Every type converts a value by calling toString on it.
        return obj.toString();
    }

    @Override // unnamed.ResponseParser
    public final Object parse(Object json) throws JSONException {
        switch (this.type) {
            case 19:
                // Type 19: the previous predictions of a page, as the current-forecast page reads them.
                return ConsumerAction.parsePreviousPredicts((JSONObject) json);
            case 4:
                // Type 4 maps each element of data to a MasterAchievement: predict_id goes to
                // number, hit to name and continuous to code. Missing fields give optInt's 0 and
                // optString's empty string, and a missing data array throws JSONException.
                JSONArray data = ((JSONObject) json).getJSONArray("data");
                int length = data.length();
                ArrayList records = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    JSONObject item = data.getJSONObject(i);
                    MasterAchievement record = new MasterAchievement();
                    record.number = item.optInt("predict_id");
                    record.name = item.optString("hit");
                    record.code = item.optInt("continuous");
                    record.code = item.optInt("continuous");
                    item.optInt("rank");
                    item.optString("result_info_100");
                    records.add(record);
                }
                return records;
            case 5:
                JSONObject page = (JSONObject) json;
                // For type 5, current_prediction becomes the issue info. Each row of data is an
                // array whose element 0 is a label and whose later elements are string arrays,
                // e.g. ["A", ["1","2"], ["3"]] gives label A with entries {1,2} and {3}.
                PageState pageState = new PageState();
                pageState.adapter = JsonReplyParsers.parseIssueInfo(page.getJSONObject("current_prediction"));
                JSONArray rows = page.optJSONArray("data");
                int rowCount = rows.length();
                for (int i = 0; i < rowCount; i++) {
                    JSONArray row = rows.getJSONArray(i);
                    DataHolder holder = new DataHolder();
                    holder.label = row.getString(0);
                    for (int j = 1; j < row.length(); j++) {
                        JSONArray cells = row.getJSONArray(j);
                        String[] values = new String[cells.length()];
                        for (int k = 0; k < cells.length(); k++) {
                            values[k] = cells.getString(k);
                        }
                        holder.entries.add(values);
                    }
                    pageState.listeners.add(holder);
                }
                return pageState;
            case 16:
                // Types 16 and 20 each return one string field of the reply and throw
                // JSONException when that field is absent.
                return ((JSONObject) json).getString("sms_id");
            case 20:
                return ((JSONObject) json).getString("msg").toString();
            default:
                // Every other type builds account-history models from data and skips entries that
                // are not objects; a missing or empty data array gives an empty list. Absent
                // numeric fields default to 0 and an absent type to "".
                JSONObject historyJson = (JSONObject) json;
                ArrayList historyItems = new ArrayList();
                JSONArray entries = historyJson.optJSONArray("data");
                if (entries != null && entries.length() > 0) {
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        if (entry != null) {
                            AccountHistoryModel model = new AccountHistoryModel();
                            model.summary = entry.optString("body");
                            model.balance = entry.optDouble("after_balance", 0.0d);
                            model.amount = entry.optDouble("before_balance", 0.0d);
                            model.type = entry.optInt("amount", 0);
                            model.time = entry.optLong("create_time", 0L);
                            model.title = entry.optString("type", "");
                            model.status = entry.optInt("id", 0);
                            historyItems.add(model);
                        }
                    }
                }
                return historyItems;
        }
    }

    /** Type 19, pulled down: the list starts again from the newest page of the current filter. */
    @Override // unnamed.LoadingListener
    public final void onCancel() {
        PreviousPredictActivity activity = (PreviousPredictActivity) this.target;
        // Only the current filter's cached page is dropped, and the other filter's cache is kept;
        // clearing the adapter's items empties the shown list before the new request.
        activity.pageCache.remove(activity.showAll ? 1 : 0);
        // The adapter may not exist yet, in which case only the cache is cleared.
        if (activity.adapter != null) {
            activity.adapter.items.clear();
            activity.adapter.notifyDataSetChanged();
        }
        requestPreviousPredicts(PreviousPredictActivity.defaultMode);
    }

    /** A long press on a picture the image viewer shows saves that picture. */
    @Override // unnamed.Transform
    public final void onPictureLongPress(ImageView view, String url, int position) {
        AppUtils.saveWithLoadingDialog(view.getContext(), url);
    }

    /** Type 19, scrolled to the end: the page after the last prediction shown. */
    @Override // unnamed.LoadingListener
    public final void onConfirm() {
        PreviousPredictActivity activity = (PreviousPredictActivity) this.target;
        // With no adapter or no items, the request starts from defaultMode, the same start
        // onCancel uses; otherwise the last shown ForecastInfo's id is the cursor, so items ending
        // in id 80 ask for the page after 80.
        List shown = activity.adapter == null ? null : activity.adapter.items;
        requestPreviousPredicts(shown == null || shown.isEmpty()
                ? PreviousPredictActivity.defaultMode : ((ForecastInfo) shown.get(shown.size() - 1)).id);
    }

    @Override // unnamed.ValueProvider
    public final Object get2() {
        // Type 8 supplies an insertion-ordered LinkedHashMap and every other type an ArrayList,
        // with a new instance on each call.
        switch (this.type) {
            case 8:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }

    @Override // unnamed.WxRespListener
    public final void onResp(BaseResp baseResp) {
        // Type 10 clears AppState.shareStarted on any response, then maps errCode -4 to onError,
        // -2 to onCancel and 0 to onComplete on the app's share listener. Other codes and other
        // types do nothing.
        switch (this.type) {
            case 10:
                AppState.shareStarted = false;
                switch (baseResp.errCode) {
                    case -4:
                        AppState.instance.shareListener.onError(null);
                        return;
                    case -2:
                        AppState.instance.shareListener.onCancel();
                        return;
                    case 0:
                        AppState.instance.shareListener.onComplete(null);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    @Override // unnamed.ObjectPredicate
    public final boolean test(Object obj) {
        // Keeps only non-null values; a cast to Bitmap of null succeeds, so the null check decides
        // the result.
        return ((Bitmap) obj) != null;
    }
}
