/*
 * This listener handles gift sticker effects starting and finishing for one session key, and
 * forwards custom sticker images to the effect engine. On start it builds a runnable for the
 * effect. When the monitor setting has load-on-gift on, it hands that runnable to
 * StickerMonitorHelper; otherwise it runs the runnable directly. On finish it either sends a
 * replay-hide message to the engine or removes the gift effect, then removes any monitor effect
 * stored under gift_monitor and logs the removal. StickerGiftEffectSDKManagerImpl fills in and
 * later clears its engine, capture and controller fields.
 */
package app.ui;

import lambdas.LiveEffectRunnable;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerMonitorSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.google.gson.JsonObject;

import java.util.List;

public final class StickerGiftEffectListener implements StickerEffectListener3 {
    /**
     * These three references are set by the manager's init and onCreate and set to null in
     * onDestroy, so each may be null whenever a callback arrives.
     */
    public CaptureEngine liveStream;
    public EffectEngine filterManager;
    public StickerDataChannelController stickerMessageManager;
    public final boolean enabled;
    public final String sessionKey;

    public StickerGiftEffectListener(String str, boolean z) {
        this.sessionKey = str;
        this.enabled = z;
    }

    @Override // StickerEffectListener3
    public void onFinishPlay(LiveEffect liveEffect) {
        // The replay flag picks the path: a replayable effect gets a message through the engine,
        // and any other effect is removed from the base composer under effect_gift.
        boolean z = liveEffect.isEnableReplay();
        Logger26.d(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_sticker_v2_").append(this.sessionKey)),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("finishPlayStickerGift, release channel, isFilterManagerLocalTemp=")
                .append(false).append(", liveEffect = ").append(Integer.valueOf(liveEffect.hashCode()))
                .append(", enableReplay=").append(z)));
        if (z) {
            EffectEngine effectEngine = this.filterManager;
            if (effectEngine != null) {
                try {
                    JsonObject commonArg = new JsonObject();
                    commonArg.addProperty("effect_id", String.valueOf(liveEffect.getEffectId()));
                    commonArg.addProperty("path", liveEffect.getFilePath());
                    commonArg.addProperty("msg_id", String.valueOf(liveEffect.getMsgId()));
                    // The engine message uses fixed codes plus a JSON string holding the effect
                    // id, file path and message id; the returned int is only logged.
                    int result = effectEngine.sendEffectMsg(57, 3, 1, commonArg.toString());
                    Logger26.i("StickerGiftEffectSDKHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("sendReplayHideGiftEffectMsg, commonArg=").append(commonArg)
                            .append(", result=").append(result)));
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught and logged, so a failed send does not
                    // stop the monitor cleanup below.
                    ViewUtils5.logException(e);
                }
            } else {
                // Without an engine the message cannot be sent, so only a warning is logged and
                // the cleanup still runs.
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("sendReplayHideGiftEffectMsg, filterManager = ");
                newBuilder.append(effectEngine);
                newBuilder.append(", liveEffect=");
                newBuilder.append(liveEffect);
                Logger26.w("StickerGiftEffectSDKHelper", StringBuilderUtils.build(newBuilder));
            }
        } else {
            EffectComposers.getBaseComposerManager().removeEffect("effect_gift");
        }
        LiveGiftStickerMonitorSetting settings = LiveGiftStickerMonitorSetting.INSTANCE;
        // Monitor cleanup runs only when both the monitor setting and load-on-gift are on, which
        // is the same condition onStartPlay uses to route through StickerMonitorHelper.
        if (settings.isEnabled() && settings.isLoadOnGift()) {
            StickerMonitorHelper.instance.getClass();
            List<LiveEffect> effects = EffectComposers.getMonitorManager().getEffects("gift_monitor");
            if (!effects.isEmpty()) {
                LiveEffect liveEffect2 = (LiveEffect) ListUtils17.getOrNull(0, effects);
                // The id logged is that of the first monitored effect, or -1 when the first slot
                // holds null.
                long j = liveEffect2 != null ? liveEffect2.getEffectId() : -1L;
                // The effect is removed by the gift_monitor key, and then one remove event is sent
                // with the id found above.
                EffectComposers.getMonitorManager().removeEffect("gift_monitor");
                EventLogBuilder createEvent = LiveEventFactory.createEvent("gift_sticker_monitor_effect_remove");
                StickerMonitorHelper.appendCommonParams(createEvent, j);
                createEvent.send();
            }
        }
    }

    @Override // StickerEffectListener3
    public void onStartPlay(LiveEffect liveEffect) {
        Logger26.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EffectMonitor#gift_").append(this.sessionKey)),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("liveEffect = ")
                .append(liveEffect != null ? Integer.valueOf(liveEffect.hashCode()) : null)));
        // A null effect is only logged, and nothing is run for it.
        if (liveEffect != null) {
            LiveEffectRunnable liveEffectRunnable = new LiveEffectRunnable(liveEffect, this, 11);
            LiveGiftStickerMonitorSetting settings = LiveGiftStickerMonitorSetting.INSTANCE;
            // With both settings on, StickerMonitorHelper.execute gets the runnable with the true
            // flag; otherwise the runnable runs at once on the calling thread.
            if (settings.isEnabled() && settings.isLoadOnGift()) {
                StickerMonitorHelper.instance.getClass();
                StickerMonitorHelper.execute(liveEffectRunnable, true);
            } else {
                liveEffectRunnable.run();
            }
        }
    }

    @Override // StickerEffectListener3
    public boolean isMonitored(LiveEffect liveEffect) {
        // This checks the shared monitor manager, where ApplyMonitorEffectCoroutine adds effects
        // under gift_monitor.
        return EffectComposers.getMonitorManager().contains(liveEffect);
    }

    public void setCustomSticker(String str, String str2) {
        Logger26.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EffectMonitor#gift_").append(this.sessionKey)),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("set custom sticker image, renderCacheKey=").append(str)
                .append(", imagePath=").append(str2)));
        // The render cache key and the image path must both be non-empty and an engine must be
        // set; otherwise the call is only logged.
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            EffectEngine effectEngine = this.filterManager;
            if (effectEngine != null) {
                effectEngine.setCustomEffect(str, str2);
            }
        }
    }

    @Override // StickerEffectListener3
    public final EffectEngine getFilterManager() {
        // This returns null before init has wired the engine in and after onDestroy has cleared
        // it.
        return this.filterManager;
    }
}
