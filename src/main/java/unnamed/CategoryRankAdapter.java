/*
 * Adapter that binds each PredictionRank entry into one grid cell, shown by
 * PredictionRankGridFragment. Each cell gets the category's name, its icon loaded by URL through
 * the shared network image loader, and a click listener bound to that entry. It also gets one
 * small row per master that has a user. The owning fragment supplies the activity used to inflate
 * those rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

public final class CategoryRankAdapter extends BaseItemAdapter {
    public final PredictionRankGridFragment owner;

    public CategoryRankAdapter(PredictionRankGridFragment predictionRankGridFragment, FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, arrayList, (byte) 1);
        this.owner = predictionRankGridFragment;
    }

    @Override
    public final int getItemLayout(int viewType) {
        return R.layout.prediction_rankgrid_item_layout;
    }

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object item) {
        PredictionRank categoryData = (PredictionRank) item;
        categoryViewHolder.getView(R.id.pre_rankgrid_group).setOnClickListener(new CategoryClickListener(this, categoryData));
        categoryViewHolder.setText(R.id.category_name, ((PredictionRank) categoryData).name);
        // The loop below appends rows to this container, so clearing it first keeps a rebound
        // holder from piling its new rows onto the old ones.
        categoryViewHolder.clearChildViews(R.id.container);
        ((NetworkImageView) categoryViewHolder.getView(R.id.category_ball)).setImageUrl(((PredictionRank) categoryData).predictIcon, NetworkImages.loader());
        for (int entryIndex = 0; entryIndex < ((PredictionRank) categoryData).masters.size(); entryIndex++) {
            PredictionRank.Master entry = (PredictionRank.Master) ((PredictionRank) categoryData).masters.get(entryIndex);
            // Each row is inflated with no parent and without attaching; it is only added to the
            // container once it is known to have a user.
            View inflate = LayoutInflater.from(owner.getActivity()).inflate(R.layout.prerank_sub_layout, (ViewGroup) null, false);
            UserInfo userInfo = entry.user;
            // Masters with no user get no row at all, so a cell can show fewer rows than masters
            // has entries.
            if (userInfo != null) {
                String trim = userInfo.name.trim();
                // Names are cut to four characters, so "abcdefg" shows as "abcd" while "abc" is
                // left as is.
                if (trim.length() > 4) {
                    trim = trim.substring(0, 4);
                }
                AppUtils.setTextById(R.id.name, trim, inflate);
                AppUtils.setTextById(R.id.result, entry.maxM, inflate);
                AppUtils.setTextById(R.id.hit, entry.nInM, inflate);
                ((ViewGroup) categoryViewHolder.getView(R.id.container)).addView(inflate);
            }
        }
    }
}
