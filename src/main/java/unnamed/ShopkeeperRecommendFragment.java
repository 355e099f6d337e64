/*
 * Shows a shopkeeper taken from the serialized "data" argument: name, description, a WeChat QR
 * image loaded with Glide, and a horizontal list of shop pictures. The fragment handles its own
 * clicks. The save-QR button saves the QR picture through AppUtils with a loading dialog, and the
 * back button closes the host activity.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class ShopkeeperRecommendFragment extends SpecFragment implements View.OnClickListener {
    public ShopkeeperInfo shopkeeper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewFragment = inflater.inflate(R$layout.fragment_quality_shopkeeper_recommend, container, false);
        // The shopkeeper may be absent. Each later use checks for null, leaving the views empty.
        shopkeeper = (ShopkeeperInfo) getArguments().getSerializable("data");
        RecyclerView recyclerView = viewFragment.findViewById(R$id.recyclerView);
        TextView textShopkeeperName = viewFragment.findViewById(R$id.tvShopkeeperName);
        TextView textDescribe = viewFragment.findViewById(R$id.tvDescribe);
        TextView textSaveQR = viewFragment.findViewById(R$id.tvShopkeeperSaveQr);
        ImageView imageBack = viewFragment.findViewById(R$id.backBtn);
        ImageView imageQRCode = viewFragment.findViewById(R$id.ivShopkeeperQr);
        // The shop pictures scroll sideways, with no reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (shopkeeper != null) {
            textShopkeeperName.setText(shopkeeper.name);
            textDescribe.setText(shopkeeper.description);
            Glide.with(getActivity()).load(shopkeeper.wechatPic).into(imageQRCode);
        }

        imageBack.setOnClickListener(this);
        textSaveQR.setOnClickListener(this);
        FragmentActivity activity = this.getActivity();
        // A missing shopkeeper gives the adapter an empty list, so it never gets a null list.
        ArrayList items = this.shopkeeper != null ? this.shopkeeper.shopPics : new ArrayList();
        RecommendAdapter adapter = new RecommendAdapter(activity, items, (byte) 0);
        adapter.items = items;
        adapter.activity = activity;
        recyclerView.setAdapter(adapter);
        return viewFragment;
    }

    @Override
    public void onClick(View v) {
        // Saving needs a shopkeeper, since the QR picture URL comes from it.
        if (v.getId() == R$id.tvShopkeeperSaveQr && shopkeeper != null) {
            AppUtils.saveRecordWithLoadingDialog(this.getContext(), this.shopkeeper.wechatPic);
        } else if (v.getId() == R$id.backBtn) {
            this.getActivity().finish();
        }
    }
}
