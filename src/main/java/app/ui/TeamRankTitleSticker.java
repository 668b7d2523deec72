/*
 * Title section of a team rank sticker. The title string is chosen once from the new-style
 * setting, and measure sizes it unconstrained and then clears it. Each update writes the same text
 * back, whatever the model holds.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class TeamRankTitleSticker implements StickerView4<RankStickerModel> {
    public final OutlineTextView titleView;
    public final String titleText;

    public TeamRankTitleSticker(FixedSizeFrameLayout host) {
        this.titleView = (OutlineTextView) host.findViewById(R.id.bxu);
        this.titleText = DisplayUtils3.getStringResource(TeamRankStickerSetting.INSTANCE.getUseNewStyle() ? R.string.wy0 : R.string.wxn);
    }

    @Override
    public Pair<Integer, Integer> measure() {
        titleView.setText(titleText);
        RankStickerUtils.measureUnconstrained(titleView);
        // Clearing after measuring means the title only appears once update has been called.
        titleView.setText("");
        return new Pair<>(titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void update(RankStickerModel model) {
        titleView.setText(titleText);
    }
}
