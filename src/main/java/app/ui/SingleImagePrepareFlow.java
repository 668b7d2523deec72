/*
 * Collects the upstream flow into an AigcPublishLambda with variant tag 2, which also holds the
 * creative info, media, share extras and context stored here and passes values on to the
 * downstream collector. The flow is typed to emit pairs of a ForwardCanvasDataWrapper and its
 * CanvasVideoData.
 */
package app.ui;

import Y.AigcPublishLambda;

import android.content.Context;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

import kotlin.Pair;
import kotlin.Unit;

public final class SingleImagePrepareFlow implements FlowSource3<Pair<? extends ForwardCanvasDataWrapper, ? extends CanvasVideoData>> {
    public final FlowSource3 upstream;
    public final CreativeInfo creativeInfo;
    public final ForwardMedia media;
    public final ShareExtraBase shareExtra;
    public final Context context;

    @Override
    public final Object collect(ValueCollector flowCollector, ContinuationHandle continuation) {
        Object collect = this.upstream.collect(new AigcPublishLambda(flowCollector, creativeInfo, media, shareExtra, context, 2), continuation);
        // A suspended upstream collection returns its marker so the caller suspends as well; a
        // completed one yields Unit.
        if (collect == CoroutineMarkers.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public SingleImagePrepareFlow(FlowCollectAdapter flowCollectAdapter, CreativeInfo creativeInfo, ForwardMedia forwardMedia, ShareExtraBase shareExtraBase, Context context) {
        upstream = flowCollectAdapter;
        this.creativeInfo = creativeInfo;
        media = forwardMedia;
        shareExtra = shareExtraBase;
        this.context = context;
    }
}
