package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import java.util.Collections
import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AwS624S0100000_28
import kotlin.jvm.internal.AwS657S0100000_28

/**
 * Creates the card message from the template and its attachments and hands it to the send pipeline.
 */
class TemplateSender(visualPoetUserMessage: VisualPoetUserMessage) : SuspendStep<Pair<BaseTemplate, List<Attachment>>?, Int?> {
    val chatContext : SendMessageContext = visualPoetUserMessage
    private val conversation: Conversation by LazyFactory2.lazyOf(AFwS208S0000000_28.`get$arr$`(75))

    override suspend operator fun invoke(input: Pair<BaseTemplate, List<Attachment>>?): Int? {
        val template = input!!.first
        val attachments = input!!.second
        val createCardMessage =
            CreateMediaMsg(template.encode(), chatContext.conversationId, template.getMessageType(), attachments, chatContext.scene, chatContext.ext, chatContext.localExt, null, null, null)

        val pipelineRequest = PipelineRequest(
            createCardMessage,
            Collections.singletonList(SendTemplateStep(this)),
            AwS624S0100000_28(this, 13),
            SendCallbacks(AwS624S0100000_28(this, 14), AwS624S0100000_28(this, 15), AwS657S0100000_28(this, 0)),
            conversation,
            true)
        ImConfigProvider.getSocialImConfig().sendRequest(pipelineRequest)
        return 0
    }
}
