/*
 * A DoneListener that hands a finished operation's result back to a VideoSlotEditor. onDone packs
 * the stored editor, slot, clip data, name, completion function and progress listener, together
 * with the result, into a runnable and posts it to the editor's handler.
 */
package app.ui;

import Y.ARunnableS0S1501000_7;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotCallbackAdapter implements DoneListener {
    public final VideoSlotEditor trackLinkage;
    public final NLETrackSlot trackSlot;
    public final ReverseClipData clipData;
    public final String name;
    public final Function0<Unit> onComplete;
    public final ReverseProgressListener2 listener;

    public SlotCallbackAdapter(VideoSlotEditor editor, NLETrackSlot slot, ReverseClipData clipData, String name, Function0<Unit> onComplete, ReverseProgressListener2 listener) {
        this.trackLinkage = editor;
        this.trackSlot = slot;
        this.clipData = clipData;
        this.name = name;
        this.onComplete = onComplete;
        this.listener = listener;
    }

    @Override
    public final void onDone(int result) {
        VideoSlotEditor editor = this.trackLinkage;
        NLETrackSlot slot = this.trackSlot;
        ReverseClipData clipData = this.clipData;
        String name = this.name;
        Function0<Unit> onComplete = this.onComplete;
        ReverseProgressListener2 listener = this.listener;
        // The fields are final and set once in the constructor, so every posted runnable gets the
        // same values and only the result varies.
        ViewUtils5.postRunnable(editor.handler, new ARunnableS0S1501000_7(editor, slot, result, clipData, name, onComplete, listener, 1));
    }
}
