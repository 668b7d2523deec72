/*
 * Implements the share action listener by updating three pieces of static state and forwarding the
 * rest to event loggers. A click chain on ShareClickReporter is created by clearSelection with the
 * share icon click, grows through the click callbacks while it exists, and is reported and dropped
 * by flushSearchClick. PerfTracker2's timestamps and request counters are reset by removeMessage
 * and partly updated by markRead. AiAvatarEvents' search counters rise in updateContactStatus and
 * refreshTargets and are sent in the session summary of saveDraft. The remaining methods pass
 * their arguments to AiAvatarEvents, ShareEventLogger4 or ShareEventReporter2, sometimes adding
 * fixed labels.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ShareSearchReporter implements ShareActionListener {

    @Override
    public final void onShareStart() {
        // Every click callback appends to the chain only if clearSelection has created one and
        // flushSearchClick has not cleared it; otherwise the click is silently dropped.
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_ACTION.getValue()));
        }
    }

    @Override
    public final void flushSearchClick() {
        ShareClickReporter reporter = ShareClickReporter.INSTANCE;
        reporter.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        // With no chain there is nothing to report.
        if (list == null) return;

        int clickSearch = ShareClickType.CLICK_SEARCH.getValue();
        // A chain holding a search click is left in place, neither reported nor cleared; any other
        // chain is reported once and then set to null. Example: [share icon, channel] is reported
        // and cleared, while [share icon, search] stays.
        if (!list.contains(Integer.valueOf(clickSearch))) {
            ActionChainList clickActions = ShareClickReporter.clickActions;
            if (clickActions != null) {
                clickActions.report();
            }
            // Nulling the chain turns later click callbacks into no-ops until clearSelection
            // starts a new one.
            ShareClickReporter.clickActions = null;
        }
    }

    @Override
    public final void onRepostClick() {
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_REPOST.getValue()));
        }
    }

    @Override
    public final void onChannelClick() {
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_CHANNEL.getValue()));
        }
    }

    @Override
    public final void onShareComplete() {
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.SLIDE_ACTION.getValue()));
        }
    }

    @Override
    public final void onShareFailed() {
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.SLIDE_CHANNEL.getValue()));
        }
    }

    @Override
    public final void sendSharePackage(SharePackage sharePackage, IMContact imContact, long timestamp, JsonEventSenderHost eventSenderHost, int shareType) {
        AiAvatarEvents events = AiAvatarEvents.INSTANCE;
        events.getClass();
        ShareEventLogger4 logger = ShareEventLogger4.INSTANCE;
        logger.getClass();
        // Logged through ShareEventLogger4 with the fixed arguments false and "chat"; sendToGroup
        // goes through the same logger.
        ShareEventLogger4.sendPackage(sharePackage, imContact, false, "chat", timestamp, eventSenderHost, shareType);
    }

    @Override
    public final void onPanelShown() {
        ShareClickReporter.INSTANCE.getClass();
        ActionChainList list = ShareClickReporter.clickActions;
        if (list != null) {
            list.add(Integer.valueOf(ShareClickType.CLICK_OUTSIDE.getValue()));
        }
    }

    @Override
    public final void sendToContact(SharePackage sharePackage, IMContact imContact, EventSender eventSender) {
        AiAvatarEvents.INSTANCE.sendToContact(sharePackage, imContact, eventSender);
    }

    @Override
    public final void sendWithExtras(IMContact imContact, int position, SharePackage sharePackage, boolean selected, String someString, EventSender eventSender, Map map) {
        // Adds the fixed "column" label; every other argument passes through unchanged.
        AiAvatarEvents.sendWithExtras(imContact, position, "column", sharePackage, selected, someString, eventSender, map);
    }

    @Override
    public final void reportShareResult(IMContact imContact, int position, int total, String query, String tab, String musicId) {
        AiAvatarEvents events = AiAvatarEvents.INSTANCE;
        events.getClass();
        // Reports with the result-show event name; updateContactStatus makes the same call with
        // the select event name.
        AiAvatarEvents.reportSearchResult(imContact, position, total, query, tab, "social_search_result_show", musicId);
    }

    @Override
    public final void shareToChannel(SharePackage sharePackage,
                                     int channelType,
                                     String channelName,
                                     boolean selected,
                                     Map<String, String> extras,
                                     EventSender eventSender) {
        AiAvatarEvents.INSTANCE.shareToChannel(sharePackage, channelType, channelName, selected, extras, eventSender);
    }

    @Override
    public final void sendTextShare(SharePackage sharePackage,
                                    IMContact imContact,
                                    String type,
                                    long sendTime,
                                    EventSender eventSender,
                                    PerfReporter2 perfReporter) {
        ShareEventReporter2 reporter = ShareEventReporter2.INSTANCE;
        reporter.getClass();
        // Unlike sendSharePackage, the text share goes through ShareEventReporter2 and carries the
        // perf reporter.
        ShareEventReporter2.logTextShare(sharePackage, imContact, false, type, sendTime, eventSender, perfReporter);
    }

    @Override
    public final void loadShareTargets(EventSender eventSender) {
        // Sends the invite banner event with action_type show; onDataLoaded sends the same event
        // with close.
        Map<String, String> eventData = MapUtils.mapOf(new Pair<>("action_type", "show"));
        eventSender.sendEvent("social_avatar_invite_dm_banner", eventData);
    }

    @Override
    public final void sendWithParams(SharePackage sharePackage, int targetType, String targetId, Map<String, String> extraParams, EventSender eventSender) {
        AiAvatarEvents.INSTANCE.sendWithParams(sharePackage, targetType, targetId, extraParams, eventSender);
    }

    @Override
    public final void sendLinkShare(String messageCategory, String conversationId, String toUserId, String fromUserId, EventSender eventSender) {
        AiAvatarEvents events = AiAvatarEvents.INSTANCE;
        events.getClass();

        // The argument order is category, conversation, to, from, so callers must not swap
        // conversationId and toUserId, which are both Strings.
        ParamMap4<String, String> params = new ParamMap4<>();

        params.put("message_category", messageCategory);
        params.put("to_user_id", toUserId);
        params.put("conversation_id", conversationId);
        params.put("from_user_id", fromUserId);

        eventSender.sendEvent("message_forward", params);
    }

    @Override
    public final void saveDraft(String sessionId, String enterFrom) {
        // Any Throwable, including a checked JSONException from put, is rethrown unchanged through
        // sneakyThrow rather than wrapped.
        try {
            AiAvatarEvents events = AiAvatarEvents.INSTANCE;
            events.getClass();

            // Session length in milliseconds since AiAvatarEvents.startTime, e.g. a start of 10000
            // and a now of 14500 give 4500.
            long duration = System.currentTimeMillis() - AiAvatarEvents.startTime;

            ServiceLocator15.instance.ensureInitialized();

            JSONObject payload = new JSONObject();
            payload.put("session_id", sessionId);
            payload.put("enter_from", enterFrom);
            payload.put("scene", "share_panel");
            payload.put("duration", duration);
            // The four counters come from updateContactStatus (selections and deselections) and
            // refreshTargets (queries and impressions); they are read but not reset here.
            payload.put("selection_count", AiAvatarEvents.selectionCount);
            payload.put("deselection_count", AiAvatarEvents.deselectionCount);
            payload.put("query_count", AiAvatarEvents.queryCount);
            payload.put("impr_count", AiAvatarEvents.impressionCount);

            // Sent through EventLogger13 under the session summary event; logShareEvent uses the
            // same path for its performance payload.
            EventLogger13.trackText2ImageJson("social_search_session_summary", payload);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void removeMessage(long startTime) {
        PerfTracker2 tracker = PerfTracker2.INSTANCE;
        tracker.getClass();

        // Mask 62 sets every bit but 1, so clickShareIcon takes startTime and the other five
        // timestamps become -1; the request counter and both flags are cleared alongside, starting
        // a fresh measurement.
        PerfTracker2.timeStamps = new ShareTimeStampSet(startTime, 62);
        PerfTracker2.pendingRequests = 0;
        PerfTracker2.dataLoaded = false;
        PerfTracker2.panelShown = false;
    }

    @Override
    public final void sendContentMessage(SharePackage sharePackage,
                                         BaseContent baseContent,
                                         int messageType,
                                         EventSender eventSender) {
        AiAvatarEvents.INSTANCE.sendContentMessage(sharePackage, baseContent, messageType, eventSender);
    }

    @Override
    public final void clearSelection() {
        ShareClickReporter reporter = ShareClickReporter.INSTANCE;
        reporter.getClass();

        ActionChainList chain = new ActionChainList();
        ShareClickReporter.clickActions = chain;
        // The share icon click is always the first entry of a new chain, which replaces and
        // discards any unreported earlier chain.
        chain.add(Integer.valueOf(ShareClickType.CLICK_SHARE_ICON.getValue()));
    }

    @Override
    public final void markRead(long timestamp) {
        PerfTracker2 tracker = PerfTracker2.INSTANCE;
        tracker.getClass();

        ShareTimeStampSet current = PerfTracker2.timeStamps;
        // With timeStamps null the timestamp is dropped; removeMessage is the method here that
        // creates a set.
        if (current == null) return;

        // Mask 61 keeps every field of current except sharePanelShowAnimStart, which becomes
        // timestamp; the three 0L arguments are ignored because their bits are set.
        ShareTimeStampSet updated = ShareTimeStampSet.copyWith(current, timestamp, 0L, 0L, 0L, 61);
        PerfTracker2.timeStamps = updated;
    }

    @Override
    public final void previewShare(SharePackage sharePackage) {
        ShareEventReporter2 reporter = ShareEventReporter2.INSTANCE;
        reporter.getClass();
        ShareEventReporter2.logAction(reporter, "click", sharePackage, null);
    }

    @Override
    public final void sendReply(long conversationIdSeq,
                                EventSender eventSender,
                                String from,
                                String to) {
        AiAvatarEvents.INSTANCE.sendReply(conversationIdSeq, eventSender, from, to);
    }

    @Override
    public final String resolveConversationId(IMContact imContact, String sessionId) {
        return AiAvatarEvents.INSTANCE.resolveConversationId(imContact, sessionId);
    }

    @Override
    public final void updateContactStatus(IMContact imContact, int position, int total, String query, String tab, boolean selected, String musicId) {
        AiAvatarEvents events = AiAvatarEvents.INSTANCE;
        events.getClass();

        // A selection bumps selectionCount and reports a select event; a deselection only bumps
        // deselectionCount, with no event sent.
        if (selected) {
            AiAvatarEvents.selectionCount++;
            AiAvatarEvents.reportSearchResult(imContact, position, total, query, tab, "social_search_result_select", musicId);
            return;
        }
        AiAvatarEvents.deselectionCount++;
    }

    @Override
    public final void bindShareTarget(SharePackage sharePackage, IMContact imContact) {
        ShareEventReporter2.logContactSelect(ShareEventReporter2.INSTANCE, sharePackage, imContact, true);
    }

    @Override
    public final void refreshTargets() {
        AiAvatarEvents events = AiAvatarEvents.INSTANCE;
        events.getClass();
        // Each refresh counts as one query and one impression, so both counters move together.
        AiAvatarEvents.queryCount++;
        AiAvatarEvents.impressionCount++;
    }

    @Override
    public final void attachPackage(SharePackage sharePackage) {
        ShareEventReporter2.INSTANCE.logPackage(sharePackage, null);
    }

    @Override
    public final void sendTo(String targetUserId, String conversationId, EventSender eventSender) {
        // Adds the fixed "vertical" label before the target and conversation ids.
        AiAvatarEvents.INSTANCE.sendTo("vertical", targetUserId, conversationId, eventSender);
    }

    @Override
    public final void logShareEvent(String sessionId,
                                    String enterFrom,
                                    String searchKeyword,
                                    Integer candidatesCount,
                                    Boolean finished,
                                    Double matchingDuration,
                                    Double rankingDuration,
                                    int sessionImprId) {
        try {
            AiAvatarEvents events = AiAvatarEvents.INSTANCE;
            events.getClass();

            ServiceLocator15.instance.ensureInitialized();

            JSONObject payload = new JSONObject();

            payload.put("session_id", sessionId);
            payload.put("session_impr_id", sessionImprId);
            payload.put("enter_from", enterFrom);
            payload.put("scene", "share_panel");
            payload.put("search_keyword", searchKeyword);

            // Null optional metrics are written as empty strings so each key is always present in
            // the payload; e.g. a null candidatesCount gives candidates_count: "".
            Object candidates = candidatesCount == null ? "" : candidatesCount;
            payload.put("candidates_count", candidates);

            Object finishedFlag = finished == null ? "" : finished;
            payload.put("finished", finishedFlag);

            Object matchingDur = matchingDuration == null ? "" : matchingDuration;
            payload.put("matching_duration", matchingDur);

            Object rankingDur = rankingDuration == null ? "" : rankingDuration;
            payload.put("ranking_duration", rankingDur);

            EventLogger13.trackText2ImageJson("social_search_client_performance", payload);
        } catch (Throwable thrown) {
            // As in saveDraft, failures leave the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendToGroup(SharePackage sharePackage, String groupId, List<? extends IMContact> contacts, long startTime, EventSender eventSender, int resultCode) {
        ShareEventLogger4 logger = ShareEventLogger4.INSTANCE;
        logger.getClass();

        ShareEventLogger4.sendGroupEvents(sharePackage, groupId, contacts, startTime, eventSender, resultCode);
    }

    @Override
    public final ContactShareConfig getShareTracker() {
        // Returns a new ContactShareConfig on each call; nothing is cached.
        return new ContactShareConfig();
    }

    @Override
    public final void sendPackage(SharePackage sharePackage, EventSender eventSender) {
        AiAvatarEvents.INSTANCE.sendPackage(sharePackage, eventSender);
    }

    @Override
    public final void onDataLoaded(EventSender eventSender) {
        Map<String, String> data = MapUtils.mapOf(new Pair<>("action_type", "close"));
        eventSender.sendEvent("social_avatar_invite_dm_banner", data);
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is; the
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
