/*
 * Chat list manager for the social inbox that forwards filter changes to the engine. setFilter
 * takes the key from the current page's config. Only when that key is a ConversationPageKey does
 * it launch a SocialInboxSelectionChangeTask on it with the tab, the filters and this bridge; if
 * there is no page, no config or another key type, nothing happens. Engine params are the shared
 * AutoArchiveOption instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.Set;

public final class SocialInboxChatListBridge extends BaseChatListManager {

    public final String bridgeName = "SocialInboxChatListBridge";

    @Override
    public final void setFilter(FilterTabType tabType, Set<? extends FilterOption2> filters) {
        ArchiveController pageView = this.currentPage;
        ChatPageContext pageKey = null;
        if (pageView != null) {
            ArchiveConfig2 cfg = pageView.getConfig();
            if (cfg != null) {
                pageKey = cfg.getKey();
            }
        }

        if (pageKey instanceof ConversationPageKey) {
            ConversationPageKey convKey = (ConversationPageKey) pageKey;
            if (convKey != null) {
                ChatListActorDispatcher.launch(
                        convKey,
                        new SocialInboxSelectionChangeTask(convKey, tabType, filters, this, null));
            }
        }
    }

    @Override
    public final SessionActor getEngineParams() {
        return AutoArchiveOption.INSTANCE;
    }

    @Override
    public final String getSessionTag() {
        return this.bridgeName;
    }
}
