/*
 * Handles the inline guide for making a chat public. When the session, inline text and activity
 * are all present, it sends a type 38 fake message carrying inlineMsg. It then dispatches PUBLIC
 * privacy, resetting through the activity, and records a GUIDE_SET_PUBLIC guide for the
 * conversation.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

class SetPublicGuideInlineHandler : FakeInlineMsgRenderer {
    override fun render(
        msgContent: FakeInlineMsgContent,
        context: Context?,
        inlineMsg: String?,
        chatResolver: ChatResolver
    ) {
        // A missing session, text or activity returns before any side effect.
        val sessionInfo = chatResolver.resolve(SessionInfoHelper.sessionKey) ?: return
        inlineMsg ?: return
        val activity = context?.findActivity() ?: return
        // If the service lookup returns null, the send is skipped, but the privacy and guide
        // dispatches still run.
        pluggableSpiForReal(FakeMsgOperatorService::class.java)?.sendFakeMessage(
            sessionInfo.conversationId, FakeMsgBuilder().apply {
                messageType = 38
                text = inlineMsg
                putExtension(sessionInfo)
            }, sessionInfo.uuid, null
        )
        ShareManagerHolder.manager.statusManager.dispatch(
            ChatPrivacyLevel.PUBLIC
        ){
            it.resetToPublic(activity)
        }
        // The guide dispatch comes after the privacy dispatch and is keyed by the same
        // conversation id.
        ShareManagerHolder.manager.guideManager.dispatch(
            type = ExplainType.GUIDE_SET_PUBLIC,
            sessionId = sessionInfo.conversationId
        )
    }
}
