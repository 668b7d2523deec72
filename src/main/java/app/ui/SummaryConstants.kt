/*
 * Holds a lazily read prompt entry and a shared empty IntArray.
 */
package app.ui

object SummaryConstants {
    val lazyPrompt by lazy { promptArr[151] }
    @JvmField
    val EMPTY_INT_ARRAY =  IntArray(0)
}
