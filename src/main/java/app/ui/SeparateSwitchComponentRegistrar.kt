/*
 * Registers the separate-mode switch component under SparkEventSource and the magic-task component
 * under MagicTaskState with the attached registry, both in IMMEDIATE mode. Each registration
 * supplies a factory that goes through its own ComponentHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function1

object SeparateSwitchComponentRegistrar {
    fun registerApis(
        attached: AttachedComponent,
        componentContainer: SceneHost3,
        editModel: VideoPublishEditModel,
        someListener: Function1<Any?, Unit>
    ) {
        // When the gate refuses the edit model, neither component is registered.
        if (!DraftPublishGate.canPublishDraft(editModel)) return

        val mode = RegisterMode2.IMMEDIATE

        // 註冊 ImageVideoSeparateModeSwitchComponent
        Logger21.log("register component ${ImageVideoSeparateModeSwitchComponent::class.java.name} api ${SparkEventSource::class.java.name}")
        // A separate holder for each registration, so the two factories do not share getOrCreate
        // state.
        val switchHolder = ComponentHolder()
        attached.registry.register(
            attached.owner, mode,
            null,
            SparkEventSource::class.java,
            ImageVideoSeparateModeSwitchComponent::class.java
        ) {
            // someListener becomes the component's switchExecutor.
            switchHolder.getOrCreate { ImageVideoSeparateModeSwitchComponent(attached.owner, someListener) }
        }

        // 註冊 MagicTaskComponent
        Logger21.log("register component ${MagicTaskComponent::class.java.name} api ${MagicTaskState::class.java.name}")
        val magicTaskHolder = ComponentHolder()
        attached.registry.register(
            attached.owner, mode,
            null,
            MagicTaskState::class.java,
            MagicTaskComponent::class.java
        ) {
            magicTaskHolder.getOrCreate { MagicTaskComponent(attached.owner, componentContainer) }
        }
    }
}
