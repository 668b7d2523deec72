/*
 * Stateless helpers for search ad views. They show or clear a debug tag inside a group, inflate a
 * bottom layout picked by preload settings, and open the commerce page. They also observe ad
 * events in a lifecycle scope, cap a container fragment's lifecycle, and log anchor and ad events.
 * The show-logging helper uses flags on the aweme's promotion anchor info, so each kind of anchor
 * show is logged at most once per info object. Click and ad-show logging fill the logger's fields
 * from the given parameters. Both JS bridge listeners call logAnchorShow and logAnchorClick from
 * their common-event branches.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

object SearchAdViews {
    @JvmStatic
    fun showDebugTag(group: ViewGroup) {
        // Whether the tag view is already in the group decides between inflating it and only
        // resetting its text, so repeated calls do not add copies.
        val view2 = group.findViewById<View>(R.id.tpp)
        if (view2 == null) {
            // Inflated without attaching and added explicitly below, so the group gets exactly one
            // new child.
            val view = ViewUtils5.inflate(ViewUtils5.getInflaterContext(group.context), R.layout.f7_, group, false)
            // If the inflated layout has no tpp view, the layout is still added but is not styled.
            val tag = view.findViewById<TuxTag>(R.id.tpp)
            tag?.apply {
                setTagSize(2)
                setText("PseudoAdDebug")
                setTagIcon(R.raw.icon_bubble_ellipsis_right_fill)
                ViewUtils5.applyStyle(this, 0)
            }
            group.addView(view)
        } else {
            val tag = group.findViewById<TextView>(R.id.tpp)
            tag?.text = "PseudoAdDebug"
        }
        // The group is made visible in both branches, also undoing a GONE set by hideDebugTag.
        ViewUtils5.setVisibility(View.VISIBLE, group)
    }

    @JvmStatic
    fun hideDebugTag(group: ViewGroup) {
        // Removes every child, not just the tag, so the next showDebugTag call inflates a fresh
        // tag.
        ViewUtils5.removeAllViews(group)
        ViewUtils5.setVisibility(View.GONE, group)
    }

    @JvmStatic
    fun inflateBottomLayout(context: Context, container: ViewGroup): View {
        // Two separate settings pick the layout and the inflater; for example, new bottom layout
        // on and preload off inflates ex7 through ViewUtils5. Both paths attach the result to the
        // container.
        val layoutId =
            if (SearchAdPreloadSettingProvider.settings.enableNewBottomLayout) R.layout.ex7 else R.layout.ey0
        return if (SearchAdPreloadSettingProvider.settings.enableSearchPreload) {
            ViewInflater.inflate(context, layoutId, container, true)
        } else {
            ViewUtils5.inflate(ViewUtils5.getInflaterContext(context), layoutId, container, true)
        }
    }

    @JvmStatic
    fun navigateToCommercePage(aweme: Aweme?, context: Context?) {
        // With no aweme or no context, nothing is logged and no navigation happens.
        if (aweme == null || context == null) {
            return
        }
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("[navigateToCommercePageFromSearchResult], refer: ")
                .append("endlayer")
        )
        SearchAdDebugLogRef.value
        val order = AdNavigateParam(
            "result_ad",
            "endlayer",
            aweme.aid ?: "",
            aweme.requestId,
            null
        )
        ServiceManager.get().getService(ICommerceService::class.java).navigateService.navigate(context, aweme, order)
    }

    @JvmStatic
    fun observeAdEvents(
        eventSource: EventTrackingSource,
        lifecycleOwner: LifecycleOwner?,
        actions: Map<AdEventType, () -> Unit>
    ) {
        // Without an owner nothing is observed. With an owner, the coroutine runs in its
        // lifecycleScope, which is cancelled when the owner is destroyed.
        val owner = lifecycleOwner
        if (owner != null) {
            val scope = owner.lifecycleScope
            scope.launch(
                block = HandlePlayerStateCoroutine(
                    owner,
                    eventSource,
                    actions
                )
            )
        }
    }

    @JvmStatic
    fun setContainerFragmentState(fragment: Fragment, view: View?, state: Lifecycle.State) {
        // No view, or no activity resolved from its context, makes this a no-op.
        if (view == null) {
            return
        }
        val activity = TuxDialogHelper.resolveActivity(view.context)
        if (activity == null) {
            return
        }
        val fragmentManager = SAFHelper.findFragmentManager(fragment, activity)
        var findFragmentByTag: Fragment? = null
        if (fragmentManager != null) {
            findFragmentByTag = fragmentManager.findFragmentByTag(
                "container"
            )
        }
        // Only a fragment tagged "container" is capped. setMaxLifecycle limits how far its
        // lifecycle may advance; for example, STARTED keeps it from resuming. commit() schedules
        // the change rather than applying it at once.
        if (findFragmentByTag != null && fragmentManager != null) {
            val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            beginTransaction.setMaxLifecycle(findFragmentByTag, state)
            beginTransaction.commit()
        }
    }

    @JvmStatic
    fun logAnchorShow(aweme: Aweme?, eventLogger: ISearchAdEventLogger?, eventParam: EventParam2) {
        // The "opt_selling_point" key has its own flag; every other key shares
        // hasTrackedAnchorShow below.
        if (eventParam.key == "opt_selling_point") {
            val searchAdPromotionAnchorInfo = aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo
            // Without promotion anchor info there is nowhere to record the flag, so nothing is
            // logged.
            if (searchAdPromotionAnchorInfo == null || searchAdPromotionAnchorInfo.hasTrackedOptSellingPointShow) {
                return
            }
            eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.OPT_SELLING_POINT_SHOW) {}
            val searchAdPromotionAnchorInfo2 = aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo
            if (searchAdPromotionAnchorInfo2 != null) {
                // The flag is set after logging, so the next call with this key returns early.
                searchAdPromotionAnchorInfo2.hasTrackedOptSellingPointShow = true
            }
            return
        }
        val searchAdPromotionAnchorInfo3 = aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo
        // Because all keys other than opt_selling_point share this one flag, a second such key on
        // the same aweme is not logged. For example, after key A logs, key B returns here.
        if (searchAdPromotionAnchorInfo3 == null || searchAdPromotionAnchorInfo3.hasTrackedAnchorShow) {
            return
        }
        eventLogger?.logAd(AdEventSpecs.ShopAnchorEventId.ANCHOR_SHOW) {}
        val searchAdPromotionAnchorInfo4 = aweme?.awemeRawAd?.searchAdInfo?.promotionAnchorInfo
        if (searchAdPromotionAnchorInfo4 != null) {
            searchAdPromotionAnchorInfo4.hasTrackedAnchorShow = true
        }
    }

    @JvmStatic
    fun logAnchorClick(eventLogger:ISearchAdEventLogger?,eventParam:ProductCardCellClick,anchorModel: AnoleComponentModel,cartIconClickTask:((Boolean)->Unit)?){
        // A null position is logged as adId -1.
        val position = eventParam.position ?: -1
        // On every cell click the callback gets true before the element type is checked.
        // SearchShopAdListener passes false for its header taps.
        cartIconClickTask?.invoke(true)

        val elementType:String = eventParam.elementType
        // product_image logs OTHER_SHOW_IMAGE, button logs FOLLOW_BUTTON and view_more logs
        // VIEW_MORE_CLICK. Any other element type logs PRODUCT_CARD_CLICK.
        when(elementType){
            "product_image"->{
                eventLogger?.logAd(
                    value = AdEventSpecs.ShopAnchorEventId.OTHER_SHOW_IMAGE,
                        fieldExtractor = {
                        this.adId = position
                        this.anchorModel = anchorModel
                    }
                )
            }

            "button"->{
                eventLogger?.logAd(
                    AdEventSpecs.ShopAnchorEventId.FOLLOW_BUTTON,
                    {
                        this.adId = position
                        this.anchorModel = anchorModel
                    }
                )
            }

            "view_more"->{
                eventLogger?.logAd(
                    AdEventSpecs.ShopAnchorEventId.VIEW_MORE_CLICK,
                    {
                        // view_more sets only the anchor model, not adId.
                        this.anchorModel = anchorModel
                    }
                )
            }

            else->{
                eventLogger?.logAd(
                    AdEventSpecs.ShopAnchorEventId.PRODUCT_CARD_CLICK,
                    {
                        this.adId = position
                        this.anchorModel = anchorModel
                    }
                )
            }
        }
    }

    @JvmStatic
    fun logAdShow(
        lEventLogger:RichAdLogger,
        aweme: Aweme?,
        logKey: String?,
        eventQuadruple: QuadrupleEvent?,
        cartIconClickTask: ((Boolean) -> Unit)?
    ) {
        // The setting picks only the event id; the fields set are the same in both branches.
        if (SearchAdPreloadSettingProvider.settings.enableLiteShowEventLogger) {
            lEventLogger.logAd(SearchAdTrackers.SearchAdEventId.SHOW_AD) {
                this.logKey = logKey
                this.creativeId = eventQuadruple
                this.callback = cartIconClickTask
            }
        } else {
            lEventLogger.logAd(AdEventSpecs.ShopAnchorEventId.SHOW_AD) {
                this.logKey = logKey
                this.creativeId = eventQuadruple
                this.callback = cartIconClickTask
            }
        }
        // The "show" track URLs fire only when the aweme has a raw ad, whichever event id was
        // logged above.
        aweme?.awemeRawAd?.let { `it` ->
            val trackUrlList = `it`.trackUrlList
            val creativeId = `it`.creativeId
            val logExtra = `it`.logExtra
            AdTrackEvents.track(
                "show",
                trackUrlList,
                creativeId,
                logExtra
            )
        }
    }
}
