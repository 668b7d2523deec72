/*
 * Adapter that lets a highlight view drive the SmartTrimPanel's active TrimSession and console
 * bar. Seek and cursor events move the console bar and the editor player. Highlight updates
 * rebuild the session's flat list of kept ranges and its highlight list, then push slot visibility
 * to the view model. restoreModel swaps in a deep clone of the session's backup model. All session
 * work is skipped when the panel has no trimSession.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel;
import com.ss.ugc.android.editor.track.SeekInfo;

import java.util.ArrayList;

public final class SmartTrimEditorBridge implements HighlightView {
    public final SmartTrimPanel panel;

    public SmartTrimEditorBridge(SmartTrimPanel smartTrimPanel) {
        this.panel = smartTrimPanel;
    }

    @Override
    public final EditorContext2 getEditorContext() {
        return this.panel.getEditorContext();
    }

    @Override
    public final void onSeek(SeekInfo seekInfo) {
        SeekablePlayerView consoleBarApi5 = this.panel.getConsoleBarApi5();
        if (consoleBarApi5 != null) {
            // The console bar is moved even when no trim session is active.
            consoleBarApi5.seekTo(TimelineQueries.toPosition(seekInfo.getPosition()));
        }
        TrimSession trimSession = this.panel.trimSession;
        if (trimSession != null) {
            // Pauses first, so every seek below acts on a paused player.
            if (trimSession.editorContext.getPlayer().isPlaying()) {
                trimSession.editorContext.getPlayer().pause(false);
            }
            long position = TimeUtils.toMillis(seekInfo.getPosition());
            // While dragging, flag 0 seeks using the drag speeds, flag 6 ends scrubbing without
            // seeking, and any other flag does a plain seek.
            if (!seekInfo.isEnd()) {
                if (seekInfo.getSeekFlag() == 0) {
                    trimSession.editorContext.getPlayer().seekWithSpeed(seekInfo.getSeekPxSpeed(), seekInfo.getSeekDurationSpeed(), position);
                } else if (seekInfo.getSeekFlag() == 6) {
                    trimSession.editorContext.getPlayer().finishScrub();
                } else {
                    trimSession.editorContext.getPlayer().seek(position);
                }
            } else {
                // On the final event the target is the editor end time, not the seek position.
                // Flag 1 does a plain seek, flag 6 seeks with zero speeds and then ends scrubbing,
                // and other flags seek with zero speeds.
                long endTime = EditorUtils.getEndTime(trimSession.editorContext);
                int seekFlag = seekInfo.getSeekFlag();
                if (seekFlag != 1) {
                    if (seekFlag == 6) {
                        trimSession.editorContext.getPlayer().seekWithSpeed(0.0f, 0.0f, endTime);
                        trimSession.editorContext.getPlayer().finishScrub();
                    } else {
                        trimSession.editorContext.getPlayer().seekWithSpeed(0.0f, 0.0f, endTime);
                    }
                } else {
                    trimSession.editorContext.getPlayer().seek(endTime);
                }
            }
        }
    }

    @Override
    public final void onHighlightsChanged(ArrayList<SlotHighlightInfo> arrayList) {
        TrimSession trimSession = this.panel.trimSession;
        if (trimSession != null) {
            // ranges is cleared and refilled from every info, so it mirrors the latest highlight
            // list.
            trimSession.ranges.clear();
            for (SlotHighlightInfo info : arrayList) {
                trimSession.ranges.addAll(info.ranges);
            }
            // highlightInfos is replaced under its own lock, the same lock that onConfirm in
            // SmartTrimTrackController takes for its snapshot.
            synchronized (trimSession.highlightInfos) {
                trimSession.highlightInfos.clear();
                trimSession.highlightInfos.addAll(arrayList);
            }
            ((SmartTrimViewModel) trimSession.viewModel.getValue()).updateSlotVisibility(arrayList, trimSession.isGlobal);
        }
    }

    @Override
    public final void restoreModel() {
        NLEModel model;
        TrimSession trimSession = this.panel.trimSession;
        // Nothing happens without a session or a backup, or when the clone does not cast to an
        // NLEModel. The editor model is replaced by the clone, not by the backup object.
        if (!(trimSession == null || trimSession.backupModel == null || (model = NLEModel.dynamicCast(trimSession.backupModel.deepClone(false))) == null)) {
            EditorUtils.getEditorWrapper(trimSession.editorContext).replaceModel(model);
            EditorUtils.refresh(trimSession.editorContext, false);
            // When the session targets a slot, the slot from LJIILJJIL(0) on the new model is
            // selected through a select_slot_event.
            if (trimSession.slotIndex != -1) {
                NLETrackSlot slot = trimSession.editorContext.getModel().LJIILJJIL(0);
                EditorUtils.postEvent(trimSession.editorContext, "select_slot_event", new SelectSlotEvent(slot, 0, null, false, 0, 238));
            }
        }
    }

    @Override
    public final void onCursorMoved(long j) {
        SeekablePlayerView consoleBarApi5 = this.panel.getConsoleBarApi5();
        if (consoleBarApi5 != null) {
            consoleBarApi5.seekTo(j);
        }
        TrimSession trimSession = this.panel.trimSession;
        if (trimSession != null) {
            // The cursor value drives the console bar and, cast to int, the frame indicator. It is
            // then converted with toMicros for the seeker, whose finish callback does nothing.
            trimSession.frameIndicator.setFrame((int) j);
            trimSession.seeker.seekTo(TimeUtils.toMicros(j), NoOpIndexListener.INSTANCE, true, true);
        }
    }

    @Override
    public final void pause() {
        TrimSession trimSession = this.panel.trimSession;
        if (trimSession != null) {
            EditPlayer player = trimSession.editorContext.getPlayer();
            if (player.isPlaying()) {
                player.pause(false);
            }
        }
    }
}
