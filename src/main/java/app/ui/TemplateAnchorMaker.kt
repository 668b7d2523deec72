/*
 * Base for template anchors that picks a TemplateAnchorStrategy3 during selectAnchor and routes
 * tracking, panel events, clicks and the selection result through it. selectAnchor must run first.
 * It stores the first matching anchor in anchorStruct and calls resolveHandler, which chooses the
 * strategy from the anchor type, the resolved template type, the dispatch type and two feature
 * flags. When no strategy fits, error events are sent and selection falls back to the base class.
 * While AnchorExpHelper reports its experiment as enabled, the param methods add nothing and
 * clicks skip applyParams.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.getUploadMiscInfoStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

abstract class TemplateAnchorMaker : AnchorBaseDelegate() {
    /**
     * 调用时机在 selectAnchor
     */
    var strategy: TemplateAnchorStrategy3? = null

    /**
     * Show-event path: the strategy restores its params, template info and extra params are added,
     * and then the strategy receives the current duration through onPositionChanged.
     */
    final override fun addAnchorParams(builder: ParamsBuilder) {
        if (AnchorExpHelper.isExpEnabled()) return

        strategy?.restoreParams(builder)
        AnchorTemplateParams.addTemplateInfo(builder, anchorStruct)
        addExtraParams(builder)
        strategy?.onPositionChanged(getDuration())
    }

    /**
     * Start-event path: mirrors addAnchorParams but uses fillParams, addBasicParams and
     * onDurationChanged.
     */
    final override fun addParams(builder: ParamsBuilder) {
        if (AnchorExpHelper.isExpEnabled()) return

        strategy?.fillParams(builder)
        AnchorTemplateParams.addTemplateInfo(builder, anchorStruct)
        addBasicParams(builder)
        strategy?.onDurationChanged(getDuration())
    }

    final override fun createPanelModel(): AnchorMobConfig? {
        // With the selector disabled, the strategy's panel model is returned as is, possibly null.
        // When it is enabled, the model is wrapped so each event callback also receives the anchor
        // struct.
        if (!TemplateAnchorTypeSelector.isEnabled()) {
            val pkt = strategy?.createPanelModel()
            return pkt
        }

        val pkt = strategy?.createPanelModel() ?: return null
        val struct = anchorStruct ?: return null
        return AnchorMobConfig(
            startEvent = TemplateStartCallback(pkt, struct),
            showEvent = TemplateShowCallback(pkt, struct),
            clickEvent = TemplateCloseCallback(pkt, struct),
        )
    }

    fun resolveHandler() {
        val anchor = anchorStruct
        val pageCtx = pageContext
        // Branches are tried in order. For example, an anchor typed MV_TEMPLATE whose template
        // type resolves to PUGC_TEMPLATE gets the PUGC strategy.
        strategy = when {
            anchor != null -> {
                val anchorType = anchor.type
                val templateType = AnchorTemplateMapper.resolveTemplateType(anchor)
                val dispatchType = AnchorTypeUtils.getDispatchType(anchor)
                when {
                    // Pugc 模板
                    anchorType == AnchorType4.ANCHOR_PUGC_TEMPLATE.type || templateType == TemplateType.PUGC_TEMPLATE ->
                        PugcTemplateStrategy(pageCtx, anchor)

                    (anchorType == AnchorType4.ANCHOR_UGC_TEMPLATE.type || templateType == TemplateType.UGC_TEMPLATE) -> {
                        // The UGC branch rewrites type on the shared struct, so an anchor matched
                        // only by its template type then reports the UGC anchor type to every
                        // later reader.
                        anchor.type = AnchorType4.ANCHOR_UGC_TEMPLATE.type
                        UgcTemplateAnchorStrategy(pageCtx, anchor)
                    }

                    // MV 模板
                    (anchorType == AnchorType4.MV_TEMPLATE.type ||
                            (TemplateAnchorTypeSelector.isEnabled() && AnchorTypeUtils.isMvDispatch(dispatchType))) ->
                        AnchorCardItem(pageCtx, anchor)

                    (anchorType == AnchorType4.ANCHOR_AUTO_CUT.type ||
                            (TemplateAnchorTypeSelector.isEnabled() && AnchorTypeUtils.isAutocutDispatch(dispatchType))) ->
                        AutoCutContext(pageCtx, anchor)

                    // AIGT templates get the auto-cut strategy with no flag check.
                    anchorType == AnchorType4.ANCHOR_AIGT_TEMPLATE.type ->
                        AutoCutContext(pageCtx, anchor)

                    anchorType == AnchorType4.ANCHOR_TT_CC_TEMPLATE.type -> {
                        if (TemplateFeatureFlag2.isEnabled()) {
                            AutoCutContext(pageCtx, anchor)
                        } else {
                            // With the flag off, a post whose upload misc info has a non-empty
                            // mvId gets the MV card strategy, and an empty or missing mvId falls
                            // back to auto-cut.
                            val misc = pageCtx.aweme.getUploadMiscInfoStruct()
                            val mvId = misc.mvInfo?.mvId
                            if (StringHelper.isNotEmpty(mvId)) AnchorCardItem(pageCtx, anchor) else AutoCutContext(
                                pageCtx,
                                anchor,
                            )
                        }
                    }

                    else -> null
                }
            }

            else -> null
        }
        // Error report: empty_anchor is "1" when no anchor is set and "0" otherwise, and
        // anchor_type is the struct's type or an empty string.
        if (strategy == null) {
            val anchorType: Any = anchorStruct?.type ?: ""
            anchorStruct?.subType()
            val builder = ParamsBuilder().apply {
                putSanitized("empty_anchor", if (anchorStruct == null) "1" else "0")
                putObject(anchorType, "anchor_type")
            }
            getAweme()
            AnchorTemplateHelper.reportCreateError(builder, anchorStruct)
            EventTracker43.trackEventAll("error_create_template_handler", builder.params)
        }
    }

    final override fun onItemClick(itemView: View, builder: ParamsBuilder) {
        // Clicks do nothing when the plugin service is unavailable or its "ugc_template" feature
        // check fails for this post.
        val service = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
        if (!service.isFeatureEnabled(pageContext.awemeId, "ugc_template", true)) {
            return
        }
        // Params are applied only when the strategy accepts the builder and the experiment is off.
        // A null strategy makes the comparison false.
        if (strategy?.canHandle(builder) == true && !AnchorExpHelper.isExpEnabled()) {
            AnchorTemplateParams.addTemplateInfo(builder, anchorStruct)
            applyParams(builder, true, true)
        }
    }

    override fun selectAnchor(items: MutableList<AnchorCommonStruct>): AnchorResult {
        // Only the first matching anchor is used, and it is not removed from items here.
        val anchor =
            items.firstOrNull { it.type == this.type() } ?: return AnchorResult.NOT_FOUND
        anchorStruct = anchor
        resolveHandler()
        if (strategy == null) {
            getAweme()
            // A missing strategy is also reported to the template filter before the fallback.
            AnchorTemplateParams.reportTemplateFilter(10, anchorStruct, null)
        }
        // The strategy's selectResult decides the outcome, and the base selection runs only when
        // there is no strategy or it returns null.
        return strategy?.selectResult() ?: super.selectAnchor(items)
    }

    final override fun createSecondaryView(
        parent: ViewGroup,
        dialog: Dialog,
        paramsBuilder: ParamsBuilder,
        position: Int,
    ): View? {
        val anchor = anchorStruct ?: return null
        val context = parent.context

        val view = AnchorViewInflater.inflate(context)
        anchor.thumbnail?.let {
            view.setIcon(it)
        }
        view.setTitle(getTitle())
        view.setSubTitle(anchor.description)
        ClickListenerHelper.setOnClickListener(view) {
            onItemViewClick(it, paramsBuilder)
        }
        val actionIcon = anchor.actions?.firstOrNull {
            it.actionType == 1
        }?.icon
        view.setButtonIcon(actionIcon)
        view.setButtonOnClickListener {
            // Unlike the photo-mode maker, the clicked button itself is forwarded to
            // onItemViewClick.
            onItemViewClick(it, paramsBuilder)
        }
        parent.addView(view)
        return view
    }
}
