package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS226S0000000_6

class ScenePanelSpec : ElementSpecImpl(ViewIds.scenePanelId) {
    init {
        addSceneObserver(ExtendedScreenFadeObserver())
        onAttach(AFwS226S0000000_6.`get$arr$`(176))
    }
}
