/*
 * Suspend-resume frame for RevealFakeDualCameraComponent.takePhoto: on resume it stores the
 * result, marks the label and re-enters takePhoto with false and itself, between matching trace
 * begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.record.biz.reveal.camera.RevealFakeDualCameraComponent", f = "RevealFakeDualCameraComponent.kt", l = {308}, m = "takePhoto")
public final class TakePhotoContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final RevealFakeDualCameraComponent owner;

    public TakePhotoContinuation2(RevealFakeDualCameraComponent revealCameraComponent, Continuation<? super TakePhotoContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = revealCameraComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RevealFakeDualCameraComponent@f872.takePhoto$1");
        this.result = obj;
        // Setting label's top bit before re-entry lets takePhoto tell a resumption from a fresh
        // call; its return value is passed back unchanged.
        this.label |= 0x80000000;
        Object photoResult = this.owner.takePhoto(false, this);
        TraceLogger.end("RevealFakeDualCameraComponent@f872.takePhoto$1");
        return photoResult;
    }
}
