/*
 * Pager adapter whose pages and tab titles come from the public fragments and titles lists, which
 * must be filled before the pager asks for pages. Every method does the same lookup whatever the
 * kind. The one difference is in getCount: kind 0 returns 0 when fragments is null, while other
 * kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class LotteryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Titles are indexed by page position, so there must be one entry for each fragment.
     */
    public ArrayList titles;
    public ArrayList fragments;
    public final byte kind;


    public LotteryPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, byte kind) {
        super(fragmentManager);
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        int returnVal = 0;
        switch (kind) {
            case 0:
                if (this.fragments != null) {
                    returnVal = this.fragments.size();
                    return returnVal;
                } else {
                    return returnVal;
                }
            default:
                // Non-zero kinds assume fragments is already set.
                return fragments.size();
        }
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (kind) {
            case 0:
                return (androidx.fragment.app.Fragment) this.fragments.get(position);
            default:
                return (androidx.fragment.app.Fragment) fragments.get(position);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (kind) {
            case 0:
                // Throws IndexOutOfBoundsException when titles is shorter than fragments.
                return (CharSequence) this.titles.get(position);
            default:
                return (CharSequence) this.titles.get(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        switch (kind) {
            case 0:
                // For kind 0 the page object is a Fragment from the base adapter, so it is
                // detached by the base behaviour as for other kinds.
                super.destroyItem(container, position, object);
                break;
            default:
                super.destroyItem(container, position, object);
                break;
        }
    }
}
