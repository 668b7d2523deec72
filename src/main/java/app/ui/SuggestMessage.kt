/*
 * Describes a guess-category tip with caller-supplied text, a back icon and a default tinted item.
 */
package app.ui

class SuggestMessage(
    private val type: String,
    private val text: CharSequence,
) : LiveTip() {
    /**
     * The same four types get priority P1 here and layer 10 in getLayer, and every other type gets
     * P2 and the default layer. Both lists must stay identical.
     */
    private val priority = when (type) {
        "TOAST_MESSAGE_SUGGEST", "RESULT_NOTIFY", "USER_REQ_MESSAGE", "MODERATOR" -> PriorityType.PRIORITY_TYPE_P1
        else -> PriorityType.PRIORITY_TYPE_P2
    }
    private val category = TipCategory.GUESS

    override fun getLayer(): Int {
        return when(type) {
            "TOAST_MESSAGE_SUGGEST", "RESULT_NOTIFY", "USER_REQ_MESSAGE", "MODERATOR" -> 10
            else -> super.getLayer()
        }
    }

    override fun getPriorityType() = priority

    override fun getTextContent(): CharSequence {
        return text
    }

    override fun getCategory() = category

    init {
        iconSlot = BackIconSlotB()
        tipItem = DefaultTintedIcon()
    }
}
