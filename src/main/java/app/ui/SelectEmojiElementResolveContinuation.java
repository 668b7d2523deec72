/*
 * Suspension state for EmojiPickerElement.resolveElement: when resumed, invokeSuspend records the
 * incoming result, marks the label and hands this object back to resolveElement so the suspended
 * call continues from its saved point. Trace begin and end markers with a fixed tag surround that
 * call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation classes
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.SelectEmojiElementDisplayStrategy", f = "SelectEmojiElementDisplayStrategy.kt", l = {29}, m = "resolveElement")
public final class SelectEmojiElementResolveContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EmojiPickerElement strategy;

    public SelectEmojiElementResolveContinuation(EmojiPickerElement element, Continuation<? super SelectEmojiElementResolveContinuation> continuation) {
        super(continuation);
        this.strategy = element;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("SelectEmojiElementDisplayStrategy@291f.resolveElement$1");
        this.result = obj;
        // Only the sign bit is set, e.g. label 0 becomes Integer.MIN_VALUE, while the lower bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object resolveElement = this.strategy.resolveElement(this);
        TraceLogger.end("SelectEmojiElementDisplayStrategy@291f.resolveElement$1");
        return resolveElement;
    }
}
