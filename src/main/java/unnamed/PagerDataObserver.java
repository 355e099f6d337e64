/*
 * Data observer whose range callbacks f, b, d, e and c all funnel into a(). For kind 0 the target
 * is a ViewPager2, and a() sets its e flag and the l.l flag. For any other kind the target is an
 * ObjectHolder, and a() calls onDataChanged.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends qx0 {
    public final byte kind;
    public final Object target;

    public PagerDataObserver(Object obj, byte kind) {
        this.kind = (byte) kind;
        this.target = obj;
    }

    @Override
    public final void f(int i, int i2) {
        a();
    }

    @Override
    public final void b(int i, int i2) {
        a();
    }

    @Override
    public final void d(int i, int i2) {
        a();
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case (byte) 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.e = true;
                viewPager2.l.l = true;
                return;
            default:
                ((ObjectHolder) this.target).onDataChanged();
                return;
        }
    }

    @Override
    public final void e(int i, int i2) {
        a();
    }

    @Override
    public final void c(int i, int i2, Object obj) {
        a();
    }
}
