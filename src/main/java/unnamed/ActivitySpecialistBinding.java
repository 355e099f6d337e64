/*
 * Holds the views of the specialist profile screen as final fields set once by the constructor,
 * with a NestedScrollView as the root. Most fields are section containers (age, article, award,
 * dynamic state, level, medal) with their text and image views. The status layout, the wrapping
 * prediction container and the included header sit alongside them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.kotlin.widget.AutoNewLineViewGroup;

/** Views of layout activity_specialist (the specialist profile screen). */
public final class ActivitySpecialistBinding {
    public final NestedScrollView rootView;
    public final RelativeLayout ageContainer;
    public final RelativeLayout articleLayout;
    public final TextView awardDes;
    public final ImageView awardImageDetail;
    public final RelativeLayout awardLayout;
    public final RelativeLayout dynamicStateLayout;
    /** The included header (specialist_rl); its target is the user name view. */
    public final ResultLoadingListener includeSpecialistRl;
    public final RelativeLayout levelLayout;
    public final RelativeLayout medalLayout;
    public final ImageView preDetailImg;
    public final AutoNewLineViewGroup predictContainer;
    public final TextView predictDes;
    public final CommonViewStatusLayout stateLayout;
    public final LinearLayout viewContainer;
    public final TextView yearOfAge;

    /**
     * Takes sixteen views, rootView first and the rest in alphabetical order of name; callers must
     * keep exactly this order, because many arguments share a type (eight are RelativeLayout or
     * TextView) and a swap still compiles.
     */
    public ActivitySpecialistBinding(NestedScrollView rootView, RelativeLayout ageContainer,
            RelativeLayout articleLayout, TextView awardDes, ImageView awardImageDetail, RelativeLayout awardLayout,
            RelativeLayout dynamicStateLayout, ResultLoadingListener includeSpecialistRl, RelativeLayout levelLayout,
            RelativeLayout medalLayout, ImageView preDetailImg, AutoNewLineViewGroup predictContainer,
            TextView predictDes, CommonViewStatusLayout stateLayout, LinearLayout viewContainer, TextView yearOfAge) {
        this.rootView = rootView;
        this.ageContainer = ageContainer;
        this.articleLayout = articleLayout;
        this.awardDes = awardDes;
        this.awardImageDetail = awardImageDetail;
        this.awardLayout = awardLayout;
        this.dynamicStateLayout = dynamicStateLayout;
        // The included header is stored as a ResultLoadingListener object rather than a plain
        // view, so its inner views are reached through that class.
        this.includeSpecialistRl = includeSpecialistRl;
        this.levelLayout = levelLayout;
        this.medalLayout = medalLayout;
        this.preDetailImg = preDetailImg;
        this.predictContainer = predictContainer;
        this.predictDes = predictDes;
        this.stateLayout = stateLayout;
        this.viewContainer = viewContainer;
        this.yearOfAge = yearOfAge;
    }
}
