/*
 * Listener for sticker effect start and finish, with a playability check and access to a
 * LegacyEffectHolder.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface StickerEffectListener3 {
    LegacyEffectHolder getFilterManager();

    boolean isPlayable(LiveEffect liveEffect);

    void onFinishPlay(LiveEffect liveEffect);

    void onStartPlay(LiveEffect liveEffect);
}
