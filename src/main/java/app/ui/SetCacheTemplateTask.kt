/*
 * Looks up a font path from rawPath, and the font directory and text parameters from the original
 * effect's unzip path. It then caches a result through setCacheNullableTask on
 * IoDispatcher.dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

suspend fun setCacheTemplateTask(
    rawPath: String, originalEffect: Effect, resultEffect: Effect,
    listName: String, downloadPath: String, onComplete: ((TemplateFontResult) -> Unit)?
) {
    TraceLogger.begin("TextEditFontListAbility@a0ef.setCache${'$'}2")
    val fontPath = TextTemplateTools.findFontFile(rawPath)
    val fontDir = TextTemplateTools.getFontDir(originalEffect.unzipPath)
    val panelName = TextTemplateTools.readTextParams(originalEffect.unzipPath)
    withContext(IoDispatcher.dispatcher) {
        // Arguments bind by position: listName becomes that function's cache key and pin_entrance
        // test, and downloadPath is the value saved as EffectCache.pinEntranceParent.
        setCacheNullableTask(originalEffect, resultEffect, fontPath, fontDir, panelName,
            listName, downloadPath, onComplete)
    }
    TraceLogger.end("TextEditFontListAbility@a0ef.setCache${'$'}2")
}
