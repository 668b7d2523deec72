/*
 * Extension predicates classify a chat Message by its msgType, its messageState, and the card type
 * and status of its mixFeed. A missing mixFeed matches no card type. Some predicates build on
 * others; for example, isDisplayable calls isTerminalState and hasNimbleConfig.
 * collectRelatedMessages uses the repository to pair a message with a 1000-series card that
 * directly follows it.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

fun Message.getMessageType(): String {
    // Returns an empty string when mixFeed, ext or messageType is null.
    return this.mixFeed?.ext?.messageType ?: ""
}

fun Message.isCard301(): Boolean {
    return this.mixFeed?.cardType == 301
}

fun Message.isCard1005(): Boolean {
    return this.mixFeed?.cardType == 1005
}

fun Message.isOtherSideFinished(): Boolean {
    val msgStatus = this.messageState
    // Requires msgType 2 or 5 from another sender, plus either message state 7 or card status 4.
    return (this.msgType == 2 || this.msgType == 5) && !this.sender.isSelf && (msgStatus == 7 || mixFeed?.status == 4)
}

fun Message.isTerminalState(): Boolean {
    return this.messageState == 7 || this.messageState == 6
}

fun Message.isDisplayable(): Boolean {
    return when {
        isTerminalState() -> true
        // These card types, like 301 and the special types below, count only with msgType 3, while
        // card type 107 counts for any msgType.
        mixFeed?.cardType in listOf(200, 201, 202, 203, 33, 43, 50) && msgType == 3 -> return true
        msgType == 3 && mixFeed?.cardType == 301 -> true
        mixFeed?.cardType == 107 -> true
        messageState == 13 || messageState == 14 -> true
        msgType == 3 && mixFeed?.cardType.isSpecialType() -> true
        messageState == 11 || messageState == 12 -> true
        hasNimbleConfig() -> true
        else -> false
    }
}

fun Message.isCompletedCard(): Boolean {
    val msgState = this.messageState
    return (msgState == 4 || msgState == 5) && this.mixFeed?.status == 3
}

fun Message.isSpecialState(): Boolean {
    val msgState = this.messageState
    return msgState == 8 || msgState == 10 || msgState == 9
}

fun Message.isNonStandardState(): Boolean {
    val messageState = this.messageState
    // True for states 2, 3, 6, 7, 12, 13 and 14.
    val result = messageState == 3 || messageState == 2 || isTerminalState() || messageState == 12 || messageState == 13 || messageState == 14
    return result
}

fun Message.isPendingCard301(): Boolean {
    return (this.messageState == 4 || this.messageState == 5) && mixFeed?.status == 1 && mixFeed?.cardType == 301
}

fun Message.isCard1000Series(): Boolean {
    return when {
        this.mixFeed?.cardType == 1001 -> true
        this.mixFeed?.cardType == 1002 -> true
        this.mixFeed?.cardType == 1003 -> true
        this.mixFeed?.cardType == 1012 -> true
        this.mixFeed?.cardType == 1022 -> true
        else -> false
    }
}

fun Message.isCard50OrKnown(): Boolean {
    return this.mixFeed?.cardType == 50 || this.mixFeed?.cardType.isSpecialType()
}

fun Message.hasNimbleConfig(): Boolean {
    return this.msgType == 3 && this.mixFeed?.nimbleConfig != null
}

fun Message.shouldShowHint(): Boolean {
    // True when the card is not 301 and its trimmed text is empty, or when it is 301 with a
    // non-empty hintInText.
    return !(this.mixFeed?.cardType == 301 || this.mixFeed.getTrimmedText().isNotEmpty()) || this.mixFeed?.cardType == 301 && this.mixFeed?.hintInText.isNotNullOrEmpty()
}

fun Message.collectRelatedMessages(repository: IMessageAbility?): List<Message> {
    val result = mutableListOf<Message>()
    result.add(this)

    val queryMessageByUUID = this.replyUuid
    // With no repository or a null query result, only this message is returned.
    val messageList = repository?.getMessagesByQuery(queryMessageByUUID) ?: return result

    this.let { currentMsg ->
        var currentIndex = 0
        for (msg in messageList) {
            // 遍历聊天数据列表，获取当前消息的index，
            if (msg.msgId == currentMsg.msgId) {
                if (currentIndex > -1 && messageList != null) {
                    // Only the item directly after the match is checked. With [a, this, b] where b
                    // is a 1002 card, the result is [this, b]; if this is last, nothing is added.
                    val nextItem = messageList.getOrNull(currentIndex + 1)
                    if (nextItem != null) {
                        val serverMessage = nextItem
                        if (serverMessage.isCard1000Series()) {
                            result.add(nextItem)
                        }
                    }
                }
                // The scan stops at the first msgId match, and a message absent from the list
                // yields just itself.
                break
            }
            currentIndex++
        }
    }
    return result
}
