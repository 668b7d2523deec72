/*
 * Resolves content that carries a remote thumbnail URI by downloading it, and returns an immediate
 * error when thumbUri is null. Unlike the alive and effect resolvers, it sets no timeout.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class SelfResolver implements AiTaskSource {
    /**
     * Counts down and clears the shared latch. A second call finds null and does nothing.
     */
    public static final void releaseLatch(ValueBox<CountDownLatch> latchRef) {
        CountDownLatch countDownLatch = latchRef.element;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        latchRef.element = null;
    }

    @Override
    public final AsyncCall<AlbumAiContent> submitTask(AlbumAiContent content) {
        String remoteUri = content.thumbUri;
        if (remoteUri == null) {
            return AsyncCall.error(new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to find remote uri from ").append(content))));
        }
        ValueBox latchRef = new ValueBox<>();
        return ResolveUtilsKt.resolveContent(AsyncCall.create(new SelfResolveSubscriber<>(content, latchRef, remoteUri)).doOnDispose(new DisposeTask(latchRef, 5)), "AiSelfCRR");
    }
}
