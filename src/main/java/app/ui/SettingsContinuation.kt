/*
 * Runs one of two task continuations chosen by methodId, casting the untyped instance and args to
 * the manager object and Context that the chosen body needs. The first applies a fetched live-SDK
 * settings response or, on a 404 error, updates the manager's status. The second, when the task
 * result is true, builds a pendant overlay, attaches and positions it, then wires its resources
 * according to the manager's mode. Both bodies are wrapped in TraceLogger begin and end calls, and
 * then returns null in every case.
 */
package app.ui

import Y.ACallableS419S0100000_29

import android.content.Context
import android.widget.FrameLayout

import com.bytedance.android.livesdk.internal.Live
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.settings.LiveSDKSettingResponseV2

import kotlin.jvm.internal.AwS421S0200000_27
import kotlin.jvm.internal.AwS424S0200000_30
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * Each branch casts instance and args to its own types, so they must match methodId or the cast
 * throws ClassCastException.
 */
class SettingsContinuation(
    var instance: Any?,
    var args: Any?,
    val methodId: Int  // 0=syncLiveSDKSettings$1, 1=tryShowFissionFeedPendant$2
) : TaskContinuation {

    override fun then(task: TaskExecutor9?): Any? {
        // A methodId other than 0 or 1 does nothing and returns null.
        return when (methodId) {
            0 -> syncLiveSDKSettings(task)
            1 -> tryShowFissionFeedPendant(task)
            else -> null
        }
    }

    private fun syncLiveSDKSettings(task: TaskExecutor9?): Any? {
        val manager = instance as LiveSdkSettingManager
        val context = args as Context
        
        TraceLogger.begin("LiveSDKSettingManager@9dc2.syncLiveSDKSettings\$1L")
        
        if (!task!!.hasError()) {
            // The response is applied when status_code is 0 and fullSettings is present, or
            // whenever incrementSettings is present; for example, status_code 1 with
            // incrementSettings set is still applied.
            val response = task.battleTeamResult as LiveSDKSettingResponseV2?
            
            if (response == null ||
                (response.status_code != 0 || response.data?.fullSettings == null) && 
                response.data?.incrementSettings == null) {
                // Nothing to apply
            } else {
                val liveService = Live.getLiteService()
                if (liveService != null) {
                    // data is non-null here because reaching this branch requires fullSettings or
                    // incrementSettings, both of which are read through data.
                    val data = response.data!!
                    liveService.applySettings(context, data.fullSettings, data.incrementSettings, 
                        data.settingDesc, data.updateType, data.deletedKeys, null)
                }
            }
        } else {
            // Error path
            val error = task.error as? StatusCodeException
            // Only a StatusCodeException with status 404 changes the manager status; any other
            // error is ignored.
            if (error != null && error.statusCode == 404) {
                manager.updateStatus(context, SettingsStatus.V1)
            }
        }
        
        TraceLogger.end("LiveSDKSettingManager@9dc2.syncLiveSDKSettings\$1L")
        
        return null
    }

    private fun tryShowFissionFeedPendant(task: TaskExecutor9?): Any? {
        TraceLogger.begin("UniversalPendantManager@ae01.tryShowFissionFeedPendant\$2")
        
        // The task result must be a non-null Boolean; false skips all pendant setup.
        if (task!!.battleTeamResult as Boolean) {
            // Success - show pendant
            val helper = CallbackHolderBuilder()
            val manager = instance as PendantState
            val context = args as Context
            
            val callback1 = AwS424S0200000_30(manager, context, 116)
            val callback2 = AwS554S0100000_27(manager, 1145)
            val callback3 = AwS421S0200000_27(manager, context, 95)
            
            // The overlay target and the three callbacks are collected in the builder, then frozen
            // into CallbackHolder17 before the overlay is constructed with it.
            helper.first = manager.overlayTarget
            helper.second = callback1
            helper.third = callback2
            helper.fourth = callback3
        
            val callbackHolder = CallbackHolder17(helper)
            manager.overlay = PendantOverlay(manager.mode, callbackHolder, context)
            
            // View setup
            val density = ScreenUtils3.getDensity(context) + 0.0f
            val view = manager.rootView
            
            // The overlay is added to the root view only when that view is a FrameLayout.
            if (view is FrameLayout) {
                view.addView(manager.overlay!!)
            }
            
            val screenHeight = ViewVisibility4.dpToPx(density, manager.context)
            val screenWidth = ViewVisibility4.getScreenShortSide(manager.context)
            val screenWidthLarge = ViewVisibility4.getScreenLongSide(manager.context)
            
            var offset = 54
            // The larger offset needs both sides strictly above the thresholds: a 1920x1080 screen
            // gets 64, while 1280x720 keeps 54 because 1280 is not above 1280.
            if (screenWidthLarge > 1280 && screenWidth > 720) {
                offset = 64
            }
            
            val totalOffset = screenHeight + offset
            val layoutParams = manager.overlay!!.layoutParams
            
            if (layoutParams is FrameLayout.LayoutParams) {
                // The summed offset is converted with toPx and set as the top margin; reassigning
                // layoutParams at 226 applies the change to the view.
                layoutParams.topMargin = ViewVisibility4.toPx(totalOffset, manager.context).toInt()
                
                val recyclerView = manager.overlay!!
                ViewAttachTracker.tagView(recyclerView)
                recyclerView.layoutParams = layoutParams
            }
            
            // The pendant resources depend on the pendant mode
            val observer = PendantResources()
            
            // Modes 0 and 1 use a pair of image URLs; mode 2 uses a Lottie zip; any other mode
            // leaves the resources object unused.
            when (manager.mode) {
                0 -> {
                    try {
                        // Each settings read sits in its own try block, so a SettingsException
                        // while reading the PNG fragment lists does not stop the resource URLs
                        // from being read.
                        observer.bigPngUrls = manager.setting?.getNewFeedPendant()?.getBigPngFragmentsUrls()
                        observer.smallPngUrls = manager.setting?.getNewFeedPendant()?.getSmallPngFragmentsUrls()
                    } catch (e: SettingsException) {
                    }
                    
                    try {
                        val pendantSetting = manager.setting
                        if (pendantSetting != null) {
                            val newFeedPendant = pendantSetting.getNewFeedPendant()
                            if (newFeedPendant != null) {
                                val resourceUrl = newFeedPendant.getResourceUrl()
                                // The callback is installed only when the resource list has
                                // exactly two entries, which fill firstUrl and secondUrl in order.
                                if (resourceUrl != null && resourceUrl.size == 2) {
                                    observer.firstUrl = ListProtector.get(resourceUrl, 0)
                                    observer.secondUrl = ListProtector.get(resourceUrl, 1)
                                    val overlay = manager.overlay
                                    if (overlay != null) {
                                        val pendantObserver = PendantResourceCallback(observer)
                                        overlay.setCallback(pendantObserver)
                                    }
                                }
                            }
                        }
                    } catch (e: SettingsException) {
                        e.toString()
                    }
                }
                1 -> {
                    try {
                        val s = manager.setting
                        if (s != null) {
                            val n = s.getNewFeedPendant()
                            if (n != null) {
                                val m = n.getResourceUrl()
                                if (m != null && m.size == 2) {
                                    observer.firstUrl = ListProtector.get(m, 0)
                                    observer.secondUrl = ListProtector.get(m, 1)
                                    val u = manager.overlay
                                    if (u != null) {
                                        u.setCallback(PendantResourceCallback(observer))
                                    }
                                }
                            }
                        }
                    } catch (e: SettingsException) {
                    }
                }
                2 -> {
                    val fissionPendantObserver = FissionPendantCallback(manager, observer)
                    try {
                        val lottieFileMd5 = manager.setting?.getNewFeedPendant()?.getLottieFileMd5()
                        val lottieFileZip = manager.setting?.getNewFeedPendant()?.getLottieFileZip()
                        
                        // The Lottie archive is loaded only when both its MD5 and its zip value
                        // are present.
                        if (lottieFileMd5 != null && lottieFileZip != null) {
                            manager.resourceHolder.load(manager.lottieTarget, lottieFileMd5, lottieFileZip)
                        }
                        
                        val pendantResourceHolder = manager.resourceHolder
                        val context = args as Context
                        
                        val ref = pendantResourceHolder
                        // The observer is registered under the holder's lock before the inited
                        // check, so it stays registered even when that check throws.
                        synchronized(ref.lock) {
                            (ref.listeners as ArrayList<Any?>).add(fissionPendantObserver)
                        }
                        
                        if (!pendantResourceHolder.inited) {
                            // A plain Throwable is not a SettingsException, so it is not caught
                            // below and propagates out of then, skipping TraceLogger.end.
                            throw Throwable("HAS NOT inited")
                        }
                        // Start loading the resources only once
                        if (!pendantResourceHolder.loadStarted) {
                            // The flag is set before scheduling, so later calls only add listeners
                            // and do not start a second load; the load runs in the background and
                            // its continuation runs on continuationExecutor.
                            pendantResourceHolder.loadStarted = true
                            TaskExecutor9.callInBackground(ACallableS419S0100000_29(pendantResourceHolder, 15))
                                .continueWith(PendantResourceContinuation(pendantResourceHolder, context, 12),
                                    TaskExecutor9.continuationExecutor, null)
                        }
                    } catch (e: SettingsException) {
                    }
                }
            }
        }
        
        TraceLogger.end("UniversalPendantManager@ae01.tryShowFissionFeedPendant\$2")
        
        return null
    }
}
