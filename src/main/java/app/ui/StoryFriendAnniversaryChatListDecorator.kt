/*
 * Turns the anniversary target stored under AnniversaryTargetKey into a decoration for single
 * chats. That accessory is filled by ChatListStoryFriendAnniversaryUpdater.mergeItemState. Rows
 * without a target get null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget

class StoryFriendAnniversaryChatListDecorator : ChatListDecorator {
    @JvmField
    val itemCategory: ChatListCategory = CategoryGroup(listOf(ConversationCategory1, InboxPipeline3))

    @JvmField
    val tagName: String = "StoryFriendAnniversaryChatListDecorator"

    @JvmField
    val decoratorName: String = "story_anniversary_decorator"

    @JvmField
    val removable: Boolean = true

    @JvmField
    val keys: Lazy<List<DecorationKey<*, *>>> = lazy { listOf(AnniversaryDecorationKey) }

    override fun getHandlerName(): String {
        return decoratorName
    }

    override fun getCategory(): ChatListCategory {
        return itemCategory
    }

    override fun getItemKeys(): List<DecorationKey<*, *>> {
        return keys.value
    }

    override fun isRemovable(): Boolean {
        return removable
    }

    override fun getTag(): String {
        return tagName
    }

    override fun decorate(
        context: ChatListContext,
        wrapper: ChatListItem<*>,
        key: DecorationKey<*, *>,
        decoration: Decoration<*, *>?
    ): Decoration<*, *>? {
        val anniversaryKey = AnniversaryDecorationKey
        // The type is matched with an is check here, where the other decorators compare with ==.
        if (key == anniversaryKey && wrapper.type is SingleChatType) {
            val accessory = wrapper.accessories[AnniversaryTargetKey]
            val payload = accessory?.payload
            val target = payload as? RelationshipCelebrationTarget
            // A null or mistyped payload returns null before any decoration is created or updated,
            // so a stale decoration passed in stays as it was.
            target ?: return null
            return if (decoration == null) {
                Decoration(anniversaryKey, target)
            } else {
                decoration.value = target
                decoration
            }
        }
        // Other keys and other row types get no anniversary decoration.
        return null
    }
}
