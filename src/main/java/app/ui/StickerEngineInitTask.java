/*
 * Captures everything one deferred layout pass needs and replays it when run. First the overlay is
 * scaled to the container's height. Then, unless skipCommit is set, removals, updates and
 * additions go to the sticker engine in that order. Last, the component's selection state is set
 * to true. The host's wasPlaying flag is cleared during the commits and put back afterwards.
 * Errors are rethrown unless ExceptionFilter reports them as ignorable.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that scales the sticker overlay to the laid-out preview and, unless skipped,
 * commits the pending text sticker changes to the sticker engine.
 */
public final class StickerEngineInitTask implements Runnable {

    public final FrameLayout container;
    public final FrameLayout overlayView;
    /**
     * Box whose element gives the preview size: LIZIZ is the divisor of the scale, and half of LIZ
     * is the horizontal pivot.
     */
    public final ValueBox<PairIntInt> sizeBox;
    public final StickerPanelHost component;
    /**
     * When true, only layout runs and no sticker change reaches the engine.
     */
    public final boolean skipCommit;
    public final ClipHost host;
    /**
     * Each of the three lists may be null or empty, and then its step is skipped.
     */
    public final List<TextStickerModel> stickersToRemove;
    public final List<TextStickerModel> stickersToUpdate;
    public final List<TextStickerModel> stickersToAppend;

    public StickerEngineInitTask(
            FrameLayout container,
            FrameLayout overlayView,
            ValueBox<PairIntInt> sizeBox,
            StickerPanelHost component,
            boolean skipCommit,
            ClipHost host,
            List<TextStickerModel> stickersToRemove,
            List<TextStickerModel> stickersToUpdate,
            List<TextStickerModel> stickersToAppend) {
        this.container = container;
        this.overlayView = overlayView;
        this.sizeBox = sizeBox;
        this.component = component;
        this.skipCommit = skipCommit;
        this.host = host;
        this.stickersToRemove = stickersToRemove;
        this.stickersToUpdate = stickersToUpdate;
        this.stickersToAppend = stickersToAppend;
    }

    @Override
    public final void run() {
        // Begin and end bracket the work under the same label. End is reached after normal
        // completion or after an ignorable exception is swallowed.
        TraceSection.begin("EditorProStickerEngineComponent@2e9e.initStickerEngine$6");
        try {
            layoutAndCommit();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("EditorProStickerEngineComponent@2e9e.initStickerEngine$6");
    }

    public final void layoutAndCommit() {
        // A container with no parent ends the task early: there is no scaling, no commit and no
        // selection update.
        if (this.container.getParent() == null) {
            return;
        }

        // Makes the overlay fully opaque before it is scaled.
        ViewUtils2.setViewAlpha(this.overlayView, 1.0f);

        // The float cast makes the division fractional. For example, a container height of 1920
        // with LIZIZ 1080 gives a scale of about 1.78.
        float scale = (float) this.container.getHeight() / this.sizeBox.element.LIZIZ();

        // Scale the overlay view from pivot (half-width, 0) horizontally and vertically.
        FrameLayout overlay = this.overlayView;
        ViewUtils2.setViewScaleX(overlay, scale);
        ViewUtils2.setViewScaleY(overlay, scale);
        // Pivot at half of LIZ and at the top edge, so scaling keeps the overlay centred
        // horizontally and pinned to the top. For example, LIZ 1080 gives pivotX 540.
        overlay.setPivotX(this.sizeBox.element.LIZ() / 2.0f);
        overlay.setPivotY(0.0f);

        GestureController0 gestureController = this.component.stickerHolder;
        this.sizeBox.element.LIZ();
        gestureController.getClass();

        if (!this.skipCommit) {
            PreviewPresenter presenter = this.host;
            // Saves wasPlaying and sets it to false for the duration of the three engine batches.
            boolean previousWasPlaying = presenter.wasPlaying;
            presenter.wasPlaying = false;

            List<TextStickerModel> toRemove = this.stickersToRemove;
            if (toRemove != null) {
                // applyStickerIds takes ids rather than models, so each model is converted through
                // StickerIdHelper first.
                ArrayList<Integer> ids = new ArrayList<>(
                        CollectionUtils2.sizeOrDefault(toRemove, 10));
                for (TextStickerModel s : toRemove) {
                    ids.add(StickerIdHelper.getStickerId(s));
                }
                StickerPanelHost target = this.component;
                // An empty id list or a null stickerEditor skips the call without any error.
                if (!ids.isEmpty()) {
                    StickerEngine editor = target.stickerEditor;
                    if (editor != null) {
                        editor.applyStickerIds(ids, null, CommitMode.COMMIT);
                    }
                }
            }

            List<TextStickerModel> toUpdate = this.stickersToUpdate;
            if (toUpdate != null) {
                StickerPanelHost target = this.component;
                if (!toUpdate.isEmpty()) {
                    StickerEngine editor = target.stickerEditor;
                    if (editor != null) {
                        // Updates are sent after the removals and before the additions.
                        editor.updateStickers(toUpdate, CommitMode.COMMIT);
                    }
                }
            }

            List<TextStickerModel> toAppend = this.stickersToAppend;
            if (toAppend != null) {
                StickerPanelHost target = this.component;
                if (!toAppend.isEmpty()) {
                    StickerEngine editor = target.stickerEditor;
                    if (editor != null) {
                        // Appended stickers go through commitStickers rather than updateStickers.
                        editor.commitStickers(toAppend, CommitMode.COMMIT);
                    }
                }
            }

            // Restores the saved flag once all three batches have been sent.
            presenter.wasPlaying = previousWasPlaying;
        }

        // Runs whether or not the commits were skipped, provided the container was attached.
        this.component.getSelectionState().setValue(Boolean.TRUE);
    }
}
