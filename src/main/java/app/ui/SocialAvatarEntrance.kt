/*
 * Handles dismissal of the sticker panel by sending the user either to mix studio or to social
 * avatar creation. If the service reports the feature enabled or creation allowed, or the current
 * user's avatar is in progress or done, it opens mix studio from the DM action bar with a random
 * prefill emoji. Otherwise it starts the social avatar creation flow for this conversation.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import kotlin.random.Random

class SocialAvatarEntrance(
    val context: HostActivity?,
    val introPanelFactory: IntroPanelFactory,
    val sessionInfo: SessionInfo
) : StickerDismissListener {
    override fun onDismiss() {
        val imSticker: IMSticker = IMStickerApi.instance
        val socialAvatarService = imSticker.getStickerApi().imSocialAvatarService
        val userInfo = (ServiceLocator15.instance.accountService as UserSession3).getCurrentUser()
        // Any one of the three conditions is enough, and in this branch the method returns without
        // reaching the creation flow, even when there is no activity or no launcher.
        if (socialAvatarService.isSocialAvatarEnabled() || socialAvatarService.isCreationAllowed() || (userInfo != null && SocialAvatarStatus.isInProgressOrDone(userInfo))) {
            val activity = (context)
            if (activity != null) {
                // Prefer a festive emoji, otherwise pick one from the emoji repository
                var sticker: Emoji? = MixStudioFestiveSettings.getFestiveEmojis()?.randomOrNull(Random.Default)
                if (sticker == null) {
                    try {
                        // Reading or casting the lazy panel can throw; the exception is ignored
                        // and sticker stays null, so mix studio opens without a prefilled emoji.
                        val stickerConfig = introPanelFactory.lazyPanel.value as EmojiRepository?
                        val emojis = stickerConfig?.getEmojis()
                        // An empty or null emoji list also leaves sticker null.
                        sticker = emojis?.randomOrNull(Random.Default)
                    } catch (exception: Exception) {
                    }
                }
                val mixStudioStarter = pluggableSpi(MixStudioLauncher::class.java)
                if (mixStudioStarter != null) {
                    val convId = sessionInfo.getConversationId()
                    mixStudioStarter.launchMixStudio(
                        hostActivity = activity,
                        conversationId = convId,
                        enterFrom = EnterFrom4.DM_ACTION_BAR,
                        remixInfo = RemixInfo(mixStudioPrefillInfo = MixStudioLauncher.PrefillInfo(
                            chatActionParam = null,
                            sticker = sticker
                        )),
                        displayMode = DisplayMode2.DEFAULT,
                        friendsIdInfo = null,
                        administrativeRegion = null,
                        clipMediaPackage = null,
                        csOriginGroup = "chat"
                    )
                    return
                }
                return
            }
            return
        }
        // The creation flow starts only when context is not null, although context is not passed
        // to it; the flow shows the privacy policy dialog and hides feedback.
        if (context != null) {
            imSticker.getStickerApi().imSocialAvatarService.socialAvatarEntry().launch(
                EnterSocialAvatarCreationFlowParam(
                    socialAvatarBuilderApi = null,
                    logGroup = "dm_action_bar_mix_studio",
                    dmConversationId = sessionInfo.getConversationId(),
                    privacyPolicyExtraPushOption = null,
                    trackEventExtras = null,
                    displayFeedback = false,
                    displayPrivacyPolicyDialog = true,
                    pageIdentifier = null
                )
            )
        }
    }
}
