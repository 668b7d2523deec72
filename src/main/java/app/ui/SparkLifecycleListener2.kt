/*
 * Runs at Spark kit lifecycle points. It handles context creation and destruction the same way as
 * the data-channel listener: registry entry, sheet or dialog count, and SparkOpenChannel post. On
 * render it subscribes to follow status once the view is attached and reports that loading
 * finished. When a WebView page becomes visible inside an Activity, it reflectively copies a
 * previously captured drawable cache into the current Resources' drawable cache, then clears the
 * captured state. onDestroy refreshes CardInstanceCounter.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.LongSparseArray
import android.webkit.WebView
import com.bytedance.android.livesdk.dataChannel.SparkOpenChannel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference

class SparkLifecycleListener2 : KitLinkedNode() {

    companion object {
        @JvmStatic
        fun hasDismissGesture(context: SparkContext?): Boolean {
            val popup = context?.getContainer() as? SparkPopup
            return popup?.schemaParam?.run {
                enablePullDownClose || dragByGesture || getRealGravity(popup.context) == "bottom"
            } ?: false
        }
    }

    override fun onRender(kitView: KitView) {
        kitView.getView()?.run {
            // A view that is already attached subscribes at once; otherwise a
            // KitViewAttachListener is registered for this kitView.
            if (isAttachedToWindow) {
                UserFollowSubscriber.subscribeUserFollowStatus(kitView)
            } else {
                addOnAttachStateChangeListener(KitViewAttachListener(kitView))
            }
        }
        BannerAnalytics.reportLoadFinish(kitView)
    }

    override fun onPageStart(kitView: KitView, pageName: String) {
    }

    override fun onPageVisible(kitView: KitView) {
        BannerAnalytics.reportPageVisible(kitView)

        val view = kitView.getView()
        // Only WebView pages go through the drawable cache restore.
        if (view is WebView) {
            val vc = DrawableCacheCapture.drawableCache
            if (view != null) {
                val viewContext = view.getContext()
                if (viewContext != null) {
                    try {
                        // The Activity is found either directly or one ContextWrapper level down;
                        // a more deeply wrapped context yields no Activity and skips the restore.
                        val acContext: Context? = if (viewContext is Activity) {
                            viewContext
                        } else if (viewContext is ContextWrapper) {
                            viewContext.baseContext
                        } else {
                            null
                        }
                        // A resourcesHash of 0 means nothing is captured, because the block below
                        // resets it to 0 once it finishes.
                        if (acContext is Activity && Build.VERSION.SDK_INT >= 24 && vc != null
                            && DrawableCacheCapture.resourcesHash != 0
                        ) {
                            // 把之前保存的 Drawable 缓存写回当前 Resources 的 mDrawableCache
                            var resourcesImpl =
                                ReflectUtils.getField(acContext.getResources(), "mResourcesImpl")
                            // Entries are copied only when the current ResourcesImpl hash differs
                            // from the captured one. For example, if both are 1234, nothing is
                            // copied, but the state is still cleared below.
                            if (resourcesImpl != null && DrawableCacheCapture.resourcesHash != resourcesImpl.hashCode()) {
                                var cache = ReflectUtils.getField(resourcesImpl, "mDrawableCache")
                                if (cache != null) {
                                    // The cache object stays locked while its unthemed entries are
                                    // read and written.
                                    synchronized(cache) {
                                        val cache =
                                            ReflectUtils.invokeMethod("getUnthemedLocked", cache, true)
                                        if (cache is LongSparseArray<*>) {
                                            for (i in 0 until vc!!.size()) {
                                                val key = vc!!.keyAt(i)
                                                val value = vc!!.valueAt(i)
                                                // Entries whose holder or referent is null are
                                                // skipped, so only drawables still alive are put
                                                // back.
                                                if (value != null && value.get() != null) {
                                                    (cache as LongSparseArray<Any?>).put(key, value)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This runs after any attempt, so a capture is restored at most once.
                            // If reflection throws before this point, the state survives and the
                            // next visible page tries again.
                            DrawableCacheCapture.drawableCache = null
                            DrawableCacheCapture.resourcesHash = 0

                            // The flag is set even when no entries were copied.
                            DrawableCacheCapture.restored = true
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
    }

    override fun onContextCreate(context: SparkContext?) {
        context?.run {
            SparkContextRegistry2.contexts[containerId] = WeakReference(this)
        }
        if (hasDismissGesture(context)) {
            CastStatsReporter.dialogManager.sheetCount++
            CastStatsReporter.dialogManager.notifySheetState()
        } else {
            CastStatsReporter.dialogManager.dialogCount++
            CastStatsReporter.dialogManager.notifyDialogState()
        }

        DataChannelGlobal.instance.post(SparkOpenChannel::class.java, true)
    }

    override fun onContextDestroy(context: SparkContext?) {
        context?.run {
            SparkContextRegistry2.contexts.remove(containerId)
        }
        DataChannelGlobal.instance.post(SparkOpenChannel::class.java, false)
        if (hasDismissGesture(context)) {
            CastStatsReporter.dialogManager.sheetCount--
            CastStatsReporter.dialogManager.notifySheetState()
        } else {
            CastStatsReporter.dialogManager.dialogCount--
            CastStatsReporter.dialogManager.notifyDialogState()
        }
    }

    override fun onDestroy() {
        CardInstanceCounter.updateCounts()
    }
}
