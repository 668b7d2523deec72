/*
 * Quoted-message click for a sticker set that forwards the quoted id, the type and the set id to
 * onQuotedStringClick.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility

data class StickerSetClick(
    @JvmField val quotedMsgId: Long,
    @JvmField val setId: String,
    @JvmField val msgType: Long?
) : QuotedClickBase(quotedMsgId, msgType) {
    override fun handleClick(view: View, ability: MessageListQuotedMessageClickAbility) {
        ability.onQuotedStringClick(view, quotedMsgId, msgType, setId)
    }

    /**
     * Replaces the generated hash but uses the same three properties as the generated equals. A
     * null msgType adds 0, so quotedMsgId 7 gives (h*31+7)*31, where h is the set id's hash.
     */
    override fun hashCode(): Int {
        return (setId.hashCode() * 31 + quotedMsgId.hashCode()) * 31 + (msgType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StickerSetClick(setId=" + setId + ", refMsgId=" + quotedMsgId + ", messageType=" + msgType + ")"
    }
}
