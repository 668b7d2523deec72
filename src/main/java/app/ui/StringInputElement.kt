/*
 * Text input element for the payment form. It converts to exactly one PaymentElement whose
 * paramValue is the text, and it keeps a cursor position outside equality and hashing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement

class StringInputElement(val textValue: CharSequence) : ElementMeta {
    /**
     * Stays at -1 until setCursor is called, and getCursor returns it unchanged.
     */
    private var cursorPos = -1

    override fun setCursor(pos: Int) {
        this.cursorPos = pos
    }

    override fun toElements(meta: ElementDTO): List<PaymentElement> {
        // Builds the element from the given metadata, then writes the text as a String into
        // paramValue.
        return listOf(meta.toPaymentElement().apply {
            paramValue = this@StringInputElement.textValue.toString()
        })
    }

    override fun toStringArray(): Array<String> {
        return arrayOf(textValue.toString())
    }

    override fun charSequence(): CharSequence {
        return textValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringInputElement) return false

        // Uses the CharSequence's own equals, so a String and another CharSequence type holding
        // the same characters may not be equal.
        if (textValue != other.textValue) return false

        return true
    }

    override fun getCursor(): Int {
        return cursorPos
    }

    override fun hashCode(): Int {
        return textValue.hashCode()
    }

    override fun toString(): String {
        return "StringInputElement(textValue=$textValue)"
    }

    override fun value(): Any {
        return textValue
    }

}
