/*
 * Runs as a Runnable that shows a match item's entry animation in the assembly's animation view
 * and then passes that view to the data channel. For a self-used item, it hands scheduling and the
 * end signal to the assembly. Otherwise it loads a Lottie animation chosen by item type and layout
 * direction. If loading fails, it tries the default image built from the stored bitmaps and image
 * model.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.dataChannel.MatchItemDisplayEvent
import Y.ALAdapterS11S0200000_13

class SelfEnterAnimTask(
    val assembly: MatchItemEnterAnimAssem,
    val selfUse: Boolean,
    val itemInfo: ItemInfo4FE,
    val startTime: ElapsedTime,
    val tag: String?,
    val bitmap: Bitmap?,
    val placeholder: Bitmap?,
    val imageModel: ImageModel?
) : Runnable {
    fun showSelfEnterAnim() {
        if (assembly.animView == null) return
        Logger.debug("MatchItemEnterAnim", "show Self Use Card Animation first step ")
        // Only a GONE view is made visible; an INVISIBLE view is left as it is.
        if (assembly.animView?.visibility == View.GONE) {
            assembly.animView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }
        if (selfUse) {
            // Self use skips the Lottie path completely. It schedules with the start time's
            // element and then signals the end straight away.
            assembly.scheduleItemAnimation(itemInfo, startTime.element)
            assembly.onSelfUseAnimEnd(itemInfo)
        } else {
            val elapsedTime = startTime.element
            val rtl = DisplayUtils.isRtl()
            // Mirror the animation horizontally for right-to-left layouts
            if (rtl) assembly.animView?.let { ViewUtils.setScaleX(it, -1.0f) }
            // Types 1 and 7/8 have separate right-to-left files. Types 3, 9 and 4 use one file for
            // both directions, and any other type uses the type 1 left-to-right file.
            val animFileName = when (itemInfo.itemType) {
                1 -> if (rtl) "tiktok_live_interaction_demand_20" else "tiktok_live_interaction_demand_3"
                3 -> "tiktok_live_interaction_demand_5"
                8, 7 -> if (rtl) "tiktok_live_interaction_demand_22" else "tiktok_live_interaction_demand_17"
                9 -> "tiktok_live_interaction_demand_18"
                4 -> "tiktok_live_interaction_demand_6"
                else -> "tiktok_live_interaction_demand_3"
            }

            ImageLoader.loadLottie(
                imageView = assembly.animView,
                resName = animFileName,
                encryptResName = tag,
                imageAssetsFolder = "images",
                cacheNewBusiness = true,
                onFinish = EnterAnimFinishCallback(assembly, itemInfo, elapsedTime),
                onFailure = { bitmap ->
                    MatchItemEnterAnimAssem.tryLoadSaasDefaultImage(
                        this.imageModel, this.itemInfo, this.assembly,
                        this.bitmap, this.placeholder
                    )
                }
            )
            // Clears earlier listeners, so a reused view keeps only the adapter added next.
            assembly.animView?.removeAllAnimatorListeners()
            assembly.animView?.addAnimatorListener(
                ALAdapterS11S0200000_13(assembly, itemInfo, 31)
            )
        }
        // Runs for both paths, passing the view to Py0 keyed by the display event class.
        assembly.animView?.let {
            assembly.dataChannel?.Py0(
                MatchItemDisplayEvent::class.java, it
            )
        }
    }

    override fun run() {
        TraceLogger.beginSection("MatchItemEnterAnimAssem@375f.showSelfEnterAnim\$1")
        try {
            showSelfEnterAnim()
        } catch (e: Throwable) {
            // Rethrows unless CrashProtector.shouldSuppress returns true, in which case the run
            // ends quietly and the trace section is closed.
            if (!CrashProtector.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.endSection("MatchItemEnterAnimAssem@375f.showSelfEnterAnim\$1")
    }
}
