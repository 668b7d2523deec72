/*
 * Watches key/value writes for two tags while the assem is active. A value equal to targetTag
 * triggers a caption event report. A key equal to sourceTag reports the player's current position
 * with the aweme's aid. The two checks are independent, so one write can trigger both.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.translation.ui.TranslationStatusAssem

internal class TagPlaybackListener constructor(
    private val targetTag: String,
    private val assem: TranslationStatusAssem,
    private val sourceTag: String,
) : KeyValueWriter {
    override fun write(
        key: String,
        value: String,
    ) {
        if (targetTag == value && assem.isActive) {
            assem.reportCaptionEvent()
        }
        if (sourceTag == key && assem.isActive) {
            val currentPosition =
                PlayerManager2.getInstance().currentPosition
            // A missing aid is reported as an empty string.
            ServiceLocator28
                .service
                .reportPosition(
                    currentPosition,
                    (
                        assem.provide() as VideoItemParams
                    ).aweme.aid ?: "",
                )
        }
    }
}
