/*
 * Handles the life cycle of the controller's initial page request. onStart sets
 * requestStatus.started. onPageAttached and onPageFailed each assemble a diagnostic message and
 * update the search view model. Both then call pageLoader.finishLoading, so loading ends on either
 * outcome.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

import java.util.List;

public final class SearchInitCallback implements MixPageLifecycleListener {
    public final PhotoSearchController2 owner;

    public SearchInitCallback(PhotoSearchController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageAttached(SearchTraceStats traceStats, SearchResultState3 result) {
        // requestKey is the trace stats object's hash code, which tells requests apart by identity
        // rather than by content.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("PhotoSearchInitHelper network request succeeded, requestKey=")
                .append(traceStats.hashCode()).append(", items count=");
        List list = result.items;
        String searchId = null;
        // A missing items list gives null instead of a count. searchId stays null unless the
        // response has a globalDoodleConfig carrying search_id.
        StringBuilder builder1 = builder.append(list != null ? Integer.valueOf(list.size()) : null)
                .append(", searchId=");
        EComSearchBffResp resp = result.resp;
        if (resp != null) {
            n globalDoodleConfig = resp.globalDoodleConfig;
            if (globalDoodleConfig != null) {
                searchId = JsonUtils14.getString(globalDoodleConfig, "search_id");
            }
        }
        StringBuilderUtils.recycle(builder1.append(searchId));
        owner.requestStatus.getClass();
        PhotoSearchController2 controller = owner;
        PhotoSearchBaseVM vm = controller.searchViewModel;
        // entryType becomes 3 only while the view model has no result, so a result already present
        // keeps its entry type.
        if (vm != null && !vm.hasResult) {
            vm.entryType = 3L;
        }
        controller.pageLoader.finishLoading();
    }

    @Override
    public final void onPageFailed(SearchTraceStats traceStats, ErrorInfo5 error) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("PhotoSearchInitHelper network request failed, requestKey=")
                .append(traceStats.hashCode()).append(", error=");
        Throwable e = error.throwable;
        StringBuilderUtils.recycle(builder.append(e != null ? e.getMessage() : null));
        owner.requestStatus.getClass();
        PhotoSearchBaseVM vm = owner.searchViewModel;
        if (vm != null) {
            // The error reaches the view model before loading is finished.
            vm.handleError(error);
        }
        owner.pageLoader.finishLoading();
    }

    @Override
    public final void onStart() {
        // The only callback here that changes requestStatus.
        owner.requestStatus.started = true;
    }
}
