/*
 * Timer task that re-runs the handler's flush so that queued SEI updates drain once the interval
 * allows.
 */
package app.ui;

public final class SeiFlushTask implements Task5 {
    public final SeiFrequencyHandler handler;

    public SeiFlushTask(SeiFrequencyHandler functionBasedTag) {
        this.handler = functionBasedTag;
    }

    @Override
    public final void run() {
        this.handler.flush();
    }
}
