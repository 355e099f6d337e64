/*
 * OkHttp interceptor that rebuilds each outgoing request with identifying headers and then passes
 * it down the chain. Session and user id are added only when a user is logged in. Device id, the
 * fixed platform name, client version, app flag and a cached A/B value are always added. addHeader
 * appends values, so any header with the same name already on the request is kept alongside the
 * new one.
 */
package unnamed;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // 添加登录id和链接码
        if(User.getCurrentUser() != null){
            // getCurrentUser is called again for each field instead of being stored once.
            String sid = User.getCurrentUser().sessionId;
            builder.addHeader("sid", sid);

            String userId = User.getCurrentUser().id;
            builder.addHeader("i", userId);
        }

        // 设备ID
        String deviceId = SysInfo.serverGeneratedDeviceId;
        builder.addHeader("d", deviceId);

        // OS类型
        builder.addHeader("p", "android");

        //app版本标示
        String version = SysInfo.clientVersionName;
        builder.addHeader("v", version);

        //平台标示
        builder.addHeader("n", SysInfo.APP_FLAG);

        //ab测试
        String abTest = CacheStore.getString(DoubleBallApplication.instance, "prediction_abtest_tr");
        builder.addHeader("tr", abTest);

        Request newRequest = builder.build();
        // newBuilder works on a copy, so the request received from the chain is left unchanged.
        return chain.proceed(newRequest);
    }
}
