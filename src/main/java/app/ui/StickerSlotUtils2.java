/*
 * Provides helpers that connect NLE track slots to sticker models. One helper counts enabled info
 * sticker slots tagged as editor-pro. Another decides from template data, a global setting and
 * that count whether editor-pro mode applies. A third converts a slot into an InfoStickerModel,
 * using the session's canvas size to turn the slot's transform into pixel offsets.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.ImageStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

import java.util.ArrayList;
import java.util.List;

public final class StickerSlotUtils2 {

    /**
     * Passed as both integer fields of the InfoStickerModel built by toInfoStickerModel.
     */
    public static final int NONE = 0;

    /**
     * Counts slots only on enabled info sticker tracks. A slot is counted when its
     * StickerSourceType extra equals the editor-pro value; a slot without that extra reads as null
     * and is skipped.
     */
    public static int countEditorProStickers(NLEModel nleModel) {
        List<NLETrack> tracks = nleModel.getTracks();
        List<NLETrack> infoStickerTracks = new ArrayList<NLETrack>();
        for (NLETrack track : tracks) {
            if (track.getEnable() && TrackUtils.isInfoStickerTrack(track)) {
                infoStickerTracks.add(track);
            }
        }
        int count = 0;
        for (NLETrack infoStickerTrack : infoStickerTracks) {
            List<NLETrackSlot> slots = (List<NLETrackSlot>) infoStickerTrack.LJIILLIIL();
            List<NLETrackSlot> editorProSlots = new ArrayList<NLETrackSlot>();
            for (NLETrackSlot slot : slots) {
                Integer sourceType = TrackUtils.getSafeIntExtra(slot, "StickerSourceType", null);
                if (sourceType != null && sourceType.intValue() == EditorMode.EDITOR_PRO.getValue()) {
                    editorProSlots.add(slot);
                }
            }
            count += editorProSlots.size();
        }
        return count;
    }

    /**
     * The checks run in a fixed order. A non-null model created from a template decides the result
     * by the template setting alone. Otherwise a true global setting wins. Otherwise the result is
     * true only if a non-null NLE model holds at least one editor-pro sticker.
     */
    public static boolean shouldUseEditorPro(VideoPublishEditModel model, NLEModel nleModel) {
        if (model != null && model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            return (Boolean) ConfigSlotTemplate.setting.getValue();
        }
        if ((Boolean) ConfigSlotM.setting.getValue()) {
            return true;
        }
        return nleModel != null && countEditorProStickers(nleModel) > 0;
    }

    /**
     * Builds an InfoStickerModel from a slot. Transform and timing come from the slot, and the
     * canvas size is 0 by 0 when no player controller is reachable.
     */
    public static InfoStickerModel toInfoStickerModel(NLETrackSlot slot, EditorContext2 context) {
        PairIntInt size;
        EditorSession2 editorSession = context != null ? context.getEditorSession() : null;
        PlayerController6 playerController = editorSession != null ? editorSession.getPlayerController() : null;
        if (playerController != null) {
            size = playerController.getCanvasSize();
        } else {
            size = new PairIntInt(0, 0);
        }
        String uUID = slot.getUUID();
        String stickerResourceId = TrackUtils.getStickerResourceId(slot);

        // A missing resource id or path falls back to this same literal. The variable is then
        // overwritten with the preview icon path whenever that is non-null, and it is later used
        // as the icon path.
        String resourceId = "";
        if (stickerResourceId == null) {
            stickerResourceId = resourceId;
        }
        String stickerResourcePath = TrackUtils.getStickerResourcePath(slot);
        if (stickerResourcePath == null) {
            stickerResourcePath = resourceId;
        }
        String previewIconPath = TrackUtils.getSafeStringExtra(slot, "previewIconPath", "");
        if (previewIconPath != null) {
            resourceId = previewIconPath;
        }
        EditorMode editorType = EditorMode.EDIT;
        // A slot without a source type extra is treated as EDIT mode.
        Integer sourceType = TrackUtils.getSafeIntExtra(slot, "StickerSourceType", Integer.valueOf(editorType.getValue()));
        int intValue = sourceType != null ? sourceType.intValue() : editorType.getValue();

        boolean hasImageSticker = TrackUtils.hasImageSticker(slot);
        boolean hasSlotLinkedNode = TrackUtils.hasSlotLinkedNode(slot);
        // The image model takes the slot's relative width and height, with cutout off and no extra
        // map.
        ImageStickerModel imageStickerModel = new ImageStickerModel(slot.getRelativeWidth(),
                slot.getRelativeHeight(), false, null);
        StickerType4 stickerType = StickerType4.INFO;
        // The slot transform is scaled by half the canvas size, and Y is negated. With transformX
        // 0.5 and size.LIZ() 1080, translateX is 270. With transformY 0.5 and size.LIZIZ() 1920,
        // translateY is -480.
        float translateX = (slot.getTransformX() * ((float) size.LIZ())) / 2;
        float translateY = ((-slot.getTransformY()) * ((float) size.LIZIZ())) / 2;
        // The rotation is negated, and Java's remainder keeps the sign. A slot rotation of 450
        // gives -90, and a rotation of -30 gives 30.
        float rotation = (-slot.getRotation()) % 360;
        float scale = slot.getScale();
        Float slotAlpha = TrackUtils.getSlotAlpha(slot);
        // A slot with no alpha value is treated as fully opaque.
        float floatValue = slotAlpha != null ? slotAlpha.floatValue() : 1.0f;
        float floatTime = TrackUtils.toFloatTime(slot.getStartTime());
        float floatTime2 = TrackUtils.toFloatTime(slot.getEndTime());
        int layer = slot.getLayer();
        // The base model gets id 0 and the slot's layer. Its geometry fields are zero; only the
        // translation, scale, rotation, start and end times and alpha are taken from the slot.
        BaseStickerModel baseStickerModel = new BaseStickerModel(0, layer, stickerType, 0, 0, 0f,
                0f, 0, 0, 0, 0, 0, 0, 0, 0,
                false, null, 0f, 0f,
                0f, 0f, translateX, translateY, scale, rotation, floatTime, floatTime2,
                false, 0f, 0f, true, floatValue, null,
                null, null, false, 941621241, 15, null);

        // Gesture, visible and enable flags are always true. The pinning flag follows whether the
        // slot has a linked node.
        return new InfoStickerModel(baseStickerModel, uUID, stickerResourceId, resourceId, stickerResourcePath,
                "", NONE, NONE,
                null, null, imageStickerModel, hasImageSticker, true, true,
                true, hasSlotLinkedNode, intValue, StickerType2.NORMAL.toString(), false);
    }
}
