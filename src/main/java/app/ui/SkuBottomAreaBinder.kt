/*
 * Binds the SKU panel's bottom area: purchase buttons, status notices and the one-click-pay trust
 * row, plus a login gate for actions. bindBottomArea toggles the divider against the button bar
 * and fills the notice texts through bindNoticeText. In the one-click-pay case it shows either a
 * rich-text trust link or a plain notice whose row opens ShowOcpPolicySheet in the lifecycle
 * scope. runIfLoggedIn resolves the account service through one of two registry paths, then runs
 * the action at once or after login.
 */
package app.ui

import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuBottomAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

object SkuBottomAreaBinder {

    /**
     * 已登录时直接执行 onLoggedIn，否则先弹出登录页
     */
    fun runIfLoggedIn(receiver: SkuPanelListener, onLoggedIn: () -> Unit) {
        // The plugin switch picks the lookup path; only the plugin path times the lookup and
        // reports whether a service was found.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.instance.ensureInitialized()
            val startTime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceRegistry.instance.ensureInitialized()
            service = ServiceRegistry.provider.getService(IAccountDependencyService::class.java)
        }
        // A null service makes this cast throw instead of skipping the action.
        val accountService = service as IAccountDependencyService
        if (accountService.isLogin()) {
            onLoggedIn()
        } else {
            // The action is handed over as the login callback, so it runs only if the login view
            // invokes it; a missing activity throws.
            accountService.showLoginAndRegisterView(
                AssemActivityHelper.findActivity(receiver as UiAssem) ?: error("Required value was null."),
                null,
                { onLoggedIn() },
                null,
            )
        }
    }

    fun bindBottomArea(receiver: SkuPanelListener, bottomAreaElem: PdpBottomAreaElem?) {
        /**
         * ❶ rootView 为空时直接抛出异常
         */
        val rootView = (receiver as SkuPanelBaseAssem).contentView ?: error("Required value was null.")
        /**
         * ❷ 如果 bottomAreaElem 为空：显示 dividerView，隐藏 buttonView
         */
        if (bottomAreaElem == null) {
            (receiver as SkuBottomAssem).run {
                // With no bottom data, the divider is shown (0 is VISIBLE) and the button bar
                // hidden (8 is GONE), then binding stops.
                dividerView?.let { UiHelper.setVisibility(0, it) }
                buttonView?.let { UiHelper.setVisibility(8, it) }
            }
            return
        }
        /**
         * ❸ 如果 buttons 为空，在 ViewModel 中启动协程
         */
        if (bottomAreaElem.buttons.isNullOrEmpty()) {
            val model = receiver.viewModel
            // An empty or null button list starts EmptyButtonsBlock in the view model, but binding
            // continues and the button bar is still made visible below.
            AssemVmLauncher.launch(model, DefaultLaunchContext, EmptyButtonsBlock(receiver, null))
        }

        (receiver as SkuBottomAssem).run {
            /**
             * ❹ 隐藏 dividerView，显示 buttonView
             */
            dividerView?.let { UiHelper.setVisibility(8, it) }
            buttonView?.let { UiHelper.setVisibility(0, it) }
        }

        val model = receiver.viewModel
        val enterParams: SkuPanelStarter.SkuEnterParams? = model.enterParams
        // && binds tighter than ||, so this is true when enterParams exists with clickFrom 11, or
        // whenever ocpPreselectInfo is set; for example, null enterParams with preselect info
        // still gives true.
        val isPreselectedCheckbox =
            enterParams != null && enterParams.clickFrom == 11 || model.ocpPreselectInfo != null
        /**
         * ❹❶ 如果 buttons 不为空，bindButtons
         */
        bottomAreaElem.buttons?.let { buttonData ->
            receiver.buttonView?.setEnableButtonVibration(true)
            // The flag that drives the trust row is also passed to the buttons, together with the
            // view model's enabled state.
            receiver.buttonView?.bindButtons(model.isButtonEnabled, isPreselectedCheckbox, buttonData)
        }

        val statusNoticeGroup = rootView.findViewById<View>(R.id.lym)
        val statusNoticeTv = rootView.findViewById<TuxTextView>(R.id.znk)
        val statusSubNoticeTv = rootView.findViewById<TuxTextView>(R.id.zk_)
        val ocpTrustText = rootView.findViewById<TextView>(R.id.z82)
        val ocpTrustLinkTv = rootView.findViewById<TextView>(R.id.z83)
        val checkBoxTv = rootView.findViewById<View>(R.id.k98)
        val bottomPaddingView = rootView.findViewById<View>(R.id.cvc)

        /**
         * ❺ status_notice 和 status_sub_notice 都为空时隐藏 statusNoticeGroup，否则分别绑定文案
         */
        if (bottomAreaElem.statusNotice == null && bottomAreaElem.statusSubNotice == null) {
            // The group hides only when both notices are null; when just one is present,
            // bindNoticeText hides the missing one.
            UiHelper.setVisibility(8, statusNoticeGroup)
        } else {
            UiHelper.setVisibility(0, statusNoticeGroup)
            bindNoticeText(receiver, statusNoticeTv, bottomAreaElem.statusNotice)
            bindNoticeText(receiver, statusSubNoticeTv, bottomAreaElem.statusSubNotice)
        }
        if (isPreselectedCheckbox) {
            /**
             * ❻ 如果 user_trust_link_text 不为空，显示 ocpTrustLinkTv，隐藏 ocpTrustText 和 checkBoxTv
             */
            val userTrustLinkText = bottomAreaElem.userTrustLinkText
            if (userTrustLinkText != null) {
                ocpTrustLinkTv.showView()
                ocpTrustText.hideView()
                checkBoxTv.hideView()
                ocpTrustLinkTv.isClickable = true
                ocpTrustLinkTv.movementMethod = LinkMovementMethod.getInstance()
                // LinkMovementMethod makes the links in the rich text tappable; the text is scaled
                // by the panel state's textScale and built with the one_click_pay logger tag and
                // web-view opening enabled.
                ocpTrustLinkTv.text = RichTextUtil.buildRichText(
                    context = receiver.hostContext(),
                    textData = userTrustLinkText,
                    eventLoggerTag = "one_click_pay",
                    showWebView = true,
                    richTextScale = (model.currentState() as SkuPanelState).textScale(),
                )

                // The link layout grows the bottom spacer to 64 dp tall, with 4 dp top and 12 dp
                // bottom padding; the plain-notice branch leaves it unchanged.
                bottomPaddingView.layoutParams.height = 64.dpToPx().toPxForI()
                bottomPaddingView.setPadding(0, 4.dpToPx().toPxForI(), 0, 12.dpToPx().toPxForI())

            } else {
                ocpTrustLinkTv.hideView()
                ocpTrustText.showView()
                checkBoxTv.showView()

                // Without a non-empty ocpNotice, the text falls back to the hra string resource.
                if (StringChecks.isNotEmpty(bottomAreaElem.ocpNotice)) {
                    ocpTrustText.text = bottomAreaElem.ocpNotice
                } else {
                    ocpTrustText.text = receiver.hostContext().getString(R.string.hra)
                }
                // This looks up the same id as checkBoxTv, so the click is attached to the
                // checkbox row itself.
                val ocpText = rootView.findViewById<View>(R.id.k98)
                // Each throttled click launches a coroutine in the listener's lifecycle scope; the
                // coroutine stays suspended until the sheet's continuation is resumed.
                UiHelper.setThrottledClick({
                    lifecycleScope(receiver).launch {
                        ShowOcpPolicySheet.show(receiver, bottomAreaElem)
                    }
                }, ocpText)
            }
            // report
            val trackParams = LinkedHashMap(AddonTrackHolder.trackParams)
            trackParams["button_name"] = "learn_more_one_click_pay"
            EventLogger.logEvent("tiktokec_button_show", trackParams)
            // The show event is logged and the ox6 view made visible in both trust-row variants.
            UiHelper.setVisibility(0, rootView.findViewById<View>(R.id.ox6))
        } else {
            // Outside the preselect case, the whole trust row is hidden and no show event is
            // logged.
            ocpTrustLinkTv.hideView()
            ocpTrustText.hideView()
            checkBoxTv.hideView()
        }
    }

    /**
     * 文案不为空时显示并绑定富文本和颜色，否则隐藏
     */
    fun bindNoticeText(receiver: SkuPanelListener, noticeView: TuxTextView, noticeText: LinkRichText?) {
        // The cast throws unless the listener is a SkuPanelBaseAssem; the notice's own colour is
        // applied after its text.
        if (noticeText != null) {
            UiHelper.setVisibility(0, noticeView)
            val assem = receiver as SkuPanelBaseAssem
            noticeView.text = RichTextUtil.buildRichText(
                context = assem.hostContext(),
                textData = noticeText,
            )
            noticeView.setTextColor(noticeText.resolveTextColor(assem.hostContext()))
            return
        }
        UiHelper.setVisibility(8, noticeView)
    }
}
