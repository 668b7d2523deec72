/*
 * Collects the DAO's flow for one sticker set and publishes each emitted value to the holder as a
 * successful single-element list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker

class SetStickerFlowJob(private val repo: IMStickerRepository, private val setStickerId: Long, private val stickerCollector: ValueHolder7<Result6<List<SetSticker>>>) {

    suspend operator fun invoke() {
        repo.database.stickerDao().observe(setStickerId).collect { value ->
            stickerCollector.setValue(Result6.success(
                listOf(value)
            ))
        }
    }
}
