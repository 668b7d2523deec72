/*
 * Holds a shared default RouterParams built once when the object is first used. It also provides a
 * composable helper that returns a LegacyDragDetector through SaveableRemember.rememberSaveable,
 * using the detector's SAVER and a factory cached in the composer's slot.
 */
package app.ui

object SceneDefaults {
    @JvmField
    val defaultConfig: RouterParams

    init {
        val contentSpec = SceneContentSpec()
        val behavior = DefaultBehavior
        val orientation = ScrollOrientation.Vertical
        val spacing = WeightedSpec.of(1.0f)
        val source = StateWrappers.wrap(NoOpSource)
        defaultConfig = RouterParams(
            null, 0, false, 0.0f, contentSpec, 0.0f, false, source, spacing, 0, {}, behavior,
            0, 0, 0, false, orientation, 0, 0
        )
    }

    @JvmStatic
    fun rememberSceneDefaults(composer: UiComposer): LegacyDragDetector {
        val inputs = arrayOf<Any?>()
        val saver = LegacyDragDetector.SAVER
        val changed = composer.changed(0) or composer.changed(0)
        var factory = composer.rememberedValue()
        // Recreates the initial value factory when the inputs changed or nothing is remembered yet
        if (changed || factory === ComposerSlots.EMPTY) {
            // The factory starts the detector at 0 and 0 and is stored, so later calls reuse the
            // same lambda.
            factory = { LegacyDragDetector(0, 0) }
            composer.updateRememberedValue(factory)
        }
        @Suppress("UNCHECKED_CAST")
        return SaveableRemember.rememberSaveable(
            inputs,
            saver,
            factory as () -> LegacyDragDetector,
            composer,
            4
        ) as LegacyDragDetector
    }
}
