/*
 * Lets one class act in many callback and factory roles: kind picks the branch in methods that
 * switch on it, and delegate holds the object the role works on. Each method casts delegate to the
 * type its role needs, so a kind paired with the wrong delegate fails with a ClassCastException at
 * that cast. getInstance builds one shared instance whose delegate is a serialized PublishSubject;
 * dispatch pushes events into it and buildDeserializer derives a per-class stream from it. Other
 * methods cover image cross-fades, file and byte-array loading, upload completion, list refresh
 * and paging, request callbacks, a wheel list and reflective object construction, each reading
 * delegate its own way.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.bigkoo.pickerview.lib.WheelAdapter;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;
import com.pelmebex.core.view.CommonDialog;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.json.JSONObject;

public class TypedDelegate implements OnSizeChangedListener, InputWindowListener, ResourceDecoder, Refreshable, WheelAdapter, Bridge, DataFetcher, RequestCallback, UpCompletionHandler, ObjectConstructor, GlideAnimation {
    // selects which of the implemented roles this instance plays
    public final byte kind;
    /**
     * Its runtime type depends on the role: a Subject, a list, a byte array, a Map of creators, a
     * Constructor, a fragment, an upload task or a wrapped decoder or animation.
     */
    public Object delegate;

    /**
     * Sets kind 5 and keeps only resourceHelper; the layouts and recycler view are not stored.
     */
    public TypedDelegate(RelativeLayout layout, CommonViewStatusLayout layout2, ResourceHelper resourceHelper, XRecyclerView recyclerView) {
        this.kind = (byte) 5;
        this.delegate = resourceHelper;
    }

    public static TypedDelegate getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the first check from each building one.
        if (TypedDelegate.instance == null) {
            synchronized (TypedDelegate.class) {
                if (TypedDelegate.instance == null) {
                    final TypedDelegate instance = new TypedDelegate((byte) 0);
                    instance.delegate = null;
                    final PublishSubject subject = PublishSubject.create();
                    // The serialized wrapper lets dispatch be called from several threads without
                    // breaking the subject's one-event-at-a-time delivery.
                    instance.delegate = subject.toSerialized();
                    TypedDelegate.instance = instance;
                }
            }
        }
        return TypedDelegate.instance;
    }

    /**
     * volatile is what makes the double-checked read safe: a thread that sees a non-null instance
     * also sees its delegate already set.
     */
    public static volatile TypedDelegate instance;

    public TypedDelegate(final byte kind) {
        this.kind = kind;
    }

    /**
     * Sets kind 9 and keeps only the list, which getItemsCount and getItem then read; n is not
     * stored.
     */
    public TypedDelegate(final int n, final ArrayList delegate) {
        this.kind = (byte) 9;
        this.delegate = delegate;
    }

    /**
     * If the ImageView already shows a drawable, the new one cross-fades over it for 300 ms and
     * true is returned. With no previous drawable, the call goes to the wrapped GlideAnimation and
     * false is returned. Cross-fade mode is enabled so the old layer fades out instead of staying
     * drawn under the new one.
     */
    @Override
    public boolean animate(final Object o, final GlideAnimation.ViewAdapter imageTarget) {
        final Drawable drawable = (Drawable) o;
        final ImageView imageView = (ImageView) imageTarget.getView();
        final Drawable previous = imageView.getDrawable();
        if (previous != null) {
            final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(300);
            imageView.setImageDrawable(transitionDrawable);
            return true;
        }
        ((GlideAnimation) this.delegate).animate(drawable, imageTarget);
        return false;
    }

    @Override
    public void cancel() {
    }

    /**
     * Called once per uploaded file. The first failure sets task.failed and reports the error, and
     * every later completion for the task is then ignored, so the error is reported once and the
     * callback never fires. Each success appends the domain plus the returned key, and the merge
     * below runs only when the count of URLs reaches the count of files.
     */
    @Override
    public void complete(final String s, final ResponseInfo responseInfo, final JSONObject jsonObject) {
        final ImageUploadTask task = (ImageUploadTask) this.delegate;
        final StringBuffer urlBuffer = task.urlBuffer;
        final ArrayList fileKeys = task.fileKeys;
        final ArrayList uploadedUrls = task.uploadedUrls;
        if (!task.failed) {
            if (!responseInfo.isOK()) {
                task.failed = true;
                task.publisher.handlePublishError(responseInfo.error);
                return;
            }
            uploadedUrls.add(Constants.instance.domain + s);
            if (uploadedUrls.size() == task.uploadFiles.size()) {
                final ArrayList list = new ArrayList<>();
                // keep the uploaded urls in the order of the original files
                for (int i = 0; i < fileKeys.size(); ++i) {
                    final String key = (String) fileKeys.get(i);
                    for (int j = 0; j < uploadedUrls.size(); ++j) {
                        final String url = (String) uploadedUrls.get(j);
                        if (url.contains(key)) {
                            list.add(url);
                            break;
                        }
                    }
                }
                for (int n = 0; n < list.size(); ++n) {
                    urlBuffer.append((String) list.get(n));
                    // Commas go only between entries, so a single URL is appended without a
                    // separator.
                    if (n < list.size() - 1) {
                        urlBuffer.append(",");
                    }
                }
                final String urls = urlBuffer.toString();
                // The callback's delegate must be a MultiTypeHandler whose primary is the LiveMsg
                // and secondary the PostDraft to publish with the joined URLs; with no callback,
                // the URLs are built but not sent.
                final TypedDelegate callback = task.callback;
                if (callback != null) {
                    final MultiTypeHandler multiTypeHandler = (MultiTypeHandler) callback.delegate;
                    ((PostDraft) multiTypeHandler.secondary).publish((LiveMsg) multiTypeHandler.primary, urls);
                }
            }
        }
    }

    @Override
    public String getId() {
        switch (this.kind) {
            default: {
                return "";
            }
            case 1: {
                return "";
            }
        }
    }

    /**
     * Every call returns a new stream over the same delegate byte array; the priority is ignored.
     */
    @Override
    public Object loadData(final Priority n) {
        return new ByteArrayInputStream((byte[]) this.delegate);
    }

    /**
     * Works as pull-to-refresh for the list fragment chosen by kind. Each branch restarts from the
     * first page (clearing lastId, resetting page to 1, or reloading the detail and orders), then
     * sets the refresh flag and clears the load-more flag.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 11: {
                final LotteryHistoryFragment fragment = (LotteryHistoryFragment) this.delegate;
                fragment.lastId = null;
                final CoPurchaseManager presenter = fragment.presenter;
                // Without a presenter, no request is sent, but the flags are still set.
                if (presenter != null) {
                    presenter.loadUserBuyRecords(false, null);
                }
                fragment.isRefreshing = true;
                fragment.isLoadingMore = false;
                return;
            }
            case 12: {
                final LotteryDetailFragment fragment = (LotteryDetailFragment) this.delegate;
                fragment.refreshing = true;
                fragment.loadingMore = false;
                fragment.loadDetail(fragment.lotteryId);
                fragment.loadOrders();
                return;
            }
            case 13: {
                final LotteryCoPurchaseFragment fragment = (LotteryCoPurchaseFragment) this.delegate;
                fragment.page = 1;
                fragment.requestPage(1);
                fragment.refreshing = true;
                fragment.loadingMore = false;
                return;
            }
            // Any kind other than 11, 12 or 13 lands here, so delegate must then be a
            // JointBuyFragment.
            default: {
                final JointBuyFragment fragment = (JointBuyFragment) this.delegate;
                fragment.lastId = null;
                fragment.updateTips(null);
                fragment.isRefresh = true;
                fragment.isLoadMore = false;
            }
        }
    }

    /**
     * Opens the file and passes the stream with the same width and height to the wrapped decoder.
     * The stream is always closed, and an error while closing is dropped so it cannot hide the
     * decode result or an earlier exception. Failing to open or to decode still propagates as
     * IOException.
     */
    @Override
    public Resource decode(final Object o, final int n, final int n2) throws IOException {
        final File file = (File) o;
        Resource fetch;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            fetch = ((ResourceDecoder) this.delegate).decode(inputStream, n, n2);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex) {}
            }
        }
        return fetch;
    }

    /**
     * Opens a web-view fragment at the online H5 domain plus "/#/GoldExplain". delegate must be a
     * Fragment attached to an activity, since requireActivity throws IllegalStateException
     * otherwise.
     */
    @Override
    public void refresh() {
        final FragmentSpec fragmentSpec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        fragmentSpec.putString("url", OnlineSettings.instance.h5Domain + "/#/GoldExplain");
        fragmentSpec.putBoolean("ksenfp_c0032_", true);
        fragmentSpec.title = "\u65fa\u5f69\u5e01\u8bf4\u660e";
        HostActivity.startFragmentSpec(((androidx.fragment.app.Fragment) this.delegate).requireActivity(), fragmentSpec);
    }

    @Override
    public void cleanup() {
    }

    /**
     * Works as load-more for the fragment chosen by kind: it continues from the stored cursor
     * (lastId) or the current page, then sets the load-more flag and clears the refresh flag.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            default: {
                final JointBuyFragment fragment = (JointBuyFragment) this.delegate;
                fragment.updateTips(fragment.lastId);
                fragment.isLoadMore = true;
                fragment.isRefresh = false;
                return;
            }
            case 11: {
                final LotteryHistoryFragment fragment = (LotteryHistoryFragment) this.delegate;
                final Long lastId = fragment.lastId;
                final CoPurchaseManager presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.loadUserBuyRecords(false, lastId);
                }
                fragment.isLoadingMore = true;
                fragment.isRefreshing = false;
                return;
            }
            case 13: {
                final LotteryCoPurchaseFragment fragment = (LotteryCoPurchaseFragment) this.delegate;
                // The page number is only read here, not advanced.
                fragment.requestPage(fragment.page);
                fragment.loadingMore = true;
                fragment.refreshing = false;
                return;
            }
            // For the detail fragment, only the flags change; no request is made in this branch.
            case 12: {
                final LotteryDetailFragment fragment = (LotteryDetailFragment) this.delegate;
                fragment.refreshing = false;
                fragment.loadingMore = true;
                return;
            }
        }
    }

    /**
     * Chooses how instances of a type get built. A creator registered for the exact type or its
     * raw type builds them. Otherwise a no-arg
     * constructor is preferred, then a default per collection or map interface, then
     * ResourceHelper.
     */
    public ObjectConstructor createAdapter(final TypeToken typeToken) {
        // Example: List<String> with no registered creator has an interface raw type, so no
        // declared constructor is found, and the Collection branch gives an ArrayList.
        final Type type = typeToken.getType();
        final Class rawType = typeToken.getRawType();
        final Map creators = (Map) this.delegate;
        // A creator for the exact parameterized type wins over one for the raw type. The returned
        // lambdas look the creator up again each time they construct.
        if (creators.get(type) != null) {
            return () -> ((InstanceCreator) creators.get(type)).createInstance(type);
        }
        if (creators.get(rawType) != null) {
            return () -> ((InstanceCreator) creators.get(rawType)).createInstance(type);
        }
        TypedDelegate defaultConstructor = null;
        try {
            // Passing null asks for the no-parameter constructor. Making it accessible lets
            // private constructors be used. Interfaces throw NoSuchMethodException here, which
            // falls through to the defaults.
            final AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(null);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            // Wrapped with kind 22 so that construct calls it. An abstract class with a no-arg
            // constructor also ends up here, and its InstantiationException only shows at
            // construct time.
            defaultConstructor = new TypedDelegate(declaredConstructor, (byte) 22);
        } catch (NoSuchMethodException e) {}
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        ObjectConstructor factory = null;
        // The checks go from most to least specific (sorted, enum, set, queue, then list), because
        // a type may match several interfaces.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                factory = TreeSet::new;
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                // An EnumSet type must be parameterized, since its element type is read from the
                // first type argument; a raw EnumSet fails at the cast when constructing.
                factory = () -> EnumSet.noneOf((Class) ((ParameterizedType) type).getActualTypeArguments()[0]);
            } else if (Set.class.isAssignableFrom(rawType)) {
                factory = LinkedHashSet::new;
            } else if (Queue.class.isAssignableFrom(rawType)) {
                factory = ArrayDeque::new;
            } else {
                factory = ArrayList::new;
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                factory = ConcurrentSkipListMap::new;
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                factory = ConcurrentHashMap::new;
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                factory = TreeMap::new;
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                factory = LinkedHashMap::new;
            } else {
                factory = LinkedTreeMap::new;
            }
        }
        if (factory != null) {
            return factory;
        }
        // Any type that has no creator, no no-arg constructor and no matching collection or map
        // interface is handed to ResourceHelper with both its raw and full type.
        return new ResourceHelper(rawType, type);
    }

    @Override
    public Object construct() {
        // An InstantiationException, as from an abstract class, is rethrown. A failure inside the
        // constructor or an access failure is rethrown too.
        final Constructor constructor = (Constructor) this.delegate;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The target exception is unwrapped, so the cause is the constructor's own throwable,
            // not the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // Accessibility was forced in createAdapter, so an access failure is treated as
            // impossible and raised as an AssertionError instead of a RuntimeException.
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 23 prints the wrapped map's contents; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 23: {
                return ((Map) this.delegate).toString();
            }
        }
    }

    @Override
    public int getItemsCount() {
        return ((ArrayList) this.delegate).size();
    }

    /**
     * Positions outside the list give an empty string instead of throwing; for example, size 3 and
     * n 3 returns "".
     */
    @Override
    public Object getItem(final int n) {
        final ArrayList<String> list = (ArrayList) this.delegate;
        if (n >= 0 && n < list.size()) {
            return list.get(n);
        }
        return "";
    }

    /**
     * By default the error is forwarded to the ForecastCallback and false is returned. Kind 19
     * handles every error itself and returns true.
     */
    @Override
    public boolean onError(final int n, final Object o, Object message) {
        switch (this.kind) {
            default: {
                ((ForecastCallback) this.delegate).onError(n, o, message);
                return false;
            }
            case 19: {
                final LiveMessageListAdapter controller = ((LiveMessageClickListener) this.delegate).liveRoom;
                // A non-Throwable error object is shown as its toString in a plain dialog.
                if (!(o instanceof Throwable)) {
                    CommonDialog.showDialog(controller.activity, "\u51fa\u9519\u4e86", o.toString(), "\u786e\u5b9a", true, null);
                    return true;
                }
                final Throwable t = (Throwable) o;
                t.printStackTrace();
                // The message parameter is replaced by the throwable's message, with null turned
                // into an empty string, and only that text is shown in the status-60000 dialog.
                message = t.getMessage();
                if (message == null) {
                    message = "";
                }
                // A Throwable that is not a JsonVolleyError is only printed, and no dialog is
                // shown.
                if (!(o instanceof JsonVolleyError)) {
                    return true;
                }
                final JSONObject data = ((JsonVolleyError) o).data;
                if (data != null) {
                    // This status gets a dialog with a login click listener. The dialog is kept in
                    // controller.commonDialog and cannot be cancelled by touching outside.
                    if (data.optInt("status") == 60000) {
                        final Activity activity = controller.activity;
                        controller.commonDialog = CommonDialog.showDialog(activity, "\u51fa\u9519\u4e86", (String) message, "\u786e\u5b9a", true, new LoginClickListener(activity));
                        if (controller.commonDialog != null) {
                            controller.commonDialog.setOnDismissListener(new DismissListener3(controller, (byte) 0));
                            controller.commonDialog.setCanceledOnTouchOutside(false);
                        }
                        return true;
                    }
                }
                // A JsonVolleyError with no data or any other status gets the plain dialog with
                // the error's toString.
                CommonDialog.showDialog(controller.activity, "\u51fa\u9519\u4e86", o.toString(), "\u786e\u5b9a", true, null);
                return true;
            }
        }
    }

    /**
     * By default the JSON is parsed into a CurrentForecastBean and passed on. Kind 19 builds the
     * follow/report dialog for a live message.
     */
    @Override
    public void onSuccess(final int n, final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final CurrentForecastBean fromJson = CurrentForecastBean.fromJson((JSONObject) o);
                ((ForecastCallback) this.delegate).onForecast(fromJson);
                return;
            }
            case 19: {
                final JSONObject jsonObject = (JSONObject) o;
                // followed is true only for a non-null object whose status is 0 and whose followed
                // flag is true. For example, {"status":0,"followed":true} gives true, and a
                // missing status reads as -1 and gives false.
                final boolean followed = jsonObject != null && jsonObject.optInt("status", -1) == 0 && jsonObject.optBoolean("followed", false);
                final LiveMessageClickListener listener = (LiveMessageClickListener) this.delegate;
                final Activity activity = listener.liveRoom.activity;
                final boolean reported = listener.message.reported;
                // The report listener gets this instance and the follow state, so it can act on
                // the current state of both buttons.
                final ReportClickListener reportClickListener = new ReportClickListener(this, followed);
                final Dialog dialog = new Dialog(activity, R$style.common_dialog);
                dialog.setContentView(R$layout.dialog_report);
                final TextView textView = (TextView) dialog.findViewById(R$id.attend_btn);
                String text;
                if (followed) {
                    text = "\u5df2\u5173\u6ce8";
                }
                else {
                    text = "\u5173\u6ce8";
                }
                textView.setText((CharSequence) text);
                final TextView textView2 = (TextView) dialog.findViewById(R$id.report_btn);
                String text2;
                if (reported) {
                    text2 = "\u5df2\u4e3e\u62a5";
                }
                else {
                    text2 = "\u4e3e\u62a5";
                }
                textView2.setText((CharSequence) text2);
                // Both buttons share one listener that also holds the dialog, so either button is
                // handled in one place and can close it.
                final ConfirmClickListener onClickListener = new ConfirmClickListener(reportClickListener, dialog);
                dialog.findViewById(R$id.attend_btn).setOnClickListener((View.OnClickListener) onClickListener);
                dialog.findViewById(R$id.report_btn).setOnClickListener((View.OnClickListener) onClickListener);
                dialog.show();
                return;
            }
        }
    }

    /**
     * Reports every activity result as unhandled.
     */
    public boolean onActivityResult(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    /**
     * Only valid on an instance whose delegate is a Subject, such as the one from getInstance.
     */
    public void dispatch(final Object o) {
        ((Subject) this.delegate).onNext(o);
    }

    /**
     * Wraps the shared subject twice, first with an isInstanceOf predicate for c and then with a
     * cast function to c, so that a subscriber gets only events of class c, already typed. For
     * example, a dispatched String is not passed on for Integer.class.
     */
    public SubscribeTask buildDeserializer(final Class c) {
        final Subject relay = (Subject) this.delegate;
        return new SubscribeTask(new SubscribeTask(relay, Functions.isInstanceOf(c), (byte) 1), Functions.castFunction(c), (byte) 2);
    }

    /**
     * The general constructor: callers must pass a delegate whose type matches what the methods
     * for this kind cast it to.
     */
    public TypedDelegate(final Object delegate, final byte b) {
        this.kind = b;
        this.delegate = delegate;
    }
}
