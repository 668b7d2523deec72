package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SearchROWCoinApiFactory {
    public static final SearchROWCoinApiFactory INSTANCE = new SearchROWCoinApiFactory();

    public static SearchROWCoinApi createApi() {
        return ServiceManager.get().getService(IRetrofitFactory.class)
                .createRetrofit(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(ApiHostHolder.apiConfig.host))).create(SearchROWCoinApi.class);
    }
}
