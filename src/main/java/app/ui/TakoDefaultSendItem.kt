/*
 * Builds a sent-message row whose text comes from a string resource instead of the message
 * content. Rows match by itemKey and stay unchanged while the text is equal. A row of any other
 * type is judged by its own equals.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class TakoDefaultSendItem(
    val message: ServerMessage2
) : TakoMessageItem(message), DiffItem {
    override val text: String = ViewLayoutUtils5.getString(R.string.jvh)
    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoDefaultSendItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoDefaultSendItem) {
            areItemTheSame(seu) && text == seu.text
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
