/*
 * Builds one SearchCartApi when the class initializes, through the service manager's retrofit
 * factory on Api.BASE_URL.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.ecommerce.search.cart.repo.SearchCartApi;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SearchCartApiHolder {
    public static final SearchCartApiHolder INSTANCE = new SearchCartApiHolder();
    /**
     * A failure anywhere in this chain surfaces as a class initialization error the first time the
     * class is used.
     */
    public static final SearchCartApi searchCartApi = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(Api.BASE_URL).create(SearchCartApi.class);
}
