/*
 * Contract for the share actions a panel can trigger: starting, retrying, cancelling and finishing
 * a share, and sending packages, text, links or content to contacts, groups or channels, plus
 * drafts, read marks, status updates and event logging. Only resolveConversationId and
 * getShareTracker return a value; the rest are fire-and-forget calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;
import java.util.Map;

public interface ShareActionListener {

    void onShareStart();
    void onShareRetry();
    void onShareDismiss();
    void onShareCancel();
    void onShareComplete();
    void onShareFailed();
    /**
     * groupId and clickType travel with the package and contact; sendToGroup takes the same pair
     * for a list of contacts.
     */
    void sendSharePackage(SharePackage pkg, IMContact contact, long groupId, JsonEventSenderHost host, int clickType);

    void onPanelShown();
    void sendToContact(SharePackage pkg, IMContact contact, EventSender sender);
    void sendWithExtras(IMContact contact, int type, SharePackage pkg, boolean saveDraft, String message, EventSender sender, Map extras);
    void reportShareResult(IMContact contact, int result, int errorCode, String triggerMethod, String shareTarget, String conversationId);
    void shareToChannel(SharePackage pkg, int channel, String anchor, boolean fromPanel, Map<String, String> params, EventSender sender);

    void sendTextShare(SharePackage pkg, IMContact contact, String message, long timestamp, EventSender sender, PerfReporter2 reporter);
    void loadShareTargets(EventSender sender);
    void sendWithParams(SharePackage pkg, int channelType, String anchor, Map<String, String> params, EventSender sender);
    void sendLinkShare(String url, String title, String desc, String thumb, EventSender sender);
    void saveDraft(String conversationId, String message);
    void removeMessage(long messageId);
    void sendContentMessage(SharePackage pkg, BaseContent content, int channel, EventSender sender);
    void clearSelection();
    void markRead(long conversationId);
    void previewShare(SharePackage pkg);
    void sendReply(long conversationId, EventSender sender, String enterFrom, String comment);
    /**
     * Gives back a conversation id string for the contact, built with the extra argument.
     */
    String resolveConversationId(IMContact contact, String extra);
    void updateContactStatus(IMContact contact, int count, int flags, String channel, String trigger, boolean fromPanel, String extra);
    void bindShareTarget(SharePackage pkg, IMContact contact);
    void refreshTargets();
    void attachPackage(SharePackage pkg);
    void sendTo(String conversationId, String message, EventSender sender);
    /**
     * Counts, flags and durations are boxed types, so implementations can receive null for any of
     * them while result stays a plain int.
     */
    void logShareEvent(String eventName, String enterFrom, String triggerMethod, Integer contactCount, Boolean fromPanel, Double duration, Double panelDuration, int result);
    /**
     * contacts accepts a list of any IMContact subtype.
     */
    void sendToGroup(SharePackage pkg, String conversationId, List<? extends IMContact> contacts, long groupId, EventSender sender, int clickType);
    ContactShareConfig getShareTracker();
    void sendPackage(SharePackage pkg, EventSender sender);
    void onDataLoaded(EventSender sender);
}
