/*
 * Gallery controller for sticker gifts that wraps a StickerGiftRenderer2 holding the queue, the
 * current sticker and the data channel. The constructor subscribes the inner renderer to RTC SEI
 * events, and start registers this controller under STICKER_GIFT. enqueue accepts only type-4
 * gifts while not stopped, and routes them through CrossScreenGiftHelper so cross-screen messages
 * are delayed or dropped as repeats before a render task runs. clearAll ends playback but stays
 * registered; destroy also unregisters, wipes the static cross-screen state, detaches from the
 * channel and clears the queue and the sticker cache.
 */
package app.ui;

import lambdas.StickerRenderTask;

import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerfOptSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerGiftRenderer implements StickerDataChannelController, GiftGalleryController {
    public static final int STABILITY = 0;
    /**
     * Set by clearAll and destroy and never reset in this class, so once it is true enqueue drops
     * every message.
     */
    public boolean stopped;
    /**
     * Inner state handed to each render task; its own stopped flag is set together with this one.
     */
    public final StickerGiftRenderer2 renderer = new StickerGiftRenderer2();

    public StickerGiftRenderer(DataChannel dataChannel) {
        setDataChannel(dataChannel);
    }

    @Override
    public void detachView() {
    }

    @Override
    public void clearAll() {
        // Both flags are set before the player stops, so enqueue rejects new messages while
        // playback is ending.
        stopped = true;
        Logger26.error("gift_sticker_ttlive_gift_render", "stopAnimation", null);
        renderer.stopped = true;
        EffectPlayer effectPlayer = renderer.effectPlayer;
        if (effectPlayer != null) {
            effectPlayer.stop();
        }
        renderer.endPlayback(200);
    }

    @Override
    public void enqueue(
            GiftMessage message,
            GiftLogListener4 logListener1,
            GiftEffectState effectState
    ) {
        if (stopped) {
            Logger26.debug("gift_sticker_ttlive_gift_render", "handleGiftMessage return due to stop");
            return;
        }

        Gift gift = message.mGift;
        // Only gift type 4 is rendered here; a message with no gift is dropped as well.
        if (gift == null || 4 != gift.type) {
            Logger26.debug("gift_sticker_ttlive_gift_render", "handleGiftMessage return due to wrong gift type");
            return;
        }

        // 根据开关选择不同的执行路径
        if (LiveGiftTrayPerfOptSetting.INSTANCE.getEnabled()) {
            CrossScreenGiftHelper crossScreenGiftHelper2 = CrossScreenGiftHelper.INSTANCE;
            crossScreenGiftHelper2.dispatchWithCrossScreenDelay(message, new StickerRenderTask(effectState, message, logListener1, this, 2));
        } else {
            CrossScreenGiftHelper crossScreenGiftHelper2 = CrossScreenGiftHelper.INSTANCE;
            crossScreenGiftHelper2.dispatchWithCrossScreenDelay(message, new StickerRenderTask(effectState, message, logListener1, this, 3));
        }
    }

    @Override
    public void filterQueue(Function1<? super GiftEffectState, Boolean> predicate) {
        // Calls the predicate on queued states in order and stops at the first one for which it
        // returns true; the queue itself is left unchanged.
        for (GiftEffectState element : renderer.queue) {
            if (((Boolean)predicate.invoke(element)).booleanValue()) {
                break;
            }
        }
    }

    @Override
    public GiftEffectState getCurrentItem() {
        return renderer.currentSticker;
    }

    @Override
    public void destroy() {
        // stopped is set first, so enqueue rejects messages while teardown runs.
        stopped = true;
        StickerGiftRegistry.unregister(GiftGalleryType.STICKER_GIFT);
        // 取消所有跨屏等待任务并清空跨屏状态
        for (ScheduledHandle handle : CrossScreenGiftHelper.pendingTimers.values()) {
            DisposeUtils.dispose(handle);
        }
        // These collections are static, so clearing them resets cross-screen state for every
        // caller of CrossScreenGiftHelper, not only this renderer.
        CrossScreenGiftHelper.handledIds.clear();
        CrossScreenGiftHelper.immediateIds.clear();
        CrossScreenGiftHelper.pendingTimers.clear();
        CrossScreenGiftHelper.renderingCache.clear();
        CrossScreenGiftHelper.playCounts.clear();
        Logger26.warn("CROSS_SEI", "clear CrossScreenRenderHelper");
        StickerGiftRenderer2 renderState = renderer;
        renderState.stopped = true;
        renderState.endPlayback(200);
        renderState.queue.clear();
        // Undoes the observe call made in setDataChannel, which passed renderState.
        BaseDataChannel channel = renderState.channel;
        if (channel != null) {
            channel.removeObserver(renderState);
        }
        renderState.renderCallback = null;
        // The sticker cache is static too, so it is emptied for all users.
        StickerGiftCache.entries.clear();
    }

    @Override
    public void onMessageReceived(int msgId, int messageType, int seiType, String seiData) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setDataChannel(DataChannel dataChannel) {
        StickerGiftRenderer2 renderState = renderer;
        // The channel is stored even when null, so destroy later sees null and skips
        // removeObserver.
        renderState.channel = dataChannel;
        if (dataChannel != null) {
            // Because the constructor calls this method, the SEI subscription is active from
            // construction, before start registers the controller.
            dataChannel.observe(RtcSeiReceivedChannel.class, renderState, renderState.seiCallback);
        }
    }

    @Override
    public void start() {
        Object result;
        try {
            // Registration makes this controller reachable through StickerGiftRegistry, which
            // StickerEffectMessageHandler looks up; a failure is logged rather than thrown.
            StickerGiftRegistry.register(GiftGalleryType.STICKER_GIFT, this);
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        Throwable tr = ResultCompat.exceptionOrNull_impl(result);
        if (tr != null) {
            Logger26.error("gift_sticker_ttlive_gift_render", "setGiftAnimEngine error", tr);
        }
    }
}
