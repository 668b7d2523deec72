/*
 * A card title that holds plain text, with data-class equality.
 */
package app.ui

data class StringValue(
    val txt: String
) : CardTitle {
    override fun toString(): String = "Text(txt=$txt)"
}
