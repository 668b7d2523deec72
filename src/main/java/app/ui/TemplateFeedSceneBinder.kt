package app.ui

import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21

// Registers the view models of a template scene host and attaches its scene data
class TemplateFeedSceneBinder2 : SceneBinder {
    override fun bind(host: SceneHost6) {
        val scene = host as ComponentApiV
        AlsVmConfigurator.register(host, AFwS252S0000000_21.`get$arr$`(357))
        host.configureSceneData(block = AwS380S0200000_21(scene, host, 170))
        attachToScene(host, null, AwS380S0200000_21(host, host, 171))
    }
}
