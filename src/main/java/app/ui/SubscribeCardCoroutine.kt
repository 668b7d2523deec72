/*
 * Fetches subscribe info for a channel on the IO dispatcher, then shows it in a cancelable panel
 * and reports the outcome through onResult. Early exits report 10003 when the activity is going
 * away or nothing came back, and 10002 when popup is not allowed. Otherwise a shared status ref
 * starts at 10001 and is handed to the tracking action run by the panel's callback. The ref is
 * read again on dismiss, so the result carries whatever status it holds at that moment.
 */
package app.ui

import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAndShowSubscribeCard(
    activity: HostActivity,
    onResult: ((SubscribeResult) -> Unit)?,
    channelId: Int,
    enterFrom: String?,
    categoryIds: List<Int>,
) {
    // Every return path calls end with this same key, so begin and end stay paired.
    MethodCollector.begin("SubscribeHelper@2963.tryShowSubscribeCard${'$'}1")
    val response = withContext(Dispatchers.IO) {
        fetchSubscribeInfo(channelId, categoryIds)
    }
    // Checked after the IO call because the activity may finish while the fetch runs.
    if (activity.isFinishing || activity.isDestroyed) {
        onResult?.invoke(SubscribeResult(null, null, 10003))
        MethodCollector.end("SubscribeHelper@2963.tryShowSubscribeCard${'$'}1")
        return
    }
    if (response == null) {
        onResult?.invoke(SubscribeResult(null, null, 10003))
        MethodCollector.end("SubscribeHelper@2963.tryShowSubscribeCard${'$'}1")
        return
    }
    if (!response.canPopup) {
        onResult?.invoke(SubscribeResult(null, null, 10002))
        MethodCollector.end("SubscribeHelper@2963.tryShowSubscribeCard${'$'}1")
        return
    }
    // Shared with the tracking action and the dismiss listener.
    val statusCode = Ref.IntRef()
    statusCode.element = 10001
    val supportFragmentManager = activity.supportFragmentManager
    val subscribePanelFragment = SubscribePanelFragment().apply {
        tuxImage = response.channelInfo?.tuxImageUrl
        channelName = response.channelInfo?.name
        channelDesc = response.channelInfo?.subscribeDesc
        // At most five categories are shown; with no categories, a single fallback item with label
        // -1 is used, which the tracking action skips because it keeps only labels >= 0.
        categoryItems = response.categories?.take(5)?.map {
            ToggleState(
                label = it.label,
                name = it.labelTitle,
                checked = ResourceKey.value,
            )
        } ?: listOf(
            ToggleState(
                label = -1,
                name = activity.getString(R.string.tcv),
                checked = ResourceKey.value,
            )
        )
        callback = SubscribeTrackingAction(
            this,
            enterFrom,
            response,
            activity,
            statusCode,
            channelId,
            supportFragmentManager,
        )
    }

    val tuxPanel: TuxPanel = TuxPanelConfig().panel.apply {
        cancelable = true
        content = subscribePanelFragment
        // Reads the fragment's states at dismiss time, so closing the panel without acting reports
        // status 10001 unless the ref was changed.
        onDismiss = { _ ->
            onResult?.invoke(
                SubscribeResult(
                    subscribePanelFragment.subscribedState(),
                    subscribePanelFragment.checkNoTipState(),
                    statusCode.element,
                )
            )
            null
        }
    }
    tuxPanel.show(activity.supportFragmentManager, "SubscribePanel")
    MethodCollector.end("SubscribeHelper@2963.tryShowSubscribeCard${'$'}1")
}
