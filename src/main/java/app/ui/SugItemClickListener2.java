/*
 * Handles touch on a normal suggestion row. A press records when it began and asks the holder's
 * callback whether the press was handled. A later click reports the suggestion click, notifies the
 * callback and sends a timing trace. State passes from onPressStart to onItemClick through sugFlag
 * and pressStartTime, so a click is expected to follow a press on the same listener. Repeated
 * clicks are throttled through the holder's lastClickTime, which every listener bound to that
 * holder shares.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.sug.ui.comon.EcOnSearchTouchListener;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import org.json.JSONObject;

public final class SugItemClickListener2 extends EcOnSearchTouchListener {
    public final EcSugViewHolder holder;
    public final SearchSugEntity sugEntity;
    public final String searchId;
    public final int position;
    public final String sugWord;
    /**
     * Set on each press from handleSugPress; onItemClick passes its negation to onSugClicked.
     */
    public boolean sugFlag = false;
    /**
     * Stays 0 until the first press, so a click with no press would report the whole current epoch
     * time as the duration.
     */
    public long pressStartTime = 0L;

    public SugItemClickListener2(EcSugViewHolder holder, Boolean hasHaptic,
                                 String sugWord, SearchSugEntity sugEntity,
                                 String searchId, int position) {
        super(hasHaptic);
        this.holder = holder;
        this.sugWord = sugWord;
        this.sugEntity = sugEntity;
        this.searchId = searchId;
        this.position = position;
    }

    @Override
    public final Animator onPressStart(View view) {
        pressStartTime = System.currentTimeMillis();
        // Reset before the callback is asked, so a missing callback leaves false rather than a
        // value left over from an earlier press.
        sugFlag = false;
        if (holder.actionCallback != null) {
            sugFlag = holder.actionCallback.handleSugPress(position, sugEntity);
        }
        return super.onPressStart(view);
    }

    @Override
    public final void onItemHighlight() {
        // Uses the holder's keyword and entity rather than this listener's own fields.
        holder.keyboardDismissHandler.onSugHighlight(holder.keyword, holder.sugEntity, "normal_sug");
    }

    @Override
    public final void onItemClick(View view) {
        // Ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - holder.lastClickTime < 500L) {
            return;
        }
        // Rank 0 and a null group id are reported when the callback, its context ability or its
        // click context is missing.
        int sugRank = 0;
        String groupId = null;
        if (holder.actionCallback != null && holder.actionCallback.getSugContextAbility() != null
                && holder.actionCallback.getSugContextAbility().getClickContext() != null) {
            sugRank = holder.actionCallback.getSugContextAbility().getClickContext().rank;
            groupId = holder.actionCallback.getSugContextAbility().getClickContext().groupId;
        }
        HostActivity hostActivity = ActivityResolver2.findHostActivity(holder.itemView.getContext());
        SearchEnterParam enterParam = PageHelper.getEnterParamForView(holder.itemView, hostActivity);

        if (holder.actionCallback != null && holder.actionCallback.getSugContextAbility() != null) {
            // The context ability is notified before the click report is sent.
            holder.actionCallback.getSugContextAbility().notifySugClick();
        }

        SugEventReporter.reportSugClick(
                FragmentFinder.findFragment(holder.itemView),
                sugWord,
                holder.tabIndex,
                sugEntity,
                holder.pageSource,
                holder.traceId,
                sugRank,
                enterParam,
                groupId
        );

        // Stamped after reporting; for example, clicks at 1000 ms and 1300 ms produce only one
        // report, and the second click also leaves the stamp unchanged.
        holder.lastClickTime = System.currentTimeMillis();

        long startTime = pressStartTime;
        // Measured from the most recent press start to this click.
        long stayDuration = System.currentTimeMillis() - startTime;
        if (holder.actionCallback != null) {
            holder.actionCallback.onSugClicked(sugEntity, searchId, position, !sugFlag);
        }

        // Any failure while building or sending the trace payload is swallowed, so an error here
        // never escapes the click handler.
        try {
            JSONObject payload = new JSONObject();
            payload.put("scene", "sug_item_click");
            payload.put("duration", stayDuration);
            CartReporter.INSTANCE.reportEvent("rd_ec_search_request_trace", payload);
        } catch (Exception ignored) {
        }
    }
}
