/*
 * Hosts a lottery's draw history as two tabs over a ViewPager, with attention and trend buttons in
 * the header. onCreate reads the lottery key from spec.extras, looks up its LotteryConfig and
 * builds parallel lists of tab titles and child fragments. onCreateView inflates the layout and
 * binds its views by hand into binding. onViewCreated then reads binding to wire the buttons and
 * the pager, so it depends on onCreateView having returned a view. onDestroyView drops binding
 * again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import mango.common.a.HostActivity;

public class DrawHistoryFragment extends SpecFragment {

  /**
   * Null until onCreateView finds every required view, and null again after onDestroyView; its
   * host holds the header buttons, source the tab layout and extra the pager, as onViewCreated
   * reads them.
   */
  public ResourceHelper binding;
  public String lotteryKey;
  public LotteryConfig lotteryConfig;
  public MultiTypePagerAdapter pagerAdapter;
  /**
   * Named, limited and loaded in onViewCreated; its items are searched for the lottery's code to
   * set the attention button's selected state.
   */
  public final ColorList attentionState = new ColorList();

  /**
   * Titles and child fragments line up by index: the first title labels DrawListFragment and the
   * second labels SameIssueQueryFragment.
   */
  public final ArrayList<String> tabTitles = new ArrayList<>();
  public final ArrayList<Fragment> pageFragments = new ArrayList<>();

  @Override public final void onCreate(Bundle savedInstanceState) {
    final FragmentActivity activity = getActivity();
    final HostActivity fragActivity = (HostActivity) activity;

    super.onCreate(savedInstanceState);

    lotteryKey = spec.extras.getString("klk11c");
    // If the key is missing from LotteryCache.configs this is null, and onViewCreated then leaves
    // the attention button as the layout has it.
    lotteryConfig = (LotteryConfig) LotteryCache.configs.get(lotteryKey);
    tabTitles.add("\u5168\u90e8");
    tabTitles.add("\u540c\u671f");
    // Arguments shared by both tab fragments
    final Bundle bundle = new Bundle();
    // The same key is stored under two names, and both children receive this same bundle.
    bundle.putString("klk11c", this.lotteryKey);
    bundle.putString("lottery_key", this.lotteryKey);
    final Fragment resultsPage = new DrawListFragment();
    resultsPage.setArguments(bundle);
    pageFragments.add(resultsPage);
    final Fragment detailPage = new SameIssueQueryFragment();
    detailPage.setArguments(bundle);
    pageFragments.add(detailPage);
  }

  @Override public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {

    // Binds the views of lottery_history_list by hand; a missing view is reported and yields null
    View root = inflater.inflate(R$layout.lottery_history_list, null, false);
    // missingId follows the last root-level lookup, so the single report at the end names
    // whichever of appBarLayout, collapsingToolbar, page_header_root, tabLayout or viewPager was
    // not found; the header's own children report at once, with the name resolved through the
    // header's resources.
    int missingId = R$id.appBarLayout;
    if ((AppBarLayout) ViewUtils2.findViewByIdRecursive(root, missingId) != null) {
      missingId = R$id.collapsingToolbar;
      if ((CollapsingToolbarLayout) ViewUtils2.findViewByIdRecursive(root, missingId) != null) {
        missingId = R$id.page_header_root;
        View header = ViewUtils2.findViewByIdRecursive(root, missingId);
        if (header != null) {
          int headerId = R$id.attention;
          ImageView attentionButton = (ImageView) ViewUtils2.findViewByIdRecursive(header, headerId);
          if (attentionButton == null) {
            ErrorHelper.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerId)));
            return null;
          }
          headerId = R$id.page_header_back_btn;
          if ((ImageView) ViewUtils2.findViewByIdRecursive(header, headerId) == null) {
            ErrorHelper.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerId)));
            return null;
          }
          // The header root must be a RelativeLayout or this cast throws.
          RelativeLayout headerRoot = (RelativeLayout) header;
          headerId = R$id.page_header_title;
          if ((TextView) ViewUtils2.findViewByIdRecursive(header, headerId) == null) {
            ErrorHelper.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerId)));
            return null;
          }
          headerId = R$id.trendBtn;
          ImageView trendButton = (ImageView) ViewUtils2.findViewByIdRecursive(header, headerId);
          if (trendButton == null) {
            ErrorHelper.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerId)));
            return null;
          }
          // onViewCreated uses primary as the attention button and secondary as the trend button.
          MultiTypeHandler headerBinding = new MultiTypeHandler(attentionButton, trendButton, (byte) 28);
          missingId = R$id.tabLayout;
          XTabLayout tabLayout = (XTabLayout) ViewUtils2.findViewByIdRecursive(root, missingId);
          if (tabLayout != null) {
            missingId = R$id.viewPager;
            ViewPager viewPager = (ViewPager) ViewUtils2.findViewByIdRecursive(root, missingId);
            if (viewPager != null) {
              LinearLayout rootLayout = (LinearLayout) root;
              binding = new ResourceHelper(rootLayout, headerBinding, tabLayout, viewPager, (byte) 11);
              return rootLayout;
            }
          }
        }
      }
    }
    ErrorHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    return null;
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
    // After this, the fragment no longer refers to the destroyed views, and code that reads
    // binding gets null.
    binding = null;
  }

  @Override public final void onViewCreated(
      View view,
      Bundle savedInstanceState
  ) {
    super.onViewCreated(view, savedInstanceState);


    // Without a key the trend lookup is skipped and the trend button keeps the layout's state.
    if(lotteryKey != null) {
      LotteryType lotteryType = TrendUtil.findLotteryType(lotteryKey);
      // The trend button is shown only when the type is one of LotteryTypes.allTypes[0..12]
      boolean hasTrend = false;
      // IntRange is inclusive, so thirteen entries are compared by reference; allTypes needs at
      // least thirteen elements or indexing throws.
      Iterator iterator = new kotlin.ranges.IntRange(0, 12).iterator();
      while (iterator.hasNext()) {
        if (lotteryType == LotteryTypes.allTypes[(Integer) iterator.next()]) {
          hasTrend = true;
          break;
        }
      }
      if (hasTrend) {
        ((ImageView) ((MultiTypeHandler) binding.host).secondary).setImageResource(R$drawable.icon_btn_trend);
        ((ImageView) ((MultiTypeHandler) binding.host).secondary).setOnClickListener(new ActionClickListener5(this, lotteryType, (byte) 6));
        ((ImageView) ((MultiTypeHandler) binding.host).secondary).setVisibility(View.VISIBLE);
      }
    }

    // load attention
    final LotteryConfig config = lotteryConfig;
    if(config != null) {
      attentionState.name = "_vct_attention";
      attentionState.limit = -1;
      // load runs only after name and limit are set, and again each time the view is created.
      attentionState.load();

      AppUtils.setVisibilityAll(View.VISIBLE, (ImageView) ((MultiTypeHandler) binding.host).primary);
      ((ImageView) ((MultiTypeHandler) binding.host).primary).setSelected(attentionState.items.indexOf(config.code) != -1);
      ((ImageView) ((MultiTypeHandler) binding.host).primary).setOnClickListener(new ActionClickListener5(this, config, (byte) 5));
    }

    // requireNonNull throws at once if getChildFragmentManager() is null. The adapter is set on the pager before
    // setupWithViewPager, so the tab layout has pages and titles to build tabs from.
    pagerAdapter = new MultiTypePagerAdapter(
        Objects.requireNonNull(getChildFragmentManager()),
        pageFragments,
        tabTitles
    );
    ((ViewPager) binding.extra).setAdapter(pagerAdapter);
    ((XTabLayout) binding.source).setupWithViewPager((ViewPager) binding.extra);
  }
}
