/*
 * Background task that diffs oldList against newList through a DiffCallback over this object. It
 * then posts a ResultCommitRunnable carrying the result to the differ's main-thread executor.
 * generation is kept alongside the lists.
 */
package app.ui;

import app.lambda.ResultCommitRunnable;

import java.util.List;

public final class SubmitListRunnable implements Runnable {
    public final List oldList;
    public final List newList;
    public final int generation;
    public final Runnable commitCallback;
    public final AsyncListDiffer asyncListDiffer;

    public SubmitListRunnable(AsyncListDiffer differ, List oldList, List newList, int generation) {
        this.asyncListDiffer = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = null;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AsyncListDiffer@ff42.submitList$1");
        try {
            // DiffCallback reads oldList, newList and the differ's item callback through this
            // object, so these fields must be set before run.
            DiffCallbackBase diffCallbackBase = new DiffCallback(this);
            DiffResult4 result = DiffCalculator.calculate(diffCallbackBase, true);
            asyncListDiffer.mainThreadExecutor.execute(new ResultCommitRunnable(result, this, 15));
        } catch (Throwable e) {
            // Throwables that ExceptionFilter marks as ignorable are dropped, and nothing is
            // posted for them; all others propagate.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AsyncListDiffer@ff42.submitList$1");
    }
}
