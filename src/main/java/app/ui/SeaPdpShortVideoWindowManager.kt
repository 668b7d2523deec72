/*
 * Holds the mutable state shared by the playback callback, visibility observer and media tag built
 * from it. That state is the window view, texture and surface, the playing flags, and the current
 * feed video's size and id, read once at construction. Lifecycle observers make sure the observer
 * on the current feed fragment is removed when either that fragment or the page fragment is
 * destroyed. All service lookups follow one pattern: when the plugin switch is on, they use the
 * plugin factory and record the creation with its start time. Otherwise they use the service
 * loader.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.os.SystemClock
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpShortVideoWindowOptExperiment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * iter becomes the playback callback's finish action.
 */
class SeaPdpShortVideoWindowManager(
    val context: Context,
    val entry: SearchTreeEntry,
    val fragment: SeaPdpFragment?,
    val model: SeaPdpViewModel,
    val windowIndex: Int,
    iter: () -> Unit
) {

    var shortVideoWindow: MiniWindowView? = null
    var textureView: TextureView? = null
    var surface: Surface? = null
    /**
     * Set to true when setMuted(true) runs and to false on unmute; attach reads it to decide
     * whether to clear the cache and report visibility.
     */
    var wasPlaying: Boolean = false
    var isAttached: Boolean = false

    val mediaControlLazy: Lazy<ISeaPdpMediaControlService?> =
        lazy { ServiceManager.get().getService(ISeaPdpMediaControlService::class.java) }
    val mediaControlService: ISeaPdpMediaControlService? get() = mediaControlLazy.value
    /**
     * Decides which flag attach passes to playMedia, and whether release also releases the feed
     * player.
     */
    var keepPlaying: Boolean = true
    /**
     * Initializers and init run in declaration order, so the size and id are read before the
     * observers exist. A null fragment passes a null activity.
     */
    val videoSize: Pair<Int, Int>? = commonFeedDependService()
            .getCurrentVideoWidthAndHeight(fragment?.getActivity())
    val videoId: String? = commonFeedDependService()
            .getCurrentVideoId(fragment?.getActivity())

    /**
     * The lifecycle is captured once. Whichever fragment is destroyed first, the feed fragment's
     * lifecycle ends up without the observer.
     */
    init {
        val lifecycle = commonFeedDependService()
                .getCurrentFragmnet(fragment?.getActivity())?.lifecycle
        val detailFragmentLifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle?.removeObserver(this)
                }
            }
        }
        lifecycle?.addObserver(detailFragmentLifecycleObserver)
        val seaPdpFragmentLifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle?.removeObserver(detailFragmentLifecycleObserver)
                    source.lifecycle.removeObserver(this)
                }
            }
        }
        fragment?.lifecycle?.addObserver(seaPdpFragmentLifecycleObserver)
    }

    /**
     * These are built after init, when every earlier field is set. windowTag is the last field
     * initialized.
     */
    val playbackCallback = ShortVideoPlaybackCallback(this, iter)
    val visibilityObserver = WindowVisibilityObserver(this)
    val windowTag = SeaPdpMediaCallback(this)

    fun applyVisibility(localView: MiniWindowView?, useMediumOffset: Boolean, useCompactOffset: Boolean) {
        // Offsets are in dp, and the compact flag wins over the medium one. At density 2.75, -90
        // gives -247.5, which toInt truncates to -247 px.
        val offset = if (useCompactOffset) {
            -80
        } else if (useMediumOffset) {
            -90
        } else {
            -132
        }
        val logLazy = LivePlaybackWindowLog(useCompactOffset, useMediumOffset, offset)
        ShortVideoWindowLogger.logLazy(logLazy)

        if (localView != null) {
            // Any failure while positioning the window is swallowed.
            runCatching {
                localView.setInitialPosition { (offset * context.resources.displayMetrics.density).toInt() }
            }
        }
    }

    fun releaseFeedPlayer() {
        // When the experiment is off, this stops playback on the first registered player service
        // and ends. When it is on, it releases the activity's feed player, and does nothing if
        // there is no fragment or activity.
        if (!EcSeaPdpShortVideoWindowOptExperiment.ENABLED) {
            val mutableServicesList = ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java)
            val iECommerceFYPPlayerService = mutableServicesList.firstOrNull()
            iECommerceFYPPlayerService?.stopPlayback()
            return
        }
        val activity = fragment?.getActivity() ?: return
        val feedDependService = commonFeedDependService()
        val fYPPlayerAbility = feedDependService.getFeedPlayerAbility(activity)
        fYPPlayerAbility?.release()
    }

    companion object {
        /**
         * The service is resolved again on each call, and a null service makes the cast throw.
         */
        @JvmStatic
        fun getSharedPlayer(): SharedPlayerManager? {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceHub.INSTANCE.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
                ServiceLoadTracker.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IPlayerDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null,
                )
            } else {
                ServiceHub.INSTANCE.ensureInitialized()
                service = ServiceHub.LOADER.load(IPlayerDependencyService::class.java)
            }
            return (service as IPlayerDependencyService).getSharedPlayerManager()
        }

        // Scales the texture around its center so the video fills the view without distortion.
        @JvmStatic
        fun fitTextureToVideo(videoWidth: Int, videoHeight: Int, surfaceWidth: Int, surfaceHeight: Int, textureView: TextureView?) {
            // Null views and non-positive sizes leave the current transform untouched.
            if (textureView == null || videoHeight <= 0 || videoWidth <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
                return
            }
            // Ratios are height over width. Video 1080x1920 gives 1.78 and surface 1080x1080 gives
            // 1.0, so scaleY becomes 1.78 and scaleX stays 1.
            val videoRatio = videoHeight.toFloat() / videoWidth
            val surfaceRatio = surfaceHeight.toFloat() / surfaceWidth

            var scaleX: Float
            var scaleY: Float
            // Whichever axis is relatively longer in the video is stretched. Video 1920x1080
            // (0.5625) on a 1080x1080 surface gives scaleX 1.78 and scaleY 1. Equal ratios give 1
            // and 1.
            if (videoRatio > surfaceRatio) {
                scaleX = 1.0f
                scaleY = videoRatio / surfaceRatio
            } else {
                scaleX = surfaceRatio / videoRatio
                scaleY = 1.0f
            }

            val matrix = Matrix()
            // The pivot is the view's own center, halved by shift, so a width of 1081 gives 540.
            // This uses the view size, not surfaceWidth.
            matrix.setScale(scaleX, scaleY, (textureView.width shr 1).toFloat(), (textureView.height shr 1).toFloat())
            textureView.setTransform(matrix)
        }

        // Resolves the service through the plugin factory when enabled, recording how long it took.
        private fun commonFeedDependService(): ICommonFeedDependService {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceHub.INSTANCE.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false)
                // The record receives the start time, the interface name, the implementation's
                // class name (or null) and whether creation succeeded.
                ServiceLoadTracker.onServiceCreated(
                    elapsedRealtime,
                    1,
                    ICommonFeedDependService::class.java.name,
                    service?.javaClass?.name,
                    service != null,
                )
            } else {
                ServiceHub.INSTANCE.ensureInitialized()
                service = ServiceHub.LOADER.load(ICommonFeedDependService::class.java)
            }
            return service as ICommonFeedDependService
        }
    }
}
