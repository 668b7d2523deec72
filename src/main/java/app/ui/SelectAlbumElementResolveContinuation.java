/*
 * Suspension state for AlbumPickerItem.resolveElement: when resumed, invokeSuspend records the
 * incoming result, marks the label and passes this object back into resolveElement so the
 * suspended call continues from its saved point. Trace begin and end markers with a fixed tag
 * surround that call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation classes
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.SelectAlbumElementDisplayStrategy", f = "SelectAlbumElementDisplayStrategy.kt", l = {35}, m = "resolveElement")
public final class SelectAlbumElementResolveContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AlbumPickerItem strategy;

    public SelectAlbumElementResolveContinuation(AlbumPickerItem item, Continuation<? super SelectAlbumElementResolveContinuation> continuation) {
        super(continuation);
        this.strategy = item;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectAlbumElementDisplayStrategy@6e32.resolveElement$1");
        this.result = obj;
        // Only the sign bit is set, e.g. label 2 becomes -2147483646, and the lower bits keep
        // their value.
        this.label |= Integer.MIN_VALUE;
        Object resolveElement = this.strategy.resolveElement(this);
        TraceLogger.end("SelectAlbumElementDisplayStrategy@6e32.resolveElement$1");
        return resolveElement;
    }
}
