/*
 * Continuation object for a suspending emit on an upstream EmitSwitch. invokeSuspend records the
 * value it resumes with and marks label before calling back into upstream.emit with this same
 * object, so that emit can continue from its saved state. The call is wrapped in a named trace
 * section.
 */
package app.ui;

import Y.EmitSwitch;

@DebugInfo(c = "com.ss.android.ugc.tools.chat.common.component.AiChatSaveComponent$saveToGallery$$inlined$transform$1$1", f = "AiChatSaveComponent.kt", l = {226, 229, 232, 233, 235, 238, 242}, m = "emit")
public final class SaveToGalleryCollector extends ContinuationImpl2 {
    // Value or exception delivered on resume, stored before emit is called again.
    public Object result;
    public int label;
    public Object L$0;
    public ValueCollector L$1;
    public final EmitSwitch upstream;

    public SaveToGalleryCollector(EmitSwitch emitSwitch, Continuation continuation) {
        super(continuation);
        this.upstream = emitSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AiChatSaveComponent@8e0a.saveToGallery$$inlined$transform$1$1$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh entry.
        this.label |= Integer.MIN_VALUE;
        // Returns either emit's result or a suspension marker, which is passed straight back to
        // the resumer.
        Object objEmit = this.upstream.emit(null, this);
        // Runs only when emit returns normally; an exception skips the end call.
        TraceSection.end("AiChatSaveComponent@8e0a.saveToGallery$$inlined$transform$1$1$1");
        return objEmit;
    }
}
