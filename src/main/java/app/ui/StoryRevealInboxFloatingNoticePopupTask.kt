/*
 * Popup task that shows a floating story-reveal notice over the fragment's activity and dismisses
 * it when the popup leaves the screen. showPopup builds the notice with an icon, texts, top margin
 * and listeners, prefetches the story reveal service, and stores the builder only when building
 * produced a view, along with a lifecycle observer on the fragment. onPopupStateChanged takes that
 * builder on DISMISSED and runs its dismiss action on the main thread. The builder field is
 * volatile, and the state callback may run off the main thread.
 */
package app.ui

import Y.ActionListener
import Y.ActionRunnable
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.storyreveal.PauseDismissObserver
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS233S0300000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS573S0100000_11

@PopupTaskKey("story_reveal_inbox_popup")
class StoryRevealInboxFloatingNoticePopupTask(
    popupContext: PopupContext3,
    val context: Context?,
    val fragment: Fragment?,
) : ScenedBasePopupTask(popupContext) {
    @Volatile
    var noticeBuilder: FloatingNoticeBuilder? = null

    override fun getPriority(): Int = 4

    override fun onPopupStateChanged(
        oldState: ViewState9,
        newState: ViewState9,
    ) {
        super.onPopupStateChanged(oldState, newState)
        if (newState == ViewState9.DISMISSED) {
            // With no stored builder, because nothing rendered or it was already dismissed, there
            // is nothing to do.
            val noticeToCheck =
                noticeBuilder ?: return

            // Clearing before dismissing means a repeated DISMISSED finds null and returns.
            noticeBuilder = null
            val dismissAction =
                AwS549S0100000_22(noticeToCheck, 2822)

            // On the main thread the action runs at once; otherwise it is posted to a main-looper
            // handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dismissAction.invoke()
            } else {
                ViewUtils.postRunnable(
                    BPEAHandler(Looper.getMainLooper()),
                    ActionRunnable(dismissAction, 89),
                )
            }
        }
    }

    override fun showPopup(request: PopupRequest) =
        fragment?.let {
            // Prefers the fragment's activity, then an activity found from context; with neither,
            // or with no fragment, showPopup returns null and shows nothing.
            val targetActivity = it.activity ?: context?.let(ActivityResolver2::findActivity) ?: return@let null
            val action = AwS573S0100000_11(targetActivity, 478)

            val iconDrawableBuilder =
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_bitmap_story_reveal
                    width = DensityConverter.dpToPx(38F)
                    height = DensityConverter.dpToPx(38F)
                }

            val notificationBuilder =
                FloatingNoticeBuilder(it).apply {
                    setIcon(iconDrawableBuilder)
                    setTitle(R.string.t48)
                    setDescription(R.string.t49)

                    val homePageCommonService =
                        ServiceManager.get().getService(
                            HomePageCommonService::class.java,
                        )

                    // Uses the home page service's top offset when the service is registered, else
                    // a default offset.
                    val dpTopMargin =
                        if (homePageCommonService != null) {
                            homePageCommonService.getTopOffset()
                        } else {
                            FeatureFlags136.DEFAULT_TOP_OFFSET
                        }
                    // Margin is the normalized offset in pixels plus a top inset: the root insets'
                    // top if positive, else the measured status bar height if positive, else a
                    // fallback. For example, 120 px of offset, a zero inset and a 72 px measured
                    // height give 192.
                    val topMargin =
                        DimensionUtils2.toPixel(
                            DpConverter2.normalize(dpTopMargin),
                        ).let { margin ->
                            val statusBarTop = InsetsUtils.getRootInsets(targetActivity.window.decorView)?.getInsets(2)?.top ?: 0
                            margin +
                                if (statusBarTop > 0) {
                                    statusBarTop
                                } else {
                                    DisplayUtils4.getStatusBarHeight(targetActivity).takeIf { h -> h > 0 }
                                        ?: DisplayUtils4.getFallbackStatusBarHeight(targetActivity)
                                }
                        }
                    config.topMargin = topMargin
                    config.autoDismiss = true
                    config.showCloseButton = true
                    config.cancelable = true
                    // Click and action listeners wrap the same activity action, each with its own
                    // code.
                    config.onClickListener = ActionListener(action, this, 71)
                    config.onActionListener = ActionListener(action, this, 72)
                }

            val storyRevealService = pluggableSpi(IStoryRevealService::class.java)
            if (storyRevealService != null) {
                storyRevealService.prefetch()
            }
            // handle is read after build; a null handle leaves noticeBuilder unset, so a later
            // DISMISSED does nothing.
            notificationBuilder.build()
            val renderedView = notificationBuilder.handle
            if (renderedView != null) {
                noticeBuilder = notificationBuilder

                val pauseDismissObserver = PauseDismissObserver(notificationBuilder)
                notificationBuilder.config.onCloseListener =
                    AwS233S0300000_22(this, it, pauseDismissObserver, 48)
                // The observer goes on the fragment's lifecycle only when a view was rendered, and
                // the close listener receives it as well.
                it.lifecycle.addObserver(pauseDismissObserver)
            }
            // The popup result is the rendered view, or null when build produced none.
            renderedView
        }
}
