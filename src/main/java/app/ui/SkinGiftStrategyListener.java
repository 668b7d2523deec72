/*
 * Waits for a gift list to load, finds the gift whose id equals giftId, and checks its image URI
 * against the URI from the skin config. onGiftListLoaded scans every page and every gift in order.
 * It posts guideEvent on EventBus14 at the first gift that passes the check, then stops.
 * onGiftListChanged does nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.livesetting.gift.SkinGiftConfig;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

public final class SkinGiftStrategyListener extends GiftListListener {
    public final long giftId;
    public final Pair<Boolean, SkinGiftConfig> skinConfig;
    public final GiftGuideEvent guideEvent;

    public SkinGiftStrategyListener(long giftId, Pair<Boolean, SkinGiftConfig> skinConfig,
                                    GiftGuideEvent guideEvent) {
        this.giftId = giftId;
        this.skinConfig = skinConfig;
        this.guideEvent = guideEvent;
    }

    /**
     * Changes to the gift list are ignored; only the load callback can post the event.
     */
    @Override
    public final void onGiftListChanged(List<Gift> gifts) {
    }

    @Override
    public final void onGiftListLoaded(List pages, GiftStrategyData strategyData,
                                 long t1, int t2) {
        // A null page list is ignored. strategyData and the two trailing arguments are not read.
        if (pages == null) {
            return;
        }
        long targetId = this.giftId;
        Pair<Boolean, SkinGiftConfig> config = this.skinConfig;
        GiftGuideEvent event = this.guideEvent;

        for (GiftPage page : (List<GiftPage>) pages) {
            List<Gift> gifts = page.gifts;
            // Pages with a null gift list are skipped. Matching gifts with a null image or URI are
            // passed over and the search continues, so a later gift with the same id may still
            // match.
            if (gifts == null) continue;
            for (Gift gift : gifts) {
                if (gift.id == targetId) {
                    ImageModel img = gift.image;
                    if (img != null) {
                        String imgUri = img.getUri();
                        if (imgUri != null) {
                            // Only the second element of the pair is read; the Boolean first
                            // element is ignored here.
                            SkinGiftConfig skinCfg = config.getSecond();
                            String needle = skinCfg != null ? skinCfg.uri : null;
                            // A null config or null config URI becomes "" before the check.
                            if (needle == null) {
                                needle = "";
                            }
                            // Returns right after posting, so one call posts guideEvent at most
                            // once.
                            if (a0.LJJIIJZLJL(imgUri, needle, false)) {
                                EventBus14.get().post(event);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
