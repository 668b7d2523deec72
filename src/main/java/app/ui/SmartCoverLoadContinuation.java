/*
 * Resumption state for the suspending loadCoverSuspend call on SmartCoverExtractor. Its fields
 * keep the checker, config, frame, load context and session across suspension. invokeSuspend
 * records the resumed value, flags label and calls loadCoverSuspend again with six null arguments
 * and this object, between TraceLogger markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.SmartCoverExtractor", f = "SmartCoverExtractor.kt", l = {244}, m = "loadSmartVideoCover")
public final class SmartCoverLoadContinuation extends SuspendContinuationImpl {

    public BitmapScoreChecker checker;
    public CoverLoadConfig config;
    public Object frame;
    public Object loadContext;
    public CoverLoadSession session;
    public Object result;
    public int label;
    public final SmartCoverExtractor this$0;

    public SmartCoverLoadContinuation(SmartCoverExtractor smartCoverExtractor, Continuation<? super SmartCoverLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = smartCoverExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartCoverExtractor@7b55.loadSmartVideoCover$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object coverSuspend = this.this$0.loadCoverSuspend(null, null, null, null, null, null, this);
        TraceLogger.end("SmartCoverExtractor@7b55.loadSmartVideoCover$1");
        return coverSuspend;
    }
}
