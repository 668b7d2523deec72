/*
 * A function reference that feeds message events to SmartReplySuggestedReplyViewModel and drops
 * stale suggestions. For a batch of messages it finds the highest index, and when that index is
 * newer than the view model's last message, it clears the suggestions and reports any pending
 * performance record with the reason "new_message". When the user sends a message, it does the
 * same without comparing indexes. If suggestions are showing and not loading, it also launches a
 * mark-action job on the view model's scope. Other event types are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartReplyMessageEventHandler extends FunctionReferenceImpl implements Function1 {
    public SmartReplyMessageEventHandler(SmartReplySuggestedReplyViewModel smartReplySuggestedReplyViewModel) {
        super(1, smartReplySuggestedReplyViewModel, SmartReplySuggestedReplyViewModel.class, "onMessageEvent",
                "onMessageEvent(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        NoDataEvent noDataEvent = (NoDataEvent) obj;
        SmartReplySuggestedReplyViewModel smartReplySuggestedReplyViewModel = (SmartReplySuggestedReplyViewModel) this.receiver;
        if (noDataEvent instanceof BatchMessageEvent) {
            // An empty batch skips everything, because there is no index to compare.
            Iterator<Message> it = ((BatchMessageEvent) noDataEvent).messages.iterator();
            if (it.hasNext()) {
                // Highest index among the incoming messages.
                Long maxIndex = it.next().getIndex();
                while (it.hasNext()) {
                    Long index = it.next().getIndex();
                    if (maxIndex.compareTo(index) < 0) {
                        maxIndex = index;
                    }
                }
                if (maxIndex != null) {
                    long longValue = maxIndex;
                    Message lastMessage = smartReplySuggestedReplyViewModel.lastMessage;
                    // For example, with a last message index of 10, a batch whose highest index is
                    // 12 clears the suggestions, while a highest index of 10 or less leaves them
                    // in place.
                    if (lastMessage != null && Long.valueOf(lastMessage.getIndex()) < longValue) {
                        smartReplySuggestedReplyViewModel.clearSuggestions();
                        SuggestReplyPerformanceData suggestReplyPerformanceData = smartReplySuggestedReplyViewModel.performanceData;
                        if (suggestReplyPerformanceData != null) {
                            suggestReplyPerformanceData.endTime = System.currentTimeMillis();
                            suggestReplyPerformanceData.errorMsg = "new_message";
                            AnalyticsTracker.reportSuggestedReplies(suggestReplyPerformanceData);
                        }
                        // Nulling the record after reporting keeps the same performance data from
                        // being reported a second time by a later event.
                        smartReplySuggestedReplyViewModel.performanceData = null;
                    }
                }
            }
        } else if (noDataEvent instanceof OnSendMessageEvent) {
            // A sent message always invalidates the current suggestions, whatever the indexes are.
            smartReplySuggestedReplyViewModel.clearSuggestions();
            SuggestReplyPerformanceData suggestReplyPerformanceData2 = smartReplySuggestedReplyViewModel.performanceData;
            if (suggestReplyPerformanceData2 != null) {
                suggestReplyPerformanceData2.endTime = System.currentTimeMillis();
                suggestReplyPerformanceData2.errorMsg = "new_message";
                AnalyticsTracker.reportSuggestedReplies(suggestReplyPerformanceData2);
            }
            smartReplySuggestedReplyViewModel.performanceData = null;
            // The job is only launched when suggestions are visible and no load is in progress. It
            // runs asynchronously, and this handler returns Unit without waiting for it.
            if (smartReplySuggestedReplyViewModel.isShowing && !smartReplySuggestedReplyViewModel.isLoading) {
                Builders.async$default(smartReplySuggestedReplyViewModel.scope, null, null, new MarkActionSuspendLambda(smartReplySuggestedReplyViewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
