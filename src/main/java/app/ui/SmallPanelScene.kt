/*
 * A small panel scene for VoiceEffectHandler; both registry callbacks attach to this scene, and
 * its size comes from defaultSize.
 */
package app.ui

class SmallPanelScene : BaseTransitionScene<VoiceEffectHandler, Unit>() {
    @JvmField
    val defaultSize = PanelSize.SMALL

    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.attach(this) }

    override fun getPanelSize() = defaultSize
}
