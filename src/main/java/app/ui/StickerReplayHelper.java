/*
 * Decides whether sticker gift effects may be replayed, reading and updating the current, previous
 * and queued sticker states of its StickerGiftRenderer2 host. Every check returns false unless
 * LiveGiftStickerEffectReplaySetting is enabled, and each rejected case writes a log line naming
 * the failing values. Replay checks compare effectId and require stickerSdkExtra with enableReplay
 * set. onPreviousChanged records the current state as previous, which canReplayBeforeStart later
 * compares. onReplayStart marks the head of the queue as replayed and sets first frame on its
 * view.
 */
package app.ui;

import android.os.Message;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectReplaySetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class StickerReplayHelper implements ReplayController {
    public final StickerGiftRenderer2 host;

    public StickerReplayHelper(StickerGiftRenderer2 stickerGiftRenderer2) {
        this.host = stickerGiftRenderer2;
    }

    @Override
    public final void onPlayEndChanged(boolean z) {
        GiftPlayView playView;
        GiftEffectState giftEffectState = this.host.currentSticker;
        if (giftEffectState == null || (playView = giftEffectState.playView) == null) {
            return;
        }
        playView.setPlaying(z);
    }

    @Override
    public final void onPreviousChanged(boolean z) {
        StickerGiftRenderer2 stickerGiftRenderer2 = this.host;
        stickerGiftRenderer2.previousSticker = z ? stickerGiftRenderer2.currentSticker : null;
    }

    @Override
    public final boolean isReplayOnEndPlayEnable() {
        GiftEffectMessage nextMessage = (GiftEffectMessage) ListUtils17.getOrNull(0, this.host.messageQueue);
        GiftEffectState giftEffectState = this.host.currentSticker;
        if (LiveGiftStickerEffectReplaySetting.INSTANCE.isEnable()) {
            if (giftEffectState != null && nextMessage != null) {
                // The current effect must have reported its second frame before replay on end is
                // allowed.
                if (giftEffectState.receivedSecondFrame) {
                    LiveEffect.StickerSDKExtra stickerSDKExtra = giftEffectState.stickerSdkExtra;
                    if (stickerSDKExtra != null) {
                        long curEffectId = giftEffectState.effectId;
                        long nextEffectId = nextMessage.effectId;
                        // Example: a current effectId of 101, a next effectId of 101 and
                        // enableReplay true return true. A next effectId of 102, or enableReplay
                        // false, logs both ids and the flag and returns false.
                        boolean z2 = curEffectId == nextEffectId;
                        boolean isEffectEnableReplay = stickerSDKExtra.enableReplay;
                        if (z2 && isEffectEnableReplay) {
                            return true;
                        }
                        Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnEndPlayEnable").append(", return false, isEffectIdSame = ").append(z2).append(", curEffectId = ").append(curEffectId).append(", nextEffectId = ").append(nextEffectId).append(", isEffectEnableReplay=").append(isEffectEnableReplay)));
                        return false;
                    }
                    Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnEndPlayEnable").append(", return false, curStickerSdkExtra = ").append(stickerSDKExtra)));
                    return false;
                }
                Logger20.log("StickerGiftReplayHelper", "handleEndMessage, error currentMessage isReceivedSecondFrame is false");
                return false;
            }
            Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnEndPlayEnable").append(", return false, currentMsgTemp = ").append(giftEffectState).append(", nextMsgTemp =").append(nextMessage)));
            return false;
        }
        return false;
    }

    @Override
    public final void onReplayStart() {
        GiftEffectState giftEffectState = (GiftEffectState) ListUtils17.getOrNull(0, this.host.messageQueue);
        // An empty queue, or a null head, leaves everything unchanged.
        if (giftEffectState == null) {
            return;
        }
        // The state and its LiveEffect are both marked replayed; canHandleReplayMessage and
        // canReplayBeforeStart read the state's replayed flag.
        giftEffectState.replayed = true;
        GiftPlayView playView = giftEffectState.playView;
        if (playView != null) {
            playView.setFirstFrame(true);
        }
        LiveEffect liveEffect = giftEffectState.liveEffect;
        if (liveEffect != null) {
            liveEffect.setReplayed(true);
        }
    }

    @Override
    public final boolean canHandleReplayMessage(Message message) {
        GiftEffectState giftEffectState = this.host.currentSticker;
        if (LiveGiftStickerEffectReplaySetting.INSTANCE.isEnable()) {
            if (giftEffectState != null && message != null) {
                if (message.arg2 == 2 && LiveGiftStickerEffectReplaySetting.INSTANCE.isEnable()) {
                    LiveEffect.StickerSDKExtra stickerSDKExtra = giftEffectState.stickerSdkExtra;
                    if (stickerSDKExtra != null && stickerSDKExtra.enableReplay) {
                        if (giftEffectState.replayed) {
                            Logger20.logInfo("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnFirstFrameEnable").append(", return true, currentMsgTemp.enableReplay = true")));
                            return true;
                        }
                        Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnFirstFrameEnable").append(", return false, currentMsgTemp.enableReplay = false")));
                    } else {
                        Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayOnFirstFrameEnable").append(", return false, curStickerSdkExtra = ").append(stickerSDKExtra)));
                    }
                }
                // Every rejection with a non-null state and message falls through to this line. So
                // an arg2 of 2 that fails a later check logs twice: first the specific reason,
                // then arg2 and the message object.
                StringBuilder append = StringBuilderUtils.newBuilder().append("canHandleEffectReplayMsg").append(" error,  msg.arg2 = ").append(message.arg2).append(", msg.obj = ");
                Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(append.append(HandlerHook.getMessageObj(message.obj))));
                return false;
            }
            Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("canHandleEffectReplayMsg").append(",  currentMessage = ").append(giftEffectState).append(", msg = ").append(message)));
            return false;
        }
        return false;
    }

    /**
     * Allows replay before start only when both current and previous states exist, the current one
     * is marked replayed, both carry stickerSdkExtra, their effectIds match and both extras enable
     * replay.
     */
    public final boolean canReplayBeforeStart() {
        StickerGiftRenderer2 stickerGiftRenderer2 = this.host;
        GiftEffectState giftEffectState = stickerGiftRenderer2.currentSticker;
        GiftEffectState giftEffectState2 = stickerGiftRenderer2.previousSticker;
        if (LiveGiftStickerEffectReplaySetting.INSTANCE.isEnable()) {
            if (giftEffectState != null && giftEffectState2 != null) {
                if (giftEffectState.replayed) {
                    LiveEffect.StickerSDKExtra stickerSDKExtra = giftEffectState2.stickerSdkExtra;
                    LiveEffect.StickerSDKExtra stickerSDKExtra2 = giftEffectState.stickerSdkExtra;
                    if (stickerSDKExtra2 != null && stickerSDKExtra != null) {
                        // Example: current and previous effectId 7 with enableReplay true on both
                        // returns true. If either extra has enableReplay false, the log shows
                        // isEffectEnableReplay=false.
                        boolean z = giftEffectState.effectId == giftEffectState2.effectId;
                        boolean z2 = stickerSDKExtra2.enableReplay && stickerSDKExtra.enableReplay;
                        if (z && z2) {
                            return true;
                        }
                        Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayBeforeStartPlayEnable").append(", return false, isEffectIdSame = ").append(z).append(", isEffectEnableReplay=").append(z2)));
                        return false;
                    }
                    Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayBeforeStartPlayEnable").append(", return false, curStickerSdkExtra = ").append(stickerSDKExtra2).append(", preStickerSdkExtra = ").append(stickerSDKExtra)));
                    return false;
                }
                Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayBeforeStartPlayEnable").append(", return false, currentMsgTemp.enableReplay = false")));
                return false;
            }
            Logger20.log("StickerGiftReplayHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isReplayBeforeStartPlayEnable").append(", return false, currentMsgTemp = ").append(giftEffectState).append(", previousMsgTemp =").append(giftEffectState2)));
            return false;
        }
        return false;
    }
}
