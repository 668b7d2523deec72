/*
 * Handles touch on a rich suggestion item. A press stores the callback's handled flag and its
 * start time. A click reports the suggestion click, notifies the callback and sends a trace with
 * the press-to-click duration. Unlike the normal row listener, fast clicks are filtered by
 * ClickGuard on the view rather than by a per-holder timestamp. The trace step has no try block,
 * so a JSON error propagates out of onItemClick through SneakyThrows. The base listener is always
 * built with true.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.search.sug.ui.comon.EcOnSearchTouchListener;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import org.json.JSONObject;

import lombok.SneakyThrows;

public final class SugItemTrackListener extends EcOnSearchTouchListener {
    public final RichSugViewHolder holder;
    public final SearchSugEntity sugEntity;
    public final int position;
    public final String searchId;
    /**
     * Set on each press from handleSugPress; onItemClick passes its negation to onSugClicked.
     */
    public boolean sugFlag;
    /**
     * Stays 0 until a press happens.
     */
    public long pressStartTime;

    public SugItemTrackListener(RichSugViewHolder holder, SearchSugEntity sugEntity, String searchId, int position) {
        super(true);
        this.holder = holder;
        this.sugEntity = sugEntity;
        this.searchId = searchId;
        this.position = position;
        this.sugFlag = false;
        this.pressStartTime = 0L;
    }

    @Override
    public final void onItemHighlight() {
    }

    @Override
    public final Animator onPressStart(View view) {
        // Reset first, so a missing callback leaves false rather than the previous press's result.
        sugFlag = false;
        if (holder.actionCallback != null) {
            sugFlag = holder.actionCallback.handleSugPress(position, sugEntity);
        }
        // Recorded after the callback runs, so the time spent in handleSugPress is not counted in
        // the reported duration.
        pressStartTime = System.currentTimeMillis();
        return super.onPressStart(view);

    }

    @Override
    @SneakyThrows
    public final void onItemClick(View view) {
        // A click that ClickGuard rejects on this view ends here with nothing reported.
        if (ClickGuard.isFastClick(view)) return;
        // Enter params are looked up from the fragment that hosts the item view together with its
        // host activity.
        SearchEnterParam searchEnterParams = PageHelper.getEnterParamForFragment(FragmentFinder.findFragment(holder.itemView), ActivityResolver2.findHostActivity(holder.itemView.getContext()));
        SearchSugEntity sugEntity = this.sugEntity;
        RichSugViewHolder bigSuggestBlock = holder;
        String searchId = this.searchId;
        int position = this.position;
        Fragment fragment = FragmentFinder.findFragment(bigSuggestBlock.itemView);
        // Falls back to rank 0 when the callback, its context ability or its click context is
        // absent.
        int sugRank = bigSuggestBlock.actionCallback != null &&
                bigSuggestBlock.actionCallback.getSugContextAbility() != null &&
                bigSuggestBlock.actionCallback.getSugContextAbility().getClickContext() != null ?
                bigSuggestBlock.actionCallback.getSugContextAbility().getClickContext().rank : 0;
        // The context ability is notified before the click report, as in the normal row listener.
        if (bigSuggestBlock.actionCallback != null && bigSuggestBlock.actionCallback.getSugContextAbility() != null) {
            bigSuggestBlock.actionCallback.getSugContextAbility().notifySugClick();
        }
        // Falls back to a null group id under the same missing-link conditions as the rank.
        String groupId = bigSuggestBlock.actionCallback != null &&
                bigSuggestBlock.actionCallback.getSugContextAbility() != null &&
                bigSuggestBlock.actionCallback.getSugContextAbility().getClickContext() != null ?
                bigSuggestBlock.actionCallback.getSugContextAbility().getClickContext().groupId : null;
        // Keyword, tab index, page source and trace id come from the holder, so every listener
        // bound to it reports the same values.
        SugEventReporter.reportSugClick(fragment, bigSuggestBlock.sugWord, bigSuggestBlock.tabIndex,
                sugEntity, bigSuggestBlock.pageSource, bigSuggestBlock.traceId, sugRank, searchEnterParams, groupId);
        long pressStartTime = this.pressStartTime;
        // Time from the most recent press start to this click, in milliseconds.
        long duration = System.currentTimeMillis() - pressStartTime;
        if (bigSuggestBlock.actionCallback != null) {
            // The negated press flag is passed as the last argument.
            bigSuggestBlock.actionCallback.onSugClicked(sugEntity, searchId, position, !this.sugFlag);
        }
        CartReporter reporter = CartReporter.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("scene", "sug_item_click");
        jSONObject.put("duration", duration);
        reporter.reportEvent("rd_ec_search_request_trace", jSONObject);
    }
}
