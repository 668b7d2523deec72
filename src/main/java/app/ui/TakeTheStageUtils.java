/*
 * Lookup helpers for take-the-stage UI: stage labels from string resources, the take-the-stage
 * extra of a competition session, and per-index LED, rank and switch-turn colors. The color
 * helpers read the same color list setting through TakeTheStageColorItemPicker, so indexes outside
 * 0..3 never find a configured item. Each helper falls back to its own built-in value per index
 * when the configured field is missing or, for hex values, unparsable.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionInternalService;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColor;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorItem;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorListConfigSetting;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class TakeTheStageUtils {
    /**
     * Levels 1 to 4 map to four string resources; any other level, including 0 and negatives,
     * returns an empty string.
     */
    public static final String getStageLabel(long level) {
        if(level == 1L) {
            return ResourceUtils.getStringResource(R.string.vs6);
        }
        if(level == 2L) {
            return ResourceUtils.getStringResource(R.string.vs7);
        }
        if(level == 3L) {
            return ResourceUtils.getStringResource(R.string.vs8);
        }
        return level == 4L ? ResourceUtils.getStringResource(R.string.vs9) : "";
    }

    /**
     * Returns null both for a null session and for a session whose extra is null or of another
     * type, since instanceof is false for null.
     */
    public static final TakeTheStageBizExtra getTakeStageBizExtra(CompetitionSession competitionSession) {
        if(competitionSession == null) {
            return null;
        }
        BizExtra bizExtra = competitionSession.bizExtra;
        return bizExtra instanceof TakeTheStageBizExtra ? ((TakeTheStageBizExtra)bizExtra) : null;
    }

    /**
     * Returns the configured LED component color name when present, otherwise a fixed name per
     * index. Nothing is parsed here, so any non-null configured text is returned as it is. For
     * example, index 1 with no config gives Orange and index 7 gives an empty string.
     */
    public static final String getLedComponentColorName(int index) {
        String colorName;
        LiveTakeTheStageColorItem colorItem = TakeTheStageColorItemPicker.pickColorItem(LiveTakeTheStageColorListConfigSetting.INSTANCE.getValue(), index);
        if(colorItem == null) {
            colorName = null;
        }
        else {
            LiveTakeTheStageColor ledComponentColor = colorItem.ledComponentColor;
            colorName = ledComponentColor == null ? null : ledComponentColor.colorName;
        }
        if(colorName != null) {
            return colorName;
        }
        switch(index) {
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
        return colorName;
    }

    /**
     * Indexes outside 0..3 return 0 on either path.
     */
    public static final int getRankComponentColor(int index) {
        ILiveCompetitionInternalService competitionService = CompetitionServiceLocator.getCompetitionService();
        BizInfo competitionModel = competitionService.getCompetitionModel(false);
        // Take-the-stage matches read the rank color from settings; otherwise a fixed palette is used
        if(ViewUtils.isTrue(competitionModel != null && competitionModel.takeStageModel != null ? Boolean.TRUE : null)) {
            LiveTakeTheStageColorItem colorItem = TakeTheStageColorItemPicker.pickColorItem(LiveTakeTheStageColorListConfigSetting.INSTANCE.getValue(), index);
            String hexStr = colorItem == null || colorItem.rankComponentColor == null ? null : colorItem.rankComponentColor.hexStr;
            if(hexStr == null) {
                hexStr = "";
            }
            try {
                return Color.parseColor(hexStr);
            }
            catch(Exception e) {
                switch(index) {
                    case 0: {
                        return ColorProtector.parseColor("#8B38FF");
                    }
                    case 1: {
                        return ColorProtector.parseColor("#F28430");
                    }
                    case 2: {
                        return ColorProtector.parseColor("#22A9F2");
                    }
                    case 3: {
                        return ColorProtector.parseColor("#FF3969");
                    }
                    default: {
                        return 0;
                    }
                }
            }
        }
        // This palette is ordered differently: index 3 here gets the value that index 0 gets in
        // the take-stage fallback above.
        switch(index) {
            case 0: {
                return ColorProtector.parseColor("#FE3969");
            }
            case 1: {
                return ColorProtector.parseColor("#22A9F2");
            }
            case 2: {
                return ColorProtector.parseColor("#FFB029");
            }
            case 3: {
                return ColorProtector.parseColor("#8B38FF");
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Unlike the other color helpers, this returns hex text rather than a color int. The
     * configured switch-turn background is returned only if Color.parseColor accepts it; otherwise
     * a fixed hex for that index is returned.
     */
    public static final String getSwitchTurnBgColor(int index) {
        String bgColorHex;
        LiveTakeTheStageColorItem colorItem = TakeTheStageColorItemPicker.pickColorItem(LiveTakeTheStageColorListConfigSetting.INSTANCE.getValue(), index);
        String validColor = null;
        LiveTakeTheStageColor switchTurnAnimationColor = colorItem == null ? null : colorItem.switchTurnAnimationColor;
        if(switchTurnAnimationColor == null) {
            bgColorHex = null;
        }
        else {
            bgColorHex = switchTurnAnimationColor.bgColorHex;
        }
        if(bgColorHex == null) {
            bgColorHex = "";
        }
        try {
            // Parsed only to check it; the result is dropped and the original text is returned.
            Color.parseColor(bgColorHex);
            validColor = bgColorHex;
        }
        catch(Exception e) {
        }
        if(validColor == null) {
            switch(index) {
                case 0: {
                    bgColorHex = "#8932FF";
                    break;
                }
                case 1: {
                    bgColorHex = "#E3893F";
                    break;
                }
                case 2: {
                    bgColorHex = "#3388D1";
                    break;
                }
                case 3: {
                    bgColorHex = "#DA495C";
                    break;
                }
                // Indexes outside 0..3 get an eight-digit hex string, a form parseColor also
                // accepts.
                default: {
                    bgColorHex = "#00000000";
                }
            }
        }
        return bgColorHex;
    }
}
