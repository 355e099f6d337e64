/*
 * One FragmentPagerAdapter serves nine screens, chosen by the type byte that each constructor
 * sets. source and items are untyped, and their meaning depends on type. For most kinds source is
 * the owning screen and items holds the pages. Type 0 keeps its titles in items and its pages on
 * the owner. Type 1 keeps its titles in source. Type 8 uses items as a lazily filled cache built
 * from the host activity's fragment specs. getCount, getPageTitle and getItem each switch on type
 * and cast the fields to match, so a field of the wrong class for its type throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.model.WinWhere;
import com.pelmebex.core.domain.QueryBean;

import java.util.ArrayList;
import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

@SuppressWarnings("ALL")
public final class MultiTypePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * The owning screen for every type except 1, where it is the title list; it is cast according
     * to type.
     */
    public final Object source;
    /**
     * The pages (list, array or lazy cache) for types 1 to 8, but the title array for type 0.
     */
    public final Object items;
    /**
     * Chooses the branch in every switch; each constructor fixes it to a value from 0 to 8.
     */
    public final byte type;

    /**
     * Type 0 builds every page up front: one CurrentForecastFragment per title. Each page gets the
     * owner's master and lottery keys, its own predict id and name, and the owner's predictId as
     * first_pre_id. predictIds must be at least as long as titles.
     */
    public MultiTypePagerAdapter(ExpertPredictionDetailFragment fragment, androidx.fragment.app.FragmentManager manager, String[] titles, String[] predictIds) {
        super(manager);
        this.type = 0;
        this.source = fragment;
        this.items = titles;
        // Replaces the owner's page array with a new one sized to titles, so getCount and getItem
        // for type 0 read the pages from the owner.
        fragment.fragments = new androidx.fragment.app.Fragment[titles.length];

        for (int i = 0; i < titles.length; ++i) {
            androidx.fragment.app.Fragment[] pages = fragment.fragments;
            String masterId = fragment.masterId;
            String lotteryKey = fragment.lotteryKey;
            androidx.fragment.app.Fragment page = new CurrentForecastFragment();
            Bundle bundle = new Bundle();
            bundle.putString("master_id", masterId);
            bundle.putString("lottery_key", lotteryKey);
            bundle.putString("predict_id", predictIds[i]);
            bundle.putString("predict_name", titles[i]);
            bundle.putString("first_pre_id", fragment.predictId);
            page.setArguments(bundle);
            pages[i] = page;
        }

    }

    public final int getCount() {
        int count;
        switch (this.type) {
            case 0:
                count = ((ExpertPredictionDetailFragment) this.source).fragments.length;
                break;
            case 1:
                // For type 1, source is the title list, so the count follows the number of titles,
                // not pages.
                count = ((List) this.source).size();
                break;
            case 2:
                count = ((List) this.items).size();
                break;
            case 3:
                count = ((ArrayList) this.items).size();
                break;
            case 4:
                count = ((ArrayList) this.items).size();
                break;
            case 5:
                count = ((ArrayList) this.items).size();
                break;
            case 6:
                count = ((ArrayList) this.items).size();
                break;
            case 7:
                count = ((androidx.fragment.app.Fragment[]) this.items).length;
                break;
            default:
                // Type 8 counts the host's fragment specs, which matches the null-filled cache
                // sized from the same list.
                count = ((HostActivity) this.source).creator.spec.fragmentSpecs.size();
        }

        return count;
    }

    /**
     * Types 0 and 7 return -2, PagerAdapter's POSITION_NONE, so notifyDataSetChanged rebuilds
     * their pages. The other types keep the base behaviour.
     */
    public int getItemPosition(Object object) {
        byte current = this.type;
        int position;
        if (current != 0 && current != 7) {
            position = super.getItemPosition(object);
        } else {
            position = -2;
        }

        return position;
    }

    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (this.type) {
            case 0:
                title = ((String[]) this.items)[position];
                break;
            case 1:
                title = (CharSequence) ((List) this.source).get(position);
                break;
            case 2:
                // Type 2 takes titles from the owner's queryBeans, not from the page list.
                Object bean = ((LotteryQueryFragment) this.source).queryBeans.get(position);
                title = ((QueryBean) bean).name;
                break;
            case 3:
                ArrayList tabInfos = ((PredictionActivity) this.source).tabInfos;
                // A position outside tabInfos falls back to the first tab's name; the fallback
                // reads index 0, so at least one tab must exist.
                try {
                    title = ((PredictionTabInfo) tabInfos.get(position)).name;
                } catch (Exception e) {
                    e.printStackTrace();
                    title = ((PredictionTabInfo) tabInfos.get(0)).name;
                }
                break;
            case 4:
                Object pubTab = ((PredictionNewPubFragment) this.source).tabs.get(position);
                title = ((PubTabInfo) pubTab).name;
                break;
            case 5:
                Object rankTab = ((PredictionRankFragment) this.source).categories.get(position);
                title = ((RankTabInfo) rankTab).name;
                break;
            case 6:
                Object keyCode = ((RankPagerFragment) this.source).tabs.get(position);
                title = ((KeyCode) keyCode).name;
                break;
            case 7:
                Object result = ((WinResultFragment) this.source).results.get(position);
                title = ((WinWhere) result).name;
                break;
            default:
                // Type 8 uses the base adapter's title, which is null.
                title = super.getPageTitle(position);
        }

        return title;
    }

    public final androidx.fragment.app.Fragment getItem(int position) {
        androidx.fragment.app.Fragment page;
        Object pages = this.items;
        Object owner = this.source;
        switch (this.type) {
            case 0:
                page = ((ExpertPredictionDetailFragment) owner).fragments[position];
                break;
            case 1:
                page = (androidx.fragment.app.Fragment) ((List) pages).get(position);
                break;
            case 2:
                page = (androidx.fragment.app.Fragment) ((List) pages).get(position);
                break;
            case 3:
                page = (androidx.fragment.app.Fragment) ((ArrayList) pages).get(position);
                break;
            case 4:
                page = (androidx.fragment.app.Fragment) ((ArrayList) pages).get(position);
                break;
            case 5:
                page = (androidx.fragment.app.Fragment) ((ArrayList) pages).get(position);
                break;
            case 6:
                page = (androidx.fragment.app.Fragment) ((ArrayList) pages).get(position);
                break;
            case 7:
                page = ((androidx.fragment.app.Fragment[]) pages)[position];
                break;
            default:
                // Type 8 builds each page on first request. A null slot means not yet built. The
                // spec at the same position names the class, which is created by reflection. The
                // new page gets the spec itself under its key, plus a copy of the spec's extras.
                ArrayList list = (ArrayList) pages;
                SpecFragment cached = (SpecFragment) list.get(position);
                page = cached;
                if (cached == null) {
                    FragmentSpec spec = (FragmentSpec) ((HostActivity) owner).creator.spec.fragmentSpecs.get(position);
                    SpecFragment created = null;
                    try {
                        created = (SpecFragment) Class.forName(spec.className).newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("___kbs_fs___", spec);
                        Bundle extras = spec.extras;
                        if (extras != null) {
                            // The extras get the application's class loader so that any parcelled
                            // values in them can be read when they are copied.
                            extras.setClassLoader(DoubleBallApplication.class.getClassLoader());
                            bundle.putAll(spec.extras);
                        }

                        created.setArguments(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    list.set(position, created);
                    page = created;
                }
                break;
        }

        return page;
    }

    /**
     * Type 5 starts with an empty page list, so getCount returns 0 until pages are added to items;
     * types 3, 4 and 6 start the same way.
     */
    public MultiTypePagerAdapter(PredictionRankFragment fragment, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.type = 5;
        this.source = fragment;
        this.items = new ArrayList();
    }

    public MultiTypePagerAdapter(HostActivity host, androidx.fragment.app.FragmentManager activity) {
        super(activity);
        this.type = 8;
        this.source = host;
        this.items = new ArrayList(host.creator.spec.fragmentSpecs.size());
        int size = host.creator.spec.fragmentSpecs.size();

        // Filling one null per spec gives the list its real size. Capacity alone would leave size
        // at 0, so getCount would disagree and list.set in getItem would throw.
        for (int i = 0; i < size; ++i) {
            ((ArrayList) this.items).add(i, null);
        }

    }

    /**
     * Type 7 builds one WinWhereFragment3 per result up front, each given its WinWhere as the data
     * parcelable. Titles are later read from the same results list.
     */
    public MultiTypePagerAdapter(WinResultFragment fragment, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.type = 7;
        this.source = fragment;
        this.items = new androidx.fragment.app.Fragment[fragment.results.size()];

        for (int i = 0; i < fragment.results.size(); ++i) {
            androidx.fragment.app.Fragment[] pages = (androidx.fragment.app.Fragment[]) this.items;
            WinWhere where = (WinWhere) fragment.results.get(i);
            androidx.fragment.app.Fragment page = new WinWhereFragment3();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", where);
            page.setArguments(bundle);
            pages[i] = page;
        }

    }

    public MultiTypePagerAdapter(PredictionNewPubFragment fragment, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.type = 4;
        this.source = fragment;
        this.items = new ArrayList();
    }

    public MultiTypePagerAdapter(androidx.fragment.app.FragmentManager manager, ArrayList pages, ArrayList titles) {
        super(manager);
        this.type = 1;
        // These getClass calls throw NullPointerException at once if either list is null, instead
        // of failing later inside the adapter.
        pages.getClass();
        titles.getClass();
        this.items = pages;
        this.source = titles;
    }

    public MultiTypePagerAdapter(RankPagerFragment fragment, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.type = 6;
        this.source = fragment;
        this.items = new ArrayList();
    }

    /**
     * Type 2 takes its pages from the argument and its titles from the owner's queryBeans.
     */
    public MultiTypePagerAdapter(LotteryQueryFragment fragment, androidx.fragment.app.FragmentManager manager, ArrayList pages) {
        super(manager);
        this.type = 2;
        this.source = fragment;
        new ArrayList();
        this.items = pages;
    }

    public MultiTypePagerAdapter(PredictionActivity activity, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.type = 3;
        this.source = activity;
        this.items = new ArrayList();
    }
}
