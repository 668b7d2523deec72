/*
 * A zero-argument function that looks up the search ad service through ServiceManager on each
 * invoke and returns its getSearchAdMainService() result, caching nothing.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class SearchAdMainSupplier extends Lambda implements Function0 {

    public SearchAdMainSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceManager.get().getService(ISearchAdMainService.class).getSearchAdMainService();
    }
}
