/*
 * Bonus section of a team rank sticker: a number, a gift icon and a unit label in one
 * LinearLayout. A plural string is formatted with '*' as a split marker; the text before it goes
 * to numberView and the text after it to unitView. measure sizes the row using a placeholder count
 * of 99 and then clears both texts. update ignores the model and fills the row from the configured
 * gift's diamond count and icon.
 */
package app.ui;

import android.widget.LinearLayout;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeConfig;
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class TeamRankBonusSticker implements StickerView4 {
    public final int pluralResId;
    public final LinearLayout container;
    public final OutlineTextView numberView;
    public final AvatarView6 iconView;
    public final OutlineTextView unitView;

    public TeamRankBonusSticker(FixedSizeFrameLayout host) {
        container = (LinearLayout) host.findViewById(R.id.bxr);
        numberView = (OutlineTextView) container.findViewById(R.id.bxo);
        iconView = (AvatarView6) container.findViewById(R.id.bxp);
        unitView = (OutlineTextView) container.findViewById(R.id.bxq);
        // The plural resource is picked once at construction, so later changes to the new-style
        // setting do not affect this instance.
        int styleKey = TeamRankStickerSetting.INSTANCE.getUseNewStyle() ? R.plurals.wh : R.plurals.wg;
        this.pluralResId = styleKey;
    }

    @Override
    public Pair<Integer, Integer> measure() {
        String placeholder = DisplayUtils3.getQuantityStringFormatted(
                pluralResId,
                99,
                '*',
                99,
                LivePopularityRankingBonusTimeConfig.INSTANCE.getValue().pointMultiple
        );
        // If the formatted text has no '*' marker, the text views are left as they were before
        // measuring.
        int index = StringsKt.indexOf(placeholder, '*', 0, false);
        if (index >= 0) {
            numberView.setText(placeholder.substring(0, index));
            unitView.setText(placeholder.substring(index + 1, placeholder.length()));
        }
        RankStickerUtils.measureUnconstrained(container);
        // The texts are cleared after measuring, so the row stays blank until update runs.
        numberView.setText("");
        unitView.setText("");
        return new Pair<>(container.getMeasuredWidth(), container.getMeasuredHeight());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void update(RankStickerModel model) {
        loadGiftInfo();
    }

    public final void loadGiftInfo() {
        IGiftService giftService = ServiceLocator26.getService(IGiftService.class);
        LivePopularityRankingBonusTimeConfig config = LivePopularityRankingBonusTimeConfig.INSTANCE;
        Gift gift = giftService.findGiftById(config.getValue().giftId);
        // An unknown gift id leaves the number, unit and icon views unchanged.
        if (gift != null) {
            String text = DisplayUtils3.getQuantityStringFormatted(
                    pluralResId,
                    gift.diamondCount,
                    '*',
                    gift.diamondCount,
                    config.getValue().pointMultiple
            );
            int index = StringsKt.indexOf(text, '*', 0, false);
            if (index >= 0) {
                numberView.setText(text.substring(0, index));
                unitView.setText(text.substring(index + 1, text.length()));
                // The icon loads only when the marker was found; a gift without an icon passes
                // null URLs to the loader.
                ImageLoader2.get().load(gift.icon != null ? gift.icon.getUrls() : null).into(iconView);
            }
        }
    }
}
