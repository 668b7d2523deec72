package app.ui

import com.ss.android.ugc.aweme.base.service.FeedSkylightServiceProviderImpl
import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the given time and then shows the skylight on the component
fun showSkylightAfterDelay(delayMillis: Long, component: RecommendFeedComponent): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    FeedSkylightServiceProviderImpl.getInstance().skylightCommonService.show(component)
}
