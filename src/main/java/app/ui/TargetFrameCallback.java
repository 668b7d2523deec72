/*
 * Forwards decoded frames to a delegate while waiting for one particular frame. Each non-null
 * frame goes to the delegate first; when its pts equals the first entry of targetFrames, playback
 * is destroyed through the session and the suspended coroutine is resumed with Unit. onFrame
 * returns 0 in every case.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class TargetFrameCallback implements FrameCallback {
    public final FrameCallback delegate;
    public final List<Integer> targetFrames;
    public final PlayerSession3 session;
    public final CancellableContinuation3<Unit> continuation;

    public TargetFrameCallback(RawFrameCallback delegate, List targetFrames, PlayerSession3 session, CancellableContinuation2 continuation) {
        this.delegate = delegate;
        this.targetFrames = targetFrames;
        this.session = session;
        this.continuation = continuation;
    }

    @Override
    public final int onFrame(byte[] data, int pts, int width, int height, float timestamp) {
        // A null buffer is neither forwarded nor matched against the target.
        if (data == null) {
            return 0;
        }
        this.delegate.onFrame(data, pts, width, height, timestamp);
        // Only the first target is compared; if this gives null, no frame matches.
        Integer first = ListUtils17.firstIntOrNull(this.targetFrames);
        // Once the target frame arrives, stop playback and resume the waiting coroutine.
        if (first != null && pts == first.intValue()) {
            this.session.getPlaybackController().destroy();
            Continuation cancellableContinuation = this.continuation;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            cancellableContinuation.resumeWith(unit);
        }
        return 0;
    }
}
