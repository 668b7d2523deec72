/*
 * Stamps each host AI result with the simple hero module's configured THRESHOLD and then resumes
 * the waiting continuation with it.
 */
package app.ui;

import java.util.Map;

public final class SimpleMlbbThresholdCallback implements ResultCallback {
    public final ResultContinuation<GameHostAiResult> resumer;

    public SimpleMlbbThresholdCallback(CancellableResultContinuation cancellableContinuation) {
        this.resumer = cancellableContinuation;
    }

    @Override
    public final void accept(GameHostAiResult gameHostAiResult) {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // Replaces any threshold the result already carried.
        gameHostAiResult.threshold = SimpleMlbbHeroInferModule.THRESHOLD;
        ResultContinuation<GameHostAiResult> continuation = this.resumer;
        ResultCompat.constructor_impl(gameHostAiResult);
        continuation.resumeWith(gameHostAiResult);
    }
}
