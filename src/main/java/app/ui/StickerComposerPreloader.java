/*
 * Decides whether a sticker gift effect can be preloaded into the composer, and if so hands a
 * LiveEffect to the sticker player held through a reference. preloadEffect checks, in order, that
 * the effect is not cancelled, that it is not a replayable repeat of the current effect, that the
 * effect and its dependencies have assets models and ready resources, and that they are ready on
 * disk. A failed check returns silently, and only a missing player or a refused preload logs an
 * error with the label.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.GiftStickerComposerPreloadSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectReplaySetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class StickerComposerPreloader {
    static {
        IHostAppContext iHostAppContext = ServiceLocator26.getService(IHostAppContext.class);
        if (iHostAppContext != null) {
            iHostAppContext.isOffline();
        }
    }

    /**
     * Preloading needs both the preload setting and composer availability.
     */
    public static final boolean isPreloadEnabled() {
        if (!GiftStickerComposerPreloadSetting.INSTANCE.isEnable() || !LiveUtils.isComposerAvailable()) {
            return false;
        }
        return true;
    }

    public static final void preloadEffect(DataChannel dataChannel, GiftEffectState currentEffect, String label, GiftEffectState nextEffect, LiveEffect liveEffect) {
        if (nextEffect.cancelled) {
            return;
        }
        // When the same effect is already playing and replay is enabled in both the sticker extra
        // and the setting, no preload is made; a null extra counts as replay off.
        if (currentEffect != null && currentEffect.effectId == nextEffect.effectId) {
            LiveEffect.StickerSDKExtra stickerSDKExtra = nextEffect.stickerExtra;
            if ((stickerSDKExtra != null ? stickerSDKExtra.enableReplay : false) && LiveGiftStickerEffectReplaySetting.INSTANCE.isEnable()) {
                return;
            }
        }
        // The main id is checked together with every dependency id, and a single id without an
        // AssetsModel stops the preload.
        Set allIds = new LinkedHashSet();
        allIds.add(Long.valueOf(nextEffect.effectId));
        for (Long it : nextEffect.getDependencyIds()) {
            allIds.add(it);
        }
        if (!allIds.isEmpty()) {
            for (Object it2 : allIds) {
                long effectId = ((Number) it2).longValue();
                if (AssetsModelProvider.getAssetsModel(effectId) == null) {
                    return;
                }
            }
        }
        // The main effect is checked with a null resource type and each dependency with 2, the
        // same split that isEffectReady uses below.
        Map expectedVersion = new LinkedHashMap();
        expectedVersion.put(Long.valueOf(nextEffect.effectId), null);
        for (Long it3 : nextEffect.getDependencyIds()) {
            expectedVersion.put(it3, 2);
        }
        if (!expectedVersion.isEmpty()) {
            Iterator it4 = expectedVersion.entrySet().iterator();
            while (it4.hasNext()) {
                Map.Entry entry = (Map.Entry) it4.next();
                Long effectId2 = (Long) entry.getKey();
                Integer resourceType = (Integer) entry.getValue();
                if (!AssetsModelProvider.isResourceReady(resourceType, effectId2.longValue())) {
                    return;
                }
            }
        }
        if (StickerAssetsUtils.isEffectReady(nextEffect.effectId, null)) {
            for (Long it5 : nextEffect.getDependencyIds()) {
                long effectId3 = it5.longValue();
                if (!StickerAssetsUtils.isEffectReady(effectId3, 2)) {
                    return;
                }
            }
            // A LiveEffect passed in is reused; otherwise one is built from the state and the data
            // channel. An empty file path is filled from the downloaded effect path, which is also
            // written back to nextEffect.effectPath.
            LiveEffect liveEffect2 = liveEffect != null ? liveEffect : GiftStickerUtils.createLiveEffect(nextEffect, dataChannel);
            if (liveEffect2.getFilePath().length() == 0) {
                GiftPlayerInitializer.getAssetsUtils();
                liveEffect2.setFilePath(nextEffect.effectPath = GiftAssetsUtils.getEffectPath(nextEffect.effectId));
            }
            // A true result from preload is the only success; a cleared reference, a null player
            // or a false result all fall through to the error log.
            Reference reference = StickerGiftPlayerHolder.playerRef;
            if (reference != null) {
                StickerEffectListener3 stickerEffectListener3 = (StickerEffectListener3) reference.get();
                if (stickerEffectListener3 != null && stickerEffectListener3.preload(liveEffect2)) {
                    return;
                }
            }
            Logger26.logError("StickerEffectComposerPreloader_gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preloadEffect ").append(label).append(" fail")));
        }
    }
}
