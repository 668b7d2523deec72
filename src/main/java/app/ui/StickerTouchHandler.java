/*
 * Gesture callback that pauses preview playback while a sticker is manipulated and resumes it when
 * the finger lifts. onGestureStart and onScaleEnd pause directly. A drag pauses only after onReset
 * has armed pendingDrag and the pointer has moved at least touchSlop from the down point.
 * pausePlayback and the ACTION_UP branch of onTouchEvent share the paused flag, so a gesture
 * pauses at most once and resuming follows only a pause. When the PreviewSurface is a
 * LyricStickerSync, both paths also toggle direct render mode, the forced preview frame rate and
 * the presenter's isActive flag.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class StickerTouchHandler implements StickerGestureCallback {
    public final PreviewSurface binding;
    public final ServiceLocator environment;
    /**
     * Pointer position at the last ACTION_DOWN, the origin for the slop test on moves.
     */
    public float downX;
    public float downY;
    /**
     * True from pausePlayback until the next ACTION_UP; it stops a second pause and decides
     * whether lifting resumes anything.
     */
    public boolean paused;
    public final StickerEditorHost player;
    /**
     * Set by onReset and cleared on ACTION_UP; while it is false, moves never trigger a pause.
     */
    public boolean pendingDrag;
    public final EditTextStickerConfig textConfig;
    /**
     * Minimum pointer travel in pixels, converted from 2 dp by the helper calls, before a move
     * counts as a drag.
     */
    public final int touchSlop = DimensionUtils.toPixelInt(DpConverter.dpToPx(2));

    @Override
    public void onGestureEnd() {
    }

    @Override
    public void onAttach(int i, EditorStickerType type, float f, float f2) {
    }

    @Override
    public void onDelete(int i) {
    }

    @Override
    public void onDeselected(int i) {
    }

    @Override
    public void onEdit(int i) {
    }

    @Override
    public void onEditEnd() {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onStyleChanged(int i, EditorStickerType type) {
    }

    @Override
    public void onTransform(int i, EditorStickerType type, float f, float f2, RectF rectF, float f3) {
    }

    @Override
    public void onVisibilityChanged(int i, boolean z) {
    }

    @Override
    public int getPriority() {
        return 100;
    }

    /**
     * A gesture that has already paused makes this a no-op, because pausePlayback checks paused
     * first.
     */
    @Override
    public void onGestureStart() {
        pausePlayback();
    }

    public final void resumeRendering() {
        // The cast requires any LyricStickerSync binding to also be a BaseStickerPresenter, or it
        // throws ClassCastException; isActive is cleared before syncToEditor runs.
        if (this.binding instanceof LyricStickerSync) {
            BaseStickerPresenter lyricStickerPresenter = (BaseStickerPresenter) this.binding;
            lyricStickerPresenter.isActive = false;
            lyricStickerPresenter.syncToEditor();
        }
    }

    /**
     * Move, rotate and remove each resync a lyric presenter through resumeRendering without
     * touching playback.
     */
    @Override
    public void onMove(int i, float f, float f2, RectF rectF) {
        resumeRendering();
    }

    @Override
    public void onRemove(int i) {
        resumeRendering();
    }

    /**
     * Arms drag detection so that the next ACTION_MOVE past touchSlop pauses playback.
     */
    @Override
    public void onReset() {
        this.pendingDrag = true;
    }

    @Override
    public void onRotate(float f, int i, RectF rectF) {
        resumeRendering();
    }

    @Override
    public void onScaleEnd() {
        pausePlayback();
    }

    public StickerTouchHandler(ServiceLocator serviceLocator, PreviewSurface previewSurface, EditTextStickerConfig editTextStickerConfig, StickerEditorHost stickerEditorHost) {
        this.environment = serviceLocator;
        this.binding = previewSurface;
        this.textConfig = editTextStickerConfig;
        this.player = stickerEditorHost;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action codes 0, 2 and 1 are the MotionEvent constants ACTION_DOWN, ACTION_MOVE and
            // ACTION_UP.
            if (motionEvent.getActionMasked() == 0) {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
            }
            if (motionEvent.getActionMasked() == 2) {
                // Returns unless a drag is armed and the pointer has moved at least touchSlop on
                // either axis. Example: with touchSlop 6 and a down at (100,100), a move to
                // (104,107) pauses because dy is 7, while (104,105) returns.
                if (!this.pendingDrag || (Math.abs(motionEvent.getX() - this.downX) < ((float) this.touchSlop) && Math.abs(motionEvent.getY() - this.downY) < ((float) this.touchSlop))) {
                    return;
                }
                pausePlayback();
            }
            if (motionEvent.getActionMasked() == 1) {
                // Disarms drag detection for the next gesture, whether or not playback was paused.
                this.pendingDrag = false;
                if (this.paused) {
                    // Lyric previews leave direct render mode and restore preview fps before
                    // resuming. If the host or session is missing, the method returns here and
                    // paused stays true.
                    if (this.binding instanceof LyricStickerSync) {
                        StickerEditorHost stickerEditorHost = this.player;
                        if (stickerEditorHost != null) {
                            EditorSession session = stickerEditorHost.getEditorSession();
                            if (session != null) {
                                // Turns off the direct render mode that pausePlayback switched on.
                                session.getPlayer().setDirectRenderMode(false);
                                EditTextStickerConfig editTextStickerConfig = this.textConfig;
                                    // -1 stands for no configured rate, and a missing config is
                                    // treated the same way.
                                    int previewFps = editTextStickerConfig != null ? editTextStickerConfig.previewFPS : -1;
                                    if (previewFps != -1) {
                                        // A configured rate is forced, replacing the
                                        // dynamicAdjustPreviewFPS rate forced during the pause.
                                        session.getMediaSettings().setPreviewFpsForced(previewFps, true);
                                    } else {
                                        // With no configured rate, -1 is set first and then
                                        // overridden by the model's rate when the model has one.
                                        session.getMediaSettings().setPreviewFps(-1);
                                        NLEEditor nleEditor = this.player.getNleEditor();
                                        if (nleEditor != null) {
                                            NLEModel model = nleEditor.LJIIIIZZ();
                                            if (model != null && model.hasThousandFps()) {
                                                // The stored value is divided by 1000, so 30000
                                                // gives 30; the int cast is applied before the
                                                // division.
                                                session.getMediaSettings().setPreviewFps((int) model.getThousandFps() / 1000);
                                            }
                                        }
                                    }
                                    BaseStickerPresenter lyricStickerPresenter = (BaseStickerPresenter) this.binding;
                                    // Reactivates the presenter that pausePlayback and
                                    // resumeRendering deactivated.
                                    lyricStickerPresenter.isActive = true;
                                    NLEEditor editor = this.player.getNleEditor();
                                    if (editor != null) {
                                        editor.LIZJ();
                                    }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // Playback resumes only when the duration editor is not active.
                    StickerPanel stickerPanel = (StickerPanel) this.environment.findService(ClassRefs.of(StickerPanel.class));
                    StickerEditController editController;
                    StateHolder stateHolder;
                    StickerDurationEditModel durationEditModel;
                    if (stickerPanel == null
                            || (editController = stickerPanel.getEditController()) == null
                            || (stateHolder = editController.getStateHolder()) == null
                            || (durationEditModel = (StickerDurationEditModel) stateHolder.value) == null
                            || !durationEditModel.isEditing) {
                        if (this.paused) {
                            StickerEditorHost pausable = this.player;
                            if (pausable != null) {
                                PlaybackController playbackController = pausable.getPlaybackController();
                                if (playbackController != null) {
                                    // Resumes only the playback this handler paused, and only when
                                    // a playback controller is available.
                                    playbackController.play();
                                }
                            }
                        }
                        StickerSession stickerSession = (StickerSession) this.environment.findService(
                                ClassRefs.of(StickerSession.class));
                        if (stickerSession != null) {
                            // Notifies the session with state 1 after the resume step.
                            stickerSession.notifyPlayState(1);
                        }
                    }
                    // Cleared even when the duration editor kept playback paused, so the next
                    // gesture pauses again.
                    this.paused = false;
                }
            }
        }
    }

    public final void pausePlayback() {
        // The flag makes this run once until ACTION_UP clears it, so repeated gesture callbacks do
        // not repeat the pause work.
        if (!this.paused) {
            this.paused = true;
            if (this.binding instanceof LyricStickerSync) {
                StickerEditorHost stickerEditorHost = this.player;
                if (stickerEditorHost != null) {
                    EditorSession session = stickerEditorHost.getEditorSession();
                    if (session != null) {
                        EditorPlayer editorPlayer = session.getPlayer();
                        if (editorPlayer != null) {
                            // Direct render mode stays on until ACTION_UP turns it off.
                            editorPlayer.setDirectRenderMode(true);
                        }
                    }
                }
                StickerEditorHost stickerEditorHost2 = this.player;
                if (stickerEditorHost2 != null) {
                    EditorSession session = stickerEditorHost2.getEditorSession();
                    if (session != null) {
                        NleMediaSettingsAccessor mediaSettings = session.getMediaSettings();
                        if (mediaSettings != null) {
                            // While manipulating, forces the config's dynamicAdjustPreviewFPS, or
                            // 60 when there is no config.
                            mediaSettings.setPreviewFpsForced(this.textConfig != null ? this.textConfig.dynamicAdjustPreviewFPS : 60, true);
                        }
                    }
                }
                ((BaseStickerPresenter) this.binding).isActive = false;
            }
            StickerEditorHost pausable = this.player;
            if (pausable != null) {
                EditorSession session = pausable.getEditorSession();
                if (session != null) {
                    EditorPlayer editorPlayer = session.getPlayer();
                    if (editorPlayer != null) {
                        // The player is paused for every binding type, not only lyric ones.
                        editorPlayer.pause();
                    }
                }
            }
        }
    }
}
