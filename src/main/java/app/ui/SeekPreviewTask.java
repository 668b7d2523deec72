/*
 * Editor restore action for the cutout panel that applies no slot content. Like ChromaMattingTask
 * it reaches everything through panelHost and tolerates a missing panel context: it restores NLE
 * data, reports the selected slot and player time as the seek target, then clears the AI matting
 * session and exits the panel, here passing false. applyAdjustments only prepares the editor and
 * syncs the console bar, and it returns false on every call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public final class SeekPreviewTask extends EditorRestoreAction {

    public final CutoutSessionHost panelHost;

    public SeekPreviewTask(EditorTrackController editorTrackController0, CutoutSessionHost cutoutSessionHost0) {
        this.panelHost = cutoutSessionHost0;
        super(editorTrackController0);
    }

    @Override  // X.EditorRestoreAction
    public final void reportSession() {
        CutoutPanelContext cutoutPanelContext0 = this.panelHost.getPanelContext();
        if(cutoutPanelContext0 != null) {
            cutoutPanelContext0.restoreNleData(true);
        }
    }

    @Override  // X.EditorRestoreAction
    public final Pair<NLETrackSlot, Long> getSeekTarget() {
        CutoutPanelContext cutoutPanelContext0 = this.panelHost.getPanelContext();
        NLETrackSlot selectedSlot = (cutoutPanelContext0 == null ? null : cutoutPanelContext0.getSelectedSlot());
        // Logs the selected slot's UUID, or null when none is selected, using a pooled
        // StringBuilder whose release result is passed to the log.
        ToolsLog.info(LogTags.EDITOR, "jdoe", StringBuilderPool.release(StringBuilderPool.acquire().append("on seeek prepare slot uuid: ").append(selectedSlot == null ? null : selectedSlot.getUUID())));
        CutoutPanelContext cutoutPanelContext1 = this.panelHost.getPanelContext();
        // A missing context yields (null, 0).
        return new Pair<>(selectedSlot, cutoutPanelContext1 == null ? 0L : cutoutPanelContext1.playerTimeMs);
    }

    @Override  // X.EditorRestoreAction
    public final void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair0) {
        AIMattingManager.clearSession(this.panelHost.getEditorSession());
        ExitablePanel exitablePanel0 = this.panelHost.getExitablePanel();
        if(exitablePanel0 != null) {
            exitablePanel0.exit(false);
        }
    }

    @Override  // X.EditorRestoreAction
    public final boolean applyAdjustments(EditorSession editorSession) {
        this.panelHost.prepareEditor();

        CutoutPanelContext cutoutPanelContext0 = this.panelHost.getPanelContext();
        if (cutoutPanelContext0 != null) {
            cutoutPanelContext0.syncConsoleBar();
        }
        // Nothing is applied to the slot, so false is returned even after prepare and sync
        // succeed.
        return false;
    }
}
