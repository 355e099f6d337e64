package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmebex.core.R;

import java.io.File;

public final class PredictionLeadPagerAdapter extends io0 {
    public final PredictionLeadDialog pageData;

    public PredictionLeadPagerAdapter(PredictionLeadDialog pageData) {
        this.pageData = pageData;
    }

    @Override
    public final void b(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int f() {
        // The page count is the map size. Keys must be 0..size-1, because a missing key gives new
        // File(null), which throws NullPointerException.
        return this.pageData.pageMap.size();
    }

    @Override
    public final int g() {
        return -2;
    }

    @Override
    public final Object i(ViewGroup container, int position) {
        Context context = this.pageData.context;
        // The page is inflated without a parent, then added to the container at full width and
        // height (-1 is MATCH_PARENT).
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_prediction_lead, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_prediction_lead);
        container.addView(inflate, -1, -1);
        imageView.setVisibility(0);
        zy0 requestManager = cz0.e.b(context);
        File file = new File((String) this.pageData.pageMap.get(Integer.valueOf(position)));
        to request = requestManager.d(File.class);
        request.f(file);
        request.d(imageView);
        return inflate;
    }

    @Override
    public final boolean j(View view, Object object) {
        // The page view itself serves as the page key.
        return view == object;
    }
}
