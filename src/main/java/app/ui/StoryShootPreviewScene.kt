/*
 * Shows a still snapshot of the camera preview above the live camera and fades it out once enough
 * readiness signals arrive. onCreate looks up the preview, overlay and transition views, then
 * enterPreview either loads the saved snapshot into the preview or starts the activity transition.
 * fadeOutOverlays is called from a timer, a camera event and a delayed post, and the shared
 * readyCount lets only the second call and later ones animate. postAction races a configured delay
 * against a camera capture, and the bitmapApplied flag lets only the first result run the caller's
 * block.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.creativex.recorder.camera.api.CameraApiComponent
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 使用快照展示相机预览的场景。
 */
class StoryShootPreviewScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
) : BaseComponent2(), PostActionHost, DiContainerOwner {

    companion object {
        const val PREVIEW_FLAG_VALUE = 8
    }

    // 相机能力（通过 DI 依赖）
    private val cameraApiDelegate = diContainer.provide<CameraApiComponent?>()

    /**
     * Resolved from the DI container and possibly null. When it is null, no camera event is
     * observed and postAction runs its block without a capture.
     */
    val cameraApi: CameraApiComponent? by cameraApiDelegate

    private var overlayView: View? = null
    /**
     * Runs on the IO dispatcher and is used by postAction for its fallback delay.
     */
    private val scope = CoroutineScopeFactory2.create(
        CoroutineDispatcherFactory2.IO
    )
    /**
     * Read once when the scene is built. It is null when the service is missing or returns no
     * file, which sends enterPreview to the activity transition.
     */
    private val snapshotFile = StoryServiceDelegate.instance.getStoryHomepageService()?.getSnapshotFile()
    /**
     * Counts fadeOutOverlays calls, so a single readiness signal never hides the snapshot on its
     * own.
     */
    private val readyCount = AtomicInteger(0)
    val creativeModel: CreativeModel by ReferenceChecker3.lazyUnsafe { parentScene.getCreativeModel2() }
    val hostView: SceneHost6 by ReferenceChecker3.lazyUnsafe { parentScene.getHostView() }
    /**
     * Lets the block passed to postAction run once per postAction call, whichever of the timer or
     * the capture callback gets there first.
     */
    private val bitmapApplied = AtomicBoolean(false)
    private var previewView: SmartImageView? = null
    private var transitionView: View? = null
    val shortVideoContext: ShortVideoContext by ReferenceChecker3.lazyUnsafe { parentScene.getShortVideoCtxRef() }
    private val storyShootModel: StoryShootModel by ReferenceChecker3.lazyUnsafe { parentScene.getStoryShootModelReference() }
    /**
     * The config is read on first use. When it is true, enterPreview does nothing, and late
     * bitmaps and delayed fades are ignored.
     */
    private val previewSkippedValue = ReferenceChecker3.lazyUnsafe<Boolean> {
        StoryClientReferenceList.instance.configService.storyShootConfig().shouldSkipPreviewWhenBack()
    }
    private val isPreviewSkipped: Boolean by previewSkippedValue

    val self: StoryShootPreviewScene = this

    override fun getApiComponent(): SceneApiComponent = self

    override fun onCreate() {
        super.onCreate()
        runIfRecordEnabled { }
        // enterPreview reads these three fields, so they must be set before it runs.
        previewView = hostView.findViewById(R.id.ia3)
        overlayView = hostView.findViewById(R.id.s_n)
        transitionView = hostView.findViewById(R.id.t4e)
        enterPreview()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun observeCameraEvent() {
        // Each event delivered through this registration counts as one readiness signal.
        cameraApi?.ry1()?.LIZ(this) {
            fadeOutOverlays()
        }
    }

    /**
     * 进入快照预览
     */
    private fun enterPreview() {
        // In either of these cases, no fade timer or camera observer is set up, and the snapshot
        // is not loaded.
        if (isPreviewSkipped) return
        if (storyShootModel.getFromPermissionRequestingActivity()) return

        // For the story_fixed_icon entry, the first signal is spent at once, so the camera event
        // or the 80 ms post starts the fade. Other entries give their signal after 2000 ms
        // instead.
        if (shortVideoContext.enterMethod == "story_fixed_icon") {
            fadeOutOverlays()
        }

        ThreadPoolHelper.postDelayed(2000L) {
            if (shortVideoContext.enterMethod != "story_fixed_icon") {
                fadeOutOverlays()
            }
        }

        observeCameraEvent()

        // Copied into locals so that the null checks still hold inside the image callback.
        val previewView = this.previewView
        val snapFile = snapshotFile
        if (snapFile != null && previewView != null) {
            previewView.show()
            // Transition mode 2 also shows the transition view with 16 dp rounded corners, and
            // fadeOutOverlays hides that view again.
            if (storyShootModel.getSharedElementTransitionMode() == 2) {
                transitionView?.show()
                transitionView?.let { CornerRadiusUtil.setCornerRadius(it, DpConverter2.toPx(16)) }
            }

            fitViewToAspectRatio(
                previewView,
                shortVideoContext.cameraComponentModel.mVideoWidth,
                shortVideoContext.cameraComponentModel.mVideoHeight
            )

            // Loads the snapshot file into previewView. On success with this result type, the
            // view's current drawable bitmap is set again as its image.
            val request = ImageRequestFactory4.fromFile(snapFile)
            request.target = previewView
            request.autoLoop = true
            request.tapToRetry = true
            request.loadAsyncSafelyWithCallback(object : ImageLoadListener24() {
                override fun onSuccess(result: ImageLoadResult14) {
                    if (result is ImagePipelineImageLoadResult6) {
                        previewView.setImageBitmap(previewView.drawableBitmap)
                    }
                }
            })
        } else {
            // With no snapshot file or no preview view, the activity transition starts instead.
            val activity = SceneActivityResolver.requireActivity(this)
            transitionToActivity(activity)
        }
    }

    private fun onBitmapReady(startTime: Long, block: () -> Unit, bitmap: Bitmap?) {
        // getAndSet lets the first call after postAction's reset through. Later calls for the same
        // postAction return before touching the view or running block.
        if (bitmapApplied.getAndSet(true)) return
        // A null bitmap from the timeout, a failed capture or a missing camera API skips the image
        // update, but block still runs.
        if (bitmap != null && !isPreviewSkipped) {
            previewView?.let {
                fitViewToAspectRatio(
                    it,
                    shortVideoContext.cameraComponentModel.mVideoWidth,
                    shortVideoContext.cameraComponentModel.mVideoHeight
                )
            }
            previewView?.setImageBitmap(bitmap)
            previewView?.show()
            scheduleDelayedShow()
        }
        System.currentTimeMillis() - startTime
        block()
    }

    /**
     * 延迟 80ms 后执行
     */
    private fun scheduleDelayedShow() {
        previewView?.let {
            HandlerHook.viewPostDelay(it, Runnable {
                if (isPreviewSkipped) return@Runnable
                fadeOutOverlays()
            }, 80L)
        }
    }

    /**
     * 计数达到 2 次后渐隐快照与遮罩 view
     */
    fun fadeOutOverlays() {
        // Example: entering via story_fixed_icon raises the count to 1 at once, and the camera
        // event then raises it to 2. Both views then fade to alpha 0 over 100 ms and are hidden
        // when the animation ends. Every later call passes this check too and runs the fade again.
        if (readyCount.incrementAndGet() >= 2) {
            previewView?.let { view ->
                view.animate()
                    .alpha(0.0f)
                    .setDuration(100L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.hide()
                        }
                    })
                    .start()
            }
            overlayView?.let { view ->
                view.animate()
                    .alpha(0.0f)
                    .setDuration(100L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.hide()
                        }
                    })
                    .start()
            }
            // 隐藏过渡动画用的 View
            transitionView?.hide()
        }
    }

    /**
     * 关闭共享元素 overlay 并启动过渡动画
     */
    fun transitionToActivity(activity: Activity) {
        // Turns off the window's shared-element overlay before the story service, when present,
        // starts its transition with whichever of the two views are not null.
        activity.window.setSharedElementsUseOverlay(false)
        val storyService = StoryServiceDelegate.instance.getStoryBadge()
        if (storyService != null) {
            storyService.startTransition(
                activity,
                listOfNotNull(previewView, transitionView).toTypedArray(),
                storyShootModel.getSharedElementTransitionMode(),
                null
            ) {
            }
        }
        // Runs even when no story service is available.
        ActivityUtils9.applyTransition(activity)
    }

    // 按视频宽高比缩放 view 并居中
    private fun fitViewToAspectRatio(
        view: View,
        videoWidth: Int,
        videoHeight: Int
    ) {
        val screenHeight = ScreenUtils.getScreenHeight(view.context)
        val screenWidth = ScreenUtils.getScreenWidth(view.context)
        // Example: on a 1080x2400 screen (ratio 0.45) with a 720x1280 video (ratio 0.5625), the
        // else branch runs. That gives width 1080, height 1080 / 0.5625 = 1920, vertical margins
        // of (2400 - 1920) / 2 = 240 and horizontal margins of 0.
        val videoRatio = videoWidth.toFloat() / videoHeight
        val screenRatio = screenWidth.toFloat() / screenHeight

        val targetWidth: Int
        val targetHeight: Int

        // A screen wider than the video keeps the full height and narrows the width. Otherwise the
        // view keeps the full width and gets a shorter height.
        if (screenRatio > videoRatio) {
            targetHeight = screenHeight
            targetWidth = (screenHeight * videoRatio).toInt()
        } else {
            targetWidth = screenWidth
            targetHeight = (screenWidth / videoRatio).toInt()
        }

        val horizontalMargin = (screenWidth - targetWidth) / 2
        val verticalMargin = (screenHeight - targetHeight) / 2

        // Only FrameLayout.LayoutParams are resized and centered; with any other type, the view is
        // left as it is.
        when (val layoutParams = view.layoutParams) {
            is FrameLayout.LayoutParams -> {
                layoutParams.width = targetWidth
                layoutParams.height = targetHeight
                layoutParams.setMargins(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin
                )
                view.applyLayoutParams(layoutParams)
            }
        }
    }

    private fun getSize(): Size {
        // The ratio is height over width, so the requested capture keeps the video's proportions.
        // For example, a 720x1280 video gives a height about 1.78 times the width derived from 300
        // dp.
        val ratio = shortVideoContext.cameraComponentModel.mVideoHeight.toFloat() /
            shortVideoContext.cameraComponentModel.mVideoWidth
        val w = DimensionUtils2.toPx(DpConverter2.toPx(300))
        return Size(w, (w * ratio).toInt())
    }

    override fun postAction(block: () -> Unit) {
        val startTime = System.currentTimeMillis()
        // Reset so that the first result from either path below can run block.
        bitmapApplied.set(false)

        // Fallback: after the configured delay, runs block without a bitmap if the capture has not
        // answered yet.
        CoroutineLauncher6.launch(scope) {
            BuildersUtils2.delay(
                StoryClientReferenceList.instance.configService.storyShootConfig()
                    .getBypassBackExitDelay().toLong()
            )
            onBitmapReady(startTime, block, null)
        }

        // Without a camera API, block runs right away, and the delayed fallback later finds the
        // flag already set and returns.
        if (cameraApi == null) {
            onBitmapReady(startTime, block, null)
            return
        }

        val size = getSize()
        // Requests a bitmap of that size. Success and failure both end in onBitmapReady, with null
        // on failure.
        cameraApi?.rc0(
            size.width,
            size.height,
            false,
            false,
            object : ResultCallback5<Bitmap?> {
                override fun onSuccess(value: Bitmap?) {
                    onBitmapReady(startTime, block, value)
                }

                override fun onFailure(exception: ResultException) {
                    onBitmapReady(startTime, block, null)
                }
            },
            false
        )
    }
}
