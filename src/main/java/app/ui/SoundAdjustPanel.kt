package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS114S0110000_32

class SoundAdjustPanel(
    override val diContainer: DiContainer
) : BaseComponent2(), OverlayExitablePanel, ApiComponentOwner {

    private val selfComponent: OverlayExitablePanel = this

    override fun getApiComponent(): ApiComponent {
        return selfComponent
    }

    override fun onCreate() {
        super.onCreate()
        val context = panelContext
        if (context != null) {
            bindPanel(context)
        }
    }

    val soundAdjustPanelComponent: EditActions2? by DiProvider.provideLazy(diContainer, EditActions2::class.java, null)
    private val canvasScaleApiComponent: CanvasScaleApiComponent? by DiProvider.provideLazy(diContainer, CanvasScaleApiComponent::class.java, null)
    private val bottomApiComponent: BottomApiComponent? by DiProvider.provideLazy(diContainer, BottomApiComponent::class.java, null)
    val panelNavApi: ExitablePanel2? by DiProvider.provideLazy(diContainer, ExitablePanel2::class.java, null)
    private val panelContext: PanelData? by DiProvider.provideLazy(diContainer, PanelData::class.java, null)

    fun getComponentSelf(): OverlayExitablePanel {
        return selfComponent
    }

    fun bindPanel(m: PanelData) {
        canvasScaleApiComponent?.bind()
        panelNavApi?.refreshPanel()
        canvasScaleApiComponent?.setOnSizeChangeEnd(AFwS270S0000000_32.`get$arr$`(239))
        bottomApiComponent?.setTitle(ResourceText.getString(R.string.i5e))
        bottomApiComponent?.setUserInfo(PanelExitCallback(this))
    }

    override fun exit(z: Boolean) {
        if (PanelUtils.isNullOrInactive(panelNavApi)) {
            return
        }

        panelNavApi?.showError()
        canvasScaleApiComponent?.setOnSizeChange(AwS114S0110000_32(z, this, 11))
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
