/*
 * Builds and shows the story viewer list compliance sheet for one aweme. showPopup inflates the
 * layout and picks the text and visible controls from whether the current user registered less
 * than three days ago. It wires the close and confirm clicks, then hosts the view in a TuxSheet.
 * It records the user and aweme case in tag and marks the popup as shown, both in the companion
 * flag and in Keva.
 */
package app.ui

import lambdas.ClickListenerLambda
import lambdas.PostRunnable
import lambdas.ShowCallable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

/**
 * 故事浏览者列表合规弹窗。
 *
 * 注册三天内的新用户与老用户展示不同的文案和选项。
 */
@PopupName("story2_viewer_list_pop_up")
class StoryViewerListPopup(
    val aweme: Aweme,
    val source: String,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val anchorView: View,
) : GlobalPopupTaskBase() {

    companion object {
        /**
         * Shared by every instance; this class sets it to true after a sheet is shown and never
         * resets it.
         */
        @JvmField
        var hasShown = false

        /**
         * Gives the view with viewId a rounded background: a 2 dp radius converted to pixels and a
         * colour from a theme attribute resolved against root's context. Does nothing if root has
         * no such view.
         */
        @JvmStatic
        fun applyCornerBackground(viewId: Int, root: View) {
            val target = root.findViewById<View>(viewId)
            if (target != null) {
                val ctx = root.context
                val d = GradientDrawableBuilder()
                d.cornerRadius = DpConverter2.dpToPx(2)
                d.colorAttr = R.attr.a0r
                target.setBackground(d.build(ctx))
            }
        }
    }

    /**
     * Set by showPopup to the user and aweme case, for example new_own or old_others; empty until
     * then.
     */
    var tag: String = ""
    var enabled: Boolean = true
    override val priority: Int = 411

    override fun popupContext(): PopupRequest? = null

    override fun showPopup(rd: PopupRequest): Any? {
        // Without an activity nothing is inflated, no flag is stored and no sheet is returned.
        val activity = rd.activity ?: return null

        val userService = ServiceLocator31.getAccountService() as AccountUserServiceImpl
        val registerTime = userService.getCurUser().getRegisterTime()
        // 注册不足三天（秒）视为新用户
        val isNewUser = System.currentTimeMillis() / 1000 - registerTime < 259200L
        val isOwnAweme = AwemeFilter5.isOwnAweme(aweme)

        val layoutRes = R.layout.fim
        val wrappedContext = wrapContext(activity)
        // Inflated with no parent and not attached, because the sheet takes it as its content
        // view.
        val scrollView = inflate(
            wrappedContext, layoutRes, null as ViewGroup?, false
        )

        val closeIcon = scrollView.findViewById<TuxIconView>(R.id.dpr)
        if (closeIcon != null) {
            setClickListener(closeIcon, ClickListenerLambda(scrollView, this, 95))
        }

        val description = scrollView.findViewById<TextView>(R.id.kj0)
        val tipView = scrollView.findViewById<TuxTextView>(R.id.on3)
        val cancelBtn = scrollView.findViewById<View>(R.id.ozu)
        val dividerView = scrollView.findViewById<View>(R.id.ozv)
        val confirmBtn = scrollView.findViewById<View>(R.id.ozw)

        // New users see the t1w text and the tip, and the cancel, divider and confirm views get 8,
        // Android's GONE. Old users see the t21 text with the tip hidden, and those three views
        // get 0, VISIBLE.
        if (isNewUser) {
            if (description != null) {
                description.setText(activity.getString(R.string.t1w))
            }
            if (tipView != null) {
                setTextViewVisibility(tipView, 0)
            }
            if (cancelBtn != null) {
                setViewVisibility(8, cancelBtn)
            }
            if (dividerView != null) {
                setViewVisibility(8, dividerView)
            }
            if (confirmBtn != null) {
                setViewVisibility(8, confirmBtn)
            }
        } else {
            applyCornerBackground(R.id.kie, scrollView)
            applyCornerBackground(R.id.kif, scrollView)
            applyCornerBackground(R.id.kig, scrollView)

            if (description != null) {
                description.setText(activity.getString(R.string.t21))
            }
            if (tipView != null) {
                setTextViewVisibility(tipView, 8)
            }
            if (cancelBtn != null) {
                setViewVisibility(0, cancelBtn)
            }
            if (dividerView != null) {
                setViewVisibility(0, dividerView)
            }
            if (confirmBtn != null) {
                setViewVisibility(0, confirmBtn)
            }
        }

        val confirmButton = scrollView.findViewById<PopupButton>(R.id.u6)
        if (confirmButton != null) {
            setButtonClickListener(confirmButton, ClickListenerLambda(scrollView, this, 96))
        }

        // Example: a user registered 100,000 seconds ago (under 259,200) viewing their own aweme
        // gives the tag new_own.
        val string = if (isNewUser) "new" else "old"
        val string2 = if (isOwnAweme) "own" else "others"
        this.tag = StringBuilderUtils.finish(
            StringBuilderUtils.newStringBuilder()
                .append(string)
                .append('_')
                .append(string2)
        )

        val sheetConfig = SheetConfig7(false, 0)
        sheetConfig.setState(0)
        val tuxSheet: TuxSheet = sheetConfig.sheet
        tuxSheet.contentView = scrollView
        tuxSheet.dismissListener = DismissListener9(this, 26)
        SheetTracker.trackSheet(tuxSheet, "440")

        // When the detail feed service returns a fragment for anchorView, the sheet goes into that
        // fragment's child fragment manager; otherwise it uses the activity's. Both cases use the
        // same tag.
        val detailFragment = pluggableSpi(
            IDetailFeedSafService::class.java
        )?.getFragment(anchorView)

        if (detailFragment != null) {
            tuxSheet.show(detailFragment.childFragmentManager, "StoryViewerListCompliancePopup")
        } else {
            tuxSheet.show(activity.supportFragmentManager, "StoryViewerListCompliancePopup")
        }

        // 标记已展示过
        hasShown = true
        // Also stores the shown state in the Keva repo tt_story_viewer_list_popup, next to the
        // in-memory hasShown.
        Keva.getRepo("tt_story_viewer_list_popup").storeBoolean("key_has_show_viewer_list_popup", true)

        // Both run only after the sheet is shown: the runnable is posted to the inflated view with
        // a 20 ms delay, and the callable is submitted to TaskExecutor9.
        HandlerHook.viewPostDelay(scrollView, PostRunnable(this, 215), 20L)
        TaskExecutor9.submit(ShowCallable(this, "show", 2))

        // The sheet itself is returned as the popup's result.
        return tuxSheet
    }

}
