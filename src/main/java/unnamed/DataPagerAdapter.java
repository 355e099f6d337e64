/*
 * Base adapter for paged views: subclasses must supply instantiateItem, and destroyItem too
 * whenever pages are removed. Views match items by identity. Data-set observers register on a
 * shared observable, and a separate observer slot is set under the adapter's lock.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class DataPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Throws unless a subclass overrides it, so any adapter whose pages get removed must
        // provide its own.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void onDataChanged() {
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * One page per entry in LotteryFilterPopup.lotteryKeys, so changing that array changes the
     * page count.
     */
    public int getCount() {
        return LotteryFilterPopup.lotteryKeys.length;
    }

    public int getItemPosition() {
        return -1;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void onItemSelected(Object object) {
    }

    public final void setViewPagerObserver(TypedDataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void startUpdate(ViewGroup container) {
    }
}
