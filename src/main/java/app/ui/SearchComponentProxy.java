/*
 * Each call fetches ILiveOuterService from ServiceManager, gets its search component provider,
 * looks up the component under the stored id and forwards the call, returning its result where
 * there is one. Nothing is cached, so every call repeats the whole lookup and reaches whatever
 * component is registered under that id at that moment. The proxy has no state of its own.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.List;
import java.util.Map;

/* SearchComponent proxy that delegates to component registered in ILiveOuterService */
public final class SearchComponentProxy implements SearchComponent {

    /**
     * Key used for every lookup; it is fixed at construction.
     */
    public final String componentId;

    public SearchComponentProxy(String componentId) {
        this.componentId = componentId;
    }

    @Override
    public final void setDelay(long delay) {
        // A null service, provider or component anywhere along this chain throws a
        // NullPointerException at the next call.
        ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).setDelay(delay);
    }

    @Override
    public final void setInterval(long interval) {
        ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).setInterval(interval);
    }

    @Override
    public final void setReportParams(Map<String, String> params) {
        ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).setReportParams(params);
    }

    @Override
    public final boolean isSearching() {
        return ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).isSearching();
    }

    @Override
    public final void search(int page, SearchResultCallback callback) {
        // The page number and callback pass through unchanged; results arrive through the
        // callback, not through a return value.
        ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).search(page, callback);
    }

    @Override
    public final List<EnterRoomConfig> getResults() {
        return ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).getResults();
    }

    @Override
    public final void release() {
        // Only the target component is released; the proxy can still be called, and it will look
        // up the id again.
        ServiceManager.get().getService(ILiveOuterService.class)
            .getSearchComponentProvider().getSearchComponent(this.componentId).release();
    }
}
