/*
 * Starts a self-resolve run. It creates a one-count latch, submits an image request for the URI
 * with a SelfResolveCallback, and blocks the subscribing thread until a callback releases the
 * latch.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class SelfResolveSubscriber<T> implements SingleSource {
    public final AlbumAiContent request;
    public final ValueBox<CountDownLatch> latchRef;
    public final String uri;

    public SelfResolveSubscriber(AlbumAiContent request, ValueBox<CountDownLatch> latchRef, String uri) {
        this.request = request;
        this.latchRef = latchRef;
        this.uri = uri;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        ToolsLog.debug(AlbumAiCategory.TAG, "AiSelfCRR", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils.getPrefix()).append(": resolve ").append(request).append(" begin")));
        latchRef.element = new CountDownLatch(1);
        ImageRequestFactory.forUri(uri).submitWithTransformer(new SelfResolveCallback((DownloadEmitter) emitter, request, latchRef));
        try {
            // If the callback has already run, releaseLatch has cleared the box, so the wait is
            // skipped. A latch read just before the countdown makes await return at once.
            CountDownLatch countDownLatch = latchRef.element;
            if (countDownLatch != null) {
                countDownLatch.await();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait with only a warning, and nothing is emitted here.
            ToolsLog.warn(AlbumAiCategory.TAG, "AiSelfCRR", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("countDownLatch await error ").append(e)));
        }
    }
}
