/*
 * Renders the theater profile setting scene by placing its content inside the themed wrapper from
 * ComposeHostUtils, with the colour scheme chosen from theme attributes.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS300S0300000_23
import kotlin.jvm.internal.AwS55S0301000_23

class SceneContentView : ComposeBaseScene<TheaterProfileSettingState, SettingOptionsActions>() {
    override fun renderScene(
        state: TheaterProfileSettingState,
        actions: SettingOptionsActions,
        composer: Composer
    ) {
        // 512 sets bit 9, which makes renderContent compare this by instance. Bits 1 and 2 are
        // clear, so state is compared with changed().
        renderContent(state, actions, composer, 512)
    }

    fun renderContent(
        state: TheaterProfileSettingState,
        actions: SettingOptionsActions,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.startRestartGroup(23538182)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // 0x83 checks bit 0 plus the low bits of the state and this slots; 130 means both are
        // unchanged. actions is neither part of this check nor captured by the content lambda, and
        // it only travels through the restart block.
        if (((if ((changed and 0x180) == 0)
                dirty or (if (if ((changed and 0x200) == 0) composerImpl.changed(this) else composerImpl.changedInstance(this)) 256 else 128)
            else dirty) and 0x83) == 130 && composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            val context: Context = requireSceneContext()
            // Passing 48 marks the content slot as already decided, and defaults 1 omits theme, so
            // themedContent resolves the scheme itself.
            ComposeHostUtils.themedContent(
                null,
                ComposableLambdas.rememberLambda(-1949419357, AwS300S0300000_23(context, this, state, 7), composerImpl),
                composerImpl, 48, 1
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = AwS55S0301000_23(this, state, actions, changed, 16)
        }
    }
}
