/*
 * Resumes a suspended call with a host AI result after setting its threshold from the virtual
 * sexual module's static score threshold, read at the moment each result arrives.
 */
package app.ui;

import java.util.Map;

public final class SexualResultCallback implements ResultCallback71 {
    public final SuspendContinuation<GameHostAiResult> continuation;

    public SexualResultCallback(CancellableSuspendContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void accept(GameHostAiResult gameHostAiResult) {
        Map<String, Object> params = CommonParams6.params;
        gameHostAiResult.threshold = VirtualSexualModule.scoreThreshold;
        SuspendContinuation<GameHostAiResult> target = this.continuation;
        Result2.constructor_impl(gameHostAiResult);
        target.resumeWith(gameHostAiResult);
    }
}
