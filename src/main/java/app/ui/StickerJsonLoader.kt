/*
 * Fetches the celebration material for the sticker and stores it in the shared prepare data. It
 * runs as the preparation task keyed get_sticker_json. When a live context exists and
 * FontPreloadSetting is enabled, it also assigns a bold font resource to each text entry that does
 * not parse as an integer, and registers that font among the material's resources.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData

class StickerJsonLoader : StorySocialEventPrepareTask(TaskKey2("get_sticker_json")) {

    /**
     * Resolver reached through this holder for every text entry.
     */
    val fontLoader: DeferredValue2<StickerLanguageResolver> = DeferredFactory4.createLazy { StickerLanguageResolver() }

    override suspend fun run(payload: TaskPayload<StorySocialEventPrepareData>): TaskRunResult {
        val data = payload.value
        val celebrationType = data.enterEditParam.celebrationType
        val creatorId = data.toUserId
        val creationId = data.extra
        val today = CelebrationStickerCache.getTodayStartMillis()

        // A null material ends the task as FAILED with code 200 and leaves stickerData unchanged.
        val materialResult = StoryCelebrationPosterRepository()
            .getCelebrationMaterial(celebrationType, today, creatorId, creationId)
            ?: return buildResult(data, TaskState4.FAILED, 200)

        // The weakly held context may be null once it has been cleared. In that case fonts are
        // skipped, but the material is still stored.
        val context = data.context?.get() as Context?
        if (context != null && FontPreloadSetting.enabled.value) {
            // Errors in the font step are swallowed, so they cannot turn a fetched material into a
            // failed task.
            runCatching {
                val stickerData = materialResult.data
                val infoList = stickerData?.info
                if (infoList != null) {
                    for (info in infoList) {
                        val numeric = NumberParsingJvm.parseIntOrNull(info.text)
                        // Only non-numeric text gets a dedicated font resource
                        if (numeric == null) {
                            val resolver = fontLoader.getValue()
                            val fontId = resolver.getBoldFontForText(context, info.text)
                            if (fontId != null) {
                                info.fontResId = fontId
                                val resources = materialResult.resources
                                val loaded = resources.firstOrNull { it.id == fontId }
                                // Adds at most one resource per font id. Two texts that resolve to
                                // the same font share a single entry.
                                if (loaded == null) {
                                    resources.add(
                                        SocialStickerResourceMetaData(
                                            fontId,
                                            2,
                                            null,
                                            null,
                                            fontId,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        data.stickerData = materialResult
        return buildResult(data, TaskState4.SUCCESS, null)
    }
}
