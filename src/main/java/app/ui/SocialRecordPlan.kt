package app.ui

import com.ss.android.ugc.aweme.shortvideo.v2
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS110S0400000_21
import kotlin.jvm.internal.AwS232S0300000_21

class SocialRecordPlan : RecordPlan {
    override fun setUp(sceneHost: SceneHost6) {
        val parent = SceneNavigationUtils.findHost(sceneHost)
        val host = sceneHost as v2

        AlsVmConfigurator.configure(sceneHost, AFwS252S0000000_21.`get$arr$`(192))
        val container = SceneDiContainers.create(
            sceneHost, "SocialRecordPageFactory", true,
            AwS110S0400000_21(host, sceneHost, this, parent, 7)
        )
        SceneInitRegistry.register(sceneHost, "SocialRecordPageFactory", AwS232S0300000_21(container, sceneHost, sceneHost, 13))
        TrackerUtils2.tag(SceneInitRegistry.find(sceneHost), "record_planc")
    }
}
