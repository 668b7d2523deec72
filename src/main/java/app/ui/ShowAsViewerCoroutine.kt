/*
 * Waits a delay of 100 through DelayHelper2, then calls onPopupShown on the greeting card view
 * model, inside the viewer trace labels.
 */
package app.ui

import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel

internal suspend fun showAsViewerCoroutine(model: GreetingCardViewModel) {
    TraceLogger.begin("GreetingCardPopupView@4419.showAsViewer\$1\$1")
    DelayHelper2.delay(100L)
    model.onPopupShown()
    TraceLogger.end("GreetingCardPopupView@4419.showAsViewer\$1\$1")
}
