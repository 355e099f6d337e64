package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmebex.experimentalprediction.module.FilterPredictionResult;

import java.util.List;

/**
 * Pages of the prediction filter result: one FilterPredictionResultFragment a result, drawn in the
 * accent colour, titled by the result's title.
 */
public final class ResultPagerAdapter extends FragmentStatePagerAdapter {
    public final int color;
    public final List<?> results;

    public ResultPagerAdapter(int color, List<?> results, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.color = color;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Fragment getItem(int position) {
        // ResultBundleReader reads both values back from these keys.
        Bundle arguments = new Bundle();
        arguments.putParcelable("bund_param_result", (FilterPredictionResult) results.get(position));
        arguments.putInt("bund_param_color", color);
        FilterPredictionResultFragment fragment = new FilterPredictionResultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((FilterPredictionResult) results.get(position)).first;
    }
}
