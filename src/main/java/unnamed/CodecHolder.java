/*
 * Holds a kind byte plus two untyped slots, primary and secondary, and reads those slots
 * differently for each interface the class implements. It covers a Glide image/video fetcher and
 * decoder pair that tries a stream first and a file descriptor second, a cache-directory getter, a
 * lazily built animation, window-insets dispatch to pager children, share result callbacks, and
 * request success and error callbacks. Each constructor sets kind and fills the slots. Every
 * method casts the slots to the types its call needs, so a holder must only receive calls that
 * match what it was built with. Of these, only getId, onApplyWindowInsets, onError(int, ...) and
 * onSuccess branch on kind.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.bumptech.glide.request.animation.NoAnimation;
import com.google.android.material.internal.ViewUtils;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.SSQTitleAlphaLinearLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CodecHolder
    implements ResourceDecoder, DataFetcher, DiskLruCacheFactory.CacheDirectoryGetter, RequestCallback, IUiListener, GlideAnimationFactory, OnApplyWindowInsetsListener
{

    /**
     * Picks the branch in the methods that switch on it; the fixed-kind constructors set 8, 9, 15
     * or 17, and the others take it from the caller.
     */
    public final byte kind;
    /**
     * Final slot whose runtime type depends on the constructor: a fetcher, decoder, Context, share
     * content, callback, Rect, listener and so on.
     */
    public final Object primary;
    /**
     * Not final because build caches the created animation here and onComplete clears the dialog
     * after dismissing it.
     */
    public Object secondary;

    /**
     * Kind 8 keeps the title layout in primary and the list view in secondary; the LinearLayout
     * argument is not stored.
     */
    public CodecHolder(LinearLayout linearlayout, SSQTitleAlphaLinearLayout ssqtitlealphalinearlayout, XRecyclerListWithLoadingView xrecyclerlistwithloadingview)
    {
        kind = 8;
        primary = ssqtitlealphalinearlayout;
        secondary = xrecyclerlistwithloadingview;
    }

    /**
     * Used by both onCancel and onError(UiError), so a cancelled share and a failed share write
     * the same log line with the platform and target URL.
     */
    public static void logShareFailure(ShareContent share)
    {
        AppLog.log("share", (new StringBuilder()).append("Share failed - type:").append(share.platform).append(", page:").append(share.targetUrl).toString());
    }

    /**
     * Slot order is swapped here: first goes into secondary and second into primary. The boolean
     * only selects this overload and is not stored.
     */
    public CodecHolder(Object first, Object second, byte kindValue, boolean flag)
    {
        kind = kindValue;
        secondary = first;
        primary = second;
    }

    /**
     * Kind 9 for share callbacks: the share content goes in primary, and the dialog goes in
     * secondary so onComplete can dismiss it.
     */
    public CodecHolder(ShareContent share, Dialog dialog, Context context)
    {
        kind = 9;
        Application application = (Application)context.getApplicationContext();
        primary = share;
        secondary = dialog;
    }

    /**
     * Kind 15 sets only primary; secondary stays null until build caches an animation in it.
     */
    public CodecHolder(TypedCallback typedcallback)
    {
        kind = 15;
        primary = typedcallback;
    }

    /**
     * Reads primary as a Context and secondary as the subdirectory name. It returns null when the
     * context has no cache directory, instead of building a File on a null parent; with name "img"
     * the result is the cache directory's img child.
     */
    @Override
    public File getCacheDirectory()
    {
        String fileName = (String)secondary;
        File cacheDir = ((Context)primary).getCacheDir();
        if (cacheDir == null)
        {
            return null;
        } else
        {
            return new File(cacheDir, fileName);
        }
    }

    @Override
    public void cancel()
    {
        // Each fetcher is cancelled independently, and either one may be null when the holder
        // wraps only one source.
        DataFetcher dataFetcher2 = (DataFetcher)primary;
        if (dataFetcher2 != null)
        {
            dataFetcher2.cancel();
        }
        dataFetcher2 = (DataFetcher)secondary;
        if (dataFetcher2 != null)
        {
            dataFetcher2.cancel();
        }
    }

    /**
     * Both the from-memory-cache case and the case with isFirstResource false get the shared empty task. Otherwise one
     * task is created lazily and cached in secondary, so repeat calls return the same instance.
     */
    @Override
    public GlideAnimation build(boolean isFromMemoryCache, boolean isFirstResource)
    {
        if (isFromMemoryCache || !isFirstResource)
        {
            return NoAnimation.get();
        }
        Object cached = (MultiTypeCallback2)secondary;
        Object animation = cached;
        if (cached == null)
        {
            // The animation wraps the callback in primary with kind 25; storing it in secondary
            // makes later first-resource calls return this same object.
            animation = new MultiTypeCallback2((TypedCallback)primary, (byte)25);
            secondary = animation;
        }
        return ((GlideAnimation) (animation));
    }

    /**
     * General constructor that keeps the slot order given, unlike the four-argument overload.
     */
    public CodecHolder(Object first, Object second, byte kindValue)
    {
        kind = kindValue;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 17 keeps the pager in secondary and a fresh Rect in primary; every insets pass reuses
     * this Rect as scratch space.
     */
    public CodecHolder(ViewPager viewpager)
    {
        kind = 17;
        secondary = viewpager;
        primary = new Rect();
    }

    /**
     * Receives loaded chart data. Primary holds carried-over selections and secondary the
     * SelectionHelper whose owner fragment shows the chart. It hides loading, stores the data on
     * the helper, restores selection marks into the cells, and sets the title and divider headers.
     * Only then does it hand the data to the fragment's trend view and refresh the list.
     */
    public void applyTrendData(ChartLayoutCalculator trenddata)
    {
        ArrayList incomingSelections = (ArrayList)primary;
        SelectionHelper selectionhelper = (SelectionHelper)secondary;
        SpecFragment basefragment = selectionhelper.owner;
        TrendFragment trendfragment = selectionhelper.owner;
        ArrayList storedSelections = selectionhelper.selected;
        basefragment.dismissLoading();
        selectionhelper.group = trenddata;
        // Restoring runs only while expanded is set, and the method clears it at the end, so later
        // loads skip this block. Complete incoming selections are appended. Otherwise pageState
        // entries collected from the marked column are each inserted at index 0.
        if (selectionhelper.expanded)
        {
            // A null incoming list counts as incomplete, as does any null entry; for example, [a,
            // null] falls to the collection branch.
            boolean selectionsComplete = incomingSelections != null;
            if (incomingSelections != null)
            {
                for (int i = 0; i < incomingSelections.size(); i++)
                {
                    if (incomingSelections.get(i) == null)
                    {
                        selectionsComplete = false;
                        break;
                    }
                }
            }
            if (selectionsComplete)
            {
                storedSelections.addAll(incomingSelections);
            } else
            {
                for (int i = 0; i < TrendFragment.pageState; i++)
                {
                    storedSelections.add(0, SelectionHelper.collectSelected(trenddata.indexOfMarkedColumn(), trenddata));
                }
            }
        }
        ArrayList rows = trenddata.columns;
        // Marking needs a non-empty stored list whose entries are all non-null; a single null
        // entry skips marking entirely.
        if (storedSelections != null && storedSelections.size() != 0)
        {
            boolean storedComplete = true;
            for (int i = 0; i < storedSelections.size(); i++)
            {
                if (storedSelections.get(i) == null)
                {
                    storedComplete = false;
                    break;
                }
            }
            // Marks the stored selections in the selection columns of every opened row
            if (storedComplete)
            {
                // The large starting value lets Math.min settle on the lowest row index that
                // carries the marker text.
                int first = 999999;
                // Any index or cast failure while marking stops the marking, leaves the remaining
                // cells unmarked and only prints the trace; the title, headers and view refresh
                // below still run.
                try
                {
                    int count = 0;
                    // Scans the rows of column 0 for rows whose first cell equals the marker
                    // string. The rows first through first+count-1 are then treated as the
                    // selection rows, e.g. matches at 5, 6 and 7 give first 5 and count 3.
                    for (int i = 0; i < ((TrendChartCell)rows.get(0)).columnData.rows.size(); i++)
                    {
                        if (((TrendBlockCell)((LineText)((TrendChartCell)rows.get(0)).columnData.rows.get(i)).cells.get(0)).text.equals("\u3289\u9009\u53F7\u3280"))
                        {
                            count++;
                            first = Math.min(first, i);
                        }
                    }
                    if (count != 0)
                    {
                        int j = 0;
                        // Column 0 and unopened columns are skipped. j counts only opened columns,
                        // so the j-th opened column reads entry j of each row's stored selection.
                        for (int k = 0; k < rows.size(); k++)
                        {
                            TrendChartCell trendchartcell = (TrendChartCell)rows.get(k);
                            if (k != 0 && trendchartcell.isOpened())
                            {
                                ArrayList list = trendchartcell.columnData.rows;
                                for (int l = first; l < first + count; l++)
                                {
                                    // The size check skips rows beyond the stored list, e.g. three
                                    // marker rows with two stored entries mark only the first two
                                    // rows.
                                    if (((LineText)list.get(l)).selectable && storedSelections.size() > l - first)
                                    {
                                        LineText linetext = (LineText)list.get(l);
                                        List list1 = (List)((ArrayList)storedSelections.get(l - first)).get(j);
                                        int size = linetext.cells.size();
                                        for (int m = 0; m < size; m++)
                                        {
                                            TrendBlockCell trendblockcell = (TrendBlockCell)linetext.cells.get(m);
                                            // A cell gets flag "1" when its text appears in the
                                            // stored selection for that row and opened column;
                                            // other cells keep their flag.
                                            if (list1.contains(trendblockcell.text))
                                            {
                                                trendblockcell.flag = "1";
                                            }
                                        }
                                    }
                                }
                                j++;
                            }
                        }
                    }
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            }
        }
        trenddata.title = TrendUtil.getDisplayName(selectionhelper.title);
        // For these four titles, a comma-separated value saved under "<title>_divider_ranges"
        // replaces the headers only if it splits into the title's expected count. For example,
        // daletou needs exactly 35 parts; since split drops trailing empty strings, a trailing
        // comma lowers the count and the value is ignored.
        if ("shuangseqiu".equals(selectionhelper.title) || "daletou".equals(selectionhelper.title) || "qilecai".equals(selectionhelper.title) || "jinuo".equals(selectionhelper.title))
        {
            int i;
            if ("shuangseqiu".equals(selectionhelper.title))
            {
                i = 33;
            } else
            if ("daletou".equals(selectionhelper.title))
            {
                i = 35;
            } else
            if ("qilecai".equals(selectionhelper.title))
            {
                i = 30;
            } else
            if ("jinuo".equals(selectionhelper.title))
            {
                i = 80;
            } else
            {
                i = 0;
            }
            String key = (new StringBuilder()).append(selectionhelper.title).append("_divider_ranges").toString();
            String value = AppPrefs.instance.getString(key);
            if (!TextUtils.isEmpty(value))
            {
                String[] ranges = value.split(",");
                if (ranges != null && ranges.length == i)
                {
                    trenddata.headers = ranges;
                }
            }
        }
        // The fragment gets the data only after title and headers are set, so the view draws them
        // on this refresh.
        trendfragment.trendInfo = trenddata;
        trendfragment.trendView.setTrendGraph(trenddata);
        trendfragment.refreshVisibility(false);
        selectionhelper.expanded = false;
        trendfragment.recyclerView.getLayoutParams();
        trendfragment.adapter.notifyDataSetChanged();
    }

    /**
     * Kind 0 returns a fixed decoder id. Every other kind uses the primary fetcher's id, or the
     * secondary's when primary is null, so a holder with both null fails here.
     */
    @Override
    public String getId()
    {
        switch (kind)
        {
        default:
            if (primary != null)
            {
                return ((DataFetcher)primary).getId();
            } else
            {
                return ((DataFetcher)secondary).getId();
            }

        case 0:
            return "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
        }
    }

    /**
     * Gets a stream from the primary fetcher and a file descriptor from the secondary. One failure
     * is logged at verbose level and swallowed only while the other source can still supply data.
     * It rethrows when primary fails with no secondary, or when secondary fails and no stream was
     * obtained. The wrapper may hold either value as null, or both when neither fetcher exists.
     */
    @Override
    public Object loadData(Priority i)
        throws Exception
    {
        DataFetcher secondaryFetcher = (DataFetcher)secondary;
        DataFetcher primaryFetcher = (DataFetcher)primary;
        ParcelFileDescriptor parcelfiledescriptor = null;
        InputStream inputstream;
        if (primaryFetcher != null)
        {
            try
            {
                inputstream = (InputStream)primaryFetcher.loadData(i);
            }
            catch (Exception exception)
            {
                if (Log.isLoggable("IVML", Log.VERBOSE))
                {
                    Log.v("IVML", "Exception fetching input stream, trying ParcelFileDescriptor", exception);
                }
                if (secondaryFetcher == null)
                {
                    throw exception;
                }
                inputstream = null;
            }
        } else
        {
            inputstream = null;
        }
        if (secondaryFetcher != null)
        {
            try
            {
                parcelfiledescriptor = (ParcelFileDescriptor)secondaryFetcher.loadData(i);
            }
            catch (Exception exception1)
            {
                if (Log.isLoggable("IVML", Log.VERBOSE))
                {
                    Log.v("IVML", "Exception fetching ParcelFileDescriptor", exception1);
                }
                if (inputstream == null)
                {
                    throw exception1;
                }
            }
        }
        return new ImageVideoWrapper(inputstream, parcelfiledescriptor);
    }

    /**
     * Decodes the stream with the primary decoder first. A null stream, a null result or an
     * IOException falls back to the secondary decoder on the file descriptor. The result is null
     * when neither yields a resource; exceptions other than IOException from the stream decoder
     * propagate.
     */
    @Override
    public Resource decode(Object source, int width, int height)
        throws IOException
    {
        ImageVideoWrapper imagevideodata = (ImageVideoWrapper)source;
        InputStream inputstream = imagevideodata.getStream();
        Resource resource;
        if (inputstream != null)
        {
            try
            {
                resource = ((ResourceDecoder)primary).decode(inputstream, width, height);
            }
            catch (IOException ioexception)
            {
                if (Log.isLoggable("ImageVideoDecoder", Log.VERBOSE))
                {
                    Log.v("ImageVideoDecoder", "Failed to load image from stream, trying FileDescriptor", ioexception);
                }
                resource = null;
            }
        } else
        {
            resource = null;
        }
        if (resource == null)
        {
            ParcelFileDescriptor parcelfiledescriptor = imagevideodata.getFileDescriptor();
            if (parcelfiledescriptor != null)
            {
                resource = ((ResourceDecoder)secondary).decode(parcelfiledescriptor, width, height);
            }
        }
        return resource;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetscompat)
    {
        switch (kind)
        {
        default:
            {
                ViewUtils.OnApplyWindowInsetsListener insetslistener = (ViewUtils.OnApplyWindowInsetsListener)primary;
                ViewUtils.RelativePadding intrect = (ViewUtils.RelativePadding)secondary;
                // The listener gets a copy, so changes it makes never reach the stored padding.
                ViewUtils.RelativePadding copy = new ViewUtils.RelativePadding(intrect);
                return insetslistener.onApplyWindowInsets(view, insetscompat, copy);
            }

        // Kind 17 lets the pager apply the insets itself first. If they are not consumed, the same
        // insets go to every child, and each side keeps the smallest system-window inset any child
        // returns, starting from the pager's own values. For example, pager left 48 with children
        // returning 0 and 48 gives left 0 in the returned insets.
        case 17:
            {
                ViewGroup viewgroup = (ViewPager)secondary;
                WindowInsets windowinsets = (insetscompat == null ? null : insetscompat.toWindowInsets());
                WindowInsets applied = view.onApplyWindowInsets(windowinsets);
                // A differing result is copied into a new WindowInsets, and the copy is then
                // converted back into the compat type.
                if (!applied.equals(windowinsets))
                {
                    windowinsets = new WindowInsets(applied);
                }
                WindowInsetsCompat result;
                if (windowinsets == null)
                {
                    result = null;
                } else
                {
                    result = WindowInsetsCompat.toWindowInsetsCompat(windowinsets);
                }
                Object insets = result.toWindowInsets();
                if (!((WindowInsets) (insets)).isConsumed())
                {
                    // The shared Rect is reset from the pager's result on every pass before the
                    // children narrow it, so values from an earlier pass do not carry over.
                    Rect rect = (Rect)primary;
                    rect.left = result.getSystemWindowInsetLeft();
                    rect.top = result.getSystemWindowInsetTop();
                    rect.right = result.getSystemWindowInsetRight();
                    rect.bottom = result.getSystemWindowInsetBottom();
                    int childCount = viewgroup.getChildCount();
                    // Every child receives the same unconsumed insets from the pager, not what an
                    // earlier sibling returned; only the per-side minimum accumulates.
                    for (int i = 0; i < childCount; i++)
                    {
                        View child = viewgroup.getChildAt(i);
                        WindowInsets childinsets = (WindowInsets)insets;
                        WindowInsets dispatched = child.dispatchApplyWindowInsets(childinsets);
                        if (!dispatched.equals(childinsets))
                        {
                            childinsets = new WindowInsets(dispatched);
                        }
                        WindowInsetsCompat childresult;
                        if (childinsets == null)
                        {
                            childresult = null;
                        } else
                        {
                            childresult = WindowInsetsCompat.toWindowInsetsCompat(childinsets);
                        }
                        rect.left = Math.min(childresult.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childresult.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childresult.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childresult.getSystemWindowInsetBottom(), rect.bottom);
                    }

                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = rect.bottom;
                    result = WindowInsetsCompat.toWindowInsetsCompat(((WindowInsets) (insets)).replaceSystemWindowInsets(left, top, right, bottom));
                }
                return result;
            }
        }
    }

    @Override
    public void cleanup()
    {
        // Releases both fetchers independently, mirroring cancel; a null slot is skipped.
        DataFetcher dataFetcher2 = (DataFetcher)primary;
        if (dataFetcher2 != null)
        {
            dataFetcher2.cleanup();
        }
        dataFetcher2 = (DataFetcher)secondary;
        if (dataFetcher2 != null)
        {
            dataFetcher2.cleanup();
        }
    }

    @Override // com.tencent.tauth.IUiListener
    public void onCancel()
    {
        // A cancelled share is logged with the same failure message as an error.
        logShareFailure((ShareContent)primary);
    }

    /**
     * Logs the success, records an analytics event with platform and page converted by
     * String.valueOf (so null becomes "null"), and dismisses the dialog. It then clears secondary,
     * so a repeated onComplete logs again but dismisses nothing.
     */
    @Override
    public void onComplete(Object obj)
    {
        ShareContent share = (ShareContent)primary;
        String type = share.platform;
        String page = share.targetUrl;
        AppLog.log("share", (new StringBuilder()).append("Share ok - type:").append(type).append(", page:").append(page).toString());
        AnalyticsUtil.logEvent("share_success", "platform", String.valueOf(share.platform), "page", String.valueOf(page));
        obj = (Dialog)secondary;
        if (obj != null)
        {
            ((Dialog) (obj)).dismiss();
        }
        secondary = null;
    }

    /**
     * Kind 3 delegates to the login activity and kind 4 reports the error as handled. Kind 7
     * forwards the values to the payment listener's onItemUpdated and kind 12 declines; both
     * return false. Every other kind shows the error through the handler in primary, using the
     * context of the click listener in secondary.
     */
    @Override
    public boolean onError(int id, Object result, Object extras)
    {
        switch (kind)
        {
        case 3:
            return ((LoginActivity)secondary).onError(id, result, extras);

        case 4:
            return true;

        case 7:
            ((ProviderHolder)primary).provider.listener.onItemUpdated(id, result, extras);
            return false;

        case 12:
            return false;

        default:
            return ((RequestErrorHandler)primary).showError(((NicknameEditClickListener)secondary).context, result);
        }
    }

    @Override // com.tencent.tauth.IUiListener
    public void onError(UiError uierror)
    {
        logShareFailure((ShareContent)primary);
    }

    @Override
    public void onSuccess(int id, Object result, Object extras)
        throws JSONException
    {
        switch (kind)
        {
        // Kinds without their own case treat success as a completed nickname change: show a toast,
        // then ask UserManager to refresh the user info with the same context.
        default:
            {
                Context context = ((NicknameEditClickListener)secondary).context;
                AppUtils.showToastSafe("\u7528\u6237\u540D\u4FEE\u6539\u6210\u529F", context);
                UserManager.getInstance().updateUserInfo(context);
                return;
            }

        case 4:
            {
                // Kind 4 replaces the fragment's cached notes with the "issue" strings of the
                // entries array. A missing or empty array leaves the list cleared, and the
                // runnable is posted to the main handler in every case.
                LotteryDiaryFragment lotterydiaryfragment = (LotteryDiaryFragment)secondary;
                java.util.List list = lotterydiaryfragment.cachedNotes;
                list.clear();
                JSONArray jsonarray = ((JSONObject)result).optJSONArray("entries");
                if (jsonarray != null && jsonarray.length() > 0)
                {
                    int j = jsonarray.length();
                    for (int k = 0; k < j; k++)
                    {
                        list.add(jsonarray.optJSONObject(k).optString("issue"));
                    }

                }
                lotterydiaryfragment.mainHandler.post(new WheelRunnable(this, (byte)21));
                return;
            }

        case 7:
            {
                // Kind 7 builds a channel list from the pay config. Nothing reaches the listener
                // unless status is "0". getString and getJSONObject throw JSONException on missing
                // keys, and that exception leaves onSuccess.
                PayChannelList paychannellist = new PayChannelList();
                PayInfo payinfo = (PayInfo)secondary;
                payinfo.payMap = new HashMap();
                String as[] = payinfo.payTypes;
                // The config is stored on payinfo before the status check, so it is kept even when
                // the status is not "0".
                if ((payinfo.config = (JSONObject)result).getString("status").equals("0"))
                {
                    payinfo.extraConfig = payinfo.config.getJSONObject("data");
                    for (int j = 0; j < as.length; j++)
                    {
                        // Only pay types present in the data object get a group. Each group is a
                        // list of beans built from the icon, key and name of every array element.
                        if (payinfo.extraConfig.has(as[j]))
                        {
                            String s = as[j];
                            JSONArray jsonarray = payinfo.extraConfig.getJSONArray(s);
                            ArrayList arraylist = new ArrayList();
                            for (int k = 0; k < jsonarray.length(); k++)
                            {
                                PayChannelBean paychannelbean = new PayChannelBean();
                                JSONObject jsonobject = (JSONObject)jsonarray.get(k);
                                String icon = jsonobject.getString("icon");
                                String key = jsonobject.getString("key");
                                String name = jsonobject.getString("name");
                                paychannelbean.icon = icon;
                                paychannelbean.key = key;
                                paychannelbean.name = name;
                                arraylist.add(paychannelbean);
                            }
                            payinfo.payMap.put(s, arraylist);
                        }
                    }
                    ArrayList sortlist = new ArrayList();
                    JSONArray sortarray = payinfo.extraConfig.getJSONArray("sort");
                    // The sort array fixes the group order. Names in it without a matching group
                    // add nothing, and groups missing from it are dropped.
                    for (int j = 0; j < sortarray.length(); j++)
                    {
                        sortlist.add((String)sortarray.get(j));
                    }
                    paychannellist.sort = sortlist;
                    paychannellist.channels = payinfo.payMap;
                    PaymentRequester paymentrequester = ((ProviderHolder)primary).provider;
                    ArrayList list1 = new ArrayList();
                    ArrayList list2 = new ArrayList();
                    HashMap hashmap = paychannellist.channels;
                    ArrayList sorted = paychannellist.sort;
                    for (int j = 0; j < sorted.size(); j++)
                    {
                        String s = (String)sorted.get(j);
                        for (Map.Entry entry : (Set<Map.Entry>)hashmap.entrySet())
                        {
                            if (s.equals(entry.getKey()))
                            {
                                list1.add((List)entry.getValue());
                            }
                        }
                    }

                    // Only the first supported channel of each group is taken
                    for (int j = 0; j < list1.size(); j++)
                    {
                        List group = (List)list1.get(j);
                        // The flag ends the scan of a group at the first bean whose key the
                        // requester supports. For example, group [a, b] with only b supported
                        // yields b, and a group with no supported key yields nothing.
                        boolean flag = false;
                        for (int k = 0; k < group.size() && !flag; k++)
                        {
                            PayChannelBean paychannelbean = (PayChannelBean)group.get(k);
                            String payTypes[] = paymentrequester.payTypes;
                            int l = payTypes.length;
                            for (int i1 = 0; i1 < l; i1++)
                            {
                                if (paychannelbean.key.equals(payTypes[i1]))
                                {
                                    list2.add(paychannelbean);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The listener receives at most one bean per group, in sort order.
                    paymentrequester.listener.onListLoaded(list2);
                }
                return;
            }

        case 3:
            {
                // Kind 3 stores the result string as appId, shows a toast and starts a resend
                // countdown on the text view.
                LoginActivity loginactivity = (LoginActivity)secondary;
                loginactivity.appId = (String)result;
                AppUtils.showToastSafe("\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001\u6CE8\u610F\u67E5\u6536", loginactivity);
                TextView textview = (TextView)primary;
                ResendCountdown countdownhelper = new ResendCountdown();
                countdownhelper.enabledTextColor = android.R.color.holo_blue_light;
                countdownhelper.disabledTextColor = android.R.color.darker_gray;
                // The handler wraps the countdown with kind 1 and is stored as its timer, which
                // ties ticks and clicks to the same countdown.
                MessageDispatchHandler messagedispatchhandler = new MessageDispatchHandler(countdownhelper, (byte)1);
                countdownhelper.timer = messagedispatchhandler;
                // The countdown holds the view only weakly, so a released view is skipped rather
                // than kept alive.
                WeakReference weakreference = new WeakReference(textview);
                countdownhelper.viewRef = weakreference;
                // These assignments replace the two colours set just above, so the app's own
                // colours are what the countdown uses.
                countdownhelper.enabledTextColor = R.color.white;
                countdownhelper.disabledTextColor = R.color.text_content;
                LoginTextClickListener verificationhelper = new LoginTextClickListener(loginactivity, textview);
                // The click listener is attached only while the view is still reachable through
                // the weak reference.
                View target = (TextView)weakreference.get();
                if (target != null)
                {
                    target.setOnClickListener(new CountdownClickListener(countdownhelper, verificationhelper));
                }
                // The remaining time must be set before the first message is sent, so the first
                // handled message starts from 60000 ms.
                countdownhelper.remainingMillis = 60000L;
                messagedispatchhandler.sendEmptyMessage(10010);
                return;
            }

        case 12:
            {
                // Kind 12 carries the password flag, session id and token over from the current
                // user, when there is one, into the returned user. It then saves that user with
                // the context in primary and publishes action 102 through the UserManager in
                // secondary.
                User user = (User)result;
                if (User.getCurrentUser() != null)
                {
                    user.hasPassword = User.getCurrentUser().hasPassword;
                    user.sessionId = User.getCurrentUser().sessionId;
                    user.token = User.getCurrentUser().token;
                }
                User.saveLoginInfo((Context)primary, user);
                ((UserManager)secondary).publishAction(102, user);
                return;
            }
        }
    }

}
