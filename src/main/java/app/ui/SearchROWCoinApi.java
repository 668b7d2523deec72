/*
 * Retrofit service interface with two POST endpoints that report a finished coin task: one takes a
 * Pro body and the other a TM body. Each is a suspending call that yields a BaseResponse through
 * its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinReportProBody;
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinReportTMBody;

public interface SearchROWCoinApi {
    SearchROWCoinApiFactory factory = SearchROWCoinApiFactory.INSTANCE;

    @PostPath("/tiktok/incentive/v1/coin/task_done")
    Object reportTaskDonePro(@BodyParam SearchROWCoinReportProBody body,
                             CoroutineContinuation<? super BaseResponse> continuation);

    @PostPath("/tiktok/incentive/v1/main/task_done")
    Object reportTaskDoneTm(@BodyParam SearchROWCoinReportTMBody body,
                            CoroutineContinuation<? super BaseResponse> continuation);
}
