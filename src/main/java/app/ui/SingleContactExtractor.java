/*
 * Builds the converted single-contact list used for a notice request. It returns a one-element
 * list only for a one-to-one chat whose item type is single message, single property or aggregated
 * single conversation, and whose contacts hold exactly one IMUser. Every other case yields null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Collections;
import java.util.List;

public final class SingleContactExtractor {
    public static final int defaultType = 0;

    public static List getSingleContactList(ConversationItem conversationItem) {
        Integer num = conversationItem.chatType;
        int i = ChatTypeConstants.oneToOneChatType;
        // A null chatType counts as not one-to-one and returns null at once.
        if (num == null || num.intValue() != i) {
            return null;
        }
        ConversationType2 conversationType2 = conversationItem.type;
        if (conversationType2 == ConversationType2.SINGLE_MESSAGE || conversationType2 == ConversationType2.SINGLE_PROPERTY || conversationType2 == ConversationType2.AGGREGATED_SINGLE_CONVERSATION) {
            List<IMContact> list = conversationItem.contacts;
            // Two or more contacts, or a single contact that is not an IMUser, give null rather
            // than a partial list.
            if (list != null && list.size() == 1) {
                Object obj = ListProtector.get(list, 0);
                if (obj instanceof IMUser) {
                    IMUser iMUser = (IMUser) obj;
                    if (iMUser != null) {
                        return Collections.singletonList(IMUserConverter2.convert(iMUser));
                    }
                }
            }
        }
        return null;
    }
}
