/*
 * Adapts one stored receiver to many listener interfaces. Every callback method casts target to
 * the type it expects and forwards the event, and the methods shared by several roles switch on
 * mode first. The Observer methods relay a stream of Retrofit responses to another Observer as
 * Result values, so errors reach it as data rather than as stream failures. The RequestCallback
 * methods route network results to fragments, to a callback that wraps a presenter, or to
 * listeners reached through holder objects. Both fields are final, and a target that does not fit
 * its mode fails only when a method casts it.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.pelmebex.core.view.NumberView;

import mango.common.a.HostActivity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Route;

import org.json.JSONException;
import org.json.JSONObject;

// One class serving many callback roles; "mode" selects the role and "target" holds its receiver.
public final class MultiModeCallback implements RequestCallback, Bridge, NumberChangeListener, IntCallback, Consumer, OnLoadMoreListener, Refreshable, Observer, OnApplyWindowInsetsListener {
   /**
    * Modes seen here are 4, 6, 8, 13, 14, 17, 18, 19, 26 and 28. Any value a switch does not list
    * falls to that switch's default branch.
    */
   public final byte mode;
   /**
    * Its runtime type must match what the chosen mode's methods cast to, or a ClassCastException
    * is thrown at call time, not at construction.
    */
   public final Object target;

   /**
    * Stores the receiver as given, without checking that it fits the mode; GetTimeApi, for
    * example, passes a RequestCallback with mode 4.
    */
   public MultiModeCallback(Object target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * This constructor builds its own target. Mode 26 gets a LinkedHashSet, which removeRoute
    * reads. Mode 28 gets an LruCache of 1000, which computeDigest reads. Any other mode gets a
    * model cache (Glide ModelCache) of 500.
    */
   public MultiModeCallback(byte mode) {
      this.mode = mode;
      // the mode decides which kind of store backs this instance
      switch (mode) {
         case 26:
            target = new LinkedHashSet<>();
            return;
         case 28:
            target = new LruCache(1000);
            return;
         default:
            target = new ModelCache(500);
            return;
      }
   }

   private final void releaseResources() {
   }

   private final void resetState() {
   }

   /**
    * Forwards completion to the wrapped Observer, whatever the mode.
    */
   @Override
   public void onComplete() {
      ((Observer) target).onComplete();
   }

   @Override
   public void accept(Object event) {
      // No field of the event is read; any AppEvent reloads the prediction result.
      AppEvent appEvent = (AppEvent) event;
      ((PredictionInfoFragment) target).loadPredictResult();
   }

   /**
    * Mode 17 shows the loading view on a RankLandingFragment before rebuilding its pager. Every
    * other mode treats target as a RewardAdapter and reloads it.
    */
   @Override
   public void onLoadMore() {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 17: {
            RankLandingFragment fragment = (RankLandingFragment) target;
            fragment.statusLayout.showLoading();
            fragment.initPager();
            return;
         }
         default:
            ((RewardAdapter) target).reloadData();
            return;
      }
   }

   @Override
   public void onNext(Object value) {
      retrofit2.Response response = (retrofit2.Response) value;
      Observer callback = (Observer) target;
      // A non-null response is passed on wrapped in a Retrofit Result. A null response is only
      // logged, and the callback is not called.
      if (response != null) {
         callback.onNext(retrofit2.adapter.rxjava2.Result.response(response));
         return;
      }
      UnexpectedStateLog.log("response == null");
   }

   /**
    * Moves the target fragment's pager to the reported position. No range check is done here.
    */
   @Override
   public void onResult(int position) {
      ((SelectionNumberFragment) target).viewPager.setCurrentItem(position);
   }

   /**
    * The new LotteryInfoFragment receives the recommend fragment's lotteryKey under "lottery_key"
    * in its arguments.
    */
   @Override
   public void refresh() {
      Bundle bundle = new Bundle();
      RecommendFragment fragment = (RecommendFragment) target;
      bundle.putString("lottery_key", fragment.lotteryKey);
      HostActivity.startFragmentClass(fragment.getActivity(), LotteryInfoFragment.class, bundle);
   }

   /**
    * Forwards the subscription unchanged, so the wrapped Observer can dispose the upstream.
    */
   @Override
   public void onSubscribe(Disposable disposable) {
      ((Observer) target).onSubscribe(disposable);
   }

   /**
    * Mode 6 ignores confirm. Modes 18 and 19 clear the refreshing flag and load again while
    * keeping their page counter, unlike onCancel. Any other mode calls loadMore on a
    * RewardAdapter.
    */
   @Override
   public void onConfirm() {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 6:
            return;
         case 18: {
            RankListPageFragment fragment = (RankListPageFragment) target;
            fragment.refreshing = false;
            fragment.loadData();
            return;
         }
         case 19: {
            PredictionRankDetailFragment fragment = (PredictionRankDetailFragment) target;
            fragment.isRefreshing = false;
            fragment.loadData();
            return;
         }
         default:
            ((RewardAdapter) target).loadMore();
            return;
      }
   }

   /**
    * Synchronized on this instance, so removals through this method are serialized. A route absent
    * from the mode-26 set is ignored by LinkedHashSet.remove.
    */
   public synchronized void removeRoute(Route route) {
      ((LinkedHashSet) target).remove(route);
   }

   /**
    * Modes 18 and 19 reset the list view and restart from page 0 in refreshing state. Mode 6 only
    * resets the view and empty state without loading, and any other mode does nothing.
    */
   @Override
   public void onCancel() {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 6: {
            PredictionNoticeFragment fragment = (PredictionNoticeFragment) target;
            // loaded keeps the full-page loading view away while the list's header shows the refresh.
            fragment.loaded = true;
            fragment.recyclerView.reset();
            fragment.updateEmptyState();
            return;
         }
         case 18: {
            RankListPageFragment fragment = (RankListPageFragment) target;
            fragment.refreshing = true;
            fragment.page = 0;
            fragment.recyclerView.reset();
            fragment.loadData();
            return;
         }
         case 19: {
            PredictionRankDetailFragment fragment = (PredictionRankDetailFragment) target;
            fragment.isRefreshing = true;
            fragment.pageIndex = 0;
            fragment.recyclerView.reset();
            fragment.loadData();
            return;
         }
         default:
            return;
      }
   }

   /**
    * The lookup and the store each hold the cache's lock, but hashing runs outside it. Two threads
    * missing on the same key may both hash and both store. If hashing throws, the trace is printed
    * and null is returned.
    */
   public String computeDigest(Key key) {
      String digest;
      synchronized ((LruCache) target) {
         digest = (String) ((LruCache) target).get(key);
      }

      // On a miss the key writes its disk-cache bytes into a SHA-256 digest, and the 32-byte hash
      // becomes a 64-character hex string.
      if (digest == null) {
         try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // UnsupportedEncodingException can only come from key.updateDiskCacheKey writing into the
            // digest.
            key.updateDiskCacheKey(messageDigest);
            digest = Util.sha256BytesToHex(messageDigest.digest());
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
         }

         // put runs even when hashing failed, in which case digest is null.
         synchronized ((LruCache) target) {
            ((LruCache) target).put(key, digest);
         }

         return digest;
      } else {
         return digest;
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // The layout's own insets handling (insets rect, scrim drawing, consuming the system window
      // part) belongs to Material's ScrimInsetsFrameLayout; the insets are handed to it.
      ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) target;
      return ViewCompat.onApplyWindowInsets(layout, insets);
   }

   /**
    * With checkChanged set, only the select-all state is refreshed, and only for FilterOption or
    * TicketRecord items. Otherwise only a tap on R.id.operation opens the dialog.
    */
   public void showOperationDialog(boolean checkChanged, int viewId, Object item) {
      LotteryInfoFragment fragment = (LotteryInfoFragment) target;
      boolean allChecked = true;
      // Kept for the save-note button near the end, which is shown with it when the record's
      // lottery is supported.
      int visible = View.VISIBLE;
      if (checkChanged) {
         // With checkChanged set and an item of any other type, the method returns without
         // changing anything.
         if (item instanceof FilterOption || item instanceof TicketRecord) {
            fragment.updateActionButtons();
            // the "select all" state holds only while every entry is checked
            for (Object entry : fragment.displayItems) {
               if (entry instanceof TicketRecord) {
                  TicketRecord record = (TicketRecord) entry;
                  // A draw row counts as checked. Entries of other types are skipped, so
                  // an empty list leaves allChecked true.
                  if (record.drawRow == 1 || record.selected) {
                     continue;
                  }
               } else if (!(entry instanceof FilterOption) || ((FilterOption) entry).selected) {
                  continue;
               }
               allChecked = false;
               break;
            }
            fragment.allSelected = allChecked;
            fragment.selectAllCheckbox.setSelected(allChecked);
            fragment.numberAdapter.notifyDataSetChanged();
            return;
         }
      } else if (viewId == R.id.operation) {
         TicketRecord record = (TicketRecord) item;
         FragmentActivity activity = fragment.requireActivity();
         MyNumsAdapter adapter = fragment.numberAdapter;
         // The keep button is shown only when the record's longTerm is 0.
         int showKeep = record.longTerm == 0 ? 1 : 0;
         TrendUtil.LotteryGame info = adapter.trendInfo;
         String key;
         int showDna;
         // The DNA button needs play type 0 and a lottery that is not high frequency, not a digit
         // game, and none of the listed keys. The key comes from the adapter's lotteryInfo, not
         // the record's lotteryKey.
         if (record.playType == 0 && !TrendUtil.isHighFrequency(key = info.code) && !TrendUtil.isLegacyCode(key)
               && !key.equals(TrendUtil.createGame(LotteryType.FUJIAN31XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.FUJIAN36XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.HEILONGJIANG36XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.SHENZHENFENGCAI).code)
               && !key.equals(TrendUtil.createGame(LotteryType.LIAONING35XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.XINJIANG35XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.XINJIANG25XUAN7).code)
               && !key.equals(TrendUtil.createGame(LotteryType.GUANGDONG36XUAN7).code)
               && !"qixingcai".equals(key)) {
            showDna = 1;
         } else {
            showDna = 0;
         }

         String title = record.lotteryKey;
         int showShrink;
         // Shrink is offered only for these four record keys; "daletou" gives 1, any other key 0.
         if (!"daletou".equals(title) && !"shuangseqiu".equals(title) && !"qilecai".equals(title)
               && !"huadong_fucai15x5".equals(title)) {
            showShrink = 0;
         } else {
            showShrink = 1;
         }

         boolean canSaveNote = MyNumsAdapter.isSupportedLottery(record.lotteryKey);
         // Trend stays shown for "jinuo". For other keys it needs the trend key to be listed in
         // TrendLotteries.keys and a play type other than 3 or 4.
         boolean showTrend = true;
         if (!"jinuo".equals(record.lotteryKey)) {
            if (Arrays.asList(TrendLotteries.keys).contains(TrendUtil.getTrendKey(record.lotteryKey))) {
               int category = record.playType;
               if (category == 3 || category == 4) {
                  showTrend = false;
               }
            } else {
               showTrend = false;
            }
         }

         // All eight buttons below share one DialogClickListener built from this handler and the
         // dialog.
         MyNumOperationListener handler = new MyNumOperationListener(this, record);
         Dialog dialog = new Dialog(activity, R.style.common_dialog);
         DialogClickListener clickListener = new DialogClickListener(handler, dialog);
         dialog.setContentView(R.layout.dialog_mynum_operation);
         dialog.findViewById(R.id.btn_shouhao).setVisibility(showKeep != 0 ? View.VISIBLE : View.GONE);
         dialog.findViewById(R.id.btn_dna).setVisibility(showDna != 0 ? View.VISIBLE : View.GONE);
         dialog.findViewById(R.id.tv_look_trend).setVisibility(showTrend ? View.VISIBLE : View.GONE);
         dialog.findViewById(R.id.view_trend).setVisibility(showTrend ? View.VISIBLE : View.GONE);
         dialog.findViewById(R.id.tv_shrink).setVisibility(showShrink != 0 ? View.VISIBLE : View.GONE);
         dialog.findViewById(R.id.view_shrink).setVisibility(showShrink != 0 ? View.VISIBLE : View.GONE);
         // An unsupported lottery hides the button; otherwise it takes the value held in visible.
         dialog.findViewById(R.id.btnSaveLotteryNote).setVisibility(!canSaveNote ? View.GONE : visible);
         LotteryDialogs.setupNumberActions(activity, 2, adapter, record, dialog);
         LotteryDialogs.setupNumberActions(activity, 3, adapter, record, dialog);
         dialog.findViewById(R.id.btn_shouhao).setOnClickListener(clickListener);
         dialog.findViewById(R.id.btn_dna).setOnClickListener(clickListener);
         dialog.findViewById(R.id.btn_copy).setOnClickListener(clickListener);
         dialog.findViewById(R.id.btn_delete).setOnClickListener(clickListener);
         dialog.findViewById(R.id.tv_shrink).setOnClickListener(clickListener);
         dialog.findViewById(R.id.tv_compile_number).setOnClickListener(clickListener);
         dialog.findViewById(R.id.tv_look_trend).setOnClickListener(clickListener);
         dialog.findViewById(R.id.btnSaveLotteryNote).setOnClickListener(clickListener);
         dialog.show();
      }
   }

   /**
    * The view and number are ignored; any change makes the fragment update its selectable state.
    */
   @Override
   public void onNumberChanged(NumberView view, int number) {
      ((BallSelectFragment) target).updateSelectableState();
   }

   /**
    * Mode 4 passes null as extra and returns the inner result. Modes 8, 13 and 14 always return
    * false. Any other mode returns SmsVerificationFragment's own result.
    */
   @Override
   public boolean onError(int requestCode, Object data, Object extra) {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 4:
            return ((RequestCallback) target).onError(requestCode, data, null);
         case 8: {
            // The mode-8 target is itself a MultiModeCallback whose target is a
            // LotteryTrendPresenter, so the fragment is reached through both.
            LotteryInfoFragment fragment = ((LotteryTrendPresenter) ((MultiModeCallback) target).target).fragment;
            fragment.onError(requestCode, data, extra);
            fragment.dismissLoading();
            AppUtils.showToastSafe("获取走势图数据失败，请检查网络", fragment.requireContext());
            return false;
         }
         case 13:
            ((ProviderHolder) target).provider.listener.onPageChanged(requestCode, data, extra);
            return false;
         case 14:
            ((PaymentRequester) ((FlaggedArray) target).data).listener.onStateChanged(requestCode, data, extra);
            return false;
         default:
            return ((SmsVerificationFragment) target).onError(requestCode, data, extra);
      }
   }

   @Override
   public void onSuccess(int requestCode, Object data, Object extra) throws UnsupportedEncodingException, InterruptedException, JSONException {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 4:
            ((RequestCallback) target).onSuccess(requestCode, ((JSONObject) data).getString("timestamp"), null);
            return;
         case 8: {
            ArrayList groups = (ArrayList) data;
            // A null or empty list ends the method without opening anything and without dismissing
            // loading.
            if (groups != null && groups.size() != 0) {
               // Only the first group is used: its value becomes "trend_group" and its key becomes
               // "title".
               StringPair group = (StringPair) groups.get(0);
               LotteryInfoFragment fragment = ((LotteryTrendPresenter) ((MultiModeCallback) target).target).fragment;
               fragment.dismissLoading();
               Bundle bundle = new Bundle();
               bundle.putString("lottery_key", fragment.currentNumber.lotteryKey);
               bundle.putString("trend_group", group.value);
               bundle.putString("title", group.key);
               TicketRecord current = fragment.currentNumber;
               int category = current.playType;
               // For jinuo the play type is mapped before the style is computed: above 20 to 2,
               // anything else to 0.
               if (TrendUtil.isJinuo(current.lotteryKey)) {
                  if (category > 20) {
                     category = 2;
                  } else {
                     category = 0;
                  }
               }

               String lotteryKey = fragment.currentNumber.lotteryKey;
               // The style is max(1, play type) + 1 as text, so play types 0 and 1 both give "2",
               // and 2 gives "3".
               String style = String.valueOf(Math.max(1, category) + 1);
               String numbers = fragment.currentNumber.numbers;
               ArrayList games = GameConfig.INSTANCE.getPendingGames();
               SelectionNums.TypeBean matchedType = null;
               SelectionNums.TypeBean secondType = null;
               ArrayList parts = null;

               // Every game named lotteryKey is scanned; the break below ends only the type loop.
               for (int gameIndex = 0; gameIndex < games.size(); gameIndex++) {
                  if (((SelectionNums) games.get(gameIndex)).name.equals(lotteryKey)) {
                     ArrayList types = ((SelectionNums) games.get(gameIndex)).type;
                     int typeIndex = 0;
                     while (typeIndex < types.size()) {
                        SelectionNums.TypeBean type = (SelectionNums.TypeBean) types.get(typeIndex);
                        // for jinuo the second type is reduced to its first column on a copy
                        if (TrendUtil.isJinuo(lotteryKey) && (typeIndex == 1 && type != null)) {
                           ArrayList typeColumns = type.columns;
                           if (typeColumns != null && typeColumns.size() > 0) {
                              String json = new Gson().toJson(type);
                              type = (SelectionNums.TypeBean) new Gson().fromJson(json, SelectionNums.TypeBean.class);
                              ArrayList firstColumn = new ArrayList<>();
                              firstColumn.add((SelectionNums.TypeBean.ColumnBean) type.columns.get(0));
                              type.columns = firstColumn;
                           }
                        }

                        // secondType is recorded whether or not its style matches, and later
                        // decides whether the parts are wrapped in brackets.
                        if (typeIndex == 1) {
                           secondType = type;
                        }

                        if (!style.equals(type.style)) {
                           typeIndex++;
                           continue;
                        }

                        // Example: "(01,02)(03)+(04)" splits on "+" and then on ")(", and the
                        // brackets are stripped, giving parts ["01,02", "03", "04"].
                        parts = new ArrayList<>();
                        String[] sections = numbers.split("\\+");
                        for (int i = 0; i < sections.length; i++) {
                           String[] pieces = sections[i].split("&");
                           for (int j = 0; j < pieces.length; j++) {
                              String[] groupsOfBalls = pieces[j].split("\\)\\(");
                              for (int k = 0; k < groupsOfBalls.length; k++) {
                                 parts.add(groupsOfBalls[k].replace("(", "").replace(")", ""));
                              }
                           }
                        }

                        // fall back to comma separated parts when the bracket form does not fit the columns
                        if (parts.size() != type.columns.size()) {
                           // Example: "01,02+03" gives ["01", "02", "03"].
                           parts.clear();
                           String[] fallbackSections = numbers.split("\\+");
                           for (int i = 0; i < fallbackSections.length; i++) {
                              String[] pieces = fallbackSections[i].split("&");
                              for (int j = 0; j < pieces.length; j++) {
                                 String[] balls = pieces[j].split(",");
                                 for (int k = 0; k < balls.length; k++) {
                                    parts.add(balls[k]);
                                 }
                              }
                           }
                        }

                        Log.e("dbg", "数据===" + parts.toString());
                        matchedType = type;
                        break;
                     }
                  }
               }

               // With no type to read the numbers by, the trend opens without them, as for empty
               // numbers below.
               if (matchedType == null) {
                  HostActivity.startFragmentClass(fragment.requireContext(), TrendFragment.class, bundle);
                  return;
               }

               // A hinted column joins its part to the previous merged entry. Example: parts
               // ["01", "02", "03"] with a hint on column 1 give ["01,02", "03"]. Parts needs at
               // least as many entries as there are columns, and column 0 must carry no hint,
               // since a hint there reads index -1.
               ArrayList merged = new ArrayList<>();
               ArrayList columns = matchedType.columns;
               for (int i = 0; i < columns.size(); i++) {
                  String hint = ((SelectionNums.TypeBean.ColumnBean) columns.get(i)).hint;
                  if (hint != null && !hint.equals("")) {
                     // a column with a hint is joined to the previous part
                     String joinedPart = (String) parts.get(i - 1) + "," + (String) parts.get(i);
                     merged.set(merged.size() - 1, joinedPart);
                  } else {
                     merged.add((String) parts.get(i));
                  }
               }

               // Counts hint-free columns before the first one aligned "blue". Example: [red, red
               // with hint, blue] gives 1. With no blue column and every column hint-free, the
               // count resets to 0.
               ArrayList allColumns = matchedType.columns;
               int index = 0;
               int frontCount = 0;
               while (true) {
                  if (index >= allColumns.size()) {
                     if (frontCount == allColumns.size()) {
                        frontCount = 0;
                     }
                     break;
                  }

                  if (((SelectionNums.TypeBean.ColumnBean) allColumns.get(index)).align.equals("blue")) {
                     break;
                  }

                  if (TextUtils.isEmpty(((SelectionNums.TypeBean.ColumnBean) allColumns.get(index)).hint)) {
                     frontCount++;
                  }

                  index++;
               }

               // Parts are wrapped in brackets when the game's second type has at least three
               // columns.
               int bracketed = secondType != null && secondType.columns.size() >= 3 ? 1 : 0;
               int size = merged.size();
               // 1 for a single merged part, 2 when frontCount is 1, 3 for three or more parts
               // with frontCount 0, and 4 otherwise. Example: ["01,02", "03"] with frontCount 1
               // gives 2.
               int ballType = 1;
               if (size != 1) {
                  if (frontCount == 1) {
                     ballType = 2;
                  } else if (merged.size() >= 3 && frontCount == 0) {
                     ballType = 3;
                  } else {
                     ballType = 4;
                  }
               }

               // A "+" goes before the part at index frontCount. Example: ["01,02", "03"] with
               // frontCount 1 gives "01,02+03", or "(01,02)+(03)" when bracketed.
               String numberText = "";
               for (int i = 0; i < merged.size(); i++) {
                  String part = (String) merged.get(i);
                  if (i != 0 && i == frontCount) {
                     numberText = numberText + "+";
                  }
                  numberText = bracketed != 0 ? numberText.concat("(" + part + ")") : numberText + part;
               }

               Log.e("dbg", new StringBuilder("转换后 ===").append(numberText).append("typeEnum ===")
                     .append(ballType != 1
                           ? ballType != 2 ? ballType != 3 ? ballType != 4 ? "null" : "MORE" : "TRIPLE_BALL" : "DOUBLE_BALL"
                           : "SINGLE_BALL").toString());

               // The branch is chosen by ListUtils2.ordinalOf(ballType), not by ballType itself.
               // Ordinal 0 gives one comma-split list, ordinal 1 one list per "+" section, ordinal
               // 2 one trimmed list per bracket token, and ordinal 3 one list per bracket token
               // within each section. Any other ordinal leaves an empty list, and empty text gives
               // null.
               ArrayList result;
               if (!TextUtils.isEmpty(numberText)) {
                  result = new ArrayList<>();
                  int ordinal = ListUtils2.ordinalOf(ballType);
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           if (ordinal == 3) {
                              if (!TextUtils.isEmpty(numberText)) {
                                 result = new ArrayList<>();
                                 String[] sections = numberText.split("\\+");
                                 for (String section : sections) {
                                    // Example: "(01,02)+(03)" gives sections "(01,02)" and "(03)",
                                    // whose tokens yield [[01, 02], [03]]. The empty token before
                                    // each group is skipped.
                                    String[] tokens = section.replace("(", " ").replace(")", " ").split(" ");
                                    for (String token : tokens) {
                                       String[] balls = token.split(",");
                                       if (!balls[0].equals("")) {
                                          result.add(Arrays.asList(balls));
                                       }
                                    }
                                 }
                              } else {
                                 result = null;
                              }
                           }
                        } else if (!TextUtils.isEmpty(numberText)) {
                           result = new ArrayList<>();
                           String[] tokens = numberText.replace("(", " ").replace("\\+", " ").replace(")", " ")
                                 .split(" ");
                           for (String token : tokens) {
                              String[] balls = token.split(",");
                              for (int i = 0; i < balls.length; i++) {
                                 balls[i] = balls[i].trim();
                              }
                              if (!balls[0].equals("")) {
                                 result.add(Arrays.asList(balls));
                              }
                           }
                        } else {
                           result = null;
                        }
                     } else {
                        if (!TextUtils.isEmpty(numberText)) {
                           result = new ArrayList<>();
                           String[] sections = numberText.split("\\+");
                           int length = sections.length;
                           for (int i = 0; i < length; i++) {
                              result.add(Arrays.asList(sections[i].split(",")));
                           }
                        } else {
                           result = null;
                        }
                     }
                  } else if (!TextUtils.isEmpty(numberText)) {
                     result = new ArrayList<>();
                     result.add(Arrays.asList(numberText.split(",")));
                  } else {
                     result = null;
                  }
               } else {
                  result = null;
               }

               // A null result is stored as well, so the trend can open with "data" null.
               bundle.putSerializable("data", result);
               HostActivity.startFragmentClass(fragment.requireContext(), TrendFragment.class, bundle);
               return;
            }

            return;
         }
         case 13: {
            FilterEntity filter = (FilterEntity) data;
            ((ProviderHolder) target).provider.listener.onBeanParsed(filter);
            return;
         }
         case 14: {
            JSONObject object = (JSONObject) data;
            FlaggedArray array = (FlaggedArray) target;
            ((PaymentRequester) array.data).listener.onJsonReceived(array.flags, object);
            return;
         }
         default: {
            // smsId is stored before the host check, but the countdown and wait state start only
            // while fragment.getActivity() is non-null.
            SmsVerificationFragment fragment = (SmsVerificationFragment) target;
            fragment.smsId = (String) data;
            AppUtils.showToastFromResource(fragment.getContext(), R.string.sms_send);
            fragment.dismissLoading();
            if (fragment.getActivity() != null) {
               // The new timer replaces whatever countdownTimer held before.
               fragment.countdownTimer = new CountdownTimer(fragment, fragment.buziId);
               fragment.countdownTimer.start();
               fragment.showWaitState(true);
            }
            return;
         }
      }
   }

   @Override
   public void onError(Throwable error) {
      Observer callback = (Observer) target;
      // the error is delivered as a result value, after which the stream completes
      try {
         // A null error goes down the failure path as a NullPointerException, so onComplete is not
         // called.
         if (error == null) {
            throw new NullPointerException("error == null");
         }
         callback.onNext(retrofit2.adapter.rxjava2.Result.error(error));
      } catch (Throwable failure) {
         // If onNext throws, the failure goes to callback.onError instead, and onComplete is
         // skipped.
         try {
            callback.onError(failure);
         } catch (Throwable inner) {
            // A fatal inner throwable is rethrown; any other one is combined with the failure and
            // sent to the RxJavaPlugins global error handler.
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(failure, inner));
         }
         return;
      }
      callback.onComplete();
   }
}
