/*
 * Builds a timeline holding one slot made from the source image and gives it a fixed length.
 * prepare3 fills and attaches the model and sets that length, and bind then prepares the player
 * and listens for compile events. getDuration returns 500 or 10000, chosen by the AB roll check.
 * prepare3 writes the same value as the source live duration, and that value times 1000 as the
 * main track end.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;

public final class StaticImageEditStrategy extends LivePhotoEditorBase {
    @Override
    public final void commit(@NonNull MediaSwitchModel model) {
    }

    @NonNull
    @Override
    public final String getModelName() {
        return "static_model";
    }

    /**
     * 10000 with the AB roll check on, else 500; EditTrackController uses it as the sticker end
     * time.
     */
    @NonNull
    @Override
    public final Integer getDuration(@NonNull MediaSwitchModel model) {
        return (int) (CreativeAbRollChecker.isAbRollEnabled() ? 10000L : 500L);
    }

    /**
     * onStarted fires even when there is no editor. The editor is cast to NleVideoEditor, so it
     * must be one. The compile listener is added unless the toggle is on and this is the camera
     * photo's first showing on the edit page. The callback passed to the listener may be null.
     */
    @Override
    public final void bind(@NonNull MediaSwitchModel switchModel, @Nullable EditCallback callback) {
        EditorState3 editor = switchModel.editor;
        if (editor != null) {
            editor.reset();
        }
        NLEModel model = TimelineSlotBuilderKt.buildNleModel(switchModel);
        if (callback != null) {
            callback.onStarted();
        }
        EditorState3 compileEditor = switchModel.editor;
        if (compileEditor != null) {
            NleVideoEditor nleEditor = (NleVideoEditor) compileEditor;
            SingleImageData imageData = switchModel.singleImageData;
            ImageNleCompileUtils.replaceFilterIfNeeded(nleEditor, model, imageData);
            nleEditor.getPlayer().holder.getRenderView().setScaleMode(ScaleMode4.FILL);
            nleEditor.getPlayer().holder.getEngine().prepare();
            if (!LazyBoolSwitchE.isEnabled() || !switchModel.singleImageData.isCameraPhotoFirstTimeShowInEditPage()) {
                nleEditor.addListener(0, new StickerCompileListener(callback, compileEditor, this));
            }
        }
    }

    /**
     * Does nothing without an editor. With the AB roll check off, the slot gets no explicit
     * duration, the source live duration becomes 500, and the main track end becomes 500 * 1000 =
     * 500,000. With it on, the slot gets 10000 and the end becomes 10,000,000.
     */
    @Override
    public final void prepare3(@NonNull MediaSwitchModel switchModel) {
        StoryMultiImageParams storyParams;
        EditorState3 editor = switchModel.editor;
        if (editor != null) {
            FeatureToggle15.ensureLoaded();
            NLEModel it = TimelineSlotBuilderKt.buildNleModel(switchModel);
            NLETrack mainTrack = it.getMainTrack();
            if (mainTrack != null) {
                mainTrack.LJFF();
            }
            if (FeatureGate57.isEnabled()) {
                storyParams = switchModel.singleImageData.getEditImageInfo().getStoryMultiImageParams();
            } else {
                storyParams = null;
            }
            boolean longDuration = CreativeAbRollChecker.isAbRollEnabled();
            long liveDur = 10000L;
            NLETrackSlot mainSlot = longDuration ? TimelineSlotBuilderKt.buildSlot(switchModel.singleImageData.getSrcImageInfo(), 0L, Long.valueOf(10000L), storyParams) : TimelineSlotBuilderKt.buildSlot(switchModel.singleImageData.getSrcImageInfo(), 0L, null, storyParams);
            NLETrack mainTrack2 = it.getMainTrack();
            if (mainTrack2 != null) {
                mainTrack2.LIZIZ(mainSlot);
            }
            editor.attachModel(it);
            if (!CreativeAbRollChecker.isAbRollEnabled()) {
                liveDur = 500L;
            }
            SrcLiveVideoInfo srcLiveInfo = switchModel.singleImageData.getSrcLiveInfo();
            if (srcLiveInfo != null) {
                srcLiveInfo.setDuration((int) liveDur);
            }
            NLETimeSpaceNode mainTrack3 = it.getMainTrack();
            if (mainTrack3 != null) {
                mainTrack3.setEndTime(liveDur * 1000);
            }
        }
    }
}
