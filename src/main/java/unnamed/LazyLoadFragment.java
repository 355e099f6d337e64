/*
 * Turns visibility changes into lazyLoad calls: lazyLoad(true) when the page becomes visible, and
 * lazyLoad(false) when a page that was loaded is hidden. lazyLoaded records which of the two was
 * sent last.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载的Fragment基类
 */
public class LazyLoadFragment extends androidx.fragment.app.Fragment {
    //调用过 懒加载方法
    public boolean lazyLoaded;
    public boolean initialized;
    public View contentView;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        initialized = false;
        lazyLoaded = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        // Covers a fragment that is already visible when its view is created, before any
        // setUserVisibleHint call has marked it initialized.
        if (!initialized && getUserVisibleHint()) {
            lazyLoad(true);
            lazyLoaded = true;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until contentView is set, visibility changes only reach the superclass and trigger no
        // lazyLoad call.
        if (contentView == null) {
            return;
        } else {
            initialized = true;
        }
        if (isVisibleToUser) {
            lazyLoad(true);
            lazyLoaded = true;
        } else {
            if (!lazyLoaded) {
                return;
            }
            lazyLoad(false);
            lazyLoaded = false;
        }
    }

    // 页面可见时以true调用，加载过后隐藏时以false调用
    public void lazyLoad(boolean loadedOnce) {
    }
}
