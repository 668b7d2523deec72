/*
 * Builds seat-ring color data for the competition owner's take-the-stage turn. The owner's turn
 * index selects a configured color item, whose contribute-list color supplies a color name and a
 * background hex. Each of these falls back to a built-in value for that turn when it is missing. A
 * null model yields SeatRingColorData.EMPTY.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColor;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorItem;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorListConfigSetting;
import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class TakeTheStageColorMapper {
    public static SeatRingColorData buildColorMeta(BizInfo competitionModel) {
        if(competitionModel == null) {
            LiveLogger.logWarn("competitionModel is null. Return empty color meta data.");
            return SeatRingColorData.EMPTY;
        }
        // getTurnIndex returns a long that is narrowed to int. Indexes outside 0..3 find no
        // configured item and end with an empty name and a zero color.
        int turnIndex = (int)competitionModel.takeStageModel.getTurnIndex(competitionModel.ownerUserId);
        LiveTakeTheStageColorListConfigSetting setting = LiveTakeTheStageColorListConfigSetting.INSTANCE;
        LiveTakeTheStageColorItem colorItem = TakeTheStageColorItemPicker.pickColorItem(setting.getValue(), turnIndex);
        String bgColor = "";
        String itemBgColor = null;
        String colorName = colorItem == null || colorItem.contributeListColor == null ? null : colorItem.contributeListColor.colorName;
        // The name fallback is chosen separately from the color fallback below, so a configured
        // name can pair with a built-in color and the other way round. For example, turn 2 with no
        // configured name gets Blue.
        if(colorName == null) {
            switch(turnIndex) {
                case 0: {
                    colorName = "Purple";
                    break;
                }
                case 1: {
                    colorName = "Orange";
                    break;
                }
                case 2: {
                    colorName = "Blue";
                    break;
                }
                case 3: {
                    colorName = "Red";
                    break;
                }
                default: {
                    colorName = "";
                }
            }
        }
        LiveTakeTheStageColorItem bgColorItem = TakeTheStageColorItemPicker.pickColorItem(setting.getValue(), turnIndex);
        if(bgColorItem != null) {
            LiveTakeTheStageColor contributeListColor = bgColorItem.contributeListColor;
            if(contributeListColor != null) {
                itemBgColor = contributeListColor.itemBgColor;
            }
        }
        // bgColor stays empty when no item background color is configured; Color.parseColor then
        // throws and the catch picks the built-in palette.
        if(itemBgColor != null) {
            bgColor = itemBgColor;
        }
        int color;
        try {
            color = Color.parseColor(bgColor);
        }
        catch(Exception e) {
            // Missing or invalid configured color: use the built-in palette
            switch(turnIndex) {
                case 0: {
                    color = ColorProtector.parseColor("#8B38FF");
                    break;
                }
                case 1: {
                    color = ColorProtector.parseColor("#F28430");
                    break;
                }
                case 2: {
                    color = ColorProtector.parseColor("#22A9F2");
                    break;
                }
                case 3: {
                    color = ColorProtector.parseColor("#FF89B9");
                    break;
                }
                default: {
                    // Outside 0..3 the color is 0 and the name set above is empty.
                    color = 0;
                }
            }
        }
        // The same color fills both array slots.
        return new SeatRingColorData(colorName, new int[]{color, color});
    }
}
