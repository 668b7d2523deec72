package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import kotlin.jvm.Volatile
import kotlin.jvm.internal.AFwS248S0000000_19

@JvmField
@Volatile
var cachedState = -1

fun flagSugMessage(message: Message): Message {
    val newMessage = message.mixFeed?.sug?.let {
        if (it.sugShowType != 103) {
            return message
        }

        val newMessage = message.copyMessage()
        newMessage.setFeedFlag(AFwS248S0000000_19.`get$arr$`(857))
        newMessage
    } ?: message
    return newMessage
}

fun shouldShowSug(sug: TakoSug, forceShow: Boolean): Boolean {
    val filterVideoGenSug = MessageRangeUtil.videoGenSugParams.filterVideoGenSug

    if (!filterVideoGenSug) return true

    if (sug.sugShowType != 103) return true

    if (sug.isFirstSug) {
        return true
    }

    if (sug.clientSeq > MessageRangeUtil.videoGenSugParams.seqThreshold) {
        return true
    }

    return forceShow
}

fun shouldShowMessage(message: Message, forceShow: Boolean): Boolean {
    val filterVideoGenSug = MessageRangeUtil.videoGenSugParams.filterVideoGenSug
    if (!filterVideoGenSug) return true

    message.mixFeed?.sug?.let {
        if (it.sugShowType != 103) {
            return true
        }
        if (it.clientSeq > MessageRangeUtil.videoGenSugParams.seqThreshold) {
            return true
        }
        if (message.serverSeq > MessageRangeUtil.videoGenSugParams.serverSeqThreshold) {
            return true
        }
        return forceShow
    }

    return true
}
