/*
 * Slot component that drives the story reveal blur overlay by dispatching RevealBlur actions.
 * Showing and hiding go through setBlurVisible, which logs the click and keeps at most one pending
 * coroutine in blurJob. The observers set up in onCreate force the blur inactive on toolbar count
 * changes and on preview updates, and a preview update also cancels blurJob. The remaining helpers
 * scale and blur a bitmap, and copy the reuse surface's layout params and corner radius onto a
 * preview view.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Outline
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.effect.panel.EffectPanelView
import ui.slot.UISlotComponent
import java.lang.ref.WeakReference

/**
 * Story 编辑预览的模糊遮罩 Slot 组件。
 */
class StoryBlurComponent(
    scene: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<BlurHost, RevealStoryGuideFragment, RevealBlurOverlayState, RevealBlurOverlayAction>(scene), BlurHost, ApiComponentOwner {

    companion object

    /** 模糊位图缓存 */
    val bitmapCache: WeakReference<Bitmap> by lazy { WeakReference<Bitmap>(null) }

    /** 当前的模糊任务 */
    private var blurJob: Job? = null
    /**
     * Each call invokes notifySceneChange with RevealBlurUpdateOverlay(false) and returns its
     * result as the action.
     */
    override val outlineProvider: () -> RevealBlurOverlayAction = { notifySceneChange(RevealBlurUpdateOverlay(false)) }
    /**
     * Each call builds a new default RevealBlurOverlayState instead of returning a shared one.
     */
    override val outlineProgress: () -> RevealBlurOverlayState = { RevealBlurOverlayState() }


    /**
     * These collaborators come from diContainer through property delegates; the sticker one uses
     * activityViewModels instead of viewModels.
     */
    private val editModel by viewModels(diContainer, VideoPublishEditModel::class.java, null)

    private val reuseSurfaceApi by viewModels(diContainer, ReuseSurfaceApi::class.java, null)

    val editPreviewApi: VideoPublishEditView by viewModels(diContainer, VideoPublishEditView::class.java, null)

    private val editToolbarApi by viewModels(diContainer, EditStateContract::class.java, null)

    private val stickerApiComponent by activityViewModels(diContainer, EffectPanelView::class.java, null)


    /** 上报模糊开关的点击事件 */
    private fun reportBlurClick(to_visible: Boolean) {
        // to_status records the requested state, "show" for true and "hide" for false, next to the
        // creation and shoot fields read from editModel.
        EventLogger13.trackEventAll(
            event = "ttsocial_story_reveal_blur_click",
            paramsPair = mapOfPairs(
            "creation_id" to editModel.creationId,
            "shoot_way" to "story",
            "enter_from" to editModel.enterFrom,
            "shoot_tab_name" to ContentInfoUtils.getShootModeName(editModel),
            "shoot_enter_from" to ContentInfoUtils.getEnterFromForMob(editModel, true),
            "shoot_enter_method" to editModel.shootEnterMethod,
            "to_status" to if (to_visible) "show" else "hide"
            )
        )
    }

    /**
     * 创建时订阅工具栏与预览的变化。
     */
    override fun onCreate() {
        super.onCreate()
        // Any toolbar count emission deactivates the blur, whatever its value, and leaves blurJob
        // untouched.
        editToolbarApi.getCount().observe(this) {
            dispatch(RevealBlurSetActive(false))
        }
        editPreviewApi.previewUpdates().observe(this) {
            // Cancelling first stops a show job that has not run yet, so it cannot re-enable the
            // blur after this deactivation.
            blurJob?.cancel()
            blurJob = null
            dispatch(RevealBlurSetActive(false))
        }
    }

    // 显示或隐藏模糊遮罩；显示时启动新的任务
    fun setBlurVisible(desiredVisible: Boolean) {
        // The click is logged before any state check, so each repeated call with the same value is
        // reported.
        reportBlurClick(desiredVisible)
        // 先停止上一次的任务
        blurJob?.cancel()

        // Hiding dispatches at once. Showing defers the dispatch to a main-dispatcher coroutine in
        // lifecycleScope, so it is dropped if a later call, a preview update or the end of the
        // lifecycle cancels it before it runs.
        if (!desiredVisible) {
            dispatch(RevealBlurSetActive(false))
            blurJob = null
            return
        }
        blurJob = lifecycleScope.launch(Dispatchers.Main) {
            dispatch(RevealBlurSetActive(desiredVisible))
        }
    }

    override fun onBlurHidden() {
        dispatch(RevealBlurClearOverlay)
    }

    // 按预览宽度缩放并模糊位图
    fun blurBitmap(bitmap: Bitmap): Bitmap {
        // The scale is 390 / width * 0.41666666: a 780 px wide bitmap gives 0.5 * 0.41666666 ≈
        // 0.208. A width of 0 gives an infinite scale, since float division does not throw.
        return Modifiers.blurBitmapScaled(bitmap, 390.0f / bitmap.width * 0.41666666f, 25f, false)
    }

    /**
     * 让 view 使用复用 surface 的布局参数和圆角半径。
     */
    fun applyOutlineRadius(previewView: View) {
        // The reuse surface view is the source of both the layout params and the corner radius.
        val outlineView = reuseSurfaceApi.getSurfaceView()

        // 1. 取 FrameLayout.LayoutParams，没有则新建
        val startParams = outlineView.layoutParams
        // Params that are not FrameLayout.LayoutParams, null included, are replaced by ones the
        // factory builds from previewView's context.
        val flp = if (startParams is FrameLayout.LayoutParams) startParams else PreviewLayoutParamsFactory.createParams(previewView.context)

        // 2. 读取圆角半径
        val provider = outlineView.outlineProvider
        // A null provider yields 0, and a null ViewOutlinePadding radius also falls back to 0.
        val radius = when(provider) {
            null -> 0f
            is ViewOutlinePadding -> provider.radius ?: 0f
            is RoundOutlineProvider8 -> {
                var r = 0f
                // 取第一个 float 类型的公有字段
                for (f in RoundOutlineProvider8::class.java.fields) {
                    if (f.type == Float::class.javaPrimitiveType) {
                        try {
                            f.isAccessible = true
                            val it = f[provider]
                            if (it is Float) {
                                r = it
                            }
                        } catch (e: Exception) {
                            // 读取失败时保持 0
                        }
                        break
                    }
                }
                r
            }
            else -> {
                var r = 0f
                // 其他 provider：通过反射读取 Outline 的 mRadius
                val outline = Outline()
                // getOutline fills the Outline, and its private mRadius field is then read by
                // reflection; a missing or inaccessible field throws and leaves r at 0.
                provider.getOutline(outlineView, outline)
                try {
                    val radiusField = outline.javaClass.getDeclaredField("mRadius")
                    radiusField.isAccessible = true
                    val it = radiusField[outline]
                    if (it is Float) {
                        r = it
                    }
                } catch (e: Exception) {
                    // 读取失败时保持 0
                }
                r
            }
        }

        // 3. 设置布局参数的副本
        val newFp = FrameLayout.LayoutParams(flp)
        ViewLayoutUtils.setLayoutParams(previewView, newFp)


        // 4. 应用圆角
        CornerRadiusUtil.applyRadius(previewView, radius)
    }

}
