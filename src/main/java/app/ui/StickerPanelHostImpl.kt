/*
 * Adapts a StickerEditFragment2 to MentionPanel. It forwards toggle and text changes to the host's
 * mentionAssem and mounts the panel view through ICreativeSAAService. Its flags come from
 * settings, mention flags and login state.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import kotlin.jvm.internal.AwS130S0400000_8
import kotlin.jvm.internal.AwS570S0100000_8

class StickerPanelHostImpl(
    val host: StickerEditFragment2,
    val accountService: AccountService2
) : MentionPanel {

    override val isMentionPeopleEnabled: Boolean
        get() = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "mention_people_in_text_sticker", true) == 2

    override val isLoading: Boolean
        get() = MentionFlags.isMentionEnabled()

    override fun setEnabled(z: Boolean) {
        host.mentionAssem?.onCommentToggle(z)
    }

    override fun insertMention(str: String, str2: String) {
        // A repeat of the previous first argument is ignored even if str2 differs.
        if (host.lastMention == str) {
            return
        }
        host.lastMention = str
        host.mentionAssem?.onTextChanged(str, str2)
    }

    override fun attachPanelView(viewGroup: ViewGroup, context: Context, userCallback: SelectUserFunction) {
        // Without a host activity, the container is not reset and no service call is made, but
        // panelContainer is still set.
        TuxDialogHelper.findHostActivity(context)?.let { componentActivity ->
            ViewUtils5.resetContainer(viewGroup)
            ServiceManager.get().getService(ICreativeSAAService::class.java).invokeMethodsSafely(componentActivity, AwS130S0400000_8(host, componentActivity, viewGroup, userCallback, 2))
        }
        host.panelContainer = viewGroup
    }

    override val isPanelShown: Boolean
        get() = accountService.isLogin

    override fun runIfAllowed(action: AwS570S0100000_8): Boolean = MentionServiceProxy.INSTANCE.getService().tryRun(action)
}
