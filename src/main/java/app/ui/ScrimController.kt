/*
 * Interface for a view that owns a scrim: labels, filter items, refresh or release, and a state
 * listener.
 */
package app.ui

import kotlin.jvm.internal.AwS581S0100000_19

interface ScrimController {
    fun getSubtitle(): String
    fun getFilterItems(): SeriesTabEventLogger
    fun getCategoryName(): String
    fun release()
    fun refresh()
    fun setScrimStateListener(listener: AwS581S0100000_19)
}
