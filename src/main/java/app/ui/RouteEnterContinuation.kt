/*
 * Pauses through DelayHelper, then checks the route URL against block rules for the showcase
 * scope, with the pause always preceding the check.
 */
package app.ui

import com.bytedance.router.RouteIntent

class RouteEnterContinuation(private val intent: RouteIntent) {
    suspend fun invoke() {
        TraceLogger.begin("StoreInterceptor@c22c.onInterceptRoute\$3\$enter\$1")
        DelayHelper.pause()
        BlockRuleChecker.check("showcase", intent.getUrl(), null, null, null)
        TraceLogger.end("StoreInterceptor@c22c.onInterceptRoute\$3\$enter\$1")
    }
}
