/*
 * Shows and hides the template tab panel taken from the parent container and logs analytics around
 * it. show logs the template page entry with preload states and flags, and marks template-schema
 * entries. dismiss logs a tab click with the selected category, while onDestroy logs a back click
 * only when the editor tab is current. The other lifecycle hooks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabApiComponent
import panel.TemplateTabPanel

class TemplateBottomTabController(
    override val diContainer: DiContainer,
    private val parentContainer: DiContainer,
    private val context: ShortVideoContext,
) : EditPanel, DiContainerOwner {
    /**
     * Looked up lazily from the parent container; while it is null, show and hide are skipped but
     * events are still logged.
     */
    private val bottomTabApi: TemplateTabPanel? by lazy {
        PkHelper.get(parentContainer, TemplateTabPanel::class.java)
    }

    /**
     * Computed once at construction: 1 only when the schema flag is exactly the string "true".
     */
    private val eoyBannerFlag = if (context.creativeModel.templateSchemaData.isFromEoyBanner == "true") 1 else 0
    /**
     * Passed as the first_enter value and cleared after the first show, so only the first show
     * passes true.
     */
    private var firstEnter = true

    /**
     * Provided from this controller's own container and read only in onDestroy.
     */
    private val bottomTabApiComponent: BottomTabApiComponent? by DiContainerDelegates.provide(diContainer, BottomTabApi::class.java, null)

    private val templateRepository: MvTemplateRepository by lazy {
        PkHelper.get(diContainer, MvTemplateRepository::class.java)
    }

    override fun setPanelVisible(isVisible: Boolean) {

    }

    override fun dismiss() {
        MvEventReporter.reportTabClick(
            context,
            "click_tab",
            templateRepository.getSelectedCategory()
        )
        bottomTabApi?.hide()
    }

    override fun onDestroy() {
        // With no component, the comparison is false and no back click is reported.
        if (bottomTabApiComponent?.currentBottomTag == "record_mode_editor_tab") {
            MvEventReporter.reportTabClick(
                context,
                "click_back",
                templateRepository.getSelectedCategory()
            )
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun show() {
        // Both preload states are logged by their numeric value.
        val (status, cStatus) = templateRepository.getPreloadStatus()
        MvEventReporter.enterTime = System.currentTimeMillis()
        val params = EventMapBuilder()
        params.appendString("creation_id", context.creationId)
        params.appendString("shoot_way", context.shootWay)
        params.appendString("enter_from", "video_shoot_page")
        // appendInt takes the value before the key, unlike appendString and appendBoolean.
        params.appendInt(status.value, "panel_preload_status")
        params.appendInt(cStatus.value, "category_preload_status")
        params.appendBoolean("is_concurrent", true)
        params.appendString("first_enter", BooleanText.from(firstEnter))
        params.appendBoolean("early_panel_cache", QuietFlagGate.isEnabled())
        params.appendInt(eoyBannerFlag, "is_from_eoy_banner")
        val eventParams = params.map
        EventLogger.log("enter_mv_shoot_page", eventParams)
        // The same parameter map also goes to the mob service when it resolves to a non-null
        // service.
        val mobService = TemplateMobServices.lazyService.value as ITemplateMobService?
        mobService?.reportEvent("enter_mv_shoot_page_performance", eventParams)
        firstEnter = false
        // Entries from the template schema also report a record entry and set the square flag on
        // the shared creative model.
        if (context.creativeModel.templateSchemaData.schemaTag == "template_schema") {
            MvEventReporter.reportRecordEnter(context)
            context.creativeModel.templateSchemaData.throughTemplateSquareH5 = true
        }
        bottomTabApi?.show()
    }
}
