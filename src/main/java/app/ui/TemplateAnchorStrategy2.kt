/*
 * Decides how a tapped template anchor opens a template page, and writes anchor parameters into
 * the shared ParamsBuilder at each lifecycle step. Subclasses choose the route through
 * isAggregationPage. Aggregation pages call the strategy service synchronously. Other pages load
 * an external service asynchronously and hand off to TemplatePreviewLoadCallback. Both load
 * methods load the NLE library first and finish by adding the anchor params and aweme_type.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService

abstract class TemplateAnchorStrategy2(
    @JvmField val pageContext: MusicPageContext,
    @JvmField val anchorStruct: AnchorCommonStruct
) : TemplateAnchorStrategy3 {

    /**
     * One AnchorParamsProvider instance fills the first two slots and a map provider fills the
     * third, and both are bound to this strategy.
     */
    final override fun createCallbacks(): AnchorMobConfig {
        val paramsProvider = AnchorParamsProvider(this)
        return AnchorMobConfig(
            paramsProvider,
            paramsProvider,
            AnchorParamsMapProvider(this)
        )
    }

    final override fun loadTemplateNow(bundle: ParamsBuilder): Boolean {
        val result =
            if (isAggregationPage()){
                val exService = ServiceManager.get().getService(
                    IExternalService::class.java
                )
                exService.infoService().loadNLELib()

                // Recommendation info comes from the fragment's mdp_recommend_template_info
                // argument when it is present. Otherwise it comes from MdpTemplateHelper for the
                // current aweme.
                ServiceManager.get()
                    .getService(ITemplateAnchorStrategyService::class.java)
                    .openTemplatePageDirectly(
                        pageContext.getActivity(),
                        anchorStruct,
                        pageContext.getAweme(),
                        pageContext.getSessionId(),
                        pageContext.getMusicUrl(),
                        pageContext.getMusicId(),
                        bundle.getString("main_anchor_type"),
                        pageContext.getFragment()?.arguments?.getParcelable<MDPRecommendTemplateInfo>("mdp_recommend_template_info") ?: MdpTemplateHelper.getMdpTemplateInfo(pageContext.getAweme())
                    )

                AnchorTemplateHelper.addAnchorParams(bundle, anchorStruct)
                bundle.putInt(pageContext.getAweme().awemeType, "aweme_type")
                // This return leaves loadTemplateNow itself with true, so result is assigned only
                // on the non-aggregation path.
                return true
            }else{
                // Non-aggregation pages delegate to loadTemplate, and its result becomes this
                // method's return value.
                loadTemplate(bundle)
            }

        return result
    }

    final override fun onAttach(bundle: ParamsBuilder) {
    }

    final override fun onDetach(bundle: ParamsBuilder) {
    }

    override fun loadTemplate(bundle: ParamsBuilder): Boolean {
        val externalService = ServiceManager.get().getService(IExternalService::class.java)
        externalService.infoService().loadNLELib()

        if (isAggregationPage()){
            // A session id of general_search is reported as template_general_search, and any other
            // id passes through unchanged.
            ServiceManager.get()
                .getService(ITemplateAnchorStrategyService::class.java)
                .openTemplatePage(
                    pageContext.getActivity(),
                    anchorStruct,
                    pageContext.getAweme(),
                    if (pageContext.getSessionId() == "general_search") {"template_general_search"} else {pageContext.getSessionId()},
                    pageContext.getMusicUrl(),
                    pageContext.getMusicId(),
                    bundle.getString("main_anchor_type"),
                    pageContext.getFragment()?.arguments?.getParcelable<MDPRecommendTemplateInfo>("mdp_recommend_template_info") ?: MdpTemplateHelper.getMdpTemplateInfo(pageContext.getAweme())
                )
        } else {
            // PUGC status comes from the anchor's subtype, while pageType below depends on the
            // feature gate or the anchor's type.
            val isPugcTemplate = AnchorTypeUtils.getSubType(anchorStruct) == AnchorSubType.PUGC
            // With the gate enabled every anchor uses tt_template_anchor. Otherwise the type
            // decides, so an ANCHOR_UGC_TEMPLATE anchor maps to ugc_template.
            val pageType = if (TemplateFeatureGate.isEnabled()) {
                "tt_template_anchor"
            } else {
                when (anchorStruct.type) {
                    AnchorType4.ANCHOR_PUGC_TEMPLATE.type -> "pugc_template"
                    AnchorType4.ANCHOR_UGC_TEMPLATE.type -> "ugc_template"
                    AnchorType4.ANCHOR_AUTO_CUT.type -> "autocut_anchor"
                    else -> ""
                }
            }
            // The page opens later, once the service named by pageType loads and calls
            // TemplatePreviewLoadCallback. This method returns before that happens.
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService(pageType, TemplatePreviewLoadCallback(pageContext, isPugcTemplate, bundle, anchorStruct, pageType))
        }

        // These params are added on both branches, after the page request is issued, and the
        // method always returns true.
        AnchorTemplateHelper.addAnchorParams(bundle, anchorStruct)
        bundle.putInt(pageContext.getAweme().awemeType, "aweme_type")
        return true
    }

    /**
     * Restore and destroy only re-add the anchor params, while attach and detach do nothing.
     */
    final override fun onRestore(bundle: ParamsBuilder) {
        AnchorTemplateHelper.addAnchorParams(bundle, anchorStruct)
    }

    final override fun onDestroy(bundle: ParamsBuilder) {
        AnchorTemplateHelper.addAnchorParams(bundle, anchorStruct)
    }

    /**
     * This choice selects between the direct strategy-service path and the asynchronous
     * service-load path in both load methods.
     */
    abstract fun isAggregationPage(): Boolean
}
