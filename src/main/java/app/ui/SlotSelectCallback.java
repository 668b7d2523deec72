/*
 * PositionListener for the end of a seek. When the seek finishes, it restores the editor through
 * EditorStateRestorer and then shows the stored slot and time through the listener.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public final class SlotSelectCallback implements PositionListener {
    public final EditorTrackController context;
    public final SmartTrimStateListener listener;
    public final Pair<NLETrackSlot, Long> selection;

    public SlotSelectCallback(EditorTrackController editorTrackController, SmartTrimStateListener smartTrimStateListener, Pair<? extends NLETrackSlot, Long> pair) {
        this.context = editorTrackController;
        this.listener = smartTrimStateListener;
        // Unchecked cast from the wildcard pair. The listener later receives this pair unchanged.
        this.selection = (Pair<NLETrackSlot, Long>) pair;
    }

    @Override
    public final void onFinished(int i) {
        EditorTrackController editorTrackController = this.context;
        // The finished index is ignored, and the restore runs before the time is shown.
        EditorStateRestorer.restore(editorTrackController.editorContext, false, true, 0L, null, 24);
        this.listener.showConsoleTime(this.selection);
    }
}
