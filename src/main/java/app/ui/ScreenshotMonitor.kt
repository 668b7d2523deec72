/*
 * Keeps shared state for spotting and reporting screenshots. The projections and keyword variants
 * describe what an image query reads and which names count as screenshots. queryLatestScreenshot
 * fetches the single most recently modified image, and reportGalleryAccess logs a screen_shot
 * event. The event parameters come from whichever BaseMobParams lastReference still points to, and
 * fall back to an empty map once that object is gone.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService
import java.lang.ref.Reference
import java.lang.ref.WeakReference

object ScreenshotMonitor {

    val projection = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_ADDED,
    )

    val projectionWithSize = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
    )

    val screenshotKeywords = arrayOf(
        "screenshot",
        "screen_shot",
        "screen-shot",
        "screen shot",
        "screencapture",
        "screen_capture",
        "screen-capture",
        "screen capture",
        "screencap",
        "screen_cap",
        "screen-cap",
        "screen cap",
    )

    /**
     * Held weakly so the monitor does not keep the page params alive; a cleared reference gives an
     * empty parameter map.
     */
    var lastReference: Reference<BaseMobParams>? = null

    var latestPath: String? = null

    var screenSize: Point? = null

    val dispatcher = ScreenshotEventDispatcher()

    /**
     * Weak references, so a params object can be collected even while it is in this set.
     */
    val observers = mutableSetOf<WeakReference<BaseMobParams>>()

    fun queryLatestScreenshot(uri: Uri, context: Context): Cursor? {
        // Both branches ask for one row, sorted by modification time with the newest first. From
        // Android Q, the sort and the limit go through query-argument bundles, and the wider
        // projection adds width and height. Older versions put the limit into the sort string and
        // read only the path and the date.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val queryArgs = Bundle().apply {
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_MODIFIED),
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                )
                putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
            }
            ContentResolverProxy.queryWithArgs(
                context.contentResolver,
                uri,
                projectionWithSize,
                queryArgs,
                PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmrcZrL0iHICKT0MS8H9JZZ5eOteBlqNBR0qnoPF1yPs89yDA==", null),
            )
        } else {
            ContentResolverProxy.queryWithSortOrder(
                context.contentResolver,
                uri,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc limit " + 1,
                PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmrcZrL0iHICKT0MS8H9JZZ5eOteBlqNBR0qnoPF1yPs89yDA==", null),
            )
        }
    }


    fun reportGalleryAccess(hasAccess: Boolean) {
        // The extras are copied into a new map, so the key added below does not change the source
        // map.
        val params = lastReference?.get()?.mobExtraParams()?.let { LinkedHashMap<String, String>(it) }
            ?: LinkedHashMap<String, String>()
        // The gallery-access flag is only added on Android 14 and above; earlier versions log the
        // event without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            params["has_gallery_access"] = if (hasAccess) "1" else "0"
        }
        // Exceptions from the pass-through service are caught, so the local screen_shot event
        // below is still logged.
        try {
            val service = pluggableSpi(ILocalServicePassThroughService::class.java)
            if (service != null && service.isPassThroughEnabled()) {
                val passThroughService = pluggableSpi(ILocalServicePassThroughService::class.java)
                passThroughService?.passThroughEvent(PageFinder.via(BtmSDK.currentResumedPage), "screen_shot", null as String?, params)
            }
        } catch (e: Exception) {
        }
        EventLogger13.logEvent("screen_shot", params)
    }

}
