/*
 * Builds one SearchRepositoryHolder Retrofit service at class initialisation, from the shared
 * Retrofit factory and a base URL of https plus the configured host.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SeaApiHolder {
    public static final SeaApiHolder INSTANCE = new SeaApiHolder();
    public static final SearchRepositoryHolder api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("https://").append(AppHostConfig.hostConfig.host))).build().retrofit.create(SearchRepositoryHolder.class);
}
