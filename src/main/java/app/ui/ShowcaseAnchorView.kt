/*
 * View side of the showcase anchor. show() adds a new AnchorCardView to the container. onInit()
 * fills the card's icon and title from the business's view model, optionally requests extra
 * showcase info, and observes the anchor state to update the card. onExpose adds context
 * parameters for the container and logs two exposure events. hide and release are passed on to the
 * card.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.GetShopShowcaseInfoRequest
import java.util.HashMap

/**
 * 橱窗锚点图标组件。
 */
class ShowcaseAnchorView(
    private val container: ViewGroup,
    private val business: ShowcaseAnchorBusiness,
) : PanelDelegate {

    private var anchorCard: AnchorCardView? = null

    override fun show() {
        val card = AnchorCardView(container.context)
        anchorCard = card
        container.addView(card)
        // The card is refreshed right away only when the page context is not known to be loading;
        // a null pageContext counts as not loading.
        if (business.pageContext?.isLoading != true) {
            card.refreshIfContentActive()
        }
    }

    override fun onInit() {
        val vm = business.viewModel
        val iconView: TuxIconView? = anchorCard?.iconView
        iconView?.setIconRes(ShowcaseHelper.anchorIconRes(AnchorSettings.getAnchorType(vm.currentAweme)))
        anchorCard?.showTitle(
            vm.showcaseContent?.shopShowcaseTitle ?: vm.anchorStruct?.keyword ?: "",
            vm.showcaseContent?.ecAnchorInfo?.anchorTag,
        )
        if (AnchorSettings.isShowRequestEnabled(vm.currentAweme)) {
            // The response goes to the view model, whose state changes reach the card through the
            // observer registered below.
            ShowcaseInfoApi.fetchShopShowcaseInfo(
                GetShopShowcaseInfoRequest(
                    vm.showcaseContent?.sellerId,
                    vm.showcaseContent?.groupType,
                    vm.showcaseContent?.groupId,
                    vm.showcaseContent?.groupTitle,
                    vm.showcaseContent?.groupSubTitle,
                    null,
                    vm.showcaseContent?.pageId,
                )
            ) { response ->
                vm.onShopShowcaseInfoLoaded(response)
            }
        }
        // This throws when no host activity is found from the container context. The observer is
        // tied to that activity's lifecycle.
        val owner = requireNotNull(ContextUtils.findHostActivity(container.context))
        vm.anchorStateLiveData.observe(owner) { state ->
            anchorCard?.updateData(state)
        }
    }

    override fun getEventType() = "click_list"
    override fun getShowContentInfo() = HashMap<String, String>()

    override fun onExpose(params: ParamsBuilder) {
        if (EcPhotoModeShopAnchor.isEcPhotoModeShopAnchorEnabled()) {
            val aweme = business.viewModel.currentAweme
            // With the photo-mode flag on, the position string depends on isEcAnchorVisible for
            // the current video. With the flag off, the second string is always used. Both paths
            // log the same two events with the view model's page source.
            val positiion = if (ShowcaseHelper.isEcAnchorVisible(aweme)) {
                "c20736.d0"
            } else {
                "c9855.d40179"
            }
            params.putAllMap(
                ContextMapReader.getMapFromContext(
                    container, positiion
                )
            )
            EventLogger.logEvent("tiktok_video_anchor_view", {
                baseParams = params
                pageSource = business.viewModel.pageSource
            })
            EventLogger.logEvent("tiktokec_shop_entrance_show", {
                baseParams = params
                pageSource = business.viewModel.pageSource
            })
            return
        }
        params.putAllMap(
            ContextMapReader.getMapFromContext(
                container, "c9855.d40179"
            )
        )
        EventLogger.logEvent("tiktok_video_anchor_view", {
            baseParams = params
            pageSource = business.viewModel.pageSource
        })
        EventLogger.logEvent("tiktokec_shop_entrance_show", {
            baseParams = params
            pageSource = business.viewModel.pageSource
        })
    }

    override fun setDismissCallback(callback: () -> Unit) {}

    override fun hide() {
        anchorCard?.hide()
    }

    override fun release() {
        anchorCard?.release()
    }

}
