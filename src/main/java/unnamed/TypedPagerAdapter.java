package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of TopRankFragment (kind 1): page 0 the sales top list, page 1 the big-spender (tuhao)
 * list, each a ListView over a TuhaoListAdapter that starts with its loading row and asks
 * MasterApi.getTopList for its list type; a row click goes to the fragment.
 */
public final class TypedPagerAdapter extends PagerAdapter {
    public final TopRankFragment fragment;
    public final byte kind;

    public TypedPagerAdapter(TopRankFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView list = new ListView(container.getContext());
        TuhaoListAdapter adapter = new TuhaoListAdapter(fragment);
        adapter.items.add(adapter.loadingItem);
        list.setAdapter(adapter);
        list.setOnItemClickListener(fragment);
        container.addView(list);
        MasterApi.instance.getTopList(position, adapter, position);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
