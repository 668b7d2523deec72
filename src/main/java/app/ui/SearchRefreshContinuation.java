/*
 * Holds the resume state for a suspending content-list refresh in MixSearchLoader. invokeSuspend
 * stores the resumed value in data and sets the top bit of label. It then calls fetchPage again
 * with this object as its continuation and returns whatever fetchPage returns.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.EcVSearchRefreshRepo", f = "EcVSearchRefreshRepo.kt", l = {1280,
1305, 1315, 1318}, m = "doContentListRefreshWork")
public final class SearchRefreshContinuation extends _03Yr {

    public final MixSearchLoader repo;
    // Latest value delivered on resume.
    public Object data;
    public int label;
    public SearchResultState3 result;

    public SearchRefreshContinuation(MixSearchLoader repo, _03KS<? super SearchRefreshContinuation> completion) {
        super((_03KS) completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("EcVSearchRefreshRepo@3203.doContentListRefreshWork$1");
        this.data = value;
        // OR with 0x80000000 sets bit 31, which makes label negative while keeping its lower bits.
        this.label |= 0x80000000;
        MixSearchLoader mixSearchLoader = this.repo;
        // Passing this lets fetchPage continue with the saved state instead of a new continuation.
        Object invokeSuspend = mixSearchLoader.fetchPage(null, null, null, this);
        TraceLogger.end("EcVSearchRefreshRepo@3203.doContentListRefreshWork$1");
        return invokeSuspend;
    }
}
