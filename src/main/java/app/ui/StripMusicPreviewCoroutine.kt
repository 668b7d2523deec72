/*
 * Starts the record service's strip-music preview for the aweme, handing over the helper's
 * activity, music key and id, and a callback from callbackFactory tied to the same aweme and start
 * time.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.external.ui.ChangeBanMusicConfig

internal suspend fun ReplaceMusicWithMovieHelper.stripMusicPreview(
    service: AsyncAVService,
    aweme: Aweme,
    startRecordTime: Long,
    config: ChangeBanMusicConfig
) {
    service.uiService().recordService().startStripMusicPreview(
        aweme,
        activity,
        startRecordTime,
        config,
        callbackFactory(aweme, startRecordTime),
        musicKey,
        musicId
    )
}
