/*
 * Handles the current-forecast request for the presenter's detail fragment, and both paths dismiss
 * the loading indicator first. On success it stores the result in the shared holder and builds one
 * pager tab per prediction entry. On error it forwards the failure to the fragment and shows a
 * toast.
 */
package unnamed;

import com.pelmebex.common.model.CurrentForecastBean;

import java.util.ArrayList;

public final class ForecastLoadCallback implements ForecastCallback {
    public final ExpertPredictionPresenter owner;

    public ForecastLoadCallback(ExpertPredictionPresenter owner) {
        this.owner     = owner;
    }

    @Override
    public void onForecast(final CurrentForecastBean forecast) {
        ExpertPredictionDetailFragment fragment = owner.primary;
        fragment.dismissLoading();
        CurrentForecastHolder.getInstance().forecast = forecast;
        // 从预测结果动态构建TabLayout + ViewPager
        ArrayList predictInfos = forecast.predictInfos;
        int size = predictInfos.size();

        // These are parallel arrays: entry i supplies the tab title and its prediction id as text,
        // in list order.
        String[] names2 = new String[size];
        String[] ismiss = new String[predictInfos.size()];

        for (int i = 0; i < predictInfos.size(); i++) {
            CurrentForecastBean.PredictInfo info = (CurrentForecastBean.PredictInfo) predictInfos.get(i);
            names2[i] = info.predictName;
            ismiss[i] = String.valueOf(info.predictId);
        }

        MultiTypePagerAdapter multiTypePagerAdapter = new MultiTypePagerAdapter(fragment, fragment.getChildFragmentManager(), names2, ismiss);

        // A limit of size minus one keeps every page alive, e.g. 4 tabs give a limit of 3; with no
        // entries the call is skipped.
        if (size >= 1) {
            fragment.pager.setOffscreenPageLimit(size - 1);
        }
        fragment.pager.setAdapter(multiTypePagerAdapter);
        // Linked after setAdapter so the tabs are built from this adapter.
        fragment.tabLayout.setupWithViewPager(fragment.pager);
    }

    @Override
    public void onError(int errorCode, Object obj2, Object obj3) {
        ExpertPredictionDetailFragment fragment = owner.primary;
        fragment.dismissLoading();
        fragment.onError(errorCode, obj2, obj3);
        AppUtils.showToastSafe("获取当期数据失败", fragment.getContext());
    }
}
