/*
 * Logs a page-show event for each subscription row when it scrolls into view. On every scroll it
 * takes the visible position range from a LinearLayoutManager, subtracts the positions seen on the
 * previous scroll, and for each new position backed by a content item with subscription info sends
 * tm_subscription_list_page_show with the item's client key, resolved kind and status. The visible
 * set is then replaced, so a row fires again only after leaving and re-entering the screen.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionListActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.ranges.IntRange;

public final class SubscriptionExposureListener extends ScrollListenerBase {
    public final MinisSubscriptionListActivity activity;
    /**
     * Positions visible at the last handled scroll; it starts empty, so the first scroll reports
     * every visible row.
     */
    public Set<Integer> visibleItemPositions = new LinkedHashSet<>();

    public SubscriptionExposureListener(MinisSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Other layout managers return before the set is updated, so nothing is tracked for them.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Both ends are inclusive; with nothing visible both finders return -1, giving the single
        // position -1, which the index check below rejects.
        Set<Integer> currentPositions = ListUtils17.toSet(new IntRange(firstVisible, lastVisible));
        // Previous {0,1,2,3} with visible range 2..5 gives new positions {4,5}.
        Set<Integer> newPositions = ListUtils17.minus(currentPositions, visibleItemPositions);

        for (Integer pos : newPositions) {
            int position = pos;
            BaseListAdapter adapter = activity.adapter;
            // A null adapter counts as zero items, so no event is sent; those positions are still
            // recorded at the end and stay silent while they remain visible.
            if (position < (adapter != null ? adapter.getItemCount() : 0)) {
                MinisSubscriptionAdapter subAdapter = activity.adapter;
                if (subAdapter != null) {
                    BaseModel2 item = null;
                    // The position must also fall inside the items list itself, and only
                    // ContentItem4 entries with non-null info produce an event.
                    if (position >= 0 && position < ((ArrayList<?>) subAdapter.items).size()) {
                        item = (BaseModel2) ListProtector.get(subAdapter.items, position);
                    }
                    if (item instanceof ContentItem4) {
                        MinisSubscriptionInfo info = ((ContentItem4) item).itemInfo;
                        if (info != null) {
                            String clientKey = info.clientKey;
                            // Null client key, kind and status become empty strings, so the event
                            // gets empty values rather than nulls.
                            if (clientKey == null) clientKey = "";
                            SchemaParserData.Companion.getClass();
                            String resolvedKind = MinisKindResolver.resolveKind(clientKey);
                            if (resolvedKind == null) resolvedKind = "";
                            String status = info.status;
                            if (status == null) status = "";

                            SubscriptionEventTracker.INSTANCE.getClass();
                            ParamsBuilder builder = new ParamsBuilder();
                            builder.putString("minis_id", clientKey);
                            builder.putString("minis_type", resolvedKind);
                            builder.putString("sub_status", status);

                            int logLevel = LogConfig.logLevel;
                            StringBuilder logBuilder = StringBuilderUtils.newBuilder()
                                    .append("onSubscriptionListPageShow, ");
                            GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;
                            Map<String, String> logParams = builder.params;
                            gsonHelper.getClass();
                            StringBuilderUtils.buildString(logBuilder.append(GsonHelper2.toJson(logParams)));
                            EventTracker7 tracker7 = EventTracker7.INSTANCE;
                            Map<String, String> eventParams = builder.params;
                            tracker7.getClass();
                            EventTracker7.trackEvent("tm_subscription_list_page_show", eventParams);
                        }
                    }
                }
            }
        }
        // The whole current range replaces the set, not just the reported positions, so rows
        // skipped above are also marked as seen.
        visibleItemPositions = currentPositions;
    }
}
