/*
 * On every scroll callback, walks the currently visible positions of the gift list and reports a
 * "benefits" module-show event for each gift cell not reported before. Deduplication uses the
 * card's shownKeys set, shared across scrolls and keyed by position and gift id. Each event
 * carries the benefit type label from GameCardTracker.getPackageTypeName, the gift id, and the
 * activity and task ids from the item's benefit info. Layout managers other than
 * LinearLayoutManager produce no events.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gift.SearchGameGiftCard;
import com.bytedance.android.livesdk.game.model.BriefBenefitInfo;
import com.bytedance.android.livesdk.game.model.BriefGiftInfo;
import com.bytedance.ies.powerlist.PowerCell;

import java.util.Set;

import kotlin.Pair;

public final class SearchGameGiftScrollListener extends ScrollListenerBase {

    public final SearchGameGiftCard card;

    public SearchGameGiftScrollListener(SearchGameGiftCard card) {
        this.card = card;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }

        // Both bounds are inclusive; with no visible items both are RecyclerView.NO_POSITION (-1).
        int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            // Positions without an attached view are skipped.
            if (itemView == null) continue;

            SearchGameGiftCard grd = this.card;
            RecyclerView.ViewHolder childViewHolder = recycler.getChildViewHolder(itemView);

            // Only gift cells are reported; other holder types in the list are ignored.
            if (childViewHolder instanceof SearchGameGiftCard.GiftCell) {
                PowerCell powerCell = (PowerCell) childViewHolder;
                if (powerCell != null) {
                    GiftItem giftItem = (GiftItem) powerCell.getItem();
                    if (giftItem != null) {
                        grd.getClass();
                        BriefGiftInfo briefGiftInfo = giftItem.briefBenefitInfo.briefGiftInfo;
                        String giftIdStr;
                        // A missing gift info or id becomes an empty id, so the key still differs
                        // per position.
                        if (briefGiftInfo == null || (giftIdStr = briefGiftInfo.idStr) == null) {
                            giftIdStr = "";
                        }

                        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
                        // Example: position 2 with gift id "77" gives key "2-77"; with no id it
                        // gives "2-".
                        String key = StringBuilderUtils.build(stringBuilder.append(i).append('-').append(giftIdStr));

                        // Report each position/gift pair only once.
                        if (!((Set) grd.shownKeys.getValue()).contains(key)) {
                            ((Set) grd.shownKeys.getValue()).add(key);
                            // Keys are never removed here, so scrolling back to a reported pair
                            // sends nothing, while the same gift at a new position is reported
                            // again.
                            GameDetailMixPageHostView hv = giftItem.hostView;
                            BriefBenefitInfo briefBenefitInfo = giftItem.briefBenefitInfo;
                            int taskType = briefBenefitInfo.taskType;
                            String activityId = briefBenefitInfo.activityIdStr;
                            String taskId = briefBenefitInfo.campaignTaskId;

                            // Example: taskType 1 is labeled download_package; any unlisted type
                            // is labeled unknown.
                            Pair[] pairs = new Pair[]{
                                    new Pair("benefits_type", GameCardTracker.getPackageTypeName(taskType)),
                                    new Pair("benefit_id", giftIdStr),
                                    new Pair("activity_id", activityId),
                                    new Pair("benefit_task_id", taskId)
                            };

                            GameCardTracker.trackModuleShow(hv, "benefits", MapUtilsKt.mapOfPairs(pairs));
                        }
                    }
                }
            }
        }
    }
}
