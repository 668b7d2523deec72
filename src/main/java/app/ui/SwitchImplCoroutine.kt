/*
 * Inside begin/end trace markers, collects the scope's event flow into a MediaPickerCollector over
 * items with argument 7.
 */
package app.ui

import Y.MediaPickerCollector

internal suspend fun SwitchImplCoroutine(scope: CoverSource, items: ItemList<TuxSwitchState>) {
    TraceLogger.begin("TuxSwitchKt@eb2.SwitchImpl\$1\$1")
    scope.eventFlow()
            .collect(MediaPickerCollector(items, 7))
    TraceLogger.end("TuxSwitchKt@eb2.SwitchImpl\$1\$1")
}
