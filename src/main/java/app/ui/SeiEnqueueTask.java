/*
 * Queues an SEI update, stamped with the time given at construction, into the handler's pending
 * list. It then calls flush, which notifies only once the interval has passed.
 */
package app.ui;

public final class SeiEnqueueTask implements Task5 {
    public final SeiFrequencyHandler handler;
    public final long timestamp;

    public SeiEnqueueTask(SeiFrequencyHandler functionBasedTag, long j) {
        this.handler = functionBasedTag;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.handler.pending.add(new InvalidateSeiInfo(this.timestamp));
        this.handler.flush();
    }
}
