package unnamed;

import android.view.View;

import com.pelmebex.rank.dom.SpecialistDetailEntry;

public final class LotteryClickListener2 implements View.OnClickListener {
    public final DaletouFragment fragment;

    /**
     * The kind argument is not kept; the click reads the fragment's own kind instead.
     */
    public LotteryClickListener2(DaletouFragment fragment, SpecialistDetailEntry.LotteryKind kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DaletouFragment fragment = this.fragment;
        // This always opens under the "daletou" key. The count becomes text by appending it to
        // an empty builder.
        LotteryNavigator.openNumberDetail(fragment.getActivity(), "daletou", fragment.specialistId, false, fragment.detail.issue,
                ("" + fragment.detail.count), fragment.detail.numbers, "", "",
                fragment.kind);
    }
}
