/*
 * Collects a call factory, a base URL, and lists of call-adapter and converter factories, then
 * build assembles them into a ComponentRegistry. The constructor seeds the call-adapter list with
 * an EmptyBase. build appends the platform adapter, created with the platform callback executor,
 * to a copy of the converter list. setBaseUrl must run before build; otherwise build reports "Base
 * URL required."
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitBuilder {
    public Call.Factory callFactory;

    public HttpUrl baseUrl;

    public final ArrayList callAdapterFactories = new ArrayList();

    public final ArrayList converterFactories = new ArrayList();

    public final CallAdapterFactoryHolder platform;

    public RetrofitBuilder() {
        CallAdapterFactoryHolder platform = CallAdapterFactoryHolder.instance;
        this.platform = platform;
        this.callAdapterFactories.add(new EmptyBase());
    }

    public final void setBaseUrl() {
        HttpUrl httpUrl;
        HttpUrl url = HttpUrl.k("https://api.app.example/api/");
        // A null result from HttpUrl.k is reported as an illegal URL.
        if (url == null) {
            HttpClientFactory.throwIllegalArgumentOnly("Illegal URL: https://api.app.example/api/");
            return;
        }
        List list = url.f;
        // The URL is accepted only when the last element of the list f is empty. Otherwise it is
        // reported with the message "baseUrl must end in /".
        if ("".equals(list.get(list.size() - 1))) {
            httpUrl = url;
        } else {
            Logger2.throwIllegalArgument(url, "baseUrl must end in /: ");
            return;
        }
        this.baseUrl = httpUrl;
    }

    public final ComponentRegistry build() {
        if (this.baseUrl != null) {
            Call.Factory factory = this.callFactory;
            if (factory == null) {
                // When no call factory was set, a default OkHttpClient is created for each build.
                factory = new OkHttpClient(new OkHttpClient.Builder());
            }
            Executor callbackExecutor = this.platform.getCallbackExecutor();
            // The lists are copied, so later changes to this builder do not alter a registry that
            // was already built.
            ArrayList arrayList = new ArrayList(this.converterFactories);
            arrayList.add(this.platform.createCallAdapter(callbackExecutor));
            return new ComponentRegistry(factory, this.baseUrl, new ArrayList(this.callAdapterFactories), arrayList, callbackExecutor);
        }
        HttpClientFactory.throwIllegalStateMessage("Base URL required.");
        return null;
    }
}
