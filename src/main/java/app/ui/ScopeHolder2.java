/*
 * Coroutine scope that owns its own job and builds its context from that job, the given context
 * and a holder wrapping the same job.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder2 implements _02mF {
    public CoroutineContextHolder2 scopeJob;
    public final CoroutineContext context;
    public final _0nEQ job;

    public ScopeHolder2(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        _0nEQ newJob = _03Ko.LIZ();
        this.job = newJob;
        this.scopeJob = new CoroutineContextHolder2(newJob);
        new ArrayList();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context is rebuilt on every call rather than cached.
        return _0n3K.LIZLLL(this.job, this.context).plus(this.scopeJob);
    }
}
