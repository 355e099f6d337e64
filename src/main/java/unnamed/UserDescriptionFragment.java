/*
 * Lets the user edit their signature. onCreateView fills the field from the desc argument and
 * wires a text watcher and the submit button. On submit, non-blank trimmed text is posted as a
 * URL-encoded body to v6/user/updatedesc while a loading view shows, with the result going to a
 * ResultLoadingListener. Blank text only shows a toast.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.HashMap;

public class UserDescriptionFragment extends SpecFragment implements View.OnClickListener {


    public EditText descriptionEdit;

    public TextView countView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View localView = inflater.inflate(R.layout.fragment_user_description, container, false);

        // 设置标题
        applySpecTitle("我的签名", localView);
        descriptionEdit = localView.findViewById(R.id.edit_description);
        descriptionEdit.setText("");
        countView = localView.findViewById(R.id.count);
        descriptionEdit.addTextChangedListener( new TextWatcherDispatcher( this, (byte) 11) );

        //获取本地签名，显示
        String content = getArguments().getString("desc", "");
        // Set after the watcher is attached, so the watcher gets a change for the stored
        // signature.
        descriptionEdit.setText(content);
        //添加按钮的点击事件
        AppUtils.setClickListeners(localView, this, R.id.submit);

        return localView;
    }


    /** Takes down the loading view that showLoading put up before the update was sent. */
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {

        if( v.getId() == R.id.submit){
            // Trimming makes input of only spaces count as empty, which leads to the toast.
            String descripe = descriptionEdit.getText().toString().trim();
            if( descripe.length() > 0  ){
                showLoading();
                MasterApi api = MasterApi.instance;
                ResultLoadingListener listener = new ResultLoadingListener(this, (byte) 10);
                String[] params = new String[2];
                params[0] = "description";
                // Read and trimmed again rather than reusing descripe; both give the same text.
                params[1] = descriptionEdit.getText().toString().trim();
                String url = UrlBuilder.build(new String[]{"v6/user/updatedesc"});
                HashMap map = AppUtils.mapOf(params);
                ApiRequest spec = new ApiRequest();
                spec.authType = 0;
                spec.url = url;
                spec.callback = listener;
                spec.isPost = true;
                // Parameters go in the body as URL-encoded bytes in the platform default charset,
                // not through spec.params.
                spec.body = AppUtils.toUrlEncodedString(map).getBytes();
                api.makeRequest(spec);
            }else{
                AppUtils.showToastSafe("请输入签名", getActivity());
            }
        }
    }
}
