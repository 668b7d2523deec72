/*
 * Server-sent chat card: a message plus display settings; the short constructor uses default
 * ExtraInfo and bubble style 0.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class ServerMessage(
        val commonInfo: CommonInfo?,
        val extraInfo: ExtraInfo,
        val message : Message,
        var locatorConfig: LocatorConfig,
        var bubbleLayoutStyle: Int
) : CommerceAgentCardItem {
    constructor(commonInfo: CommonInfo?, message: Message, locatorConfig: LocatorConfig) : this(commonInfo, ExtraInfo(), message, locatorConfig, 0)
}
