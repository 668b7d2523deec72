/*
 * Times a guidance page and reports its outcome through the play view. onPageShowStart records the
 * start time and onPageShowSuccess stores the elapsed first-frame time, so start must come before
 * success for the duration to be meaningful. Success also raises a per-sender show count, with a
 * timestamp, in a map setting. Complete, cancel and error each report four keys: success flag,
 * first-frame duration, error code and error message. All reporting is skipped when playView is
 * null.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * SDK 页面回调，用于更新表情新手引导数据
 */
public final class StickerGuidanceTracker extends LivePageListener {
    /**
     * May be null; in that case success only records the duration and leaves the cache unchanged.
     */
    public final GiftEffectState message;
    public final GiftPlayView playView;
    /**
     * Stays 0 until success runs, so cancel or error before the first frame reports show success
     * "0" and duration "0".
     */
    public long firstFrameDuration;
    public long startTime;

    public StickerGuidanceTracker(GiftEffectState message, GiftPlayView playView) {
        this.message = message;
        this.playView = playView;
    }

    @Override
    public void onPageShowComplete(EngineType5 engine, CompleteInfo info) {
        Logger20.debug("StickerEffectGuidanceHelper", "onGuidancePageShowComplete");
        GiftPlayView playView = this.playView;
        if (playView != null) {
            playView.reportGuidance("guidance_show_success", "1");
        }
        GiftPlayView playView2 = this.playView;
        if (playView2 != null) {
            playView2.reportGuidance("guidance_first_frame_dur", String.valueOf(this.firstFrameDuration));
        }
        GiftPlayView playView3 = this.playView;
        if (playView3 != null) {
            playView3.reportGuidance("guidance_show_error_code", "0");
        }
        GiftPlayView playView4 = this.playView;
        if (playView4 != null) {
            playView4.reportGuidance("guidance_show_error_msg", "success");
        }
    }

    @Override
    public void onPageShowCancelled(EngineType5 engine) {
        Logger20.debug("StickerEffectGuidanceHelper", "onGuidancePageShowCancelled");
        GiftPlayView playView = this.playView;
        if (playView != null) {
            playView.reportGuidance("guidance_show_success", this.firstFrameDuration > 0 ? "1" : "0");
        }
        GiftPlayView playView2 = this.playView;
        if (playView2 != null) {
            playView2.reportGuidance("guidance_first_frame_dur", String.valueOf(this.firstFrameDuration));
        }
        GiftPlayView playView3 = this.playView;
        if (playView3 != null) {
            // -29 is the fixed error code reported for a cancelled guidance page.
            playView3.reportGuidance("guidance_show_error_code", String.valueOf(-29));
        }
        GiftPlayView playView4 = this.playView;
        if (playView4 != null) {
            playView4.reportGuidance("guidance_show_error_msg", "cancelled");
        }
    }

    @Override
    public void onPageShowStart(EngineType5 engine) {
        Logger20.debug("StickerEffectGuidanceHelper", "onGuidancePageShowStart");
        this.startTime = TimeUtils3.now();
    }

    @Override
    public void onPageShowError(EngineType5 engine, PlayResult2 errorResult) {
        Logger20.warn("StickerEffectGuidanceHelper", "onGuidancePageShowError");
        GiftPlayView playView = this.playView;
        if (playView != null) {
            playView.reportGuidance("guidance_show_success", this.firstFrameDuration > 0 ? "1" : "0");
        }
        GiftPlayView playView2 = this.playView;
        if (playView2 != null) {
            playView2.reportGuidance("guidance_first_frame_dur", String.valueOf(this.firstFrameDuration));
        }
        GiftPlayView playView3 = this.playView;
        if (playView3 != null) {
            playView3.reportGuidance("guidance_show_error_code", String.valueOf(errorResult.errorCode));
        }
        GiftPlayView playView4 = this.playView;
        if (playView4 != null) {
            playView4.reportGuidance("guidance_show_error_msg", errorResult.errorMessage);
        }
    }

    @Override
    public void onPageShowSuccess(EngineType5 engine) {
        // Example: start at 1000 and success at 1350 give 350 in TimeUtils3's units; if start
        // never ran, startTime is 0 and the duration equals now().
        this.firstFrameDuration = TimeUtils3.now() - this.startTime;
        GiftEffectMessage msg = this.message;
        if (msg != null) {
            Logger20.debug("StickerEffectGuidanceHelper", "onGuidancePageShowSuccess");
            Object result;
            try {
                SettingKey<Map<Long, Pair<Long, Long>>> setting = EventBus12.stickerLynxGuideCache;
                Map<Long, Pair<Long, Long>> cache = setting.get();
                // A missing setting starts as an empty map, and a sender not yet present starts
                // from count 0.
                if (cache == null) {
                    cache = new LinkedHashMap<>();
                }
                Pair<Long, Long> pair = cache.get(msg.sender);
                if (pair == null) {
                    pair = new Pair<>(0L, 0L);
                }

                // clear the cache if it's getting too large
                if (cache.size() > 200) {
                    // The pair was read before clearing, so with over 200 entries every other
                    // sender is lost but this sender is written back with its previous count plus
                    // one.
                    cache.clear();
                    Logger20.warn("StickerEffectGuidanceHelper", "sticker effect lynx guide reach max count, clear cache");
                }

                Long first = pair.getFirst();
                long count = (first != null ? first.longValue() : 0L) + 1L;
                // The pair holds the show count and the time of the latest show; for example, (2,
                // t) becomes (3, now).
                pair = new Pair<>(count, TimeUtils3.now());
                cache.put(msg.sender, pair);
                // The whole map is written back to the setting, including after a clear.
                setting.set(cache);

                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // A failure anywhere in the cache update is only logged, so the first-frame duration
            // stored above is unaffected.
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                Logger20.error("StickerEffectGuidanceHelper", "onShowGuide error", error);
            }
        }
    }
}
