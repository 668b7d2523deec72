/*
 * One-argument callback that takes a Boolean toggle, stores it in the in-memory sticker
 * translation state and persists it under a fixed key. Before doing so, it reads the pushed
 * sticker translation setting, defaulting to 0, and passes that number to
 * CaptionSwitchCompanion.fromValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.ClaCombineSettings;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerTranslationSwitchUpdater extends LambdaBase implements Function1 {
    public final PushSettings pushSettings;

    public StickerTranslationSwitchUpdater(PushSettings settings) {
        super(1);
        pushSettings = settings;
    }

    @Override
    public final Object invoke(Object value) {
        boolean isEnable = (Boolean) value;
        ClaCombineSettings cli = pushSettings.claCombineSettings;
        // This stays 0 when either the combine settings or their sticker flag is null; otherwise
        // it takes the pushed integer, for example 1.
        int stickerTranslation = 0;
        if(cli != null) {
            Integer stickerSettings = cli.enableStickerTranslation;
            if(stickerSettings != null) {
                stickerTranslation = stickerSettings;
            }
        }
        CaptionSwitchCompanion.fromValue(stickerTranslation);
        CaptionKevaCache.stickerTranslationState.setValue(isEnable);
        // The key is passed exactly as written, without going through userScopedKey.
        CaptionKevaCache.captionKeva.storeBoolean("key_is_sticker_translation_toggle_on", isEnable);
        return Unit.INSTANCE;
    }
}
