/*
 * Smart-trim panel component that pulls its collaborators from diContainer and, on creation, wires
 * them together when a SmartTrimPanel2 is available. Binding shows loadingApi, sets titles,
 * refreshes the frame list after canvas resizes and routes the middle button to exit(true).
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class SmartTrimPanel3 (override val diContainer : DiContainer): BaseComponent(), SheetExitablePanel, DiContainerOwner {

    val smartTrimPanelComponent by DiProvider.provide(diContainer, EditActionsWithListener::class.java, null)
    private val canvasScaleApiComponent by DiProvider.provide(diContainer, CutoutSizeHost::class.java, null)
    private val bottomApiComponent by DiProvider.provide(diContainer, InboxView::class.java, null)
    val panelNavApi by DiProvider.provide(diContainer, ExitablePanel2::class.java, null)
    private val loadingApi by DiProvider.provide(diContainer, ProgressDialogView::class.java, null)
    private val panelContext by DiProvider.provide(diContainer, SmartTrimPanel2::class.java, null)

    /**
     * asPanel returns this, so the component exposes itself as its API.
     */
    override fun getApiComponent() = asPanel()

    override fun onCreate() {
        super.onCreate()
        // Without a panelContext, nothing is bound.
        panelContext?.also(::bindPanel )
    }

    fun bindPanel(editorPanel: SmartTrimPanel2) {
        canvasScaleApiComponent?.bind()
        panelNavApi?.refreshPanel()
        editorPanel.bottomApi.initialize()
        loadingApi?.setTitle(getStringRes(R.string.spm))
        loadingApi?.show()
        bottomApiComponent?.setTitle(getStringRes(R.string.spp))
        canvasScaleApiComponent?.setOnSizeChangeEnd {
            smartTrimPanelComponent?.refreshFrameList()
        }
        bottomApiComponent?.setUserInfo(object : SaveExitCallback {
            override fun onMiddleBtnClicked() {
                exit(true)
            }
        })
    }

    override fun exit(save : Boolean) {
        if (panelNavApi.isNullOrInactive()) {
            return
        }
        // exitPanel runs inside the size-change handler, so the panel leaves with the save flag
        // only after the canvas next reports a size change, not during this call.
        panelNavApi?.showError()
        canvasScaleApiComponent?.setOnSizeChange {
            panelNavApi?.exitPanel(save)
        }
    }

    fun asPanel(): SheetExitablePanel = this
}
