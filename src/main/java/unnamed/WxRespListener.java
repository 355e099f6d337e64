/*
 * Receives a BaseResp from the WeChat OpenSDK through onResp.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxRespListener {
    void onResp(BaseResp res);
}
