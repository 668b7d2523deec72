/*
 * Sets the story top view's top margin according to the screen mode, and skips the layout update
 * when the margin is unchanged.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.StoryImmersiveTopAreaComponent

// 对应方法：doAdaption()
fun adaptTopArea(component: StoryImmersiveTopAreaComponent) {
    TraceLogger.begin("StoryImmersiveTopAreaComponent@471a.doAdaption$1")
    // Non-immersive example: a status bar of 60 px plus a 12.dp.pixel() of 36 px gives 96; with a
    // null context, the status bar counts as 0.
    val statusBarHeight = if (component.screenAbility.value?.isImmersive() == true) {
        20.dp.pixel()
    } else {
        (component.context?.let { ScreenUtils.getStatusBarHeight(it) } ?: 0) + 12.dp.pixel()
    }
    val currentTopMargin = (component.topView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    // The trace span must also end on this early return.
    if (currentTopMargin == statusBarHeight) {
        TraceLogger.end("StoryImmersiveTopAreaComponent@471a.doAdaption$1")
        return
    }
    val view = component.topView
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = statusBarHeight
    view.updateLayoutParams(params)
    TraceLogger.end("StoryImmersiveTopAreaComponent@471a.doAdaption$1")
}
