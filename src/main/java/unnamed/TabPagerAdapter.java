package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmebex.experimentalprediction.SpecialistActivity;

import java.util.ArrayList;

/**
 * The tabs of a specialist's profile: each page a SpecialistFragment of one kind (101 predictions,
 * 102 messages, 105 rewards) for the profile's user, with the tab's title.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final SpecialistActivity activity;
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(SpecialistActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    /** Adds a page showing the profile user's content of the given kind ("type_key"). */
    public void addPage(Fragment page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt("type_key", type);
        args.putString("id", activity.userId);
        args.putString("name", activity.userName);
        args.putString("icon", activity.userIcon);
        page.setArguments(args);
        pages.add(page);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
