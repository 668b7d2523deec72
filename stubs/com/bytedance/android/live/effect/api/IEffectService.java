package com.bytedance.android.live.effect.api;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Stands for the live SDK's effect service (a stub: the maker's live SDK is not served), as the
 * app finds it in its service registry.
 */
public interface IEffectService {
    /** The live sticker that an effect platform's effect stands for. */
    Object convertStickerBean(Effect effect);
}
