/*
 * Resumes a suspended call with a host AI result. It first sets the result's threshold from the
 * screenshot module's static score threshold, so the caller receives the threshold together with
 * the score.
 */
package app.ui;

import java.util.Map;

public final class ScoreResultCallback implements ResultCallback71 {
    public final SuspendContinuation<GameHostAiResult> continuation;

    public ScoreResultCallback(CancellableSuspendContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void accept(GameHostAiResult gameHostAiResult) {
        SuspendContinuation<GameHostAiResult> target = this.continuation;
        gameHostAiResult.threshold = VirtualSexualScreenshotModule.scoreThreshold;
        Map<String, Object> params = CommonParams6.params;
        Result2.constructor_impl(gameHostAiResult);
        target.resumeWith(gameHostAiResult);
    }
}
