/*
 * Sets the component's swipeUpEnabled flag to true after a 500 ms DelayHelper wait, inside a named
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampSwipeUpComponent

suspend fun swipeUpEnable(component: NujRevampSwipeUpComponent) {
    TraceSection.begin("NujRevampSwipeUpComponent@9674.onViewCreatedInner\$5")
    DelayHelper.delay(500)
    component.swipeUpEnabled = true
    TraceSection.end("NujRevampSwipeUpComponent@9674.onViewCreatedInner\$5")
}
