/*
 * Static helpers for the input modes. They convert between LoadSource2, integer mode codes and
 * string labels, and give a source type per mode and an icon per ratio. They also build copies of
 * ActionBarSugItem restyled for a chosen ratio or convert style. Codes 1, 2, 5 and 6 map both ways
 * to DEEP_THINK, HOMEWORK, EDIT_IMAGE and IMAGE_TO_VIDEO; every other code collapses to NONE and
 * comes back as 0.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class TakoModeHelper {
    /**
     * Replaces the label with the ratio's name text and the icon with the one getRatioIcon picks
     * for its stdSize.
     */
    public static ActionBarSugItem withRatio(ActionBarSugItem sugItem, TakoStandardRatio ratio) {
        return ActionBarSugItem.copy(
            sugItem,
            ratio.nameText,
            getRatioIcon(ratio),
            null,
            null,
            false,
            null,
            32758
        );
    }

    public static ActionBarSugItem withStyleItem(ActionBarSugItem sugItem, ConvertStyleItem styleItem) {
        // A style with a non-empty picture URL becomes a remote icon sized 24x24 in optimize mode
        // one or 32x32 otherwise, with the boolean true and a (4, 4) pair. A null style, or a null
        // or empty URL, falls through to the built-in icon_convert at 14x14 with false and (0, 6).
        if (styleItem != null) {
            String picUrl = styleItem.getPicUrl();
            if (picUrl != null && picUrl.length() > 0) {
                String picUrl2 = styleItem.getPicUrl();

                Size iconSize;
                if (TakoInputOptimizeConfig.INSTANCE.isOptimizeModeOne()) {
                    iconSize = new Size(24, 24);
                } else {
                    iconSize = new Size(32, 32);
                }

                return ActionBarSugItem.copy(
                    sugItem,
                    null,
                    null,
                    picUrl2,
                    iconSize,
                    true,
                    new Pair(4, 4),
                    15927
                );
            }
        }

        return ActionBarSugItem.copy(
            sugItem,
            null,
            R.raw.icon_convert,
            null,
            new Size(14, 14),
            false,
            new Pair(0, 6),
            15927
        );
    }

    /**
     * Inverse of getModeCode for codes 1, 2, 5 and 6. Null or any other code gives NONE; for
     * example, modeFromCode(4) gives NONE, and getModeCode of that yields 0, not 4.
     */
    public static LoadSource2 modeFromCode(Integer code) {
        if (code != null && code.intValue() == 5) {
            return LoadSource2.EDIT_IMAGE;
        }
        if (code != null && code.intValue() == 6) {
            return LoadSource2.IMAGE_TO_VIDEO;
        }
        if (code != null && code.intValue() == 2) {
            return LoadSource2.HOMEWORK;
        }
        if (code != null && code.intValue() == 1) {
            return LoadSource2.DEEP_THINK;
        }
        return LoadSource2.NONE;
    }

    public static int getModeCode(LoadSource2 loadSource) {
        // A null loadSource throws NullPointerException at the switch; NONE and any unlisted
        // constant give 0.
        switch (loadSource) {
            case EDIT_IMAGE:
                return 5;
            case IMAGE_TO_VIDEO:
                return 6;
            case HOMEWORK:
                return 2;
            case DEEP_THINK:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * EDIT_IMAGE is labelled "image" here but "edit_image" by getModeName(5), so the two sets of
     * strings are not interchangeable.
     */
    public static String getModeLabel(LoadSource2 loadSource) {
        switch (loadSource) {
            case EDIT_IMAGE:
                return "image";
            case IMAGE_TO_VIDEO:
                return "image_to_video";
            case HOMEWORK:
                return "homework";
            case DEEP_THINK:
                return "deep_thinking";
            default:
                return "default";
        }
    }

    /**
     * Returns a source type, not a boolean: the configured default for EDIT_IMAGE, HOMEWORK and
     * DEEP_THINK, and 0 for any mode not listed.
     */
    public static int isModeSupported(LoadSource2 loadSource) {
        switch (loadSource) {
            case EDIT_IMAGE:
            case HOMEWORK:
            case DEEP_THINK:
                return DefaultSourceType.INSTANCE.getSourceType();
            case IMAGE_TO_VIDEO:
                if (AigcCreateUnifyConfig.INSTANCE.isCreateUnifyEnabled()) {
                    return DefaultSourceType.INSTANCE.getSourceType();
                }
                // Image-to-video falls back to 1 when the unified create flow is off.
                return 1;
            default:
                return 0;
        }
    }

    public static int getRatioIcon(TakoStandardRatio ratio) {
        // stdSize 1, 2, 3 and 5 pick the 1_1, 3_4, 4_3 and 16_9 icons; 4 and any unknown value
        // fall to the 9_16 icon.
        switch (ratio.stdSize) {
            case 1:
                return R.raw.icon_ratio_1_1;
            case 2:
                return R.raw.icon_ratio_3_4;
            case 3:
                return R.raw.icon_ratio_4_3;
            case 4:
            default:
                return R.raw.icon_ratio_9_16;
            case 5:
                return R.raw.icon_ratio_16_9;
        }
    }

    /**
     * Also names code 4 ("AI_create"), which modeFromCode maps to NONE; codes outside 1, 2, 4, 5
     * and 6 give an empty string.
     */
    public static String getModeName(int modeCode) {
        if (modeCode == 1) {
            return "deep_thinking";
        }
        if (modeCode == 2) {
            return "homework";
        }
        if (modeCode == 4) {
            return "AI_create";
        }
        if (modeCode == 5) {
            return "edit_image";
        }
        if (modeCode != 6) {
            return "";
        }
        return "image_to_video";
    }

    /**
     * Same value getModeCode returns for modes without a code.
     */
    public static final int DEFAULT = 0;
}
