/*
 * Holds the resume state for SmartMovieMediaProcessor.compressMeta: when resumed it stores the
 * delivered value, sets the top bit of label and calls compressMeta again with null arguments and
 * itself, returning whatever that call returns.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.core.SmartMovieMediaProcessor", f = "SmartMovieMediaProcessor.kt", l = {84}, m = "compressMeta")
public final class SmartMovieCompressMetaContinuation extends _03Yr {
    public Object result;
    // Each resume ORs in the sign bit and leaves the lower bits as they were.
    public int label;
    public final SmartMovieMediaProcessor processor;

    public SmartMovieCompressMetaContinuation(SmartMovieMediaProcessor processor, _03KS<? super SmartMovieCompressMetaContinuation> continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SmartMovieMediaProcessor@7e98.compressMeta$1");
        this.result = value;
        // Flags the continuation as resumed before re-entering compressMeta
        this.label |= Integer.MIN_VALUE;
        Object compressMeta = this.processor.compressMeta(null, null, this, false);
        TraceLogger.end("SmartMovieMediaProcessor@7e98.compressMeta$1");
        return compressMeta;
    }
}
