/*
 * Forwards each sampled emission to the handler's callback and ignores the emitted value. The call
 * is wrapped in TraceLogger begin and end markers.
 */
package app.ui;

public final class SeiPublishSubjectConsumer<T> implements Consumer2 {
    public final SeiPublishSubjectHandler handler;

    public SeiPublishSubjectConsumer(SeiPublishSubjectHandler functionBasedTag) {
        this.handler = functionBasedTag;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SeiFrequencyHandler@3959.createPublishSubject$disposable$1");
        this.handler.callback.invoke();
        TraceLogger.end("SeiFrequencyHandler@3959.createPublishSubject$disposable$1");
    }
}
