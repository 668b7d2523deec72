/*
 * Converts template slots. toVideoTemplateSlot copies a TemplateSlot field by field into a
 * VideoTemplateSlot. toCutSameExtra builds CutSameVideoImageExtraData from such a slot, covering
 * duration times 1000, material type, processor and asset group, and uses the short video context
 * to force image material.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;

import java.util.List;

import X._0zQ9;

public final class TemplateSlotMapper {
    public static final VideoTemplateSlot toVideoTemplateSlot(TemplateSlot slot) {
        // Arguments follow the VideoTemplateSlot constructor order, so a new slot field has to go
        // in at the matching position.
        return new VideoTemplateSlot(slot.getStartTime(), slot.getEndTime(), slot.getClipStart(), slot.getClipEnd(), slot.getSource(), slot.getType(), slot.getUuid(), slot.getDescription(), slot.getMagicSupportType(), slot.getLimitMaterialType(), slot.getProcessor(), slot.getGameplaySource(), slot.getSameAssetGroup(), slot.getFreezeGroup(), slot.getFreezeFromUUID(), slot.getFreezeRefVideoUUID(), slot.isReverseVideo(), slot.getOriginMaterialType());
    }

    public static final CutSameVideoImageExtraData toCutSameExtra(VideoTemplateSlot slot, ShortVideoContext ctx) {
        // The duration passes through float, is scaled by 1000 and truncated, so 3 becomes 3000;
        // float keeps about seven significant digits, so very large durations lose precision.
        long durationMs = (long) (Float.valueOf((float) slot.getDuration()).floatValue() * 1000);
        CutSameVideoImageExtraData data = new CutSameVideoImageExtraData(durationMs, null, 30);
        if (VideoTemplateSlotUtils.hasSpecialSettings(slot)) {
            if (StringParser.isNotEmpty(VideoTemplateSlotUtils.getMaterialType(slot))) {
                data.materialType = VideoTemplateSlotUtils.getMaterialType(slot);
            }
        }

        if(ctx != null) {
            CreativeModel model = ctx.creativeModel;

            if (model != null) {
                PUgcTemplateData pdata = model.pugcTemplateData;
                if(pdata != null) {
                    List featureCodes = pdata.featureCodes;
                    // This runs after the slot's own material type, so a context whose PUGC
                    // feature codes include UGC_I2V_FRAME overrides it with the image type; a null
                    // context or model skips it.
                    if(featureCodes != null && featureCodes.contains(Integer.valueOf(FeatureCode.UGC_I2V_FRAME.getValue()))) {
                        data.materialType = TemplateSlot.Companion.getMATERIAL_TYPE_IMG();
                    }
                }
            }
        }

        String[] processor = slot.getProcessor();
        // A null or empty processor array leaves data.processor as the constructor set it.
        if (processor != null && processor.length != 0) {
            String[] currentProcessor = slot.getProcessor();
            data.processor = currentProcessor != null ? _0zQ9.LJJLL(currentProcessor) : null;
        }

        data.sameAssetGroup = slot.getSameAssetGroup();
        return data;
    }
}
