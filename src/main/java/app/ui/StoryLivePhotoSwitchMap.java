/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over
 * StoryLivePhotoMode and the encoder compile type. Each array is sized to its enum's constant
 * count at run time and is filled once when the class loads. An entry left at 0 means no case
 * matches.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode;
import com.ss.android.vesdk.VEVideoEncodeSettings;

public final class StoryLivePhotoSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$StoryLivePhotoMode;
    public static final int[] $SwitchMap$com$ss$android$vesdk$VEVideoEncodeSettings$COMPILE_TYPE;

    static {
        // LIVE_PHOTO maps to 1, STATIC to 2 and NONE to 3, whatever their ordinals are.
        int[] modeMap = new int[StoryLivePhotoMode.values().length];
        // Each assignment is wrapped on its own, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. Its slot stays 0 and the other entries are still
        // filled.
        try {
            modeMap[StoryLivePhotoMode.LIVE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            modeMap[StoryLivePhotoMode.STATIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            modeMap[StoryLivePhotoMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$StoryLivePhotoMode = modeMap;
        // The same scheme applies here: JPEG maps to 1, WEBP to 2 and PNG to 3, and any other
        // compile type stays 0.
        int[] compileTypeMap = new int[VEVideoEncodeSettings.COMPILE_TYPE.values().length];
        try {
            compileTypeMap[VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_JPEG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            compileTypeMap[VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_WEBP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            compileTypeMap[VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_PNG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ss$android$vesdk$VEVideoEncodeSettings$COMPILE_TYPE = compileTypeMap;
    }
}
