/*
 * Routes one click handler to many screens: each instance holds a target object and a type code,
 * and onClick casts the target to the class that code expects and runs that screen's action. The
 * actions range from saving a QR snapshot and starting WeChat, to opening a detail or specialist
 * fragment, finishing an activity, or checking a share selection. The target and type must be
 * paired correctly, since each case casts without checking and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.screen.PredictionHitDetailActivity;
import com.pelmebex.experimentalprediction.screen.PredictionHitListActivity;
import com.pelmebex.experimentalprediction.screen.RecommendMasterListActivity;
import com.pelmebex.kotlin.ui.activity.ShareLotteryActivity;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ClickListener implements View.OnClickListener {
    public final byte type;
    public final Object target;

    public ClickListener(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        ArrayList arrayList = null;
        // 0 saves the QR snapshot and opens WeChat; 1 opens lottery detail; 2 to 4 finish their
        // activity. 5 checks the share selection, 6 opens CustomAttentionFragment for a result, and any
        // other value opens the specialist page.
        switch (type) {
            case 0: {
                LotteryCodeFragment lotteryCodeFragment = (LotteryCodeFragment) this.target;
                // Both the QR bitmap and the uuid must be loaded; otherwise a toast says the image
                // is not ready and nothing else runs.
                if (lotteryCodeFragment.qrBitmap == null || TextUtils.isEmpty(lotteryCodeFragment.uuid)) {
                    AppUtils.showToastSafe("图片未加载完成", lotteryCodeFragment.getActivity());
                    return;
                }
                try {
                    if (lotteryCodeFragment.presenter != null) {
                        // The preorder is recorded before the snapshot is taken, and only when a
                        // presenter exists.
                        lotteryCodeFragment.presenter.addToPreorder(lotteryCodeFragment.coId, lotteryCodeFragment.uuid);
                    }
                    LinearLayout linearLayout = (LinearLayout) lotteryCodeFragment.binding.primary;
                    // The snapshot comes from the primary layout's drawing cache, so it captures
                    // what is on screen at the moment of the click.
                    linearLayout.setDrawingCacheEnabled(true);
                    linearLayout.buildDrawingCache(true);
                    Bitmap bitmap = null;
                    Bitmap drawingCache = linearLayout.getDrawingCache();
                    if (drawingCache != null) {
                        // The cache is copied before it is disabled, because disabling the drawing
                        // cache frees the cached bitmap; if no cache was built, bitmap stays null
                        // and the cache stays enabled.
                        bitmap = Bitmap.createBitmap(drawingCache);
                        linearLayout.setDrawingCacheEnabled(false);
                    }
                    // The file name is the current time in milliseconds plus .jpg, and the hint
                    // toast about picking the QR code from the album appears only when the save
                    // reports success.
                    if (BitmapUtils.saveImageToGallery(lotteryCodeFragment.getActivity(), bitmap, System.currentTimeMillis() + ".jpg")) {
                        AppUtils.showToastAtPosition(lotteryCodeFragment.getActivity(), 1, "点击右上角\"…\",\n选择从相册中选取二维码");
                    }
                    // WeChat opens whenever a snapshot was made, even if saving it reported
                    // failure.
                    if (bitmap != null) {
                        AppUtils.openWeixin(lotteryCodeFragment.requireContext());
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                BuyItemImagePagerAdapter adapter = (BuyItemImagePagerAdapter) this.target;
                FragmentSpec fragmentSpec = new FragmentSpec(LotteryDetailFragment.class.getName(), null);
                BuyItemInfo post = adapter.post;
                // With no post the ternary yields null and String.valueOf turns it into the text
                // "null"; order_id below is built the same way.
                fragmentSpec.putString("id", String.valueOf(post != null ? post.id : null));
                // The adapter's showDelete and showEdit flags are passed on under the keys
                // isNeedPersonId and needOrderId.
                fragmentSpec.putBoolean("isNeedPersonId", adapter.showDelete);
                fragmentSpec.putBoolean("needOrderId", adapter.showEdit);
                BuyItemInfo post2 = adapter.post;
                fragmentSpec.putString("order_id", String.valueOf(post2 != null ? post2.orderId : null));
                HostActivity.startFragmentSpec(adapter.context, fragmentSpec);
                return;
            }
            case 2: {
                PredictionHitDetailActivity predictionHitDetailActivity = (PredictionHitDetailActivity) this.target;
                predictionHitDetailActivity.finish();
                return;
            }
            case 3: {
                PredictionHitListActivity predictionHitListActivity = (PredictionHitListActivity) this.target;
                predictionHitListActivity.finish();
                return;
            }
            case 4: {
                RecommendMasterListActivity recommendMasterListActivity = (RecommendMasterListActivity) this.target;
                recommendMasterListActivity.finish();
                return;
            }
            case 5: {
                ShareLotteryActivity shareLotteryActivity = (ShareLotteryActivity) this.target;
                ShareLotteryAdapter shareLotteryAdapter = shareLotteryActivity.adapter;
                if (shareLotteryAdapter != null) {
                    // arrayList stays null when the activity has no adapter, and the empty check
                    // below treats that the same as nothing selected.
                    arrayList = new ArrayList();
                    Iterable items = shareLotteryAdapter.items;
                    if (items != null) {
                        // keep only the lottery items marked as selected
                        ArrayList selectedItems = new ArrayList();
                        for (Object item : items) {
                            if (item instanceof LotteryItem && ((LotteryItem) item).type == 1) {
                                selectedItems.add(item);
                            }
                        }
                        for (Object next : selectedItems) {
                            arrayList.add((LotteryItem) next);
                        }
                    }
                }
                // With no selected item a toast asks the user to select at least one.
                if (CollectionUtils.isNullOrEmpty(arrayList)) {
                    AppUtils.showToastSafe(shareLotteryActivity.getString(R.string.at_less_select_one), shareLotteryActivity);
                    return;
                }
                return;
            }
            case 6: {
                // Started for a result with request code 0 from the adapter's activity, with no
                // arguments.
                HostActivity.startFragmentClassForResult(((ShareLotteryAdapter) this.target).activity, 0, CustomAttentionFragment.class, null);
                return;
            }
            default: {
                SpecialistActivity specialistActivity = (SpecialistActivity) this.target;
                int i = SpecialistActivity.DEFAULT_VALUE;
                // Opens SpecialistFragment carrying the activity's user id, name and icon.
                FragmentSpec fragmentSpec = new FragmentSpec(SpecialistFragment.class.getName(), null);
                fragmentSpec.putInt(105, "type_key");
                fragmentSpec.putString("id", specialistActivity.userId);
                fragmentSpec.putString("name", specialistActivity.userName);
                fragmentSpec.putString("icon", specialistActivity.userIcon);
                HostActivity.startFragmentSpec(specialistActivity, fragmentSpec);
                return;
            }
        }
    }
}
