package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.Arrays;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Quality shops: the shopkeeper list ends with a footer, and a shopkeeper opens his profile with the shop's pictures. */
@RunWith(RobolectricTestRunner.class)
public class QualityShopsTest {
    private static ShopkeeperInfo keeper(String name, String... pictures) {
        ShopkeeperInfo info = new ShopkeeperInfo();
        info.name = name;
        info.description = name + "的彩票店";
        info.wechatPic = "http://127.0.0.1/qr.png";
        info.shopPics = new ArrayList(Arrays.asList(pictures));
        return info;
    }

    private static HostActivity show(Intent intent) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void aShopkeeperOpensHisProfile() {
        ArrayList keepers = new ArrayList(Arrays.asList(keeper("张三"), keeper("李四", "http://127.0.0.1/1.png", "http://127.0.0.1/2.png")));
        FragmentSpec spec = new FragmentSpec(RecommendTicketFragment.class.getName(), null);
        spec.putSerializable("data", keepers);
        HostActivity listHost = show(HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec));
        RecyclerView list = listHost.currentFragment.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(3, adapter.getItemCount());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        HostActivity profileHost = show(shadowOf(listHost).getNextStartedActivity());
        ShopkeeperRecommendFragment profile = (ShopkeeperRecommendFragment) profileHost.currentFragment;
        assertEquals("李四", ((TextView) profile.getView().findViewById(R.id.tvShopkeeperName)).getText().toString());
        RecyclerView pictures = profile.getView().findViewById(R.id.recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }
}
