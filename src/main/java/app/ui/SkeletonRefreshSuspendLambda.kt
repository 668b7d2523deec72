/*
 * Waits one second, then posts an event that hides the message list's no-data view.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedBackReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import kotlinx.coroutines.delay

suspend fun SkeletonRefreshSuspendLambda(entity: FeedBackReusedSkeletonUIContent) {
    delay(1000)
    val ability: ChatroomEventAbility? = AbilityRegistry.getAbility(
        AbilityRegistry.getScope(entity),
        MessageListAbilityHolder::class.java,
        null
    )
    // If no ability is registered for the entity's scope, nothing is posted.
    ability?.postEvent(NoDataMsgEvent(isShowNoDataView = false))
}
