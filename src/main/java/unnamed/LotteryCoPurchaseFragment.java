package unnamed;

import androidx.recyclerview.widget.DividerItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.MarqueeViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows a co-purchase lottery list under a scrolling notice header, filling a
 * pull-to-refresh, load-more XRecyclerView page by page. onCreate makes a CoPurchaseManager with
 * this fragment as host, onViewCreated configures the list and headers, and requestPage sends a
 * request tagged 32 with that presenter as callback. Results come in through respond (codes 16,
 * 32, 48, 112) and failures through handleError (16, 32). Code 16 drives the notice marquee and
 * code 32 the page list. Both methods ignore calls once onDestroyView has cleared the binding.
 */
public final class LotteryCoPurchaseFragment extends SpecFragment implements JsBridgeCallback {
   /**
    * Set in onCreateView and cleared in onDestroyView; respond and handleError return early while
    * it is null, so results arriving after the view is gone touch nothing.
    */
   public FragmentBuyLotteryBinding binding;
   public LotteryItemAdapter adapter;
   public MarqueeViewGroup flipper;
   public CoPurchaseManager presenter;
   /**
    * Notice items from code 16 results; its emptiness decides whether lifecycle and visibility
    * changes touch the marquee.
    */
   public ArrayList dataList;
   /**
    * Rows of the list from code 32 results; replaced on refresh and appended otherwise.
    */
   public ArrayList pageList;
   /**
    * Page number that requestPage sends as max_id; starts at 1 and grows by one with each
    * non-empty page result.
    */
   public int page = 1;
   /**
    * Read in respond to end the matching indicator and to choose between replacing and appending
    * pageList.
    */
   public boolean refreshing;
   public boolean loadingMore;
   /**
    * Notice header holding the marquee; allOrderHeaderView is added after it, or on its own when
    * notices fail.
    */
   public View headerView;
   public View allOrderHeaderView;
   public XRecyclerView recyclerView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Keeps the binding so later callbacks can reach its views; the returned root is the
      // binding's LinearLayout.
      return (LinearLayout)(binding = FragmentBuyLotteryBinding.inflate(inflater, container)).rootView;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Marquee changes apply only once notices are loaded and the flipper has been taken from the
      // header in respond.
      if (!CollectionUtils.isNullOrEmpty(this.dataList) && this.flipper != null) {
         this.flipper.stopFlipping();
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      CoPurchaseManager presenter = this.presenter;
      if (presenter != null) {
         presenter.loadUserBuyRecords(true, null);
      }

      if (!CollectionUtils.isNullOrEmpty(this.dataList) && this.flipper != null) {
         this.flipper.startFlipping();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The presenter keeps this fragment as host and becomes the callback of each page request in
      // requestPage.
      this.presenter = new CoPurchaseManager();
      CoPurchaseManager presenter = this.presenter;
      presenter.host = this;
      // Both lists exist from creation, before any view or result, so respond can fill them at any
      // time.
      this.dataList = new ArrayList();
      this.pageList = new ArrayList();
      if (this.presenter == null) {
         this.adapter = new LotteryItemAdapter(Objects.requireNonNull(this.getContext()), this.pageList, false, false);
         return;
      }

      ServiceLocator.getInstance().get(JointBuyModel.class).getClass();
      ServiceLocator.fail();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      FragmentBuyLotteryBinding binding = this.binding;
      binding.getClass();
      ((RelativeLayout)binding.rightContainer).setOnClickListener(new ToolboxClickListener(this, (byte)0));
      binding.getClass();
      XRecyclerViewWithTips recyclerWithTips = ((XRecyclerListWithLoadingView)binding.listWithLoadingView).getRecyclerViewWithTips();
      XRecyclerView list;
      // The wrapper may have no tips view, which leaves recyclerView null; every later setup step
      // checks for that instead of failing.
      if (recyclerWithTips != null) {
         list = recyclerWithTips.getRecyclerView();
      } else {
         list = null;
      }

      this.recyclerView = list;
      if (list != null) {
         list.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
      }

      list = this.recyclerView;
      if (list != null) {
         list.setLayoutManager(new LinearLayoutManager(this.getContext()));
      }

      list = this.recyclerView;
      if (list != null) {
         list.setPullRefreshEnabled(true);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setLoadingMoreEnabled(true);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setLoadingMoreProgressStyle(-1);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setHomeStyle(true);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setAdapter(this.adapter);
      }

      // Headers are inflated without a parent, so they get no layout params from XML and need the
      // explicit MATCH_PARENT by WRAP_CONTENT params set here and in respond.
      this.headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.buy_lottery_title_view, (ViewGroup)null, false);
      this.allOrderHeaderView = LayoutInflater.from(this.getContext()).inflate(R.layout.buy_lottery_title_all_order_view, (ViewGroup)null, false);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      View header = this.allOrderHeaderView;
      if (header != null) {
         header.setLayoutParams(params);
      }

      list = this.recyclerView;
      if (list != null) {
         list.setLoadingListener(new TypedDelegate(this, (byte)13));
      }

      header = this.headerView;
      if (header != null) {
         header.setOnClickListener(new ToolboxClickListener(this, (byte)1));
      }

      if (this.presenter == null) {
         this.requestPage(this.page);
         return;
      }

      ServiceLocator.getInstance().get(JointBuyModel.class).getClass();
      ServiceLocator.fail();
   }

   @Override
   public final Context getContext() {
      Context context = super.getContext();
      // getClass throws NullPointerException when super returns null, as it does while the
      // fragment is not attached, so callers never receive a null context.
      context.getClass();
      return context;
   }

   @Override
   public final void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      // The record reload and the marquee react to visibility only once notices have been loaded.
      if (!CollectionUtils.isNullOrEmpty(this.dataList)) {
         if (visible) {
            CoPurchaseManager presenter = this.presenter;
            if (presenter != null) {
               presenter.loadUserBuyRecords(true, null);
            }

            MarqueeViewGroup marquee = this.flipper;
            if (marquee != null) {
               marquee.startFlipping();
            }
         } else {
            MarqueeViewGroup marquee = this.flipper;
            if (marquee != null) {
               marquee.stopFlipping();
            }
         }
      }

   }

   @Override
   public final void handleError(int code, Object data, Object extra) {
      if (this.binding == null) {
         return;
      }
      // When notices fail, their header is hidden and only the all-orders header is
      // added.
      if (16 == code) {
         View header = this.headerView;
         if (header != null) {
            header.setVisibility(View.GONE);
         }

         XRecyclerView list = this.recyclerView;
         if (list != null) {
            list.addHeaderView(this.allOrderHeaderView);
         }
      } else if (32 == code) {
         // For page requests the error goes to onError, the pull-to-refresh indicator is stopped,
         // and the loading view redraws its state from the current pageList and the error data.
         this.onError(code, data, extra);
         XRecyclerView list = this.recyclerView;
         if (list != null) {
            list.refreshComplete();
         }

         FragmentBuyLotteryBinding binding = this.binding;
         binding.getClass();
         ((XRecyclerListWithLoadingView)binding.listWithLoadingView).updateState(this.pageList, false, "", data, new SwitchingCallback(this, (byte)1));
      }
   }

   /**
    * maxId carries the page number; page 1 gives the path
    * v6/co_purchasing/totalcopurview?max_id=1&size=20 before UrlBuilder.build. Request code 32 is
    * the same code that respond and handleError use for the page list, and nothing is sent without
    * a presenter.
    */
   public final void requestPage(Integer maxId) {
      CoPurchaseManager presenter = this.presenter;
      if (presenter != null) {
         UrlBuilder builder = UrlBuilder.instance;
         String[] parts = new String[]{"v6/co_purchasing/totalcopurview?max_id=" + maxId + "&size=20"};
         builder.getClass();
         String url = UrlBuilder.build(parts);
         ApiRequest request = new ApiRequest();
         request.requestCode = 32;
         request.url = url;
         request.callback = presenter;
         MasterApi.instance.makeRequest(request);
      }

   }

   @Override
   public final void respond(int code, Object data) throws JSONException {
      if (this.binding == null) {
         return;
      }
      // Shared by the notice split and the page parse below; stays null when neither fills it.
      ArrayList items = null;
      if (16 == code) {
         if (data != null) {
            ArrayList notices = (ArrayList)data;
            // New notices replace the previous list rather than being added to it.
            ArrayList current = this.dataList;
            if (current != null) {
               current.clear();
            }

            current = this.dataList;
            if (current != null) {
               current.addAll(notices);
            }

            // With no notices the marquee is hidden. Otherwise it is taken from the header, the
            // header is added and the marquee is shown.
            if (CollectionUtils.isNullOrEmpty(this.dataList)) {
               View marquee = this.flipper;
               if (marquee != null) {
                  marquee.setVisibility(View.GONE);
               }
            } else {
               View header = this.headerView;
               // The flipper is looked up from the header only when there are notices, so it stays
               // null until the first non-empty result.
               this.flipper = header != null ? (MarqueeViewGroup)header.findViewById(R.id.marqueeView) : null;
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               header = this.headerView;
               if (header != null) {
                  header.setLayoutParams(params);
               }

               XRecyclerView list = this.recyclerView;
               if (list != null) {
                  list.addHeaderView(this.headerView);
               }

               View marquee = this.flipper;
               if (marquee != null) {
                  marquee.setVisibility(View.VISIBLE);
               }

               MarqueeViewGroup group = this.flipper;
               if (group != null) {
                  ArrayList source = this.dataList;
                  int inAnim = group.inAnim;
                  int outAnim = group.outAnim;
                  if (source != null && source.size() != 0) {
                     int lineCount = group.lineCount;
                     if (lineCount >= 1) {
                        // split into pages of lineCount items; the last page is filled up from the start
                        items = new ArrayList();
                        // Worked example with lineCount 3: 2 items give one page that is the
                        // source list itself, while 7 items give pages [0,1,2], [3,4,5] and
                        // [6,0,1].
                        int size = source.size();
                        if (size <= lineCount) {
                           items.add(source);
                        } else {
                           int fullPages = size / lineCount;
                           int rest = size % lineCount;

                           for(int pageIndex = 0; pageIndex < fullPages; ++pageIndex) {
                              ArrayList pageItems = new ArrayList();

                              for(int line = 0; line < lineCount; ++line) {
                                 pageItems.add((SerializableMarker)source.get(pageIndex * lineCount + line));
                              }

                              items.add(pageItems);
                           }

                           if (rest > 0) {
                              ArrayList lastPage = new ArrayList();

                              for(int line = 0; line < rest; ++line) {
                                 lastPage.add((SerializableMarker)source.get(fullPages * lineCount + line));
                              }

                              for(int line = 0; line < lineCount - rest; ++line) {
                                 lastPage.add((SerializableMarker)source.get(line));
                              }

                              items.add(lastPage);
                           }
                        }
                     }

                     // The marquee restarts from its first page, with only that page as a child.
                     group.setNotices(items);
                     group.removeAllViews();
                     group.clearAnimation();
                     group.currentPosition = 0;
                     group.addView(group.buildPage((List)group.notices.get(0)));
                     // In and out animations and flipping start only when there is more than one
                     // page; a set animDuration overrides the durations of the loaded animations.
                     if (group.notices.size() > 1) {
                        Animation animation = AnimationUtils.loadAnimation(group.getContext(), inAnim);
                        if (group.hasAnimDuration) {
                           animation.setDuration((long)group.animDuration);
                        }

                        group.setInAnimation(animation);
                        animation = AnimationUtils.loadAnimation(group.getContext(), outAnim);
                        if (group.hasAnimDuration) {
                           animation.setDuration((long)group.animDuration);
                        }

                        group.setOutAnimation(animation);
                        group.startFlipping();
                     }

                     // The end listener goes on whatever in-animation the group has, including one
                     // left from an earlier call.
                     if (group.getInAnimation() != null) {
                        group.getInAnimation().setAnimationListener(new AnimationEndListener(group, (byte)1));
                     }
                  }
               }
            }

            // The all-orders header is added whenever notice data is non-null, even when the list
            // is empty.
            XRecyclerView list = this.recyclerView;
            if (list != null) {
               list.addHeaderView(this.allOrderHeaderView);
            }
         }
      } else if (32 == code) {
         FragmentBuyLotteryBinding binding = this.binding;
         binding.getClass();
         ((XRecyclerListWithLoadingView)binding.listWithLoadingView).showRecyclerList();
         if (this.refreshing) {
            XRecyclerView list = this.recyclerView;
            if (list != null) {
               list.refreshComplete();
            }
         }

         if (this.loadingMore) {
            XRecyclerView list = this.recyclerView;
            if (list != null) {
               list.loadMoreComplete();
            }
         }

         if (data != null) {
            if (this.presenter != null) {
               // Without a presenter, items stays null and the result is handled as empty.
               items = CoPurchaseManager.parseLotteryItems((JSONObject)data);
            }

            // For an empty page with rows already shown, only load-more marks the list as having
            // no more data; with no rows at all, the status layout shows an empty error text.
            if (CollectionUtils.isNullOrEmpty(items)) {
               ArrayList current = this.pageList;
               if (current != null && current.size() != 0) {
                  if (this.loadingMore) {
                     XRecyclerView list = this.recyclerView;
                     if (list != null) {
                        list.setNoMore(true);
                     }
                  }
               } else {
                  binding = this.binding;
                  binding.getClass();
                  CommonViewStatusLayout statusLayout = ((XRecyclerListWithLoadingView)binding.listWithLoadingView).getStatusLayout();
                  if (statusLayout != null) {
                     statusLayout.showErrorText("");
                  }
               }
            } else if (items != null) {
               // Each non-empty page advances page, so the next requestPage asks for the following
               // max_id.
               ++this.page;
               boolean refreshing = this.refreshing;
               ArrayList current = this.pageList;
               if (refreshing) {
                  if (current != null) {
                     current.clear();
                  }

                  current = this.pageList;
                  if (current != null) {
                     current.addAll(items);
                  }
               } else if (current != null) {
                  current.addAll(items);
               }
            }

            // The adapter is notified for every non-null page result, empty or not.
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      } else if (48 == code) {
         if (data != null) {
            // optString gives an empty string for a missing key, so the icon shows only for a
            // non-empty value that is not the literal text null.
            String message = ((JSONObject)data).optString("data");
            if (message != null && !TextUtils.isEmpty(message) && !"null".equals(message)) {
               FragmentBuyLotteryBinding binding = this.binding;
               binding.getClass();
               ((ImageView)binding.messageInfoIcon).setVisibility(View.VISIBLE);
               return;
            }

            FragmentBuyLotteryBinding binding = this.binding;
            binding.getClass();
            ((ImageView)binding.messageInfoIcon).setVisibility(View.GONE);
         }
      } else if (112 == code && data != null) {
         // A non-empty string result is stored in AppPrefs under a fixed key; an empty one leaves
         // the stored value unchanged.
         String value = (String)data;
         if (!TextUtils.isEmpty(value)) {
            AppPrefs.instance.putString("wechat", value);
         }
      }

   }
}
