/*
 * Builds the Retrofit implementation of StoryRelatedInfoApi once, when this class loads. It uses
 * the factory from ServiceManager and ApiUrls2.ROOT_HOST as the base host.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class StoryApiHolder {
    public static final StoryApiHolder INSTANCE = new StoryApiHolder();
    public static final StoryRelatedInfoApi API = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiUrls2.ROOT_HOST).build().retrofit.create(StoryRelatedInfoApi.class);
}
