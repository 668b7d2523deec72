/*
 * Shows a legal disclaimer in the chat room by adding a locally built fake message, type 4097 with
 * a fixed client message id, through the pluggable fake-message service into the owner's current
 * conversation and session.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

class ShowLegalDisclaimerAction(owner: CreationChatRoomComponent) {
        private val owner: CreationChatRoomComponent = owner

        fun accept(state: Any?) {
            // Any state other than an onboarding guide state is ignored.
            if (state !is OnboardingGuideState) return
            AiChatLogger.log("CreationChatRoomComponent", "showLegalDisclaimer: show")
            // If no service implementation is available, the method returns and adds no message.
            val msgOperatorService =
                    pluggableSpi(FakeMsgOperatorService::class.java) ?: return
            val fakeMessage = FakeMessageConfig()
            fakeMessage.setMsgType(4097)
            fakeMessage.clientMsgId = "visual_poet_legal_disclaimer_msg_id"
            fakeMessage.contentProvider = LegalDisclaimerContentProvider()
            msgOperatorService.addFakeMessage(
                    owner.roomState.conversationId,
                    fakeMessage,
                    owner.roomState.sessionId,
                    null,
                    null,
            )
        }
    }
