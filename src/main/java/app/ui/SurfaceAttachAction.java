/*
 * Deferred action that hands a stream id and a SurfaceView to attachSurface on the owner's
 * mixStreamHelper. The helper is looked up when invoke runs, so a helper replaced between
 * construction and invocation is the one used, and a null helper means no call.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceAttachAction extends LambdaBase implements Function0 {
    public final InteractStreamer owner;
    public final String streamId;
    public final SurfaceView surfaceView;

    @Override
    public final Object invoke() {
        LinkMicEventListener2 listener = this.owner.mixStreamHelper;
        if (listener != null) {
            listener.attachSurface(this.streamId, this.surfaceView);
        }
        return Unit.INSTANCE;
    }

    public SurfaceAttachAction(InteractStreamer owner, String streamId, SurfaceView surfaceView) {
        super(0);
        this.owner = owner;
        this.streamId = streamId;
        this.surfaceView = surfaceView;
    }
}
