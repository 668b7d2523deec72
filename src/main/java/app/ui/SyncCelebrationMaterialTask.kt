/*
 * Preloads materials for the single celebration type today, with isPreload true and flag passed
 * through. It then clears repo.syncing and returns the preload result.
 */
package app.ui

import android.content.Context
import java.util.Collections

internal class SyncCelebrationMaterialTask(
    private val today: Int,
    private val repo: CelebrationRepo,
    private val type: Int,
    private val context: Context,
    private val flag: Boolean
) {
    suspend fun run(): Any {
        TraceLogger.begin("CelebrationRepo@2cdd.syncRequestCelebrationMaterial\$deferred\$1")
        ToolsLog.debug(LogTag4.DEFAULT, "CeleRepo, today celebration = $today")
        val preload = repo.preloadMaterials(type, Collections.singletonList(today), context, true, flag)
        // Clearing happens after the preload returns, so syncing stays set for the whole preload.
        repo.syncing.set(false)
        TraceLogger.end("CelebrationRepo@2cdd.syncRequestCelebrationMaterial\$deferred\$1")
        return preload
    }
}
