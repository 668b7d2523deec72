/*
 * A shared singleton for search navigation. It forwards opening a user page, a user chat, a
 * conversation or the search screen to the instance from IMSearchRouterUtilsIpml.getInstance(),
 * with every argument unchanged. That delegate is fetched once, when INSTANCE is created.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.search.api.service.IIMSearchRouterUtils;
import com.ss.android.ugc.aweme.im.utils.IMSearchRouterUtilsIpml;

public final class SearchRouterUtils implements IIMSearchRouterUtils
{
    public static final SearchRouterUtils INSTANCE = new SearchRouterUtils();

    public final IIMSearchRouterUtils impl = IMSearchRouterUtilsIpml.getInstance();

    @Override
    public void openUserPage(IMUser imUser, SearchItemType searchItemType, ItemSource5 itemSource)
    {
        impl.openUserPage(imUser, searchItemType, itemSource);
    }

    @Override
    public void openUserChat(View anchorView, IMUser imUser, Conversation3 conversation, String keyword, Long messageIndex, String remoteKeyword, SearchItemType searchItemType, ItemSource5 itemSource, boolean locateMessage)
    {
        impl.openUserChat(anchorView, imUser, conversation, keyword, messageIndex, remoteKeyword, searchItemType, itemSource, locateMessage);
    }

    @Override
    public void openConversation(View anchorView, Conversation3 conversation, String keyword, Long messageIndex, String remoteKeyword, SearchItemType searchItemType, ItemSource5 itemSource, boolean locateMessage)
    {
        impl.openConversation(anchorView, conversation, keyword, messageIndex, remoteKeyword, searchItemType, itemSource, locateMessage);
    }

    @Override
    public void openSearch(Context context)
    {
        // Only the context is passed on.
        impl.openSearch(context);
    }
}
