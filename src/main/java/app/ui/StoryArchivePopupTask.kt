package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import lambdas.ClickListenerLambda

/**
 * Story archive popup on the profile page, shown inside the fragment's root view.
 */
@PopupTaskName("story_archive_v2_profile_popup")
class StoryArchivePopupTask(
    val context: Context,
    val fragment: Fragment?,
    val callback: (PopupNoticeBuilder) -> Unit,
) :
    GlobalPopupTaskBase() {
    override fun showPopup(request: PopupRequest): Any? {
        val notice = fragment?.view as? ViewGroup ?: return null

        val iconResource =
            IconDrawableBuilder()
        iconResource.iconRes = R.raw.icon_lock
        iconResource.tintAttr = R.attr.a0u

        ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context)

        val notificationBuilder =
            PopupNoticeBuilder(notice)

        // Re-theme the builder's context when it has one
        notificationBuilder.context?.let {
            notificationBuilder.context = ThemeContextHelper.wrapWithThemeAttr(R.attr.a0n, it)
        }

        notificationBuilder.run {
            icon = iconResource
            config.durationMs = 8000L
            title = R.string.iiy
            description = R.string.iix
            buttonText = R.string.iiu
            config.heightPx = DensityConverter.dpToPx(
                HEIGHT_DPI.toFloat(),
            )
            config.showCloseButton = true
            config.showIcon = true
            config.dismissOnClick = true
            config.onClick = ClickListenerLambda(this@StoryArchivePopupTask, notificationBuilder, 77)
            config.onClose = ClickListenerLambda(this@StoryArchivePopupTask, notificationBuilder, 78)
            config.onDismiss = AFwS254S0000000_22.`get$arr$`(880)
        }

        notificationBuilder.show()
        EventParamsHelper.reportEvent("show", "personal_homepage_bottom")

        return notificationBuilder.handle
    }

    override fun getFallbackPopup(): PopupRequest? = null

    override fun getPriority(): Int = 499

    companion object {
        private const val HEIGHT_DPI = 44
    }
}
