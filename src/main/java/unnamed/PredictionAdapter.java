package unnamed;

import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.view.HeadPortraitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of PredictionPubListFragment: one newly published prediction (UserMessage) each, with the
 * master's portrait, name and paid mark, when it was published and how often it was reviewed.
 * A row opens the master's profile.
 */
public final class PredictionAdapter extends BaseItemAdapter {
    public final PredictionPubListFragment owner;

    public PredictionAdapter(PredictionPubListFragment owner, android.content.Context context, ArrayList items) {
        super(context, items, (byte) 1);
        this.owner = owner;
    }

    @Override
    public void bindItem(CategoryViewHolder holder, int position, Object item) {
        UserMessage pub = (UserMessage) item;
        UserInfo user = pub.userInfo;
        if (user != null) {
            ((HeadPortraitView) holder.getView(R.id.hiv_prechild_header)).loadPortrait(user.icon);
            holder.setText(R.id.tv_prechild_title, user.name);
            holder.setVisibleOrGone(R.id.iv_prechild_paidfalg, "paid".equals(owner.masterType));
            holder.rootView.setOnClickListener(new MasterProfileClick(user));
        }
        // create_time is in seconds
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(pub.timestamp * 1000L));
        holder.setText(R.id.tv_prechild_dedc, time + " \u53d1\u5e03");
        holder.setText(R.id.tv_prechild_look, "\u67e5\u770b\u6570 " + pub.content);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.prediction_newpub_child_item;
    }

    /** Opens the publishing master's profile. */
    public static final class MasterProfileClick implements View.OnClickListener {
        public final UserInfo user;

        public MasterProfileClick(UserInfo user) {
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            ExpertLauncher.startSpecialist(v.getContext(), user);
        }
    }
}
