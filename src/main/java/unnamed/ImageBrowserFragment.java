/*
 * Shows a swipeable pager of images. The image list and start position come from the fragment
 * arguments, with either a position counter or a title bar above the pager. onCreate reads an
 * optional list of titles. onCreateView wires the views, buttons, pager adapter and page listener,
 * then subscribes to an AccountService stream. onDestroyView disposes that subscription.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class ImageBrowserFragment extends SpecFragment {

    public boolean showBeforeButton;
    public ViewPager viewPager;
    public ImageBrowserAdapter pagerAdapter;
    public ArrayList itemList;

    public boolean flagged;
    public int position;
    public int itemType;
    public TextView saveView;

    public TextView beforeView;

    public ArrayList secretPictures;
    public CallbackObserver subscription;

    public ImageBrowserFragment() {
        itemList = new ArrayList<>();
        position = 0;
    }

    @Override
    public void onCreate(Bundle args) {
        // Read before super.onCreate. A non-null list switches the screen to title mode, with the
        // title looked up by image position.
        secretPictures = (ArrayList) getArguments().getSerializable("from_picture_secret");
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle salvedInstanceState) {
        // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, so the viewer rotates with the device.
        getActivity().setRequestedOrientation(4);
        View view = inflater.inflate(R$layout.image_brower_layout, container, false);
        position = getArguments().getInt("item_position", 0);
        itemType = getArguments().getInt("item_type", 0);

        beforeView = (TextView) view.findViewById(R$id.show_before);
        saveView = (TextView) view.findViewById(R$id.save);
        viewPager = (ViewPager) view.findViewById(R$id.imgs_viewpager);


        TextView tagView = (TextView) view.findViewById(R$id.tag);
        TextView titleView = (TextView) view.findViewById(R$id.tv_title);
        LinearLayout titleLayout = (LinearLayout) view.findViewById(R$id.ll_title);
        // Title mode shows the title bar and hides the counter; otherwise the reverse. INVISIBLE
        // is used so the layout keeps its space.
        if(secretPictures != null)
        {
            titleLayout.setVisibility(View.VISIBLE);
            tagView.setVisibility(View.INVISIBLE);
        }else
        {
            titleLayout.setVisibility(View.INVISIBLE);
            tagView.setVisibility(View.VISIBLE);
        }


        // Only item types 200 to 202 read item_list. Any other type shows an error toast and
        // finishes the activity.
        if (itemType == 200 || itemType == 201 || itemType == 202) {
            itemList = (ArrayList) getArguments().getSerializable("item_list");
            // Types 201 and 202 also get the save and before buttons; type 200 leaves them as the
            // layout declares them.
            if (itemType == 201 || itemType == 202)
            {
                saveView.setVisibility(View.VISIBLE);
                saveView.setEnabled(true);
                // The before button is shown only when the device is off Wi-Fi and the cached
                // flow_flag is false; showBeforeButton mirrors that choice.
                if (AppUtils.isWifiConnected(getActivity())) {
                    beforeView.setVisibility(View.INVISIBLE);
                    beforeView.setEnabled(false);
                    showBeforeButton = false;
                } else {
                    boolean flow_flag = CacheStore.getBoolean(getActivity(), "flow_flag");
                    if (flow_flag) {
                        beforeView.setVisibility(View.INVISIBLE);
                        beforeView.setEnabled(false);
                        showBeforeButton = false;
                    } else {
                        beforeView.setVisibility(View.VISIBLE);
                        beforeView.setEnabled(true);
                        showBeforeButton = true;
                    }
                }
                saveView.setOnClickListener(new PhotoSaveClickListener(this));
                beforeView.setOnClickListener(new ImageBrowserClickListener(this, tagView,titleView));
            }
        } else {
            AppUtils.showToastSafe("图片加载错误", getActivity());
            getActivity().finish();
        }

        // Shows a one-based counter, e.g. position 2 of 10 items reads 3/10.
        tagView.setText((position + 1) + "/" + itemList.size());
        if(secretPictures != null)
        {
            titleView.setText((CharSequence)secretPictures.get(position));
        }
        if(secretPictures != null)
        {
            viewPager.setOffscreenPageLimit(1);
        }else {
            // Without titles, every other page stays loaded: 10 items give a limit of 9.
            viewPager.setOffscreenPageLimit(itemList.size() - 1);
        }

        pagerAdapter = new ImageBrowserAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter, so the pager opens at the requested position instead of page 0.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new HintPageChangeListener(this,tagView,titleView));

        Observable observable2 = TypedDelegate.getInstance().buildDeserializer(AccountService.class);
        ConsumerAction handler = new ConsumerAction(this,(byte)10);
        // The observer is kept so that onDestroyView can dispose it and stop callbacks into a
        // destroyed view.
        subscription = new CallbackObserver(handler,CommonUtils.FACTORY);
        observable2.subscribe(subscription);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isDisposed()) {
            DisposableHelper.dispose(subscription);
        }
    }
}
