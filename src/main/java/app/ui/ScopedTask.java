/*
 * Runs a coroutine block in a scope built from the given context and keeps a reference to the
 * latest job. start launches a new job and logs a warning if an old job is still referenced.
 * cancel and dispose both cancel the job and clear the reference.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public final class ScopedTask implements TaskController {
    public Job job;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;
    public final ScopeHolder scope;

    public ScopedTask(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
        scope = CoroutineScopeFactory.create(context);
    }

    @Override
    public void start() {
        Job job = this.job;
        if (job != null) {
            // The old job only triggers a warning; it is not cancelled before its reference is
            // replaced.
            JobCanceller.warn("Old job was still running!", null, job);
        }
        this.job = CoroutineLauncher.launch(scope, null, null, block, 3);
    }

    @Override
    public void cancel() {
        JobSupport job = this.job;
        if (job != null) {
            job.LIZ(new CancelReason());
        }
        // Cleared even when already null, so the next start finds no old job and does not warn.
        this.job = null;
    }

    @Override
    public void dispose() {
        JobSupport job = this.job;
        if (job != null) {
            job.LIZ(new CancelReason());
        }
        this.job = null;
    }
}
