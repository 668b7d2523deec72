/*
 * Runs launchMixStudio with the given activity and view inside a named trace section; the function
 * does nothing else.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.mixstudio.StoryMixStudioButtonComponent

suspend inline fun StoryMixStudioButtonComponent.runViewCreated(
    activity: HostActivity,
    view: View,
) {
    TraceLog.beginSection("StoryMixStudioButtonComponent@a886.onViewCreated$1$2$1")
    launchMixStudio(activity, view)
    TraceLog.endSection("StoryMixStudioButtonComponent@a886.onViewCreated$1$2$1")
}
