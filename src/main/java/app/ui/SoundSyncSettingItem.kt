/*
 * Builds the sound sync menu entry for a chat, with fixed text, icon and divider. Its extra data
 * comes from the push parameters for the conversation, and its callbacks are bound to the
 * conversation id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedHashMap

import kotlin.jvm.internal.AwS115S1000000_14
import kotlin.jvm.internal.AwS12S1010000_14
import kotlin.jvm.internal.AwS59S1000000_14

/**
 * Copies push parameters for the conversation and its user into a new insertion-ordered map. The
 * uid falls back to empty, and a missing feature or result gives an empty map.
 */
internal fun buildSoundSyncMap(conversationId: String): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()

    val userId = IIMAnalyticsUtil.instance()?.getCurrentSecUid(conversationId) ?: ""
    map.putAll(PushFeature.instance.get()?.getPushParams(conversationId, userId) ?: emptyMap())

    return map
}

class SoundSyncSettingItem(
    conversationId: String,
    isEnabled: Boolean
) : ActionDelegateHolder<Conversation, Conversation>(
    config = TextChangeEvent(
        eventPageName = NoOpStrategy,
        nameRes = R.string.gfa,
        iconRes = R.raw.icon_sound_sync,
        isShowDivider = true,
        isDanger = false,
        extraData = ActionExtraConfig(buildSoundSyncMap(conversationId))
    ),
    actionEnabledCheck = AwS12S1010000_14(conversationId, isEnabled, 0),
    onActionDisable = AwS115S1000000_14(conversationId, 1),
    onRefresh = ActionEnableLambda(conversationId, isEnabled),
    crossPermissionLambda = AwS59S1000000_14(conversationId, 7)
)
