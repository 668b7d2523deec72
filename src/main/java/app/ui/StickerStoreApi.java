/*
 * Contract for sticker store analytics, declaring 40 void reporting methods and two lookups,
 * getTabName and getStartTime. Most methods take an EventSender as their last parameter. The eight
 * that do not are trackStickerAdd, trackStickerHide, reportStickerStoreLoad, trackPanelOpen,
 * trackStickerSwitch, trackStickerEnter and the two lookups. Boxed parameters such as Boolean,
 * Integer and Long let callers pass null where a value is unknown.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;

public interface StickerStoreApi {
    void trackStickerCancel(String enterFrom, EventSender eventSender);

    void trackStickerSend(String enterFrom, String conversationId, String callerName, String enterMethod, String labels, boolean isFromFavorite, boolean isFromRank, boolean isFromRecommendation, boolean isFromReply, String tabName, EventSender eventSender);

    void trackStickerExpose(String enterFrom, EventSender eventSender);

    void trackStickerToggleState(String enterFrom, boolean enabled, EventSender eventSender);

    void trackStickerSearch(String enterFrom, String keyword, EventSender eventSender);

    void trackStickerAdd(String enterFrom, String source, String target, Boolean success, String currentPage, String stickerId);

    void trackStickerDetail(String tabName, String enterFrom, String conversationId, String callerName, String enterMethod, Map<String, String> extraParams, EventSender eventSender);

    void trackStickerHide(String enterFrom, String stickerId);

    void trackStickerSetFocus(Long stickerId, String enterFrom, EventSender eventSender);

    void trackStickerView(String enterFrom, String callerName, String enterMethod, String conversationId, String stickerId, String stickerSetId, String tabName, EventSender eventSender);

    void trackStickerCollect(String tabName, String enterFrom, String conversationId, String callerName, boolean isFromFavorite, String collectionType, boolean isSuccess, EventSender eventSender);

    /**
     * Takes a boxed index, so a caller may pass null.
     */
    String getTabName(Integer tabIndex);

    void trackStickerToggle(String currentPage, String toggleTarget, EventSender eventSender);

    void trackStickerSubmit(String enterFrom, String conversationId, String tabName, boolean isVisible, boolean isFromRecommendation, boolean isFromAllStickers, boolean isOpened, Map<String, String> extraParams, EventSender eventSender);

    void trackStickerStoreEntry(EventSender eventSender);

    /**
     * Reports one timing sample, with nullable flags describing how the panel was opened, the
     * sticker ids involved and a plain int count.
     */
    void trackStickerPerf(String enterFrom, String tabName, Long appBgSwitchCount, Boolean isLeaveFromPanel, String prevTabName, String enterMethod, String conversationId, Boolean isFirstOpenInMainTab, Boolean isFromMessage, Boolean isSuccess, List<String> stickerIds, int count, EventSender eventSender);

    /**
     * Load report whose numeric fields are all boxed and so nullable; it takes no EventSender.
     */
    void reportStickerStoreLoad(Integer status, Long pageNumber, Long tabPage, Long tabCursor, Long favoriteCount, String enterFrom, Long currentStickerId, String requestId, String updatedSticker);

    void trackStickerRecommend(String sticker, String action, EventSender eventSender);

    /**
     * Looks up a start time by key; the Long return type allows a null result.
     */
    Long getStartTime(String key);

    void trackStickerVisibility(String enterFrom, EventSender eventSender);

    void trackStickerSetClose(String enterFrom, String stickerSetId, String tabName, String enterMethod, EventSender eventSender);

    /**
     * StickerStorePanelLauncher passes the launching activity's hashCode as a string here, once
     * per sheet shown.
     */
    void trackPanelOpen(String sessionKey);

    void trackStickerShare(SharePackage sharePackage, String enterFrom, String enterMethod, String conversationId, String stickerId, String stickerSetId, String channel, String contentType, String tabName, EventSender eventSender);

    void trackStickerPreview(String enterFrom, String stickerId, EventSender eventSender);

    void trackStickerTab(String enterFrom, String conversationId, String pageName, String tabName, EventSender eventSender);

    void trackStickerDelete(String enterFrom, String stickerId, EventSender eventSender);

    void trackStickerSwitchState(boolean isOn, EventSender eventSender);

    void trackStickerSwitch(String enterFrom, String stickerId);

    /**
     * Takes start and end times as boxed Longs, and the group and list as plain strings.
     */
    void trackStickerEnter(Integer originType, Long stickerSetId, Long startTimeMillis, Long endTimeMillis, String stickerGroupJson, String stickerListJson, String source, String enterSource, String enterTime);

    void trackStickerUse(String enterFrom, EventSender eventSender);

    void trackStickerFavorite(String enterFrom, Boolean isAdded, String stickerId, EventSender eventSender);

    void trackStickerReorder(String enterFrom, String stickerId, EventSender eventSender);

    void trackStickerLongPress(String enterFrom, String stickerId, EventSender eventSender);

    void trackStickerReport(String enterFrom, String callerName, String enterMethod, String conversationId, boolean isFromFavorite, String source, EventSender eventSender);

    void trackStickerSetCustom(String enterFrom, String source, String target, String currentPage, Map<String, String> extraParams, EventSender eventSender);

    void trackStickerSetUpdate(String enterFrom, String conversationId, boolean isFromFavorite, boolean isFromGroup, Map<String, String> extraParams, EventSender eventSender);

    /**
     * Counts arrive as a name-to-Integer map alongside the chosen StickerMixOption and mode.
     */
    void trackStickerSetMix(String enterFrom, String currentPage, StickerMixOption option, Integer mode, Map<String, Integer> counts, Boolean isSuccess, EventSender eventSender);

    /**
     * StickerRankListClickAction calls this with "chat", "click", the entry's title and subtitle,
     * TRUE and "more_stickers".
     */
    void trackStickerMore(String currentPage, String action, String title, String subtitle, Boolean isFromProfile, String source, EventSender eventSender);

    void trackStickerImpression(String currentPage, String content, String stickerId, String stickerSetId, EventSender eventSender);

    void trackStickerPanelShow(String enterFrom, EventSender eventSender);

    void trackStickerStoreOpen(boolean isFirstOpen, EventSender eventSender);

    /**
     * Page load context: enter source, tab, conversation, three boolean origin flags and extra
     * key-value params.
     */
    void trackStickerPageLoad(String enterFrom, String tabName, boolean isFromFavorite, String conversationId, boolean isFromRank, boolean isFromRecommendation, Map<String, String> extraParams, EventSender eventSender);
}
