/*
 * Coroutine block that builds the IM single-image canvas preparation flow through
 * Forward2StoryEnvironment.createSingleImageFlow, the same call the mini-game block makes. create
 * copies the captured info, media, extra parameters and context into a new instance holding the
 * given collector; invoke runs create and then invokeSuspend, which returns the flow without
 * suspending.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.b;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.Forward2StoryEnvironment$createIMSingleImageCanvasPrepareTaskFlow$1", f = "Forward2StoryEnvironment.kt", l = {}, m = "invokeSuspend")
public final class SingleImageCanvasPrepareFlow extends SuspendBlock implements Function2 {
    // Assigned only by create; invokeSuspend casts it to ForwardOnThisDayCallback, so any other
    // type throws there.
    public Object collector;
    public final CreativeInfo info;
    public final ForwardMedia media;
    public final ShareExtraBase callbackParams;
    public final Context context;

    public SingleImageCanvasPrepareFlow(Context context, CreativeInfo creativeInfo, ShareExtraBase shareExtraBase, ForwardMedia forwardMedia, Resumable continuation) {
        super(2, continuation);
        this.info = creativeInfo;
        this.media = forwardMedia;
        this.callbackParams = shareExtraBase;
        this.context = context;
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        CreativeInfo creativeInfo = this.info;
        ForwardMedia forwardMedia = this.media;
        ShareExtraBase shareExtraBase = this.callbackParams;
        Context context = this.context;
        // Arguments follow the constructor order context, info, extra, media, not the field order.
        SingleImageCanvasPrepareFlow flow = new SingleImageCanvasPrepareFlow(context, creativeInfo, shareExtraBase, forwardMedia, continuation);
        flow.collector = obj;
        return (Resumable<Unit>) (Resumable) flow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Object created = create(obj, (Resumable) continuation);
        ContinuationBase base = (ContinuationBase) created;
        // Resumes the fresh copy with Unit, which only reaches the failure check.
        return base.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Forward2StoryEnvironment@d506.createIMSingleImageCanvasPrepareTaskFlow$1");
        CoroutineMarkers.suspendedMarker();
        // A failed resume value throws here and no flow is created.
        ResultChecks.throwOnFailure(obj);
        ForwardOnThisDayCallback forwardOnThisDayCallback = (ForwardOnThisDayCallback) this.collector;
        b flow = Forward2StoryEnvironment.createSingleImageFlow(forwardOnThisDayCallback, this.info, this.media, this.callbackParams, this.context);
        TraceLogger.end("Forward2StoryEnvironment@d506.createIMSingleImageCanvasPrepareTaskFlow$1");
        return flow;
    }
}
