/*
 * Immutable entrance state: whether archive items exist, enter origin and method strings, the
 * style and a five-argument tooltip callback.
 */
package app.ui

import android.content.Context

data class StoryArchiveV2EntranceState(
    val hasArchiveItems: Boolean,
    val enterFrom: String,
    val enterMethod: String,
    val style: StoryArchiveStyle,
    val showStoryArchiveEntranceTooltip: Function5<Context, Int, Int, String, String, Unit>,
)
