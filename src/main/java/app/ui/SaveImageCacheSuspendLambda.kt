/*
 * Caches a bitmap against a playback position, then may also cache it as encoded bytes. A position
 * of 0 or more is used as given. Otherwise the feed player's current position is used, or -1 when
 * no player is reachable. The byte copy is written only when the experiment flag is 1 and the
 * bitmap is non-null.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility

class SaveImageCacheSuspendLambda(
    private val position: Long,
    private val host: AbilityHost?,
    private val sessionKey: String?,
    private val bitmap: Bitmap?,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("VisualSearchTagVM@b8a0.saveVisualSearchImageCache\$1\$1")
        try {
            // For example, 5000 is kept, while -1 falls back to the player.
            val pos = if (position > -1L) position else AbilityResolver.getAbility(host, IFeedPanelPlatformAbility::class.java, null)?.playerComponentAbility?.playerManager?.currentPosition ?: -1L
            SearchServiceDelegate.service.cacheSearchBitmap(pos, bitmap, sessionKey)
            val exp = ExperimentSettings.EXP_ENABLE_VISUAL_SEARCH_IMAGE_CACHEV2
            if (exp != 1) return
            if (bitmap == null) return
            val time = System.currentTimeMillis()
            // The position is resolved again, so the player is read a second time.
            val newPos = if (position > -1L) position else AbilityResolver.getAbility(host, IFeedPanelPlatformAbility::class.java, null)?.playerComponentAbility?.playerManager?.currentPosition ?: -1L
            // A null encoding result ends the method without the byte cache write.
            val bytes = BitmapUploadUtils.instance.encode(bitmap, time, null) ?: return
            SearchServiceDelegate.service.cacheBitmap(newPos, sessionKey, bytes)
        } finally {
            TraceSection.end("VisualSearchTagVM@b8a0.saveVisualSearchImageCache\$1\$1")
        }
    }
}
