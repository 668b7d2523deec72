/*
 * Marks a string-keyed map of slash event models as an extra parameter.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.EventModel

data class SlashEventsSource(val events: Map<String, EventModel>) : ExtraParamMarker {
    // Reported under the name EventsSource.
    override fun toString(): String {
        // This prints the same label as SparkEventsSource, so the printed text alone does not tell
        // the two apart.
        return "EventsSource(events=$events)"
    }
}
