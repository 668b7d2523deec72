/*
 * Builds and places sticker slots on the editor's sticker tracks. createTrackSlot clones an
 * existing slot, gives the clone a new info or image sticker segment from an InfoStickerParam,
 * applies the track calls, refreshes the editor and commits. insertTrackSlot resolves a slot and
 * its track and applies one track call when the track holds stickers. Both commit with the
 * caller's CommitMode, and every early exit returns before any track call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class StickerSlotAdder extends BaseAnimationHandler implements NleSlotOps {

    public StickerSlotAdder(EditorContext2 editorContext) {
        super(editorContext);
        TimeUnit.SECONDS.toMicros(3L);
    }

    @Override
    public final NLETrackSlot createTrackSlot(StickerKind stickerKind, InfoStickerParam param, CommitMode stickerActionMode) {
        // An explicit targetSlot wins, else the current sticker slot; with neither, or with no
        // current sticker track, null is returned and nothing changes.
        NLETrackSlot sourceSlot = param.targetSlot;
        if (sourceSlot == null) {
            sourceSlot = this.editorContext.getCurrentStickerSlot();
            if (sourceSlot == null) {
                return null;
            }
        }
        NLETrack track = this.editorContext.getCurrentStickerTrack();
        if (track == null) {
            return null;
        }
        // The new slot starts from a deep clone of the source, so only the segment, extra, size
        // and scale set below differ from it.
        NLETrackSlot create = NLETrackSlot.LJIIL(sourceSlot.deepClone(true));
        if (create == null) {
            return null;
        }
        create.setExtra("previewIconPath", param.stickerIcon);
        NLESegmentSticker segmentSticker;
        if (stickerKind == StickerKind.INFO) {
            NLESegmentInfoSticker infoSticker = new NLESegmentInfoSticker();
            segmentSticker = infoSticker;
            NLEResourceNode resourceNode = new NLEResourceNode();
            resourceNode.LJIIIIZZ(param.resourcePath);
            resourceNode.LJIIL(ResourceType.INFO_STICKER);
            String str = param.resourceDir;
            if (str != null) {
                resourceNode.LJIIIZ(str);
            }
            // The biz_res_id extra is written only when the global debug flag is on and the panel
            // is non-empty.
            if (EditorGlobalConfig.debugEnabled) {
                String str2 = param.panel;
                if (!(str2 == null || str2.length() == 0)) {
                    resourceNode.setExtra("biz_res_id", EffectKeyParser.buildBizResId(param.resId, param.panel));
                }
            }
            // The new segment keeps the source slot's alpha, falling back to fully opaque 1.0 when
            // the source has none.
            Float valueOf = TimelineQueries.getSlotAlpha(sourceSlot);
            segmentSticker.LJI(valueOf != null ? valueOf.floatValue() : 1.0f);
            infoSticker.LJIIJ(resourceNode);
        } else {
            // Any kind other than INFO takes this image branch, but only IMAGE below also gets the
            // relative width and height.
            NLESegmentImageSticker imageSticker = new NLESegmentImageSticker();
            segmentSticker = imageSticker;
            NLEResourceNode resourceNode = new NLEResourceNode();
            resourceNode.LJIIIIZZ(param.resourcePath);
            resourceNode.LJIIL(ResourceType.IMAGE_STICKER);
            imageSticker.LJIIJ(resourceNode);
            Float valueOf = TimelineQueries.getSlotAlpha(sourceSlot);
            segmentSticker.LJI(valueOf != null ? valueOf.floatValue() : 1.0f);
        }
        create.LJJIZ(segmentSticker);
        if (stickerKind == StickerKind.IMAGE) {
            create.setRelativeWidth(param.imageStickerWidth);
            create.setRelativeHeight(param.imageStickerHeight);
        }
        // Scale is reset to 1.0 whatever the source's scale was.
        create.setScale(1.0f);
        // replace the source slot with the new one
        track.LJIL(sourceSlot);
        // The editor is refreshed between the two track calls, and the change is committed once,
        // after both.
        EditorUtils.refreshEditor(this.editorContext, false);
        track.LIZIZ(create);
        commitChange(null, stickerActionMode);
        return create;
    }

    @Override
    public final Pair<NLETrack, NLETrackSlot> insertTrackSlot(NLETrackSlot slot, CommitMode stickerActionMode, NLEModel model) {
        NLETrack track;
        // The model is consulted only when a slot is passed; a null slot takes both slot and track
        // from the current selection.
        if (model == null) {
            model = EditorUtils.getModel(this.editorContext);
        }
        if (slot == null) {
            slot = getSelectedSlot();
            track = getSelectedTrack();
        } else {
            track = model.getTrackBySlot(slot);
        }
        // Only info sticker and image sticker tracks pass; a null or other track yields a pair of
        // nulls without committing.
        if (!(track != null && TimelineQueries.isInfoStickerTrack(track))
                && (track == null || !TimelineQueries.isImageStickerTrack(track))) {
            return new Pair<>(null, null);
        }
        track.LJIL(slot);
        commitChange(null, stickerActionMode);
        return new Pair<>(track, slot);
    }
}
