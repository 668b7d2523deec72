/*
 * A suspend lambda that assembles one analytics parameter map for a chat list item and passes it
 * to the captured EventSender. The data comes from the item's data wrapper, fetched from the chat
 * list engine by item key and page. Parameters are taken from the wrapper's conversation, the page
 * type, a user accessory on the wrapper, inbox settings and the item's labels. Several keys are
 * added only under certain conditions, so the set of keys varies from event to event.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine;
import com.ss.android.ugc.aweme.im.service.analytics.IIMCategoryAnalytics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMChatListAnalytics$trackStrangerChatNew$1", f = "IMChatListAnalytics.kt", l = {}, m = "invokeSuspend")
public final class StrangerChatTracker extends SuspendLambda implements Function2 {

    // Item, page and sender are captured at construction, and create copies them into each new
    // instance.
    public final ChatListItem item;
    public final ChatPageContext page;
    public final EventSender sender;

    public StrangerChatTracker(final ChatListItem item, final ChatPageContext page, final EventSender sender, final Continuation<? super StrangerChatTracker> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.page = page;
        this.sender = sender;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // The value argument is ignored; only the captured fields and the continuation carry over.
        return (Continuation<Unit>) (Continuation) new StrangerChatTracker(this.item, this.page, this.sender, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Each invoke builds a fresh instance through create and runs its invokeSuspend with Unit
        // as the result.
        return ((ContinuationImpl) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Sends a "chat_show" event for the item when the engine holds a data wrapper for it.
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("IMChatListAnalytics@cbf8.trackStrangerChatNew$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ChatListAnalytics analytics = ChatListAnalytics.instance;
        ChatListItem item = this.item;
        ChatPageContext page = this.page;
        EventSender sender = this.sender;
        analytics.getClass();
        IChatListEngine.Companion.getClass();
        // A null wrapper skips everything and the method just returns Unit.
        final ChatListDataWrapper wrapper = ChatListEngines.getEngine().getDataWrapper(item.getKey(), page);
        if (wrapper != null) {
            final Conversation3 conversation;
            Object value = wrapper.data;
            final Map<String, String> map;
            // Conversation keys are filled only when the wrapper data is a Conversation3;
            // otherwise the map starts empty and only the later keys are added.
            if (value instanceof Conversation3) {
                conversation = (Conversation3) value;
            } else {
                conversation = null;
            }

            if (conversation != null) {
                UnreadViewState unreadViewState = item.getUnreadState();
                boolean personalInbox = PersonalInboxChecker.isPersonalInbox();
                // unread_cnt is "0" in the personal inbox or when there is no unread state,
                // otherwise the state's count, e.g. 3 gives "3"; notice_type is derived from the
                // same two inputs.
                map = MapUtilsKt.mutableMapOf(
                        new Pair<>("conversation_id", conversation.getConversationId()),
                        new Pair<>("is_top", conversation.isStickTop() ? "1" : "0"),
                        new Pair<>("unread_cnt", (String) (personalInbox || unreadViewState == null ? "0" : Integer.valueOf(unreadViewState.getNum()).toString())),
                        new Pair<>("notice_type", ChatListAnalytics.getDotType(personalInbox, unreadViewState)));
                int newChatFlag = 0;
                ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
                // is_new_chat is "1" only when a last shown message exists and its type is 15.
                if (lastShowMessage != null && lastShowMessage.getMsgType() == 15) {
                    newChatFlag = 1;
                }

                // chat_type is "tcm" when ChatInfoUtils.isTcm holds, else a value derived from the
                // wrapper type.
                String chatType = ChatInfoUtils.isTcm(conversation) ? "tcm" : ChatListAnalytics.getChatTypeValue(wrapper.type);
                map.put("to_user_id", SessionUtils.toConversationIdString(conversation));
                map.put("is_new_chat", newChatFlag != 0 ? "1" : "0");
                map.put("chat_type", chatType);
            } else {
                map = new LinkedHashMap<>();
            }

            // The same literal serves as sub_chat_type for spam conversations and as enter_from
            // for the spam tab.
            String subChatType = "message_request_spam";
            if (conversation != null) {
                ConversationSpamStatus.instance.getClass();
                if (ConversationSpamStatus.isSpamConversation(conversation)) {
                    map.put("sub_chat_type", subChatType);
                }
            }

            String enterFrom;
            // For FilterState2 pages the tab decides: RISKY gives filtered_message_request,
            // MESSAGE_REQUEST_SPAM gives message_request_spam, any other gives
            // non_filtered_message_request; ConversationPageKey pages use their source, and every
            // other case, or a null source, gives notification_page.
            if (page instanceof FilterState2) {
                switch (((FilterState2) page).tabType) {
                    case RISKY:
                        enterFrom = "filtered_message_request";
                        break;
                    case MESSAGE_REQUEST_SPAM:
                        enterFrom = subChatType;
                        break;
                    default:
                        enterFrom = "non_filtered_message_request";
                        break;
                }
            } else if (page instanceof ConversationPageKey) {
                ConversationPageKey pageKey = (ConversationPageKey) page;
                if (pageKey != null) {
                    enterFrom = pageKey.source;
                    if (enterFrom == null) {
                        enterFrom = "notification_page";
                    }
                } else {
                    enterFrom = "notification_page";
                }
            } else {
                enterFrom = "notification_page";
            }

            map.put("enter_from", enterFrom);
            // User parameters come from the accessory stored under ImUserItemCallback.INSTANCE; a
            // missing accessory or a non-IMUser value passes null to fillUserTrackingParams.
            ChatListDataAccessory accessory = (ChatListDataAccessory ) wrapper.accessoryMap.get(ImUserItemCallback.INSTANCE);
            Object accessoryValue;
            if (accessory != null) {
                accessoryValue = accessory.value;
            } else {
                accessoryValue = null;
            }

            IMUser imUser = accessoryValue instanceof IMUser ? (IMUser) accessoryValue : null;
            ChatListAnalytics.fillUserTrackingParams(imUser, map);
            // is_recommended_chat is always "0" here.
            map.put("is_recommended_chat", "0");
            InboxSettings settings = InboxSettings.INSTANCE;
            // tab_name is added only when notice data is expired, the page is a FilterState2, and
            // both its tab type and mob value are non-null.
            if (settings.isNoticeDataExpired() && page instanceof FilterState2) {
                FilterState2 feedPageState = (FilterState2) page;
                if (feedPageState != null) {
                    TabType11 tabType = feedPageState.tabType;
                    if (tabType != null) {
                        String tabName = tabType.getMobValue();
                        if (tabName != null) {
                            map.put("tab_name", tabName);
                        }
                    }
                }
            }

            MessageRequestChatListSingleVO singleItem = null;
            Boolean isSelected = Boolean.FALSE;
            List<ChatLabelItem> chatLabels = null;
            // Labels are read only from MessageRequestChatListSingleVO items; other items reach
            // buildChatLabel with null labels, and the selection flag is always false.
            if (!(item instanceof MessageRequestChatListSingleVO)) {
                item = null;
            }

            if (item != null) {
                singleItem = (MessageRequestChatListSingleVO) item;
            }

            if (singleItem != null) {
                chatLabels = singleItem.getChatLabels();
            }

            String label = ChatListAnalytics.buildChatLabel(isSelected, chatLabels);
            // An empty label string leaves chat_label out of the map.
            if (label.length() > 0) {
                map.put("chat_label", label);
            }

            // is_default_landing_inbox is present only while the notice tab is shown: "1" if the
            // notice feed loaded, else "0".
            if (settings.isNoticeTabShown()) {
                map.put("is_default_landing_inbox", settings.isNoticeFeedLoaded() ? "1" : "0");
            }

            // This runs even when conversation is null, so isMessageRequest may receive null.
            map.put("is_message_request", ((IIMCategoryAnalytics) ChatListAnalytics.categoryAnalytics.getValue()).isMessageRequest(conversation));
            map.put("inbox_mode", settings.getInboxMode().getMobValue());
            String chatSection = ChatListAnalytics.getRequestTypeValue(page);
            // chat_section is added only when the page yields a non-null request type.
            if (chatSection != null) {
                map.put("chat_section", chatSection);
            }

            String inboxSessionId = FeedConfigHolder2.cachedValue;
            // An unset cached session id is sent as an empty string instead of being left out.
            if (inboxSessionId == null) {
                inboxSessionId = "";
            }

            map.put("inbox_session_id", inboxSessionId);
            sender.sendEvent("chat_show", map);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMChatListAnalytics@cbf8.trackStrangerChatNew$1");
        return unit;
    }
}
