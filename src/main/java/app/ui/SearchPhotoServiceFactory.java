/*
 * Builds Retrofit service implementations for photo search, each on the search delegate's base URL
 * with a SearchPhotoInterceptor attached.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.repo.SearchPhotoInterceptor;

public final class SearchPhotoServiceFactory implements ServiceFactory {
    @Override
    public final <T> T create(Class<T> clazz) {
        RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(SearchServiceDelegate.delegate.getBaseUrl());
        // Each create call makes a new builder and Retrofit instance, so the interceptor applies
        // only to that service.
        builder.addInterceptor(new SearchPhotoInterceptor());
        return builder.build().retrofit.create(clazz);
    }
}
