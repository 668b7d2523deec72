/*
 * Holds a suggestion request's pending future, its start time and a finished flag.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse;

/**
 * 联想请求句柄。
 */
public final class SugRequestHandle {
    public ListenableFuture<EcSearchSugResponse> future;
    public long startTime;
    public boolean finished;
}
