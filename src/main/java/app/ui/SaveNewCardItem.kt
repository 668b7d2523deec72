/*
 * Holds the save-new-card text with optional rich content and exception UX as a diffable list
 * item. Both diff checks use full equality over all three fields, so any change makes it a
 * different item rather than an update of the same one.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfo

class SaveNewCardItem(
  val exceptionUX: ExceptionUX?,
  val richContent: SaveDisplayInfo?,
  val content: String
) : DiffItem2 {

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  /**
   * No id field exists, so identity is the same full equality used for contents.
   */
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveNewCardItem) return false
    if (content != other.content) return false
    if (richContent != other.richContent) return false
    return if (exceptionUX != other.exceptionUX) false else true
  }

  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }

  override fun hashCode(): Int {
    // Null fields contribute 0; example: with richContent and exceptionUX both null and content
    // hashing to h, the result is (h * 31 + 0) * 31 + 0, which is 961h.
    var result = content.hashCode() * 31
    val richContent = this.richContent
    result += if (richContent == null) 0 else richContent.hashCode()
    val exceptionUX = this.exceptionUX
    val intValue: Int
    intValue = if (exceptionUX == null) 0 else exceptionUX.hashCode()
    return result * 31 + intValue
  }

  override fun toString(): String {

    val sb = StringBuilder()
    sb.append("SaveNewCardItem(content=")
    sb.append(content)
    sb.append(", richContent=")
    sb.append(richContent)
    sb.append(", exceptionUX=")
    sb.append(exceptionUX)
    sb.append(')')
    return sb.toString()
  }
}
