/*
 * Shows a dialog through `DialogHost7.show`. It passes a remembered dismiss lambda built from
 * `onDismissRequest` and a composable lambda that captures all four parameters. Each parameter has
 * its own change bits in `dirty`, and the whole call is skipped when every parameter is known to
 * be unchanged. The restart scope re-invokes the function with the same arguments.
 */
package app.ui

import kotlin.jvm.internal.AwS166S0400000_23
import kotlin.jvm.internal.AwS25S0401000_23
import kotlin.jvm.internal.AwS550S0100000_23

fun TemplateDialog(
    painter: ImagePainter,
    actionType: ActionType19?,
    onConfirmRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val recordComposer = composer.startRestartGroup(-2022854353)
    // Each parameter owns two bits of `changed` (masks 6, 0x30, 0x180 and 0xc00). When the caller
    // leaves a pair at zero, the value is compared: the higher bit means changed, the lower means
    // unchanged.
    var dirty: Int = if ((changed and 6) == 0) (if (recordComposer.changed(painter)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The action type is compared by its ordinal, with null counted as -1.
        dirty = dirty or (if (recordComposer.changedInt(actionType?.ordinal ?: -1)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (recordComposer.changed(onConfirmRequest)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (recordComposer.changed(onDismissRequest)) 2048 else 1024)
    }
    // 1170 is 2 + 16 + 128 + 1024, the unchanged bit of every parameter with bit 0 clear. Only
    // that exact pattern, together with a skipping composer, lets the body be skipped.
    if ((dirty and 0x493) == 1170 && recordComposer.skipping) {
        recordComposer.skipToGroupEnd()
    } else {
        recordComposer.startReplaceableGroup(5004770)
        // The dismiss lambda is rebuilt only when `onDismissRequest` is flagged as changed or no
        // lambda has been stored yet.
        val cmpResult = (dirty and 0x1c00) == 2048
        var nextSlot = recordComposer.rememberedValue()
        if (cmpResult || nextSlot === ComposerEmpty.Empty) {
            nextSlot = AwS550S0100000_23(onDismissRequest, 507)
            recordComposer.updateRememberedValue(nextSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val lambdaInstance = nextSlot as () -> Unit
        recordComposer.endGroup(false)
        DialogHost7.show(
            432,
            0,
            recordComposer,
            ActionCallbackHolder3(true, 2),
            lambdaInstance,
            ComposableLambda2.composableLambda(
                -1449256186,
                AwS166S0400000_23(onDismissRequest, actionType, painter, onConfirmRequest, 7),
                recordComposer,
            ),
        )
    }
    val scopeUpdate = recordComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope = AwS25S0401000_23(painter, actionType, onConfirmRequest, onDismissRequest, changed, 8)
    }
}
