/*
 * A shared singleton that forwards every IIMSearchAnalyticsUtils call, with the same arguments, to
 * the instance returned by IMSearchAnalyticsUtilsImpl.getInstance(), and returns its result
 * unchanged. It adds no logic of its own, so the behaviour of building parameters and sending
 * events depends wholly on that delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.search.api.service.IIMSearchAnalyticsUtils;
import com.ss.android.ugc.aweme.im.utils.IMSearchAnalyticsUtilsImpl;

import java.util.Map;

public final class SearchAnalyticsUtils implements IIMSearchAnalyticsUtils
{
    public static final SearchAnalyticsUtils INSTANCE = new SearchAnalyticsUtils();

    /**
     * Read once, when INSTANCE is built. Later calls keep using this same delegate.
     */
    public final IIMSearchAnalyticsUtils impl = IMSearchAnalyticsUtilsImpl.getInstance();

    @Override
    public Map<String, String> buildUserParams(SearchItemType searchItemType, ItemSource5 itemSource, IMUser imUser, Conversation3 conversation, int ranking, int size, boolean searchEmpty, Integer conversationBadgeCount)
    {
        return impl.buildUserParams(searchItemType, itemSource, imUser, conversation, ranking, size, searchEmpty, conversationBadgeCount);
    }

    @Override
    public Map<String, String> buildConversationParams(SearchItemType searchItemType, ItemSource5 itemSource, Conversation3 conversation, int size, int ranking, boolean searchEmpty)
    {
        return impl.buildConversationParams(searchItemType, itemSource, conversation, size, ranking, searchEmpty);
    }

    @Override
    public void sendEvent(SearchEvent searchEvent, Map<String, String> params, EventSender sender)
    {
        // Events such as ENTER_CHAT from the click handlers go through here.
        impl.sendEvent(searchEvent, params, sender);
    }

    @Override
    public void reportSearchResult(String conversationId, String errorType, String errorName, String conversationType, Boolean isMessage, String extraInfo, int loadMoreCount, EventSender eventSender)
    {
        // The load-more count and the sender are passed along as given.
        impl.reportSearchResult(conversationId, errorType, errorName, conversationType, isMessage, extraInfo, loadMoreCount, eventSender);
    }

    @Override
    public Map<String, String> buildEventParams(SearchEvent searchEvent, Map<String, String> params)
    {
        // Returns whatever map the delegate builds from the event and the base parameters.
        return impl.buildEventParams(searchEvent, params);
    }
}
