package unnamed;

import android.view.View;

import com.pelmebex.core.R$id;

/**
 * The follow/report dialog of a live message: the follow button follows the message's author, or
 * unfollows when already following; the reply (MultiTypeHandler kind 12) updates the button.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final TypedDelegate holder;
    public final boolean following;

    public ReportClickListener(TypedDelegate holder, boolean following) {
        this.holder = holder;
        this.following = following;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R$id.attend_btn) {
            LiveMessageClickListener owner = (LiveMessageClickListener) holder.delegate;
            MasterApi.instance.setFollow(0, new MultiTypeHandler(view, this, (byte) 12),
                    String.valueOf(owner.message.user.userId), !following);
        }
    }
}
