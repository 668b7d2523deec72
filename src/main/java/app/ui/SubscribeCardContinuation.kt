/*
 * Submits the user's chosen labels off the main thread and reports the outcome through a shared
 * integer holder. On success it may show a guide panel once before closing the selection fragment.
 * Success also clears the scene's cached options, and a stored show_times counter limits the guide
 * to the first successful submission.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubmitSubscribeResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCategoryLabels
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

private suspend fun showSubscribeCard(
    result: IntHolder,
    scene: Int,
    activity: HostActivity,
    fm: FragmentManager,
    fragment: SubscribePanelFragment,
    selectedLabels: List<SubscribeCategoryLabels>
) {
    TraceLogger.begin("SubscribeHelper@2963.buildSubscribePanel\$f\$1\$1\$1")
    // Runs on the IO dispatcher; submitSubscribe returns null for both a non-zero status and any
    // exception, so null is the only failure signal.
    val subResp = withContext<SubmitSubscribeResponse?>(CoroutineDispatchers.ioDispatcher) {
        val onDiscountPerson = fragment.onDiscountPerson
        SubscribeHelper.submitSubscribe(scene, selectedLabels, onDiscountPerson)
    }
    if (subResp != null) {
        // The caller reads this outcome code through the holder: 1 means success, and 10003 (set
        // below) means failure.
        result.element = 1
        // Drops every cached fetch result for this scene, so the next fetch goes back to the
        // server.
        SubscribeHelper.clearCacheForScene(scene)
        val kevaSubscribe = SubscribeHelper.kevaLazy.value
        val int = kevaSubscribe.getInt("show_times", 0)
        // The guide shows only while the stored count is still 0, and a missing key also reads as
        // 0.
        if (int < 1) {
            val t = subResp.subscribeGuide
            if (t != null) {
            val tuxIconUrl = subResp.subscribeGuide?.tuxImageUrl
                val build = PanelBuilder()
                build.title = activity.getString(R.string.td1)
                val view = ViewUtils.inflate(R.layout.a7k, ViewUtils.rootOf(activity), null)
                val viewMaskTop = view.findViewById<View>(R.id.ayk)
                val ivIcon = view.findViewById<TuxIconView>(R.id.vw8)
                if (tuxIconUrl != null && ivIcon != null) {
                    InboxTuxHelper.bindIconModel(ivIcon, tuxIconUrl, null)
                }
                if (viewMaskTop != null) {
                    // The top mask fades from the themed color to transparent (0); if the
                    // attribute can't be resolved, the fallback is 0 and the whole mask is
                    // transparent.
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(ThemeAttrResolver.resolve(R.attr.a0m, activity) ?: 0, 0)
                    ).apply {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                    }
                    viewMaskTop.background = gd
                }
                val viewBtnArea = view.findViewById<View>(R.id.aym)
                // Styling failures here are swallowed, so the panel is still shown, just without
                // this background.
                try {
                    val gradientDrawable = GradientDrawableBuilder()
                        .fillColor(R.attr.a0p)
                        .cornerRadius(activity.resources.getDimensionPixelOffset(R.dimen.rh).toFloat())
                        .build(activity)
                    val strokeStyle = ToolbarStyleConfig().apply {
                        strokeWidth = DpConverter.toPx(2)
                        radius = DpConverter.toPx(8)
                        themeAttr = R.attr.o7
                        marginLeft = activity.resources.getDimensionPixelOffset(R.dimen.rh)
                    }.buildStyle(activity)
                    viewBtnArea.background = gradientDrawable.addStroke(strokeStyle)
                } catch (e: Exception) {
                }
                build.contentView = view
                build.type = 2
                build.subtitle = activity.getString(R.string.td0)
                build.setButton(activity.getString(R.string.tcz), null)
                build.build().dialog.show(fm, "SubscribeGuidePanel")
                // The count is written only after show(), so an exception while building the panel
                // leaves the guide eligible next time.
                SubscribeHelper.kevaLazy.value.storeInt("show_times", int + 1)
            }
        }
    } else {
        result.element = 10003
    }
    // Runs on both the success and failure paths, so the selection panel always closes once the
    // submission settles.
    FragmentHelper.dismissSafely(fragment)
    TraceLogger.end("SubscribeHelper@2963.buildSubscribePanel\$f\$1\$1\$1")
}
